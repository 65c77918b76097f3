/*
 * Browses registered enterprises by industry type. A type-list fragment fills one container, and
 * each pick, delivered through onSelect, swaps the other container for an EnterpriseListFragment
 * for that type and the current segment. The toolbar's two segments set segmentType from their
 * position and rebuild the list. The search box passes its text to the current list on the search
 * action, and clears the key when the box is emptied.
 */
package cn.renvetia.function.industry;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.industry.adapter.IndustryRecordTypeAdapter;
import cn.renvetia.model.entity.industry.IndustryVO;
import cn.renvetia.support.view.SegmentView;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryRecordMainBinding;

/**
 * 企业注册
 */

public class RecordMainActivity extends BaseYqActivity implements IndustryRecordTypeAdapter.OnItemSelectListener {

    /**
     * Segment position as text; starts at "0" to match the initial segment index given to
     * showSegments.
     */
    private String segmentType = "0";
    // 文档列表
    EnterpriseListFragment docListFragment;
    private IndustryRecordMainBinding binding;
    /**
     * Last picked type, reused when the segment changes.
     */
    private IndustryVO industry;

    public static Intent createIntent(Context context) {
        return new Intent(context, RecordMainActivity.class);
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.setTitle(getString(R.string.industry_company_info));
        toolbar.showSegments(getString(R.string.industry_inpark), getString(R.string.industry_exitpark), 0);
        toolbar.setSegmentViewClick(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View v, int position) {
                // Position 1 becomes "1".
                segmentType = position + "";
                // Rebuilds the list for the new segment using the last selected industry, once a
                // type has been chosen.
                if (industry != null) {
                    onSelect(industry);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.yq_industry_record_main_activity);

        // The activity implements the adapter's select listener, and onSelect receives the picks.
        IndustryTypeFragment typeFragment = IndustryTypeFragment.newInstance();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.type_list, typeFragment);
        ft.commit();

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action pushes the typed key to the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (docListFragment != null) {
                        docListFragment.updateSearchKey(binding.searchEdit.getText().toString());
                    }
                    binding.searchEdit.setFocusable(true);
                    binding.searchEdit.setFocusableInTouchMode(true);
                    binding.searchEdit.requestFocus();
                }
                // Returning false leaves the action unconsumed, so default handling still runs.
                return false;
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box resets the list's key at once; typing text does not search
                // until the search action.
                if (s.length() == 0 && docListFragment != null) {
                    docListFragment.updateSearchKey("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onSelect(IndustryVO industry) {
        this.industry = industry;
        // Each pick builds a new list with an empty search key, so text already typed is not
        // applied to it.
        docListFragment = EnterpriseListFragment.newInstance(industry.getID(), segmentType, "");
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replace removes the previous list fragment from the container.
        ft.replace(R.id.doc_list_frg, docListFragment);
        ft.commit();
    }


}
