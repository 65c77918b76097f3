/*
 * Draws the tax ranking list in two row styles. View type 5 uses a first-item layout and view type
 * 6 a normal ranked row. getItemViewType takes the type from each IndustryTaxVO, which
 * IndustryTaxListFragment sets to 5 for the first row of page one. Tapping either kind of row
 * opens IndustryEnterpriseMainActivity for that row's YEMI00 value. The spacer view supplied to
 * the base class is a plain View with a solid colour.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.IndustryEnterpriseMainActivity;
import cn.renvetia.model.entity.industry.IndustryTaxVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryTaxListFirstItemBinding;
import com.renvetia.parksonline.databinding.IndustryTaxListItemBinding;

public class IndustryTaxListAdapter extends BaseRecyclerAdapter<IndustryTaxVO> {
    private Context context;

    public IndustryTaxListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
      View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#0FAA9A"));
        return view;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Here i is the view type returned by getItemViewType.
        switch(i) {
            // View type 5 is the type IndustryTaxListFragment assigns to the first row of page
            // one.
            case 5: {
                IndustryTaxListFirstItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_industry_tax_list_first_item, viewGroup, false);
                IndustryTaxFirstHolder holder = new IndustryTaxFirstHolder(binding.getRoot());
                holder.binding = binding;
                viewHolder = holder;
            }
            break;
            // View type 6 is the regular row layout with a rank number.
            case 6: {
                IndustryTaxListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_industry_tax_list_item, viewGroup, false);
                IndustryTaxItemHolder holder = new IndustryTaxItemHolder(binding.getRoot());
                holder.binding = binding;
                viewHolder = holder;
            }
            break;
        }
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int i) {
               // The holder class, rather than the position, decides which binding is used.
               if(holder instanceof IndustryTaxFirstHolder){
                   IndustryTaxFirstHolder firstHolder = (IndustryTaxFirstHolder) holder;
                   firstHolder.binding.setItem(getItems().get(i));
                   firstHolder.binding.root.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           // Uses the final i captured at bind time to look up the enterprise when
                           // the row is tapped.
                           context.startActivity(IndustryEnterpriseMainActivity.createIntent(context, getItems().get(i).getYEMI00()));
                       }
                   });
               }else{
                   IndustryTaxItemHolder ItemHolder = (IndustryTaxItemHolder) holder;
                   ItemHolder.binding.setItem(getItems().get(i));
                   // The displayed rank is one more than the list index; for example, index 2
                   // shows "3".
                   ItemHolder.binding.index.setText((i+1)+"");
                   // Indexes 1 and 2 get the yq_indu_no2 background and every other ordinary row
                   // gets yq_indu_no3. Index 0 normally reaches this branch only when it is not
                   // marked with view type 5.
                   if(i == 1 ||i == 2){
                       ItemHolder.binding.index. setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yq_indu_no2));
                   }else{
                       ItemHolder.binding.index. setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yq_indu_no3));
                   }
                   ItemHolder.binding.executePendingBindings();
                   //点击企业打开企业主页
                   ItemHolder.binding.itemWrap.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           context.startActivity(IndustryEnterpriseMainActivity.createIntent(context, getItems().get(i).getYEMI00()));
                       }
                   });
               }
    }

    @Override
    public int getItemViewType(int position) {
        // A base type of 0 marks an item row; any other value from the base class is passed
        // through unchanged.
        int type = super.getItemViewType(position);
        if(type == 0){
            if(getItems().size() != 0){
                // Item index is the adapter position minus one; for example, position 1 reads
                // getItems().get(0).
                IndustryTaxVO vo = getItems().get(position - 1);
                type =  vo.getViewType();
            }
        }
        return type;
    }

    public static class IndustryTaxFirstHolder extends RecyclerView.ViewHolder {

        private IndustryTaxListFirstItemBinding binding;

        public IndustryTaxFirstHolder(View itemView) {
            super(itemView);
        }
    }

    public static class IndustryTaxItemHolder extends RecyclerView.ViewHolder {

        private IndustryTaxListItemBinding binding;

        public IndustryTaxItemHolder(View itemView) {
            super(itemView);
        }
    }
}
