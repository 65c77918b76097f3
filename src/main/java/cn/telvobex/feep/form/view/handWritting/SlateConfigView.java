/*
 * A RelativeLayout that, on its first layout pass, resizes itself to 60 by 35 dp and adds a
 * bottom-aligned button that deletes a word on the FESlate given through setSlate. The button is
 * built inside a one-shot global layout listener rather than in the constructors, so setSlate must
 * be called before the button can be clicked.
 */
package cn.telvobex.feep.form.view.handWritting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.common.util.DensityUtils;

import com.renvetia.parksonline.R;

public class SlateConfigView extends RelativeLayout{

	private final Context context;
	private Button deleteButton;
	private FESlate slate;
	boolean laidOut = false;

	/**
	 * Only this constructor sets the background colour and clears the padding; the inflation
	 * constructor leaves both to the layout attributes.
	 */
	public SlateConfigView(Context context) {
		super(context);
		this.context = context;
		addDeleteButton();
		setBackgroundColor(Color.rgb(0xFF, 0, 0xFF));
		setPadding(0, 0, 0, 0);
	}

	public SlateConfigView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		addDeleteButton();
	}

	private final float[] pressedColorMatrix = new float[] { 2, 0, 0, 0, 2, 0, 2, 0, 0, 2, 0, 0, 2, 0, 2, 0, 0, 0, 1, -0.3f, };
	private final float[] releasedColorMatrix = new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, };
	
	
	private final OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v instanceof ImageButton) {
				ImageButton iv = (ImageButton) v;
				if (iv.getDrawable() != null) {
					Drawable d = iv.getDrawable();
					if (event.getAction() == MotionEvent.ACTION_DOWN)
						d.setColorFilter(new ColorMatrixColorFilter(pressedColorMatrix));
					else if (event.getAction() == MotionEvent.ACTION_UP)
						d.setColorFilter(new ColorMatrixColorFilter(releasedColorMatrix));
					iv.setImageDrawable(d);
				}
			}
			return false;
		}
	};
	/**
	 * Waits for the first global layout because getLayoutParams returns the parent's params only
	 * once the view is attached; the cast needs that parent to be a RelativeLayout.
	 */
	private void addDeleteButton() {
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// Removed first so the setLayoutParams call below, which causes another layout
				// pass, does not run this listener again and add a second button.
				SlateConfigView.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				RelativeLayout.LayoutParams lParams=(RelativeLayout.LayoutParams) getLayoutParams();
				lParams.height=DensityUtils.dp2px(35);
				lParams.width=DensityUtils.dp2px(60);

				SlateConfigView.this.setLayoutParams(lParams);
				// Full width and 25 dp high, 6 dp above the bottom edge: in the 35 dp height this
				// leaves 35 - 25 - 6 = 4 dp above the button.
				LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,DensityUtils.dp2px(25));
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.bottomMargin = DensityUtils.dp2px(6);

				deleteButton = new Button(context);
				deleteButton.setPadding(0, 0, 0, 0);
				deleteButton.setBackgroundResource(R.drawable.workplan_time_btn);
				deleteButton.setId(0x12345670);
				deleteButton.setText(getContext().getResources().getString(R.string.handwrite_deleteword));
				deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				deleteButton.setTextColor(context.getResources().getColor(R.color.userinfo_detail_title));
				deleteButton.setGravity(Gravity.CENTER);
				deleteButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Uses whatever slate setSlate last stored, so the target can change after
						// the button exists.
						slate.deleteWord();
					}
				});
				addView(deleteButton, params);
			}
		});
	}

	/**
	 * Can be called before or after the first layout, since the click listener reads the field
	 * only when clicked.
	 */
	public void setSlate(FESlate slate) {
		this.slate = slate;
		
	}
}
