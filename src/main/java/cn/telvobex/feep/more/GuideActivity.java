/*
 * Shows a four-page image walkthrough in a swipeable pager, and the integer "Category" extra
 * decides what happens around it. For category 1, the default when the extra is absent, creation
 * asks for contact-write permission. In that case the enter button records GUIDE_STATE as 1 and
 * opens the main activity before this screen closes, while other categories just close. The page
 * list built in onCreate is handed to the pager adapter in bindData, and request code 111 matches
 * the annotated handler that imports contacts.
 */
package cn.telvobex.feep.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.commonality.adapter.FragmentListAdapter;
import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.utils.ContactImporter;
import cn.telvobex.feep.utils.ModuleRegister;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private List<GuideFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private Button enterButton;
    private FragmentListAdapter adapter;
    /**
     * Stays 0 when getIntent returns null; then no permission is requested, the enter button only
     * finishes and keys are swallowed.
     */
    private int category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            category = intent.getIntExtra("Category", 1);
        }

        if (category == 1) {
            PermissionHelper.with(this)
                    .rationale(getResources().getString(R.string.permission_rationale_contact))
                    .permissions(new String[]{"android.permission.WRITE_CONTACTS"})
                    .requestCode(111)
                    .request();
        }

        // Pages are created before the layout is set, so the list is full when the adapter is
        // built from it; the order here is the swipe order.
        fragments.add(GuideFragment.newInstance(com.renvetia.parksonline.R.drawable.guide_a_fe));
        fragments.add(GuideFragment.newInstance(com.renvetia.parksonline.R.drawable.guide_b_fe));
        fragments.add(GuideFragment.newInstance(com.renvetia.parksonline.R.drawable.guide_c_fe));
        fragments.add(GuideFragment.newInstance(com.renvetia.parksonline.R.drawable.guide_d_fe));
        setContentView(com.renvetia.parksonline.R.layout.activity_guide);
    }

    @Override
    protected boolean optionStatusBar() {
        return false;
    }

    @Override
    public void bindView() {
        viewPager = findViewById(com.hyphenate.chatui.R.id.viewPager);
        enterButton = (Button) findViewById(com.renvetia.parksonline.R.id.btnEnter);
    }

    @Override
    public void bindData() {
        // Relies on viewPager already being found in bindView; the adapter gets the same list that
        // onCreate filled.
        adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (category == 1) {
                    // Stored flag marking the guide as seen, written before leaving.
                    PreferenceHelper.put("GUIDE_STATE", 1);

                    Intent intent = new Intent();
                    // CLEAR_TOP with SINGLE_TOP reuses an existing main activity in the task and
                    // removes anything above it, rather than stacking a new copy.
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClass(GuideActivity.this, FEMainActivity.class);
                    startActivity(intent);
                }
                // Runs for every category, so guides other than category 1 simply return to
                // whatever opened them.
                GuideActivity.this.finish();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(111)
    public void onContactPermissionGranted() {
        final ModuleRegister register = ModuleRegister.getInstance();
        // Contacts are imported only when the module register lists this module type; otherwise
        // the grant has no further effect here.
        if (register.hasModule(FEEnum.ModuleItemType.ModuleItemTypedudu.getValue())) {
            new ContactImporter(this).importContacts();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only categories 2 and 3 pass keys to the base handler. For 1 or any other value the
        // method returns false without it, so keys such as back do not close the guide and the
        // enter button is the way out.
        if (category == 2 || category == 3) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page opened in onResume, using the same class-name key so the two
        // calls pair up.
        AnalyticsHelper.endPageWithSession(this, GuideActivity.class.getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.startPageWithSession(this, GuideActivity.class.getSimpleName());
    }
}
