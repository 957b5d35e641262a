// Stand-in for the player framework's layer event: 100 engine init, 101 prepared, 102 completed,
// 104 first frame, 105 play, 106 pause, 115 before release.
package com.ss.android.videoshop.event;

public interface IVideoLayerEvent {
    int ENGINE_INIT_PLAY = 100;
    int PREPARED = 101;
    int COMPLETED = 102;
    int RENDER_START = 104;
    int PLAY = 105;
    int PAUSE = 106;
    int PRE_RELEASE = 115;

    int getType();

    static IVideoLayerEvent of(int type) {
        return () -> type;
    }
}
