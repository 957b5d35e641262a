/*
 * ResourceManager sends editor resource requests either to an optional remote source or to a
 * required default source. Each load method asks the global classify-service-id object for an id
 * for its resource kind. When an id is present, it becomes the panel name and the remote provider
 * is used; otherwise a fixed panel name and the default provider are used. Successful loads record
 * the returned resource ids in businessIds or defaultIds, and loadResource later checks
 * businessIds to pick a source, so an item is fetched remotely only after a remote load has listed
 * it. Text align, style and color items are read synchronously from bundled asset JSON instead.
 */
package com.ss.ugc.android.editor.base.resource

import android.util.Log
import com.google.gson.Gson
import com.ss.ugc.android.editor.base.EditorHolder
import com.ss.ugc.android.editor.base.resource.base.ResourceItemListener
import com.ss.ugc.android.editor.base.resource.base.ResourceListener
import com.ss.ugc.android.editor.base.resource.base.ResourceService
import com.ss.ugc.android.editor.base.resource.base.ResourceSource
import com.ss.ugc.android.editor.core.utils.AssetUtils

/**
 * remoteProvider may be null. In that case any kind whose classify id is configured resolves to a
 * null provider, and its load silently does nothing.
 */
class ResourceManager(private val remoteProvider: ResourceSource?, private val defaultProvider: ResourceSource) : ResourceService {

    /**
     * Holds the ids from every successful remote-backed panel or category load, and loadResource
     * reads it to route items to remoteProvider. Being a set, ids repeated across loads collapse,
     * and nothing in this class ever removes an entry.
     */
    val businessIds = HashSet<String>()
    /**
     * Filled by default-provider loads only; this class never reads it back, since loadResource
     * routes anything not in businessIds to the default source anyway.
     */
    val defaultIds = HashSet<String>()

    companion object {
        // A single Gson instance is shared by all ResourceManager instances for parsing asset
        // JSON.
        private val gson = Gson()
    }

    /**
     * The prefix is relative to the asset root. It serves both for reading the JSON files and,
     * through getAssetBaseUrl, for building file URLs to the assets they reference.
     */
    private val textPath = "EditorResource/Text/"

    /**
     * For example, with no sticker classify id configured, fetchRemote is false, panelType is
     * "sticker" and the default provider loads it; with an id configured, that id string is the
     * panel name sent to remoteProvider.
     */
    override fun loadStickers(resourceListener: ResourceListener<ResourceItem>) {
        // The getter is called twice, once for the flag and once for the name, so both agree only
        // while the configured value stays the same between calls.
        val fetchRemote = EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
            .getStickerResClassifyId() != null
        val panelType = EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
            .getStickerResClassifyId() ?: "sticker"
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        loadPanel(provider, panelType, fetchRemote, resourceListener)
    }

    override fun loadFonts(resourceListener: ResourceListener<ResourceItem>) {
        val fetchRemote = EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
            .getTextFontResClassifyId() != null
        val panelType = EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
            .getTextFontResClassifyId() ?: "fonts"
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        loadPanel(provider, panelType, fetchRemote, resourceListener)
    }

    override fun loadTransitions(resourceListener: ResourceListener<ResourceItem>) {
        val fetchRemote =
            EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
                .getTransitionResClassifyId() != null
        val panelType =
            EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
                .getTransitionResClassifyId() ?: "transition"
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        loadPanel(provider, panelType, fetchRemote, resourceListener)
    }

    /**
     * Reads EditorResource/Text/align.json from assets on the calling thread and returns null if
     * the file can't be read.
     */
    override fun getAlignItems(): List<ResourceItem>? {
        return loadResourceList("align")
    }

    override fun getStyleItems(): List<ResourceItem>? {
        return loadResourceList("style")
    }

    override fun getColorItems(): List<ResourceItem>? {
        return loadResourceList("color")
    }

    override fun loadFilters(resourceListener: ResourceListener<ResourceItem>) {
        val fetchRemote = EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
            .getTextFilterResClassifyId() != null
        val panelType =
            EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
                .getTextFilterResClassifyId() ?: "filter"
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        loadPanel(provider, panelType, fetchRemote, resourceListener)
    }

    /**
     * The remote source is asked first and the check short-circuits, so the default source is
     * consulted only when remoteProvider is null or lacks the id.
     */
    override fun containsResource(resourceId: String): Boolean {
        return (remoteProvider != null && remoteProvider.containsResource(resourceId)) || defaultProvider.containsResource(
            resourceId
        )
    }

    override fun loadVideoEffects(
        videoEffectType: Int,
        resourceListener: ResourceListener<ResourceItem>
    ) {
        // Unlike the simpler kinds, the configured object is not used as the panel name directly:
        // the panel comes from getPanelName and the category from one of its category getters.
        val fetchRemote = EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
            .getVideoEffectResClassifyId() != null
        val panelType =
            EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
                .getVideoEffectResClassifyId()?.getPanelName() ?: "videoeffect"
        // Type 0 maps to the hot category, 1 to base and 2 to atmosphere; any other value falls
        // back to hot. For example, type 7 with no remote config gives "hot".
        val category = if (fetchRemote) {
            when (videoEffectType) {
                0 -> EditorHolder.EditorGlobals.getInstance()
                    .getEditorResourceClassifyServiceId().getVideoEffectResClassifyId()?.getHotCategory()

                1 -> EditorHolder.EditorGlobals.getInstance()
                    .getEditorResourceClassifyServiceId().getVideoEffectResClassifyId()?.getBaseCategory()

                2 -> EditorHolder.EditorGlobals.getInstance()
                    .getEditorResourceClassifyServiceId().getVideoEffectResClassifyId()?.getAtmosphereCategory()

                else -> EditorHolder.EditorGlobals.getInstance()
                    .getEditorResourceClassifyServiceId().getVideoEffectResClassifyId()?.getHotCategory()
            }
        } else {
            when (videoEffectType) {
                0 -> "hot"
                1 -> "base"
                2 -> "atmosphere"
                else -> "hot"
            }
        }
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        // A configured remote object can return a null category, and then nothing is loaded and
        // the listener gets no callback.
        category?.let {
            loadCategory(
                provider,
                panelType,
                it,
                fetchRemote,
                resourceListener
            )
        }
    }

    override fun loadVideoAnimations(
        videoAnimationType: Int,
        resourceListener: ResourceListener<ResourceItem>
    ) {
        // Both the remote flag and the panel and category names come from
        // getTextAnimationResClassifyId. Types 0, 1 and 2 map to in, out and combine, and any
        // other value falls back to in.
        val fetchRemote = EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
            .getTextAnimationResClassifyId() != null
        val panelType =
            EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
                .getTextAnimationResClassifyId()?.getPanelName() ?: "videoanim"
        val category = if (fetchRemote) {
            when (videoAnimationType) {
                0 -> EditorHolder.EditorGlobals.getInstance()
                    .getEditorResourceClassifyServiceId().getTextAnimationResClassifyId()?.getInCategory()

                1 -> EditorHolder.EditorGlobals.getInstance()
                    .getEditorResourceClassifyServiceId().getTextAnimationResClassifyId()?.getOutCategory()

                2 -> EditorHolder.EditorGlobals.getInstance()
                    .getEditorResourceClassifyServiceId().getTextAnimationResClassifyId()?.getCombineCategory()

                else -> EditorHolder.EditorGlobals.getInstance()
                    .getEditorResourceClassifyServiceId().getTextAnimationResClassifyId()?.getInCategory()
            }
        } else {
            when (videoAnimationType) {
                0 -> "inanim"
                1 -> "outanim"
                2 -> "combineanim"
                else -> "inanim"
            }
        }
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        category?.let {
            loadCategory(
                provider,
                panelType,
                it,
                fetchRemote,
                resourceListener
            )
        }
    }

    /**
     * Wraps the caller's listener so that ids are recorded before the caller hears of success. The
     * expression body yields null when provider is null, in which case no request is made.
     */
    private fun loadCategory(
        provider: ResourceSource?,
        panelType: String,
        category: String,
        fetchRemote: Boolean,
        resourceListener: ResourceListener<ResourceItem>
    ) = provider?.let {
        it.loadCategory(
            panelType,
            category,
            object : ResourceListener<ResourceItem> {
                override fun onSuccess(dataList: List<ResourceItem>) {
                    // The set picked here decides where loadResource later fetches these items
                    // from.
                    if (fetchRemote) {
                        businessIds.addAll(dataList.map { it.resourceId })
                    } else {
                        defaultIds.addAll(dataList.map { it.resourceId })
                    }
                    resourceListener.onSuccess(dataList)
                }

                // Failures are logged with panel, category and source before being forwarded;
                // loadPanel forwards without logging.
                override fun onFailure(exception: Exception) {
                    Log.e(
                        "ResourceManager",
                        " request fail: panel = $panelType category=$category fetchFromBusiness= $fetchRemote",
                        exception
                    )
                    resourceListener.onFailure(exception)
                }
            })
    }

    override fun loadMasks(resourceListener: ResourceListener<ResourceItem>) {
        val fetchRemote = EditorHolder.EditorGlobals.getInstance()
            .getEditorResourceClassifyServiceId().getVideoMaskResClassifyId() != null
        val panelType =
            EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
                .getVideoMaskResClassifyId() ?: "videomask"
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        loadPanel(provider, panelType, fetchRemote, resourceListener)
    }

    override fun loadTextFlowers(resourceListener: ResourceListener<ResourceItem>) {
        val fetchRemote = EditorHolder.EditorGlobals.getInstance()
            .getEditorResourceClassifyServiceId().getTextFlowerResClassifyId() != null
        val panelType =
            EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
                .getTextFlowerResClassifyId() ?: "textflower"
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        loadPanel(provider, panelType, fetchRemote, resourceListener)
    }

    override fun loadMixes(resourceListener: ResourceListener<ResourceItem>) {
        val fetchRemote = EditorHolder.EditorGlobals.getInstance()
            .getEditorResourceClassifyServiceId().getMixResClassifyId() != null
        val panelType =
            EditorHolder.EditorGlobals.getInstance().getEditorResourceClassifyServiceId()
                .getMixResClassifyId() ?: "mix"
        val provider = if (fetchRemote) remoteProvider else defaultProvider
        loadPanel(provider, panelType, fetchRemote, resourceListener)
    }

    /**
     * An id goes to remoteProvider only if a remote load already returned it; ids from default
     * loads, or ids never loaded, go to defaultProvider. If the id is in businessIds but
     * remoteProvider is null, no request is made and the listener is not called.
     */
    override fun loadResource(resourceId: String, resourceListener: ResourceItemListener) {
        if (businessIds.contains(resourceId)) remoteProvider?.loadResource(
            resourceId,
            resourceListener
        ) else defaultProvider.loadResource(resourceId, resourceListener)
    }

    /**
     * The same bookkeeping as loadCategory, but for whole panels. Every call passes false as the
     * second argument to the source's loadPanel.
     */
    private fun loadPanel(
        provider: ResourceSource?,
        panelType: String,
        fetchRemote: Boolean,
        resourceListener: ResourceListener<ResourceItem>
    ) {
        provider?.let {
            it.loadPanel(panelType, false, object : ResourceListener<ResourceItem> {
                override fun onSuccess(dataList: List<ResourceItem>) {
                    if (fetchRemote) {
                        businessIds.addAll(dataList.map { it.resourceId })
                    } else {
                        defaultIds.addAll(dataList.map { it.resourceId })
                    }
                    resourceListener.onSuccess(dataList)
                }

                override fun onFailure(exception: Exception) {
                    resourceListener.onFailure(exception)
                }
            })
        }
    }

    /**
     * Parses the asset file into a ResourceBean, then rewrites each item's relative icon and path
     * into absolute asset URLs in place. Returns null only when the text can't be read; malformed
     * JSON is left to Gson.
     */
    private fun loadResourceList(panelType: String): List<ResourceItem>? {
        /** 使用asset 加载text panel 内容 */
        val text = AssetUtils
            .readAssetText(EditorHolder.EditorGlobals.getInstance().getContext(), "$textPath$panelType.json")
        return if (text != null) {
            val bean = gson.fromJson(text, ResourceBean::class.java)
            val resource = bean.resource
            val list = resource.list
            for (item in list) {
                item.icon = getAssetBaseUrl() + item.icon
                item.path = getAssetBaseUrl() + item.path
            }
            list
        } else null
    }

    private fun getAssetBaseUrl(): String {
        return "file:///android_asset/$textPath"
    }
}
