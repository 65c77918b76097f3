/*
 * Shows tutor questions in a RecyclerView as cards whose text starts with the expert's name drawn
 * as a colored tag. Each bind builds the text, spans the tag over the "@" and the name, and sets a
 * click listener that opens TutorAskDetailActivity with the item's master key.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.servicecenter.TutorAskDetailActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskListResponse;
import cn.renvetia.support.util.TagSpan;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceTutorAskItemBinding;

public class TutorAskListAdapter extends BaseRecyclerAdapter<ServiceTutorAskListResponse.ListBean> {

    private Context context;

    public TutorAskListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ServiceTutorAskItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_tutor_ask_list_item, parent, false);
        TutorAskViewHolder holder = new TutorAskViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TutorAskViewHolder tutorAskViewHolder = (TutorAskViewHolder) holder;

        tutorAskViewHolder.binding.setItem(getItems().get(position));

        // The text is "@", the expert name and the content joined together with no separator.
        String content = "@" + getItems().get(position).getExpertName() + getItems().get(position).getContent();
        SpannableString spannableString = new SpannableString(content);

        /**设置层叠标签*/
        TagSpan tagSpan = new TagSpan(context.getResources().getColor(R.color.yq_property_undo), Color.WHITE, 50);
        // The span runs from index 0 to the name length plus one, so it covers the "@" and the
        // name only. For name "Li" and content "Hi", the text "@LiHi" gets the tag over "@Li" (0
        // to 3). SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(tagSpan, 0, getItems().get(position).getExpertName().length() + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        tutorAskViewHolder.binding.contentText.setText(spannableString);

        /**点击条目进入导师指点详情页*/
        tutorAskViewHolder.binding.cardView.setOnClickListener(v -> {
            // The item is looked up at click time, so the key comes from whatever item holds this
            // position when the card is tapped.
            context.startActivity(TutorAskDetailActivity.newIntent(context, getItems().get(position).getMasterKey()));
        });
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class TutorAskViewHolder extends RecyclerView.ViewHolder {

        public ServiceTutorAskItemBinding binding;

        public TutorAskViewHolder(View itemView) {
            super(itemView);
        }
    }
}
