/*
 * Declares the callback contracts between the robot chat screen and its presenter. The view side
 * supplies module entries and shows messages, recording state, volume and errors. The presenter
 * side drives listening, list display, item clicks and confirmation. MessageCallback delivers one
 * RobotMessage at a time, and the view hands one out through getScheduleCallback.
 */
package cn.telvobex.feep.robot;

import cn.telvobex.feep.robot.list.ModuleEntry;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.presenter.RobotChatPresenter;

import java.util.List;

public interface RobotContract {

    interface RobotViewCallback {

        List<ModuleEntry> getModuleEntries();

        void showList(List<RobotMessage> messages);

        void addMessage(RobotMessage message);

        void clearMessages();

        void showResultView();

        void showConfirm(boolean confirm);

        void showRecording();

        void hideRecording();

        void showVolume(int volume);

        void showError(String error);

        void setChatMode(boolean chatMode);

        void onRecordStarted();

        void onRecordStopped();

        void resetVoiceState();

        void updateVolume(int volume);

        MessageCallback getScheduleCallback();
    }

    interface MessageCallback {

        void onMessage(RobotMessage message);
    }

    interface RobotPresenter {

        /**
         * Interface fields are implicitly public static final, so every implementer shares this
         * tag, taken from RobotChatPresenter's simple class name.
         */
        String TAG = RobotChatPresenter.class.getSimpleName();

        void startListening();

        void stopListeningDelayed();

        void stopListening();

        void release();

        void showList(List<RobotMessage> messages);

        boolean isDisplayable(RobotMessage message);

        boolean isResultVisible();

        boolean isSimpleList(List<RobotMessage> messages);

        void onItemClick(RobotMessage item);

        void onConfirm(boolean confirm);

        void showChatFragment();

    }
}
