/*
 * Plain mutable record; ScheduleRobot reads its code and moduleType fields.
 */
package cn.telvobex.feep.robot.list;

public class ModuleEntry {

    public int code;
    public String detail;
    public int moduleType;
    public String label;
    public int level;
}
