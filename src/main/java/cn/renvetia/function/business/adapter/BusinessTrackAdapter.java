/*
 * Builds ListView rows for track entries, each showing up to three attachment images laid out by
 * how many attachments the entry has. getView reuses a passed-in row by recovering its holder from
 * the view tag. It then sizes and shows or hides the three image views, points the row and its
 * reply action at the track detail screen, and binds the entry. The image views get an empty click
 * handler, so a tap on an image is handled by the image and does not open the detail screen
 * through the row.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.renvetia.function.business.BusinessTrackDetailActivity;
import cn.renvetia.model.entity.business.BusinessTrackVO;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackInfoHomeListItemBinding;

public class BusinessTrackAdapter extends BaseListAdapter<BusinessTrackVO> {

    private Context context;

    public BusinessTrackAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TrackViewHolder mViewHolder;
        // A new row stores its holder as the root's tag, so later calls can recover the binding
        // from the reused view.
        if (null == convertView) {
            mViewHolder = new TrackViewHolder();
            mViewHolder.binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_track_info_home_list_item, parent, false);
            mViewHolder.binding.getRoot().setTag(mViewHolder);
        } else {
            // Assumes every convertView came from this method and so carries a TrackViewHolder
            // tag.
            mViewHolder = (TrackViewHolder) convertView.getTag();
        }

        // The attachment count picks the layout, and the list must be non-null. Rows are reused,
        // so each case sets the visibility of the image views it depends on.
        switch (items.get(position).getAttaUrlList().size()) {
            case 0:
                mViewHolder.binding.imageWrap.setVisibility(View.GONE);
                break;
            case 1:
                // One image fills the width at a height of 250 dp, converted to pixels.
                LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dip2px(250));
                vp.weight = 1.0f;
                mViewHolder.binding.firstImage.setLayoutParams(vp);

                mViewHolder.binding.imageWrap.setVisibility(View.VISIBLE);
                mViewHolder.binding.firstImage.setVisibility(View.VISIBLE);
                mViewHolder.binding.secondImage.setVisibility(View.GONE);
                mViewHolder.binding.thirdImage.setVisibility(View.GONE);
                break;
            case 2:
                // Two images get square params half the screen width on each side, with a 2-pixel
                // right margin. On a 1080-pixel-wide screen each is 540 by 540. A single params
                // object is shared by both views, so changing it later changes both.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ScreenUtils.getScreenWidth() / 2,
                        ScreenUtils.getScreenWidth() / 2);
                lp.weight = 1.0f;
                lp.rightMargin = 2;
                mViewHolder.binding.firstImage.setLayoutParams(lp);
                mViewHolder.binding.secondImage.setLayoutParams(lp);

                mViewHolder.binding.imageWrap.setVisibility(View.VISIBLE);
                mViewHolder.binding.firstImage.setVisibility(View.VISIBLE);
                mViewHolder.binding.secondImage.setVisibility(View.VISIBLE);
                mViewHolder.binding.thirdImage.setVisibility(View.GONE);
                break;
            case 3:
                // Three images get squares a third of the screen width on each side, using integer
                // division. For example, 1080 / 3 gives 360 and 1000 / 3 gives 333.
                LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(
                        ScreenUtils.getScreenWidth() / 3,
                        ScreenUtils.getScreenWidth() / 3);
                tp.weight = 1.0f;
                tp.rightMargin = 2;
                mViewHolder.binding.firstImage.setLayoutParams(tp);
                mViewHolder.binding.secondImage.setLayoutParams(tp);
                mViewHolder.binding.thirdImage.setLayoutParams(tp);

                mViewHolder.binding.imageWrap.setVisibility(View.VISIBLE);
                mViewHolder.binding.firstImage.setVisibility(View.VISIBLE);
                mViewHolder.binding.secondImage.setVisibility(View.VISIBLE);
                mViewHolder.binding.thirdImage.setVisibility(View.VISIBLE);
                break;
            default:
                // More than three attachments fall back to the single full-width size, with the
                // second and third views hidden.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dip2px(250));
                layoutParams.weight = 1.0f;
                mViewHolder.binding.firstImage.setLayoutParams(layoutParams);
                mViewHolder.binding.imageWrap.setVisibility(View.VISIBLE);
                mViewHolder.binding.secondImage.setVisibility(View.GONE);
                mViewHolder.binding.thirdImage.setVisibility(View.GONE);
                break;
        }

        // One shared handler with an empty body makes the image views clickable, so their taps
        // stop there.
        View.OnClickListener none = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //none
            }
        };

        mViewHolder.binding.firstImage.setOnClickListener(none);
        mViewHolder.binding.secondImage.setOnClickListener(none);
        mViewHolder.binding.thirdImage.setOnClickListener(none);

        mViewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail for the entry's track id, using the position captured when the
                // row was bound.
                context.startActivity(BusinessTrackDetailActivity.newIntent(context, items.get(position).getTrackId()));
            }
        });

        mViewHolder.binding.replyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same detail screen, adding the true flag that only the reply action
                // passes.
                context.startActivity(BusinessTrackDetailActivity.newIntent(context, items.get(position).getTrackId(), true));
            }
        });

        mViewHolder.binding.setTrack(items.get(position));
        // Flushes the binding so a reused row shows this entry's data at once.
        mViewHolder.binding.executePendingBindings();

        // When a row was reused this returns the same view that was passed in, because its binding
        // came from that view's tag.
        return mViewHolder.binding.getRoot();
    }

    public static class TrackViewHolder {
        public TrackInfoHomeListItemBinding binding;
    }
}
