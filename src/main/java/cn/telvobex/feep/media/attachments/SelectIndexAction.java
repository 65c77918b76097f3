package cn.telvobex.feep.media.attachments;

import rx.functions.Action1;

/**
 * A raw Action1 that forwards an Integer index to view.refreshAttachment. Any other argument type
 * throws ClassCastException.
 */
final class SelectIndexAction implements Action1 {
    private final AttachmentView view;

    private SelectIndexAction(AttachmentView view) {
        this.view = view;
    }

    static Action1 create(AttachmentView view) {
        return new SelectIndexAction(view);
    }

    @Override
    public void call(Object index) {
        view.refreshAttachment((Integer) index);
    }
}
