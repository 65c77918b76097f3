/*
 * Drives the header of the repair board. It shows a grid of repair types, a search box and a row
 * of sub-type tags. The host activity must implement RepairTypeAdapter.TypeSelectListener, which
 * is checked at attach time, and must also be a RepairBoardListActivity, since search and tag
 * events are cast to that class and forwarded to its applyFilter and applySearch methods. Creating
 * the view sends the type request, and onResponse fills the grid and selects the first type.
 * showSubTypes rebuilds the tag row, and each tag click sends the currently selected tags as one
 * comma-joined string.
 */
package cn.renvetia.function.property;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqFragment;
import cn.renvetia.function.property.adapter.RepairTypeAdapter;
import cn.renvetia.model.protocol.property.PropertyRepairTypeRequest;
import cn.renvetia.model.protocol.property.PropertyRepairTypeResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyBoardHeadItemBinding;

import java.util.ArrayList;
import java.util.List;

public class RepairTypeFragment extends BaseYqFragment {

    private PropertyBoardHeadItemBinding binding;
    private RepairTypeAdapter adapter;
    private Context context;
    private PropertyRepairTypeResponse response;
    /**
     * Holds the text of each tag currently switched on. It is cleared on every call to
     * showSubTypes, so a selection never carries over to another type.
     */
    private List<String> selectedTypes = new ArrayList<>();

    private RepairTypeAdapter.TypeSelectListener typeListener;

    public static RepairTypeFragment newInstance(String isTotal) {
        RepairTypeFragment fragment = new RepairTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("istotal", isTotal);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with a message, so a host without the listener fails at
            // attach time rather than on the first selection.
            typeListener = (RepairTypeAdapter.TypeSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement RepairTypeAdapter.onTypeClick");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        context = getActivity();
        binding = (PropertyBoardHeadItemBinding) DataBindingUtil.inflate(inflater, R.layout.yq_property_board_head_item, container, false);

        // The adapter is created only once and kept across view recreation. A new view reuses the
        // same adapter and its items.
        if (adapter == null)
            adapter = new RepairTypeAdapter(context);

        // If the argument is missing, "yes" is used. "yes" lays the grid out in 4 columns, and any
        // other value in 3. The same value is sent in the type request.
        String isTotal = getArguments().getString("istotal", "yes");
        GridLayoutManager layoutManager;
        if ("yes".equals(isTotal)) {
            layoutManager = new GridLayoutManager(context, 4);
        } else {
            layoutManager = new GridLayoutManager(context, 3);
        }
        binding.typeList.setLayoutManager(layoutManager);
        binding.typeList.setRefreshing(false);
        binding.typeList.setAdapter(adapter);

        adapter.setTypeSelectListener(typeListener);

        // The type request is sent each time the view is created. Its result arrives in
        // onResponse.
        sendRequest(new PropertyRepairTypeRequest(isTotal), PropertyRepairTypeResponse.class);

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers the filter here. Returning false leaves the
                // event unconsumed, so the default editor handling still runs. The focus calls
                // keep the input focused after the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((RepairBoardListActivity) getActivity()).applyFilter(binding.searchInput.getText().toString());

                    binding.searchInput.setFocusable(true);
                    binding.searchInput.setFocusableInTouchMode(true);
                    binding.searchInput.requestFocus();
                }
                return false;
            }
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches pass the current text: an empty field sends "", and anything else
                // sends the text itself. The filter is therefore applied on every keystroke, as
                // well as on the search action.
                if (s.length() == 0) {
                    ((RepairBoardListActivity)getActivity()).applyFilter("");
                } else {
                    ((RepairBoardListActivity)getActivity()).applyFilter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return binding.getRoot();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // The cast relies on this fragment sending only PropertyRepairTypeResponse requests. The
        // adapter check covers a response arriving before the adapter exists.
        this.response = (PropertyRepairTypeResponse) response;
        if (adapter != null) {
            adapter.replaceItems(this.response.getList());
        }

        // Reports the first type to the listener as the initial selection. This is skipped when
        // the list is empty.
        if (typeListener != null && !this.response.getList().isEmpty()) {
            typeListener.onTypeSelected((PropertyRepairTypeResponse.ListBean) this.response.getList().get(0));
        }

    }

    /**
     * With sub-types present, the old tags are removed and new ones are added. With none, the row
     * is only hidden and its old tag views stay inside it.
     */
    public void showSubTypes(PropertyRepairTypeResponse.ListBean itemInTypeList) {
        selectedTypes.clear();
        if (itemInTypeList.getSubTypeList() != null && itemInTypeList.getSubTypeList().size() > 0) {
            binding.sonTypeContainer.removeAllViews();
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT);
            // Width 0 with weight 1 gives each tag an equal share of the row. For example, three
            // sub-types each take a third of the width.
            param.weight = 1;
            for (int i = 0; i < itemInTypeList.getSubTypeList().size(); i++) {
                View item = LayoutInflater.from(context).inflate(R.layout.yq_property_repair_sun_type_item, binding.sonTypeContainer, false);
                TextView textView = (TextView) item.findViewById(R.id.repair_sun_type_name);
                textView.setText(itemInTypeList.getSubTypeList().get(i).getName());
                textView.setOnClickListener(tagClickListener);
                binding.sonTypeContainer.addView(item, param);
            }
            binding.sonTypeContainer.refreshDrawableState();
            binding.sonTypeContainer.setVisibility(View.VISIBLE);
            binding.executePendingBindings();
        } else {
            binding.sonTypeContainer.setVisibility(View.GONE);
        }
    }

    // Toggles a sub type tag and passes the selected ones, comma separated, to the activity
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView t = (TextView) v;
            // Tags are matched by their text. Two sub-types with the same name share one entry in
            // selectedTypes.
            int index = selectedTypes.indexOf(t.getText().toString());
            if (-1 != index) {
                selectedTypes.remove(index);
                // The grey colours mark a tag as off, and the teal background with white text
                // marks it as on.
                t.setBackgroundColor(Color.parseColor("#f4f5f8"));
                t.setTextColor(Color.parseColor("#c2c3c6"));
            } else {
                selectedTypes.add(t.getText().toString());
                t.setBackgroundColor(Color.parseColor("#0FAA9A"));
                t.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // Every tag is followed by a comma, including the last. For example, selecting "A" and
            // then "B" sends "A,B,", and switching every tag off sends "".
            StringBuilder str = new StringBuilder();
            for (String subType : selectedTypes) {
                str.append(subType + ",");
            }

            ((RepairBoardListActivity) getActivity()).applySearch(str.toString());
        }
    };
}
