package com.bd.ad.v.game.center.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

// The basic-mode confirm dialog, inflated through data binding from the app's resources.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasicModeConfirmDialogTest {

    private BasicModeConfirmDialog show(AtomicInteger cancels, AtomicInteger confirms) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BasicModeConfirmDialog dialog = BasicModeConfirmDialog.create(
                () -> { cancels.incrementAndGet(); return kotlin.Unit.INSTANCE; },
                () -> { confirms.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "basic_mode");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void confirmRunsItsCallbackAndCloses() {
        AtomicInteger cancels = new AtomicInteger();
        AtomicInteger confirms = new AtomicInteger();
        BasicModeConfirmDialog dialog = show(cancels, confirms);
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());

        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, confirms.get());
        assertEquals(0, cancels.get());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelRunsOnlyTheCancelCallback() {
        AtomicInteger cancels = new AtomicInteger();
        AtomicInteger confirms = new AtomicInteger();
        BasicModeConfirmDialog dialog = show(cancels, confirms);

        dialog.getView().findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, cancels.get());
        assertEquals(0, confirms.get());
        assertFalse(dialog.isAdded());
    }
}
