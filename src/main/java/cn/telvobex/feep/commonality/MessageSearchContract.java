package cn.telvobex.feep.commonality;

import cn.telvobex.feep.core.base.component.PagedListComponent;

public interface MessageSearchContract {

    interface Presenter extends PagedListComponent.PresenterContract {
    }
}
