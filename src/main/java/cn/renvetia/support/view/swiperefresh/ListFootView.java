/*
 * A footer row that centers an indeterminate progress bar next to a message text, 40 dp tall. The
 * display moves between loading, an error message that retries on tap, gone and collapsed. The
 * hidden flag set by hideFully keeps showError from making the view visible again until
 * showLoading clears it.
 */
package cn.renvetia.support.view.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renvetia.support.util.ScreenUtils;

import com.renvetia.parksonline.R;

public class ListFootView extends LinearLayout {

	private Context context;
	private ProgressBar progressBar;
	private TextView messageView;
	private FootClickListener clickListener;
	/**
	 * Set by hideFully and cleared only by showLoading.
	 */
	private boolean hidden = false;

	public ListFootView(Context context) {
		this(context, null);
	}

	public ListFootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// AbsListView layout params suit use as a ListView footer; the height is 40 passed through
		// ScreenUtils.dip2px.
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				ScreenUtils.dip2px(40)));
		setGravity(Gravity.CENTER);

		// Progress bar
		progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(true);
		LayoutParams progressLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		addView(progressBar, progressLayoutParams);

		// Message view
		messageView = new TextView(context);
		messageView.setText(R.string.yq_loading);
		messageView.setGravity(Gravity.CENTER);
		LayoutParams messageLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		addView(messageView, messageLayoutParams);
	}

	public void showError() {
		// Stay gone while fully hidden
		if (hidden) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
		}
		progressBar.setVisibility(View.GONE);
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(R.string.yq_load_error);
		// The retry click exists only after showError; tapping notifies the listener and then
		// shows the loading text directly, so the click stays attached and hidden is unchanged
		// until showLoading runs.
		messageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onFootClick();
				}
				progressBar.setVisibility(View.VISIBLE);
				messageView.setVisibility(View.VISIBLE);
				messageView.setText(R.string.yq_loading);
			}
		});
	}

	/**
	 * Unlike hideFully this leaves hidden untouched, so a later showError can make the view
	 * visible again.
	 */
	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * Shrinks to one pixel instead of going GONE; no method here restores the 40 dp size.
	 */
	public void collapse() {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		layoutParams.height = 1;
		layoutParams.width = 1;
		setLayoutParams(layoutParams);
	}
	public void hideFully() {
		setVisibility(View.GONE);
		hidden = true;
	}

	/**
	 * Removes the retry click and clears hidden, undoing both showError and hideFully.
	 */
	public void showLoading() {
		setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(R.string.yq_loading);
		messageView.setOnClickListener(null);
		hidden = false;
	}

	public FootClickListener getOnFootClickListener() {
		return clickListener;
	}

	public void setOnFootClickListener(FootClickListener listener) {
		this.clickListener = listener;
	}

	public interface FootClickListener {
		void onFootClick();
	}
}
