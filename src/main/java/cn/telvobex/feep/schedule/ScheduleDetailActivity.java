/*
 * Shows one schedule's detail and offers delete, share and calendar-sync actions, as the view half
 * of a pair with ScheduleDetailPresenterImpl. onCreate builds the presenter and hands it the
 * launch intent. The presenter loads the detail off the main thread and calls back showDetail,
 * which fills the header, times, share list and web content, then builds the toolbar's more menu.
 * Menu choices reach the presenter directly, through a calendar permission request, or through a
 * contact picker whose selection comes back in onActivityResult via cache slot 1007. The screen
 * closes with result code 1002 after a delete and 1005 after a share.
 */
package cn.telvobex.feep.schedule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.schedule.AgendaDetailData;
import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.commonality.view.TouchableWebView;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.schedule.ScheduleDetailContract.ScheduleDetailPresenter;
import cn.telvobex.feep.schedule.ScheduleDetailContract.ScheduleDetailView;
import cn.telvobex.feep.schedule.utils.ScheduleSyncUtil;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日程详情页面
 */
public class ScheduleDetailActivity extends BaseActivity implements ScheduleDetailView {

    /**
     * Starts this screen for a result with request code 1001. The three extras are read back by
     * the presenter's init, which rejects an empty source id.
     */
    public static void start(Activity activity, String eventSourceId, String eventSource, String scheduleId) {
        Intent intent = new Intent(activity, ScheduleDetailActivity.class);
        intent.putExtra("EXTRA_EVENT_SOURCE_ID", eventSourceId);
        intent.putExtra("EXTRA_EVENT_SOURCE", eventSource);
        intent.putExtra("EXTRA_SCHEDULE_ID", scheduleId);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Created lazily by showLoading and set back to null by hideLoading, so each show after a hide
     * builds a fresh dialog.
     */
    private LoadingDialog loadingDialog;

    private FEToolbar toolbar;
    private ImageView userIconView;
    private TextView userNameView;
    private TextView sendTimeView;
    private TextView endTimeView;
    private TextView promptTimeView;
    private TextView repeatTimeView;
    private TextView sharePersonsView;
    private TextView titleView;
    private TouchableWebView webView;
    private ImageView arrowDownView;
    private LinearLayout detailInfoLayout;

    /**
     * Labels of the menu entries in dialog order; the item listener maps the tapped index back to
     * a label through this list.
     */
    private List<String> moreOptions;

    private ScheduleDetailPresenter presenter;

    /**
     * Built on the first showMoreMenu call that has entries and reused afterwards; the toolbar's
     * right text opens it.
     */
    private MessageDialog moreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before the layout, but init, which starts the detail request whose
        // callbacks write to the views, runs only after setContentView.
        presenter = new ScheduleDetailPresenterImpl(this);
        setContentView(R.layout.activity_schedule_detail);
        presenter.init(getIntent());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome to PermissionHelper. Request code 112 is the one the sync menu entry
        // uses and the one the annotated method below is tagged with.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(112)
    public void onCalendarPermissionGanted() {
        // Runs after calendar access is granted; the null check skips the sync when no presenter
        // exists yet.
        if (presenter != null) presenter.syncCalendar(this);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        this.toolbar.setTitle(R.string.schedule_detail_title);
    }

    @Override
    public void bindView() {
        titleView = (TextView) findViewById(R.id.tvHeadTitle);
        userIconView = (ImageView) findViewById(R.id.ivHeadUserIcon);
        userNameView = (TextView) findViewById(R.id.tvHeadUser);
        sendTimeView = (TextView) findViewById(R.id.tvHeadSendTime);
        arrowDownView = (ImageView) findViewById(R.id.ivArrowDown);
        endTimeView = (TextView) findViewById(R.id.tvScheduleEndTime);
        promptTimeView = (TextView) findViewById(R.id.tvSchedulePromptTime);
        repeatTimeView = (TextView) findViewById(R.id.tvScheduleRepeatTime);
        sharePersonsView = (TextView) findViewById(R.id.tvScheduleSharePersons);
        detailInfoLayout = (LinearLayout) findViewById(R.id.layoutScheduleDetailInfo);
        webView = (TouchableWebView) findViewById(R.id.webView);
    }

    @Override
    public void bindListener() {
        // Toggles the extra detail rows. Expanding plays the arrow-down animation and collapsing
        // plays the arrow-up one, so the arrow follows the rows' state.
        arrowDownView.setOnClickListener(v -> {
            Animation animation;
            if (detailInfoLayout.getVisibility() == View.GONE) {
                detailInfoLayout.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(ScheduleDetailActivity.this, R.anim.schedule_arrow_down);
            } else {
                detailInfoLayout.setVisibility(View.GONE);
                animation = AnimationUtils.loadAnimation(ScheduleDetailActivity.this, R.anim.schedule_arrow_up);
            }

            arrowDownView.startAnimation(animation);
        });
    }

    /**
     * Builds the more menu from what the current user may do: only the sender gets delete and
     * share, and sync is added unless ScheduleSyncUtil hides it. It depends on the presenter
     * already holding the loaded detail, because isNotSender reads the sender id from it. That is
     * why showDetail calls it last.
     */
    private void showMoreMenu() {
        moreOptions = new ArrayList<>();
        if (!presenter.isNotSender()) {
            moreOptions.add(getResources().getString(R.string.schedule_more_delete_schedule));
            moreOptions.add(getResources().getString(R.string.schedule_more_share_other));
        }
        if (!ScheduleSyncUtil.isCalendarSyncHidden()) {
            moreOptions.add(getResources().getString(R.string.schedule_more_sync_calendar));
        }

        // 若没有可执行的操作，则不显示菜单 morDialog
        if (MiscUtils.isCollectionEmpty(moreOptions)) {
            return;
        }

        String[] options = moreOptions.toArray(new String[0]);
        if (moreDialog == null) {
            moreDialog = new MessageDialog.Builder(this)
                    .setTitleHidden(true)
                    .setCancelable(true)
                    .setItems(options, (dialog, option, which) -> {
                        // Entries are told apart by comparing the tapped label with each resource
                        // string, so the match does not depend on the order the entries were
                        // added.
                        String optionSelected = moreOptions.get(which);
                        if (TextUtils.equals(getResources().getString(R.string.schedule_more_sync_calendar), optionSelected)) {
                            // Sync first asks for calendar read and write access under request
                            // code 112. The sync itself happens in onCalendarPermissionGanted
                            // after a grant.
                            PermissionHelper.with(ScheduleDetailActivity.this)
                                    .permissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR})
                                    .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_calendar))
                                    .requestCode(112).start();
                        } else if (TextUtils.equals(getResources().getString(R.string.schedule_more_share_other), optionSelected)) {
                            // 1007 is both the picker's request code and its data key, so
                            // onActivityResult reads the chosen contacts from WeakObjectCache slot
                            // 1007. Multi-select is on and the current user is left out.
                            final int CODE_SHARE = 1007;
                            new ContactPicker(this).requestCode(CODE_SHARE)
                                    .dataKey(CODE_SHARE)
                                    .enableMultiSelect().excludeSelf()
                                    .title(MiscUtils.getStringById(R.string.schedule_title_share_other))
                                    .build().start();
                        } else if (TextUtils.equals(getResources().getString(R.string.schedule_more_delete_schedule), optionSelected)) {
                            // Delete asks for confirmation first. Only the confirm button calls
                            // presenter.deleteSchedule, whose result arrives in onDeleteSuccess or
                            // showDeleteFailed.
                            new MessageDialog.Builder(this).setCancelable(true).setContentResId(R.string.schedule_lbl_confirm_delete_schedule)
                                    .setConfirmButtonResId(R.string.collaboration_recorder_ok, dialog1 -> presenter.deleteSchedule())
                                    .setCancelButtonResId(R.string.collaboration_recorder_cancel, null).build().show();
                        }
                        // The list dialog closes after any choice, including a label that matches
                        // no branch.
                        dialog.dismiss();
                    }).build();

        }

        // The right text and its click action are set on every call, and tapping it shows the
        // shared dialog.
        toolbar.setRightText(R.string.schedule_detail_title_right);
        toolbar.setRightTextClickListener((view) -> moreDialog.show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the share picker's return. The contacts come from the cache slot the picker
        // filled, not from the result intent, and an empty or missing list ends here with no
        // dialog.
        if (requestCode == 1007) {
            List<ContactInfo2> contacts = (List<ContactInfo2>) WeakObjectCache.getInstance().get(1007);
            if (MiscUtils.isCollectionEmpty(contacts)) return;

            StringBuilder sharePersons = new StringBuilder();
            StringBuilder shareIds = new StringBuilder();

            // Joins with commas by adding a separator after every entry but the last, then
            // appending the last on its own: contacts A, B, C give "A,B,C". The empty check above
            // ensures a last entry exists.
            for (int i = 0, length = contacts.size() - 1; i < length; i++) {
                ContactInfo2 target = contacts.get(i);
                shareIds.append(target.userId).append(",");
                sharePersons.append(target.name).append(",");
            }

            shareIds.append(contacts.get(contacts.size() - 1).userId);
            sharePersons.append(contacts.get(contacts.size() - 1).name);

            // Confirming passes the id list to presenter.shareSchedule, which merges it with the
            // existing share targets. Cancelling clears the cached selection.
            new MessageDialog.Builder(this).setCancelable(true)
                    .setContent(getResources().getString(R.string.schedule_lbl_share_to) + sharePersons.toString())
                    .setConfirmButtonResId(R.string.collaboration_recorder_ok, dialog -> presenter.shareSchedule(shareIds.toString()))
                    .setCancelButtonResId(R.string.collaboration_recorder_cancel,
                            dialog -> WeakObjectCache.getInstance().remove(1007)).build().show();

        }
    }

    @Override
    public void showDetail(final AgendaDetailData detail) {
        String uuid = detail.sendUserId;
        String baseUrl = CoreConfig.getUserSession().getServerAddress();
        // The sender is looked up among local contacts. When no contact is found, the name is
        // empty and the avatar URL uses a fixed path under the server address instead of the
        // contact's image path.
        final ContactInfo2 contactInfo = CoreConfig.getAccountProvider().queryContactById(uuid);
        String name = contactInfo == null ? "" : contactInfo.name;
        String icon = baseUrl + (contactInfo == null ? "/helloworld" : contactInfo.imageHref);
        ImageLoader.loadAvatar(this, userIconView, icon, uuid, name);
        titleView.setText(detail.title);
        userNameView.setText(name);
        sendTimeView.setText(detail.startTime);
        endTimeView.setText(getResources().getString(R.string.schedule_detail_lbl_endTime) + detail.endTime);
        // The presenter turns the prompt and repeat codes into labels and answers through
        // showPromptTime and showRepeatTime.
        presenter.loadPromptCycle(detail.promptTime);
        presenter.loadEventCycle(detail.repeatTime);
        // shareOther holds comma-separated user ids. The none label is shown both when it is empty
        // and when none of the ids matches a known contact.
        if (TextUtils.isEmpty(detail.shareOther)) {
            sharePersonsView.setText(getResources().getString(R.string.schedule_detail_lbl_share_none));
        } else {
            String[] ids = detail.shareOther.split(",");
            List<ContactInfo2> users = CoreConfig.getAccountProvider().queryContactsByIds(Arrays.asList(ids));
            if (MiscUtils.isCollectionEmpty(users)) {
                sharePersonsView.setText(getResources().getString(R.string.schedule_detail_lbl_share_none));
            } else {
                StringBuilder shareNames = new StringBuilder();
                // Same comma join as for picked contacts: users X and Y give "X,Y".
                for (int i = 0, length = users.size() - 1; i < length; i++) {
                    shareNames.append(users.get(i).name).append(",");
                }
                shareNames.append(users.get(users.size() - 1).name);
                sharePersonsView.setText(shareNames.toString());
            }
        }

        // JavaScript stays off, while pinch zoom is enabled with the on-screen zoom buttons
        // hidden.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Style rules are appended after the body content and marked !important, so they override
        // the content's own non-important styles. Text wraps and may break anywhere, images fill
        // the width at their own aspect ratio, and tables are capped at full width.
        StringBuilder content = new StringBuilder(detail.content);
        content.append("<style type='text/css'>")
                .append("body{line-height:1.5!important;padding:10px!important;margin:auto auto!important;")
                .append("word-wrap: break-word!important;")
                .append("word-break: break-all!important;")
                .append("text-align: justify!important;")
                .append("text-justify: inter-ideograph!important;")
                .append(" }")
                .append("img{width:100%!important; height:auto!important; } ")
                .append("table{max-width:100%!important;}")
                .append("</style>");

        // Table borders are added only when the content contains a table tag.
        if (detail.content.contains("<table") || detail.content.contains("</table>")) {
            content.append("<style type='text/css'>");
            content.append("table{border-collapse:collapse!important;border: 1px solid #000!important;} th, tr, td {border: 1px solid #000!important;}");
            content.append("</style>");
        }

        String detailContent = content.toString();
        // From API 19 the content loads with the server address as base URL, so relative links and
        // image paths resolve against the server. Older versions use loadData with no base.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.loadDataWithBaseURL(CoreConfig.getUserSession().getServerAddress(), detailContent, "text/html; charset=utf-8", "UTF-8", null);
        } else {
            webView.loadData(detailContent, "text/html; charset=utf-8", "UTF-8");
        }

        // Runs last because the menu needs the detail that the presenter stored before calling
        // back here.
        showMoreMenu();
    }

    @Override
    public void showDetailError(String errorInfo) {
        // Any load failure shows a fixed message, and confirming closes the page because there is
        // nothing to show.
        new MessageDialog.Builder(this).setContentResId(R.string.schedule_lbl_get_schedule_detail_failed)
                .setConfirmButton(null, dialog -> finish()).build().show();
    }

    @Override
    public void onDeleteSuccess(String scheduleId) {
        // Returns the deleted schedule's id under the same extra key used to start the screen,
        // with result code 1002.
        Intent data = new Intent();
        data.putExtra("EXTRA_SCHEDULE_ID", scheduleId);
        setResult(1002, data);
        finish();
    }

    @Override
    public void showDeleteFailed() {
        ToastUtil.showToast(getResources().getString(R.string.schedule_lbl_delete_schedule_failed));
    }

    @Override
    public void showPromptTime(String time) {
        promptTimeView.setText(getResources().getString(R.string.schedule_detail_lbl_promptTime) + time);
    }

    @Override
    public void showRepeatTime(String time) {
        repeatTimeView.setText(getResources().getString(R.string.schedule_detail_lbl_repeatTime) + time);
    }

    @Override
    public void onShareSuccess() {
        ToastUtil.showToast(getResources().getString(R.string.schedule_lbl_share_success));
        // Result code 1005 reports a completed share; no data intent is attached.
        setResult(1005);
        finish();
    }

    @Override
    public void onShareFailed() {
        ToastUtil.showToast(getResources().getString(R.string.schedule_lbl_share_failed));
    }

    @Override
    public void onSyncSuccess() {
        ToastUtil.showToast(getResources().getString(R.string.schedule_lbl_sync_success));
    }

    @Override
    public void onSyncFailed() {
        // Unlike a successful sync, which only shows a toast, a failure shows a dialog that the
        // user dismisses.
        new MessageDialog.Builder(this).setContent(getResources().getString(R.string.schedule_lbl_sync_failed))
                .setConfirmButton(null, dialog -> dialog.dismiss()).build().show();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).build();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Tolerates having no dialog: the presenter's prompt and repeat lookups call hideLoading
        // without having shown loading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any share selection still held in cache slot 1007 when the screen is destroyed.
        WeakObjectCache.getInstance().remove(1007);
    }
}
