/*
 * Drives the voice robot screen. It owns the speech recognizer and the data loader, and it
 * switches one frame layout between a chat list fragment and a detail fragment. Recognizer events
 * come in through the listener methods, and answers go to the data loader, which calls back into
 * onDetailReady to show a detail. Both fragments are created on first use and after that are only
 * shown or hidden, so the fields keep them alive across switches. The context must be an
 * AppCompatActivity that also implements the robot view callback, because it is cast to both.
 */
package cn.telvobex.feep.robot.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.telvobex.feep.commonality.support.MessageJumper;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.RobotContract;
import cn.telvobex.feep.robot.detail.MoreDetail;
import cn.telvobex.feep.robot.engine.RobotDataLoader;
import cn.telvobex.feep.robot.engine.VoiceRecognizer;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.model.RobotPayload;
import cn.telvobex.feep.robot.schedule.ScheduleRobot;
import cn.telvobex.feep.robot.operation.view.ActionFragment;
import cn.telvobex.feep.robot.ui.MoreFragment;
import cn.telvobex.feep.robot.ui.RobotListFragment;
import cn.telvobex.feep.schedule.NativeScheduleActivity;

import com.hyphenate.chatui.utils.IMHuanXinHelper;
import com.renvetia.parksonline.R;

import java.util.List;

public class RobotChatPresenter implements RobotContract.RobotPresenter,
                                           MoreFragment.Listener,
                                           RobotListFragment.Callback2,
                                           VoiceRecognizer.Listener {
    private Context context;
    private RobotContract.RobotViewCallback view;
    private RobotListFragment chatFragment;
    private MoreFragment resultFragment;
    private Handler handler = new Handler();

    private VoiceRecognizer voiceRecognizer;
    private RobotDataLoader dataLoader;

    public RobotChatPresenter(Context context) {
        this.context = context;
        this.view    = (RobotContract.RobotViewCallback) context;
        this.voiceRecognizer = new VoiceRecognizer(context, this);
        // The loader shares the same view and sends loaded details back to onDetailReady through
        // the method reference, which is how the detail fragment comes to be shown.
        this.dataLoader      = new RobotDataLoader(this.context, view).setDetailCallback(this::onDetailReady);
    }

    @Override
    public void startListening() {
        voiceRecognizer.startListening();
    }

    @Override
    public void showChatFragment() {
        view.setChatMode(true);
        FragmentTransaction tx = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        // The first call adds the chat fragment; later calls show it and hide the detail fragment
        // if one exists, so only one of the two is visible in the frame.
        if (chatFragment == null) {
            chatFragment = new RobotListFragment();
            chatFragment.setCallback(this);
            tx.add(R.id.frame_layout, chatFragment);
        } else {
            tx.show(chatFragment);
            if (resultFragment != null) {
                tx.hide(resultFragment);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the cost that the change may not survive a restore.
        tx.commitAllowingStateLoss();
    }

    @Override
    public boolean isResultVisible() {
        // True only when the detail fragment exists and is currently visible, so it is false until
        // the first detail has been shown.
        return resultFragment != null && resultFragment.isVisible();
    }

    @Override
    public void onDetailReady(MoreDetail detail) {
        FragmentTransaction tx = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        // The detail is handed over only when the fragment is first created; when the fragment
        // already exists it is simply shown again.
        if (resultFragment == null) {
            resultFragment = new MoreFragment();
            resultFragment.setListener(this);
            resultFragment.setDetail(detail);
            tx.add(R.id.frame_layout, resultFragment);
        } else {
            tx.show(resultFragment);
        }
        // The chat fragment is hidden in the same transaction, so the swap happens as one step.
        tx.hide(chatFragment);
        tx.commitAllowingStateLoss();
    }

    @Override
    public void onMoreClick() {
        showChatFragment();
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onAnswer(RobotPayload payload) {
        // A null payload is ignored. When the payload carries a service whose text is one of the
        // two button commands, handleButton acts on it and nothing else runs; otherwise chat mode
        // is switched off and the loader renders the payload.
        if (payload != null
                && (payload.service == null || !handleButton(payload.service.text))) {
            view.setChatMode(false);

            dataLoader.handlePayload(payload);
        }
    }

    // 识别错误
    @Override
    public void onRecognitionError(String message) {
        if (view != null) {
            view.onRecordStopped();
            view.resetVoiceState();
            dataLoader.onRecognizeError();
        }
    }

    // 语音录制音量回调
    @Override
    public void onVolumeChanged(int volume) {
        view.updateVolume(volume);
    }

    // 语音录制开始
    @Override
    public void onRecordStart() {
        // Speech output is stopped first so the robot does not keep talking over the new
        // recording.
        dataLoader.getSpeaker().stop();

        view.onRecordStarted();
        Logger.logWarn("RobotUnderstander", "-->>>robot:开始录音");
    }

    // 语音录制停止
    @Override
    public void onRecordStop() {
        view.onRecordStopped();
        view.resetVoiceState();
        Logger.logWarn("RobotUnderstander", "-->>>robot:停止");
    }

    @Override
    public boolean isSimpleList(List<RobotMessage> items) {
        // A list is simple when it has one to six items and none of them is in a special category.
        // For example, four items where one has linkText "news" is not simple, and an empty or
        // null list is not simple either.
        return !MiscUtils.isCollectionEmpty(items) && items.size() <= 6 && !containsSpecialItem(items);
    }

    private boolean containsSpecialItem(List<RobotMessage> items) {
        for (RobotMessage item : items) {
            if (isSpecialCategory(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isDisplayable(RobotMessage item) {
        return !isSpecialCategory(item);
    }

    // 笑话、新闻、每日英语、火车、故事、诗词
    private boolean isSpecialCategory(RobotMessage item) {
        // TextUtils.equals accepts null, so an item with no linkText counts as ordinary and is
        // displayable.
        return TextUtils.equals(item.linkText, "joke")
                || TextUtils.equals(item.linkText, "news")
                || TextUtils.equals(item.linkText, "englishEveryday")
                || TextUtils.equals(item.linkText, "train")
                || TextUtils.equals(item.linkText, "story")
                || TextUtils.equals(item.linkText, "poetry");
    }

    @Override
    public void onItemClick(RobotMessage item) {
        // Only the first matching branch runs, so order matters. Items with viewType 1233 and an
        // action go to MessageJumper even when an ActionFragment is current, and the
        // ActionFragment gets the item position before any status branch is tried. Each status
        // branch also needs a user, so an item without one runs no branch.
        if (item != null) {
            if (item.viewType == 1233 && item.action != null) {
                new MessageJumper(context, item.action).jump();
            } else if (dataLoader.getCurrentFragment() != null && dataLoader.getCurrentFragment() instanceof ActionFragment) {
                ((ActionFragment) dataLoader.getCurrentFragment()).handleAction(item.position);
            } else if (item.status == 661 && item.user != null) {
                // 进入私信界面
                IMHuanXinHelper.startChatActivity(context, item.user.userId);
            } else if ((item.status == 662
                    || item.status == 663) && item.user != null) {
                // Both of these statuses share one loader call, which gets the status so it can
                // tell them apart.
                dataLoader.handleUserAction(item.status, item.user.userId);
            } else if (item.status == 664 && item.user != null) {
                // 进入联系人详细界面
                Intent intent = new Intent(context, AddressBookDetailActivity.class);
                intent.putExtra("user_id", item.user.userId);
                context.startActivity(intent);
            } else if (item.status == FEEnum.ModuleItemType.ModuleItemTypeSchedule.getValue()
                    && TextUtils.equals("new", item.hint)
                    && item.selected == 26210) {
                // 新建日程
                Intent intent = new Intent(context, NativeScheduleActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns true when the service text is a button command it has handled: agree starts the
     * schedule robot and cancel goes back to the chat list. Any other text, including null,
     * returns false so that onAnswer goes on.
     */
    private boolean handleButton(String service) {
        if (TextUtils.equals(service, "boolean_agree")) {
            onConfirm(true);
            return true;
        } else if (TextUtils.equals(service, "boolean_cancel")) {
            showChatFragment();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onConfirm(boolean yes) {
        if (yes) {
            // Starts the shared schedule robot singleton with this context and points its callback
            // at the view's schedule callback.
            ScheduleRobot.getInstance().init(context).setCallback(view.getScheduleCallback());
        } else {
            showChatFragment();
        }
    }

    @Override
    public void showList(List<RobotMessage> messages) {
        dataLoader.showMessages(messages);
    }

    /**
     * The stop runs 800 ms later, on the handler of the thread that built this presenter.
     */
    @Override
    public void stopListeningDelayed() {
        // 延迟停止录音
        handler.postDelayed(() -> voiceRecognizer.stopListening(), 800);
    }

    @Override
    public void stopListening() {
        voiceRecognizer.stopListening();
    }

    @Override
    public void release() {
        // Releases the recognizer, the schedule robot singleton and the loader that this presenter
        // started.
        voiceRecognizer.release();
        ScheduleRobot.getInstance().release();
        dataLoader.release();
    }

}
