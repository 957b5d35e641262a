/*
 * Video control bar for community video details, stacking a DefaultToolbarLayout with a
 * CommunityVideoBtnProgressLayout that fills the parent above it. The player calls the
 * ToolbarContract.ToolbarView methods; this class passes them to the toolbar, and sends duration
 * and progress to both layouts as well. Seek bar moves are copied into the progress layout's bar,
 * drag start and stop are reported to an optional SeekBarDragListener, and letting go of the bar
 * starts playback if it is paused. Toolbar show and hide are passed to the progress layout so it
 * can react to them.
 */
package com.bd.ad.v.game.center.community.detail.views;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.view.videoshop.layer.SSSeekBar;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.DefaultToolbarLayout;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.ToolbarContract;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 说明：社区的视频详情控制栏
 */

public class CommunityToolbarLayout extends RelativeLayout implements ToolbarContract.ToolbarView {
    public static ChangeQuickRedirect patchRedirect;
    private final DefaultToolbarLayout toolbarLayout;
    private final CommunityVideoBtnProgressLayout progressLayout;
    /**
     * Optional; every use checks for null, so no listener is needed.
     */
    private CommunityToolbarLayout.SeekBarDragListener seekBarDragListener;
    /**
     * Player callback stored by setCallback; the seek listener reads it after a drag to decide
     * whether to call play.
     */
    ToolbarContract.ToolbarCallback callback;

    public CommunityToolbarLayout(Context context) {
        super(context);
        // The toolbar is added first and the progress layout second, so the progress layout is
        // drawn on top and fills the parent.
        toolbarLayout = new DefaultToolbarLayout(context, 2);
        progressLayout = new CommunityVideoBtnProgressLayout(context);
        addView(toolbarLayout);
        addView(progressLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        toolbarLayout.setOnSSSeekBarChangeListener(new SSSeekBar.SeekBarListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser) {
                if (PatchProxy.proxy(new Object[]{seekBar, new Float(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12102).isSupported) {
                    return;
                }
                // Copies each seek bar change into the progress layout's bar so both show the same
                // position.
                if (progressLayout != null && progressLayout.progressBar != null) {
                    progressLayout.progressBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SSSeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, patchRedirect, false, 12103).isSupported) {
                    return;
                }
                if (seekBarDragListener != null) {
                    seekBarDragListener.onDragStart(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SSSeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, patchRedirect, false, 12104).isSupported) {
                    return;
                }
                //拖动seekbar结束后，未在播放则开始播放
                if (seekBarDragListener != null) {
                    seekBarDragListener.onDragStop(seekBar.getProgress());
                }
                // The drag listener hears the stop before play is called, and play runs only when
                // a callback is set and the player is not playing.
                if (callback != null && !callback.isPlaying()) {
                    callback.play();
                }
            }
        });

        toolbarLayout.setToolbarChangeListener(new DefaultToolbarLayout.ToolbarChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onToolbarVisibilityChanged(boolean isShowing) {
                if (PatchProxy.proxy(new Object[]{new Byte(isShowing ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12105).isSupported) {
                    return;
                }
                // Passes the toolbar's shown or hidden state on so the progress layout can follow
                // it.
                if (progressLayout != null) {
                    progressLayout.onToolbarVisibilityChanged(isShowing);
                }
            }
        });
    }

    public interface SeekBarDragListener {
        void onDragStart(float progress);

        void onDragStop(float progress);
    }

    /**
     * Reads the position from the progress layout's bar, returning 0 when that bar or the layout
     * is missing.
     */
    public int getCurProgress() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 12108);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        return progressLayout != null && progressLayout.progressBar != null ? progressLayout.progressBar.getProgress() : 0;
    }

    /**
     * The callback is kept here for the seek listener and also handed to the toolbar for its own
     * controls.
     */
    @Override
    public void setCallback(ToolbarContract.ToolbarCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, patchRedirect, false, 12111).isSupported) {
            return;
        }
        this.callback = callback;
        if (toolbarLayout != null) {
            toolbarLayout.setCallback(callback);
        }
    }

    @Override
    public void showToolbar(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12109).isSupported) {
            return;
        }
        if (toolbarLayout == null) {
            return;
        }
        toolbarLayout.showToolbar(isShow);
    }

    @Override
    public void updatePlayState(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12110).isSupported) {
            return;
        }
        if (toolbarLayout != null) {
            toolbarLayout.updatePlayState(isPlaying);
        }
    }

    /**
     * Both layouts get the total time so their bars share the same scale.
     */
    @Override
    public void updateDuration(int totalTime) {
        if (PatchProxy.proxy(new Object[]{new Integer(totalTime)}, this, patchRedirect, false, 12106).isSupported) {
            return;
        }
        if (toolbarLayout != null) {
            toolbarLayout.updateDuration(totalTime);
        }
        if (progressLayout != null) {
            progressLayout.updateDuration(totalTime);
        }
    }

    /**
     * Both layouts get each progress tick, keeping the toolbar seek bar and the progress bar
     * together.
     */
    @Override
    public void updateProgress(long current, long total) {
        if (PatchProxy.proxy(new Object[]{new Long(current), new Long(total)}, this, patchRedirect, false, 12114).isSupported) {
            return;
        }
        if (toolbarLayout != null) {
            toolbarLayout.updateProgress(current, total);
        }
        if (progressLayout != null) {
            progressLayout.updateProgress(current, total);
        }
    }

    /**
     * Resets only the toolbar; the progress layout is left as it is.
     */
    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 12107).isSupported) {
            return;
        }
        if (toolbarLayout != null) {
            toolbarLayout.reset();
        }
    }

    /**
     * Shows the toolbar only when playback has completed, lets it handle completion, and hides the
     * seek bar in either case.
     */
    @Override
    public void onPlayComplete(boolean isCompleted) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCompleted ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12112).isSupported) {
            return;
        }
        if (toolbarLayout != null) {
            toolbarLayout.showToolbar(isCompleted);
            toolbarLayout.onPlayComplete(isCompleted);
            toolbarLayout.setSeekBarVisible(false);
        }
    }

    @Override
    public void updateCompletedState(boolean completed) {
        if (PatchProxy.proxy(new Object[]{new Byte(completed ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12113).isSupported) {
            return;
        }
        if (toolbarLayout != null) {
            toolbarLayout.updateCompletedState(completed);
        }
    }


    /**
     * Null clears the listener; drag events are then only copied into the progress bar.
     */
    public void setSeekBarDragListener(SeekBarDragListener listener) {
        this.seekBarDragListener = listener;
    }
}
