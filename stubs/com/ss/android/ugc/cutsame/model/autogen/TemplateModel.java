// Stand-in for the template SDK's prepared template: where it came from and its local package file.
package com.ss.android.ugc.cutsame.model.autogen;

public class TemplateModel {
    private final String sourceUrl;
    private final String localPath;

    public TemplateModel(String sourceUrl, String localPath) {
        this.sourceUrl = sourceUrl;
        this.localPath = localPath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String toString() {
        return "TemplateModel{source=" + sourceUrl + ", local=" + localPath + "}";
    }
}
