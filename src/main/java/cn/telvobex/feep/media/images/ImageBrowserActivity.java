/*
 * A full-screen pager for browsing image paths passed in the extra_selected_files string-list
 * extra, one page each through ImagePagerAdapter, with a 1-based position counter. The adapter
 * calls toggleBars on a tap, which slides the toolbar and counter out or in and switches the
 * window's fullscreen flag to match. The barsHidden field records which way the next tap goes.
 */
package cn.telvobex.feep.media.images;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.images.adapter.ImagePagerAdapter;
import cn.squirtlez.frouter.annotations.RequestExtras;
import cn.squirtlez.frouter.annotations.Route;

import java.util.List;

@Route("/media/image/browser")
@RequestExtras("extra_selected_files")
public class ImageBrowserActivity extends AppCompatActivity implements ImagePagerAdapter.OnTapListener {
    private FEToolbar toolbar;
    private ViewPager viewPager;
    private TextView summaryText;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_image_browser);

        initViews();
        // The layout-stable fullscreen flags let content sit behind the status bar, so hiding or
        // showing the status bar later does not resize the pager.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void initViews() {
        toolbar = (FEToolbar) findViewById(R.id.toolBar);
        toolbar.setTitle("已选图片");
        toolbar.setNavigationOnClickListener(v -> finish());

        summaryText = (TextView) findViewById(R.id.msTvSummary);

        viewPager = (ViewPager) findViewById(R.id.msViewPager);
        // Each path becomes one pager page, and the same list gives the counter its total.
        List<String> selectedFiles = getIntent().getStringArrayListExtra("extra_selected_files");
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), selectedFiles);
        adapter.setOnTapListener(this);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of five pages shows 3/5.
                summaryText.setText((position + 1) + "/" + selectedFiles.size());
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // onPageSelected does not fire for the page shown first, so the counter is started at 1
        // here.
        summaryText.setText("1/" + selectedFiles.size());
    }

    /**
     * Starts false, so the first tap hides the bars; it flips at the end of every toggleBars call.
     */
    private boolean barsHidden = false;

    @Override public void toggleBars() {
        if (barsHidden) {
            // When showing, the views are made visible before their enter animations run, so the
            // slide-in can be seen.
            toolbar.setVisibility(View.VISIBLE);
            summaryText.setVisibility(View.VISIBLE);
            toolbar.clearAnimation();
            Animation topEnter = AnimationUtils.loadAnimation(this, R.anim.ms_top_translate_enter);
            toolbar.setAnimation(topEnter);
            topEnter.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                    // The status bar comes back as the toolbar starts sliding in, not after it
                    // lands.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                @Override public void onAnimationEnd(Animation animation) {

                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
            topEnter.start();

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.ms_bottom_translate_enter);
            summaryText.setAnimation(animation);
            animation.start();
        } else {
            toolbar.clearAnimation();
            // The status bar is hidden at once, while the toolbar is still sliding out.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Animation topExit = AnimationUtils.loadAnimation(this, R.anim.ms_top_translate_exit);
            toolbar.setAnimation(topExit);
            topExit.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                }

                @Override public void onAnimationEnd(Animation animation) {
                    // Visibility becomes GONE only when the exit slide ends; hiding the view
                    // earlier would cut the animation off.
                    toolbar.setVisibility(View.GONE);
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
            topExit.start();

            Animation animation = AnimationUtils.loadAnimation(this, R.anim.ms_bottom_translate_exit);
            summaryText.setAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                }

                @Override public void onAnimationEnd(Animation animation) {
                    summaryText.setVisibility(View.GONE);
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
            animation.start();
        }
        barsHidden = !barsHidden;
    }
}
