/*
 * Adapts the swipe-to-refresh gesture to the presenter: each onRefresh goes straight to
 * presenter.refresh(), with the presenter fixed when create builds the bridge.
 */
package cn.telvobex.feep.news;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshBridge implements SwipeRefreshLayout.OnRefreshListener {

    private final NewsBulletinPresenter presenter;

    private RefreshBridge(NewsBulletinPresenter presenter) {
        this.presenter = presenter;
    }

    static SwipeRefreshLayout.OnRefreshListener create(NewsBulletinPresenter presenter) {
        return new RefreshBridge(presenter);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }
}
