package cn.renvetia.support.view.swiperefresh;

import android.app.Activity;
import android.app.Application;
import android.widget.ArrayAdapter;

import cn.telvobex.feep.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeRefreshListViewTest {

    @Test
    public void listView_loadsTheNextPageOnEachScrollToTheEnd() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeRefreshListView view = new SwipeRefreshListView(screen);
        List<String> rows = new ArrayList<>(Collections.nCopies(20, "row"));
        ArrayAdapter<String> rowAdapter = new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, rows);
        List<Integer> pages = new ArrayList<>();
        view.setListener(new SwipeRefreshListView.LoadListener() {
            @Override
            public void onRefreshStarted() {
            }

            @Override
            public void onLoadMore() {
                pages.add(pages.size() + 2);
                rows.addAll(Collections.nCopies(20, "row"));
                rowAdapter.notifyDataSetChanged();
                view.onDataLoaded(true);
            }
        });
        view.setAdapter(rowAdapter);
        screen.setContentView(view);
        view.onRefresh();
        AppHost.idle(1);

        for (int i = 0; i < 2; i++) {
            view.getListView().setSelection(rowAdapter.getCount());
            AppHost.idle(1);
        }
        assertEquals(Arrays.asList(2, 3), pages);
    }
}
