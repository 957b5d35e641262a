package com.ss.ugc.android.editor.base.draft

/**
 * 草稿数据类
 *
 * @param draftData 草稿包含的原数据
 * @param duration 草稿的时长
 * @param icon 草稿封面
 * @param createTime 草稿创建时间戳
 * @param updateTime 草稿更新时间戳,用于排序
 * @param uuid 草稿唯一标识符,用于绑定草稿
 */
data class DraftItem(
    var draftData: String,
    var duration: Long,
    var icon: String,
    val createTime: Long,
    var updateTime: Long,
    val uuid: String
)
