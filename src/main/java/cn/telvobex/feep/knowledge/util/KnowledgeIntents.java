/*
 * Builds and launches the intent that opens knowledge content. It picks a native screen when the
 * knowledge module is registered as native, and otherwise uses KnowledgeActivity with a
 * JSON-encoded CoreItem. It also checks whether a file extension names an image.
 */
package cn.telvobex.feep.knowledge.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.cordova.view.KnowledgeActivity;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.knowledge.FileDetailActivity;
import cn.telvobex.feep.knowledge.RecFileListFormMsgActivity;
import cn.telvobex.feep.utils.ModuleRegister;

import java.util.Arrays;

public class KnowledgeIntents {

    public static boolean isKnowledgeModuleEnabled() {
        return ModuleRegister.getInstance()
                .isNativeModule(FEEnum.ModuleItemType.ModuleItemTypeKnowledge.getValue());
    }

    public static Intent createKnowledgeIntent(String path, String name, Context context) {
        Intent intent;
        if (isKnowledgeModuleEnabled()) {
            // With the native module, an empty or null name opens the received-file list keyed by
            // path; a non-empty name opens file details with name as the file id.
            if (TextUtils.isEmpty(name)) {
                intent = new Intent(context, RecFileListFormMsgActivity.class);
                intent.putExtra("EXTRA_RECEIVERMSAID", path);
            } else {
                intent = new Intent(context, FileDetailActivity.class);
                intent.putExtra("fileId", name);
            }
        } else {
            intent = new Intent(context, KnowledgeActivity.class);
            CoreItem coreItem = new CoreItem();
            // path and name swap roles here: the CoreItem's path field gets name and its name
            // field gets path.
            coreItem.path = name;
            coreItem.name = path;
            coreItem.status = FEEnum.ModuleItemType.ModuleItemTypeKnowledge.getValue();
            intent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(coreItem));
        }
        return intent;
    }

    public static void startKnowledgeActivity(String path, String name, Context context) {
        Intent intent = createKnowledgeIntent(path, name, context);
        context.startActivity(intent);

    }

    /**
     * Exact, case-sensitive match that includes the dot, so ".png" is an image but "png" and
     * ".PNG" are not.
     */
    public static boolean isImageFile(String extension) {
        String[] types = new String[]{".jpg", ".bmp", ".png", ".gif", ".jpeg"};
        return Arrays.asList(types).contains(extension);
    }
}
