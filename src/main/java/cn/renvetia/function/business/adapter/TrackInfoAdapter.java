/*
 * Shows track records as cards. Each card gets an image area laid out by its number of attachment
 * URLs, plus two tap targets that open BusinessTrackDetailActivity for the card's track id. One
 * target opens the detail normally, and the reply action also passes true. Layout sizes come from
 * ScreenUtils, using dp conversion and the screen width.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.renvetia.function.business.BusinessTrackDetailActivity;
import cn.renvetia.model.entity.business.BusinessTrackInfoVO;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackInfoListItemBinding;

/**
 * Function:跟进记录适配器
 */
public class TrackInfoAdapter extends BaseRecyclerAdapter<BusinessTrackInfoVO> {

    private Context context;

    public TrackInfoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        TrackInfoListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_track_info_list_item, parent, false);
        TrackInfoViewHolder holder = new TrackInfoViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TrackInfoViewHolder viewHolder = (TrackInfoViewHolder) holder;
        // getAttaUrlList must be non-null, since its size chooses the image layout.
        BusinessTrackInfoVO vo = getItems().get(position);
        viewHolder.binding.setTrackInfo(vo);

        // Every branch sets the visibility of imageWrap and of the second and third images. That
        // resets a recycled holder whatever the previous card showed.
        switch (vo.getAttaUrlList().size()) {
            case 0:
                viewHolder.binding.imageWrap.setVisibility(View.GONE);
                break;
            // With one image, the first view spans the full width at a fixed height of 250dp.
            case 1:
                viewHolder.binding.imageWrap.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(250));
                params.weight = 1;
                viewHolder.binding.firstImage.setLayoutParams(params);

                viewHolder.binding.secondImage.setVisibility(View.GONE);
                viewHolder.binding.thirdImage.setVisibility(View.GONE);
                break;
            // With two images, both are square at half the screen width. On a 1080-pixel-wide
            // screen each is 540×540, plus a 2-pixel right margin.
            case 2:
                viewHolder.binding.imageWrap.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2);
                params2.rightMargin = 2;
                viewHolder.binding.firstImage.setLayoutParams(params2);
                viewHolder.binding.secondImage.setLayoutParams(params2);

                viewHolder.binding.secondImage.setVisibility(View.VISIBLE);
                viewHolder.binding.thirdImage.setVisibility(View.GONE);
                break;
            // With three images, each is a third of the screen width, so 360×360 on a 1080-pixel
            // screen, with the same 2-pixel right margin.
            case 3:
                viewHolder.binding.imageWrap.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 3, ScreenUtils.getScreenWidth() / 3);
                params3.rightMargin = 2;
                viewHolder.binding.firstImage.setLayoutParams(params3);
                viewHolder.binding.secondImage.setLayoutParams(params3);
                viewHolder.binding.thirdImage.setLayoutParams(params3);

                viewHolder.binding.secondImage.setVisibility(View.VISIBLE);
                viewHolder.binding.thirdImage.setVisibility(View.VISIBLE);
                break;
            // With four or more images, the whole image area is hidden. The first image still gets
            // the single-image layout, so it is correct if a later bind makes the area visible
            // again.
            default:
                viewHolder.binding.imageWrap.setVisibility(View.GONE);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(250));
                params1.weight = 1;
                viewHolder.binding.firstImage.setLayoutParams(params1);

                viewHolder.binding.secondImage.setVisibility(View.GONE);
                viewHolder.binding.thirdImage.setVisibility(View.GONE);
                break;
        }

        // Reads the track id at tap time from the position captured during binding.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(BusinessTrackDetailActivity.newIntent(context, getItem(position).getTrackId()));
            }
        });

        // Same destination as a row tap, but passes true as an extra argument, which is what sets
        // the reply action apart from a plain tap.
        viewHolder.binding.replyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(BusinessTrackDetailActivity.newIntent(context, getItem(position).getTrackId(), true));
            }
        });
    }

    public static class TrackInfoViewHolder extends RecyclerView.ViewHolder {

        private TrackInfoListItemBinding binding;

        public TrackInfoViewHolder(View v) {
            super(v);
        }
    }

}
