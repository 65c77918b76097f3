package cn.telvobex.feep.media.record;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feep.collaboration.model.FileInfo;
import cn.telvobex.feep.collaboration.model.FileManagerData;
import cn.telvobex.feep.collaboration.utility.DataStack;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.media.R;

import java.io.File;

public class RecordActivity extends BaseActivity {

    public static final String KEY_RECORD = "YUANQUAN_RECORD";

    private final Handler handler = new Handler();
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private TextView timeView;
    private Button recordButton;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            timeView.setText(DateUtils.formatElapsedTime(elapsedSeconds()));
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_record);
        FEToolbar toolbar = (FEToolbar) findViewById(R.id.toolBar);
        toolbar.setTitle(R.string.ms_record);
        timeView = (TextView) findViewById(R.id.msTvRecordTime);
        timeView.setText(DateUtils.formatElapsedTime(0));
        recordButton = (Button) findViewById(R.id.msBtnRecord);
        recordButton.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
    }

    private long elapsedSeconds() {
        return (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    private void startRecording() {
        file = new File(CoreConfig.getSessionProvider().getCachePath(), "record_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            Toast.makeText(this, R.string.ms_record_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        recordButton.setText(R.string.ms_record_stop);
        handler.post(ticker);
    }

    private void stopRecording() {
        handler.removeCallbacks(ticker);
        long seconds = elapsedSeconds();
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            file.delete();
        }
        recorder.release();
        recorder = null;
        if (!file.exists()) {
            Toast.makeText(this, R.string.ms_record_failed, Toast.LENGTH_SHORT).show();
            recordButton.setText(R.string.ms_record_start);
            return;
        }
        FileManagerData data = DataStack.getInstance().containsKey(KEY_RECORD)
                ? (FileManagerData) DataStack.getInstance().get(KEY_RECORD) : new FileManagerData();
        FileInfo info = new FileInfo(file.getPath());
        info.setRecordItemTime(DateUtils.formatElapsedTime(seconds));
        data.getCheckedFiles().add(info);
        DataStack.getInstance().put(KEY_RECORD, data);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
