package cn.telvobex.feep.workplan.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.renvetia.parksonline.R;

/**
 * Builds the dialog listing a work plan's receivers, cc and notice users and its time span.
 */
public class ShareDialogBuilder {
    private final Bundle args = new Bundle();

    public ShareDialogBuilder setReceiveUsers(String users) {
        args.putString("receiveUsers", users);
        return this;
    }

    public ShareDialogBuilder setCcUsers(String users) {
        args.putString("ccUsers", users);
        return this;
    }

    public ShareDialogBuilder setNoticeUsers(String users) {
        args.putString("noticeUsers", users);
        return this;
    }

    public ShareDialogBuilder setStartTime(String time) {
        args.putString("startTime", time);
        return this;
    }

    public ShareDialogBuilder setEndTime(String time) {
        args.putString("endTime", time);
        return this;
    }

    public DialogFragment build() {
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static class ShareDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            StringBuilder text = new StringBuilder();
            line(text, R.string.workplan_receiveUsers, args.getString("receiveUsers"));
            line(text, R.string.workplan_CCUsers, args.getString("ccUsers"));
            line(text, R.string.workplan_noticeUsers, args.getString("noticeUsers"));
            String start = args.getString("startTime");
            String end = args.getString("endTime");
            if (start != null || end != null) {
                text.append(start == null ? "" : start).append(" ~ ").append(end == null ? "" : end);
            }
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.workplan_detail)
                    .setMessage(text.toString().trim())
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }

        private void line(StringBuilder text, int label, String users) {
            text.append(getString(label)).append(": ").append(users == null ? "" : users).append('\n');
        }
    }
}
