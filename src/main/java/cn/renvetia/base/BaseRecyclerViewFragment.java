/*
 * Fragment counterpart of the activity list base: paged, pull-to-refresh loading with an optional
 * init request, plus a loading mask that covers the first load. onCreateView builds the adapter
 * and the single list request, makes this fragment the mask's reload listener, then calls
 * loadData. Refresh and load-more arrive through the public refreshListener field rather than
 * through this class itself. Replies and errors are matched to initRequest or listRequest by
 * reference, and pageIndex and firstLoad are shared across the load, response and error paths.
 */
package cn.renvetia.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.model.protocol.base.BaseListRequest;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseRecyclerViewFragmentBinding;

import java.util.List;

/**
 * RecyclerView实现下拉刷新
 */

public abstract class BaseRecyclerViewFragment extends BaseYqFragment implements LoadingMaskView.ReloadListener {

    private RequestContent initRequest;
    /**
     * One instance serves every page and is recognized by reference in onResponse; the cast in
     * loadListData requires it to be a BaseListRequest.
     */
    private RequestContent listRequest;

    protected BaseRecyclerAdapter adapter;

    private SwipeRefreshRecyclerView recyclerView;

    /**
     * While this is true, the mask is what the user sees, and a first-load error shows the mask's
     * error state without touching pageIndex.
     */
    private boolean firstLoad = true;
    private int pageIndex = 1;

    /**
     * Affects only an empty first page when there is no init request; set through
     * setEmptyViewEnabled.
     */
    private boolean emptyViewEnabled = true;
    private boolean loadMoreEnabled = true;


    private BaseRecyclerViewFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onPreCreate runs before the adapter and list request are created, so anything they
        // depend on can be prepared there.
        onPreCreate();
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_base_recycler_view_fragment, container, false);
        binding.setPresenter(this);
        recyclerView = binding.recyclerView;
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        listRequest = createListRequest();
        binding.loadingMaskView.setReloadListener(this);
        onViewReady();
        loadData();
        return binding.getRoot();
    }

    /**
     * 在onCreateView()中执行代码前执行
     */
    protected void onPreCreate() {

    }

    /**
     * 页面创建的时候调用
     */
    protected void onViewReady() {

    }


    //-------------------------- 加载更多 ----------------------------//

    /**
     * 刷新数据
     */

    public SwipeRefreshRecyclerView.RecyclerLoadListener refreshListener = new SwipeRefreshRecyclerView.RecyclerLoadListener() {
        @Override
        public void onRefreshStarted() {
            // Refresh restarts at page 1 and also resends the init request when both init hooks
            // are non-null.
            pageIndex = 1;
            loadData();
        }

        /**
         * 加载更多
         */
        @Override
        public void onLoadMore() {
            // Moves to the next page only; if that page fails, handleListError steps pageIndex
            // back.
            pageIndex++;
            loadListData();
        }
    };

    //-------------------------- 初始化 ----------------------------//


    /**
     * 添加初始化请求
     *
     * @return null则不进行初始化请求
     */
    protected RequestContent createInitRequest() {
        return null;
    }

    /**
     * 生成ResponseContent的类
     *
     * @return 为null则不执行初始请求，否则需实现onInitResponse()方法
     */
    protected Class<? extends ResponseContent> getInitResponseClass() {
        return null;
    }


    //-------------------------- 数据加载 ----------------------------//

    @Override
    public void onReload() {
        loadData();
    }

    /**
     * 执行loadData()方法，判断是否存在初始化请求，然后调用loadInitData() 或loadListData()方法
     */
    public void loadData() {
        //判断是否是初始请求
        if (createInitRequest() == null || getInitResponseClass() == null) {
            loadListData();
        } else {
            loadInitData();
        }
    }


    //-------------------------- 请求异步回调处理 ----------------------------//

    /**
     * 当初始化请求存在，则在初始化请求返回后进行调用，处理初始化请求的响应数据
     *
     * @param response 该响应对应初始化请求获取到的相应数据类型，即为getInitResponseClass()中获取的数据
     */
    protected void onInitResponse(ResponseContent response) {

    }

    /**
     * 生成初始化请求方法，执行initRequest请求
     */
    protected void loadInitData() {
        // Replies are recognized by this stored reference, so each load overwrites it with
        // whatever createInitRequest returns.
        initRequest = createInitRequest();
        sendRequest(initRequest, getInitResponseClass());
    }

    /**
     * 执行listRequest请求
     */
    public void loadListData() {
        ((BaseListRequest) listRequest).setPage(pageIndex + "");
        sendRequest(listRequest, getListResponseClass());
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        if (request == initRequest) {
            //收到初始化请求，执行onInitResponse(), 再执行listRequest请求
            handleInitResponse(response);
        } else if (request == listRequest) {
            handleListResponse(response);
        }
    }

    private void handleInitResponse(ResponseContent response) {
        onInitResponse(response);
        loadListData();
    }

    private void handleListResponse(ResponseContent response) {
        // The mask is hidden on the first reply whatever it holds; an empty page 1 may then show
        // the empty view again further down in this method.
        if (firstLoad) {
            firstLoad = false;
            binding.loadingMaskView.hide();
        }
        List parseList = parseList(response);
        // On page 1, an empty list with no init request shows the empty view (if enabled) and
        // leaves the adapter untouched. Any other page-1 result hides the mask and replaces the
        // items, so with an init request an empty page 1 clears the list.
        if (pageIndex == 1) {
            if (parseList.size() == 0 && initRequest == null) {
                if (emptyViewEnabled) {
                    binding.loadingMaskView.showEmpty();
                }
            } else {
                binding.loadingMaskView.hide();
                adapter.replaceItems(parseList);
            }
        } else {
            adapter.appendItems(parseList);
        }
        recyclerView.onDataLoaded(true);
        // A page with fewer than 10 items counts as the last one, so the footer is hidden; for
        // example, 10 items keep it and 9 hide it. setLoadMoreEnabled(false) hides it after every
        // reply.
        if (parseList == null || parseList.size() == 0 || parseList.size() < 10 || !loadMoreEnabled) {
            recyclerView.hideFooter();

        }

    }


    @Override
    protected void onRequestError(RequestContent request, String errorCode, String message) {
        if (request == initRequest) {
            onInitError(errorCode, message);
        } else if (request == listRequest) {
            handleListError();
        }
    }

    private void onInitError(String errorCode, String message) {

    }

    private void handleListError() {
        // Before any list reply, a failure shows the mask's default error, and its reload comes
        // back through onReload. Later failures roll page 2 or above back by one and report the
        // failure to the view.
        if (firstLoad) {
            binding.loadingMaskView.showDefaultError();
        } else {
            if (pageIndex != 1) {
                pageIndex--;
            }
            recyclerView.onDataLoaded(false);
        }
    }


    //-------------------------- 抽象方法 ----------------------------//

    public abstract RequestContent createListRequest();

    public abstract List parseList(ResponseContent response);

    public abstract Class<? extends ResponseContent> getListResponseClass();

    public abstract BaseRecyclerAdapter createAdapter();

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void refresh() {
        // Hides the mask and turns on the refresh spinner by hand, then runs the same page-1
        // reload that a pull-to-refresh triggers.
        binding.loadingMaskView.hide();
        recyclerView.setRefreshing(true);
        pageIndex = 1;
        loadData();
    }

    public SwipeRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }


    /**
     * @param emptyViewEnabled whether emptyview can show or hide,default is true
     */
    public void setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
    }

}
