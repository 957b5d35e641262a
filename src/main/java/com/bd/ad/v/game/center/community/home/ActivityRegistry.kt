package com.bd.ad.v.game.center.community.home

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference

/**
 * The app's live activities, most recently added last: BaseActivity adds itself when created or
 * given a new intent and removes itself when destroyed. CommunityNavigator uses it to go back to
 * a community page that is already open instead of opening another.
 */
class ActivityRegistry private constructor() {

    private val activities = ArrayList<WeakReference<Activity>>()

    @Synchronized
    fun add(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    @Synchronized
    fun remove(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /** The most recent live community page of circleId, or null. */
    @Synchronized
    fun findCommunityPage(circleId: String?): Activity? =
        activities.asReversed().mapNotNull { it.get() }.firstOrNull {
            it.javaClass.name == COMMUNITY_PAGE && !it.isFinishing && it.intent?.getStringExtra("circle_id") == circleId
        }

    /** The most recent live community page in the task taskId, or null. */
    @Synchronized
    private fun newestCommunityPageInTask(taskId: Int): Activity? =
        activities.asReversed().mapNotNull { it.get() }.firstOrNull {
            it.javaClass.name == COMMUNITY_PAGE && !it.isFinishing && it.taskId == taskId
        }

    companion object {
        /** Named, not referenced, so every activity's base class does not depend on the page. */
        private const val COMMUNITY_PAGE = "com.bd.ad.v.game.center.community.home.CommunityHomeActivity"

        private val instance = ActivityRegistry()

        fun getInstance(): ActivityRegistry = instance
    }

    /** Opens a circle's community page, or brings back the one already open. */
    class CommunityNavigator private constructor() {

        /** fromGame: the request comes from a running game, so the page opens in a new task. */
        fun open(activity: Activity, fromGame: Boolean, circleId: String?) {
            val intent = Intent().setClassName(activity, COMMUNITY_PAGE)
            val page = instance.findCommunityPage(circleId)
            if (page != null && page.taskId == activity.taskId && instance.newestCommunityPageInTask(activity.taskId) === page) {
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            } else {
                intent.putExtra("circle_id", circleId)
                if (fromGame) {
                    intent.putExtra("from_game_call", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }
            activity.startActivity(intent)
        }

        companion object {
            private val navigator = CommunityNavigator()

            @JvmStatic
            fun getInstance(): CommunityNavigator = navigator
        }
    }
}
