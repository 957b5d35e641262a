// Stand-in for the player framework's hook that changes a play entity's settings right before it plays.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.settings.PlaySettings;

public interface PlaySettingsReconfigHandler {
    PlaySettings reconfigPlaySettings(PlayEntity playEntity, PlaySettings settings);
}
