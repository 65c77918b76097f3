package cn.telvobex.feep.robot.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.robot.RobotContract;
import cn.telvobex.feep.robot.adapter.RobotMessageAdapter;
import cn.telvobex.feep.robot.list.ModuleEntry;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.presenter.RobotChatPresenter;

import com.renvetia.parksonline.R;

import java.util.List;

public class RobotUnderstanderActivity extends BaseActivity implements RobotContract.RobotViewCallback,
        RobotMessageAdapter.MessageActionListener {

    private RobotContract.RobotPresenter presenter;
    private RobotMessageAdapter adapter;
    private RecyclerView messageList;
    private View moreLayout;
    private Button voiceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.robot_understander_activity);
        ((FEToolbar) findViewById(R.id.toolBar)).setTitle(R.string.robot_title);

        messageList = (RecyclerView) findViewById(R.id.robot_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RobotMessageAdapter(this);
        adapter.setActionListener(this);
        messageList.setAdapter(adapter);
        moreLayout = findViewById(R.id.frame_layout);

        presenter = new RobotChatPresenter(this);
        voiceButton = (Button) findViewById(R.id.robot_voice_button);
        voiceButton.setOnClickListener(v -> presenter.startListening());
        presenter.showChatFragment();
    }

    @Override
    public void onBackPressed() {
        if (presenter.isResultVisible()) {
            presenter.showChatFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public List<ModuleEntry> getModuleEntries() {
        return adapter.toEmailItems();
    }

    @Override
    public void showList(List<RobotMessage> messages) {
        setChatMode(false);
        adapter.addMessages(messages);
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void addMessage(RobotMessage message) {
        setChatMode(false);
        adapter.addMessage(message);
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void clearMessages() {
        adapter = new RobotMessageAdapter(this);
        adapter.setActionListener(this);
        messageList.setAdapter(adapter);
    }

    @Override
    public void showResultView() {
        setChatMode(false);
    }

    @Override
    public void showConfirm(boolean confirm) {
        presenter.onConfirm(confirm);
    }

    @Override
    public void showRecording() {
        onRecordStarted();
    }

    @Override
    public void hideRecording() {
        onRecordStopped();
    }

    @Override
    public void showVolume(int volume) {
        updateVolume(volume);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setChatMode(boolean chatMode) {
        moreLayout.setVisibility(chatMode ? View.VISIBLE : View.GONE);
        messageList.setVisibility(chatMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRecordStarted() {
        voiceButton.setEnabled(false);
    }

    @Override
    public void onRecordStopped() {
        voiceButton.setEnabled(true);
    }

    @Override
    public void resetVoiceState() {
        voiceButton.setEnabled(true);
        voiceButton.setText(R.string.robot_speak);
    }

    @Override
    public void updateVolume(int volume) {
        voiceButton.setText(getString(R.string.robot_speak) + " " + volume);
    }

    @Override
    public RobotContract.MessageCallback getScheduleCallback() {
        return this::addMessage;
    }

    @Override
    public void onMessageClick(RobotMessage message) {
        presenter.onItemClick(message);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onConfirm(boolean confirm) {
        presenter.onConfirm(confirm);
    }
}
