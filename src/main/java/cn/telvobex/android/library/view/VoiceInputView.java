/*
 * A floating view that shows a 50x50 recording icon and owns a speech recognizer dialog. It turns
 * the dialog's partial JSON results into running text for a single listener. Each result's text is
 * stored under its sn field, and all stored segments are joined in order and handed to the
 * listener, so each callback carries the whole transcript so far. showDialog starts a fresh
 * session, and destroyDialog tears the dialog down and drops the listener.
 */
package cn.telvobex.android.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.telvobex.feep.commonality.support.SpeechResultParser;
import cn.telvobex.feep.core.common.Logger;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.renvetia.parksonline.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class VoiceInputView extends FloatView implements View.OnClickListener {
    private RecognizerDialog dialog;
    private OnResultListener listener;
    /**
     * Insertion order keeps segments in arrival order; a result with an existing key replaces its
     * text in place. The map is cleared each time the dialog is shown, so sessions stay separate.
     */
    private HashMap<String, String> results = new LinkedHashMap<>(); //语音转换的结果集

    public VoiceInputView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {

        ImageView iconView = new ImageView(context);
        iconView.setBackgroundResource(R.drawable.recording_icon);

        setOnClickListener(this);
        addView(iconView, new FrameLayout.LayoutParams(50, 50));

        dialog = new RecognizerDialog(context, null);
        dialog.setParameter("engine_type", "cloud");
        dialog.setParameter("result_type", "json");
        dialog.setParameter("language", "zh_cn");
        dialog.setParameter("vad_bos", "4000");
        dialog.setParameter("vad_eos", "1000");
        dialog.setParameter("asr_ptt", "0");

        dialog.setListener(new RecognizerDialogListener() {

            @Override
            public void onResult(RecognizerResult result, boolean isLast) {

                // Only non-final callbacks are parsed and forwarded, and the final callback is
                // ignored. The text delivered last is therefore the one built from the last
                // non-final result.
                if (!isLast) {
                    String text = parseResult(result);
                    Logger.logWarn("VoiceInput", "-->>>Input:" + text + "--boolean:" + isLast);
                    if (listener != null) {
                        listener.onResult(text);
                    }
                }
            }

            @Override
            public void onError(SpeechError error) {

            }
        });
    }


    private String parseResult(RecognizerResult result) {
        String json = result.getResultString();
        String resultString = SpeechResultParser.parse(json);

        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(json);
            // optString yields an empty string when sn is absent. If the JSON does not parse, sn
            // stays null. Both values still work as map keys, so results lacking a usable sn share
            // one slot and replace each other.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        results.put(sn, resultString);

        StringBuffer resultBuffer = new StringBuffer();
        // Example: segments with sn 1 "Hello" and sn 2 " world" join to "Hello world". A later
        // result for sn 2 with " word" gives "Hello word".
        for (String key : results.keySet()) {
            resultBuffer.append(results.get(key));
        }

        return resultBuffer.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundResource(R.drawable.recording_icon);
                break;

            case MotionEvent.ACTION_UP:
                setBackgroundResource(R.drawable.recording_icon);
                break;
            default:
                break;
        }
        // Press and release both set the same background, and whether the event is consumed is
        // left to the superclass.
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 展示Dialog
     */
    public void showDialog() {
        results.clear();
        if (dialog != null)
            dialog.show();
    }

    /**
     * 设置语音识别监听事件
     */
    public void setOnRecognizerDialogListener(OnResultListener listener) {
        this.listener = listener;
    }

    public interface OnResultListener {
        void onResult(String result);
    }

    /**
     * 在光标处插入文字
     */
    public static void insertText(EditText cusView, String text, int index) {
        if (cusView == null) {
            return;
        }
        // Positions are counted on the trimmed text, and the trimmed form is what gets written
        // back.
        String remarkText = cusView.getText().toString().trim();
        // Clamping keeps substring in range. For existing text "abc", an index of 5 becomes 3, and
        // inserting "X" yields "abcX" with the cursor at 4. A negative index becomes 0.
        index = Math.max(0, Math.min(index, remarkText.length()));
        String before = remarkText.substring(0, index);
        String after = remarkText.substring(index, remarkText.length());
        if (!TextUtils.isEmpty(remarkText)) {
            remarkText = new StringBuffer().append(before).append(text).append(after).toString();
            cusView.setText(remarkText);
        } else {
            cusView.setText(text);
        }
        // If setSelection rejects the computed position, the cursor falls back to the end of the
        // new text.
        try {
            cusView.setSelection(index + text.length());
        } catch (Exception e) {
            cusView.setSelection(cusView.getText().toString().length());
        }
    }

    /**
     * 销毁Dialog
     */
    public void destroyDialog() {

        // The dialog is dismissed only while it is showing, then destroyed. Clearing the listener
        // keeps any later results from reaching the caller.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog.destroy();
        listener = null;
    }
}
