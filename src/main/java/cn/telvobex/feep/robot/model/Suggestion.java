/*
 * Title, hint, action and option strings for one suggestion, with no logic.
 */
package cn.telvobex.feep.robot.model;

import java.util.List;

/**
 * 相关建议
 */

public class Suggestion {

    public String title;
    public String hint;
    public String action;
    public List<String> options;
}
