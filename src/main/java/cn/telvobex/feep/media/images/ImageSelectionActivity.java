package cn.telvobex.feep.media.images;

import android.os.Bundle;

import cn.telvobex.feep.media.common.AttachmentFilterBase;
import cn.telvobex.feep.media.files.FileSelectionActivity;

public class ImageSelectionActivity extends FileSelectionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(AttachmentFilterBase.EXTRA_EXTENSIONS, new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp"});
        super.onCreate(savedInstanceState);
    }
}
