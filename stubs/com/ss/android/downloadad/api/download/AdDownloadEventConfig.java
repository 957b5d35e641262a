// Stands in for the ad download SDK's event label set of an ad download.
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.SimpleDownloadEventConfig;

public class AdDownloadEventConfig extends SimpleDownloadEventConfig {
    public static class Builder extends SimpleDownloadEventConfig.Builder {
        public Builder() {
            super(new AdDownloadEventConfig());
        }
    }
}
