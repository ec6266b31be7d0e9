// Stands for the Pangle ad SDK's personalisation prompt (an ad service, not served). Plain stand-in.
package com.bytedance.sdk.openadsdk;

/** The "why this ad" entry of the dislike popup. */
public class PersonalizationPrompt {
    public String getName() { return "为什么看到此广告"; }
}
