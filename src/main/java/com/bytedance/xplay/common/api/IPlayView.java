/*
 * Declares what a core's play view offers: init with a parameter bundle and a PlayerCallback,
 * play, pause, resume and stop, resolution listing and switching, delay and network probing, and
 * switches for audio, video, touch and input. It forwards key, game-pad, keyboard and mouse input,
 * and exposes the Android view, a screenshot, a Transfer and the play time left.
 */
package com.bytedance.xplay.common.api;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bytedance.xplay.common.PlayerCallback;
import com.bytedance.xplay.common.model.CoreInfo;
import com.bytedance.xplay.common.model.GamePadAxisEvent;
import com.bytedance.xplay.common.transfer.Transfer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The play view of one cloud-game core: starts and controls the stream and forwards input.
 */
public interface IPlayView {
    void init(Bundle playParams, PlayerCallback callback);

    void play();

    void pausePlay();

    void resumePlay();

    void stop();

    boolean isPlaying();

    void switchResolution(IResolutionInfo target);

    IResolutionInfo getCurrentResolutionInfo();

    List<IResolutionInfo> getSupportResolutionInfos();

    void detectDelay();

    int startNetworkDetection();

    void stopNetworkDetection();

    String getDebugInfo();

    boolean sendKeyEvent(int keyCode);

    View getView();

    void enableAudio(boolean enable);

    boolean isAudioEnable();

    boolean isVideoEnable();

    Transfer getTransfer();

    Bitmap getScreenshot();

    void updateDisplaySize(int width, int height, int videoAccelerate);

    void sendGamePadKeyEvent(int gamePadId, int keyCode, int action);

    void sendGamePadGenericMotionEvent(int gamePadId, GamePadAxisEvent event);

    void sendKeyBoardEvent(int keyCode, int action, int meatKeyCode);

    /**
     * Movement, scroll, pinch scale and the press point are passed as floats, next to the mouse
     * state, key code, action and meatKeyCode.
     */
    void sendKeyMouseEvent(int mouseState, int keyCode, int action, int meatKeyCode,
                           float verticalMove, float horizontalMove,
                           float scrollHorizontal, float scrollVertical,
                           float pinchScale, float downX, float downY);

    Map<String, Object> getLiveParams(CoreInfo coreInfo);

    int getGameMouseState();

    void enableTouchEvents(boolean enable);

    void enableInputs(boolean enable);

    void enableRecordAudio(boolean enable);

    void enableVideo(boolean enable);

    void setPlayEventListener(IPlayEventListener listener);

    /**
     * countTime is read in the given unit. getLeftTimeInMillis always answers in milliseconds.
     */
    void updatePlayTime(long countTime, TimeUnit unit);

    long getLeftTimeInMillis();
}
