/*
 * Activity base that creates its presenter in onCreate, attaches itself as the view before
 * inflating the layout from getLayoutId, and detaches the presenter in onDestroy.
 */
package cn.renvetia.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class MVPBaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If createPresenter returns null, presenter stays null and onDestroy skips detaching.
        if (createPresenter() != null){
            presenter = createPresenter();
            presenter.attachView((V) this);
        }
        setContentView(getLayoutId());
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.detachView();
        }
    }

    protected abstract int getLayoutId();

}
