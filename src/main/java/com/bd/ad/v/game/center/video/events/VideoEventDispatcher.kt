/*
 * Process-wide broadcaster of playback start and stop to registered PlaybackListener objects. The
 * copy-on-write list lets listeners register or unregister during a notify loop, which iterates
 * over a snapshot.
 */
package com.bd.ad.v.game.center.video.events

import com.bd.ad.v.game.center.video.listener.PlaybackListener

import java.util.concurrent.CopyOnWriteArrayList

object VideoEventDispatcher {
  private val listeners = CopyOnWriteArrayList<PlaybackListener>()

  /**
   * Null and already-registered listeners are ignored.
   */
  fun addListener(listener: PlaybackListener?) {
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener)
    }
  }

  fun removeListener(listener: PlaybackListener?) {
    listeners.remove(listener)
  }

  fun notifyStart() {
    for (listener in listeners) {
      listener.onPlayStarted()
    }
  }

  fun notifyStop() {
    for (listener in listeners) {
      listener.onPlayStopped()
    }
  }
}
