/*
 * Holds the icon, root layout and AppModule item that the AppModule cell bindings share. Callers
 * can set an item through this one type, and each subclass supplies the mapped views and does its
 * own binding.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.renvetia.model.entity.vo.AppModule;

public abstract class AppModuleItemBaseBinding extends android.databinding.ViewDataBinding {
  
  /**
   * Written by each subclass's setItem and read back in its executeBindings.
   */
  protected AppModule mItem;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final RelativeLayout rootLayout;
  
  protected AppModuleItemBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View view, int localFieldCount
    , ImageView iconView
    , RelativeLayout rootLayout
    ) {
    super(bindingComponent, view, localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }
  /**
   * Implementations store the item and schedule a rebind. A null item is allowed.
   */
  public abstract void setItem(@Nullable AppModule item);

}
