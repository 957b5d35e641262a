/*
 * Turns recorder errors and video events into named events through one shared instance. Errors
 * become "recordError" with their code, and events become "recordEvent" with type and output path.
 * Each is written out by EventBuilder.report.
 */
package com.bytedance.ttgame.record.video.util;

import com.bytedance.ttgame.record.video.ErrorInfo;
import com.bytedance.ttgame.record.video.VideoEvent;

/** Reports the recorder's errors and video events as recorder events. */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(ErrorInfo error) {
        EventBuilder.create("recordError").put("code", error.code).report();
    }

    public void reportEvent(VideoEvent event) {
        EventBuilder.create("recordEvent").put("type", event.type).put("output_path", event.outputPath).report();
    }
}
