package cn.telvobex.feep.core.base.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.telvobex.feep.core.R;

public class FESearchListActivity<T> extends FEListActivity<T> {

    protected EditText et_Search;

    @Override
    protected int getLayoutId() {
        return R.layout.core_activity_search_list;
    }

    @Override
    public void bindView() {
        super.bindView();
        et_Search = (EditText) findViewById(R.id.et_Search);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        findViewById(R.id.tvCancel).setOnClickListener(v -> closePage());
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchData(s.toString().trim());
            }
        });
    }

    public void searchData(String keyword) {
    }
}
