/*
 * Two-pane screen of an enterprise's documents. FileTypeFragment fills the type_list pane, and
 * choosing a type there calls onItemSelected. That call puts a FileListFragment for the chosen
 * type and the enterprise id into the doc_list_frg pane. Each list fragment hands its FileAdapter
 * back through attachAdapter, which registers it with the single DocDownloadDispatcher made in
 * onCreate.
 */
package cn.renvetia.function.industry;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.adapter.FileAdapter;
import cn.renvetia.function.business.listener.DocDownloadDispatcher;
import cn.renvetia.function.industry.adapter.FileTypeAdapter;
import cn.renvetia.model.entity.industry.IndustryFileTypeVO;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TwoListActivityBinding;

public class FileInfoMainActivity extends BaseYqActivity implements FileTypeAdapter.OnItemSelectedListener, FileListFragment.OnFileListChangeListener {
    private TwoListActivityBinding binding;
    private String recordId;
    private DocDownloadDispatcher downloadDispatcher;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, FileInfoMainActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.industry_enterprise_docs));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_two_list_activity);
        recordId = getIntent().getStringExtra("id");
        FileTypeFragment frg = FileTypeFragment.newInstance();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.type_list, frg);
        ft.commit();
        downloadDispatcher = new DocDownloadDispatcher();
    }

    @Override
    public void onItemSelected(IndustryFileTypeVO vo) {
        // Each selection builds a new fragment, and replace removes the previous one from the
        // pane.
        FileListFragment frg = FileListFragment.newInstance(vo.getRefValue(), recordId, "");
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.doc_list_frg, frg);
        ft.commit();
    }

    @Override
    public void attachAdapter(FileAdapter adapter) {
        // Adapters are only added here, never removed, so every list shown during this activity's
        // life stays registered with the dispatcher.
        downloadDispatcher.addTask(adapter);
    }
}
