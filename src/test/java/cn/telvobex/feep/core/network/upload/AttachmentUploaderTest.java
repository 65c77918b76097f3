package cn.telvobex.feep.core.network.upload;

import android.app.Application;

import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;

import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttachmentUploaderTest {

    @Rule
    public AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void aDownloadedEncryptedAttachmentIsSentAsItsDecryptedCopy() throws Exception {
        File file = File.createTempFile("notice", ".txt");
        Files.write(file.toPath(), "bcdFE<>*^dk%73h43@7643cww123".getBytes("UTF-8")); // "abc" as downloads are kept
        FileRequestContent files = new FileRequestContent();
        files.setAttachmentGUID("g-encrypted");
        files.setFiles(Collections.singletonList(file.getPath()));
        FileRequest request = new FileRequest();
        request.setRequestContent(new LoginRequest());
        request.setFileContent(files);
        AtomicReference<String> answer = new AtomicReference<>();
        new AttachmentUploader(RuntimeEnvironment.getApplication()).setFileRequest(request).setTransferListener(new HandlerTransferListener() {
            @Override
            public void updateProgress(long currentSize, long totalSize, boolean done) {
            }

            @Override
            public void onSucceeded(String responseMessage) {
                answer.set(responseMessage);
            }
        }).start();
        AppHost.until(() -> answer.get() != null);

        String url = new JsonParser().parse(answer.get()).getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject().get("url").getAsString();
        Request get = new Request.Builder().url(NetworkManager.getInstance().getServerUrl() + url).build();
        assertEquals("abc", NetworkManager.getInstance().getOkHttpClient().newCall(get).execute().body().string());
    }
}
