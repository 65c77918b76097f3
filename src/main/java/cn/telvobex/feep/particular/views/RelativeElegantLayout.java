/*
 * A vertical LinearLayout that builds all its rows at once from a ParticularAdapter, with no
 * recycling. populate clears the children and adds one view per item. Each row sends clicks to the
 * listener with its position and item, and each row except the last gets a bottom divider strip.
 */
package cn.telvobex.feep.particular.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feep.core.R;

public class RelativeElegantLayout extends LinearLayout {

  private ShapeDrawable divider;
  private boolean showDivider = true;
  private int dividerInset;
  private OnItemClickListener itemClickListener;
  private ParticularAdapter adapter;

  public RelativeElegantLayout(Context context) {
    this(context, null);
  }

  public RelativeElegantLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RelativeElegantLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The divider strip's height comes from a dimension resource and becomes the bottom inset of
    // each row's background.
    dividerInset = context.getResources().getDimensionPixelSize(R.dimen.mdp_0_2);
    setOrientation(LinearLayout.VERTICAL);
  }

  /**
   * 设置树状视图被点击时会触发的回调函数
   */
  public void setOnItemClickListener(OnItemClickListener l) {
    itemClickListener = l;
  }

  public void setAdapter(ParticularAdapter adapter) {
    this.adapter = adapter;
    if (this.adapter != null) {
      adapter.attachTo(this);
      populate();
    }
  }

  /**
   * Needs a non-null adapter. Calling it again rebuilds every row from the adapter's current data.
   */
  public void populate() {
    final int count = adapter.getCount();
    removeAllViews();
    if (count == 0) {
      return;
    }

    for (int i = 0; i < count; i++) {
      final View view = adapter.getView(i);
      final int position = i;
      // The listener is read at click time, so a listener set after populate still receives
      // clicks.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.onItemClick(position, v, adapter.getItem(position));
          }
        }
      });

      // With three items, rows 0 and 1 get the divider and row 2 does not, so no line sits under
      // the last row.
      if (count > 1 && i < count - 1 && showDivider) {
        applyDividerTo(view);
      }

      addView(view);
    }
  }

  public Drawable getDivider() {
    if (divider == null) {
      final ShapeDrawable d = new ShapeDrawable(new RectShape());
      d.getPaint().setColor(Color.parseColor("#CCCCCC"));
      divider = d;
    }
    return divider;
  }

  /**
   * Puts the divider beneath the row's background, which is white if the row has none, and raises
   * that background by dividerInset at the bottom. Only that strip of the divider stays visible.
   */
  private void applyDividerTo(final View view) {
    Drawable bg = view.getBackground();
    if (bg == null) {
      bg = new ColorDrawable(Color.WHITE);
    }
    LayerDrawable layers = new LayerDrawable(new Drawable[]{getDivider(), bg});
    layers.setLayerInset(0, 0, 0, 0, 0);
    layers.setLayerInset(1, 0, 0, 0, dividerInset);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      view.setBackground(layers);
    } else {
      view.setBackgroundDrawable(layers);
    }
  }

  /**
   * 一个树状视图被点击时的回调函数, 详见 {@link RelativeElegantLayout#setOnItemClickListener(OnItemClickListener)}
   */
  public interface OnItemClickListener {
    void onItemClick(int position, View view, Object item);
  }

}
