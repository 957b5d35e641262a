/*
 * Routes like-state results to listeners registered per liked item, keeping separate registries
 * for type 0 and type 1 items keyed by id. Callers register with addListener and unregister with
 * removeListener. requestLike signals the caller's listener, then on the IO thread asks
 * LikeRepository to toggle the like. A success goes to every listener registered for that id and
 * is also posted as an EventBus LikeChangeEvent; a failure goes to the same listeners. Types other
 * than 0 and 1 are ignored by the register, unregister and dispatch paths.
 */
package com.bd.ad.v.game.center.video

import com.bd.ad.v.game.center.event.common.LikeChangeEvent
import com.bd.ad.v.game.center.utils.AppUtils
import com.bd.ad.v.game.center.video.analytics.LikeRepository
import com.bd.ad.v.game.center.video.listener.OnLikeChangedListener
import com.bd.ad.v.game.center.video.listener.VideoLoadListener
import com.bd.ad.v.game.center.video.model.LikeBean
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.LinkedList

/**
 * <p>
 * Dispatcher for like status changes, keyed by the liked item's id.
 * Type 0 is a thread, type 1 is a post.
 * </p>
 */
object LikeDispatcher {
    /**
     * Each map holds one list per id. A list is created on the first registration and its key is
     * dropped once the list empties, so a key that is present always has a non-empty list.
     */
    private val threadListeners = HashMap<Long, LinkedList<OnLikeChangedListener>>()
    private val postListeners = HashMap<Long, LinkedList<OnLikeChangedListener>>()

    /**
     * Binding events
     */
    fun addListener(likeBean: LikeBean, onLikeChangedListener: OnLikeChangedListener) {
        if (likeBean.getType() == 0) {
            addListenerTo(threadListeners, likeBean.getId(), onLikeChangedListener)
        } else if (1 == likeBean.getType()) {
            addListenerTo(postListeners, likeBean.getId(), onLikeChangedListener)
        }
    }

    private fun addListenerTo(
        map: HashMap<Long, LinkedList<OnLikeChangedListener>>,
        l: Long,
        listener: OnLikeChangedListener
    ) {
        var list = map[l]
        if (list != null) {
            // The contains check keeps a listener from being registered twice for the same id, so
            // it is notified once per dispatch.
            if (!list.contains(listener)) {
                list.add(listener)
            }
        } else {
            list = LinkedList()
            list.add(listener)
            map[l] = list
        }
    }

    /**
     * remove event listeners
     */
    fun removeListener(likeBean: LikeBean, onLikeChangedListener: OnLikeChangedListener) {
        if (likeBean.getType() == 0) {
            removeListenerFrom(threadListeners, likeBean.getId(), onLikeChangedListener)
        } else if (1 == likeBean.getType()) {
            removeListenerFrom(postListeners, likeBean.getId(), onLikeChangedListener)
        }
    }

    private fun removeListenerFrom(
        map: HashMap<Long, LinkedList<OnLikeChangedListener>>,
        l: Long,
        listener: OnLikeChangedListener
    ) {
        val list = map[l]
        if (list != null) {
            list.remove(listener)
            // Removing the emptied list keeps the map from collecting keys for items nobody is
            // watching.
            if (list.isEmpty()) {
                map.remove(l)
            }
        }
    }

    private fun dispatchSuccess(likeBean: LikeBean) {
        if (likeBean.getType() == 0) {
            notifySuccess(threadListeners, likeBean)
        } else if (1 == likeBean.getType()) {
            notifySuccess(postListeners, likeBean)
        }
    }

    private fun notifySuccess(
        map: HashMap<Long, LinkedList<OnLikeChangedListener>>,
        likeBean: LikeBean
    ) {
        // Only listeners registered under this bean's id and type are called; with none
        // registered, the result is dropped silently.
        val list = map[likeBean.getId()]
        if (list != null) {
            for (listener in list) {
                listener.onLikeChanged(likeBean)
            }
        }
    }

    private fun dispatchFailure(likeBean: LikeBean, code: Int, msg: String?) {
        if (likeBean.getType() == 0) {
            notifyFailure(threadListeners, likeBean, code, msg)
        } else if (1 == likeBean.getType()) {
            notifyFailure(postListeners, likeBean, code, msg)
        }
    }

    private fun notifyFailure(
        map: HashMap<Long, LinkedList<OnLikeChangedListener>>,
        likeBean: LikeBean,
        code: Int,
        msg: String?
    ) {
        val list = map[likeBean.getId()]
        if (list != null) {
            for (listener in list) {
                listener.onLikeChangeFailed(code, msg, likeBean)
            }
        }
    }

    /**
     * request Like Status change
     */
    fun requestLike(likeBean: LikeBean, onLikeChangedListener: OnLikeChangedListener?) {
        // Only the caller's listener gets the start signal, on the caller's thread, since it
        // touches the like view; it does not need to be registered through addListener. The
        // request runs on the IO thread.
        onLikeChangedListener?.onLikeChangeStart()
        AppUtils.runOnIoThread({
            val callback: VideoLoadListener = object : VideoLoadListener {
                override fun onLoadSuccess(likeBean: LikeBean?) {
                    // A null bean from the repository produces no dispatch and no event.
                    if (likeBean == null) return
                    dispatchSuccess(likeBean)
                    // After the registered listeners, the change is also posted to the default
                    // EventBus for subscribers outside this registry.
                    EventBus.getDefault()
                        .post(LikeChangeEvent(likeBean))
                }

                override fun onLoadFailed(code: Int, msg: String?) {
                    // The failure path reports against the bean passed to requestLike, since
                    // onLoadFailed carries no bean.
                    dispatchFailure(likeBean, code, msg)
                }
            }

            LikeRepository.toggleLike(likeBean, callback)
        })

    }

}
