// Stand-in for the game-video share SDK's anchor callback: a result code (0 done) and the anchor content.
package com.bytedance.game.share.video.sdk.anchor;

public interface a_2 {
    void a(int code, String content);
}
