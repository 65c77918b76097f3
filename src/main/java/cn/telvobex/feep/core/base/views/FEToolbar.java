package cn.telvobex.feep.core.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.R;

public class FEToolbar extends Toolbar {

    private final View line;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightImageView;
    private final ImageView navigationView;
    private CharSequence title;
    private CharSequence defaultTitle;

    public FEToolbar(Context context) {
        this(context, null);
    }

    public FEToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FEToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentInsetsAbsolute(0, 0);
        inflate(context, R.layout.core_view_toolbar, this);
        line = findViewById(R.id.toolBarLine);
        titleView = (TextView) findViewById(R.id.toolBarTitleTextView);
        rightTextView = (TextView) findViewById(R.id.toolBarRightTextView);
        rightImageView = (ImageView) findViewById(R.id.toolBarRightImageView);
        navigationView = (ImageView) findViewById(R.id.toolbarNavigation);
        navigationView.setImageResource(R.drawable.yq_icon_back);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (defaultTitle == null) defaultTitle = title;
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    public void resetTitle() {
        setTitle(defaultTitle);
    }

    @Override
    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        navigationView.setImageDrawable(icon);
        navigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        navigationView.setOnClickListener(listener);
    }

    public void setNavigationVisibility(int visibility) {
        navigationView.setVisibility(visibility);
    }

    public void showNavigationIcon() {
        navigationView.setVisibility(View.VISIBLE);
    }

    public void applyStyle() {
        navigationView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        rightImageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        rightTextView.setTextColor(Color.WHITE);
        titleView.setTextColor(Color.WHITE);
    }

    public void setRightIcon(int resId) {
        setRightIcon(getResources().getDrawable(resId));
    }

    public void setRightIcon(Drawable drawable) {
        rightImageView.setImageDrawable(drawable);
        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.VISIBLE);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.GONE);
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setRightTextVisbility(int visibility) {
        rightTextView.setVisibility(visibility);
    }

    public void showRightText() {
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void hideRightText() {
        rightTextView.setVisibility(View.GONE);
    }

    public void setLineVisibility(int visibility) {
        line.setVisibility(visibility);
    }
}
