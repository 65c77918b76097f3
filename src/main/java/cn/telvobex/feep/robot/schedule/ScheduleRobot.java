/*
 * Process-wide singleton that turns a parsed robot payload about a schedule into chat messages
 * and, after confirmation, saves a new agenda entry. init and setCallback must come before
 * handleParseResult, which stores the module list, takes the first card and either asks for
 * confirmation of a creation or shows a query reply. A later updateModules call whose list holds
 * code 26129 saves the confirmed card through ScheduleService and reports the result. The fields
 * pendingSchedule, confirmedSchedule, startTime and agendaId carry data between these steps, and
 * release cancels a pending save and drops the instance.
 */
package cn.telvobex.feep.robot.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.schedule.NewAgendaRequest;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.list.ModuleEntry;
import cn.telvobex.feep.robot.RobotContract;
import cn.telvobex.feep.robot.manager.RobotMessageFactory;
import cn.telvobex.feep.robot.model.Card;
import cn.telvobex.feep.robot.model.DateTimeInfo;
import cn.telvobex.feep.robot.model.RobotPayload;
import cn.telvobex.feep.robot.model.RobotResult;
import cn.telvobex.feep.robot.util.RobotDateUtils;
import cn.telvobex.feep.schedule.data.ScheduleService;

import com.renvetia.parksonline.R;

import java.util.List;

public class ScheduleRobot {

	/**
	 * The static instance holds a Context; release clears both so the next getInstance builds a
	 * fresh object.
	 */
	@SuppressLint("StaticFieldLeak")
	private static ScheduleRobot instance;

	private Context context;
	private RobotContract.MessageCallback callback;
	private RobotMessageFactory robotMessageFactory;

	/**
	 * Computed once and used as the module type of every message sent from here.
	 */
	private final int scheduleModuleType = FEEnum.ModuleItemType.ModuleItemTypeSchedule.getValue();
	private List<ModuleEntry> moduleList;

	private ScheduleService agendaService;
	/**
	 * First card of the latest payload; createSchedule overwrites it with confirmedSchedule before
	 * saving.
	 */
	private Card pendingSchedule;
	/**
	 * Card shown for confirmation, so a later payload can't change what updateModules saves.
	 */
	private Card confirmedSchedule;
	private rx.Subscription saveSubscription;
	/**
	 * Normalized time set in sendCreateConfirm, reused as the request start time and in the
	 * success text.
	 */
	private String startTime;
	/**
	 * Taken from payload.title and passed to the confirm and success messages.
	 */
	private String agendaId;

	private ScheduleRobot() {
		agendaService = new ScheduleService();
	}

	public static ScheduleRobot getInstance() {
		if (instance == null) {
			instance = new ScheduleRobot();
		}
		return instance;
	}

	public ScheduleRobot init(Context context) {
		this.context = context;
		robotMessageFactory = new RobotMessageFactory(context);
		return this;
	}

	public ScheduleRobot setCallback(RobotContract.MessageCallback callback) {
		this.callback = callback;
		return this;
	}

	public void handleParseResult(RobotPayload payload, List<ModuleEntry> moduleList) {
		this.moduleList = moduleList;

		// With no callback only the empty hint is tried, and it also needs a callback, so nothing
		// is sent.
		if (callback == null) {
			sendEmptyHint();
		} else {
			// The busy message goes out before any payload checks, so it can come just before an
			// empty hint.
			sendBusyHint();
			if (payload == null) {
				sendEmptyHint();
				return;
			}
			agendaId = payload.title;
			if (payload.cards == null || payload.cards.isEmpty()) {
				sendEmptyHint();
				return;
			}
			pendingSchedule = payload.cards.get(0);
			if (pendingSchedule == null) {
				sendEmptyHint();
				return;
			}
			// 类型为 clock 时不处理
			if (!TextUtils.isEmpty(pendingSchedule.type) && TextUtils.equals(pendingSchedule.type, "clock")) {
				sendEmptyHint();
				return;
			}

			handleSchedule(payload);
		}
	}

	private void handleSchedule(RobotPayload payload) {
		RobotResult results = payload.context;
		// A missing context or semantic payload ends silently, with no empty hint unlike the
		// checks before it.
		if (results == null || results.payload == null) {
			return;
		}

		String reply = "";
		// For title "scheduleX" the reply is payload.text; otherwise the meta text, or empty when
		// meta is null, and an empty reply sends no select message.
		if (TextUtils.equals(payload.title, "scheduleX")) {
			reply = payload.text;
		} else {
			reply = results.meta == null ? "" : results.meta.text;
		}

		DateTimeInfo semantic = results.payload;
		if (semantic == null) {
			return;
		}
		// The list message is sent on both paths; creation needs both flags equal to "1", e.g.
		// createFlag "1" with confirmFlag "0" takes the query path.
		sendListHint(payload.subtitle);
		// 判断是创建还是查询。
		if (isTrue(semantic.createFlag) && isTrue(semantic.confirmFlag)) {
			//创建（需要确认）
			sendCreateConfirm();
		} else {
			//查询
			sendSelectHint(reply);
		}
	}

	private boolean isTrue(String str) {
		// Only the exact string "1" counts; null, "true" or " 1" are false.
		return TextUtils.equals(str, "1");
	}

	private boolean containsCode(int code) {
		// A null or empty module list, and null entries, all count as the code being absent.
		if (!MiscUtils.isCollectionEmpty(moduleList)) {
			for (ModuleEntry item : moduleList) {
				if (item != null && item.code == code) {
					return true;
				}
			}
		}

		return false;
	}

	private void sendBusyHint() {
		// Stays silent only when code 26209 is present and the first entry's module type is
		// schedule; failing either sends the busy message.
		if (!containsCode(26209) || !isSameModule()) {
			callback.onMessage(robotMessageFactory.createBusyMessage(scheduleModuleType));
		}
	}

	private void sendEmptyHint() {
		// Guarded against a null callback because handleParseResult calls it even when none is
		// set; code 26113 suppresses it.
		if (callback != null && !containsCode(26113)) {
			callback.onMessage(robotMessageFactory.createEmptyMessage(scheduleModuleType));
		}
	}

	private void sendSelectHint(String reply) {
		if (!TextUtils.isEmpty(reply)) {
			callback.onMessage(robotMessageFactory.createSelectMessage(scheduleModuleType, reply));
		}
	}

	private void sendListHint(String reply) {
		callback.onMessage(robotMessageFactory.createListMessage(scheduleModuleType, reply));
	}

	private void sendCreateConfirm() {
		// Code 26120 suppresses the confirmation entirely, leaving confirmedSchedule and startTime
		// as they were.
		if (!containsCode(26120)) {
			confirmedSchedule = pendingSchedule;
			startTime = formatTimeText(pendingSchedule.time);
			String confirmText = buildConfirmText();
			callback.onMessage(robotMessageFactory.createConfirmMessage(agendaId, scheduleModuleType, confirmText));
		}
	}

	private String buildConfirmText() {
		// Needs startTime set first; time and content are joined with no separator inside bold and
		// monospace tags.
		return "<b><tt>"
			+ startTime
			+ pendingSchedule.content
			+ "</tt></b>"
			+ context.getResources().getString(R.string.robot_create_schedule_send_hint);
	}

	private boolean isSameModule() {
		if (!MiscUtils.isCollectionEmpty(moduleList)) {
			// Only the first entry is checked, so list order decides which module counts as
			// current.
			ModuleEntry lastEntry = moduleList.get(0);
			if (lastEntry != null && scheduleModuleType == lastEntry.moduleType) {
				return true;
			}
		}
		return false;
	}

	//确认创建
	public void updateModules(List<ModuleEntry> modules) {
		// The stored list is replaced even when no save follows, which changes later containsCode
		// and isSameModule results.
		moduleList = modules;
		if (containsCode(26129)) {
			createSchedule();
		}
	}

	private void createSchedule() {
		pendingSchedule = confirmedSchedule;
		// A missing card, time or content shows the error toast and sends no request.
		if (pendingSchedule == null || TextUtils.isEmpty(pendingSchedule.time)) {
			ToastUtil.showToast(context.getResources().getString(R.string.robot_create_error));
			return;
		}
		if (TextUtils.isEmpty(pendingSchedule.content)) {
			ToastUtil.showToast(context.getResources().getString(R.string.robot_create_error));
			return;
		}

		// The end time comes from the card's raw time, while startTime is the form normalized at
		// confirmation.
		String endTime = RobotDateUtils.addOneDay(pendingSchedule.time);

		NewAgendaRequest request = new NewAgendaRequest();
		request.title = context.getResources().getString(R.string.robot_create);
		request.startTime = startTime;
		request.endTime = endTime;
		request.promptTime = "0";
		request.repeatTime = "0";
		request.content = pendingSchedule.content;
		request.sharePerson = "";
		request.method = "edit";

		// Saving runs on the io scheduler and results arrive on the Android main thread for the
		// toast and callback; the subscription is kept so release can cancel it.
		saveSubscription = agendaService.saveSchedule(request)
			.subscribeOn(rx.schedulers.Schedulers.io())
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(agendaId -> {
					// This lambda parameter shadows the agendaId field: the saved result is
					// compared with "0", while sendCreateSuccess still uses the field from the
					// payload.
					if (TextUtils.equals(agendaId, "0")) {
						//创建成功。
						sendCreateSuccess();
					} else {
						ToastUtil.showToast(context.getResources().getString(R.string.robot_create_error));
					}
				},
				error -> ToastUtil.showToast(context.getResources().getString(R.string.robot_create_error)));
	}

	private void sendCreateSuccess() {
		String content = buildSuccessText();
		callback.onMessage(robotMessageFactory.createSuccessMessage(agendaId, scheduleModuleType, content));
	}

	/**
	 * Reads pendingSchedule, which createSchedule set to the confirmed card, so the text matches
	 * what was saved.
	 */
	private String buildSuccessText() {
		return context.getResources().getString(R.string.robot_create_schedule_success_left)
			+ "<b><tt>"
			+ startTime
			+ pendingSchedule.content
			+ "</tt></b>"
			+ context.getResources().getString(R.string.robot_create_schedule_success_right);
	}


	private String formatTimeText(String time) {
		// Only non-empty times are normalized; null or empty pass through, so startTime can end up
		// null or empty.
		if (!TextUtils.isEmpty(time)) {
			return RobotDateUtils.normalizeDateTime(time);
		}
		return time;
	}

	public void release() {
		// Does nothing once instance is null; otherwise cancels any save in progress so its
		// handlers don't run, then drops the context and singleton, leaving other fields set on
		// any reference still held.
		if (instance != null) {
			if (saveSubscription != null) {
				saveSubscription.unsubscribe();
			}
			context = null;
			instance = null;
		}
	}
}
