package cn.telvobex.feep.core.base.component;

import java.util.List;

public class PagedListComponent {

    public interface View<T> {
        void showRefreshLoading(boolean refreshing);

        void refreshListData(List<T> list);

        void loadMoreListData(List<T> list);

        void loadMoreListFail();

        void setCanPullUp(boolean canPullUp);

        void setEmptyView();
    }

    public interface ViewContract<T> extends View<T> {
    }

    public interface IView<T> extends View<T> {
    }

    public interface ListView<T> extends View<T> {
    }

    public interface PageView<T> extends View<T> {
    }

    public interface PresenterContract {
        void onStart();

        void refreshListData();

        void refreshListData(String keyword);

        void loadMoreData();

        boolean hasMoreData();
    }

    public interface Presenter extends PresenterContract {
    }

    public interface LoadCallback<T> {
        void onLoadSuccess(List<T> list, int total);

        void onLoadFailed();
    }

    public interface DataCallback<T> {
        void onSuccess(List<T> list, int total);

        void onFailure();
    }

    public interface ListCallback<T> {
        void onLoaded(List<T> list, int total);

        void onFailed();
    }
}
