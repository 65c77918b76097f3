/*
 * Declares the meeting list presenter contract, which adds a keyword-taking refresh to the shared
 * paged-list presenter.
 */
package cn.telvobex.feep.meeting;

import cn.telvobex.feep.core.base.component.PagedListComponent;

public interface MeetingContract {
    interface ListPresenter extends PagedListComponent.PresenterContract {
        @Override
        void refreshListData(String keyword);
    }
}
