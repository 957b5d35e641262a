package com.bd.ad.v.game.center.mine.privacy

import android.os.Bundle
import android.widget.TextView
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.databinding.ActivityPersonalQueryBinding

/** Lists where the user can look up the personal information the app keeps; each link opens a web page. */
class PersonalInfoQueryActivity : BaseActivity() {

    companion object {
        /** Shows a link as visited. */
        @JvmStatic
        fun initTextView(activity: PersonalInfoQueryActivity, textView: TextView) {
            textView.isSelected = true
        }

        /** Opens [url] in the in-app web page; [extras] go along as string extras. */
        @JvmStatic
        fun openWebPage(activity: PersonalInfoQueryActivity, url: String, extras: Map<String, String> = emptyMap()) {
            val params = Bundle()
            params.putString("url", url)
            for ((key, value) in extras) {
                params.putString(key, value)
            }
            Router.open(activity, "//base/web", params)
        }
    }

    private val binding: ActivityPersonalQueryBinding by lazy { PersonalInfoQueryBindingFactory(this).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleBar.backButton.setOnClickListener(CloseClickListener(this))
        val first = FirstLinkHandler(this)
        val second = SecondLinkHandler(this)
        val personalInformation = PersonalInformationLinkHandler(this)
        binding.firstTextView.setOnClickListener { first.invoke(binding.firstTextView) }
        binding.secondTextView.setOnClickListener { second.invoke(binding.secondTextView) }
        binding.thirdTextView.setOnClickListener { personalInformation.invoke(binding.thirdTextView) }
    }
}
