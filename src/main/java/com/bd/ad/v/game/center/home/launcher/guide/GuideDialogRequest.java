package com.bd.ad.v.game.center.home.launcher.guide;

import android.app.Activity;

import com.bd.ad.v.game.center.common.dialog.DialogCallback;
import com.bd.ad.v.game.center.common.dialog.DialogHost;
import com.bd.ad.v.game.center.common.dialog.DialogQueue;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;

/**
 * A guide dialog activity waiting in the dialog queue: when its turn comes and the activity that
 * asked is still alive, the dialog activity is started for a result with the given bean.
 */
public class GuideDialogRequest implements DialogCallback {
    private static final int PRIORITY = 100;

    private final Activity activity;
    private final Class<? extends Activity> dialogClass;
    private final CustomDialogActivity.CustomDialogBean bean;
    private final int requestCode;

    public GuideDialogRequest(Activity activity, Class<? extends Activity> dialogClass,
                              CustomDialogActivity.CustomDialogBean bean, int requestCode) {
        this.activity = activity;
        this.dialogClass = dialogClass;
        this.bean = bean;
        this.requestCode = requestCode;
    }

    @Override
    public int priority() {
        return PRIORITY;
    }

    @Override
    public String dialogName() {
        return dialogClass.getSimpleName();
    }

    @Override
    public int resolveId(int id) {
        return id;
    }

    @Override
    public boolean canShow(int id, DialogHost dialogHost) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Starts the dialog activity; the queue moves on once it is up. */
    @Override
    public void showIn(int id, DialogHost dialogHost) {
        activity.startActivityForResult(CustomDialogActivity.createIntent(activity, dialogClass, bean), requestCode);
        DialogQueue.onFinished(this);
    }
}
