/*
 * Hosts a VideoFeedFragment in fragment_container and builds its arguments from the launching
 * intent. A "video_key" extra gives from_type 1 and a "thread_id" extra gives from_type 2, and
 * each sets the page name used for logging. finish() sends the fragment's current position and
 * whether it has more data back to the caller. Between onCreate and onDestroy the activity is
 * registered on EventBus and passes comment-count events to the fragment, logging a comment report
 * only while resumed. The fragment and the binding are created lazily behind getters that ask
 * PatchProxy first.
 */
package com.bd.ad.v.game.center.video.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogUtils
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityVideoFeedBinding
import com.bd.ad.v.game.center.event.comment.CommentCountEvent
import com.bd.ad.v.game.center.utils.ImmersiveUtils
import com.bd.ad.v.game.center.video.fragment.CommentContainFragment
import com.bd.ad.v.game.center.video.fragment.VideoFeedFragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoFeedActivity : BaseActivity() {

    /**
     * One fragment instance is taken from the container or created on first access and serves the
     * transaction, the arguments and the result in finish().
     */
    private val fragmentLazy = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15292)
        if (result.isSupported) {
            result.result as VideoFeedFragment
        } else {
            // After recreation the fragment manager restores the fragment into the container, so
            // that restored instance is reused. newInstance() only runs when the container is
            // empty.
            supportFragmentManager.findFragmentById(R.id.fragment_container) as? VideoFeedFragment
                ?: VideoFeedFragment.newInstance()
        }
    }
    /**
     * True only between onResume and onPause; onUpdateCommentCount uses it to decide whether to
     * log.
     */
    private var isResumed = false

    /**
     * Stays empty when the intent has neither key. With both keys the thread block runs second, so
     * "video_detailpage" wins.
     */
    private var pageName = ""

    private val bindingLazy = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15291)
        if (result.isSupported) {
            result.result as ActivityVideoFeedBinding
        } else {
            // Inflated without a parent; onCreate makes its root the content view.
            DataBindingUtil.inflate<ActivityVideoFeedBinding>(layoutInflater, R.layout.activity_video_feed, null, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onCreate", true)
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                15295
            ).isSupported
        ) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so onUpdateCommentCount receives events only for
        // this activity's lifetime.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        window.setBackgroundDrawableResource(android.R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        ImmersiveUtils.setLightStatusBar(this, false)
        val bundle = Bundle()
        intent?.getStringExtra("video_key")?.let {
            // Inside this block the intent is non-null, so position is always set; a missing extra
            // gives 0.
            val position = intent?.getIntExtra("video_position", 0)
            bundle.putString("video_key", it)
            if (position != null) {
                bundle.putInt("video_position", position)
            }
            bundle.putInt("from_type", 1)
            pageName = "personal_video_feed"
        }
        // If both keys are present, the bundle keeps video_key and position, but from_type is
        // overwritten with 2.
        intent?.getStringExtra("thread_id")?.let {
            bundle.putString("thread_id", it)
            // Absent post ids are stored as null values.
            bundle.putString("post_id", intent?.getStringExtra("post_id"))
            bundle.putString("floor_post_id", intent?.getStringExtra("floor_post_id"))
            bundle.putInt("from_type", 2)
            pageName = "video_detailpage"
        }
        // On recreation the restored fragment keeps its saved arguments, and adding it again would
        // put a second instance in the container.
        if (savedInstanceState == null) {
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss()
        }

        binding.ivBack.setOnClickListener {
            ClickAgent.onClick(it)
            // ClickAgent records the click before the proxy check, so it is logged even when the
            // handler returns early.
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 15293).isSupported) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onCreate", false)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                15298
            ).isSupported
        ) {
            return
        }
        // The comment container gets the back press first; when it reports it handled it, the
        // activity stays open.
        if (CommentContainFragment.popCommentContainer(this)) return
        finish()
    }

    override fun finish() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                15301
            ).isSupported
        ) {
            return
        }
        val intent = Intent()
        // The result must be set before super.finish() so the caller receives these extras.
        intent.putExtra("current_position", fragment.currentPosition())
        intent.putExtra("has_more", !fragment.isNoMoreData())
        setResult(2222, intent)
        super.finish()
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onResume", true)
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                15297
            ).isSupported
        ) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onResume", false)
            return
        }
        super.onResume()
        isResumed = true
        ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onResume", false)
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                15300
            ).isSupported
        ) {
            return
        }
        super.onPause()
        isResumed = false
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                15299
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode runs the fragment update on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCommentCount(event: CommentCountEvent) {
        if (PatchProxy.proxy(
                arrayOf<Any>(event),
                this,
                changeQuickRedirect,
                false,
                15302
            ).isSupported
        ) {
            return
        }
        // Logging happens only while the page is in the foreground, but the fragment's count is
        // updated in every case.
        if (isResumed) {
            AppLogUtils.reportComment(getPageName())
        }
        fragment.updateCommentCount(event)

    }

    /**
     * Each access asks PatchProxy first and otherwise returns the single lazily created fragment.
     */
    private val fragment: VideoFeedFragment
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                15294
            )
            return if (result.isSupported) {
                result.result as VideoFeedFragment
            } else {
                fragmentLazy.value
            }
        }

    private val binding: ActivityVideoFeedBinding
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                15296
            )
            return if (result.isSupported) {
                result.result as ActivityVideoFeedBinding
            } else {
                bindingLazy.value
            }
        }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Opens the feed for a result with request code 1111, passing the key and position that
         * onCreate turns into fragment arguments.
         */
        fun start(context: Activity, videoKey: String?, position: Int) {
            if (PatchProxy.proxy(
                    arrayOf(context, videoKey, position),
                    this,
                    changeQuickRedirect,
                    false,
                    15290
                ).isSupported
            ) {
                return
            }
            val intent = Intent(context, VideoFeedActivity::class.java)
            if ((context as Any) is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("video_key", videoKey)
            intent.putExtra("video_position", position)
            context.startActivityForResult(intent, 1111)
        }
    }

    /**
     * Only traced for the APM agent, with no PatchProxy check.
     */
    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.video.activity.VideoFeedActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
