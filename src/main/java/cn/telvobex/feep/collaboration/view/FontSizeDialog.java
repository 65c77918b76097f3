/*
 * Shows a dialog of three font sizes (1 small, 2 middle, 3 big), marks the current one and reports
 * the user's pick through OnSizeChangeListener before closing. setFontSize must be called before
 * the view is created, since initViews reads the size once while building the rows.
 */
package cn.telvobex.feep.collaboration.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvetia.parksonline.R;

/**
 * 字体大小弹窗
 */
public class FontSizeDialog extends DialogFragment {

    private TextView bigText, middleText, smallText;
    private ImageView bigIcon, middleIcon, smallIcon;

    private int fontSize;
    private OnSizeChangeListener listener;

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 0 and -1 count as unset and become the middle size 2; other values are kept, and one outside
     * 1 to 3 leaves every row unmarked.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        if (this.fontSize == 0 || this.fontSize == -1) {
            this.fontSize = 2;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar before content is inflated, as Window.requestFeature must run
        // before content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_font_size, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        bigText = (TextView) view.findViewById(R.id.tvBig);
        middleText = (TextView) view.findViewById(R.id.tvMiddle);
        smallText = (TextView) view.findViewById(R.id.tvSmall);
        bigIcon = (ImageView) view.findViewById(R.id.ivBid);
        middleIcon = (ImageView) view.findViewById(R.id.ivMiddle);
        smallIcon = (ImageView) view.findViewById(R.id.ivSmall);

        // The matching row gets the accent color and a visible check icon; the others turn black
        // with their icon GONE so it takes no space.
        bigText.setTextColor(fontSize == 3 ? getResources().getColor(cn.telvobex.feep.core.R.color.login_btn_defulit) : Color.BLACK);
        bigIcon.setVisibility(fontSize == 3 ? View.VISIBLE : View.GONE);
        middleText.setTextColor(fontSize == 2 ? getResources().getColor(cn.telvobex.feep.core.R.color.login_btn_defulit) : Color.BLACK);
        middleIcon.setVisibility(fontSize == 2 ? View.VISIBLE : View.GONE);
        smallText.setTextColor(fontSize == 1 ? getResources().getColor(cn.telvobex.feep.core.R.color.login_btn_defulit) : Color.BLACK);
        smallIcon.setVisibility(fontSize == 1 ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.layoutBig).setOnClickListener(v -> selectSize(3));
        view.findViewById(R.id.layoutMiddle).setOnClickListener(v -> selectSize(2));
        view.findViewById(R.id.layoutSmall).setOnClickListener(v -> selectSize(1));
    }

    /**
     * The listener is optional; the dialog closes either way, even when the pick equals the
     * current size.
     */
    private void selectSize(int size) {
        if (listener != null) {
            listener.onSizeChange(size);
        }
        dismiss();
    }

    public interface OnSizeChangeListener {
        void onSizeChange(int size);
    }
}
