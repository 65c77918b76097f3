/*
 * Plain mutable holder for a key, a value and a description.
 */
package cn.telvobex.feep.robot.list;

public class TextBundle {
	public String key;
	public String value;
	public String description;

}
