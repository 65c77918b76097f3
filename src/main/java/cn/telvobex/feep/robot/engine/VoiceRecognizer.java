package cn.telvobex.feep.robot.engine;

import android.content.Context;

import cn.telvobex.feep.robot.model.RobotPayload;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceRecognizer implements RecognizerDialogListener {

    public interface Listener {

        void onIdle();

        void onAnswer(RobotPayload payload);

        void onRecognitionError(String message);

        void onVolumeChanged(int volume);

        void onRecordStart();

        void onRecordStop();
    }

    private final Listener listener;
    private final StringBuilder text = new StringBuilder();
    private RecognizerDialog dialog;

    public VoiceRecognizer(Context context, Listener listener) {
        this.listener = listener;
        dialog = new RecognizerDialog(context, null);
        dialog.setParameter("vad_bos", "5000");
        dialog.setListener(this);
    }

    public void startListening() {
        if (dialog == null) {
            return;
        }
        text.setLength(0);
        listener.onRecordStart();
        dialog.show();
    }

    public void stopListening() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            listener.onRecordStop();
        }
        listener.onIdle();
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            dialog = null;
        }
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        try {
            JSONArray words = new JSONObject(result.getResultString()).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            listener.onRecognitionError(e.getMessage());
            return;
        }
        if (isLast) {
            listener.onRecordStop();
            RobotPayload payload = new RobotPayload();
            payload.title = "";
            payload.subtitle = text.toString();
            listener.onAnswer(payload);
        }
    }

    @Override
    public void onError(SpeechError error) {
        listener.onRecognitionError(error.getErrorDescription());
    }
}
