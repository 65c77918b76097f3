/*
 * Shows a paged list inside a swipe-to-refresh container, with an empty-list view and an error
 * image layered over it. A swipe down reloads page 1 and a pull up on the list asks for the next
 * page; both paths go through loadPage, which passes the request to ListDataLoader. The loader
 * answers through dataCallback, which merges the rows into listInfo and then calls finishLoading
 * to rebind the adapter, turn pull-up back on and switch the empty view. pageIndex is shared by
 * all of these paths. Callers should set the request type and adapter before the first load,
 * because both are read when data arrives.
 */
package cn.telvobex.feep.commonality.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.library.view.pulltorefreshlistview.FEPullToRefreshListView;
import cn.telvobex.feep.commonality.adapter.ListInfoAdapter;
import cn.telvobex.feep.commonality.bean.FEListInfo;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.support.ListDataLoader;
import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.DensityUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListPageView extends RelativeLayout {

	private final ListDataLoader dataLoader;
	// 列表数据载体
	private FEListInfo listInfo = new FEListInfo();
	// 当前选中的页数
	private int pageIndex = 1;
	// 请求数据的时候需要的时间:格式(yyyy-MM)
	private String locationTime;
	// 请求列表数据时需要的传递参数
	private String requestParam;
	// 转圈的视图
	private SwipeRefreshLayout refreshLayout;
	// 列表的视图
	private FEPullToRefreshListView listView;
	// 列表为空时显示的视图
	private View emptyView;
	// 定位出错显示集合空置页面
	private ImageView emptyImage;

	/** 列表的对应页面的适配器. */
	private ListInfoAdapter adapter;
	/** 当前请求的类型. */
	private FEEnum.ListRequestType requestType;
	/**
	 * List滑动监听(主要是下拉刷新触发的时机).
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		// Left empty; only the scroll position in onScroll decides whether the swipe gesture is
		// allowed.
		@Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Swipe-to-refresh is enabled only while the first row is at the top of the list, so a
			// downward drag in the middle of the list scrolls it and does not trigger a reload.
			// The last two branches both disable it.
			if (firstVisibleItem == 0) {
				refreshLayout.setEnabled(true);
			} else if((firstVisibleItem + visibleItemCount) == totalItemCount) {
				refreshLayout.setEnabled(false);
			} else {
				refreshLayout.setEnabled(false);
			}
		}
	};
	// 上拉加载更多
	private final PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// The page number is raised before the request is sent; onLoadFailed lowers it again
			// if the request fails.
			pageIndex++;
			// If no month has been set, it defaults to the current year and month in yyyy-MM form,
			// the same fallback reloadFirstPage uses.
			if (locationTime == null || "".equals(locationTime)) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
				Date date1 = new Date(System.currentTimeMillis());
				locationTime = sdf.format(date1);
			}
			loadPage(locationTime, pageIndex, requestParam);
		}
	};
	
	private Handler handler;
	
	public void setHandler(Handler mhandler) {
		this.handler = mhandler;
	}
	
	private final ListDataLoader.LoadCallback dataCallback = new ListDataLoader.LoadCallback() {
		@Override
		public void onLoadSuccess(List<FEListItem> dataLists, int totalNums, FEEnum.ListRequestType type, boolean requestSuccess) {
			refreshLayout.setRefreshing(false);
			listInfo.setRequestType(type);
			// 设置总条目数
			listInfo.setTotalNums(totalNums);
			// 如果是定位数据专门加的一部分数据处理逻辑
			if (FEEnum.ListRequestType.ListRequestTypeLocationHistory == type) {
				// For this request type only, any registered handler receives the total count in
				// arg1.
				Message msg = new Message();
				msg.arg1 = totalNums;
				if (handler != null) {
					handler.sendMessage(msg);
				}
				listView.setClickable(false);
				int size = dataLists.size();
				if (size != 0) {
					// 在列表中插入日期头
					dataLists = addDateHeaders(dataLists, listInfo.getListItems());

					listView.resetLoadingView();
				}
			}
			// 移除已经加载的
			if (pageIndex == 1) listInfo.clearListDatas();
			// 新增加载的数据
			listInfo.addAllListItem(dataLists);

			finishLoading();// 结束刷新和Loading界面
		}

		@Override
		public void onLoadFailed(Throwable e, String errorMsg, boolean isNetworkError) {
			// Undoes the increment from onPullUpToRefresh, and never lets the page number drop
			// below 1.
			if (pageIndex > 1) {
				pageIndex--;
			}
			finishLoading();
		}
	};

	public ListPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be assigned before initViews, which uses it for the error image.
		// bindListeners needs both the views and dataLoader, so it runs last.
		this.context = context;
		initViews();
		dataLoader = new ListDataLoader(context);
		bindListeners();
	}
	
	public void setLocationtime(String time){  //设置请求的时间参数
		this.locationTime = time;
	}

	public ListPageView(Context context) {
		this(context, null);
	}

	private void initViews() {
		refreshLayout = new SwipeRefreshLayout(getContext());
		RelativeLayout.LayoutParams lpRefresh = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		// 1.定义PullToRefreshListView
		listView = new FEPullToRefreshListView(getContext());
		listView.resetLoadingView();
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// 2.定义空列表显示的视图
		emptyView = LayoutInflater.from(getContext()).inflate(R.layout.core_view_empty_list, null);
		emptyView.setVisibility(View.GONE);

		// 3.定位出错的特殊集合空置处理
		RelativeLayout.LayoutParams lpEmptyImage = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpEmptyImage.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lpEmptyImage.topMargin = DensityUtils.dip2px(105.0F);
		emptyImage = new ImageView(context);
		emptyImage.setImageResource(R.drawable.core_error_prompt);
		emptyImage.setVisibility(View.GONE);

		// 4.视图添加针对其父类
		refreshLayout.addView(listView, lpRefresh);
		this.addView(refreshLayout, lpRefresh);
		this.addView(emptyView, lpRefresh);
		this.addView(emptyImage, lpEmptyImage);
	}

	private void bindListeners() {
		listView.setOnRefreshListener(refreshListener);
		listView.setOnScrollListener(scrollListener);
		dataLoader.setLoadCallback(dataCallback);
		refreshLayout.setColorSchemeResources(R.color.login_btn_defulit);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
            public void onRefresh() {
				reloadFirstPage();
			}
		});
	}

	/**
	 * 加载指定页的列表数据（加载第1页时会将列表恢复为没有加载过）.
	 */
	public void loadPage(String loctime, int pIndex, String username) {
		// The third argument is kept so that later pull-up and swipe requests reuse it. For pages
		// above 1 the caller has already set pageIndex.
		this.requestParam = username;
		if (pIndex == 1) {// 第一页加载前将列表恢复为没有加载过
			this.pageIndex = pIndex;
			// Pull-up is switched off while the first page loads; finishLoading switches it back
			// on.
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		dataLoader.requestList(requestType, loctime, pIndex, username);
	}

	/** 重新加载第一页(监听下拉触发). */
	private void reloadFirstPage() {
		pageIndex = 1;
		if (locationTime == null || "".equals(locationTime)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			Date date1 = new Date(System.currentTimeMillis());
			locationTime = sdf.format(date1);
		}
		loadPage(locationTime, pageIndex, requestParam);
	}

	// 上下文环境
	private final Context context;

	/**
	 * 在集合中添加日期头
	 * 
	 * @param subList
	 *            最新请求的页面的数据
	 * @param listItems
	 *            字段列表已经加载完的数据
	 * @return 添加了日期头的新集合，subList为空时返回null
	 */
	private List<FEListItem> addDateHeaders(List<FEListItem> subList, List<FEListItem> listItems) {
		// Example on page 2, where the last loaded row has date D1 and the new rows are D1, D2,
		// D2, with no one-day rows. Row 0 matches D1, so it gets no header. Row 1 differs, so a D2
		// header is inserted before it. Row 2 matches row 1, so it gets none. The result is [D2
		// header, D1, D2, D2], in the order the loop adds them: header, row 1, row 2 after row 0.
		List<FEListItem> destList = null;
		if (subList!= null && subList.size() > 0) {
			destList = new ArrayList<FEListItem>();
			FEListItem last = null;
			if (listItems != null && listItems.size() > 0 && pageIndex != 1) {
				last = listItems.get(listItems.size() - 1);
			}
			for (int i = 0; i < subList.size(); i++) {
				FEListItem thisItem = subList.get(i);
				if (needsDateHeader(i, last, thisItem, subList)) {
					addDateHeader(thisItem, destList);
				}
				destList.add(thisItem);
			}

		}
		return destList;
	}

	/**
	 * 是否需要添加创建日期头 判断条件说明如下
	 * <P>
	 * 1、没有上一页的末条数据&&本条是第一条数据
	 * <P>
	 * 2、本条日期与前一条（本条是第一条时为上一页的末条）不同&&本条不是一天之内的数据
	 */
	private boolean needsDateHeader(int i, FEListItem last, FEListItem thisItem, List<FEListItem> subList) {
		// With no earlier row, the first row always gets a header. Any other row gets one only
		// when its date differs from the row before it (the last loaded row when i is 0) and it is
		// not itself a one-day row. Every other case falls through to false.
		if (last == null){
			if(i == 0){
				return true;
			} else if(!TextUtils.equals(subList.get(i-1).getDate(), thisItem.getDate()) && !thisItem.isOneDay()){
				return true;
			} else if((TextUtils.equals(subList.get(i-1).getDate(), thisItem.getDate()) || thisItem.isOneDay())){
				return false;
			}
		} else if(i == 0){
			if((!TextUtils.equals(last.getDate(), thisItem.getDate()) && !thisItem.isOneDay())){
				return true;
			} else if((TextUtils.equals(last.getDate(), thisItem.getDate())  || thisItem.isOneDay())){
				return false;
			}
		} else if(!TextUtils.equals(subList.get(i-1).getDate(), thisItem.getDate()) && !thisItem.isOneDay()){
			return true;
		} else if(TextUtils.equals(subList.get(i-1).getDate(), thisItem.getDate())  || thisItem.isOneDay()){
			return false;
		}
		return false;
	}

	/**
	 * 再列表中添加创建日期头部.
	 */
	private void addDateHeader(FEListItem thisItem, List<FEListItem> destList) {
		// 添加一个日期头
		FEListItem itemHeader = new FEListItem();
		// The header is marked as a one-day row, so needsDateHeader never puts a second header in
		// front of it. It copies the date, weekday and image of the row it introduces.
		itemHeader.setOneDay();
		itemHeader.setDate(thisItem.getDate());
		itemHeader.setWhatDay(thisItem.getWhatDay());
		itemHeader.setImageHerf(thisItem.getImageHerf());
		destList.add(itemHeader);
	}

	/** 结束列表刷新状态，关闭Loading. */
	private void finishLoading() {
		if (LoadingDialog.isShowing()) LoadingDialog.dismiss();
		if (adapter != null) {
			// The adapter receives the whole accumulated listInfo, not just the latest page.
			// Without an adapter, the list is not refreshed here.
			adapter.bindInfo(listInfo);// 更新到所有加载完的数据
		}
		listView.onRefreshComplete();
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 允许上拉加载更多
		updateEmptyState();
	}

	private void updateEmptyState() {
		// When no rows are stored, the list is hidden and emptyView is shown in its place.
		if (listInfo.getListItems() == null || listInfo.getListItems().size() == 0) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyImage.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * The same adapter is rebound after every load in finishLoading.
	 */
	public void setAdapter(ListInfoAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	public ListInfoAdapter getAdapter() {
		return adapter;
	}

	public void setRequstType(FEEnum.ListRequestType type) {
		requestType = type;
	}

	public FEEnum.ListRequestType getRequestType() {
		return requestType;
	}

	public void setOnItemClickListener(FEPullToRefreshListView.OnListItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public PullToRefreshListView getListView() {
		return listView;
	}

}
