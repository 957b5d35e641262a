package com.bd.ad.v.game.center;

import androidx.fragment.app.Fragment;

/**
 * The mask laid over the home screen while the splash ad leaves; isShowing is true while it is
 * on screen, so the home feed holds back its own pop-ups.
 */
public class SplashMaskFragment extends Fragment {
    public static volatile boolean isShowing;

    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isShowing = false;
    }
}
