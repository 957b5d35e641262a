/*
 * Holds one short video entry that Gson fills from the JSON keys in its SerializedName
 * annotations, plus client-side fields with no JSON key: play-report flags, channel data and an ad
 * model. Identity rests on id alone through equals and hashCode, while sorting uses createTime.
 * Helper members derive a LikeBean, a VideoReportBean, game report parameters and a horizontal or
 * vertical screen type from the stored fields. As a Parcelable, writeToParcel writes the fields in
 * a fixed order with 1/0 presence flags before nullable values, and VideoInfoBeanCreator must read
 * them back in exactly that order. Most methods first call PatchProxy.proxy and return its result
 * unchanged whenever it reports isSupported.
 */
package com.bd.ad.v.game.center.video.model

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.community.bean.home.TabBean
import com.bd.ad.v.game.center.community.model.GameCircle
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.bd.ad.v.game.center.model.ExternalGameInfo
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.model.VideoBean
import com.bd.ad.v.game.center.ugc.model.UgcGameInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * @desc 简短视频信息
 */
data class VideoInfoBean(
    /**
     * 简短视频ID
     */
    @SerializedName("id")
    var id: Long = 0L,

    /**
     * 视频信息
     */
    @SerializedName("video")
    var video: VideoBean? = null,

    /**
     * 作者
     */
    @SerializedName("author")
    var author: ReviewReplyModel.ReplyBean.AccountBean? = null,

    /**
     * 账号信息
     */
    @SerializedName("account_center")
    var accountCenter: AccountCenter? = null,

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    var createTime: Long = 0L,

    /**
     * 最后评论时间
     */
    @SerializedName("last_post_time")
    var lastPostTime: Long = 0L,

    /**
     * 评论数量
     */
    @SerializedName("post_count")
    var postCount: Long = 0L,

    /**
     * 观看数
     */
    @SerializedName("view_count")
    var viewCount: Long = 0L,

    /**
     * 点赞数
     */
    @SerializedName("digg_count")
    var likeCount: Long = 0L,

    @SerializedName("account_stat")
    var accountStat: AccountStatBean? = null,

    /**
     * 内容图片
     */
    @SerializedName("images")
    var images: List<ImageBean>? = null,

    /**
     * 内容
     */
    @SerializedName("content")
    var content: ContentBean? = null,

    /**
     * 关联游戏信息
     */
    @SerializedName("games")
    var games: List<GameSummaryBean>? = null,

    /**
     * 举报数据
     */
    @SerializedName("reports")
    var reports: Map<String, String>? = null,

    /**
     * 所属圈子
     */
    @SerializedName("circle")
    var circle: GameCircle? = null,

    /**
     * 用户id
     */
    @SerializedName("uid")
    var uid: Long = 0L,
    var reportPlayFinish: Boolean = false,
    var reportPlayStart: Boolean = false,
    var channelId: Long? = 0L,
    var channelName: String? = null,
    @SerializedName("ugc_game")
    var ugcGame: UgcGameInfo? = null,
    @SerializedName("sub_tab")
    var tagInfo: TabBean? = null,
    @SerializedName("scene")
    var scene: Int? = -1,
    @SerializedName("ip_location")
    var ipLocation: String? = null,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("external_game")
    val externalGame: ExternalGameInfo? = null,
    /**
     * 一些广告数据
     */
    var adVideoModel: AdInfoModel? = null,
) : Parcelable, Comparable<VideoInfoBean> {
    // Sorts by createTime ascending and ignores every other field, e.g. createTime 100 against 200
    // gives -1, and two beans with the same createTime but different ids give 0.
    override fun compareTo(other: VideoInfoBean): Int {
        // When the proxy result reports isSupported, its result is returned as is and the
        // comparison below never runs; the same pattern opens the other proxied members.
        PatchProxy.proxy(arrayOf(other),this, changeQuickRedirect,false,32165).let {
            if(it.isSupported) return it.result as Int
        }
        val thisTime = this.createTime
        val otherTime = other.createTime
        return if (thisTime < otherTime) -1 else if (thisTime == otherTime) 0 else 1
    }

    fun toLikeBean(): LikeBean {
        PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,32164).let {
            if(it.isSupported) return it.result as LikeBean
        }
        // A null accountStat counts as not liked, and likeCount is narrowed to Int for the
        // LikeBean's count argument.
        return LikeBean(0, id, accountStat?.liked ?: false, likeCount.toInt())
    }

    fun toVideoReportBean(): VideoReportBean {
        PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,32167).let {
            if(it.isSupported) return it.result as VideoReportBean
        }
        // The report bean takes the author's sdk_open_id, which is null when author is null, plus
        // the id and the reports map.
        return VideoReportBean(
            author?.sdk_open_id,
            id,
            reports as MutableMap<String, String>?
        )
    }

    // Declared in the class body rather than the constructor, so it is left out of copy() and
    // component functions and is not written by writeToParcel; a bean read back from a Parcel
    // always starts with false.
    var markAsDislike: Boolean = false

    // Two beans are equal whenever their ids match, even if every other field differs; hashCode
    // below hashes only id to stay consistent with this.
    override fun equals(other: Any?): Boolean {
        return other is VideoInfoBean && this.id == other.id
    }

    override fun hashCode(): Int {
        PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,32166).let {
            if(it.isSupported) return it.result as Int
        }
        return id.hashCode()
    }

    override fun toString(): String {
        PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,32168).let {
            if(it.isSupported) return it.result as String
        }
        // Nested fields are shortened: video shows only its video_id, games shows its size and the
        // first game's name, and circle shows only its destinationUrl.
        return "VideoInfoBean(id=$id, video={${video?.video_id}}, channelId={${channelId}}, author=$author, accountCenter=$accountCenter, " +
                "postCount=$postCount, viewCount=$viewCount, likeCount=$likeCount, accountStat=$accountStat, " +
                "content=$content, games={${games?.size} ${games?.getOrNull(0)?.name}}, circle=${circle?.destinationUrl},reports=$reports)"
    }

    // Clears both play-report flags back to their constructor default of false; no other field is
    // touched.
    fun reset() {
        reportPlayFinish = false
        reportPlayStart = false
    }

    //优先返回库内游戏
    val fakeGameReportInfo: Map<String, String>? get() {
        PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,32169).let {
            if(it.isSupported) return it.result as Map<String, String>?
        }
        // Any non-empty games list wins and yields only is_in_stock=true; an empty or null list
        // falls through to externalGame.
        games?.let {
            if (!it.isNullOrEmpty()) {
                return mutableMapOf<String, String>().apply {
                    put("is_in_stock","true")
                }
            }
        }

        // With no library games, an externalGame yields is_in_stock=false plus its id and name,
        // with a null id or name written as ""; when externalGame is also null the result is null.
        return externalGame?.let {
            mutableMapOf<String, String>().apply {
                put("is_in_stock","false")
                put("fake_game_id",(it.gameId ?:"").toString())
                put("fake_game_name",it.gameName ?:"")
            }
        }
    }
    /**
     * 根据宽高比获取videoScreenType
     */
    val videoScreenType: String? get() {
        PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,32172).let {
            if(it.isSupported) return it.result as String?
        }
        // Returns null when video is null; otherwise the height/width ratio decides the type.
        video?.run {
            // A ratio at or below 0.75 counts as horizontal, e.g. 720/1280 = 0.5625 gives
            // horizontal and 1920/1080 ≈ 1.78 gives vertical. A width of 0 gives Infinity or NaN,
            // neither of which passes the test, so the result is vertical.
            return if (height * 1.0 / width * 1.0 <= 0.75) {
                "horizontal"
            } else {
                "vertical"
            }
        }
        return null
    }

    // Returns 0, so the parcel content is reported as holding no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the parcel format, so adding, removing or reordering any field needs
    // the same change in createFromParcel, or every later read becomes misaligned.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PatchProxy.proxy(arrayOf(parcel, flags),
            this, changeQuickRedirect, false, 32171).let {
            if (it.isSupported) return
        }
        parcel.writeLong(id)
        // Nullable nested beans are written as a 1 flag followed by their own writeToParcel
        // output, or a single 0 when absent; the reader checks the flag before calling that type's
        // CREATOR.
        video?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        // writeParcelable records null and the concrete class itself, so author, accountCenter,
        // circle and adVideoModel need no presence flag; the reader restores them with
        // readParcelable and this class's class loader.
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(accountCenter, flags)
        parcel.writeLong(createTime)
        parcel.writeLong(lastPostTime)
        parcel.writeLong(postCount)
        parcel.writeLong(viewCount)
        parcel.writeLong(likeCount)
        accountStat?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        // Lists are written as flag 1, the element count, then each element; a null list is a
        // single 0, which keeps it distinct from an empty list (flag 1, count 0).
        images?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                parcel.writeParcelable(element, flags)
            }
        } ?: run { parcel.writeInt(0) }
        content?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        games?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                parcel.writeParcelable(element, flags)
            }
        } ?: run { parcel.writeInt(0) }

        // Each map entry is written as a key string followed by its value string, and the reader
        // rebuilds them pairwise into a LinkedHashMap in the same iteration order.
        reports?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                parcel.writeString(element.key)
                parcel.writeString(element.value)
            }
        } ?: run { parcel.writeInt(0) }

        parcel.writeParcelable(circle, flags)
        parcel.writeLong(uid)
        // Booleans are stored as 1 or 0 ints, since the values are written as plain ints here.
        parcel.writeInt(if (reportPlayFinish) 1 else 0)
        parcel.writeInt(if (reportPlayStart) 1 else 0)
        // The flag keeps a null channelId distinct from 0, so a null is read back as null rather
        // than the constructor default of 0L.
        channelId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(channelName)
        ugcGame?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        tagInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        scene?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(ipLocation)
        parcel.writeInt(type)
        externalGame?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        parcel.writeParcelable(adVideoModel, flags)
    }
    // Rebuilds a bean by reading in exactly the order writeToParcel writes, and is exposed as the
    // CREATOR field in the outer companion object.
    class VideoInfoBeanCreator : Parcelable.Creator<VideoInfoBean> {
        override fun createFromParcel(source: Parcel): VideoInfoBean {
            PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect,false,32163).let {
                if (it.isSupported) return it.result as VideoInfoBean
            }
            return VideoInfoBean(
                id = source.readLong(),
                video = source.let {
                    // A 0 flag means the field was null when written, so nothing more is read for
                    // it and the next read belongs to the following field.
                    if (it.readInt() != 0) {
                        VideoBean.CREATOR.createFromParcel(it)
                    } else null
                },
                author = source.readParcelable(VideoInfoBean::class.java.classLoader),
                accountCenter = source.readParcelable(VideoInfoBean::class.java.classLoader),
                createTime = source.readLong(),
                lastPostTime = source.readLong(),
                postCount = source.readLong(),
                viewCount = source.readLong(),
                likeCount = source.readLong(),
                accountStat = source.let {
                    if (it.readInt() != 0) {
                        AccountStatBean.CREATOR.createFromParcel(it)
                    } else null
                },
                images = source.let {
                    if (it.readInt() != 0) {
                        val size = it.readInt()
                        val arr = ArrayList<ImageBean>(size)
                        for (i in size downTo 1) {
                            // The loop from size down to 1 runs size times, e.g. size 3 reads
                            // three beans. The !! means any element read back as null throws a
                            // NullPointerException and aborts the whole read.
                            arr.add(source.readParcelable<ImageBean>(VideoInfoBean::class.java.classLoader)!!)
                        }
                        arr
                    } else null
                },
                content = source.let {
                    if (it.readInt() != 0) {
                        ContentBean.CREATOR.createFromParcel(it)
                    } else null
                },
                games = source.let {
                    if (it.readInt() != 0) {
                        val size = it.readInt()
                        val arr = ArrayList<GameSummaryBean>(size)
                        for (i in size downTo 1) {
                            arr.add(source.readParcelable<GameSummaryBean>(VideoInfoBean::class.java.classLoader)!!)
                        }
                        arr
                    } else null
                },
                reports = source.let {
                    if (it.readInt() != 0) {
                        val size = source.readInt()
                        val arr = LinkedHashMap<String, String>(size)
                        for (i in size downTo 1) {
                            // Each iteration reads one key and one value; a null key or value
                            // comes back as "", so two null keys would collapse into a single ""
                            // entry.
                            arr[source.readString().orEmpty()] = source.readString().orEmpty()
                        }
                        arr
                    } else null
                },
                circle = source.readParcelable(VideoInfoBean::class.java.classLoader),
                uid = source.readLong(),
                reportPlayFinish = source.readInt() != 0,
                reportPlayStart = source.readInt() != 0,
                channelId = source.let {
                    // A 0 flag restores null, not the constructor default of 0L; scene is read the
                    // same way and comes back null rather than -1.
                    if (it.readInt() != 0) {
                        it.readLong()
                    } else null
                },
                channelName = source.readString(),
                ugcGame = source.let{
                    if(it.readInt() != 0){
                        UgcGameInfo.CREATOR.createFromParcel(it)
                    }else null
                },
                tagInfo = source.let { if(it.readInt() != 0){TabBean.CREATOR.createFromParcel(it)} else null },
                scene = source.let { if(it.readInt() != 0){it.readInt()} else null },
                ipLocation =source.readString(),
                type = source.readInt(),
                externalGame =source.let { if(it.readInt() != 0){ExternalGameInfo.CREATOR.createFromParcel(it)}else null},
                adVideoModel = source.readParcelable(VideoInfoBean::class.java.classLoader)
            )
        }

        /**
         * Returns an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int): Array<VideoInfoBean?> {
            return arrayOfNulls(size)
        }

        /**
         * The creator has its own changeQuickRedirect, separate from the outer class's, which
         * createFromParcel passes to PatchProxy.proxy.
         */
        companion object {
            @JvmField
            var changeQuickRedirect : ChangeQuickRedirect? = null
        }
    }

    // changeQuickRedirect starts as null and is the value every proxied member of the bean passes
    // to PatchProxy.proxy.
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
        @JvmField val CREATOR : Parcelable.Creator<VideoInfoBean> = VideoInfoBeanCreator()
    }
}
