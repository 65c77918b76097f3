/*
 * Builds a clickable horizontal button in code: a centered icon followed by a single-line bold
 * label. Callers can swap the image, text, color and size afterwards. Both children exist once
 * init runs, so the setters work right after construction.
 */
package cn.telvobex.feep.collaboration.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.DensityUtils;

import com.renvetia.parksonline.R;

/**
 * 图片和文字的按钮
 */
public class ImageAndTextButton extends LinearLayout {
    private final Context context;
    private ImageView iconView;
    private TextView textView;

    public ImageAndTextButton(Context context) {
        this(context, null);
    }

    public ImageAndTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        // The layout itself takes the clicks; the icon and label have no click handling.
        this.setClickable(true);

        this.setBackgroundResource(R.drawable.download_bottm);

        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.add_appendix_fe);
        LinearLayout.LayoutParams imParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 5dp margin sits only below the icon, so within the centered row it lifts the icon
        // against the label.
        imParams.setMargins(0, 0, 0, DensityUtils.dp(5));
        addView(iconView, imParams);

        textView = new TextView(context);
        textView.setTextColor(0xFF222222);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setSingleLine();
        textView.setText(context.getString(R.string.collaboration_touch));
        addView(textView);
    }

    public void setImage(int resId) {
        iconView.setImageResource(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * The value is in scaled pixels, the unit TextView.setTextSize(float) uses, matching the 15sp
     * set in init.
     */
    public void setTextSize(float size) {
        textView.setTextSize(size);
    }

}
