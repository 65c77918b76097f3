/*
 * Fetches the current user's details over the network, turns them into title/content rows for the
 * view, and copies the editable fields into the shared UserModifyData bean. loadUserInfo starts
 * the flow: it shows a loading dialog and sends a UserDetailsRequest. When the response succeeds,
 * it builds a ContactInfo, passes it to showDetailItems and then saveModifyBean, and then
 * dismisses the dialog. detailItems keeps the last rows that were built. applyModifyResult and
 * onContentUpdated change row content in place by item type and push the rows to the view again;
 * they do nothing until rows exist.
 */
package cn.telvobex.feep.userinfo.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.protocol.entity.UserDetailsRequest;
import cn.telvobex.android.protocol.entity.UserDetailsResponse;
import cn.telvobex.feep.addressbook.model.AddressBookVO;
import cn.telvobex.feep.addressbook.model.ContactInfo;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkFailure;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.userinfo.contract.ItemsContract;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;
import cn.telvobex.feep.userinfo.modle.UserInfoModifyBean;
import cn.telvobex.feep.userinfo.modle.UserModifyData;
import cn.telvobex.feep.userinfo.views.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter implements ItemsContract.ItemTypes {

	private ItemsContract.ItemsView view;
	private List<UserInfoDetailItem> detailItems;
	private Context context;

	public UserInfoPresenter(Context context){
		// The context must be a UserInfoActivity, or this cast throws ClassCastException.
		this.view = (UserInfoActivity) context;
		this.context = context;
	}

	public void applyModifyResult(Intent data) {
		int itemType = data.getIntExtra("MODIFY_TYPE", -1);
		String newContent = data.getStringExtra("MODIFY_CONTENT");
		// A missing MODIFY_TYPE extra reads as -1 and is ignored, as is a call that comes before
		// any rows were built.
		if(itemType != -1 && detailItems != null) {
			List<UserInfoDetailItem> items = new ArrayList<>();
			for (UserInfoDetailItem item : detailItems) {
				// Every row whose type matches gets the new content. The row objects are the ones
				// held in detailItems, so later updates see this change too.
				if(item.itemType == itemType) item.content = newContent;
				items.add(item);
			}
			view.showItems(items);
		}
	}

	public void saveModifyBean(ContactInfo user) {
		if(user == null) return;
		UserModifyData data = UserModifyData.getInstance();
		if(data == null) return;
		// The existing shared bean is changed field by field and then stored back, so fields not
		// set here keep their earlier values.
		UserInfoModifyBean modifyBean = data.getModifyBean();
		modifyBean.setEmail(user.email);
		modifyBean.setWorkTel(user.tel);
		modifyBean.setPhone(user.phone);
		modifyBean.setLocation(user.address);
		modifyBean.setBirthday(user.brithday);

		data.setModifyBean(modifyBean);
	}

	public void loadUserInfo() {
		LoadingDialog.show(context);

		UserDetailsRequest request = new UserDetailsRequest();
		NetworkManager.getInstance().request(request, new ContentCallback(){
			@Override
			public void onFailure(NetworkFailure fail) {
				if(LoadingDialog.isShowing()) LoadingDialog.dismiss();
				ToastUtil.showToast(MiscUtils.getStringById(R.string.contact_fetch_error));
			}

			@Override
			public void onCompleted(ResponseContent response) {
				// Both completion overloads cast to UserDetailsResponse, so a response of any
				// other type throws ClassCastException.
				handleUserDetails((UserDetailsResponse) response);
			}

			@Override
			public void onCompleted(Object response) {
				handleUserDetails((UserDetailsResponse) response);
			}

			public void handleUserDetails(UserDetailsResponse response) {
				// Success means the error code is the string "0". A null response or a null code
				// goes down the same failure path as onFailure.
				if(response == null || !TextUtils.equals(response.getErrorCode(), "0")) {
					if(LoadingDialog.isShowing()) LoadingDialog.dismiss();
					ToastUtil.showToast(MiscUtils.getStringById(R.string.contact_fetch_error));
					return;
				}
				AddressBookVO vo = response.getResult();
				ContactInfo info = new ContactInfo();
				info.userId = vo.getId();
				info.name = vo.getName();
				info.imageHref = vo.getImageHref();
				info.position = vo.getPosition();
				info.pinyin = vo.getPinyin();
				info.deptName = vo.getDepartmentName();
				info.imid = vo.getImid();
				info.tel = vo.getTel();
				info.address = vo.getAddress();
				info.email = vo.getEmail();
				info.phone = vo.getPhone();
				info.phone1 = vo.getPhone1();
				info.phone2 = vo.getPhone2();
				info.brithday = vo.getBrithday();

				// The rows are shown and the bean is filled before the dialog is dismissed. On the
				// failure paths, the dialog is dismissed before the toast.
				showDetailItems(info);
				saveModifyBean(info);
				if(LoadingDialog.isShowing()) {
					LoadingDialog.dismiss();
				}
			}
		});
	}

	private void showDetailItems(ContactInfo info) {
		String[] titles = context.getResources().getStringArray(com.renvetia.parksonline.R.array.userinfo_detail_list);
		List<String> values = buildDetailValues(info);
		// If the value count differs from the title count (six values here against the array's
		// length), nothing is shown and detailItems keeps its previous value.
		if(values == null || values.size() != titles.length) {
			return;
		}

		detailItems = new ArrayList<>();
		for (int i = 0; i < titles.length; i++) {
			// Types are taken by position, so visibleTypes needs at least as many entries as there
			// are titles.
			detailItems.add(createDetailItem(visibleTypes[i], titles[i], values.get(i)));
		}
		// The view gets the same list object that is kept in detailItems.
		view.showItems(detailItems);
	}

	// Values in the same order as the titles of userinfo_detail_list
	private List<String> buildDetailValues(ContactInfo info) {
		// The first row shows the name from the user session, not info.name.
		String userName = CoreConfig.getUserSession().getUserName();
		// The order is session user name, department, phone, work tel, email, address.
		List<String> list = new ArrayList<>();
		list.add(userName);
		list.add(info.deptName);
		list.add(info.phone);
		list.add(info.tel);
		list.add(info.email);
		list.add(info.address);
		return list;
	}

	private UserInfoDetailItem createDetailItem(int itemType, String title, String content) {
		UserInfoDetailItem detailItem = new UserInfoDetailItem();
		detailItem.itemType = itemType;
		detailItem.title = title;
		detailItem.content = content;
		return detailItem;
	}

    public void onContentUpdated(String content) {
        // Null or empty content is dropped here and leaves the rows unchanged.
        if(!TextUtils.isEmpty(content)) {
            updateItemContent(content);
        }
    }

    // Replaces the content of the item with type 701
    private void updateItemContent(String content) {
        if(detailItems == null || TextUtils.isEmpty(content)) return;

        // The rows are copied into a new list, but the same item objects are edited, so
        // detailItems stays in step with what is shown.
        List<UserInfoDetailItem> items = new ArrayList<>();
        for (UserInfoDetailItem item : detailItems) {
            if(item.itemType == 701) item.content = content;
            items.add(item);
        }
        view.showItems(items);
    }
}
