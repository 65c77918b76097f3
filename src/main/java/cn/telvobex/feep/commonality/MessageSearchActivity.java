/*
 * Turns a keyword search into a filtered message list and opens the tapped result in the screen
 * that matches its list kind. bindData reads the list kind from the launching intent, sets the
 * search hint and wires a MessageSearchPresenter and ListItemAdapter into the base search screen.
 * searchData hands each keyword to the presenter. Taps go through the adapter listener into
 * openItem, which switches on the stored requestType.
 */
package cn.telvobex.feep.commonality;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feep.commonality.adapter.ListItemAdapter;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.cordova.view.ActivityListActivity;
import cn.telvobex.feep.cordova.view.ScheduleActivity;
import cn.telvobex.feep.cordova.view.VoteActivity;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.core.base.component.FESearchListActivity;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.knowledge.util.KnowledgeIntents;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;

import com.hyphenate.chatui.R;

public class MessageSearchActivity extends FESearchListActivity<FEListItem> {

    /**
     * Created in bindData with this activity and requestType, and asked to reload on every search.
     */
    private MessageSearchContract.Presenter presenter;
    private ListItemAdapter adapter;
    /**
     * Null when no intent is present; openItem then shows a toast instead of opening anything.
     */
    private FEEnum.ListRequestType requestType;

    @Override
    public void bindData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // A missing extra gives -1, which is still passed through FEEnum.toListRequestType
            // below.
            int type = intent.getIntExtra("request_type", -1);

            String listName = intent.getStringExtra("request_NAME");

            // This name-based hint is overwritten by any of the fixed hints below whose branch
            // matches.
            if (!TextUtils.isEmpty(listName)) {
                et_Search.setHint("请输入" + listName + "...");
            }

            requestType = FEEnum.toListRequestType(type);
            // The raw value 0 is checked before the mapped enum, so it always gets the to-do hint
            // whatever toListRequestType returns for 0.
            if (type == 0) {
                et_Search.setHint("请输入待办...");
            } else if (requestType == FEEnum.ListRequestType.ListRequestTypeToDo) {
                et_Search.setHint("请输入待办...");
            } else if (requestType == FEEnum.ListRequestType.ListRequestTypeDone) {
                et_Search.setHint("请输入已办...");
            } else if (requestType == FEEnum.ListRequestType.ListRequestTypeSended) {
                et_Search.setHint("请输入已发...");
            }
        }

        // requestType is passed even when still null, so the presenter may receive null.
        presenter = new MessageSearchPresenter(this, this, requestType);
        adapter = new ListItemAdapter();
        listView.setAdapter(adapter);
        // The same adapter is set on the list view and registered with the base class.
        super.setAdapter(adapter);

        super.setPresenter(presenter);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // Uses the adapter created in bindData, so it fails with a null adapter if bindData has
        // not run first.
        adapter.setOnItemClickListener((view, data) -> {
            FEListItem item = (FEListItem) data;
            View localFocusView = MessageSearchActivity.this.getCurrentFocus();
            if (view != null) DeviceUtils.hideKeyboard(localFocusView);
            openItem(this,item);
        });
    }


    @Override
    public void searchData(String searchKeyword) {
        // The keyword goes to the presenter unchanged; no trimming or empty check happens here.
        presenter.refreshListData(searchKeyword);
    }

    /**
     * Each branch copies item.getId() as the business id and item.getMsgId() as the message id.
     * Any request type not listed in the switch falls through with no action, since there is no
     * default case.
     */
    private void openItem(Context context, FEListItem item) {

        if (requestType == null) {
            ToastUtil.showToast(getResources().getString(R.string.phone_does_not_support_message));
        } else {
            switch (requestType) {

                case ListRequestTypeNews:
                case ListRequestTypeAnnouncement:
                    new ParticularInfo.Builder(this)
                            .setTargetClass(ParticularActivity.class)
                            .setParticularType(requestType.getValue() == 5 ? 1 : 2)
                            .setBusinessId(item.getId())
                            .setListItem(item)
                            .setListRequestType(requestType)
                            .build()
                            .start();
                    break;
                case ListRequestTypeSchedule:
                    Intent scheduleIntent = new Intent(context, ScheduleActivity.class);
                    // Schedule, vote and activity screens take a CoreItem as JSON under
                    // "cordova_show_info": id in path, msgId in name, and the module item type
                    // value in status.
                    CoreItem scheduleItem = new CoreItem();
                    scheduleItem.path = item.getId();
                    scheduleItem.name = item.getMsgId();
                    scheduleItem.status = FEEnum.ModuleItemType.ModuleItemTypeSchedule.getValue();
                    scheduleIntent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(scheduleItem));
                    context.startActivity(scheduleIntent);
                    break;
                case ListRequestTypeMeeting:
                    // Meetings use particular type 3 with meeting type 0, and pass no list item or
                    // request type.
                    new ParticularInfo.Builder(this).setTargetClass(ParticularActivity.class)
                            .setParticularType(3)
                            .setBusinessId(item.getId())
                            .setMessageId(item.getMsgId())
                            .setMeetingType(0)
                            .build()
                            .start();
                    break;
                case ListRequestTypeToDo:
                case ListRequestTypeDone:
                case ListRequestTypeTrace:
                case ListRequestTypeToSend:
                case ListRequestTypeSended:
                case ListRequestTypeToDoDispatch:
                case ListRequestTypeToDoNornal:
                case ListRequestTypeToDoRead:
                    // All to-do, done, sent and related flow kinds share particular type 4 and
                    // keep the concrete requestType for the target screen.
                    new ParticularInfo.Builder(this)
                            .setParticularType(4)
                            .setTargetClass(ParticularActivity.class)
                            .setBusinessId(item.getId())
                            .setListRequestType(requestType)
                            .setMessageId(item.getMsgId())
                            .build()
                            .start();
                    break;
                case ListRequestTypeKnowledge:
                    // The message id comes first and the item id second, the reverse of the other
                    // branches' order.
                    KnowledgeIntents.startKnowledgeActivity(item.getMsgId(), item.getId(), context);
                    break;
                case ListRequestTypeVote:
                    Intent voteIntent = new Intent(context, VoteActivity.class);
                    CoreItem voteItem = new CoreItem();
                    voteItem.path = item.getId();
                    voteItem.name = item.getMsgId();
                    voteItem.status = FEEnum.ModuleItemType.ModuleItemTypeVote.getValue();
                    voteIntent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(voteItem));
                    context.startActivity(voteIntent);
                    break;
                case ListRequestTypeActivity:
                    Intent activityIntent = new Intent(context, ActivityListActivity.class);
                    CoreItem activityItem = new CoreItem();
                    activityItem.path = item.getId();
                    activityItem.name = item.getMsgId();
                    activityItem.status = FEEnum.ModuleItemType.ModuleItemTypeActivity.getValue();
                    activityIntent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(activityItem));
                    context.startActivity(activityIntent);
                    break;
            }
        }
    }
}
