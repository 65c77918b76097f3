package cn.telvobex.feep.media.common;

import android.app.Activity;
import android.content.Intent;

import cn.telvobex.feep.media.attachments.AttachmentPickerActivity;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;

import java.util.ArrayList;
import java.util.List;

public class FilePicker {

    public static void start(Activity activity, List<String> localFiles, List<NetworkAttachment> networkFiles, int requestCode) {
        Intent intent = new Intent(activity, AttachmentPickerActivity.class);
        if (localFiles != null) {
            intent.putStringArrayListExtra("extra_local_file", new ArrayList<>(localFiles));
        }
        if (networkFiles != null) {
            intent.putParcelableArrayListExtra("extra_network_file", new ArrayList<>(networkFiles));
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
