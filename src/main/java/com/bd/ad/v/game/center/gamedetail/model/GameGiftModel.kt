/*
 * Requests gift codes for three kinds of entries (game-detail redeem codes, reservation milestone
 * awards and invite items) and reports each result through its own LiveData. Each public request
 * method checks the shared isLoading flag and sets it. It then uses item.type to choose a CDKEY
 * path, which calls getCdKey and also receives a code, or a path that calls getRedeemKey. Every
 * callback clears isLoading, writes a result code into the same item's reqCode and posts that
 * item. Because isLoading is shared, only one request of any kind runs at a time, and calls made
 * meanwhile are dropped silently. gameShare is separate: it ignores isLoading and broadcasts its
 * result on EventBus.
 */
package com.bd.ad.v.game.center.gamedetail.model

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.event.game.GameShareResultEvent
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean.RedeemCode
import com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean.Item
import com.bd.ad.v.game.center.gamedetail.model.ReserveMileStoneBean.MileStoneAward
import com.bd.ad.v.game.center.home.model.CDKeyResp
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus

class GameGiftModel(api: API) : BaseAPIViewModel(api) {
   public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null

        public const val OFFLINE_CODE: Int = 1103
        public const val REDEEMCODE: String = "REDEEMCODE"
        /**
         * CDKEY is the only type value compared in this file. Any other value takes the
         * getRedeemKey path.
         */
        public const val CDKEY: String = "CDKEY"
        public const val CP_ISSUE: String = "CP_ISSUE"

        private const val TAG: String = "GameGiftModel"
    }

    /**
     * The posted value is the caller's own RedeemCode object, mutated in place. Observers and the
     * caller therefore share one instance.
     */
    private val _giftCode = MutableLiveData<RedeemCode?>()
    public val giftCode: LiveData<RedeemCode?>
        get() = _giftCode


    /**
     * Same pattern as _giftCode, but for milestone awards requested with the "reserve_milestone"
     * scene string.
     */
    private val _giftCodeMileStone = MutableLiveData<MileStoneAward?>()
    val giftCodeMileStone: LiveData<MileStoneAward?>
        get() = _giftCodeMileStone


    /**
     * Same pattern again, for invite items requested with the "acquisition" scene string.
     */
    private val _inviteGift = MutableLiveData<Item?>()
    val inviteGift: LiveData<Item?>
        get() = _inviteGift

    public fun requestGiftCode(item: RedeemCode) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 22010).isSupported) {
            return
        }
        // A null isLoading counts as idle. Only an explicit true blocks the call, and a blocked
        // call leaves no trace and posts nothing.
        if (isLoading.value == true) {
            return
        }
        // This is set before the request starts so that a second tap arriving before the response
        // is rejected by the check above.
        isLoading.value = true
        if (Companion.CDKEY == item.type) {
            requestPrivateCode(item)
        } else {
            requestPublicCode(item)
        }
    }

    fun requestGiftCodeMileStone(item: MileStoneAward) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 22006).isSupported) {
            return
        }
        if (isLoading.value == true) {
            return
        }
        isLoading.value = true
        if (Companion.CDKEY == item.type) {
            requestPrivateCodeMileStone(item)
        } else {
            requestPublicCodeMileStone(item)
        }
    }

    public fun requestInviteGiftCode(item: Item) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 22001).isSupported) {
            return
        }
        if (isLoading.value == true) {
            return
        }
        isLoading.value = true
        if (Companion.CDKEY == item.type) {
            requestPrivateCodeInviteGift(item)
        } else {
            requestPublicCodeInviteGift(item)
        }
    }

    /**
     * 获取公开礼包码
     */
    private fun requestPublicCode(item: RedeemCode) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 22004).isSupported) {
            return
        }
        // "game_detail" tells the server which kind of gift item.id belongs to. The milestone and
        // invite paths send their own strings to the same endpoint.
        api.getRedeemKey("game_detail", item.id).compose(SchedulerTransforms.observableTransformer()).subscribe(object : BaseObserver<WrapperResponseModel<BaseResponseModel>>() {
            public override fun onSuccess(t: WrapperResponseModel<BaseResponseModel>) {
                if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 21996).isSupported) {
                    return
                }
                VLog.d(TAG, "onSuccess -> " + t.getCode())
                // isLoading is cleared before the value is posted, so an observer reacting to the
                // result can start another request at once.
                isLoading.value = false
                // Only the response code is recorded. A public code carries no code string, so
                // item.code is left as it was.
                item.reqCode = t.getCode()
                _giftCode.setValue(item)
            }

            public override fun onFail(code: Int, msg: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 21995).isSupported) {
                    return
                }
                isLoading.value = false
                // A failure writes the error code into the same reqCode field and posts through
                // the same LiveData. Observers tell success from failure by the reqCode value, not
                // by which callback ran.
                item.reqCode = code
                _giftCode.setValue(item)
                // The server message is shown as given. It may be null.
                ToastUtils2.show(msg)
            }
        })
    }

    /**
     *  获取预约有奖公开礼包码
     */
    private fun requestPublicCodeMileStone(item: MileStoneAward) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 22002).isSupported) {
            return
        }
        // This mirrors requestPublicCode, but uses the "reserve_milestone" scene and posts to
        // _giftCodeMileStone.
        api.getRedeemKey("reserve_milestone", item.id).compose(SchedulerTransforms.observableTransformer()).subscribe(object : BaseObserver<WrapperResponseModel<BaseResponseModel>>() {
            public override fun onSuccess(t: WrapperResponseModel<BaseResponseModel>) {
                if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 22000).isSupported) {
                    return
                }
                VLog.d(TAG, "onSuccess -> " + t.getCode())
                isLoading.value = false
                item.reqCode = t.getCode()
                // The same MileStoneAward object passed to requestGiftCodeMileStone is posted
                // back, now carrying reqCode.
                _giftCodeMileStone.setValue(item)
            }

            public override fun onFail(code: Int, msg: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 21999).isSupported) {
                    return
                }
                isLoading.value = false
                item.reqCode = code
                _giftCodeMileStone.setValue(item)
                ToastUtils2.show(msg)
            }
        })
    }

    /**
     * 获取公开邀请礼包码
     */
    private fun requestPublicCodeInviteGift(item: Item) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 22007).isSupported) {
            return
        }
        // This mirrors requestPublicCode, but uses the "acquisition" scene and posts to
        // _inviteGift.
        api.getRedeemKey("acquisition", item.id).compose(SchedulerTransforms.observableTransformer()).subscribe(object : BaseObserver<WrapperResponseModel<BaseResponseModel>>() {
            public override fun onSuccess(t: WrapperResponseModel<BaseResponseModel>) {
                if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 21998).isSupported) {
                    return
                }
                VLog.d(TAG, "onSuccess -> " + t.getCode())
                isLoading.value = false
                item.reqCode = t.getCode()
                _inviteGift.setValue(item)
            }

            public override fun onFail(code: Int, msg: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 21997).isSupported) {
                    return
                }
                isLoading.value = false
                item.reqCode = code
                _inviteGift.setValue(item)
                ToastUtils2.show(msg)
            }
        })
    }

    /**
     * 获取私有码
     */
    private fun requestPrivateCode(item: RedeemCode) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 22008).isSupported) {
            return
        }
        // The private path uses getCdKey, whose response body carries the code string itself.
        api.getCdKey("game_detail", item.id).compose(SchedulerTransforms.observableTransformer()).subscribe(object : BaseObserver<WrapperResponseModel<CDKeyResp>>() {
            public override fun onSuccess(t: WrapperResponseModel<CDKeyResp>) {
                if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 21990).isSupported) {
                    return
                }
                VLog.d(TAG, "onSuccess -> " + t.getData())
                isLoading.value = false
                // This becomes null when the response has no data, overwriting any earlier code on
                // the item.
                item.code = t.getData()?.code
                item.reqCode = t.getCode()
                _giftCode.setValue(item)
            }

            public override fun onFail(code: Int, msg: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 21989).isSupported) {
                    return
                }
                isLoading.value = false
                // On failure item.code is not touched, so a code from an earlier successful
                // request stays on the item alongside the new error reqCode.
                item.reqCode = code
                _giftCode.setValue(item)
                ToastUtils2.show(msg)
            }
        })
    }

    /**
     * 获取预约有奖私有码
     */
    private fun requestPrivateCodeMileStone(item: MileStoneAward) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 22003).isSupported) {
            return
        }
        // This mirrors requestPrivateCode, but uses the "reserve_milestone" scene. On failure it
        // keeps any earlier code on the award.
        api.getCdKey("reserve_milestone", item.id).compose(SchedulerTransforms.observableTransformer()).subscribe(object : BaseObserver<WrapperResponseModel<CDKeyResp>>() {
            public override fun onSuccess(t: WrapperResponseModel<CDKeyResp>) {
                if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 21994).isSupported) {
                    return
                }
                VLog.d(TAG, "onSuccess -> " + t.getData())
                isLoading.value = false
                item.code = t.getData()?.code
                item.reqCode = t.getCode()
                // The award is posted only after both code and reqCode are set, so observers never
                // see a half-updated item.
                _giftCodeMileStone.setValue(item)
            }

            public override fun onFail(code: Int, msg: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 21993).isSupported) {
                    return
                }
                isLoading.value = false
                item.reqCode = code
                _giftCodeMileStone.setValue(item)
                ToastUtils2.show(msg)
            }
        })
    }

    /**
     * 获取邀请私有码
     */
    private fun requestPrivateCodeInviteGift(inviteItem: Item) {
        if (PatchProxy.proxy(arrayOf<Any>(inviteItem), this, changeQuickRedirect, false, 22005).isSupported) {
            return
        }
        // This mirrors requestPrivateCode, but uses the "acquisition" scene and posts the invite
        // item to _inviteGift.
        api.getCdKey("acquisition", inviteItem.id).compose(SchedulerTransforms.observableTransformer()).subscribe(object : BaseObserver<WrapperResponseModel<CDKeyResp>>() {
            public override fun onSuccess(t: WrapperResponseModel<CDKeyResp>) {
                if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 21992).isSupported) {
                    return
                }
                VLog.d(TAG, "onSuccess -> " + t.getData())
                isLoading.value = false
                inviteItem.code = t.getData()?.code
                inviteItem.reqCode = t.getCode()
                // The posted object is the caller's inviteItem, so the caller's reference also now
                // holds the new code and reqCode.
                _inviteGift.setValue(inviteItem)
            }

            public override fun onFail(code: Int, msg: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 21991).isSupported) {
                    return
                }
                isLoading.value = false
                inviteItem.reqCode = code
                _inviteGift.setValue(inviteItem)
                ToastUtils2.show(msg)
            }
        })
    }

    /**
     * This does not check or set isLoading, so it can run alongside a pending gift-code request.
     */
    fun gameShare(gameID: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(gameID), this, changeQuickRedirect, false, 22009).isSupported) {
            return
        }
        api.gameShare(gameID).compose(SchedulerTransforms.observableTransformer()).subscribe(object : BaseObserver<GameShareModel>() {
            public override fun onSuccess(t: GameShareModel) {
                if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 21987).isSupported) {
                    return
                }
                // The result reaches subscribers through the default EventBus rather than
                // LiveData. The event is built from the response data's redeems and acquisition
                // fields.
                EventBus.getDefault().post(GameShareResultEvent(t.getData().redeems, t.getData().acquisition))
            }

            public override fun onFail(code: Int, msg: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 21988).isSupported) {
                    return
                }
                // A failure is only logged. It posts no event and shows no toast, so EventBus
                // subscribers receive nothing.
                Log.e(TAG, "gameShare onFail: code $code ,msg =$msg ")
            }
        })
    }
}
