package cn.telvobex.feep.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import cn.telvobex.android.protocol.model.Mail;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.email.adapter.MailBoxAdapter;
import cn.telvobex.feep.email.bean.MailListRequest;
import cn.telvobex.feep.email.bean.MailListResponse;

import com.renvetia.parksonline.R;

/**
 * The mails of one folder, grouped by date, 20 a page; the next page loads at the end of the
 * list. A draft opens in the editor, any other mail in the detail page.
 */
public class MailBoxActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "extra_type";
    private static final String EXTRA_FOLDER = "extra_box_name";
    private static final int PAGE_SIZE = 20;

    private ExpandableListView listView;
    private MailBoxAdapter adapter;
    private String folder;
    private int page;
    private int loaded;
    private int total;
    private boolean loading;

    public static void start(Context context, String title, String folder) {
        Intent intent = new Intent(context, MailBoxActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FOLDER, folder);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        folder = getIntent().getStringExtra(EXTRA_FOLDER);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_box);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load(1);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    public void bindView() {
        listView = findViewById(R.id.elvMailBox);
        adapter = new MailBoxAdapter(this);
        adapter.setEmptyView(findViewById(R.id.tvMailBoxEmpty));
        adapter.setOnMailClickListener(this::openMail);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!loading && loaded < total && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load(page + 1);
                }
            }
        });
    }

    private void openMail(Mail mail) {
        if (TextUtils.equals(folder, "Draft")) {
            MailWriteActivity.start(this, mail.mailId, folder, null);
        } else {
            MailDetailActivity.start(this, folder, mail.mailId);
        }
    }

    private void load(final int requestPage) {
        loading = true;
        NetworkManager.getInstance().sendRequest(new MailListRequest(folder, requestPage, PAGE_SIZE),
                new ContentCallback<MailListResponse>(this) {
                    @Override
                    public void onCompleted(MailListResponse response) {
                        loading = false;
                        if (!"0".equals(response.getErrorCode())) {
                            ToastUtil.showToast(response.getErrorMessage());
                            return;
                        }
                        page = requestPage;
                        total = MiscUtils.parseIntSafe(response.getTotalNums());
                        int size = response.getList() == null ? 0 : response.getList().size();
                        if (requestPage == 1) {
                            loaded = size;
                            adapter.setMails(response.getList());
                        } else {
                            loaded += size;
                            adapter.appendMails(response.getList());
                        }
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            listView.expandGroup(i);
                        }
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        loading = false;
                        ToastUtil.showToast(R.string.message_operation_fail);
                    }
                });
    }
}
