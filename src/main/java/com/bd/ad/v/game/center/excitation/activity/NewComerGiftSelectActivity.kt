/*
 * Fetches the newcomer gifts for the application ids held in NewcomerSettingHolder and lists them
 * as tappable text rows in a scroll view. Tapping a row sends that gift's skuId through
 * ExcitationApi.chooseGift. onCreate builds the views first and then calls loadGifts, and
 * showGifts fills the container when the response arrives. If the list fails to load, a toast is
 * shown and the page closes. If choosing fails, a toast is shown and the page stays open.
 */
package com.bd.ad.v.game.center.excitation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bd.ad.v.game.center.api.ExcitationApi
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.excitation.NewcomerSettingHolder
import com.bd.ad.v.game.center.excitation.model.NewcomerGiftModel

/**
 * Lists the newcomer gifts of the games in the newcomer setting and sends the one the user taps.
 */
class NewComerGiftSelectActivity : BaseActivity() {

    companion object {
        /**
         * Key under which start stores the caller's origin string.
         */
        private const val EXTRA_FROM = "from"

        @JvmStatic
        fun start(context: Context, from: String) {
            val intent = Intent(context, NewComerGiftSelectActivity::class.java)
            intent.putExtra(EXTRA_FROM, from)
            // A non-activity context such as the application context has no task to launch into,
            // so FLAG_ACTIVITY_NEW_TASK is needed or startActivity throws.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var giftContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is kept in a field so showGifts can refill it, and it must exist before
        // loadGifts, whose response writes into it.
        giftContainer = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(giftContainer) })
        loadGifts()
    }

    private fun loadGifts() {
        // The ids are joined with commas, so ids 12 and 34 become "12,34". A missing setting or id
        // list gives no ids at all.
        val ids = NewcomerSettingHolder.getModel()?.giftApplicationIds.orEmpty().joinToString(",")
        VHttpUtils.create(ExcitationApi::class.java).getNewcomerGiftList(ids)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<MutableList<NewcomerGiftModel>>>() {
                override fun onSuccess(model: WrapperResponseModel<MutableList<NewcomerGiftModel>>) {
                    // Null data is shown as an empty list.
                    showGifts(model.data.orEmpty())
                }

                override fun onFail(code: Int, msg: String?) {
                    ToastUtils2.show(code, msg)
                    // Without a list there is nothing to pick, so the page closes.
                    finish()
                }
            })
    }

    private fun showGifts(gifts: List<NewcomerGiftModel>) {
        // The response can arrive after the page has begun finishing, and then its views are left
        // alone.
        if (isFinishing) return
        // Old rows are cleared so that a repeated call replaces the list instead of adding to it.
        giftContainer.removeAllViews()
        gifts.forEach { gift ->
            giftContainer.addView(TextView(this).apply {
                text = gift.name
                setPadding(48, 36, 48, 36)
                // The gift's skuId is what gets sent. A gift without one gets a row that does
                // nothing when tapped.
                setOnClickListener { gift.skuId?.let { chooseGift(it) } }
            })
        }
    }

    private fun chooseGift(giftId: Long) {
        VHttpUtils.create(ExcitationApi::class.java).chooseGift(giftId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel) {
                    // The page closes only after the server accepts the choice, and on failure the
                    // user can tap again.
                    finish()
                }

                override fun onFail(code: Int, msg: String?) {
                    ToastUtils2.show(code, msg)
                }
            })
    }
}
