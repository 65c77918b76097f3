package cn.telvobex.feep.core.base.views.divider;

public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<T> {
}
