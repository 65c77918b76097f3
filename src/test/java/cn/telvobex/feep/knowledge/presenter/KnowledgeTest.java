package cn.telvobex.feep.knowledge.presenter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.knowledge.FileDetailActivity;
import cn.telvobex.feep.knowledge.KnowledgeSearchActivity;
import cn.telvobex.feep.knowledge.FolderFileListActivity;
import cn.telvobex.feep.knowledge.PubFileListActivity;
import cn.telvobex.feep.knowledge.RecFileListActivity;
import cn.telvobex.feep.knowledge.adapter.SelectableListAdapter;
import cn.telvobex.feep.knowledge.model.FolderManager;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.protocol.SessionProvider;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KnowledgeTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    /** Types the keyword into the search field and reads the names of the listed files. */
    private static List<String> hits(KnowledgeSearchActivity screen, String keyword) {
        ((EditText) screen.findViewById(com.hyphenate.easeui.R.id.etSearch)).setText(keyword);
        AppHost.idle(20);
        RecyclerView list = ((PullAndLoadMoreRecyclerView) screen.findViewById(R.id.listview)).getRecyclerView();
        List<String> names = new ArrayList<>();
        AppHost.until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.file_name);
                if (name != null) {
                    names.add(name.getText().toString());
                }
            }
            return !names.isEmpty();
        });
        return names;
    }

    @Test
    public void aKeywordTypedListsTheFilesWhoseNameHoldsItAndATouchedHitIsDownloadedThenOpens() throws Exception {
        KnowledgeSearchActivity screen = AppHost.open(KnowledgeSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeSearchActivity.class).putExtra("EXTRA_FOLDERTYPES", 2));
        assertEquals(Collections.singletonList("园区招商政策汇编.pdf"), hits(screen, "招商"));
        ((PullAndLoadMoreRecyclerView) screen.findViewById(R.id.listview)).getRecyclerView().getChildAt(0).performClick();
        assertTrue(LoadingDialog.isShowing());

        AppHost.until(() -> !LoadingDialog.isShowing());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertArrayEquals(Files.readAllBytes(new File(new File(StandInServer.DEFAULT_DATA).getParentFile(), "files/kf-p1.pdf").toPath()),
                Files.readAllBytes(new File(open.getData().getPath()).toPath()));
        assertEquals(open.getData().getPath(), new AttachmentRepository(RuntimeEnvironment.getApplication())
                .findDownloadInfo(CoreConfig.getUserSession().getUserId(), "kf-p1").path);
    }

    @Test
    public void aTakenFolderNameIsRefusedAFolderCreatedInTheListShowsThereAndARenamedOneKeepsItsNewName() {
        FolderFileListActivity screen = AppHost.open(FolderFileListActivity.class, personal());
        rows(screen);
        Runnable create = () -> {
            AppHost.tap(screen.findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button));
            AppHost.tap(screen.findViewById(R.id.fabCreateFolder));
        };
        create.run();
        name("项目资料");
        AppHost.until(() -> screen.getString(R.string.know_folder_exist).equals(AppHost.lastMessage()));
        create.run();
        name("合同归档");
        AppHost.until(() -> "合同归档".equals(((FileAndFolder) rows(screen).get(0)).foldername));

        RecyclerView list = ((PullAndLoadMoreRecyclerView) screen.findViewById(R.id.listview)).getRecyclerView();
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppHost.tap(screen.findViewById(R.id.rename_layout));
        name("合同档案");
        AppHost.until(() -> !LoadingDialog.isShowing());
        assertEquals("合同档案", ((FileAndFolder) rows(AppHost.open(FolderFileListActivity.class, personal())).get(0)).foldername);
    }

    @Test
    public void aNewUnitFolderOffersItsPermissionTip() {
        FolderFileListActivity screen = AppHost.open(FolderFileListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FolderFileListActivity.class).putExtra("EXTRA_FOLDER_MANAGER", new FolderManager(1)));
        AppHost.tap(screen.findViewById(com.getbase.floatingactionbutton.R.id.fab_expand_menu_button));
        AppHost.tap(screen.findViewById(R.id.fabCreateFolder));
        CheckBox tip = ShadowDialog.getLatestDialog().findViewById(R.id.checkBox);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(screen.getString(R.string.knowledge_extends_permission), tip.getText().toString());
    }

    /** The personal folder list (folder manager type 2). */
    private static Intent personal() {
        return new Intent(RuntimeEnvironment.getApplication(), FolderFileListActivity.class)
                .putExtra("EXTRA_FOLDER_MANAGER", new FolderManager(2));
    }

    /** Types the name into the shown name dialog and confirms it. */
    private static void name(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_filename)).setText(name);
        AppHost.tap(dialog.findViewById(R.id.tvConfirm));
    }

    /** Opens the personal list, long-presses its third row and taps Move: the move screen once it lists 项目资料. */
    private static Activity moveScreenOfTheThirdRow() {
        FolderFileListActivity screen = AppHost.open(FolderFileListActivity.class, personal());
        rows(screen);
        ((PullAndLoadMoreRecyclerView) screen.findViewById(R.id.listview)).getRecyclerView().getChildAt(2).performLongClick();
        AppHost.tap(screen.findViewById(R.id.move_layout));
        Activity move = AppHost.follow(screen);
        AppHost.until(() -> AppHost.text(move.getWindow().getDecorView(), "项目资料") != null);
        return move;
    }

    @Test
    public void aFileMovedFromTheListShowsUnderItsTargetFolderAndADeletedFolderIsGone() {
        Activity move = moveScreenOfTheThirdRow();
        AppHost.tap(AppHost.text(move.getWindow().getDecorView(), "项目资料"));
        AppHost.tap(move.findViewById(R.id.btnMove));
        AppHost.until(move::isFinishing);

        FolderFileListActivity root = AppHost.open(FolderFileListActivity.class, personal());
        assertEquals(2, rows(root).size());
        AppHost.tap(AppHost.text(root.getWindow().getDecorView(), "项目资料"));
        Activity target = AppHost.follow(root);
        AppHost.until(() -> AppHost.text(target.getWindow().getDecorView(), "园区简介.pdf") != null);

        ((PullAndLoadMoreRecyclerView) root.findViewById(R.id.listview)).getRecyclerView().getChildAt(0).performLongClick();
        AppHost.tap(root.findViewById(R.id.delete_layout));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        AppHost.until(() -> rows(root).size() == 1 && "个人图片".equals(((FileAndFolder) rows(root).get(0)).foldername));
    }

    @Test
    public void aFolderCreatedWhileChoosingTheTargetKeepsThePathInTheTitleAndBackStepsToTheParent() {
        Activity move = moveScreenOfTheThirdRow();
        View folders = move.getWindow().getDecorView();
        FEToolbar toolbar = move.findViewById(R.id.toolBar);
        String top = toolbar.getTitle().toString();
        AppHost.tap(AppHost.text(folders, "项目资料"));
        AppHost.tap(move.findViewById(R.id.btnCreateFolder));
        name("会议纪要");
        AppHost.until(() -> AppHost.text(folders, "会议纪要") != null);
        assertEquals(top + "项目资料\\", toolbar.getTitle().toString());

        move.onBackPressed();
        assertEquals(top, toolbar.getTitle().toString());
        AppHost.until(() -> AppHost.text(folders, "项目资料") != null);
    }

    @Test
    public void theUnreachedScreensListReceivedFolderAndPublishedFilesAndAPublicationIsCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("kf-r1", ((PubAndRecFile) rows(AppHost.open(RecFileListActivity.class, new Intent(app, RecFileListActivity.class))).get(0)).id);
        List<?> folder = rows(AppHost.open(FolderFileListActivity.class, personal()));
        assertEquals("项目资料", ((FileAndFolder) folder.get(0)).foldername);
        assertEquals(3, folder.size());

        PubFileListActivity published = AppHost.open(PubFileListActivity.class, new Intent(app, PubFileListActivity.class));
        assertEquals("kf-p1", ((PubAndRecFile) rows(published).get(0)).id);
        ((PullAndLoadMoreRecyclerView) published.findViewById(R.id.listview)).getRecyclerView().getChildAt(0).performLongClick();
        AppHost.tap(published.findViewById(R.id.cancel_publish_layout));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        AppHost.until(() -> app.getString(R.string.know_cancel_publish_success).equals(AppHost.lastMessage()));
        View empty = AppHost.open(PubFileListActivity.class, new Intent(app, PubFileListActivity.class)).findViewById(com.hyphenate.chatui.R.id.error_layout);
        AppHost.until(empty::isShown);
    }

    private static List<?> rows(Activity screen) {
        SelectableListAdapter<?> adapter = (SelectableListAdapter<?>) ((PullAndLoadMoreRecyclerView) screen.findViewById(R.id.listview))
                .getRecyclerView().getAdapter();
        AppHost.until(() -> adapter.getItems() != null && !adapter.getItems().isEmpty());
        return adapter.getItems();
    }

    @Test
    public void aFileTheDataNamesDownloadsFromItsDetail() {
        Activity detail = AppHost.open(FileDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileDetailActivity.class).putExtra("fileId", "kf-p1"));
        Button download = detail.findViewById(R.id.btnDownload);
        AppHost.until(download::isEnabled);
        download.performClick();
        AppHost.until(() -> !download.isEnabled());
        assertEquals(detail.getString(R.string.know_downloading) + ":100%",
                ((TextView) detail.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void aQueuedFileOnceDownloadedIsNotQueuedAgain() {
        SessionProvider storage = CoreConfig.getSessionProvider();
        DownloadRequest request = new DownloadRequest.Builder().setName(CoreConfig.getUserSession().getUserId())
                .setUrl(storage.getUrl()).setType(storage.getType()).setPath(storage.getPath()).build();
        String url = NetworkManager.getInstance().getServerUrl() + "/servlet/mobileAttachmentServlet?fileGuid=kf-r1";
        cn.telvobex.feep.knowledge.util.AttachmentDownloader queue = new cn.telvobex.feep.knowledge.util.AttachmentDownloader(
                new AttachmentRepository(RuntimeEnvironment.getApplication()), request);
        assertTrue(queue.enqueueDownload(url, "kf-r1", "安全生产制度.docx"));

        new cn.telvobex.feep.media.attachments.AttachmentDownloader(RuntimeEnvironment.getApplication(), request)
                .download(url, "kf-r1", "安全生产制度.docx");
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertFalse(queue.enqueueDownload(url, "kf-r1", "安全生产制度.docx"));
    }
}
