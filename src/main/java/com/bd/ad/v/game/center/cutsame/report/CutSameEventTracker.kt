/*
 * Builds and sends analytics events for a template-based video creation flow through
 * EventTracker's event builder. Three shared mutable maps hold context that the report methods
 * merge into events: fillCommonParams fills commonParams, fillVideoParams fills videoParams, and
 * fillTemplateParams fills templateParams. A fill call must therefore run before any report that
 * should carry its values. The videoDuration and autoTriggered fields are also read when events
 * are built, so callers set them first. Two private helpers add template fields and result or
 * failure fields to a builder.
 */
package com.bd.ad.v.game.center.cutsame.report

import android.text.TextUtils
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.cutsame.model.RecommendTemplateModel
import com.bd.ad.v.game.center.logic.plugin.PluginGameRegistry

object CutSameEventTracker {

    /**
     * Added to most events. The quit-popup events read only its record_type entry, which is null
     * if fillCommonParams has not set it.
     */
    val commonParams: MutableMap<String, String?> = HashMap()

    val videoParams: MutableMap<String, String?> = HashMap()

    val templateParams: MutableMap<String, String?> = HashMap()

    fun fillCommonParams(
        pkgName: String?,
        videoUuid: String?,
        fromType: String?,
        activityId: String?,
        activityName: String?,
        recordType: String?
    ) {
        // Clearing comes before the null check, so a null pkgName leaves the map empty. Later
        // events then carry no common fields instead of ones left over from an earlier call.
        commonParams.clear()
        if (pkgName == null) {
            return
        }
        // game_id and game_name are added only when the registry finds a model for the package.
        // Otherwise both keys are absent.
        PluginGameRegistry.getInstance().findGameModel(pkgName)?.let {
            commonParams["game_id"] = "${it.gameId}"
            commonParams["game_name"] = it.gameName
        }
        commonParams["pkg_name"] = pkgName
        commonParams["video_uuid"] = videoUuid
        commonParams["from_type"] = fromType
        commonParams["record_type"] = recordType
        // Activity fields are added only when activityName is non-empty and fromType is not
        // "game_menu". For example, fromType "game_menu" with activityName "A" adds neither key.
        if (!TextUtils.isEmpty(activityName) && !TextUtils.equals("game_menu", fromType)) {
            commonParams["activity_id"] = activityId
            commonParams["activity_name"] = activityName
        }
    }

    /**
     * Stays -1 until a caller assigns it, and is then reported as "-1".
     */
    var videoDuration: Long = -1

    /**
     * Decides whether is_auto is "auto" or "click" in the template events. It defaults to "auto"
     * unless set to false.
     */
    var autoTriggered: Boolean = true

    /**
     * Unlike the other fills, this map is not cleared; its two keys are overwritten. A null
     * videoEditDuration is stored as the text "null", and videoDuration is captured now, not when
     * an event is sent.
     */
    fun fillVideoParams(videoEditDuration: Long?) {
        videoParams["video_duration"] = "${videoDuration}"
        videoParams["video_edit_duration"] = "${videoEditDuration}"
    }

    /**
     * With a null model, type stays null, but template_id and template_duration become the text
     * "null" through toString on a nullable value.
     */
    fun fillTemplateParams(position: Int, model: RecommendTemplateModel?) {
        templateParams.clear()
        templateParams["type"] = model?.type
        templateParams["position"] = position.toString()
        templateParams["template_id"] = model?.id.toString()
        // Reads model.duration, while appendTemplateInfo reads model.templateDuration.
        templateParams["template_duration"] = model?.duration.toString()
    }

    /**
     * 发布成功与否事件
     */
    fun reportPublishResult(shareEntrance: String, result: String, failCode: Int, failMsg: String?) {

        EventTracker.EventBuilder().apply {
            setEventName("content_publish_result")
            // A null failMsg is passed as an empty string, because appendResultInfo takes a
            // non-null message.
            appendResultInfo(this, result, failCode, failMsg ?: "")
            addParam("share_entrance", shareEntrance)
            addParams(videoParams)
            addParams(commonParams)
            // Template fields are merged only when the share entrance is exactly "template".
            if (TextUtils.equals(shareEntrance, "template")) {
                addParams(templateParams)
            }
        }.build().send()
    }

    /**
     * 创作视频toast事件上报
     */
    fun reportAutoEditToast(duration: Long, percent: Int, result: String, failCode: Int, failMsg: String?){
        EventTracker.EventBuilder().apply {
            setEventName("auto_edit_toast_result")
            appendResultInfo(this, result, failCode, failMsg ?: "")
            addParam("duration", duration)
            addParam("percent", percent)
            addParams(commonParams)
        }.build().send()
    }

    /**
     * 推荐页面展示
     */
    fun reportTemplateRecommendPageShow() {
        // Reads videoDuration at send time, so it reports -1 if the field was never set.
        EventTracker.EventBuilder().setEventName("template_recommend_page_show")
            .addParam("video_duration", videoDuration)
            .addParams(commonParams).build().send()
    }

    /**
     * 推荐预览展示
     */
    fun reportTemplateRecommendShow(position: Int, model: RecommendTemplateModel) {

        // Template details come from appendTemplateInfo rather than from templateParams, so this
        // event does not depend on fillTemplateParams.
        EventTracker.EventBuilder().setEventName("template_recommend_show").addParam("position", position)
            .addParam("video_duration", videoDuration).apply {
                appendTemplateInfo(this, model)
            }
            .addParams(commonParams)
            .build().send()
    }

    /**
     * 推荐预览点击
     */
    fun reportTemplateRecommendClick(position: Int, model: RecommendTemplateModel) {
        // is_auto reflects the autoTriggered value at the moment of the click.
        EventTracker.EventBuilder().setEventName("template_recommend_click").addParam("position", position)
            .addParam("video_duration", videoDuration).addParam("type", if (model.isMusicType()) "music" else "common")
            .addParam("is_auto", if (autoTriggered) "auto" else "click").apply {
                appendTemplateInfo(this, model)
            }
            .addParams(commonParams).build().send()
    }

    /**
     * 下载资源结果 上报
     */
    fun reportTemplateLoadResult(
        result: String, duration: Long, position: Int, model: RecommendTemplateModel,
        videoEditDuration: Long,
        failCode: Int, failMsg: String?
    ) {
        // The result block comes first so that fail_code and fail_msg appear only for non-success
        // results.
        EventTracker.EventBuilder().setEventName("template_load_result").apply {
            appendResultInfo(this, result, failCode, failMsg ?: "")
        }.addParam("duration", duration).addParam("position", position)
            .addParam("video_duration", videoDuration)
            .addParam("video_edit_duration", videoEditDuration)
            .addParam("is_auto", if (autoTriggered) "auto" else "click").apply {
                appendTemplateInfo(this, model)
            }
            .addParams(commonParams).build().send()
    }

    /**
     * 资源应用结果
     */
    fun reportTemplateApplyResult(
        duration: Long, model: RecommendTemplateModel, position: Int,
        result: String, failCode: Int, failMsg: String?
    ) {
        // The duration argument is sent as load_duration, not as duration.
        EventTracker.EventBuilder().setEventName("template_apply_result").apply {
            appendResultInfo(this, result, failCode, failMsg ?: "")
        }.addParam("load_duration", duration).addParam("position", position)
            .addParam("is_auto", if (autoTriggered) "auto" else "click")
            .addParam("video_duration", videoDuration).apply {
                appendTemplateInfo(this, model)
            }.addParams(commonParams).build().send()
    }

    /**
     * 模板页分享
     */
    fun reportTemplatePageShare(duration: Long, position: Int, model: RecommendTemplateModel, videoEditDuration: Long) {
        // videoEditDuration is passed directly here instead of being read from videoParams.
        EventTracker.EventBuilder().setEventName("template_page_share").addParam("duration", duration)
            .addParam("position", position).addParam("is_auto", if (autoTriggered) "auto" else "click")
            .addParam("video_duration", videoDuration)
            .addParam("video_edit_duration", videoEditDuration)
            .apply {
                appendTemplateInfo(this, model)
            }.addParams(commonParams).build().send()
    }

    /**
     * 点击去编辑按钮
     */
    fun reportEditPageEnterClick(position: Int, model: RecommendTemplateModel, videoEditDuration: Long) {
        // Follows the same shape as the share event, without a duration.
        EventTracker.EventBuilder().setEventName("edit_page_enterance_click")
            .addParam("position", position)
            .addParam("is_auto", if (autoTriggered) "auto" else "click")
            .addParam("video_duration", videoDuration)
            .addParam("video_edit_duration", videoEditDuration)
            .apply { appendTemplateInfo(this, model) }
            .addParams(commonParams)
            .build().send()
    }

    /**
     * 保存退出弹窗展示
     */
    fun reportEditPopupShow() {
        // The popup type and page are fixed, so only commonParams varies between calls.
        EventTracker.EventBuilder().setEventName("edit_page_popup_show")
            .setPopupType("save_popup")
            .setPage("template_page")
            .addParams(commonParams)
            .build().send()
    }

    /**
     * 保存退出弹窗点击 events
     */
    fun reportEditPopupClick(action: String) {
        // The action string from the caller is sent unchanged.
        EventTracker.EventBuilder()
            .setEventName("edit_page_popup_click")
            .setPopupType("save_popup")
            .setPage("template_page")
            .addParam("action", action)
            .addParams(commonParams)
            .build().send()
    }

    /**
     * 退出弹窗展示
     */
    fun reportQuitPopupShow(duration: Long) {
        // Built with newBuilder and without commonParams. Only record_type is copied from the
        // shared map.
        EventTracker.newBuilder()
            .setEventName("template_quit_popup_show")
            .addParam("duration", duration)
            .addParam("record_type", commonParams["record_type"])
            .build().send()
    }

    /**
     * 退出弹窗点击
     */
    fun reportQuitPopupClick(duration: Long, operation: String) {
        // Carries the same record_type lookup as the show event, so both quit events stay
        // consistent.
        EventTracker.newBuilder()
            .setEventName("template_quit_popup_click")
            .addParam("duration", duration)
            .addParam("action", operation)
            .addParam("record_type", commonParams["record_type"])
            .build().send()

    }

    /**
     * Adds template_id, template_duration and type. Type is "music" when isMusicType is true and
     * "common" otherwise. The same builder is returned for chaining.
     */
    private fun appendTemplateInfo(
        builder: EventTracker.EventBuilder,
        model: RecommendTemplateModel
    ): EventTracker.EventBuilder {
        return builder.addParam("template_id", model.id)
            .addParam("template_duration", model.templateDuration)
            .addParam("type", if (model.isMusicType()) "music" else "common")
    }

    /**
     * Always adds result. fail_code and fail_msg are added only when result is not exactly
     * "success". For example, result "fail" with code 3 adds fail_code 3 and the message.
     */
    private fun appendResultInfo(
        builder: EventTracker.EventBuilder,
        result: String,
        failCode: Int,
        failMsg: String
    ): EventTracker.EventBuilder {
        builder.addParam("result", result)
        if (result != "success") {
            builder.addParam("fail_code", failCode)
            builder.addParam("fail_msg", failMsg)
        }
        return builder
    }
}
