/*
 * Shows and maintains a list of common phrases. Each entry is either plain text or "id<>text" from
 * the server, and only entries with an id can be edited or deleted. The list lives in the
 * application's launch args: bindData shows them when present, and otherwise loadWords fetches
 * items, formats them with formatReferenceItems and stores them back. addWord, editWord and
 * deleteWord each send a ReferenceMaintainRequest. On success they reload the list without the
 * spinner; on failure they show a retry toast.
 */
package cn.telvobex.feep.commonality;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.ReferenceItemsRequest;
import cn.telvobex.android.protocol.entity.ReferenceItemsResponse;
import cn.telvobex.android.protocol.entity.ReferenceMaintainRequest;
import cn.telvobex.android.protocol.entity.ReferenceMaintainResponse;
import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 语言沟通
 */
public class CommonWordsActivity extends BaseActivity {
    private ListView listView;
    private WordsAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private FEToolbar toolbar;
    private FEApplication app;

    /**
     * Entries shown by the adapter, each plain text or "id<>text". It stays null until loaded,
     * which the adapter treats as an empty list.
     */
    private List<String> words;

    /**
     * Used to delay hiding the refresh spinner.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (FEApplication) getApplication();
        setContentView(R.layout.activity_common_word);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        this.toolbar.setTitle(getResources().getString(R.string.common_language));
        this.toolbar.setRightText(getResources().getString(R.string.lbl_text_add));
    }

    @Override
    public void bindView() {
        this.listView = (ListView) findViewById(com.hyphenate.easeui.R.id.listView);
        adapter = new WordsAdapter();
        this.listView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) findViewById(com.hyphenate.chatui.R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(cn.telvobex.feep.core.R.color.login_btn_defulit);
    }

    @Override
    public void bindData() {
        // Launch args already present are shown directly, with no request.
        String[] launchArgs = app.getLaunchArgs();
        if (launchArgs == null || launchArgs.length == 0) {
            loadWords(true);
        } else {
            // Only the first entry is checked: without "<>" the list is treated as one with no
            // ids, and the add button is hidden.
            if (!launchArgs[0].contains("<>")) {
                this.toolbar.getRightTextView().setVisibility(View.GONE);
            }
            words = Arrays.asList(launchArgs);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindListener() {
        // Index 0 edits and index 1 deletes, matching the which values handled below.
        final String[] menuItems = {"编辑", "删除"};
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Entries without an id are read-only, so tapping them does nothing.
                if (!words.get(position).contains("<>")) {
                    return;
                }
                MessageDialog.Builder builder = new MessageDialog.Builder(CommonWordsActivity.this);
                builder.setCancelable(true).setTitleHidden(true)
                        .setItems(menuItems, new MessageDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AlertDialog dialog, View view, int which) {
                                dialog.dismiss();
                                String word = words.get(position);

                                if (which == 0) {
                                    // The dialog receives the full "id<>text" entry, not just the
                                    // text.
                                    WordEditDialog.newInstance(word).show(getSupportFragmentManager(), "Edit");
                                } else if (which == 1) {
                                    deleteWord(word);
                                }
                            }
                        }).build().show();
            }
        });

        this.toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string opens the dialog for a new word.
                WordEditDialog.newInstance("").show(getSupportFragmentManager(), "");
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWords(true);
            }
        });
    }

    private class WordsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null or empty list shows no rows.
            return MiscUtils.isCollectionEmpty(words) ? 0 : words.size();
        }

        @Override
        public Object getItem(int position) {
            return MiscUtils.isCollectionEmpty(words) ? null : words.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new view stores its ViewHolder in the tag, and a reused view
            // hands it back.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_common_word, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String title;
            String id = null;
            // Entries with an id show only the text after "<>" and get the gray more icon. For
            // example, "12<>Thanks" shows "Thanks".
            if (words.get(position).contains("<>")) {
                String[] strings = words.get(position).split("<>");
                id = strings[0];
                title = strings[1];
            } else {
                title = words.get(position);
            }
            viewHolder.titleView.setText(title);

            if (id == null) {
                viewHolder.moreIcon.setVisibility(View.GONE);
            } else {
                viewHolder.moreIcon.setVisibility(View.VISIBLE);
                viewHolder.moreIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            }
            viewHolder.moreIcon.setVisibility((id == null) ? View.GONE : View.VISIBLE);
            return convertView;
        }

        private class ViewHolder {
            public ViewHolder(View itemView) {
                this.titleView = (TextView) itemView.findViewById(R.id.tvCommonWord);
                this.moreIcon = (ImageView) itemView.findViewById(R.id.ivMore);
            }

            public TextView titleView;
            public ImageView moreIcon;
        }
    }

    /**
     * showRefreshing decides whether the spinner is shown and later hidden; the reloads after add,
     * edit and delete pass false.
     */
    private void loadWords(final boolean showRefreshing) {
        if (showRefreshing) {
            refreshLayout.setRefreshing(true);
        }
        ReferenceItemsRequest request = new ReferenceItemsRequest();
        request.setRequestType("1");
        NetworkManager.getInstance().request(request, new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent responseContent) {
                // Both completion forms cast the result and go to the same handler.
                handleResponse((ReferenceItemsResponse) responseContent);
            }

            @Override
            public void onCompleted(Object entity) {
                handleResponse((ReferenceItemsResponse) entity);
            }

            public void handleResponse(ReferenceItemsResponse response) {
                if (showRefreshing) {
                    stopRefreshAnimation();
                }
                List<ReferenceItem> referenceItems = response.getItems();
                if ("-98".equals(response.getErrorCode())) {//服务器没有语言沟通词条
                    // The bundled array has no ids, so adding is hidden, as bindData does for such
                    // lists.
                    app.setLaunchArgs(getResources().getStringArray(R.array.words));
                    toolbar.getRightTextView().setVisibility(View.GONE);
                } else {
                    // Otherwise the items are sorted by key and turned into "id<>text" strings.
                    app.setLaunchArgs(formatReferenceItems(referenceItems));
                }
                // Read back from the launch args, so the screen and the stored list hold the same
                // entries.
                words = Arrays.asList(app.getLaunchArgs());
                adapter.notifyDataSetChanged(); //更新列表
            }

            @Override
            public void onFailure(RequestError error) {
                // A failed load leaves both words and the launch args unchanged.
                if (showRefreshing) {
                    stopRefreshAnimation();
                }
                ToastUtil.showToast(getResources().getString(R.string.lbl_retry_operator));
            }
        });
    }

    /**
     * Hides the spinner one second later instead of at once.
     */
    private void stopRefreshAnimation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Sends newWord with an empty id. On success the list reloads without the spinner; on failure
     * a retry toast is shown and the list stays as it is.
     */
    public void addWord(String newWord) {
        ReferenceMaintainRequest request = new ReferenceMaintainRequest();
        request.setValue(newWord);
        request.setId("");
        request.setRequestType("0");
        request.setReferenceType("1");
        NetworkManager.getInstance().request(request, new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent responseContent) {
                handleResponse((ReferenceMaintainResponse) responseContent);
            }

            @Override
            public void onCompleted(Object entity) {
                handleResponse((ReferenceMaintainResponse) entity);
            }

            public void handleResponse(ReferenceMaintainResponse response) {
                loadWords(false);
            }

            @Override
            public void onFailure(RequestError error) {
                ToastUtil.showToast(getResources().getString(R.string.lbl_retry_operator));
            }
        });
    }

    /**
     * Deletes by id alone and sends an empty value. The word must contain "<>", which onItemClick
     * ensures before offering delete.
     */
    private void deleteWord(String word) {
        // The id is the part before "<>".
        String id = word.split("<>")[0];
        ReferenceMaintainRequest request = new ReferenceMaintainRequest();
        request.setValue("");
        request.setId(id);
        request.setRequestType("1");
        request.setReferenceType("1");
        NetworkManager.getInstance().request(request, new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent responseContent) {
                handleResponse((ReferenceMaintainResponse) responseContent);
            }

            @Override
            public void onCompleted(Object entity) {
                handleResponse((ReferenceMaintainResponse) entity);
            }

            public void handleResponse(ReferenceMaintainResponse response) {
                loadWords(false);
            }

            @Override
            public void onFailure(RequestError error) {
                ToastUtil.showToast(getResources().getString(R.string.lbl_retry_operator));
            }
        });
    }

    /**
     * wordId selects the entry and newWord replaces its text. Results are handled the same way as
     * in addWord.
     */
    public void editWord(String newWord, String wordId) {
        ReferenceMaintainRequest request = new ReferenceMaintainRequest();
        request.setValue(newWord);
        request.setId(wordId);
        request.setRequestType("2");
        request.setReferenceType("1");
        NetworkManager.getInstance().request(request, new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent responseContent) {
                handleResponse((ReferenceMaintainResponse) responseContent);
            }

            @Override
            public void onCompleted(Object entity) {
                handleResponse((ReferenceMaintainResponse) entity);
            }

            public void handleResponse(ReferenceMaintainResponse response) {
                loadWords(false);
            }

            @Override
            public void onFailure(RequestError error) {
                ToastUtil.showToast(getResources().getString(R.string.lbl_retry_operator));
            }
        });
    }

    /**
     * Sorts the caller's list in place by numeric key, then joins each item as key<>value. Keys
     * "10" and "2" with values "b" and "a" give ["2<>a", "10<>b"]. Every key must parse as an int,
     * or parseInt throws NumberFormatException.
     */
    public static String[] formatReferenceItems(List<ReferenceItem> items) {
        //排序
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((ReferenceItem) o1, (ReferenceItem) o2);
            }

            public int compareItems(ReferenceItem o1, ReferenceItem o2) {
                return Integer.parseInt(o1.getKey()) - Integer.parseInt(o2.getKey());
            }
        });
        String[] words = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            words[i] = items.get(i).getKey() + "<>" + items.get(i).getValue();
        }
        return words;
    }

    /**
     * Returns each entry's display text in the same order and length, dropping any id prefix:
     * "3<>Hi" becomes "Hi" and "Hi" stays "Hi".
     */
    public static String[] extractWordValues(String[] source) {
        String[] dest = new String[source.length];
        int i = 0;
        for (String item : source) {
            dest[i++] = item.contains("<>") ? item.split("<>")[1] : item;
        }
        return dest;
    }
}
