/*
 * Shows a non-cancelable dialog for one game model and tracks how the user leaves it. showPopup
 * shows the dialog and sends the show event. Each of the three buttons dismisses the dialog first.
 * Close only tracks. Cancel sends the user back to the main page. Continue runs the download check
 * without the real-name step and launches the game once that check passes. The model given to the
 * constructor is the one that every event and the launch use.
 */
package com.bd.ad.v.game.center.downloadprompt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.databinding.DialogDownload64gameRun32ForbiddenBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IncompatibleGameDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only in onCreate, which Dialog runs on the first show(), so the views and listeners
     * do not exist before the dialog is shown.
     */
    private DialogDownload64gameRun32ForbiddenBinding binding;
    private GameDownloadModel gameModel;

    public IncompatibleGameDialog(@NonNull Context context, GameDownloadModel gameModel) {
        super(context);
        this.gameModel = gameModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25310).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflates with a null parent and no attach, and setContentView then attaches the root.
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_download_64game_run32_forbidden, null, false);
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The back key and outside touches cannot dismiss the dialog, so the user can only close
        // it through one of the three buttons, and each button sends a click event.
        setCancelable(false);
        binding.ivClose.setOnClickListener(this::onCloseClicked);
        binding.btnCancel.setOnClickListener(this::onCancelClicked);
        binding.btnContinue.setOnClickListener(this::onContinueClicked);
    }

    private void onCloseClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25315).isSupported) {
            return;
        }
        dismiss();
        // Close only dismisses; unlike cancel, it leaves the current screen as it is.
        trackPopupAction(gameModel, "close");
    }

    private void onCancelClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25314).isSupported) {
            return;
        }
        dismiss();
        jumpToMainPage();
        trackPopupAction(gameModel, "cancel");
    }

    private void onContinueClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25313).isSupported) {
            return;
        }
        dismiss();
        // Passing false for checkRealName makes startDownloadCheck use scene 1 or 15 instead of 17
        // or 31. The game is launched only from onPass, and a denial does nothing here.
        LegalDownloadChecker.startDownloadCheck(getContext(), gameModel, new LegalCheckListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPass() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25308).isSupported) {
                    return;
                }
                GameLoadingLauncher.launch(getContext(), gameModel);
            }

            @Override
            public void onDenied() {

            }
        }, false);
        // Sent right after the check is started, so the continue event is recorded whatever the
        // check later decides.
        trackPopupAction(gameModel, "continue");
    }

    /**
     * Starts MainActivity from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * required. CLEAR_TOP with SINGLE_TOP removes the activities above an existing MainActivity
     * and delivers this intent to it through onNewIntent, instead of creating a new instance.
     */
    public void jumpToMainPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25311).isSupported) {
            return;
        }
        Context context = VApplication.getInstance();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("need_go_main_page", true);
        context.startActivity(intent);
    }

    public void trackPopupAction(GameDownloadModel gameModel, String action){
        if (PatchProxy.proxy(new Object[]{gameModel, action}, this, changeQuickRedirect, false, 25312).isSupported) {
            return;
        }
        // A null action selects the show event, and any other value selects a click event carrying
        // that action. showPopup is the caller that passes null.
        if (action != null) {
            EventTracker.getInstance().event("imcompatible_game_popup_click")
                    .param("game_id", gameModel.getGameId())
                    .param("game_name", gameModel.getGameName())
                    .param("pkg_name", gameModel.getGamePackageName())
                    .param("action", action)
                    .withDeviceParams()
                    .withCommonParams()
                    .withUserParams()
                    .send();
        }else {
            EventTracker.getInstance().event("imcompatible_game_popup_show")
                    .param("game_id", gameModel.getGameId())
                    .param("game_name", gameModel.getGameName())
                    .param("pkg_name", gameModel.getGamePackageName())
                    .withDeviceParams()
                    .withCommonParams()
                    .withUserParams()
                    .send();
        }


    }

    /**
     * Use this rather than show() so that the show event is sent along with the display.
     */
    public void showPopup(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25309).isSupported) {
            return;
        }
        show();
        trackPopupAction(gameModel, null);
    }

}
