/*
 * Shows a message title as a heading row; an empty title leaves the text from an earlier bind,
 * because reset clears nothing.
 */
package cn.telvobex.feep.robot.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.robot.list.RobotMessage;

import com.renvetia.parksonline.R;

public class TitleViewHolder extends BaseViewHolder {
    private TextView titleText;

    public TitleViewHolder(View itemView) {
        super(itemView);
        this.titleText = (TextView) itemView.findViewById(R.id.title_text);
    }

    @Override
    public void reset() {

    }

    public void bind(final RobotMessage message) {
        if (!TextUtils.isEmpty(message.title)) {
            titleText.setText(message.title);
        }
    }
}
