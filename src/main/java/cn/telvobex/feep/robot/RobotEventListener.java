/*
 * Nested single-method listener that receives one RobotMessage per callback.
 */
package cn.telvobex.feep.robot;

import cn.telvobex.feep.robot.list.RobotMessage;

public interface RobotEventListener {
     interface MessageListener {

        void onMessage(RobotMessage message);
    }
}
