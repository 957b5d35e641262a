/*
 * Shows the account and security screen: it inflates the layout through data binding, sets the
 * screen's title and lets the title bar's back button close the screen.
 */
package com.bd.ad.v.game.center.mine.security

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.ActivityAccountSecurityBinding

/**
 * The account and security screen. A logout from its web pages (LogoutMethod) closes it.
 */
class AccountSecurityActivity : AppCompatActivity() {

    /**
     * Set first thing in onCreate. Reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: ActivityAccountSecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_security)
        binding.setTitle("账号与安全")
        // Back only finishes this activity. No result is set.
        binding.titleBar.backButton.setOnClickListener { finish() }
    }
}
