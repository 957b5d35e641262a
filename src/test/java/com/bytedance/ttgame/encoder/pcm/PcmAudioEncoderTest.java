/*
 * Runs PcmAudioEncoder end to end. record prepares it with a file path and a callback, queues each
 * byte chunk as an AudioBuffer and stops it. It then pumps the main looper until a callback fills
 * the shared result array or five seconds pass. The tests then read the written file as
 * little-endian RIFF fields, or check which callback fired.
 */
package com.bytedance.ttgame.encoder.pcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bytedance.ttgame.encoder.common.AudioBuffer;
import com.bytedance.ttgame.encoder.common.EncoderCallback;
import com.bytedance.ttgame.encoder.common.PCMAudioFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

// A game replay's sound is saved as a WAV file: the samples after a header that states their format and size.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PcmAudioEncoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Slot 0 takes the success callback's file path and slot 1 the error code as text; JUnit
     * builds a new instance per test, so both start null.
     */
    private final String[] result = new String[2];

    private void record(File out, byte[]... chunks) {
        PcmAudioEncoder encoder = new PcmAudioEncoder();
        // No sample rate is among these arguments, so the header's 48000 comes from the encoder
        // side, while 16 and 1 match the header's bits per sample and channel count.
        encoder.prepare(new PcmEncoderConfig(out.getPath(), 16, PCMAudioFormat.INTEGER, 1), new EncoderCallback() {
            @Override
            public void onSuccess(String file) {
                result[0] = file;
            }

            @Override
            public void onError(int error, String message) {
                result[1] = String.valueOf(error);
            }
        });
        for (byte[] chunk : chunks) {
            // Chunks are queued in argument order, so their bytes must come out back to back in
            // that order.
            encoder.enqueue(AudioBuffer.obtain(chunk, chunk.length, 0));
        }
        encoder.stop(false, true);
        long end = System.currentTimeMillis() + 5000;
        // The loop ends on whichever callback fires first or after 5000 ms. Idling the main looper
        // runs callbacks posted to it, and yield lets other threads progress. If neither callback
        // fires, both slots stay null and the checks fail.
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void theSamplesFollowAHeaderWithTheirFormatAndSize() throws Exception {
        File out = folder.newFile("replay.wav");
        byte[] first = {1, 2, 3, 4};
        byte[] second = {5, 6};
        record(out, first, second);

        assertEquals(out.getPath(), result[0]);
        byte[] wav = Files.readAllBytes(out.toPath());
        // Six sample bytes (4 + 2) after the standard 44-byte header make a 50-byte file.
        assertEquals(44 + 6, wav.length);
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        // The RIFF size counts everything after its own first 8 bytes: 50 - 8 = 42, which is 36 +
        // 6.
        assertEquals(36 + 6, header.getInt(4));
        assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
        assertEquals(1, header.getShort(20));      // integer PCM
        assertEquals(1, header.getShort(22));      // one channel
        assertEquals(48000, header.getInt(24));
        // Bytes a second are rate × channels × bytes a sample: 48000 × 1 × 2 = 96000.
        assertEquals(48000 * 2, header.getInt(28)); // bytes a second
        assertEquals(2, header.getShort(32));      // bytes a frame
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4, "US-ASCII"));
        assertEquals(6, header.getInt(40));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, Arrays.copyOfRange(wav, 44, 50));
    }

    @Test
    public void aRecordingWithoutSoundIsAnError() throws Exception {
        record(folder.newFile("silent.wav"));
        assertNull(result[0]);
        // With nothing queued, the success callback never fires and the error callback reports
        // code 4.
        assertEquals("4", result[1]);
    }
}
