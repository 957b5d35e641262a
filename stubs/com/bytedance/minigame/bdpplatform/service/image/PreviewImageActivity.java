// Stand-in for the mini-game host's image preview screen: shows the picked image of the list it is given.
package com.bytedance.minigame.bdpplatform.service.image;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import java.util.ArrayList;

public class PreviewImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        setContentView(view);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("images");
        int index = getIntent().getIntExtra("selectedIndex", 0);
        if (urls != null && index >= 0 && index < urls.size()) view.setImageURI(Uri.parse(urls.get(index)));
    }
}
