/*
 * Dialog for entering a meter reading by hand for one reading item. The item travels in the
 * arguments under "v0" and is bound to the layout on creation and again on resume. On confirm the
 * dialog closes and passes the item and the typed reading to the host PropertyHandActivity's
 * saveMeterReading, and onStart sizes the window to 80% of the screen width.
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

import cn.renvetia.model.protocol.property.PropertyMeterReadingResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyHandEditDialogBinding;

public class HandEditDialog extends DialogFragment {
    private PropertyHandEditDialogBinding binding;


    public static HandEditDialog newInstance(PropertyMeterReadingResponse.ListBean item) {
        HandEditDialog fragment = new HandEditDialog();
        Bundle args = new Bundle();
        // The item must be Parcelable to go into the arguments; the same key is read back in
        // onCreateView, onResume and the confirm handler.
        args.putParcelable("v0", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_property_hand_edit_dialog, container, false);
        PropertyMeterReadingResponse.ListBean item = getArguments().getParcelable("v0");

        binding.setItem(item);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be PropertyHandActivity for the cast below to succeed; the reading
                // text is read from the still-held binding after dismissal.
                getDialog().dismiss();
                ((PropertyHandActivity)getActivity()).saveMeterReading((PropertyMeterReadingResponse.ListBean) getArguments().get("v0")
                , binding.readingInput.getText().toString());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Re-binds the item from the arguments each time the dialog resumes.
        PropertyMeterReadingResponse.ListBean item = getArguments().getParcelable("v0");
        binding.setItem(item);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the display, so a 1080 px display gives 864 px; height wraps the
            // content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
