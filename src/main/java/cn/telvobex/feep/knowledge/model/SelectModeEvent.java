/*
 * Event object pairing an int code with an enabled flag, posted through EventBus.
 */
package cn.telvobex.feep.knowledge.model;

public class SelectModeEvent {
    public boolean enabled;
    public int code;

    public SelectModeEvent(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }
}
