package cn.telvobex.feep.location.bean;

/**
 * Outcome of a sign check: flags plus a message.
 */
public class SignStatus {

    public boolean signed;
    public String message;
    public boolean outOfRange;

}
