package com.bytedance.xplay.common.manager;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.xplay.common.api.IPlayView;
import com.bytedance.xplay.common.api.InitCallBack;

/**
 * A cloud game core SDK: started once per session, then makes the view that plays the game.
 */
public interface ImplManager {
    void init(Context context, Bundle params, InitCallBack callBack);

    void release();

    IPlayView createPlayView(Context context);
}
