/*
 * Base for list rows, holding a single choice flag that subclasses inherit.
 */
package cn.telvobex.feep.knowledge.model;

import android.support.annotation.Keep;

@Keep
public class ListBaseItem {
    public boolean isChoice;// 编辑模式是否被选择
}
