/*
 * Compound bar that inflates its layout into itself and exposes a preview text and a confirm
 * button; callers set the text and wire each part's click handler.
 */
package cn.telvobex.feep.addressbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class ContactsConfirmView extends RelativeLayout {

    private TextView previewView;
    private Button confirmButton;

    public ContactsConfirmView(Context context) {
        this(context, null);
    }

    public ContactsConfirmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below find them.
        inflate(context, R.layout.view_contact_confirm, this);
        previewView = (TextView) findViewById(R.id.tvSelectResult);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        // The null checks keep the setters from failing if the layout lacks either view id.
        if (confirmButton != null) confirmButton.setOnClickListener(listener);
    }

    public void setPreviewClickListener(OnClickListener listener) {
        if (previewView != null) previewView.setOnClickListener(listener);
    }

    public void setPreviewText(String text) {
        if (previewView != null) previewView.setText(text);
    }
}
