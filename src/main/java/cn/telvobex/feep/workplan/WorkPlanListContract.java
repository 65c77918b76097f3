/*
 * Declares the work-plan presenter, adding a per-user load that can force a network refresh.
 */
package cn.telvobex.feep.workplan;

import cn.telvobex.feep.core.base.component.PagedListComponent;

interface WorkPlanListContract {

    interface Presenter extends PagedListComponent.PresenterContract {
        void loadData(String userId, boolean refresh);
    }
}
