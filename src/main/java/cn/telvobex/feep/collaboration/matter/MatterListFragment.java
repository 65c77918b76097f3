/*
 * Pages a list of selectable matters from the network, 20 at a time, into a LoadMoreRecyclerView
 * with pull-to-refresh. Type 3 lists the knowledge items of a directory node and waits for
 * loadDirectory. Every other type requests page 1 of a MatterListRequest as soon as the views are
 * built. pageInfo holds the current page number, the hasMore flag and the cached list. Each
 * request is tied to the pageInfo it was made for, so answers for a node that is no longer shown
 * are dropped. Tick changes are reported to the host activity, which is cast to
 * MatterListActivity.
 */
package cn.telvobex.feep.collaboration.matter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.android.protocol.entity.AssociationKnowledgeListRequest;
import cn.telvobex.android.protocol.entity.AssociationListResponse;
import cn.telvobex.android.protocol.entity.MatterListRequest;
import cn.telvobex.feep.collaboration.matter.adapter.MatterSelectAdapter;
import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.collaboration.matter.model.MatterPageInfo;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.hyphenate.chatui.R;

import java.util.List;

public class MatterListFragment extends Fragment {
    /**
     * 3 selects the knowledge request per directory node. Any other value is passed to
     * MatterListRequest unchanged.
     */
    private int type;

    private DirectoryNode directoryNode;
    private MatterPageInfo pageInfo;

    private List<Matter> matters;

    private LoadMoreRecyclerView recyclerView;
    private MatterSelectAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True while a load-more request is pending. It blocks a second one and tells onFailure to
     * give the page back.
     */
    private boolean loadingMore;

    /**
     * Main-looper handler for the delayed indicator stops. All of its pending posts are cleared in
     * onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The type goes into a field and not into the bundle, so a fragment the system recreates has
     * to receive setType again.
     */
    public static MatterListFragment newInstance(int type) {
        Bundle args = new Bundle();
        MatterListFragment fragment = new MatterListFragment();
        fragment.setType(type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.renvetia.parksonline.R.layout.fragment_matter_list, container, false);
        initViews(contentView);
        return contentView;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * pageInfo belongs to the node. currentPage 0 means the node was never loaded, so page 1 is
     * requested. Otherwise the pages cached in dataList are shown without a request.
     */
    public void loadDirectory(DirectoryNode node, MatterPageInfo pageInfo) {
        // Uses adapter, so the view must have been created first.
        this.directoryNode = node;
        this.pageInfo = pageInfo;
        loadingMore = false;

        if (pageInfo.currentPage != 0) {
            adapter.setMatters(this.pageInfo.dataList);
        } else {
            showRefreshing();
            // The pre-increment turns 0 into 1 before the request, so currentPage always names the
            // page that was last asked for.
            requestPage(++pageInfo.currentPage);
        }
    }

    private void initViews(View contentView) {
        ImageView emptyView = (ImageView) contentView.findViewById(com.renvetia.parksonline.R.id.ivEmptyView);
        if (type == 3) {
            emptyView.setImageResource(com.renvetia.parksonline.R.drawable.empty_icon);
        }

        swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(cn.telvobex.feep.core.R.color.login_btn_defulit);

        recyclerView = (LoadMoreRecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setAdapter(adapter = new MatterSelectAdapter());
        // Marks the preselected matters as ticked. They count only if setMatters ran before
        // onCreateView.
        adapter.addAllToSelected(matters);
        adapter.setEmptyView(emptyView);
        adapter.setSelectListener(new MatterSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(Matter matter) {
                ((MatterListActivity) getActivity()).selectMatter(matter);
            }

            @Override
            public void onDeselect(Matter matter) {
                ((MatterListActivity) getActivity()).deselectMatter(matter);
            }
        });

        recyclerView.setOnLoadMoreListener(() -> {
            // When a request is already pending, or the last page has been reached, reaching the
            // end only drops the loading footer. For example, with totalPage 3 and currentPage 3,
            // hasMore is false.
            if (loadingMore || !hasMore()) {
                adapter.removeFooterView();
            } else {
                loadingMore = true;
                requestPage(++pageInfo.currentPage);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // pageInfo is still null for type 3 until a node is loaded, so the indicator is simply
            // stopped.
            if (pageInfo != null) {
                // Setting the page back to 1 makes handleResult replace the list instead of
                // appending to it.
                pageInfo.currentPage = 1;
                requestPage(1);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        // Type 3 (knowledge) waits for a directory node before loading
        if (type != 3) {
            showRefreshing();
            pageInfo = new MatterPageInfo();
            pageInfo.currentPage = 1;
            requestPage(1);
        }
    }

    public void showRefreshing() {
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
    }

    public boolean hasMore() {
        return pageInfo.hasMore;
    }

    public void deselectMatter(Matter matter) {
        adapter.deselect(matter);
    }

    public void selectMatter(Matter matter) {
        adapter.select(matter);
    }

    public void setMatters(List<Matter> matters) {
        this.matters = matters;
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    private void requestPage(int page) {
        // Responses for a node that is no longer shown are not applied to the current list.
        final MatterPageInfo requestInfo = pageInfo;
        ContentCallback callback = new ContentCallback() {
            @Override
            public void onCompleted(ResponseContent response) {
                if (isCurrent(requestInfo)) {
                    responseCallback.onCompleted(response);
                }
            }

            @Override
            public void onCompleted(Object response) {
                if (isCurrent(requestInfo)) {
                    responseCallback.onCompleted(response);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                if (isCurrent(requestInfo)) {
                    responseCallback.onFailure(error);
                }
            }
        };
        if (type == 3) {
            AssociationKnowledgeListRequest request = new AssociationKnowledgeListRequest(
                    directoryNode.id, directoryNode.attr, "",
                    String.valueOf(pageInfo.currentPage), "20");
            NetworkManager.getInstance().request(request, callback);
        } else {
            MatterListRequest request = new MatterListRequest("", page, 20, type);
            NetworkManager.getInstance().request(request, callback);
        }
    }

    /**
     * Whether an answer for info is for the node shown now. A stale one is dropped and its page
     * given back.
     */
    private boolean isCurrent(MatterPageInfo info) {
        // Identity and not equality: only the same object counts as the node shown now.
        if (info == pageInfo) {
            return true;
        }
        if (info != null) {
            // The dropped request had already raised its node's page. For example, a page-1
            // request on node A answered after leaving A takes A back to 0, so the next visit to A
            // asks for page 1 again.
            info.currentPage--;
        }
        // The indicator stop waits 1000 ms here, the same as on every other path.
        handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
        return false;
    }

    /**
     * Shared by both request kinds. Both onCompleted variants cast to AssociationListResponse, so
     * every request used here has to answer with that class.
     */
    public ContentCallback responseCallback = new ContentCallback() {
        @Override
        public void onCompleted(ResponseContent response) {
            handleResult((AssociationListResponse) response);
        }

        @Override
        public void onCompleted(Object response) {
            handleResult((AssociationListResponse) response);
        }

        public void handleResult(AssociationListResponse response) {
            loadingMore = false;
            handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);

            AssociationListResponse.Result result = response.getResult();
            if (result != null) {
                // For example, totalPage 3 with currentPage 2 gives hasMore true. At currentPage 3
                // it gives false.
                pageInfo.hasMore = result.getTotalPage() > pageInfo.currentPage;

                List<Matter> dataList = result.getAssociationList();
                if (MiscUtils.isCollectionNotEmpty(dataList)) {
                    for (int i = 0, size = dataList.size(); i < size; i++) {
                        // Each matter is stamped with this list's type, which MatterResultActivity
                        // later sorts by.
                        dataList.get(i).matterType = type;
                    }
                }
                // Page 1 replaces the list and is cached in pageInfo.dataList for the next visit
                // to this node. Later pages are appended to that same list, so it holds them too.
                if (pageInfo.currentPage == 1) {
                    adapter.setMatters(dataList);
                    pageInfo.dataList = dataList;
                } else {
                    adapter.addMatters(dataList);
                }

                // The loading footer stays only while more pages remain, which lets
                // LoadMoreRecyclerView trigger the next page.
                if (hasMore()) {
                    adapter.setFooterView(R.layout.core_refresh_bottom_loading);
                } else {
                    adapter.removeFooterView();
                }
            }
        }

        @Override
        public void onFailure(RequestError error) {
            // The page is given back after a failed load-more, or when nothing is cached yet. For
            // example, going from page 2 to 3 and failing returns to 2, so the next scroll asks
            // for 3 again. A failed refresh that has a cached list keeps page 1.
            if (loadingMore || pageInfo.dataList == null) {
                pageInfo.currentPage--;
            }
            recyclerView.onLoadMoreFailure(adapter);
            loadingMore = false;
            handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending indicator stops so that none touch the views after destroy.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
