// Stand-in setting shared by the ad network stand-ins: whether a load fills, and what a filled ad shows.
package standin.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdStandIn {
    /** Error code a load answers with when the setting says "no fill". */
    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MSG = "no fill";

    /** Set "standin.ads.fill=nofill" (or this field) to make every load answer "no fill". */
    public static volatile boolean noFill = "nofill".equals(System.getProperty("standin.ads.fill"));
    public static volatile String title = System.getProperty("standin.ads.title", "Stand-in ad");
    public static volatile String description = System.getProperty("standin.ads.desc", "Stand-in ad description");
    public static volatile String imageUrl = System.getProperty("standin.ads.image", "file:///android_asset/standin_ad.png");
    public static volatile int width = Integer.getInteger("standin.ads.width", 690);
    public static volatile int height = Integer.getInteger("standin.ads.height", 388);
    /** Price in cents a filled ad reports. */
    /** Network id a filled ad reports as its source. */
    public static volatile int platformId = Integer.getInteger("standin.ads.platform", 1);
    public static volatile double ecpm = Integer.getInteger("standin.ads.ecpm", 100);

    private static final AtomicInteger IDS = new AtomicInteger();
    private static Handler main;

    private AdStandIn() {
    }

    /** Runs the callback later on the main thread, as an ad network answers. */
    public static synchronized void post(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    /** Plays a full-screen ad at once: shown, played to the end, rewarded where it rewards, closed. */
    public static void play(Runnable show, Runnable complete, Runnable reward, Runnable close) {
        for (Runnable r : new Runnable[]{show, complete, reward, close}) {
            if (r != null) {
                post(r);
            }
        }
    }

    public static String titleFor(String slotId) {
        return slotId == null || slotId.isEmpty() ? title : title + " " + slotId;
    }

    /** The requested size where the request gives one, else the setting. */
    public static int widthFor(int requested) {
        return requested > 0 ? requested : width;
    }

    public static int heightFor(int requested) {
        return requested > 0 ? requested : height;
    }

    public static String nextId() {
        return "standin-" + IDS.incrementAndGet();
    }
}
