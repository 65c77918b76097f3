/*
 * Common base for the robot chat holders; reset is abstract, so every subclass must implement it,
 * even as an empty method.
 */
package cn.telvobex.feep.robot.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void reset();
}
