// Stand-in for the editing engine's text sticker segment: its encoded content.
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentTextSticker extends NLESegment {
    private String content;

    /** The segment as a text sticker, or null when it is another kind. */
    public static NLESegmentTextSticker dynamicCast(NLESegment segment) {
        return segment instanceof NLESegmentTextSticker ? (NLESegmentTextSticker) segment : null;
    }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
