package cn.telvobex.feep.robot.engine;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.RobotContract;
import cn.telvobex.feep.robot.detail.MoreDetail;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.model.RobotPayload;
import cn.telvobex.feep.robot.schedule.ScheduleRobot;

import com.renvetia.parksonline.R;

import java.util.List;

public class RobotDataLoader {

    public interface DetailCallback {
        void onDetailReady(MoreDetail detail);
    }

    public static class Speaker {
        private TextToSpeech tts;

        Speaker(Context context) {
            tts = new TextToSpeech(context.getApplicationContext(), status -> {
            });
        }

        void speak(String text) {
            if (tts != null && !TextUtils.isEmpty(text)) {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "robot");
            }
        }

        public void stop() {
            if (tts != null) {
                tts.stop();
            }
        }

        void shutdown() {
            if (tts != null) {
                tts.shutdown();
                tts = null;
            }
        }
    }

    private final Context context;
    private final RobotContract.RobotViewCallback view;
    private final Speaker speaker;
    private DetailCallback detailCallback;
    private Fragment currentFragment;

    public RobotDataLoader(Context context, RobotContract.RobotViewCallback view) {
        this.context = context;
        this.view = view;
        this.speaker = new Speaker(context);
    }

    public RobotDataLoader setDetailCallback(DetailCallback callback) {
        this.detailCallback = callback;
        return this;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public Speaker getSpeaker() {
        return speaker;
    }

    public void handlePayload(RobotPayload payload) {
        if (!TextUtils.isEmpty(payload.subtitle)) {
            view.addMessage(new RobotMessage.Builder().setViewType(1231).setContent(payload.subtitle).build());
        }
        String service = payload.title == null ? "" : payload.title;
        RobotMessage.Builder answer = new RobotMessage.Builder().setLinkText(service).setContent(payload.text);
        if (service.startsWith("schedule")) {
            ScheduleRobot.getInstance().init(context).setCallback(view.getScheduleCallback())
                    .handleParseResult(payload, view.getModuleEntries());
            return;
        } else if (TextUtils.equals(service, "weather") && !MiscUtils.isCollectionEmpty(payload.lists)) {
            answer.setViewType(1237).setRobotItems(payload.lists).setLinkUrl(payload.lists.get(0).date);
        } else if (TextUtils.equals(service, "train") && !MiscUtils.isCollectionEmpty(payload.links)) {
            answer.setViewType(1239).setCards(payload.links);
        } else if ((TextUtils.equals(service, "riddle") || TextUtils.equals(service, "poetry"))
                && !MiscUtils.isCollectionEmpty(payload.tips)) {
            answer.setViewType(1232).setTags(payload.tips);
        } else if (!MiscUtils.isCollectionEmpty(payload.tips)) {
            answer.setViewType(1238).setTags(payload.tips);
        } else if (!TextUtils.isEmpty(payload.text)) {
            answer.setViewType(1230);
        } else {
            answer.setViewType(1230).setContent(context.getString(R.string.grammar_error));
        }
        RobotMessage message = answer.build();
        view.addMessage(message);
        speaker.speak(message.content);
    }

    public void showMessages(List<RobotMessage> messages) {
        view.showList(messages);
    }

    public void handleUserAction(int status, String userId) {
        Intent intent = new Intent(context, AddressBookDetailActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    public void onRecognizeError() {
        view.addMessage(new RobotMessage.Builder().setViewType(1230)
                .setContent(context.getString(R.string.robot_not_heard)).build());
    }

    public void release() {
        speaker.shutdown();
        detailCallback = null;
    }
}
