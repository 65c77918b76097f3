/*
 * Drives a paged list of one folder's files and subfolders. refresh and loadMore fetch pages
 * through FolderRepository and keep the page counters on the shared Folder, while updateMenu and
 * updateButtons decide which actions the view offers. Actions on checked items first keep the
 * entries whose isChoice is set. They then hand off to FolderDialogHelper for name dialogs, to
 * another activity for opening and moving, or to the repository for deletion.
 */
package cn.telvobex.feep.knowledge.presenter;

import android.content.Context;

import cn.telvobex.feep.knowledge.FolderFileListActivity;
import cn.telvobex.feep.knowledge.MoveFileAndFolderActivity;
import cn.telvobex.feep.knowledge.contract.DownloadContract;
import cn.telvobex.feep.knowledge.contract.FileListContract;
import cn.telvobex.feep.knowledge.contract.LoadingContract;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.model.Folder;
import cn.telvobex.feep.knowledge.model.FolderManager;
import cn.telvobex.feep.knowledge.network.FolderRepository;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class FolderFilePresenterImpl implements FileListContract.Presenter {
    private FolderManager folderManager;
    /**
     * Same object as folderManager.folder; its currentPage and totalPages hold the paging state
     * read by hasMoreFolders.
     */
    private Folder currentFolder;

    private FileListContract.View2 view;
    private FolderRepository folderRepository;
    private FolderDialogHelper dialogHelper;

    public FolderFilePresenterImpl(FolderManager manager,
                                   FileListContract.View2 view,
                                   DownloadContract.View2 dialogView) {
        this.folderManager = manager;
        this.view = view;
        this.currentFolder = manager.folder;
        this.dialogHelper = new FolderDialogHelper(dialogView, manager.type);
        // Bound once to the starting folder's id; openItem opens a new activity rather than
        // changing this presenter's folder.
        this.folderRepository = new FolderRepository(manager.folder.folderId);
    }

    @Override
    public void createFolder(String userId) {
        // The user id goes to the create-folder dialog as its id argument. The new folder sits
        // one level below the current one.
        dialogHelper.createFolder(userId, currentFolder.folderId, currentFolder.depth + 1);
    }

    @Override
    public void refresh() {
        view.setRefreshing(true);
        // Paging restarts at 1 before the request, so hasMoreFolders compares against the
        // totalPages that this reply stores.
        currentFolder.currentPage = 1;
        folderRepository.loadPage(1, folderManager.type, new FileListContract.PageCallback() {
            @Override
            public void onPageLoaded(List<FileAndFolder> items, int totalPage, boolean special) {
                view.setRefreshing(false);
                currentFolder.totalPages = totalPage;
                // special must be stored before updateMenu(), which reads it to decide whether the
                // menu shows.
                folderManager.special = special;
                updateMenu();
                view.showItems(items);
                view.setLoadMoreEnabled(hasMoreFolders());
            }

            @Override
            public void onEmpty() {
                view.setRefreshing(false);
                view.showEmptyView();
            }
        });
    }

    public boolean hasMoreFolders() {
        // E.g. page 2 of 3 gives true and page 3 of 3 gives false, which turns load-more off.
        return currentFolder.currentPage < currentFolder.totalPages;
    }

    @Override
    public void loadMore() {
        // The page is raised before the request. onEmpty lowers it again, so after an empty reply
        // for page 3 the counter is back at 2 and the next loadMore asks for page 3 once more.
        folderRepository.loadPage(++currentFolder.currentPage, folderManager.type, new FileListContract.PageCallback() {
            @Override
            public void onPageLoaded(List<FileAndFolder> items, int totalPage, boolean special) {
                currentFolder.totalPages = totalPage;
                view.appendItems(items);
                view.setLoadMoreEnabled(hasMoreFolders());
            }

            @Override
            public void onEmpty() {
                view.finishLoadMore();
                --currentFolder.currentPage;
            }
        });
    }

    @Override
    public void updateMenu() {
        // Type 2 always shows the menu; other types show it only when the last refresh reported
        // special.
        if (folderManager.type == 2 || folderManager.special) {
            view.setMenuVisible(true);
        } else {
            view.setMenuVisible(false);
        }
    }

    @Override
    public void updateButtons(int checkCount, List<FileAndFolder> folders) {
        boolean rename = false;
        boolean move = false;
        boolean delete = false;
        if (checkCount != 0) {
            // Since checkCount is non-zero here, this is true only for exactly one checked item.
            // Rename works on one item, while move and delete allow many.
            boolean one = checkCount <= 1;
            // One entry with either fixed name disables every button; the loop checks every item
            // passed in, not only checked ones.
            if (folderManager.type == 2) {
                for (FileAndFolder item : folders) {
                    if ("个人文档".equals(item.foldername) || "个人图片".equals(item.foldername)) {
                        view.setButtons(false, false, false);
                        return;
                    }
                }

                rename = one;
                move = true;
                delete = true;
            } else {
                for (FileAndFolder item : folders) {
                    // Outside type 2, one entry in folders without canManage disables every
                    // action.
                    if (!item.canManage) {
                        view.setButtons(false, false, false);
                        return;
                    }
                }

                rename = one;
                move = true;
                delete = true;
            }
        }

        view.setButtons(rename, move, delete);
    }

    @Override
    public void openItem(Context context, FileAndFolder item) {
        Folder folder;
        if (folderManager.type == 2) {
            // The child sits one level deeper. Type 2 passes no rights, and the child with the
            // second fixed name gets personalImage set.
            folder = Folder.create(null, item.folderid, item.foldername, currentFolder.depth + 1);
            if ("个人图片".equals(item.foldername)) {
                folder.personalImage = true;
            }
        } else {
            folder = Folder.create(null, item.folderid, item.foldername, currentFolder.depth + 1, item.rightPower, item.canManage);
        }

        FolderManager folderManager;
        // The new manager keeps this list's type and special flag, so the child list starts with
        // the same menu rule until its own refresh stores special.
        folderManager = new FolderManager(this.folderManager.type, this.folderManager.special, folder);
        FolderFileListActivity.start(context, folderManager);
    }

    @Override
    public void renameItem(String userId, List<FileAndFolder> folders) {
        // At least one item must be checked, since get(0) throws on an empty list. Only the first
        // checked item is used.
        List<FileAndFolder> names = getChosenItems(folders);
        FileAndFolder folder = names.get(0);
        // A checked file passes through here without any dialog.
        if (folder.isFolder()) {
            if (folderManager.type == 2) {
                dialogHelper.renameFolder(currentFolder.folderId, folder);
            } else {
                // Outside type 2, the checked folder gets the sub-folder dialog, one level below
                // the current depth, with userId passed as its path argument.
                dialogHelper.createSubFolder(folder, currentFolder.depth + 1, userId);
            }
        }
    }

    @Override
    public void moveItems(Context context, List<FileAndFolder> items) {
        List<FileAndFolder> folders = getChosenItems(items);
        StringBuilder builder = new StringBuilder();

        for (FileAndFolder folder : folders) {
            // Each id is preceded by a comma, and the first comma is removed afterwards: ids a and
            // b give ",a,b" and then "a,b". With nothing checked, deleteCharAt(0) throws.
            builder.append(",").append(folder.folderid);
        }
        builder.deleteCharAt(0);
        String folderIds = builder.toString();

        MoveFileAndFolderActivity.start(context, currentFolder.folderId, folderIds, null, null, folderManager);
    }

    @Override
    public void deleteItems(List<FileAndFolder> items) {
        List<FileAndFolder> chosenItems = getChosenItems(items);
        StringBuilder ids = new StringBuilder();

        for (FileAndFolder item : chosenItems) {
            // Each id is followed by a comma and the trailing comma is kept, e.g. "a,b,"; an empty
            // selection gives an empty string.
            ids.append(item.folderid).append(",");
        }

        // Nothing is sent until the user confirms the alert.
        view.showAlert(R.string.know_delete_file_or_folder, dialog -> {
            view.setLoading(true);
            folderRepository.deleteFiles(ids.toString(), new LoadingContract.Presenter() {
                @Override
                public void onSuccess() {
                    view.setLoading(false);
                    view.showMessage(R.string.delete_success);
                    view.notifyDataChanged();
                    // After notifying the view, refresh reloads from page 1 so that removed items
                    // and page counts are replaced.
                    refresh();
                }

                @Override
                public void onFailure() {
                    view.setLoading(false);
                    view.showMessage(R.string.delete_fail);
                }
            });
        });
    }

    private List<FileAndFolder> getChosenItems(List<FileAndFolder> folders) {
        List<FileAndFolder> result = new ArrayList<>();
        for (FileAndFolder folder : folders) {
            if (folder.isChoice) {
                result.add(folder);
            }
        }
        return result;
    }

}
