// Stand-in for the ad mediation SDK's common request fields.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.util.HashMap;
import java.util.Map;

public abstract class GMAdSlotBase {
    int adCount = 1;
    int width;
    int height;
    int adStyleType;
    int orientation = 1;
    boolean bidNotify;
    boolean muted;
    float volume = 1f;
    String userId;
    Map<String, String> customData;
    final Map<String, Object> params = new HashMap<>();
    GMAdSlotGDTOption gdtOption;
    GMAdSlotBaiduOption baiduOption;

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public String getUserID() {
        return userId;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    /** Extra objects the request carries; the app also writes report data into it. */
    public Map<String, Object> getParams() {
        return params;
    }

    public GMAdSlotGDTOption getGMAdSlotGDTOption() {
        return gdtOption == null ? new GMAdSlotGDTOption.Builder().build() : gdtOption;
    }

    public GMAdSlotBaiduOption getGMAdSlotBaiduOption() {
        return baiduOption;
    }

    /** Setters shared by every request builder. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, S>, S extends GMAdSlotBase> {
        final S slot;

        Builder(S slot) {
            this.slot = slot;
        }

        public B setAdCount(int count) {
            slot.adCount = count;
            return (B) this;
        }

        public B setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return (B) this;
        }

        public B setAdStyleType(int type) {
            slot.adStyleType = type;
            return (B) this;
        }

        public B setOrientation(int orientation) {
            slot.orientation = orientation;
            return (B) this;
        }

        public B setBidNotify(boolean notify) {
            slot.bidNotify = notify;
            return (B) this;
        }

        public B setMuted(boolean muted) {
            slot.muted = muted;
            return (B) this;
        }

        public B setVolume(float volume) {
            slot.volume = volume;
            return (B) this;
        }

        public B setUserID(String userId) {
            slot.userId = userId;
            return (B) this;
        }

        public B setCustomData(Map<String, String> data) {
            slot.customData = data;
            return (B) this;
        }

        public B setExtraObject(String key, Object value) {
            slot.params.put(key, value);
            return (B) this;
        }

        public B setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return (B) this;
        }

        public B setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            slot.baiduOption = option;
            return (B) this;
        }

        public S build() {
            return slot;
        }
    }
}
