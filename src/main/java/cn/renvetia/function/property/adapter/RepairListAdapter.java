/*
 * Lists repair requests and opens each one on tap. Each row binds its item through data binding
 * and, when showNodes is true, also fills a line of names taken from the item's node users. A tap
 * on an item whose status is "未处理" stores its MASTERKEY in preferences and opens a form screen.
 * Any other status opens a detail screen built from the item's view parameters, when it has any.
 * The static helpers map a status string to the drawable and color used for that status.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.form.NewFormActivity;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.renvetia.model.entity.vo.ViewDate;
import cn.renvetia.model.protocol.property.PropertyRepairResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyRepairListItemBinding;

public class RepairListAdapter extends BaseRecyclerAdapter<PropertyRepairResponse.ListBean> {
    private Context context;
    /**
     * A boxed flag that must be set through setShowNodes before any row binds, because the bind
     * step unboxes it.
     */
    private Boolean showNodes;

    public RepairListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final PropertyRepairListItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_property_repair_list_item, parent, false);
        RepairListHolder holder = new RepairListHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RepairListHolder rHolder = (RepairListHolder) holder;
        rHolder.setIsRecyclable(false);
        // When on, the extra line is shown and rebuilt from this item's node users. When off, it
        // is hidden with GONE so it takes no space.
        if (showNodes) {
            rHolder.binding.lastLineLayout.setVisibility(View.VISIBLE);
            // Earlier name views are cleared first, so binding the same holder again does not
            // append the names twice.
            rHolder.binding.detailList.removeAllViews();
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Zero width with weight 1 makes the names share the line equally: three users each
            // get a third of its width.
            lp2.weight = 1;
            for (PropertyRepairResponse.ListBeanChile chile :getItems().get(position).getNodeUser()){
                TextView textView =new TextView(super.context);
                textView.setText(chile.getUsername());
                textView.setTextColor(ContextCompat.getColor(super.context,R.color.yq_primary));
                rHolder.binding.detailList.addView(textView,lp2);
            }
        } else {
            rHolder.binding.lastLineLayout.setVisibility(View.GONE);
        }

        rHolder.binding.setItem(getItems().get(position));
        rHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isSameNonEmpty("未处理",getItems().get(position).getSTATUS())){
                    // The item's MASTERKEY is written under "YQPARAMS" before the form activity is
                    // started, so it is already stored when that screen opens.
                    PreferenceHelper.put("YQPARAMS",getItems().get(position).getMASTERKEY());
                    Intent intent = new Intent(context, NewFormActivity.class);
                    intent.putExtra("TITLE_DATA_KEY",getItems().get(position).getTitle());
                    intent.putExtra("URL_DATA_KEY",getItems().get(position).getRedirectUrl());
                    intent.putExtra("yqtype","PROPERTY_FORM");
                    context.startActivity(intent);
                }else{
                    // Any other status opens the detail screen only if the item carries view
                    // parameters. With none, the tap does nothing.
                    if (StringUtils.isNotEmpty(getItems().get(position).getViewParams())){
                        // The view parameters hold the body of a JSON object without its braces,
                        // so braces are added before parsing: content X becomes {X}, which is then
                        // read as a ViewDate.
                        ViewDate param = JsonHelper.getInstance().fromJson("{" + getItems().get(position).getViewParams() + "}",ViewDate.class);
                        // The task id becomes the business id. The request type is parsed as a
                        // decimal integer and turned into a list request type; a request type that
                        // is not an integer makes parseInt throw NumberFormatException.
                        new ParticularInfo.Builder(context)
                                .setParticularType(4)
                                .setTargetClass(ParticularActivity.class)
                                .setBusinessId(param.getTaskId())
                                .setListRequestType(FEEnum.toListRequestType(Integer.parseInt(param.getRequestType())))
                                .build()
                                .start();
                    }

                }
            }
        });
    }

    public static class RepairListHolder extends RecyclerView.ViewHolder {

        public PropertyRepairListItemBinding binding;

        public RepairListHolder(View itemView) {
            super(itemView);
        }
    }

    public static Drawable getStatusDrawable(String status){
        Drawable rutDrawble ;
        // A null or empty status gets the rented background, unlike an unknown non-empty status,
        // which falls to the done drawable.
        if (StringUtils.isEmpty(status)){
            rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_rent_bg);
        }else{
            // Exact matches only: "未处理" maps to the undo drawable, "处理中" to doing and "已解决" to
            // done.
            switch (status){
                case "未处理":
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_undo);
                    break;
                case "处理中":
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_doing);
                    break;
                case "已解决":
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_done);
                    break;
                default:
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_done);
                    break;
            }
        }
        return rutDrawble;
    }

    public static int getStatusColor(String status){
        int rutColor ;
        // A null or empty status and an unknown status both end on the done color, the same as the
        // "已解决" case.
        if (StringUtils.isEmpty(status)){
            rutColor = CoreConfig.getContext().getResources().getColor(R.color.yq_property_done);
        }else{
            switch (status){
                case "未处理":
                    rutColor = CoreConfig.getContext().getResources().getColor(R.color.yq_property_undo);
                    break;
                case "处理中":
                    rutColor = CoreConfig.getContext().getResources().getColor(R.color.yq_property_doing);
                    break;
                case "已解决":
                    rutColor = CoreConfig.getContext().getResources().getColor(R.color.yq_property_done);
                    break;
                default:
                    rutColor = CoreConfig.getContext().getResources().getColor(R.color.yq_property_done);
                    break;
            }
        }
        return rutColor;
    }

    public void setShowNodes(Boolean showNodes) {
        this.showNodes = showNodes;
    }
}
