/*
 * Routes file-row actions from any number of registered FileAdapter instances into one handler.
 * addTask stores each adapter and makes this object its listener. Opening a file goes to a fixed
 * location under the session storage path. Cancelling looks up the adapter that holds the file's
 * save name and resets that download.
 */
package cn.renvetia.function.business.listener;

import android.util.Log;

import cn.telvobex.feep.core.CoreConfig;
import cn.renvetia.function.business.adapter.FileAdapter;
import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.support.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocDownloadDispatcher implements FileAdapter.FileActionListener {
    private List<FileAdapter> tasks = new ArrayList<>();

    @Override
    public void onFileOpen(BusinessFileVO data) {
        // The path is storage path / YQ / name.type; for example, a name of report and a type of
        // pdf resolve to <storage>/YQ/report.pdf.
        String filePath = CoreConfig.getSessionProvider().getStoragePath() + File.separator + "YQ" + File.separator + String.format("%s.%s", data.getAttaName(), data.getAttaType());
        FileUtils.openFile(filePath, CoreConfig.getContext());
    }

    @Override
    public void onFileCancel(BusinessFileVO data) {
        // The first registered adapter that contains the save name wins. If no adapter holds it,
        // nothing is reset, but the stop is still logged.
        FileAdapter task = findTask(data.getSaveName());
        if (task != null) {
            task.resetDownload(data);
        }
        Log.e("Doc", "onDocDownloadStop----");
    }

    @Override
    public void onFileClick(BusinessFileVO data) {

    }

    /**
     * A null adapter is ignored. Adding the same adapter twice stores it twice, but findTask still
     * stops at the first match.
     */
    public void addTask(FileAdapter adapter) {
        if (adapter != null) {
            tasks.add(adapter);
            adapter.setListener(this);
        }
    }

    /**
     * Linear scan in registration order; it returns null when no adapter contains the save name.
     */
    private FileAdapter findTask(String saveName) {
        FileAdapter result = null;
        for (FileAdapter task : tasks) {
            if (task.containsSaveName(saveName)) {
                result = task;
                break;
            }
        }
        return result;
    }
}
