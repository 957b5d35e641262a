package com.bd.ad.v.game.center.ad.skip;

import android.app.Activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells whether an activity is one of Pangle's reward, full-screen or stub reward ad pages, from
 * the activity names the settings give.
 */
public class PangleRewardActivityChecker {
    private static volatile Set<String> activityNames = Collections.emptySet();

    /** Replaces the known names; full may be null. */
    public static void setActivityNames(String[] reward, String[] full, String[] stubReward) {
        Set<String> names = new HashSet<>();
        if (reward != null) names.addAll(Arrays.asList(reward));
        if (full != null) names.addAll(Arrays.asList(full));
        if (stubReward != null) names.addAll(Arrays.asList(stubReward));
        activityNames = names;
    }

    public static boolean isPangleRewardActivity(Activity activity) {
        return activity != null && activityNames.contains(activity.getClass().getName());
    }
}
