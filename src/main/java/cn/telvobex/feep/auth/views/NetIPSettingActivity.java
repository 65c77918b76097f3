/*
 * Edits the server address and port plus the remember-password, auto-login, HTTPS and VPN options,
 * then hands them to a NetSettingPresenter. The presenter fills the form through showSettings and
 * reports through showLoading, onSettingSaved and showError. A QR scan can fill the same fields
 * after the camera permission is granted. While a save is running, the toolbar's right text and
 * the submit button switch to cancel labels; saving or failing switches them back. A successful
 * save finishes with result code 200.
 */
package cn.telvobex.feep.auth.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.CaptureReturnData;
import cn.telvobex.feep.auth.AuthContract;
import cn.telvobex.feep.auth.NetSettingPresenter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.cookie.PersistentCookieJar;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.utils.CaptureUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.renvetia.parksonline.R;

import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * 登录网络、二维码扫描以及vpn设置界面。
 */
public class NetIPSettingActivity extends BaseActivity implements TextWatcher, AuthContract.SettingView {

    private Button submitButton;
    private EditText serverAddressEdit, serverPortEdit;
    private UISwitchButton rememberSwitch, autoLoginSwitch, httpsSwitch, vpnSwitch;
    private ViewGroup vpnLayout;

    private TextView vpnAddressText, vpnPortText, vpnAccountText, vpnPasswordText;

    private FEToolbar toolbar;

    private LoadingDialog loadingDialog;
    /**
     * Created in onCreate and started there, before any listener can call saveSettings or
     * saveVpnSettings.
     */
    private AuthContract.SettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The presenter takes this activity as its view and calls back into it.
        presenter = new NetSettingPresenter(this);
        presenter.start();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
        toolbar.setTitle(R.string.setting_title);
        toolbar.setRightText(getResources().getString(R.string.setting_ok));
        toolbar.setRightTextClickListener(v -> {
            // The right text decides the action. The OK label submits. Any other label, such as
            // the cancel label shown while loading, sets result 200 and closes the screen.
            if (TextUtils.equals(toolbar.getRightText(), getResources().getString(R.string.setting_ok))) {
                submitSettings();
            } else {
                setResult(200);
                finish();
            }
        });
    }

    @Override
    public void bindView() {
        submitButton = (Button) findViewById(R.id.btnIPSubmit);
        serverAddressEdit = (EditText) findViewById(R.id.etServerAddress);
        serverPortEdit = (EditText) findViewById(R.id.etServerPort);
        rememberSwitch = (UISwitchButton) findViewById(R.id.chkRemember);
        autoLoginSwitch = (UISwitchButton) findViewById(R.id.chkAutoLogin);
        httpsSwitch = (UISwitchButton) findViewById(R.id.chkHttps);
        vpnSwitch = (UISwitchButton) findViewById(R.id.chkVpn);
        vpnLayout = (ViewGroup) findViewById(R.id.layoutVpn);
        vpnAddressText = (TextView) findViewById(R.id.tvVpnAddress);
        vpnPortText = (TextView) findViewById(R.id.tvVpnPort);
        vpnAccountText = (TextView) findViewById(R.id.tvVpnAccount);
        vpnPasswordText = (TextView) findViewById(R.id.tvVpnPassword);
    }

    @Override
    public void bindListener() {
        View cameraButton = findViewById(R.id.tvQCodeScan);
        // Request code 113 must match the value in @PermissionGranted(113) so that
        // onCameraPermissionGranted runs once the permission is granted.
        cameraButton.setOnClickListener(v -> PermissionHelper.with(this)
                .permissions(new String[]{"android.permission.CAMERA"})
                .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_camera))
                .requestCode(113)
                .request());
        submitButton.setOnClickListener(v -> submitSettings());
        // Checking VPN opens the dialog, which sets the final switch state on confirm or cancel.
        // Unchecking only hides the VPN panel and keeps the earlier values in its text views.
        vpnSwitch.setOnClickListener(v -> {
            if (vpnSwitch.isChecked()) {
                showVpnDialog();
            } else {
                vpnLayout.setVisibility(View.GONE);
            }
        });
        autoLoginSwitch.setOnClickListener(v -> {
            // Keeps the rule that auto-login implies a remembered password by forcing remember on.
            if (autoLoginSwitch.isChecked()) {
                rememberSwitch.setChecked(true);
            }
        });
        rememberSwitch.setOnClickListener(v -> {
            // The reverse side of the same rule: turning remember off also turns auto-login off.
            if (!rememberSwitch.isChecked()) {
                autoLoginSwitch.setChecked(false);
            }
        });

        // Both fields share this activity as their TextWatcher. Only onTextChanged does work.
        serverAddressEdit.addTextChangedListener(this);
        serverPortEdit.addTextChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null capture result changes the form. Its fields are applied in one pass
        // below.
        CaptureReturnData captureReturnData = CaptureUtils.getCaptureData(data, requestCode);
        if (captureReturnData != null) {
            // A missing IP or port becomes an empty field rather than null text.
            serverAddressEdit.setText(TextUtils.isEmpty(captureReturnData.getIp()) ? "" : captureReturnData.getIp());
            serverPortEdit.setText(TextUtils.isEmpty(captureReturnData.getPort()) ? "" : captureReturnData.getPort());
            httpsSwitch.setChecked(captureReturnData.isHttps());
            // The switch is set before setVpnInfo, because setVpnInfo shows or hides the VPN panel
            // from the switch's current state.
            vpnSwitch.setChecked(captureReturnData.isOpenVpn());
            if (captureReturnData.isOpenVpn()) {
                setVpnInfo(captureReturnData.getVpnAddress(), captureReturnData.getVpnPort(), captureReturnData.getVpnName(), captureReturnData.getVpnPassword());
            } else {
                // A scan without VPN clears all four VPN fields, so values from a previous scan
                // are not saved with the new server.
                setVpnInfo("", "", "", "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper, which dispatches granted request codes to the
        // matching @PermissionGranted method.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(113)
    public void onCameraPermissionGranted() {
        // Nothing happens if no camera is available, even with permission granted.
        if (DeviceUtils.isCameraAvailable(this)) {
            Intent intent = new Intent(NetIPSettingActivity.this, CaptureActivity.class);
            // The scan result comes back through onActivityResult with request code 10009.
            startActivityForResult(intent, 10009);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. onSettingSaved, showError and onDestroy set it to
        // null so that the next call builds a new one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setCancelable(true)
                    .setOnCancelListener(new LoadingDialog.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            try {
                                // Cancelling the dialog cancels network requests tied to this
                                // activity. The labels are restored in finally, so they return to
                                // OK even if the cancel throws.
                                NetworkManager.cancelRequest(NetIPSettingActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                toolbar.getRightTextView().setText(getResources().getString(R.string.setting_ok));
                                submitButton.setText(getResources().getString(R.string.collaboration_recorder_ok));
                            }
                        }
                    }).build();
        }
        loadingDialog.show();
        // While loading, both controls show cancel labels. This is the state the toolbar click
        // handler treats as close-without-saving.
        toolbar.getRightTextView().setText(getResources().getString(R.string.setting_cancel));
        submitButton.setText(getResources().getString(R.string.collaboration_recorder_cancel));
    }

    @Override
    public void onSettingSaved() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        OkHttpClient client = NetworkManager.getInstance().getHttpClient();
        // With HTTPS on, the OkHttp client's SSL socket factory and hostname verifier become the
        // process-wide defaults for HttpsURLConnection. Glide is registered to load URLs through
        // the same client.
        if (httpsSwitch.isChecked()) {
            HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(client.hostnameVerifier());
            Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        }

        CookieJar cookieJar = client.cookieJar();
        // Clears stored cookies after the server settings change, so cookies kept under the old
        // settings are not sent with later requests.
        if (cookieJar != null && cookieJar instanceof PersistentCookieJar) {
            ((PersistentCookieJar) cookieJar).clear();
        }

        ToastUtil.showToast(getResources().getString(R.string.message_operation_alert));
        // Result code 200 tells the caller that the settings screen has finished.
        setResult(200);
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // A null or empty message shows no toast, but the labels are still restored.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtil.showToast(errorMessage);
        }
        toolbar.getRightTextView().setText(getResources().getString(R.string.setting_ok));
        submitButton.setText(getResources().getString(R.string.collaboration_recorder_ok));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showSettings(String hostUrl, String hostPort, boolean isRemember, boolean isAutoLogin,
                          boolean isHttps, boolean isVPN, String vpnAddress, String vpnPort, String vpnAccount, String vpnPassword) {
        serverAddressEdit.setText(hostUrl);
        // Port 80 is shown as an empty field. For example, a stored "80" with HTTPS off shows
        // blank, and submitSettings turns the blank back into "80".
        String port = TextUtils.equals(hostPort, "80") ? "" : hostPort;
        serverPortEdit.setText(port);
        rememberSwitch.setChecked(isRemember);
        autoLoginSwitch.setChecked(isAutoLogin);
        httpsSwitch.setChecked(isHttps);
        vpnSwitch.setChecked(isVPN);
        // The VPN panel and its texts are only filled when VPN is on. Otherwise they keep their
        // layout state.
        if (isVPN) {
            vpnLayout.setVisibility(View.VISIBLE);
            vpnAddressText.setText(vpnAddress);
            vpnPortText.setText(vpnPort);
            vpnAccountText.setText(vpnAccount);
            vpnPasswordText.setText(vpnPassword);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Measures the soft keyboard height on the first edit, then skips it once a non-zero
        // height is stored under "soft_input_height".
        if (PreferenceHelper.get("soft_input_height", 0) == 0) {
            DeviceUtils.measureSoftInputHeight(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void showVpnDialog() {
        // The dialog opens prefilled from the current VPN text views, so an edit starts from the
        // last confirmed values.
        new VpnSettingDialog()
                .setHost(vpnAddressText.getText().toString())
                .setPort(vpnPortText.getText().toString())
                .setAccount(vpnAccountText.getText().toString())
                .setPassword(vpnPasswordText.getText().toString())
                .setConfirmListener(new VpnSettingDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String host, String port, String account, String password) {
                        // Confirming forces the switch on before setVpnInfo, so the panel becomes
                        // visible.
                        vpnSwitch.setChecked(true);
                        setVpnInfo(host, port, account, password);
                    }
                })
                .setCancelListener(new VpnSettingDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling unchecks VPN, because the switch was already checked when the
                        // dialog opened.
                        vpnSwitch.setChecked(false);
                    }
                })
                .show(getSupportFragmentManager(), "100");
    }

    public void setVpnInfo(String host, String port, String account, String password) {
        // Visibility follows the switch's current state, so callers must set the switch first.
        vpnLayout.setVisibility(vpnSwitch.isChecked() ? View.VISIBLE : View.GONE);
        vpnAddressText.setText(host);
        vpnPortText.setText(port);
        vpnAccountText.setText(account);
        vpnPasswordText.setText(password);
    }

    public void submitSettings() {
        DeviceUtils.hideKeyboard(NetIPSettingActivity.this);
        // Host and port are trimmed, so a port of only spaces counts as empty.
        String hostUrl = serverAddressEdit.getText().toString().trim();
        String hostPort = serverPortEdit.getText().toString().trim();

        boolean isRemember = rememberSwitch.isChecked();
        boolean isAutoLogin = autoLoginSwitch.isChecked();
        boolean isHttps = httpsSwitch.isChecked();
        boolean isVPN = vpnSwitch.isChecked();

        // 未填写端口时按协议使用默认端口
        if (TextUtils.isEmpty(hostPort)) {
            // For example, an empty port with HTTPS on saves "443"; with HTTPS off it saves "80".
            hostPort = isHttps ? "443" : "80";
        }
        if (isVPN) {
            String vpnAddress = vpnAddressText.getText().toString();
            String vpnPort = vpnPortText.getText().toString();
            String vpnName = vpnAccountText.getText().toString();
            String vpnPassword = vpnPasswordText.getText().toString();
            // VPN values are read from the text views, not the dialog, so they are the last
            // confirmed or scanned values.
            presenter.saveVpnSettings(hostUrl, hostPort, isRemember, isAutoLogin, isHttps, isVPN, vpnAddress, vpnPort, vpnName, vpnPassword);
        } else {
            // Without VPN, no VPN values are sent at all.
            presenter.saveSettings(hostUrl, hostPort, isRemember, isAutoLogin, isHttps);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing, so its window does not outlive the destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
