/*
 * Gathers the parts of one reply: a type and texts, lists of tips, cards, links and result items,
 * a RobotInfo service and a RobotResult context.
 */
package cn.telvobex.feep.robot.model;

import java.util.List;

public class RobotPayload {
    public String type;
    public List<MediaItem> tips;
    public List<Card> cards;
    public List<TrainInfo> links;
    public String title;
    public String subtitle;
    public String text;
    public List<ResultItem> lists;
    public RobotInfo service;
    public RobotResult context;

}
