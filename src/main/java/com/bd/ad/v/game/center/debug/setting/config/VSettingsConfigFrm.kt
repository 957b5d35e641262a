/*
 * Shows one category of developer settings entries as a vertical list in a RecyclerView.
 * newInstance stores the category position and the has_expire_ab flag in the arguments.
 * onViewCreated reads both, builds a VSettingsConfigAdapter and fills it through populateAdapter.
 * populateAdapter chooses the source list with collectItems, which reads the shared
 * DevSettingsConfigHelper.config. Each method first asks PatchProxy, and when the proxy reports
 * the call as supported its result replaces the method body.
 */
package com.bd.ad.v.game.center.debug.setting.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.common.base.BaseFragment
import com.bd.ad.v.game.center.databinding.VActivityFrontierPushTestBinding
import com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper
import com.bd.ad.v.game.center.logic.settings.DevSettingsConfigHelper.Config
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 1、展示指定类型的配置项
 */
class VSettingsConfigFrm : BaseFragment() {
    /**
     * Set in onCreateView and null before it, so every access goes through a safe call.
     */
    private var binding: VActivityFrontierPushTestBinding? = null

    /**
     * Must be assigned in onViewCreated before populateAdapter runs, because populateAdapter
     * branches on it.
     */
    private var hasExpireAb = false

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * The arguments bundle is the only channel for pos and hasExpireAb, so these values
         * survive the fragment being re-created from its arguments.
         */
        fun newInstance(pos: Int, hasExpireAb: Boolean): VSettingsConfigFrm {
            val patchProxy = PatchProxy.proxy(arrayOf(pos, hasExpireAb), this, quickRedirect, false, 16291)
            if (patchProxy.isSupported) {
                return patchProxy.result as VSettingsConfigFrm
            }
            val bundle = Bundle()
            bundle.putInt("pos", pos)
            bundle.putBoolean("has_expire_ab", hasExpireAb)
            val dialogFragment = VSettingsConfigFrm()
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val patchProxy = PatchProxy.proxy(
            arrayOf(
                inflater,
                container,
                savedInstanceState
            ), this, quickRedirect, false, 16295
        )
        if (patchProxy.isSupported) {
            return patchProxy.result as View
        }
        // Inflated without a parent, and the returned root becomes the fragment's view.
        binding = VActivityFrontierPushTestBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, quickRedirect, false, 16293).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        binding?.titleBar?.titleLayout?.visibility = View.GONE
        val recyclerView = binding?.recyclerView
        // This assignment has to stay above populateAdapter, or the list would be built as if the
        // flag were false.
        hasExpireAb = arguments?.getBoolean("has_expire_ab", false) ?: false
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val adapter = VSettingsConfigAdapter(context, arguments?.getInt("pos") ?: 0, hasExpireAb)
        populateAdapter(adapter)
        recyclerView?.adapter = adapter
    }

    private fun populateAdapter(adapter: VSettingsConfigAdapter) {
        if (PatchProxy.proxy(arrayOf(adapter), this, quickRedirect, false, 16292).isSupported) {
            return
        }
        val dataList: MutableList<Config> = ArrayList()
        val pos = arguments?.getInt("pos") ?: 0
        // With the flag set, tab 0 is the local AB map and the other tabs shift down by one. For
        // example, pos 3 becomes collectItems(2), which is libraAb, while pos 0 takes localAbMap
        // values.
        if (!hasExpireAb) {
            collectItems(pos, dataList)
        } else {
            if (pos > 0) {
                collectItems(pos - 1, dataList)
            } else {
                dataList.addAll(DevSettingsConfigHelper.localAbMap.values.toList())
            }
        }
        adapter.setItems(dataList)
    }

    private fun collectItems(
        pos: Int,
        dataList: MutableList<Config>
    ) {
        if (PatchProxy.proxy(arrayOf(pos, dataList), this, quickRedirect, false, 16294).isSupported) {
            return
        }
        // Any pos other than 0, 1 or 2, negative values included, falls through to localAb. A null
        // config or a null list adds nothing, so the adapter receives an empty list.
        when (pos) {
            0 -> {
                DevSettingsConfigHelper.config?.config?.let { dataList.addAll(it) }
            }
            1 -> {
                DevSettingsConfigHelper.config?.switch?.let { dataList.addAll(it) }
            }
            2 -> {
                DevSettingsConfigHelper.config?.libraAb?.let { dataList.addAll(it) }
            }
            else -> {
                DevSettingsConfigHelper.config?.localAb?.let { dataList.addAll(it) }
            }
        }
    }
}
