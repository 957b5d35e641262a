package com.ss.ugc.android.editor.base.resource

/**
 * The host's server classify ids of the editor panels. A panel whose id is null is loaded from
 * the bundled defaults.
 */
class ResourceClassifyIds(
    private val sticker: String? = null,
    private val textFont: String? = null,
    private val transition: String? = null,
    private val filter: String? = null,
    private val videoEffect: VideoEffectClassify? = null,
    private val textAnimation: AnimationClassify? = null,
    private val videoMask: String? = null,
    private val textFlower: String? = null,
    private val mix: String? = null
) {
    fun getStickerResClassifyId(): String? = sticker
    fun getTextFontResClassifyId(): String? = textFont
    fun getTransitionResClassifyId(): String? = transition
    fun getTextFilterResClassifyId(): String? = filter
    fun getVideoEffectResClassifyId(): VideoEffectClassify? = videoEffect
    fun getTextAnimationResClassifyId(): AnimationClassify? = textAnimation
    fun getVideoMaskResClassifyId(): String? = videoMask
    fun getTextFlowerResClassifyId(): String? = textFlower
    fun getMixResClassifyId(): String? = mix

    /** The video effect panel and its hot, base and atmosphere categories. */
    class VideoEffectClassify(
        private val panelName: String,
        private val hot: String?,
        private val base: String?,
        private val atmosphere: String?
    ) {
        fun getPanelName(): String = panelName
        fun getHotCategory(): String? = hot
        fun getBaseCategory(): String? = base
        fun getAtmosphereCategory(): String? = atmosphere
    }

    /** The animation panel and its in, out and combine categories. */
    class AnimationClassify(
        private val panelName: String,
        private val inCategory: String?,
        private val outCategory: String?,
        private val combineCategory: String?
    ) {
        fun getPanelName(): String = panelName
        fun getInCategory(): String? = inCategory
        fun getOutCategory(): String? = outCategory
        fun getCombineCategory(): String? = combineCategory
    }
}
