/*
 * Builds CpuActivity through its full setup lifecycle, clicks the view with id img_back, and
 * expects the activity to have called finish.
 */
package com.bytedance.debugtools.activity;

import com.example.debugtools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

// The debug tools' CPU screen: its back image closes the screen.
@RunWith(RobolectricTestRunner.class)
public class CpuActivityTest {
    @Test
    public void theBackImageClosesTheCpuScreen() {
        CpuActivity cpu = Robolectric.buildActivity(CpuActivity.class).setup().get();
        // performClick runs the listener synchronously, so isFinishing can be read right after.
        cpu.findViewById(R.id.img_back).performClick();
        assertTrue(cpu.isFinishing());
    }
}
