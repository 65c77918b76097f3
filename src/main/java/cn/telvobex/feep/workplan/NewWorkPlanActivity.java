/*
 * Screen for composing a work plan: it collects the plan text, a start and end date, three groups
 * of contacts (receivers, copy and notice) and local file attachments, then submits them together
 * in one upload. The bind methods fill the view fields, set the default week range and wire the
 * click handlers. Pickers are launched with request codes (100 for files, 4001 to 4003 for
 * contacts, 202 for rich text), and onActivityResult copies their results into fields and labels.
 * From API 19 the text lives in the shared RichTextContentKeeper and is previewed in a WebView;
 * below that, a plain EditText with voice input is used. submitPlan validates the fields, then
 * sendPlan turns the contact lists into Flow trees and hands everything to an AttachmentUploader.
 */
package cn.telvobex.feep.workplan;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.library.view.VoiceInputView;
import cn.telvobex.android.protocol.entity.ReferenceItemsRequest;
import cn.telvobex.android.protocol.entity.ReferenceItemsResponse;
import cn.telvobex.android.protocol.model.Flow;
import cn.telvobex.android.protocol.model.FlowNode;
import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.collaboration.activity.RichTextEditActivity;
import cn.telvobex.feep.collaboration.utility.RichTextContentKeeper;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.common.util.VoiceSupport;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.media.common.FilePicker;
import cn.telvobex.feep.workplan.bean.WorkPlanRequest;
import cn.squirtlez.frouter.annotations.RequestExtras;
import cn.squirtlez.frouter.annotations.Route;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Route target for plan creation; callers may pass a "userIds" string list extra, which bindData
 * reads to preselect receivers.
 */
@RequestExtras({"userIds"})
@Route("/plan/create")
public class NewWorkPlanActivity extends BaseEditableActivity implements
        DateTimePickerDialog.ButtonCallBack,
        DateTimePickerDialog.DismissListener {

    private VoiceInputView voiceInputView;
    private Button micButton;
    private EditText contentEdit;
    // Parallel lists filled by loadReferenceItems: index i of referenceKeys and referenceValues
    // belongs to the same item, and index 0 of both is the general label.
    private ArrayList<String> referenceValues = new ArrayList<>();
    private ArrayList<String> referenceKeys = new ArrayList<>();

    // Static, so every instance shares it; it tells onOkClick whether the picked date replaces the
    // start or the end calendar, and dateClickListener sets it before each dialog opens.
    public static boolean isPickingStartDate = true;

    private LinearLayout startLayout;
    private LinearLayout endLayout;

    private TextView startTimeText;
    private TextView startTimeYearText;
    private TextView endTimeText;
    private TextView endTimeYearText;
    private TextView timeNumIcon;
    private TextView startDateButton;
    private TextView endDateButton;

    // Plan range; bindData sets it to the current week, and onOkClick replaces these instances
    // with the dialog's calendars.
    public Calendar startCalendar;
    public Calendar endCalendar;
    // Moment bindData ran; submitPlan rejects an end date earlier than this.
    public Calendar currentCalendar;

    // Built from the contact lists in sendPlan by buildFlow; null when the matching list is empty.
    private Flow receiveFlow;
    private Flow ccFlow;
    private Flow noticeFlow;

    // Selected contacts per group; null until chosen, except receivers, which can be preset from
    // the intent. Any non-null list makes hasUnsavedContent true.
    private List<ContactInfo2> receiveUsers;
    private List<ContactInfo2> ccUsers;
    private List<ContactInfo2> noticeUsers;
    // Created on the first valid submit and then reused, so repeated submits send the same
    // attachment key.
    private String attachmentGuid;

    // Local file paths from the file picker (request 100); null until the picker returns data.
    private ArrayList<String> attachmentPaths;
    // Handed to the upload request as the list of file ids to delete.
    private ArrayList<String> deleteFileIds = new ArrayList<>();

    private TextView receiveUsersText;
    private TextView ccUsersText;
    private TextView noticeUsersText;
    private TextView attachmentText;
    private WebView contentWebView;

    private RelativeLayout receiveUsersLayout;
    private RelativeLayout ccUsersLayout;
    private RelativeLayout noticeUsersLayout;

    private Button submitButton;

    // Static flag set to true once the server accepts a plan; this class never sets it back.
    public static boolean isPlanSaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; finding views, loading data and wiring listeners happen in the
        // bind methods below.
        setContentView(R.layout.workplan_newworkplan);
    }

    @Override
    protected void toolBar(FEToolbar mToolBar) {
        mToolBar.setTitle(R.string.new_workplan);
        // The navigation arrow follows the same rule as the back key in onKeyDown: it asks before
        // discarding unsaved input, and otherwise closes at once.
        mToolBar.setNavigationOnClickListener((v) -> {
            if (hasUnsavedContent()) {
                showExitDialog();
            } else {
                finish();
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();

        startLayout = (LinearLayout) findViewById(R.id.start_layout);
        endLayout = (LinearLayout) findViewById(R.id.end_layout);

        receiveUsersText = (TextView) findViewById(R.id.receiveUsers_flow);
        ccUsersText = (TextView) findViewById(R.id.CCUsers_flow);
        noticeUsersText = (TextView) findViewById(R.id.noticeUsers_flow);

        receiveUsersLayout = (RelativeLayout) findViewById(R.id.receiveUsers_flow_layout);
        ccUsersLayout = (RelativeLayout) findViewById(R.id.CCUsers_flow_layout);
        noticeUsersLayout = (RelativeLayout) findViewById(R.id.noticeUsers_flow_layout);
        attachmentText = (TextView) findViewById(R.id.imagetextbuton_attac);
        submitButton = (Button) findViewById(R.id.submit);
        contentEdit = (EditText) findViewById(R.id.content_voice_input_edit);
        contentEdit.setHint(getString(R.string.workplan_end_hint));
        micButton = (Button) findViewById(R.id.content_voice_input_mic_bnt);

        startTimeText = (TextView) findViewById(R.id.workplan_start_time);
        endTimeText = (TextView) findViewById(R.id.workplan_end_time);
        startTimeYearText = (TextView) findViewById(R.id.workplan_start_time_yyyy);
        endTimeYearText = (TextView) findViewById(R.id.workplan_end_time_yyyy);
        timeNumIcon = (TextView) findViewById(R.id.time_num_icon);
        startDateButton = (TextView) findViewById(R.id.start_date_btn);
        endDateButton = (TextView) findViewById(R.id.end_date_btn);
        // WebView preview for rich text on API 19 and above. Cached resources are used before the
        // network, which suits images loaded from the server base URL in onActivityResult.
        contentWebView = (WebView) findViewById(R.id.planWebView);
        contentWebView.getSettings().setAppCacheEnabled(true);
        contentWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    public void bindData() {
        super.bindData();
        // The range defaults to the current week: start moves to the locale's first day of the
        // week and end is six days later, both keeping the current time of day. With Sunday as the
        // first day and today Wednesday the 10th, start becomes Sunday the 7th and end Saturday
        // the 13th.
        startCalendar = Calendar.getInstance();

        // Cloned before start is moved, so it keeps today's date and time for the end-date check
        // in submitPlan.
        currentCalendar = (Calendar) startCalendar.clone();

        startCalendar.getFirstDayOfWeek();

        startCalendar.set(Calendar.DAY_OF_WEEK, startCalendar.getFirstDayOfWeek());
        endCalendar = (Calendar) startCalendar.clone();
        // Calendar is lenient by default, so a day past the month's end rolls over: a start on the
        // 28th of a 30-day month gives an end on the 4th of the next month.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH) + 6);
        updateTimeTexts();

        loadReferenceItems();
        // Each clear call drops a flow whose first node carries no subnodes, so an empty group is
        // not kept as a flow.
        clearEmptyReceiveFlow();
        clearEmptyCcFlow();
        clearEmptyNoticeFlow();
        attachmentText.setText(getString(R.string.collaboration_attachment));

        // Optional preselected receivers from the caller; they are looked up as contacts and shown
        // by the label updates below.
        ArrayList<String> users = getIntent().getStringArrayListExtra("userIds");
        if (MiscUtils.isCollectionNotEmpty(users)) {
            receiveUsers = CoreConfig.getAccountProvider().getContactsByIds(users);
        }

        // Each label gets the first string id when its list is null or empty and the second once
        // contacts are chosen.
        updateUsersText(receiveUsers, receiveUsersText, new int[]{R.string.workplan_receiveUsers, R.string.workplan_receiveUsers_yes});
        updateUsersText(ccUsers, ccUsersText, new int[]{R.string.workplan_CCUsers, R.string.workplan_CCUsers_yes});
        updateUsersText(noticeUsers, noticeUsersText, new int[]{R.string.workplan_noticeUsers, R.string.workplan_noticeUsers_yes});

        // Created for both API branches; onPause dismisses it, and the voice branch in
        // bindListener sets its recognition callback.
        voiceInputView = new VoiceInputView(NewWorkPlanActivity.this);

    }

    @Override
    public void bindListener() {
        super.bindListener();
        // Ignore repeated submit clicks within one second
        RxView.clicks(submitButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // Runs validation and, if it passes, the upload.
                    submitPlan();
                });
        // A separate listener instance is attached to each view; each one routes by the clicked
        // view's id.
        attachmentText.setOnClickListener(new LayoutClickListener());
        receiveUsersLayout.setOnClickListener(new LayoutClickListener());
        ccUsersLayout.setOnClickListener(new LayoutClickListener());
        noticeUsersLayout.setOnClickListener(new LayoutClickListener());
        startDateButton.setOnClickListener(dateClickListener);
        startLayout.setOnClickListener(dateClickListener);
        endDateButton.setOnClickListener(dateClickListener);
        endLayout.setOnClickListener(dateClickListener);

        // API 19 and above edit content as rich text in RichTextEditActivity and show it in the
        // WebView; older devices type into the EditText and may use voice input. submitPlan,
        // hasUnsavedContent and getContentHtml make the same split.
        if (Build.VERSION.SDK_INT >= 19) {
            contentEdit.setFocusable(false);
            micButton.setVisibility(View.GONE);
            contentEdit.setVisibility(View.GONE);
            contentWebView.setVisibility(View.VISIBLE);
            findViewById(R.id.layoutRichContent).setOnClickListener(richTextClickListener);
            // A single tap on the WebView opens the rich text editor under request code 202, and
            // onActivityResult loads its result back into the WebView.
            final GestureDetector gesture = new GestureDetector(NewWorkPlanActivity.this, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    Intent intent = new Intent(NewWorkPlanActivity.this, RichTextEditActivity.class);
                    intent.putExtra("title", getString(R.string.lbl_content_hint));
                    startActivityForResult(intent, 202);
                    return false;
                }
            });
            // The listener returns the detector's result, so touches the detector does not consume
            // still reach the WebView.
            contentWebView.setOnTouchListener((v1, event) -> gesture.onTouchEvent(event));
        } else {
            contentEdit.setVisibility(View.VISIBLE);
            contentWebView.setVisibility(View.GONE);
            contentEdit.setFocusable(true);
            // The mic button shows only when VoiceSupport reports state 0.
            updateMicVisibility();

            micButton.setOnClickListener(v -> {
                        // Permission is requested first; the voice dialog opens only from
                        // onRecordPermissionGranted once request 115 is granted.
                        requestRecordPermission();
                        contentEdit.requestFocus();
                    }
            );

            voiceInputView.setOnRecognizerDialogListener((text) -> {
                // Recognized text is inserted at the current cursor position rather than appended
                // at the end.
                int cursor = contentEdit.getSelectionStart();
                VoiceInputView.insertText(contentEdit, text, cursor);
            });
        }
    }

    // Handles the attachment label and the three contact rows. While permissionState is -1, it
    // opens the file picker with code 100, or the contact picker with the code that
    // onActivityResult maps back to the same group.
    class LayoutClickListener implements View.OnClickListener {

        private int permissionState = -1;

        @Override
        public void onClick(View v) {
            if (permissionState == -1) {
                switch (v.getId()) {
                    case R.id.imagetextbuton_attac:
                        // The current paths are passed so the picker can start from the earlier
                        // selection.
                        FilePicker.start(NewWorkPlanActivity.this, attachmentPaths, null, 100);
                        break;
                    case R.id.receiveUsers_flow_layout:
                        openAddressBook(receiveUsers, 4001);
                        break;
                    case R.id.CCUsers_flow_layout:
                        openAddressBook(ccUsers, 4002);
                        break;
                    case R.id.noticeUsers_flow_layout:
                        openAddressBook(noticeUsers, 4003);
                        break;
                    default:

                }
            } else {
                PermissionHelper.with(NewWorkPlanActivity.this)
                        .permissions(new String[]{Manifest.permission.RECORD_AUDIO})
                        .rationaleMessage(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_record))
                        .requestCode(115)
                        .request();
                switch (permissionState) {
                    case 529:
                        contentEdit.requestFocus();
                        break;
                }
            }
        }
    }

    // Both the button and the surrounding layout of each date open the picker. The flag is set
    // before the dialog opens so onOkClick knows which calendar to replace.
    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.start_date_btn:
                case R.id.start_layout:
                    DeviceUtils.hideKeyboard(NewWorkPlanActivity.this);
                    isPickingStartDate = true;
                    showDatePicker(startCalendar);
                    break;
                case R.id.end_date_btn:
                case R.id.end_layout:
                    DeviceUtils.hideKeyboard(NewWorkPlanActivity.this);
                    isPickingStartDate = false;
                    showDatePicker(endCalendar);
                    break;
            }
        }
    };

    // Opens a day-level picker preset from the given calendar. For the end date the earliest
    // choice is one day after start, so a start on the 7th allows an end from the 8th.
    private void showDatePicker(Calendar calendar) {
        DateTimePickerDialog datePickerDialog = new DateTimePickerDialog();
        datePickerDialog.setDateTime(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
        // This activity receives both the OK click and the dismiss event.
        datePickerDialog.setButtonCallBack(this);
        datePickerDialog.setDismissListener(this);
        datePickerDialog.setTimeLevel(DateTimePickerDialog.TIME_LEVEL_DAY);
        if (!isPickingStartDate) {
            Calendar minCal = (Calendar) startCalendar.clone();
            minCal.set(Calendar.DAY_OF_MONTH, minCal.get(Calendar.DAY_OF_MONTH) + 1);
            datePickerDialog.setMinCalendar(minCal);
        }
        datePickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
    }

    @Override
    public void onClearClick() {

    }

    @Override
    public void onOkClick(Calendar calendar,
                          DateTimePickerDialog dialog) {
        // A new start also resets the end to six days later, discarding any end picked earlier; a
        // new end leaves the start unchanged.
        if (isPickingStartDate) {
            startCalendar = calendar;
            endCalendar = (Calendar) startCalendar.clone();
            endCalendar.set(Calendar.DAY_OF_MONTH,
                    endCalendar.get(Calendar.DAY_OF_MONTH) + 6);
        } else {
            endCalendar = calendar;
        }
        // The flag has already been read above, before dialog.dismiss triggers onDismiss, which
        // resets it to false.
        updateTimeTexts();
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DateTimePickerDialog dateTimePickerDialog) {
        // Resets the flag after any dismissal, by OK or otherwise; the next date click sets it
        // again.
        isPickingStartDate = false;
    }

    // Refreshes the day and year labels for both ends, plus the duration badge computed from the
    // two calendars.
    private void updateTimeTexts() {
        startTimeText.setText(DateFormatter.formatDate(this, startCalendar));
        startTimeYearText.setText(DateFormatter.formatYear(startCalendar));
        endTimeText.setText(DateFormatter.formatDate(this, endCalendar));
        endTimeYearText.setText(DateFormatter.formatYear(endCalendar));
        timeNumIcon.setText(DateFormatter.formatDuration(startCalendar, endCalendar));
    }

    // Tied to request code 115, the code used for the record-audio request in
    // requestRecordPermission and LayoutClickListener.
    @PermissionGranted(115)
    public void onRecordPermissionGranted() {
        voiceInputView.showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also passed to PermissionHelper, the helper that issued the request with
        // code 115.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void updateMicVisibility() {
        if (VoiceSupport.getState() == 0) {
            micButton.setVisibility(View.VISIBLE);
        } else {
            micButton.setVisibility(View.GONE);
        }
    }

    // A flow counts as empty when it has no nodes or its first node has no subnodes; an empty flow
    // is set to null so it is not kept.
    private void clearEmptyReceiveFlow() {
        if (receiveFlow == null)
            return;
        if (receiveFlow.getNodes() == null || receiveFlow.getNodes().size() == 0) {
            receiveFlow = null;
            return;
        }
        FlowNode node = receiveFlow.getNodes().get(0);
        if (node == null || node.getSubnode() == null || node.getSubnode().size()
                == 0) {
            receiveFlow = null;
        }
    }

    // Same emptiness rule as clearEmptyReceiveFlow, applied to the copy flow.
    private void clearEmptyCcFlow() {
        if (ccFlow == null)
            return;
        if (ccFlow.getNodes() == null || ccFlow.getNodes().size() == 0) {
            ccFlow = null;
            return;
        }
        FlowNode node = ccFlow.getNodes().get(0);
        if (node == null || node.getSubnode() == null || node.getSubnode().size() == 0) {
            ccFlow = null;
        }
    }

    // Same emptiness rule as clearEmptyReceiveFlow, applied to the notice flow.
    private void clearEmptyNoticeFlow() {
        if (noticeFlow == null)
            return;
        if (noticeFlow.getNodes() == null || noticeFlow.getNodes().size() == 0) {
            noticeFlow = null;
            return;
        }
        FlowNode node = noticeFlow.getNodes().get(0);
        if (node == null || node.getSubnode() == null || node.getSubnode().size() == 0) {
            noticeFlow = null;
        }
    }

    // textIds[0] is the label for a null or empty list, and textIds[1] the label for a non-empty
    // one.
    private void updateUsersText(List<ContactInfo2> contacts, TextView textView, int[] textIds) {
        if (MiscUtils.isCollectionEmpty(contacts)) {
            textView.setText(getString(textIds[0]));
        } else {
            textView.setText(getString(textIds[1]));
        }
    }

    // Checks run in order and stop at the first failure: content present, at least one receiver,
    // and an end date not earlier than currentCalendar.
    public void submitPlan() {
        DeviceUtils.hideKeyboard(getCurrentFocus());
        // 判断内容不能为空
        boolean check = true;
        // The content source follows the API split in bindListener: the shared rich text store
        // from API 19, otherwise the trimmed EditText text, so whitespace alone counts as empty.
        if (Build.VERSION.SDK_INT >= 19) {
            if (!RichTextContentKeeper.getInstance().hasContent()) {
                check = false;
            }
        } else {
            if (TextUtils.isEmpty(contentEdit
                    .getText().toString().trim())) {
                check = false;
            }
        }

        if (!check) {
            ToastUtil.showToast(getString(R.string.wrokplan_input_content));
            contentEdit.requestFocus();
        } else if (receiveUsers == null || receiveUsers.size() == 0) {// 接收人不能为空
            ToastUtil.showToast(getString(R.string.workplan_add_receiver));
            // Opening the picker at once takes the user straight to the one field blocking the
            // submit.
            openAddressBook(receiveUsers, 4001);// 跳转到通讯录界面
        } else if (endCalendar.compareTo(currentCalendar) == -1) {
            //结束日期不能早于当前日期
            ToastUtil.showToast(getString(R.string.workplan_enddate_max_nowdate));
        } else {
            // 生成唯一ID，供发送接口使用
            if (attachmentGuid == null) {
                // Generated only when null, so a resubmit after a failed upload keeps the same
                // key.
                attachmentGuid = UUID.randomUUID().toString();
            }
            // The actual upload happens in sendPlan.
            sendPlan();
        }
    }

    // The current selection is stored under the request code, and the picker gets that same key
    // through dataKey; onActivityResult reads the result back under the code. A null or empty list
    // is not stored.
    private void openAddressBook(List<ContactInfo2> contacts, int requestCode) {
        if (MiscUtils.isCollectionNotEmpty(contacts)) {
            WeakObjectCache.getInstance().put(requestCode, contacts);
        }
        new ContactPicker(this).requestCode(requestCode).dataKey(requestCode).enableSelection()
                .title(MiscUtils.getStringById(R.string.lbl_message_title_plan_choose)).applyDefaults().start();
    }


    private void sendPlan() {
        // Closes any loading dialog still open before the upload shows its own in onStarted.
        LoadingDialog.dismiss();
        // Flows are rebuilt from the current lists on every send, with new GUIDs; an empty group
        // gives null.
        receiveFlow = buildFlow(receiveUsers);
        ccFlow = buildFlow(ccUsers);
        noticeFlow = buildFlow(noticeUsers);
        FileRequest request = new FileRequest();
        FileRequestContent content = new FileRequestContent();
        WorkPlanRequest sendRequest = new WorkPlanRequest();
        sendRequest.setMethod("ADD");
        // Request body: method ADD, the signed-in user, the content HTML from getContentHtml, and
        // both dates formatted as date-time strings.
        sendRequest.setUserId(CoreConfig.getUserSession().getUserId());
        sendRequest.setContent(getContentHtml());
        sendRequest.setStartTime(DateFormatter.formatDateTime(startCalendar));
        sendRequest.setEndTime(DateFormatter.formatDateTime(endCalendar));
        sendRequest.setReceiveUsers(receiveFlow);
        sendRequest.setCCUsers(ccFlow);
        sendRequest.setNoticeUsers(noticeFlow);
        // The same GUID ties the plan's attachments field to the uploaded file set.
        sendRequest.setAttachments(attachmentGuid);
        content.setAttachmentGUID(attachmentGuid);
        // A null path list is replaced with an empty list, so the file content always carries a
        // list.
        content.setFiles(MiscUtils.isCollectionEmpty(attachmentPaths) ? new ArrayList<>() : attachmentPaths);
        content.setDeleteFileIds(deleteFileIds);

        request.setRequestContent(sendRequest);
        request.setFileContent(content);

        List list = new ArrayList<>();
        list.add(FEEnum.ListRequestType.ListRequestTypeSended);
        list.add(FEEnum.ListRequestType.ListRequestTypeToSend);
        list.add(FEEnum.ListRequestType.ListRequestTypeToDo);

        // The uploader reports its start and byte progress to the loading dialog, then sends the
        // result through the callback.
        AttachmentUploader uploader = new AttachmentUploader(this);
        uploader.setFileRequest(request).setTransferListener(new HandlerTransferListener() {
            @Override
            public void onStarted() {
                LoadingDialog.show(NewWorkPlanActivity.this);
            }

            @Override
            public void updateProgress(long transferredBytes,
                                       long totalBytes, boolean done) {
                // Percent done, using integer division before the float step: 512 of 2048 bytes
                // gives 100 * 512 / 2048 = 25.
                LoadingDialog.setProgress((int) (100L * transferredBytes / totalBytes * 1.0F));
            }
        }).setCallback(new ContentCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent responseContent) {
                LoadingDialog.dismiss();
                String errorCode = responseContent.getErrorCode();
                String msg = responseContent.getErrorMessage();
                // Error code "0" means success: the flag is set, a confirmation is shown and the
                // screen closes. Any other code shows the server's message and keeps the input for
                // another try.
                if (TextUtils.equals("0", errorCode)) {
                    isPlanSaved = true;
                    ToastUtil.showToast(getResources().getString(R.string.message_operation_alert));
                    finish();
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFailure(RequestError requestError) {
                // On a request error only the loading dialog is closed; every field stays filled.
                LoadingDialog.dismiss();
            }
        }).start();
    }

    // Uses code 115, so a grant reaches onRecordPermissionGranted and opens the voice dialog.
    private void requestRecordPermission() {
        PermissionHelper.with(this)
                .permissions(new String[]{Manifest.permission.RECORD_AUDIO})
                .rationaleMessage(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_record))
                .requestCode(115)
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File picker result; a null intent leaves the previous paths and label unchanged.
        if (requestCode == 100) {
            if (data != null) {
                attachmentPaths = data.getStringArrayListExtra
                        ("extra_local_file");
                // The label shows the count in full-width parentheses when at least one file is
                // picked: with 3 files it reads the attachment text, then 3 and the copy-unit text
                // inside the parentheses.
                int attachCount = getAttachmentCount();
                if (attachCount <= 0) {
                    attachmentText
                            .setText(getString(R.string.collaboration_attachment));
                } else {
                    attachmentText.setText
                            (getString(R.string.collaboration_attachment)
                                    + "（" + attachCount
                                    + getString
                                    (R.string.collaboration_copy) + "）");
                }

            }
        } else if (requestCode == 4001) {// 选择接收人
            // Contact results are read back from the cache under the same key for any result code,
            // so the label matches whatever the cache now holds.
            receiveUsers = (List) WeakObjectCache.getInstance().get(4001);
            updateUsersText(receiveUsers, receiveUsersText, new int[]{R.string.workplan_receiveUsers, R.string.workplan_receiveUsers_yes});
        } else if (requestCode == 4002) {// 选择抄送人
            ccUsers = (List) WeakObjectCache.getInstance().get(4002);
            updateUsersText(ccUsers, ccUsersText, new int[]{R.string.workplan_CCUsers, R.string.workplan_CCUsers_yes});
        } else if (requestCode == 4003) {// 选择通知人
            noticeUsers = (List) WeakObjectCache.getInstance().get(4003);
            updateUsersText(noticeUsers, noticeUsersText, new int[]{R.string.workplan_noticeUsers,
                    R.string.workplan_noticeUsers_yes});
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            // The rich text editor returned OK: when the store has content, the EditText is hidden
            // and the WebView is shown to preview it.
            if (RichTextContentKeeper.getInstance().hasContent()) {
                contentEdit.setVisibility(View.GONE);
                if (contentWebView.getVisibility() != View.VISIBLE) {
                    contentWebView.setVisibility(View.VISIBLE);
                }
                // Image names in the content are replaced by relative server download paths, which
                // resolve against the server address passed as base URL below. The inline style
                // wraps long words and limits images to half the width.
                String contentHtml = getContentHtml();
                contentWebView
                        .loadDataWithBaseURL(CoreConfig.getUserSession().getServerAddress(),
                                "<style type='text/css'>body{word-wrap: break-word!important;" +
                                        "word-break:break-all!important;" +
                                        "text-align:justify!important;" +
                                        "text-justify:inter-ideograph!important;" +
                                        "}img{width:50%!important;}</style>" + contentHtml,
                                "text/html; charset=utf-8", "UTF-8", null);

            } else {
                contentWebView.loadUrl("");
            }
        }
    }

    // Requests reference items once, from bindData. On error code "0" both lists get the general
    // label first, then each server item whose value differs from that label, so the label appears
    // only once.
    private void loadReferenceItems() {
        ReferenceItemsRequest req = new ReferenceItemsRequest();
        req.setRequestType("0");
        NetworkManager.getInstance().request(req, new ContentCallback<ReferenceItemsResponse>(this) {

            @Override
            public void onCompleted(ReferenceItemsResponse response) {
                if ("0".equals(response.getErrorCode())) {
                    List<ReferenceItem> list = response.getItems();
                    referenceKeys.add(getString(R.string.collaboration_general));
                    referenceValues.add(getString(R.string.collaboration_general));
                    for (int i = 0; i < list.size(); i++) {
                        ReferenceItem item = list.get(i);
                        if (!getString(R.string.collaboration_general).equals(item.getValue())) {
                            referenceKeys.add(item.getKey());
                            referenceValues.add(item.getValue());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared rich text store and the cached contact lists so the next plan starts
        // empty.
        RichTextContentKeeper.getInstance().clearCache();
        RichTextContentKeeper.getInstance().clearContent();
        WeakObjectCache.getInstance().remove(4001);
        WeakObjectCache.getInstance().remove(4002);
        WeakObjectCache.getInstance().remove(4003);
        receiveFlow = null;
        ccFlow = null;
        noticeFlow = null;
        // Unregisters the receiver that onResume registered.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (voiceInputView != null) {
            // Closes the voice dialog so it does not stay open while the activity is in the
            // background.
            voiceInputView.dismiss();
        }
        // Pairs with startPageWithSession in onResume to time the page under the same name.
        AnalyticsHelper.endPageWithSession(this, "NewWorkPlan");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While registered, a "work_plan_finish" broadcast closes this screen.
        IntentFilter filter = new IntentFilter("work_plan_finish");
        registerReceiver(finishReceiver, filter);
        AnalyticsHelper.startPageWithSession(this, "NewWorkPlan");
    }

    // Finishes the activity when the broadcast arrives, whatever the intent contains.
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With unsaved input, the back key opens the exit dialog and the event is consumed;
        // otherwise default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasUnsavedContent()) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // True when there is any content, any attachment, or any contact list that is not null; a list
    // that is non-null but empty still counts.
    private boolean hasUnsavedContent() {
        return (Build.VERSION.SDK_INT >= 19
                ? RichTextContentKeeper.getInstance().hasContent()
                : !TextUtils.isEmpty(contentEdit.getText().toString()))
                || receiveUsers != null
                || ccUsers != null
                || noticeUsers != null
                || getAttachmentCount() > 0;
    }

    // Builds a two-level tree: one root node for the signed-in user, whose subnodes are the
    // selected contacts, each marked as a person without endorsement. Returns null for a null or
    // empty list, and every node gets a fresh random GUID on each call.
    public Flow buildFlow(List<ContactInfo2> selectedObjects) {
        if (MiscUtils.isCollectionEmpty(selectedObjects)) {
            return null;
        }
        String userId = CoreConfig.getUserSession().getUserId();
        String userName = CoreConfig.getUserSession().getUserName();

        if (userName == null) {
            // A missing user name is sent as the text "null".
            userName = "null";
        }
        Flow flow = new Flow();
        flow.setGUID(UUID.randomUUID().toString());
        flow.setName(userName);

        List<FlowNode> flowNodes = new ArrayList<FlowNode>();
        FlowNode flowNode = new FlowNode();
        flowNode.setName(userName);
        flowNode.setGUID(UUID.randomUUID().toString());
        flowNode.setValue(userId);
        flowNode.setEndorse(false);
        flowNode.setType(FEEnum.AddressBookItemType.AddressBookItemTypePerson);
        flowNodes.add(flowNode);
        flow.setNodes(flowNodes);
        // The subnode list is attached after the node is already in the flow, so the loop below
        // fills the list that the flow holds.
        flowNode.setSubnode(new ArrayList<FlowNode>());
        for (ContactInfo2 item : selectedObjects) {
            FlowNode subFlowNode = new FlowNode();
            subFlowNode.setName(item.name);
            subFlowNode.setGUID(UUID.randomUUID().toString());
            subFlowNode.setValue(item.userId);
            subFlowNode.setEndorse(false);

            subFlowNode.setType(FEEnum.AddressBookItemType.AddressBookItemTypePerson);
            flowNode.getSubnode().add(subFlowNode);
        }
        return flow;
    }

    // Opens the same rich text editor as the WebView tap, with request code 202, from a click on
    // the content area.
    private View.OnClickListener richTextClickListener = (v) -> {
        Intent intent = new Intent(this, RichTextEditActivity.class);
        intent.putExtra("title", "编辑计划");
        startActivityForResult(intent, 202);
    };

    // Returns the plain EditText text below API 19. From API 19 it returns null when the rich text
    // store is empty, otherwise the stored HTML with each image file name replaced by a download
    // path carrying that image's attachment key.
    private String getContentHtml() {
        String data;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {// 低于4.4，不使用富文本
            data = contentEdit.getText().toString();
        } else {// 高于4.4，使用富文本
            if (!RichTextContentKeeper.getInstance().hasContent()) {
                data = null;
            } else {
                List<String> fileNames = RichTextContentKeeper.getInstance().getImageNames();
                String filePK;
                data = RichTextContentKeeper.getInstance().getContent();
                if (!MiscUtils.isCollectionEmpty(fileNames)) {
                    for (String fileName : fileNames) {
                        filePK = RichTextContentKeeper.getInstance().getAttachmentPK(fileName);
                        // Each image name becomes a relative server path with its attachment key
                        // and a download action.
                        data = data.replace(fileName, "/AttachmentServlet39?attachPK=" + filePK + "&actionType=download");
                    }
                }
            }
        }
        return data;
    }

    // Zero for a null or empty path list, otherwise its size.
    private int getAttachmentCount() {
        if (MiscUtils.isCollectionEmpty(attachmentPaths)) {
            return 0;
        }
        return attachmentPaths.size();
    }

}
