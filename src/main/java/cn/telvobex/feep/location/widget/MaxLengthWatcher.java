package cn.telvobex.feep.location.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Trims an EditText to maxLength and reports "count/max" text. setEditText and setListener must be
 * called before any text change. If maxLength is left at 0, any input is emptied.
 */
public class MaxLengthWatcher implements TextWatcher {

    private int maxLength = 0;
    private EditText editText = null;
    private TextCountListener listener;

    public MaxLengthWatcher setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public MaxLengthWatcher setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public MaxLengthWatcher setListener(TextCountListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable editable = editText.getText();
        int len = editable.length();

        if (len > maxLength) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLength);
            // setText re-enters this watcher when it is attached to the same EditText. That pass
            // is within the limit and reports the new length.
            editText.setText(newStr);
            editable = editText.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

            listener.onCountChanged(newLen + "/" + maxLength);
        }else {
            listener.onCountChanged(len + "/" + maxLength);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }



    public static interface TextCountListener{
        void onCountChanged(String count);
    }
}
