package com.bd.ad.v.game.center.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The start (tools/start.sh), not a test: the app as a phone starts it, VApplication then MainActivity, against
// the stand-in API server that LocalServerPlugin starts for it; prints what the home feed shows, then each tab.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final String[] TABS = {"home", "classify", "ranking", "mine"};

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < TABS.length; i++) {
            if (i > 0) {
                main.selectTab(i);
            }
            List<String> texts = settle(main.getWindow().getDecorView());
            System.out.println("== " + TABS[i] + " ==");
            texts.forEach(System.out::println);
        }
    }

    // Runs the main looper until what the screen shows stays the same for a second (at most 20 seconds).
    private static List<String> settle(View root) {
        List<String> last = new ArrayList<>();
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 20000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1000) {
            LocalServer.runMainUntil(() -> false, 100);
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            if (!texts.equals(last) || texts.isEmpty()) {
                last = texts;
                stableSince = System.currentTimeMillis();
            }
        }
        return last;
    }

    // The visible texts of the view tree, in drawing order.
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
