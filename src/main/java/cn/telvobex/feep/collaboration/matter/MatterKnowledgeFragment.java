/*
 * Shows a knowledge directory browser made of three parts: a horizontal breadcrumb of the current
 * path, a vertical list of the current node's children, and a child MatterListFragment of type 3
 * that lists the current node's matters. A DirectoryPresenter drives the screen through the
 * DirectoryView callbacks. Clicking a child enters it, the list header goes back, and clicking a
 * breadcrumb entry jumps to that node. Select, deselect and refresh calls from outside are passed
 * on to the list fragment, which holds the ticks.
 */
package cn.telvobex.feep.collaboration.matter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.collaboration.matter.adapter.DirectoryAdapter;
import cn.telvobex.feep.collaboration.matter.adapter.TopTreeAdapter;
import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.collaboration.matter.model.MatterPageInfo;
import cn.telvobex.feep.collaboration.matter.presenter.DirectoryPresenter;
import cn.telvobex.feep.collaboration.matter.presenter.DirectoryView;

import com.renvetia.parksonline.R;

import java.util.List;

public class MatterKnowledgeFragment extends Fragment implements DirectoryView {

    public static MatterKnowledgeFragment newInstance() {
        return new MatterKnowledgeFragment();
    }

    private RecyclerView directoryRecyclerView;
    private RecyclerView directoryTextRecyclerView;
    private DirectoryAdapter directoryAdapter;
    private TopTreeAdapter directoryTextAdapter;

    private MatterListFragment fileFragment;

    private DirectoryPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_matter_knowledge, container, false);
        initViews(contentView);
        initAdapters();
        bindListeners();
        return contentView;
    }

    /**
     * Read only in initViews, so it reaches the list fragment only when setMatters runs before
     * onCreateView.
     */
    private List<Matter> matters;

    private void initViews(View contentView) {
        directoryRecyclerView = (RecyclerView) contentView.findViewById(R.id.lv_directory);
        directoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        directoryTextRecyclerView = (RecyclerView) contentView.findViewById(R.id.lv_directorytext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The breadcrumb runs sideways, so the path scrolls horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        directoryTextRecyclerView.setLayoutManager(layoutManager);

        FragmentManager fragmentManager = getChildFragmentManager();
        // A list restored with this fragment is reused, so no second one is added over it.
        fileFragment = (MatterListFragment) fragmentManager.findFragmentById(R.id.fl_file);
        if (fileFragment != null) {
            // The type is set again here because newInstance stores it only in a field, which a
            // restored instance does not get back.
            fileFragment.setType(3);
            fileFragment.setMatters(matters);
            return;
        }
        fileFragment = MatterListFragment.newInstance(3);
        fileFragment.setMatters(matters);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_file, fileFragment);
        fragmentTransaction.commit();
    }

    private void initAdapters() {
        directoryAdapter = new DirectoryAdapter();
        directoryRecyclerView.setAdapter(directoryAdapter);

        directoryTextAdapter = new TopTreeAdapter();
        directoryTextRecyclerView.setAdapter(directoryTextAdapter);

        // The presenter is created after both adapters are attached and the list fragment exists,
        // because its showPath, showChildren and showNode callbacks use all three.
        presenter = new DirectoryPresenter(this);
        presenter.loadDirectories();
    }

    private void bindListeners() {
        // The adapters hand the clicked item over as Object, so each item is cast back to
        // DirectoryNode.
        directoryAdapter.setOnItemClickListener((view, o) -> presenter.enterNode((DirectoryNode) o));
        directoryAdapter.setOnHeadClickListener(view -> presenter.goBack());
        directoryTextAdapter.setOnItemClickListener((view, o) -> presenter.jumpTo((DirectoryNode) o));
    }

    /**
     * deselectMatter and selectMatter change the matter's tick in the file list. Both need
     * onCreateView to have run.
     */
    public void deselectMatter(Matter matter) {
        fileFragment.deselectMatter(matter);
    }

    public void selectMatter(Matter matter) {
        fileFragment.selectMatter(matter);
    }

    public void setMatters(List<Matter> matters) {
        this.matters = matters;
    }

    public void refreshList() {
        fileFragment.refreshList();
    }

    @Override
    public void showPath(List<DirectoryNode> path) {
        directoryTextAdapter.setNodes(path);
        // A single-entry path needs no scrolling. Any other length scrolls the breadcrumb toward
        // its end so that the newest entry comes into view.
        if (path.size() != 1)
            directoryTextRecyclerView.smoothScrollToPosition(path.size());
    }

    @Override
    public void showChildren(List<DirectoryNode> children) {
        directoryAdapter.setNodes(children);
    }

    @Override
    public void showNode(DirectoryNode node, MatterPageInfo pageInfo) {
        fileFragment.loadDirectory(node, pageInfo);
    }

    @Override
    public void setBackVisible(boolean visible) {
        // The back header is added only when the presenter reports a level to go back to. A click
        // on it reaches goBack through bindListeners.
        if (visible) {
            directoryAdapter.setHeaderView(R.layout.item_matter_directory_head);
        } else {
            directoryAdapter.removeHeaderView();
        }
    }

    /**
     * The presenter exists only after onCreateView, so this must not be called earlier.
     */
    public DirectoryNode getCurrentNode() {
        return presenter.getCurrentNode();
    }
}
