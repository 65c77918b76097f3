/*
 * Shows a five-row help menu with no hidden rows, where every row opens HelpWebView carrying an
 * "open_url" number from 15 to 19. bindListener attaches one shared listener to the fields that
 * bindView fills, so bindView must run first.
 */
package cn.telvobex.feep.commonality.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.renvetia.parksonline.R;

public class HelpKnowledgeManagementActivity extends BaseActivity {

    /**
     * Row containers filled in bindView from the help_km_1 to help_km_5 ids; none is ever hidden
     * here.
     */
    private RelativeLayout item1;
    private RelativeLayout item2;
    private RelativeLayout item3;
    private RelativeLayout item4;
    private RelativeLayout item5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_knowledge_management);

    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.reside_menu_item_help);
    }


    @Override
    public void bindView() {
        item1 = (RelativeLayout) findViewById(R.id.help_km_1);
        item2 = (RelativeLayout) findViewById(R.id.help_km_2);
        item3 = (RelativeLayout) findViewById(R.id.help_km_3);
        item4 = (RelativeLayout) findViewById(R.id.help_km_4);
        item5 = (RelativeLayout) findViewById(R.id.help_km_5);
    }

    @Override
    public void bindListener() {
        item1.setOnClickListener(itemClickListener);
        item2.setOnClickListener(itemClickListener);
        item3.setOnClickListener(itemClickListener);
        item4.setOnClickListener(itemClickListener);
        item5.setOnClickListener(itemClickListener);
    }

    /**
     * Row N sends N + 14, so help_km_1 sends 15 and help_km_5 sends 19, the highest key in
     * HelpWebView's table.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(HelpKnowledgeManagementActivity.this, HelpWebView.class);
            switch (v.getId()) {
                case R.id.help_km_1:
                    intent.putExtra("open_url", 15);
                    break;
                case R.id.help_km_2:
                    intent.putExtra("open_url", 16);
                    break;
                case R.id.help_km_3:
                    intent.putExtra("open_url", 17);
                    break;
                case R.id.help_km_4:
                    intent.putExtra("open_url", 18);
                    break;
                case R.id.help_km_5:
                    intent.putExtra("open_url", 19);
                    break;
            }

            // The switch has no default; an unmatched id starts HelpWebView without the extra,
            // which then loads key 0.
            startActivity(intent);
        }
    };
}
