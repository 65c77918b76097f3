/*
 * ListView-style adapter for contract warning rows. It reuses the yq_wy_contract_warn_item layout
 * through data binding and keeps each row's holder in its view tag.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyContractWarnListResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.WyContractWarnItemBinding;

public class ContractWarnListAdapter extends BaseListAdapter<YqwyContractWarnListResponse.ListBean> {

    private Context context;

    public ContractWarnListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContractWarnListAdapter.ContractWarnItemHolder holder = null;
        // A new row gets a holder stored as its root's tag; a reused row fetches that holder back,
        // so each view's binding is created once.
        if (convertView == null) {
            holder = new ContractWarnListAdapter.ContractWarnItemHolder();
            WyContractWarnItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_contract_warn_item, parent, false);
            binding.getRoot().setTag(holder);
            holder.binding = binding;
        } else {
            holder = (ContractWarnListAdapter.ContractWarnItemHolder) convertView.getTag();
        }

        // items comes from BaseListAdapter; the view returned is the binding root, which is
        // convertView itself when a row is reused.
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class ContractWarnItemHolder {
        public WyContractWarnItemBinding binding;
    }
}
