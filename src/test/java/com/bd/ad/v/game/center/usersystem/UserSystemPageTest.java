/*
 * Starts UserSystemActivity through its own start method with the reminder source, builds it from
 * the intent the application recorded, and checks the header's shape: the content view's first
 * child has seven children, with LeftActivityLayout and RightActivityLayout at indexes 3 and 4.
 */
package com.bd.ad.v.game.center.usersystem;

import android.app.Application;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.usersystem.view.LeftActivityLayout;
import com.bd.ad.v.game.center.usersystem.view.RightActivityLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The points page, as the timeout reminder opens it.
@RunWith(RobolectricTestRunner.class)
public class UserSystemPageTest {
    @Test
    public void thePointsPageOpensWithItsHeader() {
        Application app = RuntimeEnvironment.getApplication();
        UserSystemActivity.start(app, "remind_dialog");
        // Robolectric records started activities without launching them, so the page is built from
        // the recorded intent.
        UserSystemActivity page = Robolectric.buildActivity(UserSystemActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup header = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Indexes count from zero, so the two layouts are the fourth and fifth of the seven
        // children.
        assertEquals(7, header.getChildCount());
        assertTrue(header.getChildAt(3) instanceof LeftActivityLayout);
        assertTrue(header.getChildAt(4) instanceof RightActivityLayout);
    }
}
