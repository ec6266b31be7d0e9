// Stands for the Pangle ad SDK's load type (an ad service, not served). Plain stand-in.
package com.bytedance.sdk.openadsdk;

/** What an ad request is for. */
public enum TTAdLoadType { UNKNOWN, PRELOAD, LOAD }
