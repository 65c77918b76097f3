/*
 * Supplies row views to a RelativeElegantLayout, which attaches itself through attachTo and then
 * asks for getCount and getView per position. Subclasses fill each view in bindView and may build
 * their own view in createView.
 */
package cn.telvobex.feep.particular.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class ParticularAdapter<T> {
  protected final Context context;
  protected final int layoutRes;
  protected List<T> items;
  protected RelativeElegantLayout parentLayout;

  public ParticularAdapter(Context context, int layoutRes, List<T> items) {
    this.context = context;
    this.layoutRes = layoutRes;
    this.items = items;
  }

  protected void attachTo(RelativeElegantLayout treeView) {
    this.parentLayout = treeView;
  }

  /**
   * A null list counts as empty, so the layout adds no rows.
   */
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  public T getItem(int i) {
    return items == null ? null : items.get(i);
  }

  public View getView(final int position) {
    // A null from createView falls back to inflating layoutRes with no parent, so each position
    // gets a newly built view.
    View view = createView(position);
    if (view == null) {
      view = LayoutInflater.from(context).inflate(layoutRes, null);
    }
    bindView(view, position, items.get(position));
    return view;
  }

  public abstract void bindView(View view, int position, T item);

  public TextView findTextView(View root, int id) {
    return (TextView) root.findViewById(id);
  }

  public View createView(int position) { // to create customized view
    return null;
  }

}
