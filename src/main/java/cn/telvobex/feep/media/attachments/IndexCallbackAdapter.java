package cn.telvobex.feep.media.attachments;

import rx.functions.Action1;

/**
 * Rx callback that passes an emitted list index to the view's refreshItem; the emitted value must
 * be an Integer.
 */
final class IndexCallbackAdapter implements Action1 {

    private final AttachmentView2 view;

    private IndexCallbackAdapter(AttachmentView2 view) {
        this.view = view;
    }

    static Action1 of(AttachmentView2 view) {
        return new IndexCallbackAdapter(view);
    }

    @Override
    public void call(Object o) {
        view.refreshItem((int) o);
    }

}
