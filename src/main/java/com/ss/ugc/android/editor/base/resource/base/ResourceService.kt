package com.ss.ugc.android.editor.base.resource.base

import com.ss.ugc.android.editor.base.resource.ResourceItem

/** The resources the editor panels list: stickers, fonts, effects and the rest. */
interface ResourceService {
    fun loadStickers(resourceListener: ResourceListener<ResourceItem>)

    fun loadFonts(resourceListener: ResourceListener<ResourceItem>)

    fun loadTransitions(resourceListener: ResourceListener<ResourceItem>)

    fun getAlignItems(): List<ResourceItem>?

    fun getStyleItems(): List<ResourceItem>?

    fun getColorItems(): List<ResourceItem>?

    fun loadFilters(resourceListener: ResourceListener<ResourceItem>)

    fun containsResource(resourceId: String): Boolean

    fun loadVideoEffects(videoEffectType: Int, resourceListener: ResourceListener<ResourceItem>)

    fun loadVideoAnimations(videoAnimationType: Int, resourceListener: ResourceListener<ResourceItem>)

    fun loadMasks(resourceListener: ResourceListener<ResourceItem>)

    fun loadTextFlowers(resourceListener: ResourceListener<ResourceItem>)

    fun loadMixes(resourceListener: ResourceListener<ResourceItem>)

    fun loadResource(resourceId: String, resourceListener: ResourceItemListener)
}
