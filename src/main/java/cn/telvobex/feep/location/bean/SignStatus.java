/*
 * Plain mutable holder of boolean flags plus a message, user id and device token, with no behavior
 * or defaults beyond Java's.
 */
package cn.telvobex.feep.location.bean;

public class SignStatus {

    public boolean signed;
    public String message;
    public boolean outOfRange;
    public String userId;
    public String deviceToken;
    public boolean needLocate;
    public boolean subordinate;
    public boolean optional;
    public boolean signRule;
    public boolean returnHome;
    public boolean isCustom;
    public boolean isFinish;

}
