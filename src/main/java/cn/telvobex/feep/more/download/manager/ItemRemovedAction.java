/*
 * Rx action that casts each emitted value to Integer and passes it to the view's onItemRemoved;
 * locateAttachment subscribes it to the found index.
 */
package cn.telvobex.feep.more.download.manager;

import rx.functions.Action1;

final class ItemRemovedAction implements Action1 {

    private final DownloadView view;

    private ItemRemovedAction(DownloadView view) {
        this.view = view;
    }

    static Action1 create(DownloadView view) {
        return new ItemRemovedAction(view);
    }

    @Override public void call(Object index) {
        view.onItemRemoved((Integer) index);
    }
}
