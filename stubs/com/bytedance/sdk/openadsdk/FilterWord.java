// Stands for the Pangle ad SDK's dislike reason (an ad service, not served). Plain stand-in.
package com.bytedance.sdk.openadsdk;

/** One reason a user may give for not liking an ad. */
public class FilterWord {
    private final String id;
    private final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
