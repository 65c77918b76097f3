/*
 * Shows the matters passed in the "associations" extra, all ticked and ordered by type, and lets
 * the user untick some of them. The OK button returns the unticked matters in "deleteAssociations"
 * with RESULT_OK. When nothing is unticked, it finishes without setting a result.
 */
package cn.telvobex.feep.collaboration.matter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.feep.collaboration.matter.adapter.GroupedMatterSelectAdapter;
import cn.telvobex.feep.collaboration.matter.adapter.MatterSelectAdapter;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.MiscUtils;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MatterResultActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private GroupedMatterSelectAdapter adapter;

    /**
     * Ticking a matter again removes it and unticking adds it, so this list ends up holding only
     * the matters that are unticked at the end. The contains checks keep duplicates out and rely
     * on Matter.equals.
     */
    private List<Matter> deselectedMatters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_matter_result);
    }


    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.select_matter);
        toolbar.setRightText(R.string.collaboration_recorder_ok);
        toolbar.setRightTextClickListener(view -> {
            if (MiscUtils.isCollectionNotEmpty(deselectedMatters)) {
                Intent intent = new Intent();
                intent.putExtra("deleteAssociations", deselectedMatters.toArray(new Matter[0]));
                setResult(RESULT_OK, intent);
            }
            finish();
        });
    }

    @Override
    public void bindView() {
        this.recyclerView = (RecyclerView) this.findViewById(com.hyphenate.chatui.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this.adapter = new GroupedMatterSelectAdapter());

        Parcelable[] parcelables = getIntent().getParcelableArrayExtra("associations");
        // getParcelableArrayExtra gives a Parcelable[], so the elements are copied into a
        // Matter[]. Any element that is not a Matter makes Arrays.copyOf throw
        // ArrayStoreException.
        Matter[] matterArray = Arrays.copyOf(
                parcelables, parcelables.length, Matter[].class
        );

        List<Matter> matters = new ArrayList<>();
        for (Matter matter : matterArray) {
            matters.add(matter);
            // Each matter is selected before setMatters, so every row binds as ticked.
            adapter.select(matter);
        }
        // Sorts ascending by matterType. Collections.sort is stable, so types [3, 1, 3] become [1,
        // 3, 3] and the two type-3 matters keep their order.
        Collections.sort(matters, (matter1, matter2) ->
                matter1.matterType < matter2.matterType ? -1
                        : matter1.matterType == matter2.matterType ? 0 : 1);
        adapter.setMatters(matters);
        adapter.setSelectListener(new MatterSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(Matter matter) {
                if (deselectedMatters.contains(matter))
                    deselectedMatters.remove(matter);
            }

            @Override
            public void onDeselect(Matter matter) {
                if (!deselectedMatters.contains(matter))
                    deselectedMatters.add(matter);
            }
        });
    }
}
