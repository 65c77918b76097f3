package cn.telvobex.feep.collaboration.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The files checked on a picker or recorder screen, in the order they were checked.
 */
public class FileManagerData {
    private final List<FileInfo> checkedFiles = new ArrayList<>();

    public List<FileInfo> getCheckedFiles() {
        return checkedFiles;
    }
}
