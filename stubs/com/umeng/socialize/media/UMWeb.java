// Plain stand-in for Umeng's shared web link (a share service, not served).
package com.umeng.socialize.media;

/**
 * Stand-in for Umeng's shared web link (share service, not served; a plain stand-in): the link,
 * its title and description.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return title + " - " + description + " " + url;
    }
}
