// Stand-in for the template SDK's video slot of a template: its material, kind, length and whether the user may replace it.
package com.ss.android.ugc.cutsame.model.autogen;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSegment {
    private String materialId;
    private String type;
    private long duration;
    private boolean mutable;

    public String getMaterialId() { return materialId; }

    public void setMaterialId(String materialId) { this.materialId = materialId; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public boolean isMutable() { return mutable; }

    public void setMutable(boolean mutable) { this.mutable = mutable; }

    public String toJson() {
        try {
            return new JSONObject()
                    .put("material_id", materialId)
                    .put("type", type)
                    .put("duration", duration)
                    .put("is_mutable", mutable)
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
