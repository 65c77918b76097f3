/*
 * Base for sign rules that records which kind of rule was attached last: "1" keyword, "2" drawing,
 * "3" text. Each setter ignores null and otherwise overwrites kind, so the last non-null call
 * wins.
 */
package cn.veltanix.sign.android.api.sign;

import cn.veltanix.sign.android.persist.annotation.Persisted;
import cn.veltanix.sign.android.api.resource.ResourceManager;

public class BaseSignRule {
    @Persisted protected String kind;
    @Persisted protected KeywordRule keywordRule;//关键字签名规则
    @Persisted protected DrawingRule drawingRule; //画线签名规则
    @Persisted protected String text;//签章文字

    /**
     * kind must already be set by one of the setters, since equals is called on it; only for a
     * keyword rule does this copy the source width and height into the rule's position.
     */
    protected void applyPosition(ResourceManager resource, int src_width, int src_height){
        KeywordRule rule = keywordRule;

        if ((kind.equals("1")) && (rule != null)) {
            float fdw = rule.width;
            float fdh = rule.height;
            rule.width = fdw;
            rule.height = fdh;
            rule.positionX = src_width;
            rule.positionY = src_height;
        }

    }

    public void setKeywordRule(KeywordRule kwRule) {
        if (kwRule != null) {
            kind = "1";
            keywordRule = kwRule;
        }
    }

    protected void setTextRule(StringRule rule){
        if(rule != null) {
            kind = "3";
            text = rule.value;
        }
    }

    public void  setDrawingRule(DrawingRule rule) {
        if(rule != null){
            kind = "2";
            drawingRule = rule;
        }
    }

}
