/*
 * Shows each report as a tappable row with its name and an arrow, and passes taps to the click
 * listener held by the base adapter. onChildCreateViewHolder inflates a row, and
 * onChildBindViewHolder fills it from dataList at the bound position.
 */
package cn.telvobex.feep.report;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.ReportListItem;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.DensityUtils;

import com.renvetia.parksonline.R;

class ReportListAdapter extends BaseRecyclerAdapter<ReportListItem> {

	/**
	 * Holds the row's views so each bind skips the findViewById lookups.
	 */
	class ReportItemViewHolder extends RecyclerView.ViewHolder {
		View itemView;
		ImageView headImage;
		TextView nameText;
		ImageView arrowImage;

		public ReportItemViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			headImage = (ImageView) itemView.findViewById(R.id.form_list_item_headimage);
			nameText = (TextView) itemView.findViewById(R.id.form_list_item_name);
			arrowImage = (ImageView) itemView.findViewById(R.id.form_list_item_arrow);
		}
	}

	@Override
	public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		ReportItemViewHolder viewHolder = (ReportItemViewHolder) holder;
		final ReportListItem item = dataList.get(i);
		// Height, text size, padding, visibility and background are set on every bind, because
		// RecyclerView reuses rows and must not keep what an earlier position set.
		viewHolder.itemView.setMinimumHeight(DensityUtils.dp2px(60));
		viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		viewHolder.nameText.setPadding(DensityUtils.dp2px(10), 0, 0, 0);
		viewHolder.headImage.setVisibility(View.VISIBLE);
		viewHolder.arrowImage.setVisibility(View.VISIBLE);
		viewHolder.itemView.setBackgroundResource(R.drawable.listview_item_bg);

		viewHolder.nameText.setText(item.getReportName());
		// This overrides the VISIBLE set a few lines above, so report rows never show the head
		// image.
		viewHolder.headImage.setVisibility(View.GONE);
		// The listener captures this bind's item, so a later bind of the row replaces it. The
		// listener field is checked when the row is tapped, so taps do nothing while it is null.
		viewHolder.itemView.setOnClickListener(view -> {
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(viewHolder.itemView, item);
			}
		});

	}

	@Override
	public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup viewGroup, int i) {
		// Passing the parent with attachToRoot false gives the row the parent's layout params
		// while RecyclerView attaches it itself.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.form_list_item, viewGroup, false);
		return new ReportItemViewHolder(view);
	}
}
