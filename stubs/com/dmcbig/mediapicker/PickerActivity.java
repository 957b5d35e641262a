// Stands in for PickerActivity of the dmcbig media picker library.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Lets the user pick images and videos with the system picker and returns their uris, at most
 * "max_select_count" of them, under "select_result".
 */
public class PickerActivity extends Activity {
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String SELECT_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // This stub opens the system picker and returns plain content uris under SELECT_RESULT,
        // unlike the library, whose own gallery screen returns the picked Media objects.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(MAX_SELECT_COUNT, 1) > 1);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = Math.max(1, getIntent().getIntExtra(MAX_SELECT_COUNT, 1));
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && picked.size() < max; i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(SELECT_RESULT, picked));
        finish();
    }
}
