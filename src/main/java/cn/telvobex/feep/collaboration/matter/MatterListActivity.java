package cn.telvobex.feep.collaboration.matter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the matters associated with a collaboration: flows, meetings and knowledge files, one tab
 * each. The picked matters go back under "associations".
 */
public class MatterListActivity extends BaseActivity {

    public static final String EXTRA_ASSOCIATIONS = "associations";

    private static final String FRAGMENT_TAG = "matter_tab_";

    private final List<Matter> selectedMatters = new ArrayList<>();
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Parcelable[] matters = getIntent().getParcelableArrayExtra(EXTRA_ASSOCIATIONS);
        if (matters != null) {
            for (Parcelable matter : matters) {
                selectedMatters.add((Matter) matter);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matter_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.select_matter);
        toolbar.setRightText(R.string.collaboration_recorder_ok);
        toolbar.setRightTextClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ASSOCIATIONS, selectedMatters.toArray(new Matter[0]));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void bindView() {
        fragments = new Fragment[3];
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG + i);
            if (restored instanceof MatterKnowledgeFragment) {
                ((MatterKnowledgeFragment) restored).setMatters(selectedMatters);
            } else if (restored instanceof MatterListFragment) {
                ((MatterListFragment) restored).setType(i + 1);
                ((MatterListFragment) restored).setMatters(selectedMatters);
            }
            fragments[i] = restored;
        }
        show(0);
        TabLayout tabLayout = findViewById(R.id.tl_matter_type);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.flow));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.meeting));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.knowledge));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Tab 0 lists flows, 1 meetings, 2 the knowledge folders; each is built when first shown.
     */
    private void show(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[position] == null) {
            if (position == 2) {
                MatterKnowledgeFragment fragment = MatterKnowledgeFragment.newInstance();
                fragment.setMatters(selectedMatters);
                fragments[position] = fragment;
            } else {
                MatterListFragment fragment = MatterListFragment.newInstance(position + 1);
                fragment.setMatters(selectedMatters);
                fragments[position] = fragment;
            }
            transaction.add(R.id.fl_matter_content, fragments[position], FRAGMENT_TAG + position);
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commit();
    }

    public void selectMatter(Matter matter) {
        if (!selectedMatters.contains(matter)) {
            selectedMatters.add(matter);
        }
    }

    public void deselectMatter(Matter matter) {
        selectedMatters.remove(matter);
    }
}
