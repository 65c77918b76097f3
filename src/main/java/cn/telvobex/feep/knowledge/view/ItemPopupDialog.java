/*
 * Shows a list of strings as a bottom sheet and reports which row the user tapped. The constructor
 * only stores the context, list and listener. onCreate inflates the layout, attaches a
 * RecyclerView adapter over that same list, then stretches the window to full width. Tapping a row
 * calls the listener with its position and text and then closes the dialog.
 */
package cn.telvobex.feep.knowledge.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvetia.parksonline.R;

import java.util.List;

public class ItemPopupDialog extends BottomSheetDialog{

    private List<String> items;
    private RecyclerView recyclerView;
    private ItemClickListener listener;
    private Context context;

    /**
     * No views are built here; they exist only once onCreate runs, when the dialog is first
     * created or shown.
     */
    public ItemPopupDialog(@NonNull Context context, List<String> items, ItemClickListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRecyclerView();
        // The adapter needs the RecyclerView that initRecyclerView finds, so this order is
        // required.
        bindAdapter();

        Window win = getWindow();

        // Clearing the decor padding and setting MATCH_PARENT width makes the sheet span the whole
        // screen width, while its height follows the content.
        win.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    private void initRecyclerView(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.know_popwindow, null);
        setContentView(contentView);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void bindAdapter(){
        recyclerView.setAdapter(new ItemAdapter(items, listener, this));
    }

    /**
     * Keeps its own references to the list, listener and dialog so that a row can close the dialog
     * after a tap.
     */
    private class ItemAdapter extends RecyclerView.Adapter{
        private List<String> items;
        private ItemClickListener listener;
        private Dialog dialog;

        ItemAdapter(List<String> items, ItemClickListener listener, Dialog dialog){
            this.items = items;
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.know_popwindow_item, null);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Only the last row shows the divider view; with three items, position 2 shows it and
            // positions 0 and 1 hide it.
            if (position == items.size() - 1) {
                itemViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.divider.setVisibility(View.GONE);
            }

            itemViewHolder.titleView.setText(items.get(position));
            itemViewHolder.titleView.setOnClickListener(v -> {
                // With no listener, a tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                    dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty sheet instead of an exception.
            return items == null ? 0 : items.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private View divider;
            private TextView titleView;

            ItemViewHolder(View itemView) {
                super(itemView);
                divider = itemView.findViewById(R.id.empty_view);
                titleView = (TextView) itemView.findViewById(me.iwf.photopicker.R.id.title);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, String value);
    }
}
