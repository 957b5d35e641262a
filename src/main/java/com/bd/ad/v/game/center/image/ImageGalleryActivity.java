/*
 * Shows a swipeable full-screen gallery of image URLs handed over in an intent, opening at a given
 * index and returning the last viewed index as the activity result. createIntent packs the "index"
 * and "urlList" extras, and loadFromIntent reads them into the adapter and the pager. It also
 * loads the selected URL into a separate placeholder ImageView whose transition name is the index
 * string. On Lollipop and later the enter transition is postponed until that Glide load succeeds
 * or fails. While the transition runs, the pager is hidden and the placeholder is shown, and the
 * two swap when it ends. On exit, the shared-element callback maps the current page's view as the
 * return element.
 */
package com.bd.ad.v.game.center.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.view.FixViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ImageGalleryActivity extends AppCompatActivity {
    /**
     * Checked at the start of each method through PatchProxy.proxy. When the result reports
     * isSupported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, int index, List<String> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(index), list}, null, changeQuickRedirect, true, 10900);
        // Converts the list to an array and delegates to the varargs overload, so list must not be
        // null or toArray throws a NullPointerException.
        return proxy.isSupported ? (Intent) proxy.result : createIntent(context, index, list.toArray(new String[0]));
    }

    public static Intent createIntent(Context context, int index, String... urls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(index), urls}, null, changeQuickRedirect, true, 10895);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("index", index);
        // Stored as a String array so that loadFromIntent can read it back with
        // getStringArrayExtra under the same key.
        intent.putExtra("urlList", urls);
        return intent;
    }

    public static int getIndexExtra(Intent intent, int defaultIndex) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, new Integer(defaultIndex)}, null, changeQuickRedirect, true, 10907);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Reads the same "index" key that onBackPressed writes into its result intent. It falls
        // back to defaultIndex when the intent is null or the extra is absent.
        return intent == null ? defaultIndex : intent.getIntExtra("index", defaultIndex);
    }

    private FixViewPager viewPager;
    private TextView indexText;
    /**
     * Placeholder used as the enter shared element. It is visible only while the enter transition
     * runs and is emptied when that transition ends.
     */
    private ImageView fakeImageView;

    private final ImageGalleryAdapter adapter = new ImageGalleryAdapter();
    /**
     * Set by onBackPressed just before finishAfterTransition, then read and reset by
     * onMapSharedElements, so the remapping happens only on exit.
     */
    private boolean exitingWithTransition = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.image.ImageGalleryActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10897).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.image.ImageGalleryActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        // Translucent status and navigation bars let the gallery draw behind the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        viewPager = findViewById(R.id.view_pager_2);
        fakeImageView = findViewById(R.id.iv_image_fake);
        indexText = findViewById(R.id.tv_image_index);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10888).isSupported) {
                    return;
                }
                super.onPageSelected(position);
                // Keeps the counter in step with swipes as well as with the initial load.
                updateIndexText();
            }
        });
        viewPager.setAdapter(adapter);
        // A tap on any image closes the gallery in the same way as the back key.
        adapter.setOnItemClickListener(this::onImageClicked);

        // Must run after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter or the adapter is empty.
        loadFromIntent(getIntent());

        // For example, index 2 with five URLs passes 3 and 5 to R.string.number_index, because the
        // displayed position is one-based.
        updateIndexText();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Held until the placeholder image loads. Both Glide callbacks start the transition,
            // so it is released whether the load succeeds or fails.
            postponeEnterTransition();
            setEnterSharedElementCallback(new SharedElementCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if (PatchProxy.proxy(new Object[]{names, sharedElements}, this, changeQuickRedirect, false, 10889).isSupported) {
                        return;
                    }
                    super.onMapSharedElements(names, sharedElements);
                    // Remaps only on exit. On enter, the default mapping to the placeholder, named
                    // after the index, stays in place.
                    if (exitingWithTransition) {
                        exitingWithTransition = false;
                        names.clear();
                        sharedElements.clear();
                        int position = viewPager.getCurrentItem();
                        // Finds the current page by a view tag equal to its URL. If no view or
                        // transition name is found, names stays empty and no element animates
                        // back.
                        View view = viewPager.findViewWithTag(adapter.getImageUrl(position));
                        if (view != null) {
                            String name = ViewCompat.getTransitionName(view);
                            if (name != null) {
                                names.add(name);
                                sharedElements.put(name, view);
                            }
                        }
                    }
                }
            });
            setupSharedElementTransition();
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.image.ImageGalleryActivity", "onCreate", false);
    }

    private void onImageClicked(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10902).isSupported) {
            return;
        }
        // The view and position arguments are not used; the tap simply reuses the back handling.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10901).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // The result carries the page shown at exit under "index", which getIndexExtra reads back.
        intent.putExtra("index", viewPager.getCurrentItem());
        setResult(RESULT_OK, intent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must be set before finishAfterTransition, because that call triggers
            // onMapSharedElements, which checks the flag to pick the current page as the return
            // element.
            exitingWithTransition = true;
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 10905).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // The new intent replaces the URL list and position, and the counter is refreshed
        // afterwards.
        loadFromIntent(intent);
        updateIndexText();
    }

    private void loadFromIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 10896).isSupported) {
            return;
        }
        if (intent == null) {
            return;
        }
        String[] urls = intent.getStringArrayExtra("urlList");

        // A missing "urlList" extra passes null to the adapter rather than an empty list.
        adapter.setImageUrls(urls == null ? null : Arrays.asList(urls));

        // Defaults to -1 when absent, in which case the pager is not moved and url stays null. An
        // index past the end, such as 3 with two URLs, is clamped by ViewPager to the last page,
        // while url stays null.
        int index = intent.getIntExtra("index", -1);
        adapter.setCurrentPosition(index);
        if (index >= 0) {
            viewPager.setCurrentItem(index, false);
        }
        String url = null;
        if (urls != null && index >= 0 && index < urls.length) {
            url = urls[index];
        }

        // For example, index 2 gives the name "2". The placeholder animates only if the
        // shared-element mapping uses this same name.
        ViewCompat.setTransitionName(fakeImageView, String.valueOf(index));
        Glide.with(fakeImageView).load(url).listener(new RequestListener<Drawable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10890);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Posted to the view's queue rather than called directly, so the transition
                    // starts after Glide's callback has returned.
                    fakeImageView.post(() -> startPostponedTransitionOnError());
                }
                // Returning false lets Glide carry on with its normal handling of the target.
                return false;
            }

            private void startPostponedTransitionOnError() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10893).isSupported) {
                    return;
                }
                startPostponedEnterTransition();
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10892);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Same deferral as in the failure path, so the transition starts once the
                    // drawable has been handed to the placeholder.
                    fakeImageView.post(() -> startPostponedTransition());
                }
                return false;
            }

            private void startPostponedTransition() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10891).isSupported) {
                    return;
                }
                startPostponedEnterTransition();
            }
        })
                .into(fakeImageView);

    }

    private void updateIndexText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10906).isSupported) {
            return;
        }
        // The current item is zero-based, hence the +1. The count comes from the adapter after the
        // URLs are loaded.
        indexText.setText(getString(R.string.number_index,
                viewPager.getCurrentItem() + 1, adapter.getCount()));
    }

    private void setupSharedElementTransition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10898).isSupported) {
            return;
        }
        Transition sharedElementEnterTransition = getWindow().getSharedElementEnterTransition();
        // Without a shared-element enter transition, the pager stays visible and the placeholder
        // is never swapped in.
        if (sharedElementEnterTransition != null) {
            // The pager stays hidden while the placeholder animates into place.
            viewPager.setVisibility(View.INVISIBLE);
            fakeImageView.setVisibility(View.VISIBLE);
            sharedElementEnterTransition.addListener(new Transition.TransitionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTransitionEnd(Transition transition) {
                    if (PatchProxy.proxy(new Object[]{transition}, this, changeQuickRedirect, false, 10894).isSupported) {
                        return;
                    }
                    viewPager.setVisibility(View.VISIBLE);
                    fakeImageView.setVisibility(View.INVISIBLE);
                    fakeImageView.setImageDrawable(null);
                    // Clearing the name keeps the emptied placeholder out of later shared-element
                    // mapping, leaving the exit to the pager page.
                    fakeImageView.setTransitionName(null);
                    fakeImageView.setTag(null);
                }

                // Only the end callback swaps the views; the start, cancel, pause and resume
                // callbacks do nothing.
                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }
            });
        }
    }

    @Override
    public void onResume(){
        ActivityAgent.onTrace("com.bd.ad.v.game.center.image.ImageGalleryActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.image.ImageGalleryActivity", "onResume", false);
    }

    @Override
    public void onStart(){
        ActivityAgent.onTrace("com.bd.ad.v.game.center.image.ImageGalleryActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.image.ImageGalleryActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        // Only the entry trace is recorded here, unlike onStart and onResume, which record both
        // entry and exit around super.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.image.ImageGalleryActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
