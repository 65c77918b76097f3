/*
 * Five plain string fields describing a service entry, held by RobotPayload.
 */
package cn.telvobex.feep.robot.model;

/**
 * 机器人信息
 */
public class RobotInfo {
    public String tag;
    public String url;
    public String extra;
    public String text;
    public String code;
}
