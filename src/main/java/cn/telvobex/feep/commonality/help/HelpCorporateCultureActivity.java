/*
 * Shows a five-row help menu in which each row opens HelpWebView with an "open_url" number between
 * 10 and 14. bindView looks the rows up and hides row 3 when ModuleRegister reports no associate
 * menu. bindListener gives all five the same listener and must run after bindView, since it uses
 * the fields bindView fills.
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

public class HelpCorporateCultureActivity extends BaseActivity {

    private RelativeLayout item1;
    private RelativeLayout item2;
    private RelativeLayout item3;
    private RelativeLayout item4;
    private RelativeLayout item5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_corporate_culture);

    }


    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.reside_menu_item_help);
    }

    @Override
    public void bindView() {
        item1 = (RelativeLayout) findViewById(R.id.help_corporate_culture_1);
        item2 = (RelativeLayout) findViewById(R.id.help_corporate_culture_2);
        // Rows are looked up out of numeric order, with 4 and 5 before 3. Each lookup stands
        // alone, so order does not matter as long as all five are done before bindListener.
        item4 = (RelativeLayout) findViewById(R.id.help_corporate_culture_4);
        item5 = (RelativeLayout) findViewById(R.id.help_corporate_culture_5);
        item3 = (RelativeLayout) findViewById(R.id.help_corporate_culture_3);
        // Without an associate menu, row 3 becomes GONE: it takes no layout space and cannot be
        // tapped, though it still gets the listener.
        if (!ModuleRegister.getInstance().hasAssociateMenu()) {
            item3.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListener() {
        item1.setOnClickListener(itemClickListener);
        item2.setOnClickListener(itemClickListener);
        item4.setOnClickListener(itemClickListener);
        item5.setOnClickListener(itemClickListener);
        item3.setOnClickListener(itemClickListener);
    }

    /**
     * The mapping is not sequential. Rows 1 to 4 send 10, 12, 13 and 14, and row 5 sends 11, so
     * adding or moving a row means checking HelpWebView's key table rather than counting up.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(HelpCorporateCultureActivity.this, HelpWebView.class);
            switch (v.getId()) {
                case R.id.help_corporate_culture_1:
                    intent.putExtra("open_url", 10);
                    break;
                case R.id.help_corporate_culture_2:
                    intent.putExtra("open_url", 12);
                    break;
                case R.id.help_corporate_culture_3:
                    intent.putExtra("open_url", 13);
                    break;
                case R.id.help_corporate_culture_4:
                    intent.putExtra("open_url", 14);
                    break;
                case R.id.help_corporate_culture_5:
                    intent.putExtra("open_url", 11);
                    break;
            }
            // If no case matches, the intent carries no extra and HelpWebView loads key 0.
            startActivity(intent);
        }
    };


}
