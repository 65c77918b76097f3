/*
 * Builds ListView rows for followed projects, each showing a type icon, a follow toggle and a way
 * into the project panorama. getView reuses a row through the holder stored in the view tag. It
 * loads the type image from its address when one is given, or else picks a local drawable by
 * project type. It then wires the follow button to the listener set through setListener and the
 * row to the panorama screen.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessProjectPanoramaActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.image.ImageLoadHelper;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MyFollowListItemBinding;

public class MyFollowAdapter extends BaseListAdapter<BusinessMyFollowVO> {

    private MyFollowItemListener listener;
    private Context context;

    public MyFollowAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyFollowViewHolder mViewHolder;
        // A new row stores its holder as the root's tag, so a reused convertView gives back the
        // same binding.
        if (null == convertView) {
            mViewHolder = new MyFollowViewHolder();
            mViewHolder.binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_myfollow_list_item, parent, false);
            mViewHolder.binding.getRoot().setTag(mViewHolder);
        } else {
            mViewHolder = (MyFollowViewHolder) convertView.getTag();
        }
        // A non-empty type image is loaded through the image helper. Otherwise "1" to "3" map to
        // drawables, and any other type leaves the previous background, which may belong to a
        // reused row. With no type image the project type must be non-null, since a switch on a
        // null String throws.
        if(StringUtils.isEmpty(getItems().get(position).getTypeImage())){
            switch (getItems().get(position).getProjecttype()) {
                case "1":
                    mViewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                    break;
                case "2":
                    mViewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_zulin);
                    break;
                case "3":
                    mViewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_xiaoshou);
                    break;
            }
        }else{
            ImageLoadHelper.loadImage(mViewHolder.binding.typeImage, getItems().get(position).getTypeImage());
        }
        mViewHolder.binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Passes the followed item itself, so the listener sees its current fields,
                    // such as whether it is followed.
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
        mViewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the panorama screen for the item at the bind-time position, started from
                // the adapter's context.
                context.startActivity(BusinessProjectPanoramaActivity.createIntent(InnerAPI.context, getItems().get(position)));
            }
        });
        // Binding comes after the listeners are set and is flushed at once, so a reused row shows
        // this item immediately.
        mViewHolder.binding.setFollow(items.get(position));
        mViewHolder.binding.executePendingBindings();
        return mViewHolder.binding.getRoot();
    }

    public static class MyFollowViewHolder {
        public MyFollowListItemBinding binding;
    }

    public void setListener(MyFollowItemListener listener) {
        // May be left unset, in which case follow-button taps are ignored.
        this.listener = listener;
    }

    public interface MyFollowItemListener {
        /**
         * 关注/取消关注
         *
         * @param followVO
         */
        void onItemClick(BusinessMyFollowVO followVO);
    }
}
