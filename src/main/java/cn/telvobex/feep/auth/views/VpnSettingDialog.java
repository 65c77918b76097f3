package cn.telvobex.feep.auth.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renvetia.parksonline.R;

/**
 * vpn地址、端口、账号和密码的输入框。
 */
public class VpnSettingDialog extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm(String host, String port, String account, String password);
    }

    public interface CancelListener {
        void onCancel();
    }

    private String host, port, account, password;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public VpnSettingDialog setHost(String host) {
        this.host = host;
        return this;
    }

    public VpnSettingDialog setPort(String port) {
        this.port = port;
        return this;
    }

    public VpnSettingDialog setAccount(String account) {
        this.account = account;
        return this;
    }

    public VpnSettingDialog setPassword(String password) {
        this.password = password;
        return this;
    }

    public VpnSettingDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public VpnSettingDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_vpn_setting, container, false);
        EditText hostEdit = (EditText) view.findViewById(R.id.etVpnAddress);
        EditText portEdit = (EditText) view.findViewById(R.id.etVpnPort);
        EditText accountEdit = (EditText) view.findViewById(R.id.etVpnAccount);
        EditText passwordEdit = (EditText) view.findViewById(R.id.etVpnPassword);
        hostEdit.setText(host);
        portEdit.setText(port);
        accountEdit.setText(account);
        passwordEdit.setText(password);
        setCancelable(false);
        view.findViewById(R.id.btnVpnConfirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(hostEdit.getText().toString().trim(), portEdit.getText().toString().trim(),
                        accountEdit.getText().toString().trim(), passwordEdit.getText().toString());
            }
            dismiss();
        });
        view.findViewById(R.id.btnVpnCancel).setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        return view;
    }
}
