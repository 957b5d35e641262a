// Stands in for the ad download SDK's event labels for one download button.
package com.ss.android.download.api.download;

public interface DownloadEventConfig {
    String getClickButtonTag();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getOpenLabel();

    String getDownloadFailedLabel();

    boolean isEnableClickEvent();

    boolean isEnableV3Event();
}
