/*
 * Shows a share panel dialog with a title, an optional preview area and one horizontal row of
 * share channels. a(panelContent, channelRows, listener) has to run before the dialog is created,
 * because onCreate inflates the layout and populateShareItems then reads the context, rows and
 * listener that a(...) stored. Channel items are flattened into one list with the "sys_share" item
 * moved to the end, and that list goes to CustomSharePanelAdapter together with the screen width
 * measured in setupWindow. a() and b() get and release a progress view held in progressView, and
 * dismiss passes every dismissal on to the listener.
 */
package com.bd.ad.v.game.center.func.share.bdshare.panel

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.func.share.R
import com.bd.ad.v.game.center.func.share.bdshare.preview.SharePreviewHelper
import com.bd.ad.v.game.center.func.share.databinding.ShareLayoutCustomShareDialogBinding
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.c.e
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.api.panel.b_2
import com.bytedance.ug.sdk.share.impl.ui.panel.c_2
import com.bytedance.ug.sdk.share.impl.ui.panel.d

class SharePanelDialog(
    activity: Activity,
    private val sharePanelTitle: String = "分享到",
    private val previewHelper: SharePreviewHelper? = null
) : d(activity, R.style.SharePanelStyle), c_2 {
    private lateinit var binding: ShareLayoutCustomShareDialogBinding
    /**
     * Rows of channel items, null until a(...) stores them; populateShareItems flattens them into
     * a single list.
     */
    private var channelRows: List<List<a_2>>? = null
    private var panelContent: b_2? = null
    private var resources: Resources? = null
    /**
     * Set from the display metrics in setupWindow and 0 until then; the adapter reads it, so
     * setupWindow must run before populateShareItems.
     */
    private var screenWidth = 0
    /**
     * Cached so that b() releases the same view that a() resolved.
     */
    private var progressView: e? = null
    private var listener: c_2.a_2? = null

    public override fun a(
        panelContent: b_2,
        channelRows: List<List<a_2>>?,
        listener: c_2.a_2?
    ) {
        // When PatchProxy reports the call as supported, the method returns at once and stores
        // nothing; every method in this file starts with the same early return.
        if (PatchProxy.proxy(arrayOf<Any?>(panelContent, channelRows, listener), this, changeQuickRedirect, false, 21105).isSupported) {
            return
        }
        // mContext is replaced by the activity from panelContent, so the resources and the adapter
        // built later use that activity.
        mContext = panelContent.activity
        resources = mContext.resources
        this.panelContent = panelContent
        this.channelRows = channelRows
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 21104).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // 用自定义布局初始化dialog
        binding = ShareLayoutCustomShareDialogBinding.inflate(
            LayoutInflater.from(context)
        )
        // binding must be set before the helpers below use it, and setupWindow must come before
        // populateShareItems so that screenWidth is no longer 0.
        setContentView(binding.root)
        setupWindow()
        setupClickListeners()
        populateShareItems()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21108).isSupported) {
            return
        }
        super.dismiss()
        // The listener is called after super.dismiss, so dismissals from the close area and from
        // the preview both reach it; a null listener is skipped.
        if (listener != null) {
            listener!!.a()
        }
    }

    public override fun a() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21103).isSupported) {
            return
        }
        // The view is looked up in this order: the cached view, then shareProgressView from
        // panelContent.c(), then the view returned by f(mContext).
        var progressView = progressView
        if (progressView == null && panelContent != null && panelContent!!.c() != null) {
            progressView = panelContent!!.c()!!.shareProgressView
        }
        if (progressView == null) {
            progressView = com.bytedance.ug.sdk.share.impl.d.a_2.a().f(mContext)
        }
        // a() is called on the view only while c() returns false, and the resolved view, which may
        // be null, is cached.
        if (progressView != null && !progressView.c()) {
            progressView.a()
        }
        this.progressView = progressView
    }

    public override fun b() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21109).isSupported) {
            return
        }
        // An exception from the view is logged and not thrown; finally clears the cache, so the
        // next a() looks the view up again.
        try {
            if (progressView != null) {
                if (progressView!!.c()) {
                    progressView!!.b()
                }
            }
        } catch (e: Exception) {
            VLog.e(e.toString())
        } finally {
            progressView = null
        }
    }

    private fun setupWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21107).isSupported) {
            return
        }
        // Without a window the method returns here and screenWidth stays 0.
        val window = window ?: return
        val localDisplayMetrics = DisplayMetrics()
        val wm = window.windowManager
        wm.defaultDisplay.getMetrics(localDisplayMetrics)
        screenWidth = localDisplayMetrics.widthPixels

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.BOTTOM)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setNavigationBarColor(Color.WHITE)
        window.setStatusBarColor(Color.TRANSPARENT)
    }

    private fun populateShareItems() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21106).isSupported) {
            return
        }
        // With null or empty rows the method returns early, so no title or adapter is set and the
        // layout keeps its defaults.
        if (channelRows == null || channelRows!!.isEmpty()) {
            return
        }
        val list: MutableList<a_2> = ArrayList()
        // The system share item is moved to the end of the list
        var moreAction: a_2? = null
        // Example: rows [[A, sys, B], [C]] give [A, B, C, sys]. If several items are "sys_share",
        // each one overwrites moreAction, so only the last one is appended.
        for (rowData in channelRows!!) {
            if (rowData == null || rowData.isEmpty()) continue
            for (item in rowData) {
                val moreShareItemType = item.e()
                if (moreShareItemType is ShareChannelType && "sys_share" == ShareChannelType.getShareItemTypeName(
                        moreShareItemType
                    )
                ) {
                    moreAction = item
                    continue
                }
                list.add(item)
            }
        }
        moreAction?.let { list.add(it) }
        // If every row was empty, the method returns before the title is set.
        if (list.isEmpty()) {
            return
        }
        if (mContext != null) {
            binding.tvShareTitle.text = sharePanelTitle
            binding.rvShareChannel.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            binding.rvShareChannel.setHasFixedSize(true)
            val adapter = CustomSharePanelAdapter(mContext, listener, screenWidth, list)
            binding.rvShareChannel.adapter = adapter
        }
    }

    private fun setupClickListeners() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21102).isSupported) {
            return
        }
        // With a previewHelper the preview is attached to and loaded into previewContainer and
        // gets no click listener; without one, a tap on the container dismisses the dialog only
        // when f() returns true.
        if (previewHelper != null) {
            mContext?.let { ctx ->
                previewHelper.attachPreview(ctx, binding.previewContainer)
                previewHelper.loadPreview(ctx)
            }
        } else {
            binding.previewContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ClickAgent.onClick(view)
                    if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 21100).isSupported) {
                        return
                    }
                    if (f()) {
                        dismiss()
                    }
                }
            })
        }

        // A tap on the close area follows the same rule: the dialog is dismissed only when f()
        // returns true.
        binding.closeArea.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 21101).isSupported) {
                    return
                }
                if (f()) {
                    dismiss()
                }
            }
        })
    }

    /**
     * One static field, passed to every PatchProxy check in this class, including the checks in
     * its click listeners.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
