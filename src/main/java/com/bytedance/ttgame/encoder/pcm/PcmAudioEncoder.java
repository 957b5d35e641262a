/*
 * Encoder that writes raw audio buffers into a WAV file through WaveAudioWriter, all on the base
 * class's encoder thread. Buffers are written while the state is ENCODING or STOPPING. A stop
 * request is turned into the STOP_MARKER buffer, and its arrival finishes the file, quits the
 * thread and reports success or an error code. Every real buffer is returned to the pool after
 * handling, whether or not it was written.
 */
package com.bytedance.ttgame.encoder.pcm;

import com.bytedance.ttgame.audio.AudioLogger;
import com.bytedance.ttgame.encoder.common.AudioBuffer;
import com.bytedance.ttgame.encoder.common.BaseAudioEncoder;
import com.bytedance.ttgame.encoder.common.EncoderCallback;
import com.bytedance.ttgame.encoder.common.EncoderConfig;
import com.bytedance.ttgame.encoder.common.ObjectPool;

public class PcmAudioEncoder extends BaseAudioEncoder {
    private WaveAudioWriter writer;
    private PcmEncoderConfig pcmConfig;

    @Override
    public void prepare(EncoderConfig config, EncoderCallback callback) {
        // The config must be a PcmEncoderConfig, or this cast throws. It is set before
        // super.prepare starts handlePrepare on the encoder thread, which reads it.
        pcmConfig = (PcmEncoderConfig) config;
        super.prepare(config, callback);
    }

    @Override
    protected void handlePrepare() {
        AudioLogger.log("PCMEncoder", "handlePrepare() called");
        try {
            writer = new WaveAudioWriter(pcmConfig.getOutputPath());
            writer.setBitsPerSample(pcmConfig.getBitsPerSample());
            writer.setFormat(pcmConfig.getAudioFormat());
            writer.setChannels(pcmConfig.getChannels());
        } catch (Exception e) {
            e.printStackTrace();
            AudioLogger.logError("PCMEncoder", "WaveAudioWriter init error ", e);
            reportError(1, "WaveAudioWriter init error: " + AudioLogger.getStackTraceString(e));
            return;
        }
        state = State.ENCODING;
    }

    @Override
    protected void handleStop(boolean immediately, boolean release) {
        AudioLogger.log("PCMEncoder", "handleStop() called");
        enqueue(AudioBuffer.STOP_MARKER);
    }

    @Override
    protected void handleEncode(AudioBuffer audioBuffer) {
        if (state.compareTo(State.ENCODING) >= 0) {
            if (audioBuffer != AudioBuffer.STOP_MARKER) {
                writer.writeData(audioBuffer.data, audioBuffer.useSize);
            } else {
                state = State.STOPPED;
                boolean finish = writer.finish();
                handlerThread.quitSafely();
                if (finish) {
                    // A file no larger than the 44-byte header holds no audio and is reported as
                    // error 4; a failed finish gives error 3.
                    if (writer.getFileSize() > WaveAudioWriter.HEADER_LENGTH) {
                        AudioLogger.log("PCMEncoder", "mEncoderCallback.onSuccess: " + pcmConfig.getOutputPath());
                        callback.onSuccess(pcmConfig.getOutputPath());
                    } else {
                        callback.onError(4, "audioFileSize = " + writer.getFilePath());
                    }
                } else {
                    callback.onError(3, "pcm handleStop error");
                }
            }
        }
        if (audioBuffer != AudioBuffer.STOP_MARKER) {
            ObjectPool.release(audioBuffer);
        }
    }
}
