/*
 * Streams a byte range of a file as an OkHttp request body and reports how many bytes have been
 * written. writeTo wraps the file in LimitedFileInputStream, which skips startOffset bytes and
 * stops after totalLength bytes. It copies that stream into the sink in chunks of up to one
 * mebibyte, flushes after each chunk and passes the running total to the listener. contentLength
 * declares totalLength, so the range should lie inside the file; if the file ends sooner, fewer
 * bytes are written than declared.
 */
package com.bd.ad.v.game.center.ugc.upload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {
    public static ChangeQuickRedirect quickRedirect;
    private final File file;
    private final FileProgressListener progressListener;
    private final MediaType mediaType;
    private final long startOffset;
    private final long totalLength;

    public interface FileProgressListener {
        /**
         * Receives the cumulative count of bytes written during the current writeTo call, not a
         * delta or a percentage.
         */
        void onProgress(long bytesWritten);
    }

    /**
     * Caps reading at limit bytes counted from the position after the skip; once bytesRead reaches
     * limit, every read returns -1.
     */
    static class LimitedFileInputStream extends InputStream {
        public static ChangeQuickRedirect quickRedirect;
        private long bytesRead = 0L;
        private final long limit;
        private final FileInputStream fileStream;

        LimitedFileInputStream(File file, long startOffset, long maxBytes) throws IOException {
            this.fileStream = new FileInputStream(file);
            this.limit = maxBytes;
            // The skip happens once, here, so every read starts at startOffset.
            fileStream.skip(startOffset);
        }

        @Override
        public int read() throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30407);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (bytesRead >= limit) {
                return -1;
            }
            int result = fileStream.read();
            // The end-of-file marker is not counted, so bytesRead tracks only real bytes.
            if (result != -1) {
                bytesRead++;
            }
            return result;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{buffer, new Integer(offset), new Integer(length)}, this, quickRedirect, false, 30406);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (bytesRead >= limit) {
                return -1;
            }

            // bytesRead is less than limit, proceed with reading
            int actualLength = fileStream.read(buffer, offset, length);
            if (actualLength != -1) {
                bytesRead += actualLength;
                // Example: with limit 100 and bytesRead 90, the file returns 30 bytes, so
                // bytesRead becomes 120, excess is 20 and only 10 bytes are reported; the next
                // call returns -1.
                if (bytesRead > limit) {
                    // Adjust actualLength to not exceed the limit
                    int excess = (int) (bytesRead - limit);
                    actualLength -= excess;
                    bytesRead = limit;
                }
            }
            return actualLength;
        }

        @Override
        public void close() throws IOException {
            fileStream.close();
        }
    }

    public ProgressRequestBody(File file, long startOffset, long totalLength, MediaType mediaType, FileProgressListener fileProgressListener) {
        this.file = file;
        this.startOffset = startOffset;
        this.totalLength = totalLength;
        this.mediaType = mediaType;
        this.progressListener = fileProgressListener;
    }

    @Override
    public long contentLength() {
        return this.totalLength;
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        if (PatchProxy.proxy(new Object[]{bufferedSink}, this, quickRedirect, false, 30408).isSupported) {
            return;
        }
        Source source = null;
        try {
            source = Okio.source(new LimitedFileInputStream(this.file, this.startOffset, this.totalLength));
            // report progress roughly every 5% of the body
            long step = this.totalLength / 20;
            long written = 0;
            long nextReport = 0;
            while (true) {
                // Reads at most 1048576 bytes directly into the sink's buffer; -1 means the
                // limited stream is exhausted.
                long read = source.read(bufferedSink.buffer(), 1048576L);
                if (read == -1) {
                    return;
                }
                written += read;
                bufferedSink.flush();
                // nextReport trails written. With totalLength 10485760 and full 1 MiB chunks, step
                // is 524288; after the first chunk, nextReport rises only to 524288 while written
                // is already 1048576, so every chunk reports.
                if (written >= nextReport) {
                    nextReport = Math.min(nextReport + step, this.totalLength);
                    this.progressListener.onProgress(written);
                }
            }
        } finally {
            // Closing the source also closes the limited stream and its FileInputStream;
            // closeQuietly ignores a null source if opening the file failed.
            Util.closeQuietly(source);
        }
    }
}
