package com.bd.ad.v.game.center.dialog.manager;

import android.app.Activity;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds "open your game" reminders that could not be shown yet and hands them to the next page
 * that can show dialogs. A game's reminder is dropped once it is dismissed or the game starts.
 */
public class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private final List<RemindGameDialogEvent> pendingEvents = new ArrayList<>();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** Shows the reminder on the top page, or keeps it until a page can show it. */
    public synchronized void showDialog(RemindGameDialogEvent event) {
        if (event == null) {
            return;
        }
        Activity top = VActivityManager.getTopActivity();
        if (top instanceof BaseActivity && ((BaseActivity) top).showRemindDialog(event)) {
            return;
        }
        removeEvents(packageOf(event));
        pendingEvents.add(event);
    }

    /** Shows the waiting reminders on the activity; those it cannot show keep waiting. */
    public synchronized void show(Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        Iterator<RemindGameDialogEvent> it = pendingEvents.iterator();
        while (it.hasNext()) {
            if (((BaseActivity) activity).showRemindDialog(it.next())) {
                it.remove();
            }
        }
    }

    /** Returns the waiting reminders and forgets them. */
    public synchronized List<RemindGameDialogEvent> getPendingEvents() {
        List<RemindGameDialogEvent> events = new ArrayList<>(pendingEvents);
        pendingEvents.clear();
        return events;
    }

    public synchronized void dismiss(String packageName) {
        removeEvents(packageName);
    }

    public synchronized void onGameLaunched(String packageName) {
        removeEvents(packageName);
    }

    private void removeEvents(String packageName) {
        if (packageName == null) {
            return;
        }
        Iterator<RemindGameDialogEvent> it = pendingEvents.iterator();
        while (it.hasNext()) {
            if (packageName.equals(packageOf(it.next()))) {
                it.remove();
            }
        }
    }

    private static String packageOf(RemindGameDialogEvent event) {
        return event.gameShortInfo == null ? null : event.gameShortInfo.getPackageName();
    }
}
