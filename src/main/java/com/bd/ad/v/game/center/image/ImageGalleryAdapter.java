/*
 * Shows a list of image URLs as ViewPager pages, each page a ZoomImageView inflated from
 * item_image_gallery. instantiateItem loads the URL for its position and gives the view that
 * position as its transition name. When the page at currentPosition finishes loading, whether it
 * succeeds or fails, it starts the hosting activity's postponed enter transition. Clicks on an
 * image go to the registered OnItemClickListener2 with the page position. setCurrentPosition must
 * be called before the pages are built, because each load callback compares against the value the
 * field holds when the load finishes.
 */
package com.bd.ad.v.game.center.image;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class ImageGalleryAdapter extends PagerAdapter {
    /**
     * Patch hook read by each PatchProxy.proxy call below. When a call reports isSupported, the
     * method returns the proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnItemClickListener2 onItemClickListener2;
    private List<String> imageUrls;
    /**
     * -1 matches no page, so no load triggers the enter transition until a real position is set.
     */
    private int currentPosition = -1;

    /**
     * 新数据设置后必须调用notifyDataSetChanged()
     */
    public void setImageUrls(List<String> imageUrls) {
        if (PatchProxy.proxy(new Object[]{imageUrls}, this, changeQuickRedirect, false, 24951).isSupported) {
            return;
        }
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, position}, this, changeQuickRedirect, false, 24952);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // The view is inflated with attachToRoot false and then added explicitly, because
        // PagerAdapter expects instantiateItem to add the page itself. The root view is also
        // returned as the page key.
        View itemRootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_gallery, container, false);
        container.addView(itemRootView);
        String imageUrl = getImageUrl(position);
        ZoomImageView imageView = itemRootView.findViewById(R.id.iv);
        // Both callbacks read currentPosition when the load completes, not when it is requested.
        ImageLoader.load(imageView, imageUrl, new ImageLoadStateAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLoadSuccess(Object drawable) {
                return handleDrawableLoaded((Drawable) drawable);
            }

            public boolean handleDrawableLoaded(final Drawable drawable) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 24946);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                // Only the page the gallery opened on releases the transition, so loads of
                // neighbouring pages don't start it early.
                if (currentPosition == position) {
                    final ZoomImageView currentImageView = imageView;
                    // The start is queued on the UI thread through the view rather than run inside
                    // the loader callback.
                    imageView.post(() -> {
                        notifyViewReady(currentImageView);
                    });
                }
                return false;
            }

            private void notifyViewReady(ZoomImageView view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24947).isSupported) {
                    return;
                }
                startPostponedTransition(view);
            }

            @Override
            public boolean onLoadFail(Throwable e) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 24944);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                // A failed load also starts the transition, so the activity is not left waiting on
                // an image that will never arrive.
                if (currentPosition == position) {
                    final ZoomImageView currentImageView = imageView;
                    imageView.post(() -> {
                        onViewReady(currentImageView);
                    });
                }
                return super.onLoadFail(e);
            }

            private void onViewReady(ZoomImageView view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24945).isSupported) {
                    return;
                }
                startPostponedTransition(view);
            }
        });

        //设置transitionName
        imageView.setTag(imageUrl);
        // The transition name is the page index as text, for example "3" for the fourth URL.
        ViewCompat.setTransitionName(imageView, String.valueOf(position));

        // The lambda captures the position this page was created for, which is the index passed to
        // the listener.
        imageView.setOnClickListener(v -> dispatchItemClick(position, v));

        return itemRootView;
    }

    private void dispatchItemClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{position, v}, this, changeQuickRedirect, false, 24954).isSupported) {
            return;
        }
        // With no listener set, the click is ignored.
        if (onItemClickListener2 != null) {
            onItemClickListener2.onItemClick(v, position);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 24948).isSupported) {
            return;
        }
        // Removes exactly the root view that instantiateItem returned as the key.
        container.removeView((View) object);
    }

    public String getImageUrl(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 24950);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns null for a missing list or an out-of-range index, for example index 5 when the
        // list has 5 entries.
        if (imageUrls == null || position < 0 || position >= imageUrls.size()) {
            return null;
        }
        return imageUrls.get(position);
    }

    private void startPostponedTransition(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24955).isSupported) {
            return;
        }
        // startPostponedEnterTransition exists on Activity only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requires the page's context to be the Activity itself.
            Activity activity = (Activity) view.getContext();
            activity.startPostponedEnterTransition();
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24949);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // A null list counts as zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem uses the page's root view as its key.
        return view == object;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, int position);
    }
}
