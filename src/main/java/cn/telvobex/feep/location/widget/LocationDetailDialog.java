package cn.telvobex.feep.location.widget;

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
 * Dialog showing a title, content text and icon. The values are read once in bindViews, so the
 * setters must be called before the view is created.
 */
public class LocationDetailDialog extends DialogFragment {

    private String title;
    private String content;
    private int iconRes;

    public LocationDetailDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public LocationDetailDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public LocationDetailDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return bindViews(inflater.inflate(R.layout.location_detail_dialog_fragment, container, false));
    }

    private View bindViews(View view) {
        if (view != null) {
            // The title and icon ids come from the photopicker library's R, so the layout must use
            // those ids.
            TextView titleView = (TextView) view.findViewById(me.iwf.photopicker.R.id.title);
            TextView contentView = (TextView) view.findViewById(R.id.content);
            ImageView iconView = (ImageView) view.findViewById(me.iwf.photopicker.R.id.icon);

            titleView.setText(title);
            contentView.setText(content);

            iconView.setImageResource(iconRes);

        }
        return view;
    }
}
