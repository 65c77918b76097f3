package cn.telvobex.feep.salary;

import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.dialog.LoadingDialog;

import com.renvetia.parksonline.R;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 工资条界面基类：需要时先验证移动端口令，再加载数据。
 */
public abstract class BaseSalaryActivity extends BaseActivity {
    protected final RequestHelper requestHelper = new RequestHelper();
    private LoadingDialog loadingDialog;
    /** The screen's requests, cancelled when it is destroyed. */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    public static String formatSalary(String value) {
        try {
            return new DecimalFormat("###,##0.00").format(Double.parseDouble(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    @Override protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.salary_title);
    }

    @Override public void bindData() {
        if (getIntent().getBooleanExtra("EXTRA_SHOW_VERIFY", true)) {
            showVerifyDialog();
        } else {
            loadData();
        }
    }

    public void loadData() {
    }

    private void showVerifyDialog() {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle(R.string.salary_verify_title)
                .setView(input)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> verify(input.getText().toString()))
                .show();
    }

    void verify(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.salary_verify_empty);
            showVerifyDialog();
            return;
        }
        showLoading();
        subscriptions.add(SalaryRepository.verifyPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    hideLoading();
                    if (code == 1) {
                        loadData();
                    } else {
                        ToastUtil.showToast(R.string.salary_verify_failed);
                        showVerifyDialog();
                    }
                }, e -> {
                    hideLoading();
                    ToastUtil.showToast(R.string.salary_verify_failed);
                    showVerifyDialog();
                }));
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).build();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override protected void onDestroy() {
        subscriptions.unsubscribe();
        hideLoading();
        super.onDestroy();
    }

    public static class RequestHelper {
        private int requestCode;
        private BaseSalaryActivity host;

        public void register(int requestCode, BaseSalaryActivity host) {
            this.requestCode = requestCode;
            this.host = host;
        }
    }
}
