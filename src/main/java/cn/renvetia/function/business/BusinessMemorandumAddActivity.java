/*
 * Creates or edits a memorandum linked to a followed project. The intent picks the mode: a "vo"
 * memorandum extra means edit mode with fields pre-filled, a "single" followed project pre-links a
 * project, and no extra starts blank with today's date. The project can also come from the project
 * center result, and the date from a picker dialog. Saving sends a notepad manage request, and its
 * reply posts a MemorandumManagerEvent and closes the screen.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.MemorandumVO;
import cn.renvetia.model.entity.eventbus.MemorandumManagerEvent;
import cn.renvetia.model.protocol.business.EnterpriseNotepadManageRequest;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MemorandumBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/// 新建或编辑备忘录
public class BusinessMemorandumAddActivity extends BaseYqActivity implements OnDateSetListener {
    private MemorandumBinding binding;
    /**
     * Set from the "vo" extra. It chooses the edit or add title and the request type, "2" or "0".
     */
    private boolean editMode;
    MemorandumVO memorandum;
    /**
     * The linked project. It stays null until an extra or the picker result supplies one, and
     * saving is refused while it is null.
     */
    BusinessMyFollowVO followVo;
    TimePickerDialog datePicker;
    private Calendar calendar;
    /**
     * Sent as-is in the save request. It starts as either today's date or the memorandum's stored
     * value.
     */
    String dateTime = "";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    EnterpriseNotepadManageRequest request;

    public static Intent createIntent(Context context) {
        return new Intent(context, BusinessMemorandumAddActivity.class);
    }

    public static Intent createIntent(Context context, BusinessMyFollowVO followVO) {
        Intent intent = new Intent(context, BusinessMemorandumAddActivity.class);
        intent.putExtra("single", followVO);
        return intent;
    }

    public static Intent createIntent(Context context, MemorandumVO memorandum) {
        Intent intent = new Intent(context, BusinessMemorandumAddActivity.class);
        intent.putExtra("vo", memorandum);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_memorandum_activity);
        if (getIntent().getParcelableExtra("vo") != null) {
            editMode = true;
            memorandum = getIntent().getParcelableExtra("vo");
            // Rebuilds a followed-project object from the memorandum's project fields, so
            // saveMemorandum reads the id and type the same way in both modes.
            followVo = new BusinessMyFollowVO();
            followVo.setZir03(memorandum.getProjectName());
            followVo.setId(memorandum.getProjectId());
            followVo.setProjecttype(memorandum.getProjectType());
            binding.projectNameTitleText.setText("已关联项目:");
            binding.projectNameText.setText(followVo.getZir03());
            // The stored date string is kept unchanged, so an edit without a new date pick resends
            // the original value.
            dateTime = memorandum.getDateTime();
            binding.showDateText.setText(memorandum.getDateTime());
            binding.setMemorandum(memorandum);
        } else {
            if (getIntent().getParcelableExtra("single") != null) {
                this.followVo = getIntent().getParcelableExtra("single");
                binding.projectNameTitleText.setText("已关联项目:");
                binding.projectNameText.setText(followVo.getZir03());
            }
            dateTime = dateFormat.format(new Date());
            binding.showDateText.setText(dateTime);
        }

    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        if (editMode) {
            toolbar.setTitle(getString(R.string.business_memorandum_edit));
        } else {
            toolbar.setTitle(getString(R.string.business_memorandum_add));
        }

        toolbar.setRightText(getResources().getString(R.string.yq_save));
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_toolbar_text_color));
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMemorandum();
            }
        });
    }

    private void saveMemorandum() {
        // The request object is created once and reused, so a second save tap overwrites its
        // fields instead of building a new request.
        if (request == null) request = new EnterpriseNotepadManageRequest();
        request.setTitle(binding.notepadTitleEdit.getText().toString());
        request.setContent(binding.describeEdit.getText().toString());

        // Edit mode sends type "2" with the memorandum's master key. Add mode sends type "0" and
        // leaves the master key unset.
        if (editMode) {
            request.setRequestType("2");
            request.setMasterKey(memorandum.getMasterKey());
        } else {
            request.setRequestType("0");
        }

        // Without a linked project nothing is sent and the user is asked to link one first. Title
        // and content may be empty.
        if (followVo != null) {
            request.setIntentionId(followVo.getId());
            request.setProjectType(followVo.getProjecttype());
            request.setDateTime(dateTime);
            sendRequest(request, ResponseContent.class);
        } else {
            ToastUtil.showToast("请先关联项目");
        }
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        // Any reply here belongs to the save request, the only request this class's code sends.
        // The event lets other screens reload before this one closes.
        EventBus.getDefault().post(new MemorandumManagerEvent());
        finish();
    }

    public void linkPro(View view) {
        // Request code 1 is matched in onActivityResult, and "2" is the mode argument passed to
        // the project center.
        startActivityForResult(BusinessProjectCenterActivity.createIntent(this, "2"), 1);
    }

    public void showDate(View view) {
        // The dialog is built once with this activity as its callback and reused on later taps. It
        // offers year, month and day only.
        if (datePicker == null)
            datePicker = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitleStringId("选择备忘日期")
                    .setCyclic(false)
                    .setThemeColor(getResources().getColor(R.color.yq_primary))
                    .setCallBack(this)
                    .build();

        datePicker.show(getSupportFragmentManager(), "year_month");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        final Date date = new Date(millseconds);
        if (calendar != null)
            calendar.setTime(date);

        // Only the day is kept, because the yyyy-MM-dd format drops any time of day in the picked
        // milliseconds.
        dateTime = dateFormat.format(date);
        binding.showDateText.setText(dateTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result with request code 1 and non-null data replaces the linked project with the one
        // stored under FollowProjectListFragment.voKey and updates the label.
        if (1 == requestCode && data != null) {
            followVo = data.getParcelableExtra(FollowProjectListFragment.voKey);
            binding.projectNameTitleText.setText("已关联项目:");
            binding.projectNameText.setText(followVo.getZir03());
        }
    }
}
