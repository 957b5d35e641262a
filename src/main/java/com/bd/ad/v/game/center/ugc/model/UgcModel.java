package com.bd.ad.v.game.center.ugc.model;

import java.io.Serializable;

/**
 * The local game a user picked to upload, kept by UgcModelHolder between the upload screens.
 */
public class UgcModel implements Serializable {
    private final String gameName;
    private final String packageName;
    private final String filePath;

    public UgcModel(String gameName, String packageName, String filePath) {
        this.gameName = gameName;
        this.packageName = packageName;
        this.filePath = filePath;
    }

    public String getGameName() {
        return gameName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFilePath() {
        return filePath;
    }
}
