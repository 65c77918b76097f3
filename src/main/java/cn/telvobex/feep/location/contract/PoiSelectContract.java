/*
 * Declares one callback reporting a selected LocationTag.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.LocationTag;

public interface PoiSelectContract {
    interface PoiSelectView {
        void onTagSelected(LocationTag tag);
    }
}
