package cn.telvobex.feep.location.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.location.LocationHistoryActivity;
import cn.telvobex.feep.location.util.SignImageUtils;

import com.renvetia.parksonline.R;

/**
 * Success dialog that closes itself after a countdown. It must be opened through
 * show(FragmentManager, String) for the countdown to start.
 */
public class SignSuccessDialog extends DialogFragment {

    private String title;
    private String content;
    private String signTime;
    /**
     * Seconds shown on the close button. With 6, the label counts down 6, 5 ... 1 and the dialog
     * dismisses when it reaches 0, about six seconds after show.
     */
    private int remainingSeconds = 6;

    private ImageView backgroundImage;
    private TextView closeButton;

    public SignSuccessDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SignSuccessDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SignSuccessDialog setSignTime(String signTime) {
        this.signTime = signTime;
        return this;
    }

    public SignSuccessDialog setReserved1(String str){
        return this;
    }

    public SignSuccessDialog setReserved2(String str){
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return bindViews(inflater.inflate(R.layout.location_sign_success_dialog_fragment, container, false));
    }

    private View bindViews(View view) {
        if (view == null) {
            return null;
        } else {
            TextView titleView = (TextView) view.findViewById(me.iwf.photopicker.R.id.title);
            TextView contentView = (TextView) view.findViewById(R.id.content);
            TextView timeView = (TextView) view.findViewById(R.id.sign_success_time);
            backgroundImage = (ImageView) view.findViewById(R.id.image_background);

            // The background image is picked from signTime, so setSignTime must be called before
            // showing.
            backgroundImage.setImageResource(SignImageUtils.getBackgroundRes(signTime));

            view.findViewById(R.id.open_location_history).setOnClickListener(v -> {
                startActivity(new Intent(getContext(), LocationHistoryActivity.class));
                dismiss();
            });

            closeButton = (TextView) view.findViewById(R.id.clear_dialog);
            closeButton.setOnClickListener(v -> dismiss());

            titleView.setText(title);
            contentView.setText(content);
            timeView.setText(signTime);

            closeButton.setText(
                    String.format(getResources().getString(R.string.location_sign_dismiss), remainingSeconds + ""));
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drop the pending tick so the handler no longer touches the views or dismisses again
        // after the dialog is gone.
        countdownHandler.removeMessages(10013);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        countdownHandler.removeMessages(10013);
    }

    // 通过事务添加并允许状态丢失提交，然后开始倒计时
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transcation = manager.beginTransaction();
        transcation.add(this, tag);
        transcation.commitAllowingStateLoss();

        // The first tick is posted one second later; the full count is already drawn on the button
        // by bindViews.
        countdownHandler.sendEmptyMessageDelayed(10013, 1000);
    }

    /**
     * Each tick decrements the count, redraws the label and reposts itself until the count hits 0.
     */
    Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            remainingSeconds--;

            String text = String.format(getResources().getString(R.string.location_sign_dismiss), remainingSeconds + "");
            // closeButton is set in bindViews, so a tick must not arrive before the view is
            // created.
            closeButton.setText(text);

            if (remainingSeconds > 0) {
                countdownHandler.sendEmptyMessageDelayed(10013, 1000);
            } else {
                dismiss();
            }
        }
    };
}
