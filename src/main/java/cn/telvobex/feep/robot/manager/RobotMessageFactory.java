package cn.telvobex.feep.robot.manager;

import android.content.Context;

import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.util.HtmlUtils;

import com.renvetia.parksonline.R;

public class RobotMessageFactory {

    private static final int VIEW_TEXT = 1230;
    private static final int VIEW_CARD = 1232;

    private final Context context;

    public RobotMessageFactory(Context context) {
        this.context = context;
    }

    public RobotMessage createBusyMessage(int moduleType) {
        return text(moduleType, context.getString(R.string.robot_schedule_busy));
    }

    public RobotMessage createEmptyMessage(int moduleType) {
        return text(moduleType, context.getString(R.string.robot_schedule_empty));
    }

    public RobotMessage createSelectMessage(int moduleType, String reply) {
        return text(moduleType, reply);
    }

    public RobotMessage createListMessage(int moduleType, String reply) {
        return text(moduleType, reply);
    }

    public RobotMessage createConfirmMessage(String agendaId, int moduleType, String html) {
        return card(agendaId, moduleType, html, true);
    }

    public RobotMessage createSuccessMessage(String agendaId, int moduleType, String html) {
        return card(agendaId, moduleType, html, false);
    }

    private RobotMessage text(int moduleType, String text) {
        return new RobotMessage.Builder().setViewType(VIEW_TEXT).setStatus(moduleType).setContent(text).build();
    }

    private RobotMessage card(String agendaId, int moduleType, String html, boolean confirm) {
        return new RobotMessage.Builder()
                .setViewType(VIEW_CARD)
                .setStatus(moduleType)
                .setTitle(context.getString(R.string.robot_create))
                .setRichContent(HtmlUtils.fromHtml(html))
                .setLinkUrl(agendaId)
                .setExpanded(confirm)
                .build();
    }
}
