/*
 * Shows a suggestion list under a header row in a RecyclerView. The constructor copies the given
 * suggestions behind a null placeholder at index 0, so adapter positions line up with list indexes
 * and the header takes position 0. Each later row shows a suggestion's icon, hint and action text,
 * and a tap forwards the hint and options to the MoreClickListener.
 */
package cn.telvobex.feep.robot.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.model.Suggestion;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreViewHolder> {

    private MoreClickListener clickListener;

    /**
     * This is the adapter's own list, so the caller's list is copied element by element and the
     * leading null can be inserted without touching it.
     */
    private List<Suggestion> items= new ArrayList<>();

    public MoreAdapter(List<Suggestion> items, MoreClickListener clickListener){
        // position 0 is reserved for the header row
        this.items.add(null);
        this.items.addAll(items);
        this.clickListener = clickListener;
    }


    @Override
    public MoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMoreHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MoreViewHolder holder, int position) {
        bindMore(holder, position);
    }

    @Override
    public int getItemCount() {
        // Because of the header placeholder, the list holds at least one element once constructed,
        // so the count includes the header row.
        return MiscUtils.isCollectionEmpty(items)? 0: items.size();
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView content;
        TextView headTitle;
        RelativeLayout contentLayout;
        ImageView icon;

        public MoreViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(me.iwf.photopicker.R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            headTitle = (TextView) itemView.findViewById(R.id.head_title);
            icon = (ImageView)itemView.findViewById(R.id.img_icon);
            contentLayout = (RelativeLayout)itemView.findViewById(R.id.content_layout);
        }

    }

    public MoreViewHolder createMoreHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.robot_more_item_layout, parent,false);
        return new MoreViewHolder(v);
    }

    public void bindMore(MoreViewHolder holder, int position) {
        // Every row shares one layout, and both branches toggle the header and content parts so a
        // recycled view does not keep the other kind's visibility.
        if (position == 0){
            holder.headTitle.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        }else {
            holder.headTitle.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            Suggestion suggestion = items.get(position);
            if (suggestion != null){
                holder.icon.setImageResource(drawableIdFor(suggestion.title));
                holder.title.setText(suggestion.hint);
                holder.content.setText(suggestion.action);
                // The listener is set on each bind, replacing the one from the view's previous
                // item; the hint goes in as onMoreClick's title argument.
                holder.contentLayout.setOnClickListener((v)->{
                    if (clickListener != null){
                        clickListener.onMoreClick(suggestion.hint,suggestion.options);
                    }
                });
            }
        }

    }

    // resolves the drawable "robot_more_<title>" by reflection, falling back to the default icon
    private int drawableIdFor(String title){
        int drawableId = R.drawable.robot_more_say_1;
        if (!TextUtils.isEmpty(title)) {
            StringBuilder builder = new StringBuilder("robot_more_");
            builder.append(title);
            R.drawable drawableRef = new R.drawable();
            try {
                // Example: a title of weather looks up the field robot_more_weather on R.drawable;
                // if no such field exists, the exception is swallowed and robot_more_say_1 is
                // returned.
                drawableId = drawableRef.getClass().getField(builder.toString()).getInt(drawableRef);
            } catch (Exception ignored) {
            }
        }
        return  drawableId;
    }

    public interface MoreClickListener {
        void onMoreClick(String title, List<String> items);
    }
}
