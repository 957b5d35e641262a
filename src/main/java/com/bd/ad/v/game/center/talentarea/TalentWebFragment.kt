package com.bd.ad.v.game.center.talentarea

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import com.bd.ad.v.game.center.base.web.BaseWebFragment
import com.bd.ad.v.game.center.base.web.WebPublicParamsUtil
import com.bd.ad.v.game.center.databinding.FragmentTalentWebFragmentBinding

/**
 * A tab of the talent area that shows one of the talent web pages (TalentApiUrls). The network
 * error view covers the page when its main frame fails and loads it again on tap.
 */
abstract class TalentWebFragment : BaseWebFragment() {

    private var binding: FragmentTalentWebFragmentBinding? = null

    /** The page to show, with its query parameters. */
    abstract fun pageUrl(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments = (arguments ?: Bundle()).apply { putString("url", pageUrl()) }
        val b = FragmentTalentWebFragmentBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun getWebView(): WebView = binding!!.webView

    override fun dispatchPosition(): ProgressBar? = binding?.webProgress

    override fun initView() {
        val b = binding ?: return
        b.networkErrorLayout.root.visibility = View.GONE
        b.networkErrorLayout.btnRetry.setOnClickListener { reload() }
    }

    override fun onPageLoaded(view: WebView, url: String) {
        binding?.webProgress?.visibility = View.GONE
    }

    override fun onWebResourceError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            binding?.networkErrorLayout?.root?.visibility = View.VISIBLE
        }
    }

    /** Loads pageUrl() again, as after a parameter changed. */
    protected fun reload() {
        val b = binding ?: return
        b.networkErrorLayout.root.visibility = View.GONE
        b.webView.loadUrl(WebPublicParamsUtil.initPublicParams(pageUrl()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    protected fun withParam(url: String, key: String, value: Int): String =
        Uri.parse(url).buildUpon().appendQueryParameter(key, value.toString()).build().toString()
}
