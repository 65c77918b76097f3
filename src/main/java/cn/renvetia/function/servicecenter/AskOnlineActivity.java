/*
 * Shows the online consultation list with a search box that can be toggled. onCreate places an
 * AskOnlineListFragment in the list container and forwards every edit of the search box to the
 * fragment's search. showSearch switches between the title and the search box and relabels the
 * button that was tapped.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.renvetia.base.BaseYqActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAskonlineActivityBinding;

public class AskOnlineActivity extends BaseYqActivity {
    private ServiceAskonlineActivityBinding binding;
    AskOnlineListFragment askFragment;
    private boolean searching = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, AskOnlineActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_askonline_activity);
        // The field is null on each fresh creation, so a new list fragment is made here.
        if (askFragment == null) {
            askFragment = AskOnlineListFragment.newInstance();
        }
        getFragmentManager().beginTransaction().replace(R.id.list_wrap, askFragment).commit();
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change searches with the box's full current text, not just the typed
                // characters.
                askFragment.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The tapped view must be a TextView, since its label is swapped; searching records which
     * state is shown. Hiding the box does not clear its text.
     */
    public void showSearch(View view) {
        if (!searching) {
            ((TextView) view).setText("取消");
            binding.searchEdit.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            searching = true;
        } else {
            ((TextView) view).setText("搜索");
            binding.searchEdit.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            searching = false;
        }
    }
}
