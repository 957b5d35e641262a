package com.bd.ad.v.game.center.gamedetail.review;

import android.text.TextUtils;
import android.view.View;

import com.bd.ad.v.game.center.gamedetail.IGameDetailSettings;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;

/**
 * Rules of the review with pictures: whether it is on (the game detail settings' image upload
 * switch), which games it leaves out, and how a review's score shows on the rating stars.
 */
public final class ReviewRules {

    private ReviewRules() {
    }

    private static IGameDetailSettings settings() {
        return com.bytedance.news.common.settings.f.a(IGameDetailSettings.class);
    }

    /** Reviews may carry pictures. */
    public static boolean isEnabled() {
        IGameDetailSettings settings = settings();
        return settings != null && settings.getImageUploadConfig();
    }

    /** The placeholder of a missing own review asks to open the game while pictures are on. */
    public static boolean isLimitEnabled() {
        return isEnabled();
    }

    /** A game without a package (nothing to open or capture) is left out of the picture review. */
    public static boolean isPackageExcluded(String packageName) {
        return TextUtils.isEmpty(packageName);
    }

    /** The label (the game's package) keeps the plain rating box. */
    public static boolean isLabelAllowed(String label) {
        return isPackageExcluded(label);
    }

    /** The image tag is kept only while reviews may carry pictures. */
    public static boolean shouldHideImageTag() {
        return isEnabled();
    }

    /**
     * Selects the stars up to the review's score and shows the label under the star that equals
     * it.
     */
    public static void bindStars(GameReviewModel.ReviewBean review, View star1, View star2, View star3, View star4,
                                 View label1, View label2, View label3, View label4) {
        View[] stars = {star1, star2, star3, star4};
        View[] labels = {label1, label2, label3, label4};
        int score = review == null ? 0 : review.getScore();
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] != null) {
                stars[i].setSelected(score >= i + 1);
            }
            if (labels[i] != null) {
                labels[i].setVisibility(score == i + 1 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
