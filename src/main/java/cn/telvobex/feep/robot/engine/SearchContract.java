package cn.telvobex.feep.robot.engine;

import cn.telvobex.feep.robot.list.RobotMessage;

import java.util.List;

public interface SearchContract {

    interface Callback {

        void onResultsLoaded(List<RobotMessage> messages);

        void onMessageReady(RobotMessage message);
    }
}
