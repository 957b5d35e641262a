package com.bd.ad.v.game.center.download.bean;

/**
 * Progress of a running download: percent, speed in MB/s and bytes so far. A value not yet
 * measured is null.
 */
public class DownloadStatsBean {
    private Float progress;
    private Double speed;
    private Long currentBytes;

    public Float getProgress() {
        return progress;
    }

    public void setProgress(Float progress) {
        this.progress = progress;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(Long currentBytes) {
        this.currentBytes = currentBytes;
    }

    @Override
    public String toString() {
        return "DownloadStatsBean{progress=" + progress + ", speed=" + speed + ", currentBytes=" + currentBytes + "}";
    }
}
