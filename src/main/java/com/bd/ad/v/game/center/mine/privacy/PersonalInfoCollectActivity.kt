/*
 * Shows each permission with its grant state. onResume checks every permission with ContextCompat
 * and posts the rows to a LiveData, and the observer registered in onCreate hands them on. The
 * back button and row clicks go to listener objects that are given this activity.
 */
package com.bd.ad.v.game.center.mine.privacy

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.mine.privacy.model.PrivacyItem

/** Lists the system permissions the app may use and whether each is granted; a tap opens the app's settings. */
class PersonalInfoCollectActivity : BaseActivity() {

    companion object {
        /**
         * linkedMapOf keeps insertion order, so the rows always appear in the order listed here.
         */
        private val PERMISSIONS = linkedMapOf(
            "位置信息" to Manifest.permission.ACCESS_FINE_LOCATION,
            "相机" to Manifest.permission.CAMERA,
            "存储" to Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "电话" to Manifest.permission.READ_PHONE_STATE,
            "麦克风" to Manifest.permission.RECORD_AUDIO
        )
    }

    val dataList: MutableList<PrivacyItem> = mutableListOf()
    val adapter = PrivacyItemAdapter()
    private val items = MutableLiveData<List<PrivacyItem>>()
    private val binding by lazy { PersonalInfoCollectBindingFactory(this).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleBar.backButton.setOnClickListener(BackClickListener(this))
        binding.permissionList.layoutManager = LinearLayoutManager(this)
        binding.permissionList.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(this))
        // With this activity as owner, delivery follows its lifecycle. The rows set in onResume
        // reach the observer while the page is started, and delivery stops once it is destroyed.
        items.observe(this, ItemListObserver<List<PrivacyItem>>(this))
    }

    /** Read again on every return, since the user may have changed a permission in the settings. */
    override fun onResume() {
        super.onResume()
        items.value = PERMISSIONS.map { (name, permission) ->
            PrivacyItem(name, ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
        }
    }
}
