/*
 * Shows a help menu of six rows, and tapping a row opens HelpWebView with an "open_url" number
 * from 4 to 9 that picks the page it loads. bindView looks the rows up and, depending on
 * ModuleRegister, hides the last two. bindListener then gives all six the same click listener. It
 * reads the fields that bindView fills, so it needs bindView to have run first or it meets null
 * fields.
 */
package cn.telvobex.feep.commonality.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

public class HelpCollaborationActivity extends BaseActivity {


    /**
     * Row containers filled in bindView; row N matches the id help_collaboration_N and, in the
     * listener, the open_url value N + 3.
     */
    private RelativeLayout item1;
    private RelativeLayout item2;
    private RelativeLayout item3;
    private RelativeLayout item4;
    private RelativeLayout item5;
    private RelativeLayout item6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_collaboration);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.reside_menu_item_help);
    }

    @Override
    public void bindView() {
        item1 = (RelativeLayout) findViewById(R.id.help_collaboration_1);
        item2 = (RelativeLayout) findViewById(R.id.help_collaboration_2);
        item3 = (RelativeLayout) findViewById(R.id.help_collaboration_3);
        item4 = (RelativeLayout) findViewById(R.id.help_collaboration_4);
        item5 = (RelativeLayout) findViewById(R.id.help_collaboration_5);
        item6 = (RelativeLayout) findViewById(R.id.help_collaboration_6);

        // When no associate menu is reported, rows 5 and 6 become GONE, so they take no layout
        // space and cannot be tapped, even though bindListener still attaches the listener to
        // them.
        if (!ModuleRegister.getInstance().hasAssociateMenu()) {
            item5.setVisibility(View.GONE);
            item6.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListener() {
        item1.setOnClickListener(itemClickListener);
        item2.setOnClickListener(itemClickListener);
        item3.setOnClickListener(itemClickListener);
        item4.setOnClickListener(itemClickListener);
        item5.setOnClickListener(itemClickListener);
        item6.setOnClickListener(itemClickListener);
    }

    /**
     * One listener serves every row and tells them apart by view id. Row N sends N + 3, so row 1
     * sends 4 and row 6 sends 9, which match keys in HelpWebView's table.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(HelpCollaborationActivity.this, HelpWebView.class);
            switch (v.getId()) {
                case R.id.help_collaboration_1:
                    intent.putExtra("open_url", 4);
                    break;
                case R.id.help_collaboration_2:
                    intent.putExtra("open_url", 5);
                    break;
                case R.id.help_collaboration_3:
                    intent.putExtra("open_url", 6);
                    break;
                case R.id.help_collaboration_4:
                    intent.putExtra("open_url", 7);
                    break;
                case R.id.help_collaboration_5:
                    intent.putExtra("open_url", 8);
                    break;
                case R.id.help_collaboration_6:
                    intent.putExtra("open_url", 9);
                    break;
            }

            // The switch has no default, so a click from any other id still starts HelpWebView
            // without the extra, and HelpWebView then falls back to key 0.
            startActivity(intent);
        }
    };
}
