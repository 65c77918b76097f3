/*
 * Base activity for a paged, pull-to-refresh list. Subclasses supply the list request, response
 * class, parser, adapter and title, and this class drives loading and page bookkeeping. onCreate
 * builds the adapter and one reusable list request, registers itself as the view's refresh and
 * load-more listener, then calls loadData. When both init hooks are set, an init request goes
 * first, and its reply runs onInitResponse before the first list request. Replies and errors are
 * matched to initRequest or listRequest by reference, and pageIndex is shared by the refresh,
 * load-more, response and error paths.
 */
package cn.renvetia.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.model.protocol.base.BaseListRequest;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseRecyclerViewActivityBinding;

import java.util.List;

/**
 * RecyclerView 布局Activity
 */

public abstract class BaseRecyclerViewActivity extends BaseYqActivity implements SwipeRefreshRecyclerView.RecyclerLoadListener {

    /**
     * Set only by loadInitData, so it stays null when no init request is configured;
     * handleListResponse then treats an empty first page differently.
     */
    private RequestContent initRequest;
    /**
     * Built once in onCreate and reused for every page, so onResponse can match it by reference.
     * It must be a BaseListRequest, because loadListData casts it to set the page number.
     */
    private RequestContent listRequest;

    protected BaseRecyclerAdapter adapter;

    private SwipeRefreshRecyclerView recyclerView;

    /**
     * Stays true until the first list reply arrives, and while it is true handleListError does
     * nothing, so a failed first load leaves pageIndex and the view untouched.
     */
    private boolean firstLoad = true;
    protected boolean loadEnabled = false;
    /**
     * Page number sent with each list request, starting at 1; refresh resets it to 1, load more
     * raises it, and a failed later page rolls it back.
     */
    private int pageIndex = 1;
    private boolean pagingEnabled = true;

    private boolean emptyAllowed = false;//空数据是否显示

    public BaseRecyclerViewActivityBinding binding;
    private FEToolbar toolbar;


    //-------------------------- 初始化 ----------------------------//

    /**
     * 在onCreate()中执行代码前执行
     */
    protected void onPreCreate() {

    }

    /**
     * 页面创建的时候调用
     */
    protected void onViewReady() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_recycler_view_activity);
        binding.setActivity(this);
        recyclerView = binding.recyclerView;
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        listRequest = createListRequest();
        binding.recyclerView.setListener(this);

        onViewReady();
        loadData();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(getToolbarTitle());


    }

    //-------------------------- 数据加载 ----------------------------//

    /**
     * 添加初始化请求
     *
     * @return null则不进行初始化请求
     */
    protected RequestContent createInitRequest() {
        return null;
    }

    /**
     * 初始化请求返回数据的类型
     *
     * @return null则不进行初始化请求
     */
    protected Class<? extends ResponseContent> getInitResponseClass() {
        return null;
    }

    /**
     * 执行loadData()方法，判断是否存在初始化请求，然后调用loadInitData() 或loadListData()方法
     */
    public void loadData() {
        //判断是否是初始请求
        if (createInitRequest() == null || getInitResponseClass() == null) {
            // The init request runs only when both hooks return non-null; if either returns null,
            // the list request is sent directly.
            loadListData();
        } else {
            loadInitData();
        }
    }
    //-------------------------- 加载更多 ----------------------------//

    /**
     * 刷新
     */
    @Override
    public void onRefreshStarted() {
        // A refresh restarts from page 1 and also repeats the init request when one is configured,
        // so onInitResponse runs again.
        pageIndex = 1;
        loadData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Load more skips the init request and asks for the next page; handleListError steps
        // pageIndex back if that page fails.
        pageIndex++;
        loadListData();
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
        initRequest = createInitRequest();
        sendRequest(initRequest, getInitResponseClass());
    }

    /**
     * 执行listRequest请求
     */
    public void loadListData() {
        // The same listRequest object is sent for every page, with pageIndex written into it as a
        // string, for example "2".
        ((BaseListRequest) listRequest).setPage(pageIndex + "");
        sendRequest(listRequest, getListResponseClass());
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Matching is by reference, so a reply to any other request the subclass sends falls
        // through both branches untouched.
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
        if (firstLoad) {
            firstLoad = false;
        }
        List parseList = parseList(response);
        // Page 1 replaces the items and later pages append to them. An empty page 1 is skipped,
        // which keeps the old items, unless an init request exists or emptyAllowed is set. For
        // example, a refresh that returns 0 items keeps the previous list on screen.
        if (pageIndex == 1) {
            if (parseList.size() != 0 || initRequest != null || emptyAllowed) {
                adapter.replaceItems(parseList);
            }
        } else {
            adapter.appendItems(parseList);
        }
        recyclerView.onDataLoaded(true);
        // Fewer than 10 items is taken as the last page, so the footer is hidden. For example, 7
        // items on page 3 hide it, while 10 items leave it in place for another load more.
        if (parseList == null || parseList.size() == 0 || parseList.size() < 10 || !pagingEnabled) {//一页显示10个
            recyclerView.hideFooter();
        }
    }

    @Override
    protected void onRequestError(RequestContent request, String errorCode, String message) {
        super.onRequestError(request, errorCode, message);
        if (request == initRequest) {
            onInitError(errorCode, message);
        } else if (request == listRequest) {
            handleListError();
        }

    }

    private void onInitError(String errorCode, String message) {

    }

    private void handleListError() {
        // A failure before any list reply changes nothing here. After that, a failed page 2 or
        // later drops pageIndex back, for example from 3 to 2, so the next load more asks for the
        // same page again.
        if (!firstLoad) {
            if (pageIndex != 1) {
                pageIndex--;
            }
            recyclerView.onDataLoaded(false);
        }
    }

    //-------------------------- 抽象方法 ----------------------------//

    /**
     * 生成列表请求
     *
     * @return 生成列表请求
     */
    public abstract RequestContent createListRequest();

    /**
     * 解析列表返回信息
     *
     * @param response 接口返回数据
     * @return 返回数据解析的数据列表
     */
    public abstract List parseList(ResponseContent response);

    /**
     * 生成recyclerView展示的数据类型
     *
     * @return 返回ResponseContent
     */
    public abstract Class<? extends ResponseContent> getListResponseClass();

    public abstract BaseRecyclerAdapter createAdapter();

    public SwipeRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 设置列表数据是否允许为空
     */
    public void setEmptyAllowed(boolean emptyAllowed) {
        this.emptyAllowed = emptyAllowed;
    }

    public abstract String getToolbarTitle();
}
