// Stand-in for the video engine's resolution enum: the clarity steps and their definition names.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine(""), Standard("360p"), High("480p"), SuperHigh("720p"), ExtremelyHigh("1080p"), FourK("4k");

    private final String definition;

    Resolution(String definition) {
        this.definition = definition;
    }

    /** The definition name ("720p") of this step; the type argument is the media type. */
    public String toString(int type) {
        return definition;
    }

    public static Resolution fromDefinition(String definition) {
        for (Resolution r : values()) {
            if (r.definition.equals(definition)) {
                return r;
            }
        }
        return Undefine;
    }
}
