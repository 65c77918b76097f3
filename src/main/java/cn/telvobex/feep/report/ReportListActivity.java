package cn.telvobex.feep.report;

import cn.telvobex.android.protocol.model.ReportListItem;
import cn.telvobex.feep.core.base.component.FEListActivity;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.renvetia.parksonline.R;

/**
 * Module 13 (and the funnel entry of the GA business home with query_type "1"): the reports, ten
 * a page.
 */
public class ReportListActivity extends FEListActivity<ReportListItem> implements PagedListComponent.IView<ReportListItem> {

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(R.string.report_list_title);
    }

    @Override
    public void bindView() {
        super.bindView();
        layoutSearch.setVisibility(android.view.View.GONE);
    }

    @Override
    public void bindData() {
        super.bindData();
        setAdapter(new ReportListAdapter());
        setPresenter(new ReportListPresenter(this));
        startLoadData();
    }
}
