// Stand-in for the ad network SDK's "why this ad" prompt in the dislike dialog.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private final String name;
    private final String url;

    public PersonalizationPrompt(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
