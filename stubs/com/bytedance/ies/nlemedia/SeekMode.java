// Stand-in for the media engine's seek modes.
package com.bytedance.ies.nlemedia;

public enum SeekMode {
    EDITOR_SEEK_FLAG_LastSeek
}
