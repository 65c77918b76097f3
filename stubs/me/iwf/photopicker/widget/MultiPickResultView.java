// Stand-in for me.iwf MultiPickResultView: a grid of the picked photos with an add cell (opens PhotoPicker) and a remove mark on each photo.
package me.iwf.photopicker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class MultiPickResultView extends FrameLayout {

    public static final int ACTION_SELECT = 1;
    public static final int ACTION_ONLY_SHOW = 2;

    private static final int MAX_COUNT = 9;

    private final RecyclerView recyclerView;
    private final PhotoAdapter adapter = new PhotoAdapter();
    private ArrayList<String> photos = new ArrayList<>();
    private Activity activity;
    private int action = ACTION_ONLY_SHOW;

    public MultiPickResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(Activity activity, int action, ArrayList<String> photos) {
        this.activity = activity;
        this.action = action;
        this.photos = photos != null ? photos : new ArrayList<String>();
        adapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PhotoPicker.REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            photos = new ArrayList<>(PhotoPicker.selectedPhotos(data));
        } catch (IOException e) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private boolean showAdd() {
            return action == ACTION_SELECT && photos.size() < MAX_COUNT;
        }

        @Override
        public int getItemCount() {
            return photos.size() + (showAdd() ? 1 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageParams.setMargins(margin, margin, margin, margin);
            cell.addView(image, imageParams);
            TextView mark = new TextView(parent.getContext());
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(0x88000000);
            cell.addView(mark, new FrameLayout.LayoutParams(margin * 6, margin * 6, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (position >= photos.size()) {
                Glide.clear(image);
                image.setImageDrawable(null);
                image.setBackgroundColor(Color.rgb(238, 238, 238));
                mark.setText("+");
                mark.setVisibility(View.VISIBLE);
                View.OnClickListener add = v -> PhotoPicker.builder().setPhotoCount(MAX_COUNT).setSelected(photos).start(activity);
                cell.setOnClickListener(add);
                mark.setOnClickListener(add);
                return;
            }
            final String path = photos.get(position);
            image.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(getContext()).load(new File(path)).centerCrop().into(image);
            cell.setOnClickListener(null);
            mark.setText("×");
            mark.setVisibility(action == ACTION_SELECT ? View.VISIBLE : View.GONE);
            mark.setOnClickListener(v -> {
                photos.remove(path);
                notifyDataSetChanged();
            });
        }
    }
}
