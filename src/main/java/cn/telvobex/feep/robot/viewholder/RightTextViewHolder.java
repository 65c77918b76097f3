/*
 * Binds a sent text message into the right-hand bubble, showing the current session user's avatar.
 */
package cn.telvobex.feep.robot.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.robot.list.RobotMessage;

import com.renvetia.parksonline.R;

public class RightTextViewHolder extends BaseViewHolder {
    private Context context;
    private ImageView icon;
    private TextView text;

    public RightTextViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.icon = itemView.findViewById(R.id.right_user_icon);
        this.text = itemView.findViewById(R.id.input_right_text);
    }

    @Override
    public void reset() {

    }

    public void bind(final RobotMessage message) {
        // Empty content skips setText, so a recycled bubble keeps the earlier text.
        if (!TextUtils.isEmpty(message.content)) {
            text.setText(message.content);
        }
        UserSession handler = CoreConfig.getUserSession();
        // The avatar comes from the session, not the message; with no session, only the text is
        // updated.
        if (handler != null) {
            // The base URL and avatar path are joined directly with no separator, and the user id
            // and name are passed along to loadAvatar.
            String avatarPath = handler.getBaseUrl() + handler.getAvatarPath();
            ImageLoader.loadAvatar(context, icon, avatarPath, handler.getUserId(), handler.getUserName());
        }
    }
}
