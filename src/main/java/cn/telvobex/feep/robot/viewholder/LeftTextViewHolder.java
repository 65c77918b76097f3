/*
 * Binds a received text message into the left-hand bubble, setting its text and sender icon.
 */
package cn.telvobex.feep.robot.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.robot.list.RobotMessage;

import com.renvetia.parksonline.R;

/**
 * Left-side bubble. An empty content keeps the earlier text. The icon source is message.count, with
 * the robot icon as placeholder.
 */
public class LeftTextViewHolder extends BaseViewHolder {
    /**
     * Used only to load the icon image.
     */
    private Context context;
    private ImageView icon;
    private TextView text;

    public LeftTextViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.icon = itemView.findViewById(R.id.left_user_icon);
        this.text = itemView.findViewById(R.id.input_left_text);
    }

    /**
     * Nothing is cleared here, so a recycled bubble keeps its old text until a bind supplies
     * non-empty content.
     */
    @Override
    public void reset() {

    }

    public void bind(RobotMessage message) {
        if (!TextUtils.isEmpty(message.content)) {
            text.setText(message.content);
        }
        ImageLoader.loadUrlWithPlaceholder(context, icon, message.count,
                R.drawable.robot_understander_icon);
    }
}
