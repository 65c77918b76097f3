package cn.telvobex.feep.media.common;

import android.content.Intent;

import java.util.List;

public abstract class AttachmentFilterBase {

    public static final String EXTRA_EXTENSIONS = "extra_extensions";
    public static final String EXTRA_SELECTED_FILES = "extra_selected_files";
    public static final String EXTRA_EXCEPT_PATH = "extra_except_path";
    public static final String EXTRA_MAX_COUNT = "extra_max_count";
    public static final String EXTRA_SINGLE_CHOICE = "extra_single_choice";

    protected String[] extensions;
    protected List<String> names;
    private final String[] exceptPaths;
    private final int maxCount;
    private final boolean multiSelect;

    protected AttachmentFilterBase(Intent intent) {
        names = intent.getStringArrayListExtra(EXTRA_SELECTED_FILES);
        exceptPaths = intent.getStringArrayExtra(EXTRA_EXCEPT_PATH);
        maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 20);
        multiSelect = !intent.getBooleanExtra(EXTRA_SINGLE_CHOICE, false);
        setExtensions(intent.getStringArrayExtra(EXTRA_EXTENSIONS));
    }

    protected void setExtensions(String[] extensions) {
        this.extensions = extensions;
    }

    public boolean isExcluded(String path) {
        if (exceptPaths != null && path != null) {
            for (String except : exceptPaths) {
                if (except != null && path.startsWith(except)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean matchesExtension(String path) {
        if (extensions == null || path == null) {
            return false;
        }
        String lower = path.toLowerCase();
        for (String extension : extensions) {
            if (lower.endsWith(extension.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public int maxCount() {
        return multiSelect ? maxCount : 1;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }
}
