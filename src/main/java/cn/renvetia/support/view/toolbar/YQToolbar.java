/*
 * A Toolbar that inflates its own layout and shows the title, navigation icon, right-side text or
 * image, divider line and two-button segment switch in its own child views instead of the built-in
 * ones. The title, navigation and title-color overrides go to these children. Setting a title also
 * shows a white back icon unless setTitleWithBack is called with false. The right text and right
 * image exclude each other, and segment mode hides everything but the switch.
 */
package cn.renvetia.support.view.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.view.SegmentView;

import com.renvetia.parksonline.R;

public class YQToolbar extends Toolbar {


    private View line;
    private TextView titleView;
    private TextView rightTextView;
    private ImageView rightImageView;
    private ImageView navigationView;
    private SegmentView segmentView;
    /**
     * Kept apart from titleView so a title set before the child views exist is kept, and so
     * getTitle can return it.
     */
    private String title;

    public YQToolbar(Context context) {
        this(context, null);
    }

    public YQToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YQToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the container layout into this toolbar; every findViewById below depends on it.
        inflate(context, R.layout.yq_toolbar_container, this);
        line = findViewById(com.hyphenate.chatui.R.id.toolBarLine);
        titleView = (TextView) findViewById(com.hyphenate.chatui.R.id.toolBarTitleTextView);
        rightTextView = (TextView) findViewById(com.hyphenate.chatui.R.id.toolBarRightTextView);
        rightImageView = (ImageView) findViewById(com.hyphenate.chatui.R.id.toolBarRightImageView);
        navigationView = (ImageView) findViewById(com.hyphenate.chatui.R.id.toolbarNavigation);
        segmentView = (SegmentView) findViewById(R.id.toolBarSegmentView);
        // The superclass constructor may already have called setTitle. setTitleWithBack stores the
        // text even while titleView is null, so that title is applied here once the view exists.
        if (title != null) {
            titleView.setText(title);
        }
    }

    /**
     * 切换Toolbar到segment模式
     *
     * @param textOne        切换按钮1名称
     * @param textTwo        切换按钮2名称
     * @param defaultSegment 默认切换按钮
     */
    public void showSegments(String textOne, String textTwo, int defaultSegment) {
        // Segment mode hides the divider, title, right views and navigation. setNavigationIcon,
        // setRightText and setRightIcon can show their views again.
        line.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);
        navigationView.setVisibility(View.GONE);
        segmentView.setVisibility(View.VISIBLE);
        // 设置标签
        segmentView.setSegmentText(textOne, 0);
        segmentView.setSegmentText(textTwo, 1);
        segmentView.setSegmentDefault(defaultSegment);
    }

    public void setSegmentViewClick(SegmentView.OnSegmentClickListener onSegmentClickListener) {
        segmentView.setOnSegmentViewClickListener(onSegmentClickListener);
    }

    @Override
    public void setNavigationIcon(@DrawableRes int resId) {
        // Goes through the Drawable overload so both overloads use the custom navigation view.
        setNavigationIcon(getResources().getDrawable(resId));
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // Guards calls that come before the constructor has looked up navigationView, such as one
        // made from the superclass constructor; such an icon is dropped.
        if (navigationView == null) {
            return;
        }
        // super is not called, so the built-in navigation button is never used, and setting an
        // icon also makes the custom view visible.
        navigationView.setVisibility(View.VISIBLE);
        navigationView.setImageDrawable(icon);
    }

    /**
     * 设置navigation是否显示
     *
     * @param visibility View.VISIBLE or View.GONE
     */
    public void setNavigationVisibility(int visibility) {
        navigationView.setVisibility(visibility);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        navigationView.setOnClickListener(listener);
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (titleView == null) {
            return;
        }
        titleView.setTextColor(color);
        invalidate();
    }

    @Override
    public void setTitle(@StringRes int resId) {
        setTitle(getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleWithBack(title, true);
    }

    public void setTitleWithBack(CharSequence title, boolean isShowBack) {
        // title must be non-null because toString is called on it. It is stored before the null
        // check so calls made during construction still record it.
        this.title = title.toString();
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        // Passing false leaves any icon already shown in place rather than hiding it.
        if (isShowBack) {
            Drawable drawable = getResources().getDrawable(R.drawable.yq_icon_back);
            // SRC_ATOP with white keeps the icon's shape but paints all its visible pixels white.
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            setNavigationIcon(drawable);
        }
        invalidate();
    }

    @Override
    public CharSequence getTitle() {
        // Returns the stored string, which is null until a title is set.
        return title;
    }

    public void setRightIcon(@DrawableRes int res) {
        setRightIcon(getResources().getDrawable(res));
    }

    public void setRightIcon(Drawable drawable) {
        // The right image and the right text exclude each other: showing one hides the other.
        rightImageView.setImageDrawable(drawable);
        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.VISIBLE);
        invalidate();
    }

    public void setRightImageClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setRightText(@StringRes int res) {
        setRightText(getResources().getString(res));
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.GONE);
        invalidate();
    }

    public void setRightTextClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setRightTextColor(@ColorInt int color) {
        rightTextView.setTextColor(color);
    }

    public void setLineVisibility(int visibility) {
        line.setVisibility(visibility);
    }

    /**
     * 给Toolbar中的标题设置icon
     *
     * @param icons      资源ID 左边0 右边2
     * @param iconGravity 0左 1上 2右 3下
     */
    public void setTitleIcons(int[] icons, int[] iconGravity) {
        // icons and iconGravity are parallel arrays, read up to iconGravity's length. Gravity 0
        // puts the icon left and 2 puts it right; 1 and 3 are ignored. A later entry for the same
        // side replaces an earlier one. Example: icons {a, b} with gravity {0, 2} puts a on the
        // left and b on the right.
        if (titleView != null) {
            Drawable leftIcon = null;
            Drawable rightIcon = null;
            for (int i = 0; i < iconGravity.length; i++) {
                switch (iconGravity[i]) {
                    case 0:
                        Drawable leftIconDrawable = getContext().getResources().getDrawable(icons[i]);
                        // setCompoundDrawables uses the drawable's own bounds, so each icon is set
                        // to a 20dp square first.
                        leftIconDrawable.setBounds(0, 0, ScreenUtils.dip2px(20), ScreenUtils.dip2px(20));
                        leftIcon = leftIconDrawable;
                        break;
                    case 1:
                        break;
                    case 2:
                        Drawable iconDrawable = getContext().getResources().getDrawable(icons[i]);
                        iconDrawable.setBounds(0, 0, ScreenUtils.dip2px(20), ScreenUtils.dip2px(20));
                        rightIcon = iconDrawable;
                        break;
                    case 3:
                        break;

                }
            }
            // A side without an icon gets null, which clears any icon set there before.
            titleView.setCompoundDrawables(leftIcon, null, rightIcon, null);
            // This padding is in pixels, not dp.
            titleView.setCompoundDrawablePadding(5);
        }
    }

    public void setTitleTextClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void clickTitle() {
        // Runs the title's click listener as if the title were tapped.
        titleView.performClick();
    }


}
