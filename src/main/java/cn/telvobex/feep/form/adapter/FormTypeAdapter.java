/*
 * Binds form type items from the inherited dataList into RecyclerView rows, each showing the form
 * name, an icon loaded from a URL and an arrow. Row clicks are passed, with the bound item, to the
 * inherited onItemClickListener. Each icon URL is built by prefixing the item's icon path with a
 * base string read once from the user session when the adapter is created.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.core.base.views.divider.BaseListAdapter;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

public class FormTypeAdapter extends BaseListAdapter<FormTypeItem> {

    private final String iconBaseUrl;
    private final Context context;

    public FormTypeAdapter(Context context) {
        this.context = context;
        // Read only once, so a later change in the session does not reach this adapter.
        this.iconBaseUrl = CoreConfig.getUserSession().getLogger() ;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FormItemViewHolder viewHolder = (FormItemViewHolder) holder;
        // Text size, visibility and background are reset on every bind because holders are
        // recycled.
        viewHolder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        viewHolder.headImage.setVisibility(View.VISIBLE);
        viewHolder.arrowImage.setVisibility(View.VISIBLE);
        viewHolder.rootView.setBackgroundResource(R.drawable.listview_item_bg);

        final FormTypeItem item = this.dataList.get(position);

        // The listener is checked at click time, so a listener set after binding still receives
        // clicks.
        viewHolder.rootView.setOnClickListener(view -> {
            if (FormTypeAdapter.this.onItemClickListener != null) {
                FormTypeAdapter.this.onItemClickListener.onItemClick(viewHolder.rootView, item);
            }
        });

        String smallUrl = item.getFormIconUrl();
        final String type = item.getFormType();
        viewHolder.nameText.setText(item.getFormName());
        // This overrides the VISIBLE set above. A row of form type "0" hides its head image; any
        // other value, including null, shows it.
        viewHolder.headImage.setVisibility(TextUtils.equals(type, "0") ? View.GONE : View.VISIBLE);
        ImageLoader.loadUrlWithPlaceholder(context, viewHolder.headImage, iconBaseUrl + smallUrl, R.drawable.icon_table_fe);
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches it itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_list_item, parent, false);
        return new FormItemViewHolder(v);
    }

    class FormItemViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView headImage;
        ImageView arrowImage;
        TextView nameText;

        public FormItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            headImage = (ImageView) itemView.findViewById(R.id.form_list_item_headimage);
            nameText = (TextView) itemView.findViewById(R.id.form_list_item_name);
            arrowImage = (ImageView) itemView.findViewById(R.id.form_list_item_arrow);
        }

    }

}
