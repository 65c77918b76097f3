/*
 * Binds one contact entry onto a list row with name, position, phone, email and company texts.
 * setContact stores the entry, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under a lock, then writes all five texts when either
 * bit is set. The head icon is located by resource id but never bound, so callers fill it
 * themselves.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessContactVO;

import com.renvetia.parksonline.R;

public class BusinessContactItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// head_icon has no binding expression, so it is found by id at slot 6. The bound texts
		// take slots 1 to 5 and the root takes slot 0.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.head_icon, 6);
	}

	// views
	@NonNull
	public final ImageView headIcon;
	@NonNull
	public final LinearLayout rootLayout;
	/**
	 * Refers to the same object as rootLayout, so either name reaches the row's root layout.
	 */
	public final LinearLayout contactItem;
	@NonNull
	private final TextView contactNameText;
	@NonNull
	private final TextView positionText;
	@NonNull
	private final TextView phoneText;
	@NonNull
	private final TextView emailText;
	@NonNull
	private final TextView companyText;
	// variables
	@Nullable
	private BusinessContactVO contact;
	// values
	private long mDirtyFlags = -1;

	// 构造方法
	public BusinessContactItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.headIcon = (ImageView) bindings[6];
		this.rootLayout = (LinearLayout) bindings[0];
		// contactItem is assigned from rootLayout rather than from its own slot, so both fields
		// point at slot 0.
		this.contactItem = this.rootLayout;
		this.rootLayout.setTag(null);
		this.contactNameText = (TextView) bindings[1];
		this.contactNameText.setTag(null);
		this.positionText = (TextView) bindings[2];
		this.positionText.setTag(null);
		this.phoneText = (TextView) bindings[3];
		this.phoneText.setTag(null);
		this.emailText = (TextView) bindings[4];
		this.emailText.setTag(null);
		this.companyText = (TextView) bindings[5];
		this.companyText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the full-invalidation bit inside the 0x3 mask used in executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// 10 is the only variable id accepted; any other id returns false.
		if (variableId == 10) {
			setContact((BusinessContactVO) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * 设置联系人实体类
	 *
	 * @param contact 联系人实体类
	 */
	public void setContact(@Nullable BusinessContactVO contact) {
		this.contact = contact;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// 变量赋值
		String position = null;
		String contactName = null;
		String email = null;
		String contactCompany = null;
		String phone = null;
		BusinessContactVO contact = this.contact;
		// A null contact leaves all five strings null, which clears every text on the row.
		if ((dirtyFlags & 0x3L) != 0) {
			if (contact != null) {
				position = contact.getContactPosition();
				contactName = contact.getContactName();
				email = contact.getContactEmail();
				contactCompany = contact.getContactCompany();
				// phoneText shows getContactPhone; no mobile number is bound on this row.
				phone = contact.getContactPhone();
			}
		}

		// 赋值
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.contactNameText, contactName);
			TextViewBindingAdapter.setText(this.positionText, position);
			TextViewBindingAdapter.setText(this.phoneText, phone);
			TextViewBindingAdapter.setText(this.emailText, email);
			TextViewBindingAdapter.setText(this.companyText, contactCompany);
		}
	}

	@NonNull
	public static BusinessContactItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Accepts only a view tagged with the contact list item layout tag; any other tag throws.
		if (!"layout/yq_bus_contact_list_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new BusinessContactItemBinding(bindingComponent, view);
	}
}
