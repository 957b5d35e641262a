/*
 * Keeps its own copy of the stored accounts and draws each row with avatar, nickname and phone,
 * telling the current user apart by openId. Switching modes only flips a flag and redraws every
 * row. A delete removes the account from the history store and from the list, then calls
 * onAdapterChanged. A tap on another account starts LoginManager's switch.
 */
package com.bd.ad.v.game.center.mine.multiaccounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.event.login.AccountSwitchEvent
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.callback.AccountSwitchCallback
import com.bd.ad.v.game.center.func.login.databinding.ItemMultiAccountUserDetailBinding
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.func.login.multiaccounts.HistoryStoreHolder
import com.bd.ad.v.game.center.func.login.multiaccounts.UserStoreInfo
import com.bd.ad.v.game.center.utils.BindingAdapter
import org.greenrobot.eventbus.EventBus

/**
 * The stored accounts of the account manager page. A tap switches to the account; in delete mode
 * every account but the current one shows a delete button that removes it from the store.
 */
class MultiAccountAdapter(
    private val callback: Callback,
    private val activity: MultiAccountManagerActivity
) : RecyclerView.Adapter<MultiAccountAdapter.AccountHolder>() {

    interface Callback {
        /** The list changed after a delete or a new account list. */
        fun onAdapterChanged()

        /** The current account was tapped. */
        fun refreshCurrentUser()
    }

    private val accounts = mutableListOf<UserStoreInfo>()
    private var deleteMode = false

    /**
     * The caller's list is copied, so later changes to it show only after another setAccounts
     * call.
     */
    fun setAccounts(list: List<UserStoreInfo>) {
        accounts.clear()
        accounts.addAll(list)
        notifyDataSetChanged()
        callback.onAdapterChanged()
    }

    fun showDeleteMode() {
        deleteMode = true
        notifyDataSetChanged()
    }

    fun showNormalMode() {
        deleteMode = false
        notifyDataSetChanged()
    }

    /** Whether an account with the user's openId is in the list. */
    fun containsUser(user: User?): Boolean {
        if (user == null) return false
        // The match is by openId alone, so a null user is never contained.
        return accounts.any { it.user.openId == user.openId }
    }

    override fun getItemCount(): Int = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHolder {
        return AccountHolder(ItemMultiAccountUserDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: AccountHolder, position: Int) {
        val info = accounts[position]
        val user = info.user
        // The current state is computed at bind time from AppContext's user. If that user changes,
        // rows keep the old state until the next notify.
        val current = isCurrent(user)
        val binding = holder.binding
        BindingAdapter.loadImage(binding.ivAvatar, user.avatar)
        binding.tvNickName.text = user.nickName
        binding.tvPhone.text = user.mobile
        // In normal mode only the current row shows its label. In delete mode every other row
        // shows the delete button, and the current row never does, so it can't be removed here.
        binding.tvCurrentAccount.visibility = if (current && !deleteMode) View.VISIBLE else View.GONE
        binding.ivDelete.visibility = if (deleteMode && !current) View.VISIBLE else View.GONE
        binding.ivDelete.setOnClickListener { removeAccount(info) }
        binding.root.setOnClickListener {
            // In delete mode a tap on the row does nothing, and only the delete button acts.
            if (deleteMode) return@setOnClickListener
            if (current) {
                callback.refreshCurrentUser()
            } else {
                switchTo(user)
            }
        }
    }

    private fun isCurrent(user: User): Boolean {
        // With no logged-in user no row counts as current, so every row offers delete in delete
        // mode.
        val currentUser = AppContext.getInstance().currentUser ?: return false
        return currentUser.openId == user.openId
    }

    private fun removeAccount(info: UserStoreInfo) {
        HistoryStoreHolder.historyStore.removeUser(info.user)
        // The store entry goes first, then the same object leaves this list, and the full redraw
        // plus the callback let the page react to the shorter list.
        accounts.remove(info)
        notifyDataSetChanged()
        callback.onAdapterChanged()
    }

    // The result reaches the page as an AccountSwitchEvent.
    private fun switchTo(user: User) {
        // The activity is marked before the call starts, since the outcome arrives later through
        // the callbacks below.
        activity.setAccountSwitching(true)
        LoginManager.getInstance().switchAccount(activity, user, object : AccountSwitchCallback {
            override fun onSuccess(user: User) {
                EventBus.getDefault().post(AccountSwitchEvent(user, false))
            }

            override fun onFail(code: Int, msg: String?) {
                EventBus.getDefault().post(AccountSwitchEvent(code, msg, false))
            }
        })
    }

    class AccountHolder(val binding: ItemMultiAccountUserDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
