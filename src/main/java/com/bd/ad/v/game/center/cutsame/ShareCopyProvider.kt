/*
 * Builds share text for a game by looking up its name by id, picking a random template and
 * substituting the name for every ${gameName} placeholder. If no name is found, a fixed default
 * line is used instead.
 */
package com.bd.ad.v.game.center.cutsame

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager

import java.util.Random

/**
 * 分享文案提供器（从模板列表中随机获取）
 */
object ShareCopyProvider {
    
    /**
     * Returned when the lookup yields no name; it matches one of the templates.
     */
    private val defaultText = "摸鱼人！摸鱼魂！"

    /**
     * 文字模版
     */
    private val copyTemplates: List<CopyTemplate> = listOf(
        CopyTemplate("猜猜这是哪个游戏？"),
        CopyTemplate("这个画面不错"),
        CopyTemplate("好耶，找到好玩的游戏了"),
        CopyTemplate("这个游戏真的可以"),
        CopyTemplate("摸鱼也是很辛苦的"),
        CopyTemplate("春天摸鱼，夏天摸鱼，秋天摸鱼，冬天摸鱼"),
        CopyTemplate("摸鱼人！摸鱼魂！"),
        CopyTemplate("\${gameName}"),
        CopyTemplate("OMG！\${gameName} 太好玩了吧！玩它！"),
        CopyTemplate("\${gameName} 真不戳"),
        CopyTemplate("摸鱼摸到\${gameName}，真·宝藏游戏"),
        CopyTemplate("兄弟们！来玩\${gameName}！"),
        CopyTemplate("摸摸鱼玩\${gameName}太惊喜啦~"),
        CopyTemplate("你一定没玩过\${gameName}"),
        CopyTemplate("神仙游戏\${gameName}"),
        CopyTemplate("最爱的游戏，没有之一——\${gameName}"),
        CopyTemplate("\${gameName}有点好玩！"),
        CopyTemplate("\${gameName}、\${gameName}、\${gameName}，好玩的游戏说三遍"),
        CopyTemplate("今天玩了下\${gameName}还不错~"),
        CopyTemplate("难道只有我在玩\${gameName}"),
    )

    fun generateShareText(gameId: Long): String {
        // 获取游戏名称
        val gameName = GameModelManager.getInstance().getApiBeanById(gameId)?.name
        // 为空，使用默认文案
        return if (gameName == null) {
            defaultText
        } else {
            // 随机取一条模板
            val index = Random().nextInt(copyTemplates.size)
            copyTemplates[index].fillGameName(gameName)
        }
    }

    /**
     * 文字模版实体类
     *
     * @param content [content] 内容
     */
    class CopyTemplate(private val content: String) {

        /**
         * 将 [content] 中 `${gameName}` 替换成 [gameName] 生成最终的文案文字
         */
        fun fillGameName(gameName: String): String {
            // The escaped dollar sign makes this the literal text ${gameName}, not a Kotlin
            // template. replace swaps every occurrence, so the three-placeholder template gets the
            // name three times, and placeholder-free templates come back unchanged.
            return content.replace("\${gameName}", gameName)
        }
    }
}
