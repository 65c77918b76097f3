// Stand-in for kankan wheel OnWheelChangedListener: told when the wheel's current item changes.
package com.kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
