/*
 * Shows a non-cancelable dialog with a single button for a game that the legal bean marks
 * forbidden. Tapping the button dismisses the dialog, reports onDenied to the callback if one was
 * set, and sends a click event. showDialog sends the matching show event. Both events use popup
 * type lack_game_info and the gameInfo given through setGameInfo. Because the tracker skips a null
 * game, setGameInfo must be called before showDialog for any event to be sent.
 */
package com.bd.ad.v.game.center.downloadprompt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.DialogDownloadLegalForbiddenBinding;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LegalForbiddenDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DialogDownloadLegalForbiddenBinding binding;

    private DownloadedGameInfo gameInfo;

    public LegalForbiddenDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25319).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_download_legal_forbidden, null, false);
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // With cancel disabled, the button is the user's only way to close the dialog, so the
        // denial path runs when the user leaves.
        setCancelable(false);
        binding.btnClose.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Stays null when the dialog is shown from handleForbiddenGame; a tap then only dismisses and
     * tracks.
     */
    private LegalCheckListener callback;

    private void onConfirmClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25320).isSupported) {
            return;
        }
        dismiss();
        if (callback != null) {
            callback.onDenied();
            VLog.i("DownloadLegalForbiddenDialog", "denied");
        }
        // Runs whether or not a callback was set.
        DownloadInterfereTracker.trackClick(gameInfo, "lack_game_info", "close");
    }

    public void setGameInfo(DownloadedGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25318).isSupported) {
            return;
        }
        show();
        DownloadInterfereTracker.trackShow(gameInfo, "lack_game_info");
    }

    public void setCallback(LegalCheckListener callback) {
        this.callback = callback;
    }
}
