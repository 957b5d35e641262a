package com.bd.ad.v.game.center.ugc.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

import java.io.Serializable;

/**
 * Where the ad SDK saved an ad game's package once its download finished.
 */
public class AdGameInfo implements IGsonBean, Serializable {
    private String filePathFromAdSDK;
    private String savePath;
    /** Name of the saved package file. */
    private String fileName;
    /** Whether the package was saved in a directory of its own. */
    private boolean distinctDir;

    public String getFilePathFromAdSDK() {
        return filePathFromAdSDK;
    }

    public void setFilePathFromAdSDK(String filePathFromAdSDK) {
        this.filePathFromAdSDK = filePathFromAdSDK;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean getDistinctDir() {
        return distinctDir;
    }
}
