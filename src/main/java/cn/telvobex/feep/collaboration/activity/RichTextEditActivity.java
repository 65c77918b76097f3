package cn.telvobex.feep.collaboration.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.feep.collaboration.utility.RichTextContentKeeper;
import cn.telvobex.feep.collaboration.view.FontSizeDialog;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.dialog.ColorPickerDialog;

import com.renvetia.parksonline.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Rich-text editor for the content of a new work plan or collaboration. The HTML is handed back
 * through RichTextContentKeeper with RESULT_OK.
 */
public class RichTextEditActivity extends BaseEditableActivity {

    private RichEditor editor;
    private int fontSize = 2;
    private int fontColor = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text_edit);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.lbl_content_hint) : title);
        toolbar.setRightText(R.string.collaboration_recorder_ok);
        toolbar.setRightTextClickListener(v -> {
            RichTextContentKeeper.getInstance().setContent(editor.getHtml());
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void bindView() {
        editor = findViewById(R.id.richEditor);
        editor.setPlaceholder(getString(R.string.lbl_content_hint));
        if (RichTextContentKeeper.getInstance().hasContent()) {
            editor.setHtml(RichTextContentKeeper.getInstance().getContent());
        }
    }

    @Override
    public void bindListener() {
        findViewById(R.id.btnRichBold).setOnClickListener(v -> editor.setBold());
        findViewById(R.id.btnRichItalic).setOnClickListener(v -> editor.setItalic());
        findViewById(R.id.btnRichUnderline).setOnClickListener(v -> editor.setUnderline());
        findViewById(R.id.btnRichFontSize).setOnClickListener(v -> {
            FontSizeDialog dialog = new FontSizeDialog();
            dialog.setFontSize(fontSize);
            dialog.setOnSizeChangeListener(size -> {
                fontSize = size;
                editor.setFontSize(size * 2);
            });
            dialog.show(getSupportFragmentManager(), "fontSize");
        });
        findViewById(R.id.btnRichColor).setOnClickListener(v -> {
            ColorPickerDialog dialog = ColorPickerDialog.newInstance(fontColor);
            dialog.setOnColorSelectedListener(color -> {
                fontColor = color;
                editor.setTextColor(color);
            });
            dialog.show(getSupportFragmentManager(), "fontColor");
        });
    }

    @Override
    public void onBackPressed() {
        String html = editor.getHtml();
        if (!TextUtils.isEmpty(html) && !TextUtils.equals(html, RichTextContentKeeper.getInstance().getContent())) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }
}
