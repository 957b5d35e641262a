// Stand-in for the virtual engine's start result: "success" or the error text.
package com.vellenor.export.bean;

public class PTStartGameResult {
    private final String packageName;
    private final String error;

    public PTStartGameResult(String packageName, String error) {
        this.packageName = packageName;
        this.error = error;
    }

    public String getPackageName() { return packageName; }

    public String getError() { return error; }
}
