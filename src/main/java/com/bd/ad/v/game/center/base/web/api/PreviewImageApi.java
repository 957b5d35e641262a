/*
 * Copies data.images into a list of strings and starts the image gallery at data.index. No
 * activity, or no images, gives "false".
 */
package com.bd.ad.v.game.center.base.web.api;

import androidx.appcompat.app.AppCompatActivity;

import com.bd.ad.v.game.center.base.web.ApiHandler;
import com.bd.ad.v.game.center.base.web.JsCallback;
import com.bd.ad.v.game.center.image.ImageGalleryActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * biz.previewImage: shows the pictures in data.images full screen, starting at data.index.
 */
public class PreviewImageApi extends ApiHandler {
    @Override
    public String handle(AppCompatActivity activity, JsCallback callback, JSONObject param) {
        JSONObject data = data(param);
        JSONArray images = data.optJSONArray("images");
        if (activity == null || images == null || images.length() == 0) {
            return "false";
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.length(); i++) {
            // optString turns any non-string item into its text, so every position in the array
            // keeps a place in the list.
            urls.add(images.optString(i));
        }
        // A missing index reads as 0, the first picture; the range is not checked here.
        activity.startActivity(ImageGalleryActivity.createIntent(activity, data.optInt("index"), urls));
        return "true";
    }
}
