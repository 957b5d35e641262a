// Stand-in for the editing engine's resource: a file with its name, kind, length (µs) and size.
package com.bytedance.ies.nle.editor_jni;

public class NLEResourceNode {
    private String resourceFile;
    private String resourceName;
    private NLEResType resourceType = NLEResType.NONE;
    private long duration;
    private long width;
    private long height;

    public String getResourceFile() { return resourceFile; }

    public void setResourceFile(String resourceFile) { this.resourceFile = resourceFile; }

    public String getResourceName() { return resourceName; }

    public void setResourceName(String resourceName) { this.resourceName = resourceName; }

    public NLEResType getResourceType() { return resourceType; }

    public void setResourceType(NLEResType resourceType) { this.resourceType = resourceType; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public long getWidth() { return width; }

    public void setWidth(long width) { this.width = width; }

    public long getHeight() { return height; }

    public void setHeight(long height) { this.height = height; }
}
