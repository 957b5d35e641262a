package com.bytedance.ttgame.encoder.common;

/** Sample encoding of PCM audio: integer or float samples. */
public enum PCMAudioFormat {
    INTEGER,
    FLOAT
}
