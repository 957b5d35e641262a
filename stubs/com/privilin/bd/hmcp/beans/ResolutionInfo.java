// Stand-in for the cloud-gaming SDK's resolution entry.
package com.privilin.bd.hmcp.beans;

public class ResolutionInfo {
    public String id;
    public String name;
    public String resolution;
    public String peakBitRate;
    public String bitRate;
    public int frameRate;
    public String defaultChoice;
    public String close;

    public ResolutionInfo(String id, String name, String resolution, String bitRate, int frameRate, boolean defaultChoice) {
        this.id = id;
        this.name = name;
        this.resolution = resolution;
        this.peakBitRate = bitRate;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.defaultChoice = defaultChoice ? "1" : "0";
        this.close = "0";
    }

    @Override
    public String toString() { return "ResolutionInfo{" + id + "," + name + "," + resolution + "," + bitRate + "}"; }
}
