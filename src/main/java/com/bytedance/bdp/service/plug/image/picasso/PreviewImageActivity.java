/*
 * Shows a swipeable gallery of images whose URLs arrive in the launching Intent. onCreate inflates
 * the layout and reads the extras. It then gives the ViewPager an adapter that builds an ImageView
 * for each page on demand and hands it to PicassoImageLoader with that page's URL. Finally it
 * jumps to the requested start page. The adapter reads imageUrls directly, so the extras must be
 * read before the adapter is set.
 */
package com.bytedance.bdp.service.plug.image.picasso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.R;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;

import java.util.ArrayList;

public class PreviewImageActivity extends Activity {

    private String paramsJson;

    private int selectedIndex;
    /**
     * URL list from the "images" extra. It must be present, because getCount calls size() on it.
     */
    ArrayList<String> imageUrls;

    private ViewPager imagePager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bdp_activity_preview_image);
        readIntentExtras();
        imagePager = (ViewPager) findViewById(R.id.bdp_imagePager);

        imagePager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView returned by instantiateItem, so
                // comparing by identity matches a page to its view.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key object is the page view itself, so removing it detaches exactly the page
                // the pager discarded.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is created each time the pager asks for a page, and added to
                // the container before being returned as the key.
                ImageView imageView = new ImageView(container.getContext());
                PicassoImageLoader.loadImage(PreviewImageActivity.this, new BdpLoadImageOptions(imageUrls.get(position), imageView));
                container.addView(imageView);
                return imageView;
            }
        });

        // This is 0 when the "selectedIndex" extra is absent. It is set after the adapter so the
        // pager already has pages to move to.
        imagePager.setCurrentItem(selectedIndex);

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        paramsJson = intent.getStringExtra("params");
        selectedIndex = intent.getIntExtra("selectedIndex", 0);
        imageUrls = intent.getStringArrayListExtra("images");
    }
}
