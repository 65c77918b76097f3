/*
 * Builds an avatar widget whose layout type, chosen at construction, decides which XML layout is
 * inflated and so which icon, name and tick views exist. setName shortens the shown name to fit
 * that layout. The two address-book setters either load a remote photo through ImageLoader from a
 * URL built on the session server address, or show a fixed drawable for positions, companies and
 * departments. setReaded shows or hides the read tick.
 */
package cn.telvobex.feep.collaboration.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

public class Avatar extends RelativeLayout {

	private TextView nameView;
	private ImageView tickView;
	private ImageView avatarIcon;
	/**
	 * Starts at 2 to match the attribute-based constructors; only the public (int, Context)
	 * constructor overwrites it, after the view tree is built.
	 */
	private int layoutType = 2;
	private String name = "";
	private boolean trimPath;
	private String imageBaseUrl;

	/**
	 * The private constructor inflates from the argument, while the field is assigned only after
	 * it returns.
	 */
	public Avatar(int layoutType, Context context) {
		this(layoutType, context, null);
		this.layoutType = layoutType;
	}

	public Avatar(Context context) {
		this(context, null);
	}

	public Avatar(Context context, AttributeSet attrs) {
		this(2, context, attrs);
	}

	/**
	 * Types 1, 4 and 5 put the name right of the icon, 6 uses a 52dp block with the name below,
	 * and 2 a centered 54dp block with the name below. Any other value inflates nothing and leaves
	 * the view fields null, so the setters need one of these types. Only layouts 2 and 6 look up a
	 * tick view.
	 */
	private Avatar(int layoutType, Context context, AttributeSet attrs) {
		super(context, attrs);

		switch (layoutType) {
		case 1:
		case 4:
		case 5: {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			View avatarView = LayoutInflater.from(context).inflate(R.layout.avatar_name_right_layout, null);
			this.avatarIcon = (ImageView) avatarView.findViewById(R.id.avatar_icon);
			this.nameView = (TextView) avatarView.findViewById(R.id.avatar_name);
			addView(avatarView, params);
			break;
		}
		case 6: {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp(52), RelativeLayout.LayoutParams.WRAP_CONTENT);

			// Unlike the other cases, this also fixes the widget's own width to 52dp.
			setLayoutParams(new LayoutParams(DensityUtils.dp(52), RelativeLayout.LayoutParams.WRAP_CONTENT));
			View avatarView = LayoutInflater.from(context).inflate(R.layout.avatar_bubble_name_bottom_layout, null);
			this.avatarIcon = (ImageView) avatarView.findViewById(R.id.avatar_icon);
			this.nameView = (TextView) avatarView.findViewById(R.id.avatar_name);
			this.tickView = (ImageView) avatarView.findViewById(R.id.avatar_tick);

			addView(avatarView, params);
			break;
		}

		case 2: {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp(54), RelativeLayout.LayoutParams.WRAP_CONTENT);
			View avatarView = LayoutInflater.from(context).inflate(R.layout.avatar_name_bottom_layout, null);
			this.avatarIcon = (ImageView) avatarView.findViewById(R.id.avatar_icon);
			this.nameView = (TextView) avatarView.findViewById(R.id.avatar_name);
			this.tickView = (ImageView) avatarView.findViewById(R.id.avatar_tick);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			addView(avatarView, params);
			break;
		}
		default: {
			break;
		}
		}

		// Read once per instance; resolveAvatarUrl appends image paths to it with no separator.
		imageBaseUrl = CoreConfig.getUserSession().getServerAddress();
	}

	/**
	 * A null argument is ignored and keeps the previous name. The field keeps the full (possibly
	 * path-trimmed) text; only the displayed text is shortened.
	 */
	public void setName(CharSequence name) {
		if (null != name) {
			this.name = name.toString();
			if (trimPath) {
				this.name = stripToFileName(this.name);
			}

			// Layout 1 wraps into rows of five: 'abcdefg' shows 'abcde' over 'fg', and
			// 'abcdefghijkl' shows 'abcde' over 'fghi..'. Layout 2 cuts to four chars plus '..',
			// so 'abcdef' shows 'abcd..'. Short names and every name in other layouts show
			// unchanged.
			if (this.name.length() > 5 && this.name.length() < 10 && layoutType == 1) {
				this.nameView.setText(this.name.subSequence(0, 5) + "\n" + this.name.subSequence(5, this.name.length()));
			} else if (this.name.length() > 10 && layoutType == 1) {
				this.nameView.setText(this.name.subSequence(0, 5) + "\n" + this.name.subSequence(5, 9) + "..");
			} else if (this.name.length() == 10 && layoutType == 1) {
				this.nameView.setText(this.name.subSequence(0, 5) + "\n" + this.name.subSequence(5, 10));
			} else if (this.name.length() > 4 && layoutType == 2) {
				this.nameView.setText(this.name.subSequence(0, 4) + "..");
			} else {
				nameView.setText(this.name);
			}
		}
	}

	public void enablePathTrim() {
		this.trimPath = true;
	}

	/**
	 * Keeps the text after the last '/': 'docs/a/b.png' gives 'b.png', and a trailing slash gives
	 * an empty string. Null, or text without '/', comes back as given.
	 */
	private static String stripToFileName(String fullPath) {
		if (fullPath != null) {
			int separatorIndex = fullPath.lastIndexOf("/");
			if (separatorIndex != -1) {
				return fullPath.substring(separatorIndex + 1, fullPath.length());
			}
		}

		return fullPath;
	}

	/**
	 * Any type not tested here leaves the current image in place.
	 */
	public void setAddressBookItem(FEEnum.AddressBookItemType type, String userId, String userName, String imagePath) {
		if (type == FEEnum.AddressBookItemType.AddressBookItemTypePerson || type == FEEnum.AddressBookItemType.AddressBookItemTypeDefault) {
			String url = resolveAvatarUrl(userId, imagePath);
			ImageLoader.loadAvatar(getContext(), avatarIcon, url, userId, userName);
		} else if (type == FEEnum.AddressBookItemType.AddressBookItemTypePosition) {
			avatarIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_post_fe));
		} else if (type == FEEnum.AddressBookItemType.AddressBookItemTypeCompany) {
			avatarIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_corporation_fe));
		} else if (type == FEEnum.AddressBookItemType.AddressBookItemTypeDepartment) {
			avatarIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_department_fe));
		}
	}

	/**
	 * Same branching as setAddressBookItem, but id, path and name come from the item; a null item
	 * shows the administrator icon.
	 */
	public void setAddressBookItemData(FEEnum.AddressBookItemType type, AddressBookItem data) {
		if (type == FEEnum.AddressBookItemType.AddressBookItemTypePerson || type == FEEnum.AddressBookItemType.AddressBookItemTypeDefault) {
			if (data != null) {
				String userId = data.getId();
				String url = resolveAvatarUrl(userId, data.getImageHref());
				ImageLoader.loadAvatar(getContext(), avatarIcon, url, userId, data.getName());
			} else {
				avatarIcon.setImageResource(R.drawable.administrator_icon);
			}
		} else if (type == FEEnum.AddressBookItemType.AddressBookItemTypePosition) {
			avatarIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_post_fe));
		} else if (type == FEEnum.AddressBookItemType.AddressBookItemTypeCompany) {
			avatarIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_corporation_fe));
		} else if (type == FEEnum.AddressBookItemType.AddressBookItemTypeDepartment) {
			avatarIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_department_fe));
		}
	}
	/**
	 * An empty path, or the generic photo.png upload, falls back to the contact found by userId,
	 * and the URL is null if none is found. Otherwise base 'S' and path '/p/1.png' give
	 * 'S/p/1.png'.
	 */
	private String resolveAvatarUrl(String userId, String imageHref) {
		String url;
		if (TextUtils.isEmpty(imageHref) || imageHref.contains("/UserUploadFile/photo/photo.png")) {
			ContactInfo2 info = CoreConfig.getAccountProvider().getContactById(userId);
			url = info != null ? imageBaseUrl + info.imageHref : null;
		}else{
			url = imageBaseUrl + imageHref;
		}
		return url;
	}
	/**
	 * Returns the untruncated stored name, not the shortened on-screen text.
	 */
	public CharSequence getName() {
		return this.name;
	}

	/**
	 * Only layout 2 toggles the tick, so layout 6 ignores this call despite having one. INVISIBLE
	 * keeps the tick's space so nothing shifts.
	 */
	public void setReaded(boolean hasReaded) {
		if (layoutType == 2) {
			if (hasReaded) {
				tickView.setVisibility(VISIBLE);
			} else {
				tickView.setVisibility(INVISIBLE);
			}
		}
	}

	public ImageView getImageView() {
		return avatarIcon;
	}

	public TextView getTextView() {
		return nameView;
	}

}
