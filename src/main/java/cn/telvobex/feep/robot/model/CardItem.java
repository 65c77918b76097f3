/*
 * One named value with its unit, listed under a Card.
 */
package cn.telvobex.feep.robot.model;

public class CardItem {
    public String name;
    public String value;
    public String unit;
}
