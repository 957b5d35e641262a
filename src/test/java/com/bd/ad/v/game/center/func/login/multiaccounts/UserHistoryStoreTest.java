/*
 * Checks that the account history store keeps one entry per open id, with the latest sign-in
 * placed last. A re-added entry with no number keeps the number already known. The stored
 * preference does not hold the number in plain text. Removing an entry drops it from the list.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.func.login.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

// The accounts a phone has signed in with, offered again on the account switch page.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserHistoryStoreTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The holder is initialised before any store is made.
        GlobalApplicationHolder.init(app, app, SystemClock.elapsedRealtime());
    }

    private static User user(String openId, String mobile) {
        User user = new User();
        user.openId = openId;
        user.mobile = mobile;
        return user;
    }

    @Test
    public void aSignInAgainReplacesTheEntryAndKeepsTheKnownNumber() {
        UserHistoryStore store = new UserHistoryStore();
        store.addUser(user("a", "138****0001"));
        store.addUser(user("b", null));
        // Adding "a" again moves it after "b", and its null mobile does not erase the number
        // stored earlier.
        store.addUser(user("a", null));

        // A fresh instance reads the history back, so the entries must have been written to
        // storage rather than kept in memory.
        List<UserStoreInfo> history = new UserHistoryStore().loadHistory();
        assertEquals(2, history.size());
        assertEquals("b", history.get(0).getUser().openId);
        assertEquals("a", history.get(1).getUser().openId);
        assertEquals("138****0001", history.get(1).getUser().mobile);

        // The list is not kept in plain text.
        String stored = app.getSharedPreferences("multi_account_history", Context.MODE_PRIVATE).getString("history", "");
        assertFalse(stored, stored.contains("138****0001"));

        // This user has no mobile, so removal matches on the open id alone.
        store.removeUser(user("b", null));
        history = store.loadHistory();
        assertEquals(1, history.size());
        assertEquals("a", history.get(0).getUser().openId);
    }
}
