package com.bd.ad.v.game.center.community.publish.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.community.publish.bean.SubPlateTabBean;
import com.bd.ad.v.game.center.databinding.ViewPublishSelectBinding;

/**
 * Shows the game circle a post goes to and the sub-plate chosen in it; a tap asks the listener to
 * open the sub-plate picker.
 */
public class PublishGameSubPlateView extends FrameLayout {

    public interface SubPlateListener {
        void onSelectClick(View view);
    }

    private final ViewPublishSelectBinding binding;
    private SubPlateListener listener;
    // A post into a game circle must name a sub-plate; the default state needs none.
    private boolean subPlateRequired;

    public PublishGameSubPlateView(Context context) {
        this(context, null);
    }

    public PublishGameSubPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewPublishSelectBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelectClick(v);
            }
        });
    }

    public void setListener(SubPlateListener listener) {
        this.listener = listener;
    }

    /** Shows the circle's icon and name; its sub-plate is still to be chosen. */
    public void setSubPlate(String iconUrl, String circleName) {
        subPlateRequired = true;
        binding.ivCircleIcon.setVisibility(TextUtils.isEmpty(iconUrl) ? View.GONE : View.VISIBLE);
        ImageLoader.load(binding.ivCircleIcon, iconUrl);
        binding.tvCircleName.setText(circleName);
        binding.tvSubPlateName.setText("");
    }

    /** Back to no circle: nothing shown and no sub-plate needed. */
    public void setDefaultSubPlate() {
        subPlateRequired = false;
        binding.ivCircleIcon.setVisibility(View.GONE);
        binding.tvCircleName.setText("");
        binding.tvSubPlateName.setText("");
    }

    public void setCurrentSubPlateName(SubPlateTabBean.DataBean.PublishTabsBean tab) {
        binding.tvSubPlateName.setText(tab == null ? "" : tab.getTab_name());
    }

    public boolean isSubPlateRequired() {
        return subPlateRequired;
    }

    /** Hides the view; a hidden view asks for no sub-plate. */
    public void hide() {
        subPlateRequired = false;
        setVisibility(View.GONE);
    }
}
