package cn.telvobex.feep.core.network.entry;

import cn.telvobex.feep.core.network.NetworkManager;

import org.junit.Test;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;

public class ProgressRequestBodyTest {

    @Test
    public void aBodyWrittenAgainGoesWholeToTheNewSink() throws Exception {
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(NetworkManager.JSON, "{\"attachmentGUID\":\"g-1\"}"), null);
        Buffer first = new Buffer();
        body.writeTo(first);
        Buffer retried = new Buffer();
        body.writeTo(retried);

        assertEquals("{\"attachmentGUID\":\"g-1\"}", retried.readUtf8());
    }
}
