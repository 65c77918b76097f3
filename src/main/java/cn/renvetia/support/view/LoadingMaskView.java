/*
 * Fills its parent with a centred, inflated status panel whose tip text and empty image are
 * switched between three states: showLoading, showError and showEmpty. Each state makes the view
 * visible, and hide removes it from layout. Only the error state leaves a click listener. That
 * listener notifies the registered ReloadListener and then drops back to the loading state, so a
 * tap retries once.
 */
package cn.renvetia.support.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

/**
 * 几种常见的状态处理
 */
public class LoadingMaskView extends LinearLayout {
    private TextView tipView;
    private ImageView emptyImage;
    private Context context;
    private ReloadListener reloadListener;
    /**
     * Handler bound to the constructing thread's looper; any message it receives hides the mask.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hide();
        }
    };

    public LoadingMaskView(Context context) {
        this(context, null);
    }

    /**
     * Stores the context before initView, which inflates the panel with it.
     */
    public LoadingMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);

        // Inflated without attaching so it can be added below with wrap_content params, centred by
        // this layout's gravity.
        View root = LayoutInflater.from(context).inflate(R.layout.yq_base_loading_mask, this, false);
        LayoutParams rootParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(root,rootParams);
        tipView = (TextView) root.findViewById(R.id.loading_tip);
        emptyImage = (ImageView) root.findViewById(R.id.empty_img);
    }

    public void showError(String error) {
        setVisibility(VISIBLE);
        emptyImage.setVisibility(GONE);
        // Null, as passed by showDefaultError, falls back to the default error string.
        if (StringUtils.isEmpty(error)) {
            tipView.setText(R.string.yq_load_error);
        } else {
            tipView.setText(error);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
                // Switching to loading also clears this listener, so further taps do nothing until
                // showError runs again.
                showLoading();
            }
        });
    }

    public void showDefaultError() {
        showError(null);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        tipView.setText(R.string.yq_loading);
        emptyImage.setVisibility(GONE);
        // Clearing the listener keeps taps during loading from triggering a reload.
        setOnClickListener(null);
    }

    /**
     * empty 显示
     */
    public void showEmpty() {
        setVisibility(VISIBLE);
        tipView.setText("");
        emptyImage.setVisibility(VISIBLE);
        setOnClickListener(null);
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public interface ReloadListener {
        void onReload();
    }
}
