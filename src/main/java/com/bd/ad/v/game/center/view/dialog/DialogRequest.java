package com.bd.ad.v.game.center.view.dialog;

import android.app.Activity;

import com.bd.ad.v.game.center.common.dialog.DialogCallback;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;

/**
 * Waits in DialogQueue to open a dialog activity for a game on the activity that asked for it.
 * A forced request shows as soon as it is its turn; otherwise only while that activity is the
 * host of the current scene.
 */
public class DialogRequest implements DialogCallback {

    protected final Activity activity;
    protected final Class<?> dialogClass;
    protected final CustomDialogActivity.CustomDialogBean dialogBean;
    protected final boolean force;

    public DialogRequest(Activity activity, Class<?> dialogClass, CustomDialogActivity.CustomDialogBean dialogBean, boolean force) {
        this.activity = activity;
        this.dialogClass = dialogClass;
        this.dialogBean = dialogBean;
        this.force = force;
    }

    @Override
    public int priority() {
        return 10;
    }

    @Override
    public String dialogName() {
        return dialogClass.getSimpleName() + ":" + dialogBean.getPkgName();
    }

    @Override
    public int resolveId(int id) {
        return id;
    }

    @Override
    public boolean canShow(int id, DialogHost dialogHost) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return force || dialogHost == null || dialogHost.getActivityContext() == activity;
    }

    /** Opens the dialog activity; the queue may go on at once, as the activity runs on its own. */
    @Override
    public void showIn(int id, DialogHost dialogHost) {
        CustomDialogActivity.start(activity, dialogClass, dialogBean);
        onDialogFinished();
    }
}
