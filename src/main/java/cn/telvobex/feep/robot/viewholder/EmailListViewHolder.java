/*
 * Shows the signed-in user's name plus a list of alternatives taken from message.options. A tap on
 * either the name or a list row goes through postSelection, which posts an ItemPair of the chosen
 * text and the message title on the default EventBus. Subscribers therefore receive one event type
 * for both kinds of tap.
 */
package cn.telvobex.feep.robot.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.robot.adapter.RobotMessageAdapter;
import cn.telvobex.feep.robot.list.RobotMessage;

import com.renvetia.parksonline.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmailListViewHolder extends BaseViewHolder {
    private TextView userName;
    private LinearLayout listLayout;
    private ListView listView;
    private Context context;

    public EmailListViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.userName = itemView.findViewById(R.id.tvUserName);
        this.listView = itemView.findViewById(com.hyphenate.easeui.R.id.listView);
        this.listLayout = itemView.findViewById(R.id.listview_layout);
    }

    public void bind(final RobotMessage message) {
        // The name shown comes from the current session, not from the first option.
        String userId = CoreConfig.getUserSession().getUserName();
        userName.setText(userId);

        List<String> items = message.options;
        userName.setOnClickListener(v -> postSelection(userName.getText().toString(), message.title));
        // With zero or one option the list is hidden, and only the name can be tapped.
        if (items.size() <= 1) {
            listLayout.setVisibility(View.GONE);
        } else {
            listLayout.setVisibility(View.VISIBLE);
            // The list height is fixed at 34 dp per option, taken over the full option count; for
            // example, 4 options give 4 × 34 dp converted to pixels. The width of -1 is
            // MATCH_PARENT.
            int height = DensityUtils.dpToPx(34.0F) * items.size();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
            listView.setLayoutParams(params);
            // The first entry is already shown as the user name
            final List<String> sublist = items.subList(1, items.size());
            // subList is a view backed by message.options, so list position p maps to option p +
            // 1.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.robot_email_list_item, R.id.text1, sublist);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                String text = sublist.get(position);
                postSelection(text, message.title);
            });
        }
    }

    @Override
    public void reset() {

    }

    /**
     * A new ItemPair is built for each post: first holds the chosen text and second holds the
     * message title.
     */
    private void postSelection(String text, String title) {
        RobotMessageAdapter.ItemPair pair = new RobotMessageAdapter.ItemPair();
        pair.first = text;
        pair.second = title;
        EventBus.getDefault().post(pair);
    }
}
