/*
 * Header for the deal center screen: it loads the deal types into a four-column grid, shows a row
 * of sub type chips for a chosen type, and feeds a search box. It works through the host activity,
 * which must be a DealCenterActivity that also implements
 * DealTypeHeadAdapter.OnDealTypeSelectedListener. Chip clicks and typing call the activity's
 * refreshDealList and filterDealList, and choosing a type goes through the listener. When the type
 * list arrives, its first type is selected at once, so the host gets a starting type without a
 * tap.
 */
package cn.renvetia.function.servicecenter;

import android.app.Activity;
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
import cn.renvetia.function.servicecenter.adapter.DealTypeHeadAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceDealTypeRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceDealTypeResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceDealCenterHeadFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DealCenterHeadFragment extends BaseYqFragment {

    private ServiceDealCenterHeadFragmentBinding binding;
    private DealTypeHeadAdapter adapter;
    private ServiceDealTypeResponse response;
    /**
     * Set in onAttach from the host activity and handed to the adapter, so type clicks in the grid
     * reach the activity.
     */
    private DealTypeHeadAdapter.OnDealTypeSelectedListener listener;
    /**
     * Tag values of the chips now selected, in the order tapped; cleared each time showSubTypes
     * builds a new row.
     */
    private List<String> selectedTypes = new ArrayList<>();

    // Toggles a sub type's selection and passes the comma-joined selection to the activity
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            // The chip's tag holds its comment status value; a found index means the chip was
            // selected, so it is removed and restyled as unselected, otherwise it is added and
            // restyled as selected.
            int position = selectedTypes.indexOf(textView.getTag().toString());
            if (-1 != position) {
                selectedTypes.remove(position);
                textView.setBackgroundColor(Color.parseColor("#f4f5f8"));
                textView.setTextColor(Color.parseColor("#c2c3c6"));
            } else {
                selectedTypes.add(textView.getTag().toString());
                textView.setBackgroundColor(Color.parseColor("#0FAA9A"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // Each value gets a trailing comma, so selecting "a" then "b" sends "a,b,", and an
            // empty selection sends an empty string.
            StringBuilder sb = new StringBuilder();
            for (String str : selectedTypes) {
                sb.append(str + ",");
            }
            ((DealCenterActivity) getActivity()).refreshDealList(sb.toString());
        }
    };

    public static DealCenterHeadFragment newInstance() {
        return new DealCenterHeadFragment();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws a ClassCastException naming the host when it does not implement the listener, so
        // the mismatch shows up at attach time.
        try {
            listener = (DealTypeHeadAdapter.OnDealTypeSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement DealTopAdapter.onTypeClick");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_service_deal_center_head_fragment, container, false);
        // The adapter field outlives the view, so an adapter kept from an earlier view is reused
        // instead of replaced.
        if (null == adapter) {
            adapter = new DealTypeHeadAdapter(getActivity());
        }
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        binding.subTypeList.setLayoutManager(manager);
        binding.subTypeList.setRefreshing(false);
        binding.subTypeList.setAdapter(adapter);
        adapter.setOnDealTypeSelectedListener(listener);
        // A new type request is sent every time the view is created; onResponse fills the grid
        // when it returns.
        ServiceDealTypeRequest request = new ServiceDealTypeRequest();
        sendRequest(request, ServiceDealTypeResponse.class);
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action filters; returning false lets the default
                // handling of the action go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((DealCenterActivity) getActivity()).filterDealList(binding.searchInput.getText().toString());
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
                // Every edit filters at once, and clearing the field passes an empty key.
                if(s.length() == 0){
                    ((DealCenterActivity) getActivity()).filterDealList("");
                }else{
                    ((DealCenterActivity) getActivity()).filterDealList(s.toString());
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
        this.response = (ServiceDealTypeResponse) response;
        if (null != adapter) {
            adapter.replaceItems(this.response.getList());
        }
        // Reads get(0) with no size check, so an empty type list throws IndexOutOfBoundsException
        // here; otherwise the first type becomes the starting selection.
        if (null != listener) {
            listener.onDealTypeSelected(this.response.getList().get(0));
        }
    }

    public void showSubTypes(ServiceDealTypeResponse.ListBean bean) {
        // A type with no sub types hides the chip row instead of rebuilding it.
        if (null != bean.getSubTypeList() && bean.getSubTypeList().size() > 0) {
            binding.typeList.removeAllViews();
            selectedTypes.clear();
            // Width 0 with weight 1 gives every chip an equal share of the row.
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            tabParams.weight = 1;
            for (int i = 0; i < bean.getSubTypeList().size(); i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.yq_property_repair_sun_type_item, binding.typeList, false);
                TextView textView = (TextView) v.findViewById(R.id.repair_sun_type_name);
                // The tag stores the sub type's comment status, which the click listener collects
                // as the selection value.
                textView.setTag(bean.getSubTypeList().get(i).getCommentStatus());
                textView.setText(bean.getSubTypeList().get(i).getName());
                textView.setOnClickListener(tagClickListener);
                binding.typeList.addView(v, tabParams);
            }
            binding.typeList.refreshDrawableState();
            binding.typeList.setVisibility(View.VISIBLE);
            binding.invalidateAll();
        } else {
            binding.typeList.setVisibility(View.GONE);
        }
    }
}
