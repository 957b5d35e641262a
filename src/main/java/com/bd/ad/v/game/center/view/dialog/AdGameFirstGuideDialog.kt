/*
 * Builds, in code, a guide dialog for the game named by the dialog bean that newInstance stores in
 * the fragment arguments. onCreate looks up the matching download model once. Only when
 * AdGameBase.sellingPointGift is set does it also create a gift view model scoped to this dialog.
 * onCreateView lays out a title, icon, name, description and action button from the bean, and a
 * tap on the button launches the looked-up game and dismisses the dialog.
 */
package com.bd.ad.v.game.center.view.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher.guide.AdGameGiftViewModel
import com.bd.ad.v.game.center.logic.adgame.AdGameBase
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.ui.GameLoadingLauncher
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity

/**
 * First-run guide for an ad game: the game's icon, name and intro with a button that opens it.
 * When the game comes with a gift, a gift view model is ready for subclasses to claim it.
 */
open class AdGameFirstGuideDialog : BaseDialogFragment(), DialogItem, View.OnClickListener {

    /**
     * Stays null unless sellingPointGift was set when the dialog was created.
     */
    protected var giftViewModel: AdGameGiftViewModel? = null

    /** The dialog's game, read once from downloadModel when the dialog is created. */
    protected var gameModel: GameDownloadModel? = null

    /**
     * Read from the same argument key that newInstance writes; null when the dialog was created
     * without arguments.
     */
    protected val dialogBean: CustomDialogActivity.CustomDialogBean?
        get() = arguments?.getParcelable("extra_dialog_bean")

    /** The downloaded game the bean names, if the game list has it. */
    protected open val downloadModel: GameDownloadModel?
        get() = dialogBean?.let { GameModelManager.getInstance().getGameById(it.id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up once here, so later changes to the game list do not change which game the
        // button opens.
        gameModel = downloadModel
        if (AdGameBase.sellingPointGift != null) {
            // Uses the dialog's own viewModelStore, so the model lives and is cleared with this
            // fragment.
            giftViewModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance())
                .get(AdGameGiftViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        // 16 dp in pixels, e.g. 32 at density 2; the button uses half of it for its vertical
        // padding.
        val padding = (16 * density).toInt()
        val bean = dialogBean
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(padding, padding, padding, padding)
        root.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 12 * density
        }
        fun text(value: String?, size: Float) = TextView(context).apply {
            text = value
            textSize = size
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            // Null or empty values hide the view, so a bean missing a field leaves no blank line.
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        root.addView(text(bean?.titleText, 17f))
        val icon = ImageView(context)
        val iconSize = (64 * density).toInt()
        root.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
        // The icon keeps its 64 dp space even when the bean has no picture.
        bean?.pic?.let { ImageLoader.load(icon, it) }
        root.addView(text(bean?.name, 15f))
        root.addView(text(bean?.desc, 13f))
        val button = text(bean?.downloadButtonText ?: "", 16f)
        // Forced visible after the helper, so the button shows even when its text is empty.
        button.visibility = View.VISIBLE
        button.setPadding(padding, padding / 2, padding, padding / 2)
        button.setOnClickListener(this)
        root.addView(button)
        return root
    }

    /** Opens the game and closes the dialog. */
    override fun onClick(v: View?) {
        // Without a game model the tap does nothing and the dialog stays open.
        val model = gameModel ?: return
        GameLoadingLauncher.launch(context, model)
        // The state-loss variant does not throw when the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    /** Shown after compliance dialogs (120) and before the limit-free help (210). */
    override fun getPriority(): Int = 200

    override fun getCategory(): String = "undertake"

    override fun getName(): String = "ad_game_first_guide"

    companion object {
        @JvmStatic
        fun newInstance(bean: CustomDialogActivity.CustomDialogBean, gameInfo: GameSummaryBean): AdGameFirstGuideDialog {
            return AdGameFirstGuideDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("gameInfo", gameInfo)
                    // This key must match the one dialogBean reads.
                    putParcelable("extra_dialog_bean", bean)
                }
            }
        }
    }
}
