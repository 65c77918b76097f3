/*
 * Shows a fixed palette of sixteen colors as circles in a grid inside a dialog fragment and
 * reports the tapped color. newInstance stores the initial selection, onCreateView inflates the
 * layout and binds the adapter, and the adapter draws each swatch with a check mark on the one
 * equal to selectedColor. A tap updates selectedColor, redraws the grid, calls the listener if one
 * is set, and dismisses the dialog.
 */
package cn.telvobex.feep.core.dialog;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.util.DensityUtils;

public class ColorPickerDialog extends DialogFragment {

    /**
     * Palette order sets the grid order. Parsed colors are opaque, so none equals 0, and index 0
     * serves as the fallback selection.
     */
    private static final int[] COLORS = new int[]{
            Color.parseColor("#000000"),
            Color.parseColor("#795548"),
            Color.parseColor("#607D8B"),
            Color.parseColor("#9E9E9E"),
            Color.parseColor("#F44336"),
            Color.parseColor("#E91E63"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#673AB7"),
            Color.parseColor("#2196F3"),
            Color.parseColor("#00BCD4"),
            Color.parseColor("#009688"),
            Color.parseColor("#4CAF50"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#FFC107"),
            Color.parseColor("#FF9800"),
            Color.parseColor("#FF5722")};
    /**
     * Swatch diameter in pixels, computed once when the class loads and shared by every cell.
     */
    private static final int DEFAULT_SIZE = DensityUtils.dpToPx(48);
    private GridView gridView;
    private int selectedColor;
    private ColorAdapter colorAdapter;
    private OnColorSelectedListener listener;

    public static ColorPickerDialog newInstance(int selectedColor) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        colorPickerDialog.setSelectedColor(selectedColor);
        return colorPickerDialog;
    }

    /**
     * A value of 0, such as an unset color, is replaced by the first palette entry so that one
     * swatch starts checked. Any other value not in the palette leaves no swatch checked.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (this.selectedColor == 0) this.selectedColor = COLORS[0];
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is returned, because a window feature must be set before the
        // dialog installs its content.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.core_dialog_color, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        gridView = (GridView) view.findViewById(R.id.gridView);
        colorAdapter = new ColorAdapter();
        gridView.setAdapter(colorAdapter);

        gridView.setOnItemClickListener((parent, v, position, id) -> {
            // The position indexes COLORS directly because the adapter exposes the palette in the
            // same order; for example, position 4 gives the fifth entry.
            selectedColor = COLORS[position];
            colorAdapter.notifyDataSetChanged();

            // The listener is optional; the dialog dismisses whether or not one is registered.
            if (listener != null) listener.onColorSelected(selectedColor);
            ColorPickerDialog.this.dismiss();
        });

    }

    private class ColorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return COLORS.length;
        }

        @Override
        public Object getItem(int position) {
            return COLORS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through the ViewHolder tag, then builds a fresh oval drawable sized
         * to DEFAULT_SIZE and filled with the cell's color.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_item_color, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            int color = COLORS[position];
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.setIntrinsicWidth(DEFAULT_SIZE);
            shapeDrawable.setIntrinsicHeight(DEFAULT_SIZE);
            shapeDrawable.getPaint().setColor(color);
            // setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.circleView.setBackground(shapeDrawable);
            } else {
                viewHolder.circleView.setBackgroundDrawable(shapeDrawable);
            }

            // This is an exact int comparison, so only a swatch whose full ARGB value equals
            // selectedColor gets the check icon. Clearing the icon in the else branch matters
            // because a recycled view may still carry it.
            if (color == selectedColor) {
                viewHolder.circleView.setImageResource(R.mipmap.core_icon_done);
            } else {
                viewHolder.circleView.setImageDrawable(null);
            }
            return convertView;
        }
    }

    private class ViewHolder {
        private ImageView circleView;

        public ViewHolder(View itemView) {
            circleView = (ImageView) itemView.findViewById(R.id.ivCircle);
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
