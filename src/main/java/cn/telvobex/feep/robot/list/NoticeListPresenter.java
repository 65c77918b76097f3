/*
 * Implements RobotView by running a text search through ListDataLoader and turning the results
 * into RobotListItem rows for a ResultCallback. setContext must be called first, because it
 * creates the loader and attaches the load listener. loadList only stores the request type;
 * showText stores the text and starts the search only once a type is set. The listener reports
 * index 1 when the text is empty or loading fails, index 0 when no usable items remain, and
 * otherwise passes the converted list.
 */
package cn.telvobex.feep.robot.list;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.support.ListDataLoader;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.robot.RobotView;

import java.util.ArrayList;
import java.util.List;

public class NoticeListPresenter implements RobotView {

	private ResultCallback callback;

	private ContactInfo2 user;

	/**
	 * Last text given to showText; the load listener reads it to decide whether a successful load
	 * is shown.
	 */
	private String keyword;

	private FEEnum.ListRequestType requestType;
	private ListDataLoader loader;

	@Override
	public void setContext(Context context) {
		loader = new ListDataLoader(context);
		loader.setLoadCallback(loadListener);
	}

	@Override
	public void setResultCallback(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void loadList(FEEnum.ListRequestType requestType) {
		this.requestType = requestType;
	}

	@Override
	public void setUser(ContactInfo2 user) {
		this.user = user;
	}

	@Override
	public void showText(String text) {
		this.keyword = text;
		if (requestType != null) {
			// Each new text asks for page 1, so a search always restarts from the first page.
			loader.requestList(requestType, null, 1, text);
		}
	}

	@Override
	public void showError(String id) {

	}

	private ListDataLoader.LoadCallback loadListener = new ListDataLoader.LoadCallback() {
		@Override
		public void onLoadSuccess(List<FEListItem> items, int currentPage, FEEnum.ListRequestType requestType, boolean hasMoreData) {
			// An empty or null keyword shows nothing and reports index 1 even when items came
			// back.
			if (!TextUtils.isEmpty(keyword)) {
				showItems(items);
			} else {
				callback.onResultIndex(1);
			}

		}

		@Override
		public void onLoadFailed(Throwable throwable, String errMsg, boolean isLoadMore) {
			if (null != callback){
				callback.onResultIndex(1);
			}
		}
	};

	private void showItems(List<FEListItem> items) {
		if (MiscUtils.isCollectionEmpty(items)) {
			if (callback != null) {
				callback.onResultIndex(0);
			}
		} else {
			List<RobotListItem> messages = new ArrayList<>();
			RobotListItem message;
			for (FEListItem feItem : items) {
				if (feItem == null) {
					continue;
				}
				message = new RobotListItem();
				message.sendUser = feItem.getSendUser();
				message.sendTime = feItem.getSendTime();
				message.sendUserImg = feItem.getSendUserImg();
				message.isNews = feItem.isNews();
				message.title = feItem.getTitle();
				message.businessId = feItem.getId();
				// businessId and messageId both take the same item id.
				message.messageId = feItem.getId();
				message.requestType = requestType;
				// The module type is derived from the stored request type, so every row in one
				// load shares it.
				message.moduleType = FEEnum.toModuleItemType(requestType.getValue());
				if (user != null) {
					message.sendUserId = user.userId;
					// The user's image and name replace the item's own only when either is empty,
					// so both change together.
					if (TextUtils.isEmpty(feItem.getSendUserImg()) || TextUtils.isEmpty(feItem.getSendUser())) {
						message.sendUserImg = user.imageHref;
						message.sendUser = user.name;
					}
				}
				messages.add(message);
			}

			// Every item may have been null, so the converted list can still be empty; that
			// reports 0 just like an empty input.
			if (messages.size() == 0) {
				if (callback != null) {
					callback.onResultIndex(0);
				}
			} else {
				if (callback != null) {
					callback.onResultList(messages);
				}
			}
		}
	}
}
