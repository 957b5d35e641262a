// Stand-in for the virtual engine's ad plugin manager: keeps the ad activity names the host registers.
package com.vellenor.plugin;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdPluginManager {
    private static final Set<String> ACTIVITIES = new LinkedHashSet<>();

    public static synchronized void registerPluginActivity(List<String> names) {
        if (names != null) ACTIVITIES.addAll(names);
    }
}
