/*
 * Shows a dialog saying the share picture is in the album and offering to open QQ or WeChat. The
 * channel picks the app: "qq" gives QQ, and any other value, null included, gives WeChat. The
 * positive button sends a tracking event with the game id and name, then launches the app, or
 * shows a toast if it is missing.
 */
package com.bd.ad.v.game.center.share.gamedetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;

/**
 * Tells that the share picture was saved and offers to open the chosen app to send it.
 */
public class SaveSuccessDialog extends DialogFragment {
    private static final String ARG_CHANNEL = "channel";
    private static final String ARG_GAME_ID = "game_id";
    private static final String ARG_GAME_NAME = "game_name";

    /**
     * The short form passes an empty game id and name, so the event sends empty strings for them.
     */
    public static void showDialog(FragmentManager fragmentManager, String channel) {
        showDialog(fragmentManager, channel, "", "");
    }

    public static void showDialog(FragmentManager fragmentManager, String channel, String gameId, String gameName) {
        // Returns without showing when there is no manager or its state is already saved, because
        // show() commits a transaction and a commit after the state is saved throws.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        SaveSuccessDialog dialog = new SaveSuccessDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        args.putString(ARG_GAME_ID, gameId);
        args.putString(ARG_GAME_NAME, gameName);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "SaveSuccessDialog");
    }

    private static boolean isQq(String channel) {
        return "qq".equals(channel);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the arguments set by showDialog; a dialog created without arguments throws here.
        Bundle args = requireArguments();
        String channel = args.getString(ARG_CHANNEL);
        String appName = isQq(channel) ? "QQ" : "微信";
        return new AlertDialog.Builder(requireContext())
                .setMessage("图片已保存到相册，打开" + appName + "分享给好友")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开" + appName, (d, which) -> openApp(channel, args))
                .create();
    }

    private void openApp(String channel, Bundle args) {
        EventTracker.getInstance().event("share_pic_open_app")
                .param("channel", channel)
                .param("game_id", args.getString(ARG_GAME_ID))
                .param("game_name", args.getString(ARG_GAME_NAME))
                .send();
        Context context = requireContext();
        String pkg = isQq(channel) ? "com.tencent.mobileqq" : "com.tencent.mm";
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which leads to the not-installed toast instead.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch == null) {
            ToastUtils2.show("未安装" + (isQq(channel) ? "QQ" : "微信"));
            return;
        }
        context.startActivity(launch);
    }
}
