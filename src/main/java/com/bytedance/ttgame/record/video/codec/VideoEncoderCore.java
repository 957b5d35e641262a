/*
 * Wraps one AVC encoder that takes frames through an input Surface and writes encoded samples into
 * a MediaMuxerWrapper. create picks an encoder and builds the format through CodecUtils, and the
 * constructor configures, creates the surface and starts the codec in that order. Callers draw
 * into getInputSurface and call drainEncoder repeatedly, passing true once to send end of stream.
 * The output format change adds the track and starts the muxer before any sample is written.
 * Reaching end of stream sets a flag that makes later drains return at once, and releases the
 * codec.
 */
package com.bytedance.ttgame.record.video.codec;

import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.bytedance.ttgame.encoder.common.MediaMuxerWrapper;
import com.bytedance.ttgame.record.video.ErrorInfo;
import com.bytedance.ttgame.record.video.VideoEvent;
import com.bytedance.ttgame.record.video.util.ErrorReporter;
import com.bytedance.ttgame.record.video.util.EventBuilder;
import com.bytedance.ttgame.record.video.util.RecordLogger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

class VideoEncoderCore {

    private static final String TAG = "VideoEncoderCore";

    private MediaCodec codec;
    private final Surface inputSurface;
    private int trackIndex;
    /**
     * Microseconds each dequeueOutputBuffer call waits before reporting that no output is ready.
     */
    private int timeoutUs = 100;

    /**
     * Makes sure the format-changed event is reported at most once per instance.
     */
    private final AtomicBoolean formatChangedReported = new AtomicBoolean(false);

    /**
     * Set once the codec emits its end-of-stream buffer; it differs from the drainEncoder
     * parameter of the same name, which only says whether the caller asked for end of stream.
     */
    private boolean endOfStream = false;

    /**
     * Reused for every dequeue; it holds the offset, size, flags and timestamp of the buffer being
     * handled.
     */
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /**
     * On any configure failure a failure event and error 303 are reported, any codec already
     * created is released, and the exception is rethrown, so no half-built instance escapes.
     */
    VideoEncoderCore(MediaCodecInfo codecInfo, MediaFormat format) throws IOException {
        RecordLogger.debug(TAG, "format:" + format.toString());
        EventBuilder.create("createVideoEncoder")
                .put("codec_name", codecInfo.getName())
                .put("codec_format", format.toString())
                .report();
        try {
            codec = MediaCodec.createByCodecName(codecInfo.getName());
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            EventBuilder.create("createByCodecName").put("result", 0).report();
        } catch (Exception e) {
            EventBuilder.create("createByCodecName")
                    .put("result", -1)
                    .put("message", e.getMessage())
                    .report();
            ErrorReporter.getInstance().reportError(ErrorInfo.create(303));
            if (codec != null) {
                codec.release();
                codec = null;
            }
            throw e;
        }
        // The input surface must be created after configure and before start, as MediaCodec
        // requires for surface input.
        inputSurface = codec.createInputSurface();
        codec.start();
    }

    /**
     * First tries an encoder that supports the ideal size at 30 fps exactly; otherwise it takes
     * any AVC encoder and shrinks the size and frame rate to what that encoder accepts. With no
     * AVC encoder at all it reports error 302 and throws.
     */
    public static VideoEncoderCore create(Quality quality, int realWidth, int realHeight) throws IOException {
        Point size = quality.getIdealSize(realWidth, realHeight);
        MediaCodecInfo codecInfo = CodecUtils.findSuitableEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, size.x, size.y, 30);
        MediaFormat format;
        if (codecInfo != null) {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, size.x, size.y);
            format.setInteger(MediaFormat.KEY_BIT_RATE, CodecUtils.calculateBitrate(codecInfo, MediaFormat.MIMETYPE_VIDEO_AVC, size.x, size.y, 30));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        } else {
            // The fallback bitrate is computed from the adjusted size and frame rate, not the
            // requested ones.
            codecInfo = CodecUtils.findEncoderForType(MediaFormat.MIMETYPE_VIDEO_AVC);
            if (codecInfo == null) {
                RecordLogger.error(TAG, "Not found encoder:" + MediaFormat.MIMETYPE_VIDEO_AVC);
                ErrorReporter.getInstance().reportError(ErrorInfo.create(302));
                throw new RuntimeException("Not found encoder:" + MediaFormat.MIMETYPE_VIDEO_AVC);
            }
            int[] suitableSize = CodecUtils.calculateCompatibleSize(codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC),
                    size.x, size.y, 30);
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, suitableSize[0], suitableSize[1]);
            format.setInteger(MediaFormat.KEY_BIT_RATE,
                    CodecUtils.calculateBitrate(codecInfo, MediaFormat.MIMETYPE_VIDEO_AVC, suitableSize[0], suitableSize[1], suitableSize[2]));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, suitableSize[2]);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Variable bitrate mode is set only on Lollipop and later.
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        }
        // Surface color format is required because frames arrive through createInputSurface rather
        // than through input buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Requests a key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        return new VideoEncoderCore(codecInfo, format);
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    /**
     * Synchronized and null-guarded, so a second call does nothing; after release, drainEncoder
     * returns immediately because codec is null.
     */
    public synchronized void release() {
        if (codec != null) {
            RecordLogger.debug(TAG, "releasing video encoder object");
            EventBuilder.create("releaseVideoEncoder").report();
            codec.stop();
            codec.release();
            codec = null;
        }
    }

    /**
     * With endOfStream false, it writes whatever output is ready and returns as soon as none is
     * available. With true, it signals end of input and keeps polling until the end-of-stream
     * buffer arrives, which can block for a while.
     */
    void drainEncoder(MediaMuxerWrapper muxer, boolean endOfStream) {
        if (codec == null) {
            return;
        }
        // After end of stream has been seen once, later calls do nothing, even before release has
        // run.
        if (this.endOfStream) {
            return;
        }
        if (endOfStream) {
            RecordLogger.debug(TAG, "sending EOS to encoder");
            codec.signalEndOfInputStream();
        }

        ByteBuffer[] encoderOutputBuffers = codec.getOutputBuffers();
        WHILE_LABEL:
        while (true) {
            // Returns an output buffer index or one of the negative INFO_ statuses handled below.
            int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
            switch (encoderStatus) {
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    // no output available yet
                    if (!endOfStream) {
                        // While end of stream is awaited the loop keeps polling instead of
                        // returning.
                        break WHILE_LABEL;
                    }
                    break;
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    encoderOutputBuffers = codec.getOutputBuffers();
                    break;
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    // should happen before receiving buffers, and should only happen once
                    if (muxer.isStarted()) {
                        // A second format change after the muxer has started is treated as fatal.
                        throw new RuntimeException("format changed twice");
                    }
                    MediaFormat newFormat = codec.getOutputFormat();
                    RecordLogger.debug(TAG, "encoder output format changed: " + newFormat);

                    // trackIndex is used for every later write, so the format change must come
                    // before the first sample.
                    trackIndex = muxer.addTrack(newFormat);
                    muxer.ensureStarted();
                    if (!formatChangedReported.get()) {
                        formatChangedReported.set(true);
                        ErrorReporter.getInstance().reportEvent(VideoEvent.create(2));
                    }
                    break;
                default:
                    // other negative statuses are unexpected; otherwise it is an output buffer index
                    if (encoderStatus < 0) {
                        RecordLogger.warn(TAG, "unexpected result from encoder.dequeueOutputBuffer:" + encoderStatus);
                    } else {
                        ByteBuffer encodedBuffer = encoderOutputBuffers[encoderStatus];
                        if (encodedBuffer == null) {
                            throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                        }

                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            // The codec config data was pulled out and fed to the muxer when we got
                            // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                            RecordLogger.debug(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
                            // Setting the size to zero skips the write below, while the buffer is
                            // still released.
                            bufferInfo.size = 0;
                        }

                        // Data is written only when ensureStarted returns true; position and limit
                        // narrow the buffer to the valid bytes from bufferInfo.
                        if (bufferInfo.size != 0 && muxer.ensureStarted()) {
                            encodedBuffer.position(bufferInfo.offset);
                            encodedBuffer.limit(bufferInfo.offset + bufferInfo.size);

                            muxer.writeSampleData(trackIndex, encodedBuffer, bufferInfo);
                        }

                        // Each dequeued buffer is returned to the codec whether or not it was
                        // written, so the codec does not run out of output buffers.
                        codec.releaseOutputBuffer(encoderStatus, false);

                        // When end of stream arrives the flag is set first, so the release after
                        // the loop runs and later drains stop at once.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            this.endOfStream = true;
                            if (endOfStream) {
                                RecordLogger.debug(TAG, "end of stream reached");
                                VideoEvent videoEvent = VideoEvent.create(4);
                                videoEvent.outputPath = muxer.getOutputPath();
                                ErrorReporter.getInstance().reportEvent(videoEvent);
                            } else {
                                // End of stream arrived without the caller asking for it, so error
                                // 305 is reported instead of the completion event.
                                RecordLogger.warn(TAG, "reached end of stream unexpectedly");
                                ErrorReporter.getInstance().reportError(ErrorInfo.create(305));
                            }
                            break WHILE_LABEL;      // out of while
                        }
                    }
                    break;
            }
        }
        // The codec is released on the same call that saw end of stream.
        if (this.endOfStream) {
            release();
        }
    }

}
