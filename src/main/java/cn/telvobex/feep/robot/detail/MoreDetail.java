/*
 * Title plus string items, handed from the list fragment to the detail fragment.
 */
package cn.telvobex.feep.robot.detail;

import java.util.List;

public class MoreDetail {
    public String title;
    public List<String> items;
}
