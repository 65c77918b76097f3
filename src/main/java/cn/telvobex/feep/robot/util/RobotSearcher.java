/*
 * A singleton that runs a voice-robot search over one kind of list and turns the outcome into chat
 * messages for a SearchContract callback. setup picks the list presenter for the request type,
 * starts the load and registers a result listener. setRequestCode, setContactInfo and setCallback
 * then configure the shared instance, and search passes the keyword on. Results arrive in
 * onResultsLoaded, which sends either a not-found text or a list of clickable items. Because the
 * instance and its fields are shared, each setup replaces the presenter and type left by the
 * previous use.
 */
package cn.telvobex.feep.robot.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.robot.RobotView;
import cn.telvobex.feep.robot.engine.SearchContract;
import cn.telvobex.feep.robot.list.NoticeListPresenter;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.list.RobotListItem;
import cn.telvobex.feep.robot.list.WorkPlanListPresenter;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class RobotSearcher {
    /**
     * The static instance holds a Context, which is why the lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static RobotSearcher instance;
    private Context context;
    private SearchContract.Callback callback;
    private RobotView searcher;
    private int requestCode;
    private FEEnum.ListRequestType requestType;

    public static RobotSearcher getInstance() {
        if (instance == null) {
            instance = new RobotSearcher();
        }
        return instance;
    }

    public RobotSearcher setup(Context context, FEEnum.ListRequestType type) {
        requestType = type;
        this.context = context;
        // Others' work plans get WorkPlanListPresenter, and every other type gets
        // NoticeListPresenter.
        if (type == FEEnum.ListRequestType.ListRequestTypeOthersWorkPlan) {
            searcher = new WorkPlanListPresenter();
        } else {
            searcher = new NoticeListPresenter();
        }
        searcher.setContext(context);
        searcher.loadList(type);
        searcher.setResultCallback(new RobotView.ResultCallback() {
            @Override
            public void onResultList(List<RobotListItem> list) {
                RobotSearcher.this.onResultsLoaded(list);
            }

            @Override
            public void onResultIndex(int i) {
                // Index 0 reports no result and index 1 reports a search error, each as a text
                // message; any other index is ignored.
                if (i == 0) {
                    RobotSearcher.this.sendTextMessage(RobotSearcher.this.context.getResources().getString(R.string.robot_search_null));
                } else if (i == 1) {
                    RobotSearcher.this.sendTextMessage(RobotSearcher.this.context.getResources().getString(R.string.robot_search_error));
                }
            }
        });
        return this;
    }

    public RobotSearcher setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public RobotSearcher setContactInfo(ContactInfo2 info) {
        // Does nothing until setup has created a presenter.
        if (searcher != null) {
            searcher.setUser(info);
        }
        return this;
    }

    public RobotSearcher setCallback(SearchContract.Callback callback) {
        this.callback = callback;
        return this;
    }

    public void search(String keyword) {
        // An empty or null keyword sends an error text chosen by the request code. Otherwise the
        // keyword goes to showError for others' work plans and to showText for any other type. If
        // setup has not run, nothing happens.
        if (TextUtils.isEmpty(keyword)) {
            sendErrorMessage(requestCode);
        } else if (searcher != null && requestType != null) {
            if (requestType == FEEnum.ListRequestType.ListRequestTypeOthersWorkPlan) {
                searcher.showError(keyword);
            } else {
            searcher.showText(keyword);}
        }
    }

    private void onResultsLoaded(List<RobotListItem> results) {
        // Without a callback the results are dropped. An empty result list and a list that
        // converts to no items both give the same not-found text.
        if (callback != null) {
            if (MiscUtils.isCollectionEmpty(results)) {
                //没有查询到记录
                sendTextMessage(context.getResources().getString(R.string.robot_search_null));
            } else {
                List<RobotMessage> items = toSearchItems(results);
                if (MiscUtils.isCollectionEmpty(items)) {
                    sendTextMessage(context.getResources().getString(R.string.robot_search_null));
                } else {
                    callback.onResultsLoaded(items);
                }
            }
        }
    }

    /**
     * Each non-null result becomes an item with viewType 1233 and the result as its action, which
     * RobotChatPresenter.onItemClick sends to MessageJumper. Null entries are skipped and do not
     * advance the index, while the position types are computed against the full list size, nulls
     * included.
     */
    private List<RobotMessage> toSearchItems(List<RobotListItem> results) {
        List<RobotMessage> items = new ArrayList<>();
        int index = 0;
        for (RobotListItem result : results) {
            if (result != null) {
                RobotMessage item = new RobotMessage.Builder()
                        .setViewType(1233)
                        .setSelected(getItemType(index, results.size()))
                        .setStatus(requestCode)
                        .setAction(result)
                        .build();
                items.add(item);
                index++;
            }

        }
        return items;
    }

    /**
     * Marks the first, last and middle positions. For example, three results at indices 0, 1 and 2
     * give 26373, 26372 and 26374. A single result at index 0 hits the first branch, so it is
     * marked as first, not last.
     */
    private int getItemType(int index, int size) {
        if (index == 0) {
            return 26373;
        } else if (index == size - 1) {
            return 26374;
        } else {
            return 26372;
        }
    }

    /**
     * This error message differs from sendTextMessage only in its selected value and in taking its
     * text from getErrorText.
     */
    private void sendErrorMessage(int requestCode) {
        if (callback != null) {
            callback.onMessageReady(
                    new RobotMessage.Builder()
                            .setStatus(requestCode)
                            .setViewType(1230)
                            .setSelected(26369)
                            .setContent(getErrorText(requestCode))
                            .build());
        }
    }

    private String getErrorText(int requestCode) {
        String error;
        // Request codes without a string of their own fall back to the general grammar_error text.
        if (requestCode == 44) {
            error = context.getResources().getString(R.string.robot_error_search_collaboration);
        } else if (requestCode == 10) {
            error = context.getResources().getString(R.string.robot_error_search_from);
        } else if (requestCode == 5) {
            error = context.getResources().getString(R.string.robot_error_search_new);
        } else if (requestCode == 6) {
            error = context.getResources().getString(R.string.robot_error_search_announcement);
        } else if (requestCode == 14) {
            error = context.getResources().getString(R.string.robot_error_search_workplan);
        }  else if (requestCode == 9) {
            error = context.getResources().getString(R.string.robot_error_search_metting);
        } else {
            error = context.getResources().getString(R.string.grammar_error);
        }
        return error;
    }

    private void sendTextMessage(String text) {
        if (callback != null) {
            // The request code travels in the status field of the message.
            RobotMessage message = new RobotMessage.Builder()
                    .setStatus(requestCode)
                    .setViewType(1230)
                    .setSelected(26371)
                    .setContent(text)
                    .build();
            callback.onMessageReady(message);
        }
    }
}
