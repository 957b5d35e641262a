package com.bytedance.xplay.openplatform;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * An ad request of a cloud game: where it came from, its creator and group ids, and extra
 * parameters sent back with its result.
 */
public class AdInfo {
    private final String adFrom;
    private final String creatorId;
    private final String gid;
    private final Map<String, Object> extra;

    public AdInfo(String adFrom, String creatorId, String gid, Map<String, Object> extra) {
        this.adFrom = adFrom;
        this.creatorId = creatorId;
        this.gid = gid;
        // An absent extra is the shared empty map, which callers compare against.
        this.extra = extra != null ? extra : Collections.emptyMap();
    }

    public String getAdFrom() {
        return adFrom;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getGid() {
        return gid;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("ad_from", adFrom);
            json.put("creator_id", creatorId);
            json.put("gid", gid);
            json.put("extra", new JSONObject(extra));
        } catch (Exception ignored) {
            // Keys are fixed and values are plain, so put does not fail here.
        }
        return json.toString();
    }
}
