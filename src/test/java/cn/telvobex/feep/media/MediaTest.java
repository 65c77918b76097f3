package cn.telvobex.feep.media;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.squirtlez.frouter.RouteTable;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.media.attachments.AttachmentFragment;
import cn.telvobex.feep.media.attachments.AttachmentPickerActivity;
import cn.telvobex.feep.media.attachments.AudioPlayerDialog;
import cn.telvobex.feep.media.attachments.adapter.AttachmentAdapter;
import cn.telvobex.feep.media.attachments.adapter.AttachmentViewHolder;
import cn.telvobex.feep.media.attachments.adapter.NetworkAttachmentAdapter;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.contract.AttachmentActionListener;
import cn.telvobex.feep.media.attachments.contract.AttachmentItemListener;
import cn.telvobex.feep.media.attachments.contract.AttachmentPresenter;
import cn.telvobex.feep.media.attachments.repository.AttachmentConverter;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository2;
import cn.telvobex.feep.media.common.AttachmentUtils;
import cn.telvobex.feep.media.common.FilePicker;
import cn.telvobex.feep.media.images.ImageBrowserActivity;
import cn.telvobex.feep.more.download.DownloadListActivity;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.protocol.SessionProvider;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaTest {

    private StandInServer server;
    private final CopyOnWriteArrayList<DownloadInfo> located = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        CoreConfig.setContext(RuntimeEnvironment.getApplication());
        CoreConfig.setSessionProvider(new SessionProvider());
        CoreConfig.setUserSession((UserSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{UserSession.class},
                (proxy, method, args) -> method.getName().equals("getUserId") ? "u1" : null));
        server = StandInServer.start(0, null);
        new NetworkManager.NetworkClientBuilder(RuntimeEnvironment.getApplication())
                .setServerAddress(server.getHost()).setServerPort(String.valueOf(server.getPort())).setHttps(false).build();
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    public void partialDownloadResumesWithTheRestOfTheFile() throws Exception {
        byte[] content = new byte[10000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i % 251);
        }
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.setCode("c-1");
        attachment.fileName = "report.pdf";
        attachment.downloadUrl = upload(content);
        DownloadRequest request = request();
        DownloadInfo partial = AttachmentConverter.convert(attachment, request);
        partial.downloadedLength = 4000;
        new File(partial.path).getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(partial.path, "rw")) {
            file.write(content, 0, 4000);
        }
        AttachmentRepository rows = new AttachmentRepository(RuntimeEnvironment.getApplication());
        rows.insertDownloadInfo(partial);

        AttachmentRepository2 repository = new AttachmentRepository2(RuntimeEnvironment.getApplication(), request);
        repository.setListener(locator());
        repository.download(attachment);

        AppHost.until(() -> rows.findDownload("u1", "c-1") == null);
        assertArrayEquals(content, Files.readAllBytes(new File(partial.path).toPath()));
        assertEquals("c-1", located.get(located.size() - 1).key);
    }

    @Test
    public void downloadsScreenResumesAStoredDownloadUntilItIsDone() throws Exception {
        byte[] content = new byte[6000];
        Arrays.fill(content, (byte) 7);
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.setCode("c-3");
        attachment.fileName = "list.txt";
        attachment.downloadUrl = upload(content);
        DownloadInfo stored = AttachmentConverter.convert(attachment, AttachmentFragment.createDownloadRequest());
        AttachmentRepository rows = new AttachmentRepository(RuntimeEnvironment.getApplication());
        rows.insertDownloadInfo(stored);

        DownloadListActivity screen = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(com.renvetia.parksonline.R.id.download_list);
        AppHost.until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        AppHost.until(() -> rows.findDownload("u1", "c-3") == null);
        assertArrayEquals(content, Files.readAllBytes(new File(stored.path).toPath()));
    }

    @Test
    public void missingFileStopsTheDownloadAndReportsIt() throws Exception {
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.setCode("c-2");
        attachment.fileName = "gone.doc";
        attachment.downloadUrl = NetworkManager.getInstance().getServerUrl() + "/servlet/mobileAttachmentServlet?fileGuid=nope";
        AttachmentRepository2 repository = new AttachmentRepository2(RuntimeEnvironment.getApplication(), request());
        repository.setListener(locator());

        repository.download(attachment);

        AppHost.until(() -> !located.isEmpty());
        DownloadProgress state = repository.getDownloadState(attachment);
        assertFalse(state.isDownloading());
        assertEquals(0, state.getProgress());
    }

    @Test
    public void pickerReturnsTheChosenFilesToTheCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkAttachment network = new NetworkAttachment();
        network.setCode("n-1");
        network.fileName = "plan.doc";
        network.downloadUrl = "http://127.0.0.1/x?Code=n-1";
        network.contentType = "4";
        FilePicker.start(caller, Arrays.asList("/sdcard/a.txt"), Collections.singletonList(network), 30);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;

        AttachmentPickerActivity picker = Robolectric.buildActivity(AttachmentPickerActivity.class, started).setup().get();
        Intent result = shadowOf(picker).getResultIntent();
        assertNull(result);
        ((cn.telvobex.feep.core.base.views.FEToolbar) picker.findViewById(R.id.toolBar)).getRightTextView().performClick();

        result = shadowOf(picker).getResultIntent();
        assertEquals(Collections.singletonList("/sdcard/a.txt"), result.getStringArrayListExtra("extra_local_file"));
        ArrayList<NetworkAttachment> back = result.getParcelableArrayListExtra("extra_network_file");
        assertEquals("plan.doc", back.get(0).fileName);
    }

    @Test
    public void filesPickedAgainReplaceTheEarlierPick() {
        Intent started = new Intent().putStringArrayListExtra("extra_local_file", new ArrayList<>(Arrays.asList("/sdcard/a.txt")));
        AttachmentPickerActivity picker = Robolectric.buildActivity(AttachmentPickerActivity.class, started).setup().get();
        picker.findViewById(R.id.msBtnAddFile).performClick();
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Collections.singletonList("/sdcard/a.txt"), chooser.getStringArrayListExtra("extra_selected_files"));

        Intent picked = new Intent().putStringArrayListExtra("extra_selected_files", new ArrayList<>(Arrays.asList("/sdcard/b.log")));
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, picked);
        ((cn.telvobex.feep.core.base.views.FEToolbar) picker.findViewById(R.id.toolBar)).getRightTextView().performClick();

        assertEquals(Collections.singletonList("/sdcard/b.log"), shadowOf(picker).getResultIntent().getStringArrayListExtra("extra_local_file"));
    }

    @Test
    public void aFileLongPressedTwiceIsDeselectedByOneTap() {
        Intent started = new Intent().putStringArrayListExtra("extra_local_file", new ArrayList<>(Arrays.asList("/sdcard/a.txt")));
        AttachmentPickerActivity picker = Robolectric.buildActivity(AttachmentPickerActivity.class, started).setup().get();
        RecyclerView rows = (RecyclerView) picker.findViewById(R.id.msAttachmentList);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.performLongClick();
        row.performLongClick();
        row.findViewById(R.id.msCheckBox).performClick();

        assertEquals(android.view.View.GONE, picker.findViewById(R.id.msBtnDelete).getVisibility());
    }

    @Test
    public void aDownloadedVoiceNoteOpensInThePlayer() throws Exception {
        NetworkAttachment voice = new NetworkAttachment();
        voice.setCode("v-1");
        voice.fileName = "talk.mp3";
        voice.contentType = "2";
        File file = new File(CoreConfig.getSessionProvider().getDownloadPath(), AttachmentUtils.buildFileName("v-1", "talk.mp3"));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[16]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        AttachmentFragment list = AttachmentFragment.newInstance(Collections.singletonList(voice), null);
        AppHost.show(list);
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.msAttachmentList);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle(1);

        AudioPlayerDialog player = (AudioPlayerDialog) list.getChildFragmentManager().findFragmentByTag("audio");
        assertEquals("talk.mp3", ((TextView) player.getView().findViewById(R.id.msTvAudioTitle)).getText().toString());
        assertEquals("01:05", ((TextView) player.getView().findViewById(R.id.msTvDuration)).getText().toString());
    }

    @Test
    public void anOpenVoiceNoteKeepsItsTitleWhenTheScreenIsRecreated() throws Exception {
        File file = File.createTempFile("memo", ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        ActivityController<AttachmentPickerActivity> screen = pickerWithFirstRowTouched(file);

        screen.recreate();

        AudioPlayerDialog player = (AudioPlayerDialog) screen.get().getSupportFragmentManager().findFragmentByTag("audio");
        assertEquals(file.getName(), ((TextView) player.getView().findViewById(R.id.msTvAudioTitle)).getText().toString());
        assertEquals("01:05", ((TextView) player.getView().findViewById(R.id.msTvDuration)).getText().toString());
    }

    @Test
    public void aVoiceNoteThatCannotBeLoadedStaysStoppedAndSaysSo() throws Exception {
        File file = File.createTempFile("broken", ".mp3");
        ShadowMediaPlayer.addException(DataSource.toDataSource(file.getPath()), new IOException("unreadable"));
        AttachmentPickerActivity picker = pickerWithFirstRowTouched(file).get();

        AudioPlayerDialog player = (AudioPlayerDialog) picker.getSupportFragmentManager().findFragmentByTag("audio");
        ImageView play = (ImageView) player.getView().findViewById(R.id.msIvAudioSwitch);
        play.performClick();

        assertEquals(R.mipmap.ms_icon_audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.know_open_fail), AppHost.lastMessage());
    }

    @Test
    public void aDownloadIsSavedInTheRequestsStoragePath() throws Exception {
        byte[] content = new byte[3000];
        Arrays.fill(content, (byte) 3);
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.setCode("c-4");
        attachment.fileName = "rules.txt";
        attachment.downloadUrl = upload(content);
        SessionProvider storage = CoreConfig.getSessionProvider();
        DownloadRequest request = new DownloadRequest.Builder().setName("u1").setUrl(storage.getUrl())
                .setPath(storage.getPath()).setType(storage.getType()).build();
        AttachmentRepository2 repository = new AttachmentRepository2(RuntimeEnvironment.getApplication(), request);
        repository.setListener(locator());

        repository.download(attachment);

        AppHost.until(() -> repository.getDownloadState(attachment) == null);
        File saved = new File(request.getPath(), AttachmentUtils.buildFileName("c-4", "rules.txt"));
        assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void imageBrowserRouteShowsThePagePosition() {
        Map<String, Class<? extends Activity>> routes = new HashMap<>();
        ((RouteTable) new MediaRouteTable()).handleActivityTable(routes);
        assertEquals(ImageBrowserActivity.class, routes.get("/media/image/browser"));

        Intent intent = new Intent().putStringArrayListExtra("extra_selected_files", new ArrayList<>(Arrays.asList("/a.png", "/b.png")));
        ImageBrowserActivity browser = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        assertEquals("1/2", ((TextView) browser.findViewById(R.id.msTvSummary)).getText().toString());
    }

    @Test
    public void aPausedDownloadTappedToResumeShowsThePauseControl() {
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.fileName = "plan.pdf";
        AttachmentAdapter adapter = new AttachmentAdapter();
        adapter.setAttachments(Collections.singletonList(attachment));
        adapter.setDownloadListener(a -> new DownloadProgress());
        adapter.setListener(quiet(AttachmentActionListener.class));
        AttachmentViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);

        row.downloadState.performClick();
        assertEquals(R.mipmap.ms_icon_download_state_pause, shadowOf(row.downloadState.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRunningAttachmentDownloadTappedToPauseShowsTheRestartControl() {
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.fileName = "plan.pdf";
        NetworkAttachmentAdapter adapter = new NetworkAttachmentAdapter(Collections.singletonList(attachment));
        DownloadProgress running = new DownloadProgress();
        running.setState(1);
        adapter.setDownloadListener(a -> running);
        adapter.setListener(quiet(AttachmentItemListener.class));
        AttachmentViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);

        row.downloadState.performClick();
        assertEquals(R.mipmap.ms_icon_download_state_restart, shadowOf(row.downloadState.getDrawable()).getCreatedFromResId());
    }

    /** The attachment picker started with the file, its list laid out and its first row tapped. */
    private static ActivityController<AttachmentPickerActivity> pickerWithFirstRowTouched(File file) {
        Intent started = new Intent().putStringArrayListExtra("extra_local_file", new ArrayList<>(Arrays.asList(file.getPath())));
        ActivityController<AttachmentPickerActivity> screen = Robolectric.buildActivity(AttachmentPickerActivity.class, started).setup();
        RecyclerView rows = (RecyclerView) screen.get().findViewById(R.id.msAttachmentList);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle(1);
        return screen;
    }

    private static <T> T quiet(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> null));
    }

    private AttachmentPresenter locator() {
        return located::add;
    }

    private DownloadRequest request() {
        String dir = CoreConfig.getSessionProvider().getDownloadPath();
        return new DownloadRequest.Builder().setName("u1").setUrl(dir).setPath(dir)
                .setType(CoreConfig.getSessionProvider().getCachePath()).build();
    }

    private String upload(byte[] content) throws Exception {
        LoginRequest login = new LoginRequest();
        login.setUserName("admin");
        login.setPassword("admin123");
        AtomicReference<ResponseContent> logged = new AtomicReference<>();
        NetworkManager.getInstance().request(login, new ContentCallback<ResponseContent>() {
            @Override
            public void onCompleted(ResponseContent content) {
                logged.set(content);
            }
        });
        AppHost.until(() -> logged.get() != null);
        File file = File.createTempFile("report", ".pdf");
        Files.write(file.toPath(), content);
        return NetworkManager.getInstance().getServerUrl() + AppHost.upload(file, "g-media", new LoginRequest()).get("url").getAsString();
    }
}
