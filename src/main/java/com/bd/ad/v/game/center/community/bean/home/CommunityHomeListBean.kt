/*
 * Holds one community home feed entry, parsed from JSON through Gson's SerializedName keys, and
 * lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in exact lockstep: both handle the fields in constructor
 * order, with an int marker of 1 or 0 ahead of most nullable values and a size ahead of lists. The
 * derived properties read the stored fields to give display dates, the pinned and quality flags
 * kept inside state, and strings for event reporting. Every method first calls PatchProxy.proxy,
 * and when the returned result reports isSupported, that result is returned instead of the
 * method's own body running.
 */
package com.bd.ad.v.game.center.community.bean.home

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.community.home.adapter.CommunityHomeListAdapter
import com.bd.ad.v.game.center.model.AuthorBean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.model.TitleBean
import com.bd.ad.v.game.center.model.VideoBean
import com.bd.ad.v.game.center.video.model.AccountStatBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Also a MultiItemEntity, so the list adapter picks a row layout from itemType. equals, hashCode
 * and toString are written out by hand but cover exactly the nineteen constructor properties, so
 * itemType plays no part in equality or hashing.
 */
data class CommunityHomeListBean(
    @SerializedName("id") val id: Long = -1,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("images") val images: List<ImageBean>? = null,
    @SerializedName("video") var video: VideoBean? = null,
    @SerializedName("author") val author: AuthorBean? = null,
    @SerializedName("titles") val titles: List<TitleBean?>? = null,
    @SerializedName("account_stat") val accountState: AccountStatBean? = null,
    @SerializedName("stat") var state: StateBean? = null,
    @SerializedName("create_time") val createTime: Long = -1,
    @SerializedName("last_post_time") val lastReplyTime: Long = -1,
    @SerializedName("post_count") var commentNum: Int = 0,
    @SerializedName("view_count") val view_count: Int = 0,
    @SerializedName("digg_count") val digg_count: Int = 0,
    @SerializedName("sub_tab") val tagInfo: TabBean? = null,
    @SerializedName("circle") val circle: CommunityHeaderBean? = null,
    @SerializedName("games") val games: List<GameSummaryBean>? = null,
    @SerializedName("reports") val report: ReportBean? = null,
    @SerializedName("ip_location") var ipLocation: String? = null
) : Parcelable, MultiItemEntity {
    companion object {
        /**
         * Passed to every PatchProxy.proxy call made inside this class; it starts as null and
         * nothing in this file assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The platform looks up a static CREATOR field by reflection when unparceling, and
         * JvmField exposes this property as that field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityHomeListBean> = object : Parcelable.Creator<CommunityHomeListBean> {
            override fun createFromParcel(source: Parcel): CommunityHomeListBean {
                // The target handed to the proxy here is the creator object itself, because no
                // bean instance exists yet.
                val proxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(source),
                    this,
                    changeQuickRedirect,
                    false,
                    11388
                )
                // When the proxy supports the call, its result is used as the bean and nothing is
                // read from the parcel.
                return if (proxyResult.isSupported) {
                    proxyResult.result as CommunityHomeListBean
                } else {
                    // Each read must mirror writeToParcel field by field, because one extra or
                    // missing read shifts every later value. For example, if content is null and
                    // images holds two entries, the parcel carries the int 0, then the ints 1 and
                    // 2, then two parcelables.
                    CommunityHomeListBean(
                        source.readLong(),
                        source.readInt(),
                        if (source.readInt() != 0) Content.CREATOR.createFromParcel(source) else null,
                        if (source.readInt() != 0) {
                            // The size read after the marker presizes the list and bounds the
                            // loop, so a size of 0 gives an empty list, which stays distinct from
                            // null.
                            source.readInt().let { len ->
                                ArrayList<ImageBean>(len).apply {
                                    for (i in 0 until len) {
                                        // Elements were written with writeParcelable, which
                                        // records the class name, so reading them back needs a
                                        // class loader that can resolve ImageBean.
                                        add(source.readParcelable<ImageBean>(CommunityHomeListBean::class.java.classLoader)!!)
                                    }
                                }
                            }
                        } else {
                            null
                        },
                        if (source.readInt() != 0) VideoBean.CREATOR.createFromParcel(source) else null,
                        if (source.readInt() != 0) {
                            AuthorBean.CREATOR.createFromParcel(source)
                        } else {
                            null
                        },
                        if (source.readInt() != 0) {
                            // Titles carry a second marker for each element, so null entries
                            // inside the list come back as nulls in the same positions.
                            source.readInt().let { len ->
                                ArrayList<TitleBean?>(len).apply {
                                    for (i in 0 until len) {
                                        add(
                                            if (source.readInt() != 0) {
                                                TitleBean.CREATOR.createFromParcel(source)
                                            } else {
                                                null
                                            }
                                        )
                                    }
                                }
                            }
                        } else {
                            null
                        },
                        if (source.readInt() != 0) AccountStatBean.CREATOR.createFromParcel(source) else null,
                        if (source.readInt() != 0) StateBean.CREATOR.createFromParcel(source) else null,
                        source.readLong(),
                        source.readLong(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        if (source.readInt() != 0) TabBean.CREATOR.createFromParcel(source) else null,
                        source.readParcelable(CommunityHomeListBean::class.java.classLoader),
                        if (source.readInt() != 0) {
                            // Games use the same marker, size and readParcelable pattern as
                            // images. circle, read just above, has no marker because
                            // readParcelable and writeParcelable handle its null themselves.
                            source.readInt().let { len ->
                                ArrayList<GameSummaryBean>(len).apply {
                                    for (i in 0 until len) {
                                        add(source.readParcelable<GameSummaryBean>(CommunityHomeListBean::class.java.classLoader)!!)
                                    }
                                }
                            }
                        } else {
                            null
                        },
                        if (source.readInt() != 0) ReportBean.CREATOR.createFromParcel(source) else null,
                        source.readString()
                    )
                }
            }

            // Gives the platform a typed array when it reads arrays of this bean; every slot
            // starts as null.
            override fun newArray(size: Int): Array<CommunityHomeListBean?> {
                return arrayOfNulls(size)
            }
        }

    }
    //是否精华
    var isQuality: Boolean
        get() {
            // Reads the flag from state and falls back to false when state is null, so a missing
            // stat block reads as not quality.
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                11405
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            return state?.isQuality ?: false
        }
        set(value) {
            // The Boolean argument reaches the proxy as a byte, 1 for true and 0 for false.
            if (PatchProxy.proxy(
                    arrayOf<Any?>((if (value) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    11407
                ).isSupported
            ) {
                return
            }
            // Copied into a local because state is a var and cannot be smart cast. The null branch
            // builds a StateBean carrying only this flag, leaving its other values at StateBean's
            // defaults, and stores it back so the getter sees the new value.
            val state = this.state
            if (state != null) {
                state.isQuality = value
            } else {
                this.state = StateBean(isQuality = value)
            }
        }
    //ui
    override var itemType: Int = CommunityHomeListAdapter.resolveLayoutType(this)
    //是否置顶
    var isTop: Boolean
        get() {
            // Same fallback as isQuality: with no state it reports false.
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                11398
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            return state?.isTop ?: false
        }
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>((if (value) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    11402
                ).isSupported
            ) {
                return
            }
            // Mirrors the isQuality setter. When state is null, the new StateBean holds only
            // isTop, and a later isQuality set then updates that same object.
            val state = this.state
            if (state != null) {
                state.isTop = value
            } else {
                this.state = StateBean(isTop = value)
            }
        }

    //数据处理
    //创建时间
    val createTimeString: String get() {
        // Formatting is left to DateUtils.formatDisplayDate. createTime defaults to -1 when not
        // supplied, and whatever the formatter gives for that is returned unchanged.
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11408)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return DateUtils.formatDisplayDate(createTime)
    }
    //最后回帖时间
    val lastReplyTimeString: String get() {
        // Works like createTimeString but formats lastReplyTime, which comes from last_post_time.
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11401)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return DateUtils.formatDisplayDate(lastReplyTime)
    }
    //data report
    //埋点的类型，video
    val reportGroupType: String get() {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11399)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // Video wins over images: a post with a video and three images reports "video". With no
        // video, a null or empty image list gives "text", and any image gives "image".
        return if (video != null) {
            "video"
        } else if (images.isNullOrEmpty()) {
            "text"
        } else {
            "image"
        }
    }
    //关联游戏的id集合
    val reportGameId: String? get() {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11403)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        // joinToString uses its default comma-and-space separator, so games with ids 12 and 40
        // give "12, 40". A null games list gives null, while an empty list gives an empty string.
        // filterNotNull drops any null entries that JSON nulls may have put in the list.
        return games?.filterNotNull()?.joinToString(
            transform = { game ->
                game.id.toString()
            }
        )
    }
    //关联游戏的名称集合
    val reportGameName: String? get() {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11404)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        // Joins names the same way reportGameId joins ids, over the same filtered list in the same
        // order, so the two strings line up position by position.
        return games?.filterNotNull()?.joinToString(
            transform = { game ->
                game.name
            }
        )
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            11406
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Compares every constructor property in declaration order, including the mutable video,
        // state, commentNum and ipLocation, so changing any of them changes equality. Nested beans
        // and lists are compared through their own equals.
        if (this === other) return true
        if (other !is CommunityHomeListBean) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (content != other.content) return false
        if (images != other.images) return false
        if (video != other.video) return false
        if (author != other.author) return false
        if (titles != other.titles) return false
        if (accountState != other.accountState) return false
        if (state != other.state) return false
        if (createTime != other.createTime) return false
        if (lastReplyTime != other.lastReplyTime) return false
        if (commentNum != other.commentNum) return false
        if (view_count != other.view_count) return false
        if (digg_count != other.digg_count) return false
        if (tagInfo != other.tagInfo) return false
        if (circle != other.circle) return false
        if (games != other.games) return false
        if (report != other.report) return false
        if (ipLocation != other.ipLocation) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            11400
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A 31-multiplier fold over the same fields equals uses, with 0 for each null. For
        // example, id 5 hashes to 5, and type 2 then gives 31*5+2 = 157 before content is folded
        // in. Int overflow simply wraps.
        var result = id.hashCode()
        result = 31 * result + type
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (titles?.hashCode() ?: 0)
        result = 31 * result + (accountState?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + lastReplyTime.hashCode()
        result = 31 * result + commentNum
        result = 31 * result + view_count
        result = 31 * result + digg_count
        result = 31 * result + (tagInfo?.hashCode() ?: 0)
        result = 31 * result + (circle?.hashCode() ?: 0)
        result = 31 * result + (games?.hashCode() ?: 0)
        result = 31 * result + (report?.hashCode() ?: 0)
        result = 31 * result + (ipLocation?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            11410
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "CommunityHomeListBean(id=$id, type=$type, content=$content, images=$images, video=$video, author=$author, titles=$titles, accountState=$accountState, state=$state, createTime=$createTime, lastReplyTime=$lastReplyTime, commentNum=$commentNum, view_count=$view_count, digg_count=$digg_count, tagInfo=$tagInfo, circle=$circle, games=$games, report=$report, ipLocation=$ipLocation)"
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * itemType is not written; a recreated instance gets it again from resolveLayoutType during
     * construction.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dest, flags),
                this,
                changeQuickRedirect,
                false,
                11412
            ).isSupported
        ) {
            return
        }
        dest.writeLong(id)
        dest.writeInt(type)
        // content is a val, so it smart casts after the null check. A 1 marker comes before its
        // payload, and a 0 stands alone.
        if (content != null) {
            dest.writeInt(1)
            content.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (images != null) {
            dest.writeInt(1)
            // The size goes before the elements so createFromParcel knows how many readParcelable
            // calls to make.
            dest.writeInt(images.size)
            images.forEach {
                dest.writeParcelable(it, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (video != null) {
            dest.writeInt(1)
            // video is a var, so the compiler cannot smart cast it and needs !! even after the
            // check; the same holds for state below.
            video!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (author != null) {
            dest.writeInt(1)
            author.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (titles != null) {
            dest.writeInt(1)
            dest.writeInt(titles.size)
            // Each title gets its own 1 or 0 marker, matching the per-element read in
            // createFromParcel.
            titles.forEach {
                if (it != null) {
                    dest.writeInt(1)
                    it.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        if (accountState != null) {
            dest.writeInt(1)
            accountState.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (state != null) {
            dest.writeInt(1)
            state!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The scalar fields are written in exactly the order the constructor call in
        // createFromParcel reads them: two longs, then three ints.
        dest.writeLong(createTime)
        dest.writeLong(lastReplyTime)
        dest.writeInt(commentNum)
        dest.writeInt(view_count)
        dest.writeInt(digg_count)
        if (tagInfo != null) {
            dest.writeInt(1)
            tagInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // No marker here: writeParcelable handles a null circle itself, and createFromParcel reads
        // it back with readParcelable.
        dest.writeParcelable(circle, flags)
        if (games != null) {
            dest.writeInt(1)
            dest.writeInt(games.size)
            games.forEach {
                dest.writeParcelable(it, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (report != null) {
            dest.writeInt(1)
            report.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // writeString encodes null itself, so ipLocation needs no marker. It is the last value and
        // must stay last in both methods.
        dest.writeString(ipLocation)
    }

    /**
     * Wraps the post body text; its parcel form is a single string, which may be null.
     */
    data class Content(
        //文本内容
        @SerializedName("text") val text: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            @JvmField
            val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
                override fun createFromParcel(source: Parcel): Content {
                    val proxyResult = PatchProxy.proxy(
                        arrayOf<Any?>(source),
                        this,
                        changeQuickRedirect,
                        false,
                        11381
                    )
                    return if (proxyResult.isSupported) {
                        proxyResult.result as Content
                    } else {
                        // Reads back the single string that writeToParcel wrote.
                        Content(source.readString())
                    }
                }

                override fun newArray(size: Int): Array<Content?> {
                    return arrayOfNulls(size)
                }
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(other),
                this,
                changeQuickRedirect,
                false,
                11384
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            // Equality, and the hash below, depend on text alone.
            if (this === other) return true
            if (other !is Content) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                11383
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            return text?.hashCode() ?: 0
        }

        override fun toString(): String {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                11385
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            return "Content(text=$text)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(dest, flags),
                    this,
                    changeQuickRedirect,
                    false,
                    11387
                ).isSupported
            ) {
                return
            }
            dest.writeString(text)
        }
    }

    /**
     * Carries the three reporting identifiers from the reports JSON object; each one is an
     * optional string.
     */
    data class ReportBean(
        @SerializedName("impr_id") val impr_id: String? = null,
        @SerializedName("channel_id") val channel_id: String? = null,
        @SerializedName("recommend_version_id") val recommend_version_id: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            @JvmField
            val CREATOR: Parcelable.Creator<ReportBean> = object : Parcelable.Creator<ReportBean> {
                override fun createFromParcel(source: Parcel): ReportBean {
                    val proxyResult = PatchProxy.proxy(
                        arrayOf<Any?>(source),
                        this,
                        changeQuickRedirect,
                        false,
                        11389
                    )
                    return if (proxyResult.isSupported) {
                        proxyResult.result as ReportBean
                    } else {
                        // Reads impr_id, channel_id and recommend_version_id in that order,
                        // matching writeToParcel. Because all three are strings, a reordering on
                        // either side would swap values silently rather than fail.
                        ReportBean(
                            source.readString(),
                            source.readString(),
                            source.readString()
                        )
                    }
                }

                override fun newArray(size: Int): Array<ReportBean?> {
                    return arrayOfNulls(size)
                }
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(other),
                this,
                changeQuickRedirect,
                false,
                11392
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            if (this === other) return true
            if (other !is ReportBean) return false
            if (impr_id != other.impr_id) return false
            if (channel_id != other.channel_id) return false
            if (recommend_version_id != other.recommend_version_id) return false
            return true
        }

        override fun hashCode(): Int {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                11391
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            // Uses the same 31-multiplier fold as the outer hashCode, with 0 for each null field.
            var result = impr_id?.hashCode() ?: 0
            result = 31 * result + (channel_id?.hashCode() ?: 0)
            result = 31 * result + (recommend_version_id?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                11394
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            return "ReportBean(impr_id=$impr_id, channel_id=$channel_id, recommend_version_id=$recommend_version_id)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(dest, flags),
                    this,
                    changeQuickRedirect,
                    false,
                    11395
                ).isSupported
            ) {
                return
            }
            // The write order must match the read order in createFromParcel above.
            dest.writeString(impr_id)
            dest.writeString(channel_id)
            dest.writeString(recommend_version_id)
        }
    }
}
