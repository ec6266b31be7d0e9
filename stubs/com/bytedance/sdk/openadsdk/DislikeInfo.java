// Stands for the Pangle ad SDK's dislike information (an ad service, not served).
// Plain stand-in: two fixed reasons and the personalisation prompt.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

/** The reasons and prompt a custom dislike dialog shows. */
public class DislikeInfo {
    public List<FilterWord> getFilterWords() {
        return Arrays.asList(new FilterWord("1", "不感兴趣"), new FilterWord("2", "看过了"));
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return new PersonalizationPrompt();
    }
}
