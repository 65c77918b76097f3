/*
 * Declares a view that toggles sharing, shows a location history event and displays the sharing
 * user and time.
 */
package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.event.LocationHistoryEvent;

public interface ShareContract {
    interface ShareView {
        void setShareEnabled(boolean enabled);
        void showLocation(LocationHistoryEvent event);
        void showShareInfo(String user, String time);

    }
}
