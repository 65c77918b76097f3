package cn.telvobex.feep.form;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.core.base.component.FESearchListActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.form.adapter.FormTypeAdapter;

import com.renvetia.parksonline.R;

/**
 * Module 10: the form types a user can fill in, searchable. A category row (type "0") opens its
 * forms; a form row opens the new form page.
 */
public class FormListActivity extends FESearchListActivity<FormTypeItem> implements FormTypeContract.FormTypePageCallback {

    private FormListPresenter presenter;
    private String categoryId;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(R.string.approval_from);
    }

    @Override
    public void bindData() {
        super.bindData();
        FormTypeAdapter adapter = new FormTypeAdapter(this);
        adapter.setOnItemClickListener((view, data) -> openItem((FormTypeItem) data));
        setAdapter(adapter);
        presenter = new FormListPresenter(this);
        setPresenter(presenter);
        startLoadData();
    }

    private void openItem(FormTypeItem item) {
        if (TextUtils.equals(item.getFormType(), "0")) {
            categoryId = item.getFormId();
            presenter.updateFilter(null, categoryId);
        } else {
            Intent intent = new Intent(this, NewFormActivity.class);
            intent.putExtra("URL_DATA_KEY", item.getFormUrl());
            intent.putExtra("TITLE_DATA_KEY", item.getFormName());
            startActivity(intent);
        }
    }

    @Override
    public void searchData(String keyword) {
        presenter.updateFilter(keyword, categoryId);
    }

    @Override
    public void closePage() {
        categoryId = null;
        presenter.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
