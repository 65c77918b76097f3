// Stand-in for the iFlytek speech SDK's RecognizerDialog (com.iflytek.cloud.ui): listens for the "vad_bos" time, hears nothing, reports no speech.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    private static final long DEFAULT_VAD_BOS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;
    private final Runnable noSpeech = new Runnable() {
        @Override
        public void run() {
            if (!isShowing()) return;
            dismiss();
            if (listener != null) listener.onError(new SpeechError(SpeechError.ERROR_NO_SPEECH, "您好像没有说话哦"));
        }
    };

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        text.setText("请说话…");
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        if (initListener != null) initListener.onInit(0);
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        handler.removeCallbacks(noSpeech);
        String vadBos = parameters.get("vad_bos");
        handler.postDelayed(noSpeech, vadBos == null ? DEFAULT_VAD_BOS : Long.parseLong(vadBos));
    }

    public void destroy() {
        handler.removeCallbacks(noSpeech);
        listener = null;
    }
}
