/*
 * A single pair of string key and string value, with no behaviour.
 */
package cn.telvobex.feep.robot.model;

public class KeyValue {
    public String key;
    public String value;
}
