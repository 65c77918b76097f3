/*
 * Shows a four-row help menu whose rows open HelpWebView with "open_url" 0 to 3. The layout, the
 * title and three row ids come from com.renvetia.parksonline.R. The fourth row id comes from the
 * imported com.hyphenate.chatui.R, so its lookup and its switch case must change together.
 * bindListener uses the fields that bindView fills and so must run after it.
 */
package cn.telvobex.feep.commonality.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.hyphenate.chatui.R;

public class HelpWorkCommunicationActivity extends BaseActivity {


    private RelativeLayout contactLayout, imsLayout, imLayout,messageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvetia.parksonline.R.layout.help_work_communication);

    }


    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(com.renvetia.parksonline.R.string.reside_menu_item_help);
        // Besides the title, this menu also hides the toolbar's line, which the other help menus
        // leave as is.
        toolbar.setLineVisibility(View.GONE);

    }

    @Override
    public void bindView() {
        contactLayout = (RelativeLayout) findViewById(com.renvetia.parksonline.R.id.theconatct_layout);
        imsLayout = (RelativeLayout) findViewById(com.renvetia.parksonline.R.id.ims_layout);
        imLayout = (RelativeLayout) findViewById(com.renvetia.parksonline.R.id.im_layout);
        // message_layout resolves through com.hyphenate.chatui.R, and the listener's case uses the
        // same class, so the id compared is the id looked up.
        messageLayout = (RelativeLayout) findViewById(R.id.message_layout);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        contactLayout.setOnClickListener(itemClickListener);
        imsLayout.setOnClickListener(itemClickListener);
        messageLayout.setOnClickListener(itemClickListener);
        imLayout.setOnClickListener(itemClickListener);
    }

    /**
     * Contact sends 0, ims sends 1, im sends 2 and message sends 3. With no default, an unknown id
     * sends no extra and HelpWebView loads key 0.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(HelpWorkCommunicationActivity.this, HelpWebView.class);
            switch (v.getId()) {
                case com.renvetia.parksonline.R.id.theconatct_layout:
                    intent.putExtra("open_url", 0);
                    break;
                case com.renvetia.parksonline.R.id.ims_layout:
                    intent.putExtra("open_url", 1);
                    break;
                case com.renvetia.parksonline.R.id.im_layout:
                    intent.putExtra("open_url", 2);
                    break;
                case R.id.message_layout:
                    intent.putExtra("open_url", 3);
                    break;
            }
            startActivity(intent);
        }
    };
}
