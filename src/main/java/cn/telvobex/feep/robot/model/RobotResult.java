/*
 * Pairs an Extra of value and text with a DateTimeInfo payload.
 */
package cn.telvobex.feep.robot.model;

public class RobotResult {
    public Extra meta;
    public DateTimeInfo payload;

    public static class Extra {
        public String value;
        public String text;
    }
}
