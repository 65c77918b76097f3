/*
 * Dialog for entering a new meter-box reading in one of two modes chosen by the "isnew" argument.
 * newInstance stores a meter-box list item under "v0" with isnew false, and newOldDataInstance
 * stores an old-data detail under "v02" with isnew true. onCreateView fills the previous-reading
 * text and the count from whichever item is present. Confirm sends that item and the typed value
 * to the host activity, as a save for old data or an ammeter update otherwise, and onStart makes
 * the window 80% of the screen wide.
 */
package cn.renvetia.function.property;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyMeterBoxListResponse;
import cn.renvetia.model.protocol.property.PropertyMeterBoxOldDataResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MeterBoxEditDialogBinding;

public class MeterBoxEditDialog extends DialogFragment {
    private MeterBoxEditDialogBinding binding;

    public static MeterBoxEditDialog newInstance(PropertyMeterBoxListResponse.ListBean item) {
        MeterBoxEditDialog fragment = new MeterBoxEditDialog();
        Bundle args = new Bundle();
        args.putParcelable("v0", item);
        args.putBoolean("isnew",false);
        fragment.setArguments(args);
        return fragment;
    }

    public static MeterBoxEditDialog newOldDataInstance(PropertyMeterBoxOldDataResponse.DetailBean item) {
        MeterBoxEditDialog fragment = new MeterBoxEditDialog();
        Bundle args = new Bundle();
        args.putParcelable("v02", item);
        args.putBoolean("isnew",true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_property_metexbox_edit_dialog, container, false);
        // isnew picks which key and item type to read; the other key is not set in these
        // arguments.
        if(getArguments().getBoolean("isnew")){
            PropertyMeterBoxOldDataResponse.DetailBean  newitem = getArguments().getParcelable("v02");
            // Only the old-data mode sets the title, using the meter code.
            binding.titleView.setText("表码："+newitem.getZWMR02());
            binding.contentEdit.setText("上次抄表情况:"+newitem.getZWMR05_VAL()+"|"+newitem.getZWMR06());
            binding.countView.setText(newitem.getZWMR09());
        }else{
            // The list-item mode leaves the title as laid out and builds the count from two fields
            // of the item.
            PropertyMeterBoxListResponse.ListBean item = getArguments().getParcelable("v0");
            binding.contentEdit.setText("上次抄表情况:"+item.getZWMR05_VAL()+"|"+item.getZWMR06());
            binding.countView.setText(item.getZWMR04() + item.getZWMR07());
        }

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reads the typed value from dateEdit through the binding
                // this dialog still holds.
                getDialog().dismiss();
                if(getArguments().getBoolean("isnew")){
                    // Old-data saves go to MeterBoxCenterActivity when it is the host, and to
                    // RecordOnlineActivity in every other case.
                    if(getActivity() instanceof MeterBoxCenterActivity){
                        ((MeterBoxCenterActivity) getActivity()).saveMeterBox((PropertyMeterBoxOldDataResponse.DetailBean) getArguments().get("v02"), binding.dateEdit.getText().toString());
                    }else{
                        ((RecordOnlineActivity)getActivity()).saveMeterBox((PropertyMeterBoxOldDataResponse.DetailBean) getArguments().get("v02"), binding.dateEdit.getText().toString());
                    }

                }else{
                    ((MeterBoxCenterActivity) getActivity()).updateAmmeter((PropertyMeterBoxListResponse.ListBean) getArguments().get("v0"), binding.dateEdit.getText().toString());
                }
            }
        });
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Same sizing rule as the hand-edit dialog: 80% of the display width, with the height
            // wrapping the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
