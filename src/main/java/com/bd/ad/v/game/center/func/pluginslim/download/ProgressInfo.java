package com.bd.ad.v.game.center.func.pluginslim.download;

/**
 * Progress of one download: bytes so far, speed in MB/s (null until first measured) and percent.
 */
public class ProgressInfo {
    private long currentBytes;
    private Double speed;
    private float percent;

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
