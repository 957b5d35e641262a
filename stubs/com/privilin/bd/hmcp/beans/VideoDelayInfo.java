// Stand-in for the cloud-gaming SDK's video delay report.
package com.privilin.bd.hmcp.beans;

public class VideoDelayInfo {
    private long bitRate;
    private int decodeDelay;
    private int netDelay;
    private int perceptionDelayTime;
    private long receiveFrameSize;
    private int receiveFrameCount;
    private int renderDelay;
    private int videoFps;

    public VideoDelayInfo(long bitRate, int netDelay, int decodeDelay, int renderDelay, int videoFps, int frameCount, long frameSize) {
        this.bitRate = bitRate;
        this.netDelay = netDelay;
        this.decodeDelay = decodeDelay;
        this.renderDelay = renderDelay;
        this.perceptionDelayTime = netDelay + decodeDelay + renderDelay;
        this.videoFps = videoFps;
        this.receiveFrameCount = frameCount;
        this.receiveFrameSize = frameSize;
    }

    public long getBitRate() { return bitRate; }
    public int getDecodeDelay() { return decodeDelay; }
    public int getNetDelay() { return netDelay; }
    public int getPerceptionDelayTime() { return perceptionDelayTime; }
    public long getReceiveFrameSize() { return receiveFrameSize; }
    public int getReceiveFrameCount() { return receiveFrameCount; }
    public int getRenderDelay() { return renderDelay; }
    public int getVideoFps() { return videoFps; }
}
