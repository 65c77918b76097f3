package cn.telvobex.android.library.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class DeleteButton extends TextView {

    public interface OnConfirmClickListener {
        void onConfirmClick(View v);
    }

    private OnConfirmClickListener onConfirmClickListener;
    private boolean confirming;

    public DeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        showNormal();
        setOnClickListener(v -> {
            if (confirming) {
                showNormal();
                if (onConfirmClickListener != null) onConfirmClickListener.onConfirmClick(v);
            } else {
                confirming = true;
                setText("确认删除");
                setTextColor(Color.WHITE);
                setBackgroundColor(Color.RED);
            }
        });
    }

    private void showNormal() {
        confirming = false;
        setText("删除");
        setTextColor(Color.RED);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
        showNormal();
    }
}
