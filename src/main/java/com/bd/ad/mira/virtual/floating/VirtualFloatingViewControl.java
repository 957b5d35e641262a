package com.bd.ad.mira.virtual.floating;

import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.v.game.center.common.floating.FloatView;

/**
 * Holds the handler of the floating ball's menu actions; the ball does nothing while none is set.
 */
public class VirtualFloatingViewControl {

    /** Menu actions of the floating ball. */
    public interface Callback {
        void setFloatView(FloatView floatView);

        void backToGame();

        void openCircle(FloatingBallSettingModel settingModel);

        void openCommunity(boolean isHighGrade);

        void openFeedback();

        void startRecord(String type);
    }

    private static final VirtualFloatingViewControl INSTANCE = new VirtualFloatingViewControl();

    private volatile Callback callback;

    public static VirtualFloatingViewControl get() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
