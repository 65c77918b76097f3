/*
 * Holds the views of one matter row, looked up by id once when the holder is created, so adapters
 * can bind each row without searching its layout again.
 */
package cn.telvobex.feep.collaboration.matter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class MatterViewHolder extends RecyclerView.ViewHolder {
    public TextView typeView;
    public TextView titleView;
    public TextView sendUserView;
    public TextView sendTimeView;

    public ImageView checkIcon;
    public ImageView userIcon;

    public View contentLayout;

    public LinearLayout outTitleLayout;

    /**
     * findViewById returns null for an id that is absent from the inflated row, so a field stays
     * null when the row layout lacks that view.
     */
    public MatterViewHolder(View itemView) {
        super(itemView);
        typeView = (TextView) itemView.findViewById(R.id.tvMatterType);
        titleView = (TextView) itemView.findViewById(R.id.tvMatterTitle);
        sendUserView = (TextView) itemView.findViewById(R.id.tvMatterSendUser);
        sendTimeView = (TextView) itemView.findViewById(R.id.tvMatterSendTime);
        checkIcon = (ImageView) itemView.findViewById(R.id.ivMatterCheck);
        userIcon = (ImageView) itemView.findViewById(R.id.ivUserIcon);
        contentLayout = itemView.findViewById(R.id.layoutContent);
        outTitleLayout = (LinearLayout) itemView.findViewById(R.id.layoutOutTitle);
    }
}
