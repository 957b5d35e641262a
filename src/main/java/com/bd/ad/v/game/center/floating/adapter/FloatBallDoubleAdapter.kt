/*
 * Two-column adapter variant that chooses a view holder for each view type by inflating a binding
 * and wrapping it in the matching holder. Type 2 builds ad cards backed by the shared
 * FloatingAdManager. Type 3 builds the top excitation header with the view model. Every other type
 * builds a video card. For ad and video cards, FloatApmOptChecker is asked on each creation
 * whether to use the Opt binding and holder or the plain pair, while binding, attach and detach
 * come from BaseFloatBallAdapter.
 */
package com.bd.ad.v.game.center.floating.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.game.center.ad.floating.FloatingAdManager
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardBinding
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleAdCardOptBinding
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleVideoCardBinding
import com.bd.ad.v.game.center.databinding.ItemFloatBallDoubleVideoCardOptBinding
import com.bd.ad.v.game.center.databinding.ItemFloatBallTopViewBinding
import com.bd.ad.v.game.center.floating.holder.BaseFloatBallViewHolder
import com.bd.ad.v.game.center.floating.holder.FloatBallExcitationHolder
import com.bd.ad.v.game.center.floating.holder.double_.FloatBallDoubleAdHolder
import com.bd.ad.v.game.center.floating.holder.double_.FloatBallDoubleAdOptHolder
import com.bd.ad.v.game.center.floating.holder.double_.FloatBallDoubleVideoHolder
import com.bd.ad.v.game.center.floating.holder.double_.FloatBallDoubleVideoOptHolder
import com.bd.ad.v.game.center.floating.logic.FloatApmOptChecker
import com.bd.ad.v.game.center.floating.logic.FloatBallCallbackHolder
import com.bd.ad.v.game.center.floating.viewmodel.FloatBallViewModel

/**
 * viewModel may be null; it is handed unchanged to the excitation holder.
 */
class FloatBallDoubleAdapter(
    private val activity: Activity?,
    floatingAdManager: FloatingAdManager,
    private val viewModel: FloatBallViewModel?
) : BaseFloatBallAdapter(floatingAdManager) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BaseFloatBallViewHolder {
        // Fires once per holder created, not per bind, and only when callback2 is set.
        FloatBallCallbackHolder.callback2?.onStatusChanged("2")
        val holder: BaseFloatBallViewHolder
        // Example: viewType 3 gives the excitation header, 2 gives an ad card, and 0, 1 or any
        // other value gives a video card.
        if (viewType != 2) {
            if (viewType == 3) {
                // Inflating with the parent but attachToRoot false supplies layout params and
                // leaves attaching to RecyclerView.
                val excitation: ItemFloatBallTopViewBinding =
                    ItemFloatBallTopViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                holder = FloatBallExcitationHolder(excitation, viewModel)
            } else {
                // Read on every creation, so if the flag changes mid-session, holders created
                // afterwards use the other layout.
                if (FloatApmOptChecker.isFloatApmOptEnabled()) {
                    val videoCard: ItemFloatBallDoubleVideoCardOptBinding =
                        ItemFloatBallDoubleVideoCardOptBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    holder = FloatBallDoubleVideoOptHolder(videoCard)
                } else {
                    val videoCard: ItemFloatBallDoubleVideoCardBinding =
                        ItemFloatBallDoubleVideoCardBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    holder = FloatBallDoubleVideoHolder(videoCard)
                }
            }
        } else {

            if (FloatApmOptChecker.isFloatApmOptEnabled()) {
                val presenter: ItemFloatBallDoubleAdCardOptBinding =
                    ItemFloatBallDoubleAdCardOptBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                // Ad holders receive the adapter's FloatingAdManager through getProvider; video
                // holders take only their binding.
                holder = FloatBallDoubleAdOptHolder(presenter, getProvider())
            } else {
                val presenter: ItemFloatBallDoubleAdCardBinding =
                    ItemFloatBallDoubleAdCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                holder = FloatBallDoubleAdHolder(presenter, getProvider())
            }
        }
        return holder
    }
}
