/*
 * Runs a debounced file search over one folder type and shows the results in a pull-to-refresh,
 * load-more list. Each text change trims the field into keyword, cancels any pending search and,
 * if the keyword is not empty, schedules the search 500 ms later. The presenter answers through
 * the View2 callbacks, which replace, append or clear list rows and toggle the refresh spinner,
 * footer and loading dialog. One Handler carries the keyboard messages, the debounced search and
 * the delayed refresh stop, and onDestroy empties it. bindListener uses the adapter and presenter
 * that bindData creates, so bindData must run first.
 */
package cn.telvobex.feep.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.knowledge.adapter.SearchFileAdapter;
import cn.telvobex.feep.knowledge.contract.SearchContract;
import cn.telvobex.feep.knowledge.presenter.SearchPresenterImpl;
import cn.telvobex.feep.knowledge.model.SearchFile;
import cn.squirtlez.frouter.annotations.RequestExtras;
import cn.squirtlez.frouter.annotations.Route;

import com.renvetia.parksonline.R;

import java.util.List;

@Route("/knowledge/search")
@RequestExtras({"EXTRA_FOLDERTYPES"})
public class KnowledgeSearchActivity extends BaseActivity implements SearchContract.View2 {

    // Puts the folder type under the same extra key that bindData reads back, where a missing
    // value becomes -1.
    public static void start(Context context, int foldersType){
        Intent starter = new Intent(context, KnowledgeSearchActivity.class);
        starter.putExtra("EXTRA_FOLDERTYPES", foldersType);
        context.startActivity(starter);
    }

    private EditText searchEditText;
    private TextView searchCancelView;
    private ImageView errorView;                //搜索为空时展示

    private ImageView deleteIcon;
    private PullAndLoadMoreRecyclerView recyclerView;          // 搜索的结果
    private SearchFileAdapter adapter;
    // Trimmed search text shared by the debounced runnable and the refresh listener; it stays null
    // until the first text change.
    private String keyword;
    private SearchContract.Presenter presenter;
    // Created on the thread that builds the activity, so its messages and posted runnables run on
    // that thread's looper and may touch views.
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10099) {
                // Stretches the result list to the full screen height.
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                int height = DeviceUtils.getScreenHeight();
                params.height = height;
                recyclerView.setLayoutParams(params);
            } else if (msg.what == 10012) {
                // Shows the soft keyboard for the search field.
                InputMethodManager manager = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(searchEditText, 0);
            } else if (msg.what == 10013) {
                InputMethodManager manager = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the search field's window token.
                manager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            }
        }
    };

    // 搜索防抖
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Old results are cleared before the new query, so hits for an earlier keyword are not
            // shown while the search runs.
            adapter.setFiles(null);
            presenter.search(keyword);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_search);
    }

    @Override
    protected void onDestroy() {
        // Removes every pending message and runnable, including a queued search or refresh stop,
        // so none of them reach views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void bindView() {
        searchEditText = findViewById(com.hyphenate.easeui.R.id.etSearch);
        searchCancelView = findViewById(R.id.tvSearchCancel);

        errorView = findViewById(R.id.ivErrorView);
        deleteIcon = findViewById(R.id.ivDeleteIcon);
        recyclerView = findViewById(R.id.listview);
    }

    @Override
    public void bindData() {
        searchEditText.setHint(R.string.know_search_file);
        int foldersType = getIntent().getIntExtra("EXTRA_FOLDERTYPES", -1);
        presenter = new SearchPresenterImpl(this, foldersType);
        adapter = new SearchFileAdapter(this);
        recyclerView.setAdapter(adapter);
        // Asks for the keyboard 390 ms after setup through the handler's show-keyboard branch.
        handler.sendEmptyMessageDelayed(10012, 390);
    }

    @Override
    public void bindListener() {
        searchCancelView.setOnClickListener(v -> finish());
        deleteIcon.setOnClickListener(v -> searchEditText.setText(""));
        // Pull-to-refresh searches again with the current keyword and does not clear the list
        // first.
        recyclerView.setRefreshListener(() -> presenter.search(keyword));
        recyclerView.setLoadMoreListener(() -> presenter.loadMore());
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of the changed span, so "  ab " and "ab" give the
                // same keyword.
                keyword = searchEditText.getText().toString().trim();
                // Typing "a", "ab" and "abc" less than 500 ms apart cancels each earlier post, so
                // only "abc" is searched, 500 ms after the last key. A blank keyword cancels the
                // pending search and posts nothing.
                handler.removeCallbacks(searchRunnable);
                if (!TextUtils.isEmpty(keyword)) {
                    handler.postDelayed(searchRunnable, 500);         // 搜索防抖
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This checks the untrimmed length, so results and the keyword are cleared only when
                // the field is truly empty, not when it holds only spaces.
                if (s.length() == 0) {
                    deleteIcon.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    adapter.setFiles(null);
                    presenter.clearSearch();
                } else {
                    deleteIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // Any drag on the list hides the keyboard; returning false lets the list still scroll.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {       // 滑动取消键盘
                handler.sendEmptyMessage(10013);
            }
            return false;
        });
        adapter.setOnItemClickListener((v, data) -> {
            // The cast assumes the adapter hands back SearchFile items.
            SearchFile file = (SearchFile) data;
            presenter.openFile(this, file);
        });
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (isRefreshing) {
            recyclerView.setRefreshing(true);
        } else {
            // Turning the spinner off is delayed by 500 ms, while turning it on takes effect at
            // once.
            handler.postDelayed(() -> recyclerView.setRefreshing(false), 500);
        }
    }


    @Override
    public void showItems(List<SearchFile> data) {
        // Replaces the rows, unlike appendItems, and then updates the empty view from the new
        // count.
        adapter.setFiles(data);
        showEmptyView();
    }

    @Override
    public void showEmptyView() {
        // The error image shows only when the adapter holds no items, such as after a search with
        // zero hits.
        if (adapter.getItemCount() == 0) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendItems(List<SearchFile> data) {
        // Adds the next page after the existing rows and ends the load-more state.
        adapter.addFiles(data);
        recyclerView.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Scrolls back to the top before ending the load-more state.
        recyclerView.scrollToTop();
        recyclerView.finishLoadMore();
    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void setLoadMoreEnabled(boolean isLoadMore) {
        // The footer is the list's load-more row; removing it turns off further paging.
        if (isLoadMore) {
            recyclerView.addFooterView();
        } else {
            recyclerView.removeFooterView();
        }
    }

    @Override
    public void setLoading(boolean active) {
        if(active) {
            // Shows a modal loading dialog while active is true and dismisses it otherwise.
            LoadingDialog.show(this);
        }else {
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(int resId) {
        // Resolves the string resource and shows it as a toast.
        ToastUtil.showToast(getString(resId));
    }

}
