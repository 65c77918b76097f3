/*
 * Shows one menu's list as pages of rows, with pull-to-refresh and load-more at the bottom. A pull
 * and every resume load page 1 and replace the adapter's rows, while load-more asks for the next
 * page and appends it. One ListRequest is built on first load and reused, with only its page
 * number changing. The fields loading, totalCount and currentPage are shared between the listeners
 * and the network callback, which updates them when a page arrives or fails. Tapping a row opens a
 * detail screen with that row's id and the menu's list type.
 */
package cn.telvobex.feep.commonality.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.android.protocol.model.ListDataItem;
import cn.telvobex.android.protocol.model.ListTable;
import cn.telvobex.feep.commonality.adapter.ApprovalAdapter;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkClient;
import cn.telvobex.feep.core.network.NetworkException;
import cn.telvobex.feep.core.network.callback.ResponseCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class MenuListFragment extends Fragment {

    /**
     * Rejects a missing menu or list type up front, because loading and item clicks both read that
     * type.
     */
    public static MenuListFragment newInstance(MenuInfo menuInfo) {
        if (menuInfo == null || menuInfo.getListType() == null) {
            throw new NullPointerException("The MenuInfo can not be null.");
        }
        MenuListFragment fragment = new MenuListFragment();
        fragment.setMenuInfo(menuInfo);
        Bundle args = new Bundle();
        args.putSerializable("list_type", menuInfo.getListType());
        fragment.setArguments(args);
        return fragment;
    }

    private SwipeRefreshLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;

    private ApprovalAdapter adapter;

    /**
     * True only while a load-more request is pending. Refresh loads never set it, but every
     * response or failure clears it.
     */
    private boolean loading;
    private int totalCount;
    /**
     * One-based number of the page last requested. A failed load-more steps it back.
     */
    private int currentPage;

    private MenuInfo menuInfo;
    private ListRequest request;

    public MenuListFragment() {
    }

    public void setMenuInfo(MenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }

    /**
     * A fragment the system recreates has only its arguments, so its menu is rebuilt from the list
     * type kept there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (menuInfo == null) {
            menuInfo = new MenuInfo();
            menuInfo.setListType((FEEnum.ListRequestType) getArguments().getSerializable("list_type"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_approval_collaboration, container, false);
        recyclerView = (LoadMoreRecyclerView) rootView.findViewById(com.hyphenate.chatui.R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.hyphenate.chatui.R.id.swipeRefreshLayout);
        initViews();
        initListeners();
        return rootView;
    }

    private void initViews() {
        refreshLayout.setColorSchemeResources(com.hyphenate.chatui.R.color.defaultColorAccent);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created here, so initListeners must run after initViews or registering
        // the item click listener would hit a null adapter.
        recyclerView.setAdapter(adapter = new ApprovalAdapter());
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            loadData(currentPage, true);
        });

        // The loading flag keeps a second page request from starting while one is still in flight;
        // once the adapter reaches totalCount, the footer is dropped instead.
        recyclerView.setOnLoadMoreListener(() -> {
            if (!loading && adapter.isSizeBelow(totalCount)) {
                loading = true;
                // Pre-increment moves to the next page before the response, e.g. currentPage 2
                // requests page 3 and becomes 3 at once. onFailure undoes this.
                loadData(++currentPage, false);
            } else if (!adapter.isSizeBelow(totalCount)) {
                adapter.removeFooterView();
            }
        });

        // Each tap opens the detail screen with detail type 4, the row's id and this menu's list
        // type.
        adapter.setOnItemClickListener(item -> {
            ParticularInfo info = new ParticularInfo.Builder(getActivity())
                    .setType(4)
                    .setTargetClass(ParticularActivity.class)
                    .setId(item.getId())
                    .setListType(menuInfo.getListType())
                    .build();
            info.start();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted to the view's queue so the spinner is shown after layout, not while the view is
        // still being attached.
        refreshLayout.post(() -> refreshLayout.setRefreshing(true));
        // Returning to the fragment, for example from the detail screen, always reloads from the
        // first page.
        currentPage = 1;
        loadData(currentPage, true);
    }

    private void loadData(int page, boolean isRefresh) {
        // The request is built on the first call with an empty search key, 20 rows per page and
        // the menu's list type. Later calls only change its page.
        if (request == null) {
            request = new ListRequest();
            request.setSearchKey("");
            request.setPerPageNums("20");
            request.setRequestType(menuInfo.getListType());
        }
        request.setPage(page + "");

        NetworkClient.getInstance().sendRequest(request, new ResponseCallback(getActivity()) {

            // Both completion overloads pass the content to the same handler, which treats it as a
            // ListResponse.
            @Override
            public void onCompleted(Object content) {
                handleResponse((ListResponse) content);
            }

            @Override
            public void onCompleted(ResponseContent content) {
                handleResponse((ListResponse) content);
            }

            public void handleResponse(ListResponse response) {
                if (isRefresh) stopRefresh();
                // Cleared for both refresh and load-more, so the next scroll to the bottom can
                // start another page.
                loading = false;
                // totalCount comes from getTotalNums and is compared with the adapter's size to
                // decide whether more can be loaded.
                totalCount = MiscUtils.parseIntSafe(response.getTotalNums());
                // Null when the response has no table or no rows. It is passed to the adapter as
                // it is.
                List<FEListItem> items = parseTable(response.getTable());

                if (isRefresh) {
                    adapter.setItems(items);
                } else {
                    adapter.addItems(items);
                }

                // The loading footer is shown only while the adapter holds fewer than totalCount,
                // which keeps load-more firing.
                if (adapter.isSizeBelow(totalCount)) {
                    adapter.setFooterView(com.hyphenate.chatui.R.layout.core_refresh_bottom_loading);
                }
            }

            @Override
            public void onFailure(NetworkException ex) {
                // A failed load-more steps back, e.g. page 3 failing leaves currentPage at 2, so
                // the next load-more requests page 3 again. A refresh is already at page 1 and
                // stays there.
                if (currentPage > 1) currentPage -= 1;
                if (isRefresh) stopRefresh();
                loading = false;
            }
        });
    }

    private void stopRefresh() {
        // The spinner is hidden 1000 ms after the response rather than at once.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Turns each table row into one item by matching cell names id, title, sendTime and sendUser.
     * Other cells are ignored, and for a repeated name the last cell wins. Returns null, not an
     * empty list, when the table is missing or has no rows.
     */
    private List<FEListItem> parseTable(ListTable table) {
        List<FEListItem> listItems = null;
        if (table != null) {
            List<List<ListDataItem>> tableRows = table.getTableRows();
            if (!MiscUtils.isCollectionEmpty(tableRows)) {
                listItems = new ArrayList<>();
                for (List<ListDataItem> dataItems : tableRows) {
                    FEListItem item = new FEListItem();
                    for (ListDataItem dataItem : dataItems) {
                        if ("id".equals(dataItem.getName())) {
                            item.setId(dataItem.getValue());
                            // Once a cell's name has matched, the remaining name checks are
                            // skipped for that cell.
                            continue;
                        }

                        if ("title".equals(dataItem.getName())) {
                            item.setTitle(dataItem.getValue());
                            continue;
                        }

                        if ("sendTime".equals(dataItem.getName())) {
                            item.setSendTime(dataItem.getValue());
                            continue;
                        }

                        if ("sendUser".equals(dataItem.getName())) {
                            item.setSendUser(dataItem.getValue());
                        }
                    }
                    listItems.add(item);
                }
            }
        }
        return listItems;
    }

    public int getListTypeValue() {
        // Needs menuInfo, which is set by newInstance or rebuilt in onCreate. Calling this on a
        // fragment that had neither fails with a NullPointerException.
        return menuInfo.getListType().getValue();
    }
}
