/*
 * Implements RobotView by fetching the first page of work plans for a given id and converting them
 * into RobotListItem rows for the ResultCallback. setResultCallback, setUser and showError do
 * work; setContext, loadList and showText are empty. The request is started by showError, whose
 * argument is sent as the request id. A response whose error code isn't "0" reports index 1, an
 * empty or all-null result reports index 0, and otherwise the converted list is passed on.
 */
package cn.telvobex.feep.robot.list;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.robot.RobotView;
import cn.telvobex.feep.workplan.bean.WorkPlanListItemBean;
import cn.telvobex.feep.workplan.util.WorkPlanListConverter;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanListPresenter implements RobotView {
	private ResultCallback callback;

	private ContactInfo2 user;

	@Override
	public void setContext(Context context) {

	}

	@Override
	public void setResultCallback(ResultCallback callback) {
		this.callback = callback;
	}


	@Override
	public void loadList(FEEnum.ListRequestType requestType) {

	}

	@Override
	public void setUser(ContactInfo2 user) {
		this.user = user;
	}

	@Override
	public void showText(String id) {

	}

	@Override
	public void showError(String id) {
		// Fixed to page 1 with 10 rows per page; later pages are never requested here.
		ListRequest request = new ListRequest();
		request.setRequestType(FEEnum.ListRequestType.ListRequestTypeOthersWorkPlan);
		request.setPage(String.valueOf(1));
		request.setPerPageNums(String.valueOf(10));
		request.setId(id);
		// Both onCompleted overloads cast their argument to ListResponse and share handleResponse.
		NetworkManager.getInstance().request(request, new ContentCallback() {
			@Override
			public void onCompleted(ResponseContent responseContent) {
				handleResponse((ListResponse) responseContent);

			}

			@Override
			public void onCompleted(Object o) {
				handleResponse((ListResponse) o);
			}

			public void handleResponse(ListResponse response){
				// Only the exact code "0" counts as success; any other value, including null,
				// reports index 1.
				if (TextUtils.equals(response.getErrorCode(), "0")) {
					ArrayList<WorkPlanListItemBean> items = WorkPlanListConverter.convert(response);
					showItems(items);
				} else {
					if (callback != null) {
						callback.onResultIndex(1);
					}
				}
			}

		});
	}

	private void showItems(List<WorkPlanListItemBean> items) {
		if (MiscUtils.isCollectionEmpty(items)) {
			if (callback != null) {
				callback.onResultIndex(0);
			}
		} else {
			List<RobotListItem> messages = new ArrayList<>();
			RobotListItem message;
			for (WorkPlanListItemBean feItem : items) {
				if (feItem == null) {
					continue;
				}
				message = new RobotListItem();
				message.sendUser = feItem.getSendUser();
				// Unlike the notice presenter, the sender id comes from each bean rather than the
				// current user.
				message.sendUserId = feItem.getSendUserId();
				message.sendTime = feItem.getSendTime();
				message.isNews = feItem.isNews();
				message.title = feItem.getTitle();
				message.status = feItem.getStatus();
				message.businessId = feItem.getId();
				message.messageId = feItem.getId();
				// Every row gets the fixed work-plan module type whatever the request returned.
				message.moduleType = FEEnum.ModuleItemType.ModuleItemTypeWorkPlan;
				// The bean's own image is never read; each row shows the current user's image, or
				// none when no user is set.
				if (user != null) {
					message.sendUserImg = user.imageHref;
				}
				messages.add(message);
			}
			// All beans may have been null, so an empty converted list reports 0 like an empty
			// input.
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
