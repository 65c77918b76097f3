/*
 * Shows the message content as a heading above a vertical list of TrainInfo cards from
 * message.cards, with each bind creating a new TrainAdapter for them.
 */
package cn.telvobex.feep.robot.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.adapter.TrainAdapter;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.model.TrainInfo;

import com.renvetia.parksonline.R;

import java.util.List;

public class TrainViewHolder extends BaseViewHolder {
    private RecyclerView recyclerView;
    private TextView title;
    private ImageView icon;

    /**
     * The context is not stored; it is only needed for the layout manager, which is set once here.
     */
    public TrainViewHolder(View itemView, Context context) {
        super(itemView);
        this.title = itemView.findViewById(R.id.train_text);
        this.icon = itemView.findViewById(R.id.train_icon);
        this.recyclerView = itemView.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void reset() {

    }

    public void bind(final RobotMessage message) {
        List<TrainInfo> cards = message.cards;
        // With null or empty cards, neither the heading nor the list is touched, so a recycled
        // holder keeps its earlier cards.
        if (!MiscUtils.isCollectionEmpty(cards)) {
            title.setText(message.content);
            recyclerView.setAdapter(new TrainAdapter(cards));
        }
    }
}
