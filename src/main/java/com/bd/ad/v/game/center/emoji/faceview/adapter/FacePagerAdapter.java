/*
 * Turns one FaceConfig into ViewPager pages. Each position gets a new GridView of that page's
 * faces, which is added to the container, returned as the page key and removed again on destroy. A
 * tap goes through onFaceClick, which puts the face over the bound input's current selection and
 * then tells the listener. The enabled flag gates both steps.
 */
package com.bd.ad.v.game.center.emoji.faceview.adapter;

import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bd.ad.v.game.center.emoji.faceview.model.FaceConfig;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceView;

import java.util.List;

/**
 * Pages of one emoji category, each a grid; a tapped face is inserted into the bound input.
 */
public class FacePagerAdapter extends PagerAdapter {

    private final FaceConfig config;

    private EditText editText;

    private FaceView.Listener listener;

    /**
     * Taps are accepted by default. When this is false, a tap neither inserts anything nor reaches
     * the listener.
     */
    private boolean enabled = true;

    public FacePagerAdapter(FaceConfig config) {
        this.config = config;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setListener(FaceView.Listener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        return config.getPageCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the GridView itself, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        List<String> faces = config.getPage(position);
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(config.columns);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<>(container.getContext(), android.R.layout.simple_list_item_1, faces));
        // The faces list belongs to this page, so index counts within the page. On the second page
        // of a 21-face layout, index 0 is the 22nd face.
        grid.setOnItemClickListener((parent, view, index, id) -> onFaceClick(faces.get(index)));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void onFaceClick(String face) {
        if (!enabled) {
            return;
        }
        SpannableString spannable = new SpannableString(face);
        if (editText != null) {
            Editable text = editText.getText();
            // The selection offsets are -1 when the input has none, so they are clamped to 0.
            // Taking the min and max handles a selection made backwards: start 5 and end 2 replace
            // 2..5. With only a caret, both offsets are equal and the face is inserted there.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            text.replace(Math.min(start, end), Math.max(start, end), spannable);
        }
        // The listener hears about the face even when no EditText is bound.
        if (listener != null) {
            listener.onFaceSelected(spannable);
        }
    }
}
