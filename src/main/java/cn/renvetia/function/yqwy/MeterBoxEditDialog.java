/*
 * Dialog for entering a new meter reading: it shows the meter's last reading and, on confirm,
 * passes the bean and the typed text to the host YqwyRecordOnlineActivity's addRecord. Either of
 * two bean types can back it. Each factory stores its bean under its own key, v0 or v02, and sets
 * the isnew flag. That flag tells onCreateView and the confirm handler which key and which
 * addRecord overload to use. onStart sizes the window to 80% of the screen width.
 */
package cn.renvetia.function.yqwy;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyMeterListResponse;
import cn.renvetia.model.protocol.yqwy.YqwyRecordSearchResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqWyMetexboxEditDialogBinding;

public class MeterBoxEditDialog extends DialogFragment {

    private YqWyMetexboxEditDialogBinding binding;

    public static MeterBoxEditDialog newInstance(YqwyMeterListResponse.ListBean v0) {
        MeterBoxEditDialog dialog = new MeterBoxEditDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("v0", v0);
        bundle.putBoolean("isnew", false);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static MeterBoxEditDialog newInstance(YqwyRecordSearchResponse.DetailBean v02) {
        MeterBoxEditDialog dialog = new MeterBoxEditDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("v02", v02);
        bundle.putBoolean("isnew", true);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_wy_metexbox_edit_dialog, container, false);

        // isnew is true only for the DetailBean factory, and only that branch also fills the title
        // with the meter number.
        if (getArguments().getBoolean("isnew")) {
            YqwyRecordSearchResponse.DetailBean meter = getArguments().getParcelable("v02");

            binding.editTitleText.setText("表编码：" + meter.getMeterNo());
            binding.editContentText.setText("上次抄表情况: " + meter.getReadingUser() + " | " + meter.getReadingDate());
            // Last reading and unit are joined with no separator, e.g. "120" and "kWh" give
            // "120kWh".
            binding.editCountText.setText(meter.getReadingLast() + meter.getReadingUnit());

        } else {
            YqwyMeterListResponse.ListBean meter = getArguments().getParcelable("v0");

            // This branch leaves the title text as the layout defines it.
            binding.editContentText.setText("上次抄表情况:" + meter.getReadingUser() + "|" + meter.getReadingDate());
            binding.editCountText.setText(meter.getReadingLast() + meter.getReadingUnit());
        }

        binding.dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        binding.dialogConfigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the record is handed on; the host must be a
                // YqwyRecordOnlineActivity or the cast throws.
                getDialog().dismiss();

                if (getArguments().getBoolean("isnew")) {
                    ((YqwyRecordOnlineActivity) getActivity()).addRecord((YqwyRecordSearchResponse.DetailBean) getArguments().get("v02"), binding.newDate.getText().toString());
                } else {
                    ((YqwyRecordOnlineActivity) getActivity()).addRecord((YqwyMeterListResponse.ListBean)getArguments().get("v0"), binding.newDate.getText().toString());
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度
        Dialog dialog = getDialog();
        // getDialog() can be null when the fragment is not shown as a dialog, so the width is only
        // set when one exists.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the display width truncated to int, e.g. 1080 px gives 864 px;
            // height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
