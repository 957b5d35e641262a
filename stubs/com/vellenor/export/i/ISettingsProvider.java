// Stand-in for the virtual engine's settings provider.
package com.vellenor.export.i;

import android.os.Bundle;

public interface ISettingsProvider {
    Bundle getSettings(String settingKey);
}
