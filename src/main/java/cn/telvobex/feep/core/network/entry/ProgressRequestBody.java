/*
 * Wraps another OkHttp request body so that sending it reports upload progress to a
 * TransferListener. Content type and length are passed straight through from the wrapped body.
 * writeTo routes the wrapped body's bytes through a forwarding sink that counts each chunk after
 * passing it on, then calls the listener with the running count, the total and a done flag.
 */
package cn.telvobex.feep.core.network.entry;

import java.io.IOException;

import cn.telvobex.feep.core.network.listener.TransferListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 文件或图片上传使用body上传
 */

public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final TransferListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, TransferListener listener) {
        this.requestBody = requestBody;
        this.progressListener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Made around this call's sink, so a retried or redirected request writes the whole body
        // to its own sink and counts its progress from zero.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes out bytes still held in the Okio buffer; without it the tail of the body
        // could stay unsent and the final progress call would not happen.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long totalLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The chunk is forwarded before it is counted, so the listener hears of it only
                // after the downstream sink accepted it; if that write throws, no progress is
                // reported.
                super.write(source, byteCount);
                if (totalLength == 0L) {
                    //获得contentLength的值，后续不再调用
                    totalLength = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // done is true only when the count equals the length; OkHttp's -1 for an
                    // unknown length is stored once and never matched, so done then stays false.
                    progressListener.onProgress(bytesWritten, totalLength, bytesWritten == totalLength);
                }
            }
        };
    }
}
