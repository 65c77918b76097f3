/*
 * Contract for an object whose float percentage value can be read and replaced.
 */
package cn.quabemex;

public interface PercentAware {

    float getPercent();

    void setPercent(float percent);
}
