/*
 * Public data fields describing one card, with its rows held as CardItem name, value and unit
 * entries.
 */
package cn.telvobex.feep.robot.model;

import java.util.List;

public class Card {
    public String icon;
    public String desc;
    public String title;
    public String action;
    public String url;
    public List<CardItem> items;
    public String type;
    public String time;
    public String content;
}
