/*
 * Holds the presenter and view interfaces for the paged form-type list; the view adds finish() to
 * the shared paged-list view contract.
 */
package cn.telvobex.feep.form;

import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.core.base.component.PagedListComponent;

class FormTypeContract {

    public interface FormTypeLoadListener extends PagedListComponent.Presenter {
    }

    /**
     * 表单类型加载页面监听
     */
    public interface FormTypePageCallback extends PagedListComponent.PageView<FormTypeItem> {
        /**
         * 结束当前界面
         */
        void finish();
    }

}
