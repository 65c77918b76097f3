/*
 * Displays pending service tasks and routes a tapped task by its status. Items still marked as not
 * accepted open a new-form screen at the item's redirect URL. Others open a detail screen
 * described by a JSON fragment stored on the item. Two static helpers map the same status strings
 * to a badge drawable and a text color; they read resources through CoreConfig's context, so they
 * work without an adapter instance.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.form.NewFormActivity;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.renvetia.model.entity.vo.ViewDate;
import cn.renvetia.model.protocol.servicecenter.ServiceDealListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceDealCenterListItemBinding;

/**
 * 待办列表
 */

public class ServiceDealListAdapter extends BaseRecyclerAdapter<ServiceDealListResponse.ListBean> {
    /**
     * Used to start the form screen from row clicks.
     */
    private Context context;

    public ServiceDealListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ServiceDealCenterListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_deal_center_list_item, parent, false);
        DealViewHolder viewHolder = new DealViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;

        return viewHolder;
    }

    public static class DealViewHolder extends RecyclerView.ViewHolder {
        public ServiceDealCenterListItemBinding binding;

        public DealViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        DealViewHolder viewHolder = (DealViewHolder) holder;
        // Holders are excluded from recycling, so each bound row keeps its own view and listener.
        viewHolder.setIsRecyclable(false);
        viewHolder.binding.setItem(getItems().get(i));
        viewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact, non-empty match of 未受理 takes the form path. Every other status,
                // including an empty one, goes to the detail branch.
                if (StringUtils.isSameNonEmpty("未受理", getItems().get(i).getStauts())) {
                    Intent intent = new Intent(context, NewFormActivity.class);
                    // Passes the title, the redirect address and a fixed SERVICE_FORM type to the
                    // form screen under these extra keys.
                    intent.putExtra("TITLE_DATA_KEY", getItems().get(i).getTitle());
                    intent.putExtra("URL_DATA_KEY", getItems().get(i).getRedirectUrl());
                    intent.putExtra("yqtype", "SERVICE_FORM");
                    context.startActivity(intent);
                } else {
                    // Items with empty view params open nothing.
                    if (StringUtils.isNotEmpty(getItems().get(i).getViewParams())) {
                        // The stored params lack outer braces, so they are wrapped before parsing;
                        // a fragment such as "a":"1" becomes {"a":"1"}.
                        ViewDate viewDate = JsonHelper.getInstance().fromJson("{" + getItems().get(i).getViewParams() + "}", ViewDate.class);
                        // The parsed task id becomes the business id. The request type text is
                        // turned into an int for FEEnum, and a non-numeric request type makes
                        // Integer.parseInt throw.
                        new ParticularInfo.Builder(context)
                                .setType(4)
                                .setTargetClass(ParticularActivity.class)
                                .setBusinessId(viewDate.getTaskId())
                                .setListRequestType(FEEnum.toListRequestType(Integer.parseInt(viewDate.getRequestType())))
                                .build()
                                .start();
                    }
                }
            }
        });
    }

    /**
     * Chooses the status badge: 处理中 and 已受理 map to the doing drawable, 已解决 and 已办结 to done, and
     * 未处理 and 未受理 to undo. An empty status gives the rent background, and any other text gives
     * done.
     */
    public static Drawable getStatusDrawable(String status) {
        Drawable drawable_status;

        if (StringUtils.isEmpty(status))
            drawable_status = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_rent_bg);

        else
            switch (status) {
                case "处理中":
                case "已受理":
                    drawable_status = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_doing);
                    break;
                case "已解决":
                case "已办结":
                    drawable_status = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_done);
                    break;
                case "未处理":
                case "未受理":
                    drawable_status = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_undo);
                    break;
                default:
                    drawable_status = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_done);
                    break;
            }

        return drawable_status;
    }

    /**
     * Uses the same grouping as getStatusDrawable, but an empty status gives the done color rather
     * than a separate one; unknown text also falls back to done.
     */
    public static int getStatusColor(String status) {
        int color;

        if (StringUtils.isEmpty(status))
            color = CoreConfig.getContext().getResources().getColor(R.color.yq_property_done);

        else
            switch (status) {
                case "处理中":
                case "已受理":
                    color = CoreConfig.getContext().getResources().getColor(R.color.yq_property_doing);
                    break;
                case "已解决":
                case "已办结":
                    color = CoreConfig.getContext().getResources().getColor(R.color.yq_property_done);
                    break;
                case "未处理":
                case "未受理":
                    color = CoreConfig.getContext().getResources().getColor(R.color.yq_property_undo);
                    break;
                default:
                    color = CoreConfig.getContext().getResources().getColor(R.color.yq_property_done);
                    break;
            }

        return color;
    }

}
