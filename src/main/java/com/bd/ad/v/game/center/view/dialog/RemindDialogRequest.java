package com.bd.ad.v.game.center.view.dialog;

import android.app.Activity;

import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.common.dialog.DialogItem;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;

/**
 * The game reminder as an AppDialogManager item: shown in a scene when it is its turn, tagged
 * with the source that raised it.
 */
public class RemindDialogRequest extends DialogRequest implements DialogItem {

    private final String source;

    public RemindDialogRequest(Activity activity, Class<?> dialogClass, CustomDialogActivity.CustomDialogBean dialogBean,
                               boolean force, String source) {
        super(activity, dialogClass, dialogBean, force);
        this.source = source;
    }

    @Override
    public String getName() {
        return source;
    }

    @Override
    public boolean isForceShow() {
        return force;
    }

    public int getPriority() {
        return priority();
    }

    public String getCategory() {
        return "remind";
    }

    public String getDescription() {
        return dialogName();
    }

    /** Whether the reminder can show in the scene now. */
    public boolean onBackPressed(int scene, DialogHost host) {
        return canShow(scene, host);
    }

    /** Shows the reminder in the scene and tells the manager it is done. */
    public void onDismiss2(int scene, DialogHost host) {
        CustomDialogActivity.start(activity, dialogClass, dialogBean);
        notifyDismissed();
    }
}
