package com.bd.ad.v.game.center.ugc.related

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.RelatedUploadGameActivityBinding
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.ugc.model.UgcModel

/**
 * Picks the local game to upload from the games downloaded on this device. The pick is kept in
 * UgcModelHolder and the screen finishes with RESULT_OK; back finishes without a pick.
 */
class RelatedUploadGameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RelatedUploadGameActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        val adapter = RelatedGameListAdapter<GameDownloadModel>({ it.gameName }) { onGamePicked(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setItems(GameModelManager.getInstance().sortedModels.filter { !it.filePath.isNullOrEmpty() })
    }

    private fun onGamePicked(model: GameDownloadModel) {
        UgcModelHolder.getInstance().setModel(UgcModel(model.gameName, model.packageName, model.filePath))
        setResult(Activity.RESULT_OK)
        finish()
    }
}
