package cn.telvobex.feep.robot;

import android.content.Context;

import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.robot.list.RobotListItem;

import java.util.List;

/**
 * Contract for the robot's display side: show a contact, an error or plain text, load a list, and
 * report results through ResultCallback.
 */
public interface RobotView {

    void setContext(Context context);

    void loadList(FEEnum.ListRequestType listRequestType);

    void setUser(ContactInfo2 user);

    void showError(String error);

    void showText(String text);

    /**
     * Registers the receiver for results, which arrive either as a list of RobotListItem entries or as
     * a single chosen index.
     */
    void setResultCallback(ResultCallback cb);

    interface ResultCallback {

        void onResultList(List<RobotListItem> results);

        void onResultIndex(int index);
    }

}
