// Stand-in for the settings SDK's v3 request model: the namespace a request is made for.
package com.bytedance.news.common.settings.api.model;

public class SettingsRequestModel {
    public final String namespace;

    public SettingsRequestModel(String namespace) {
        this.namespace = namespace;
    }
}
