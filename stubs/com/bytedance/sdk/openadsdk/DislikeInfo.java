// Stand-in for the ad network SDK's dislike reasons of an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;
    private final PersonalizationPrompt personalizationPrompt;

    public DislikeInfo(List<FilterWord> filterWords, PersonalizationPrompt prompt) {
        this.filterWords = filterWords;
        this.personalizationPrompt = prompt;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
