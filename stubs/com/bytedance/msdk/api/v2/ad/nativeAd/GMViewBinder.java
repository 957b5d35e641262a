// Stand-in for the ad mediation SDK's map from ad parts to the app's view ids.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import java.util.HashMap;
import java.util.Map;

public class GMViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int decriptionTextId;
    public final int sourceId;
    public final int mediaViewId;
    public final int mainImageId;
    public final int callToActionId;
    public final int iconImageId;
    public final Map<String, Integer> extras;

    private GMViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        decriptionTextId = b.descriptionTextId;
        sourceId = b.sourceId;
        mediaViewId = b.mediaViewId;
        mainImageId = b.mainImageId;
        callToActionId = b.callToActionId;
        iconImageId = b.iconImageId;
        extras = b.extras;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;
        private int descriptionTextId;
        private int sourceId;
        private int mediaViewId;
        private int mainImageId;
        private int callToActionId;
        private int iconImageId;
        private final Map<String, Integer> extras = new HashMap<>();

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder sourceId(int id) {
            sourceId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder addExtras(Map<String, Integer> more) {
            if (more != null) {
                extras.putAll(more);
            }
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder(this);
        }
    }
}
