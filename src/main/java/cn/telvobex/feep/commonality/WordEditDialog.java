package cn.telvobex.feep.commonality;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import cn.telvobex.feep.core.common.ToastUtil;

import com.renvetia.parksonline.R;

/**
 * Edits one common phrase of CommonWordsActivity ("id<>text"), or adds one when started with "".
 */
public class WordEditDialog extends DialogFragment {

    private static final String EXTRA_WORD = "word";

    public static WordEditDialog newInstance(String word) {
        WordEditDialog dialog = new WordEditDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_WORD, word);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String word = getArguments().getString(EXTRA_WORD, "");
        final int separator = word.indexOf("<>");
        final EditText editText = new EditText(getActivity());
        editText.setText(separator >= 0 ? word.substring(separator + 2) : word);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(TextUtils.isEmpty(word) ? R.string.common_words_add : R.string.common_words_edit)
                .setView(editText)
                .setPositiveButton(R.string.contact_picker_confirm, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast(getString(R.string.common_words_empty));
                return;
            }
            CommonWordsActivity activity = (CommonWordsActivity) getActivity();
            if (TextUtils.isEmpty(word)) {
                activity.addWord(text);
            } else {
                activity.editWord(text, separator >= 0 ? word.substring(0, separator) : word);
            }
            dismiss();
        }));
        return dialog;
    }
}
