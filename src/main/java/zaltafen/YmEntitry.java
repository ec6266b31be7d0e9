/*
 * Mirrors a push payload as two nested objects: body with custom, title and text, and extra with
 * news_url, each a plain String with a getter and setter.
 */
package zaltafen;

/**
 * A push message's payload: body.custom names what to open, extra.news_url the pushed news page.
 */
public class YmEntitry {

    /**
     * body and extra are both null until set, so a reader must check them before reading custom or
     * news_url.
     */
    private BodyDTO body;
    private ExtraDTO extra;

    public BodyDTO getBody() {
        return body;
    }

    public void setBody(BodyDTO body) {
        this.body = body;
    }

    public ExtraDTO getExtra() {
        return extra;
    }

    public void setExtra(ExtraDTO extra) {
        this.extra = extra;
    }

    public static class BodyDTO {
        private String custom;
        private String title;
        private String text;

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class ExtraDTO {
        /**
         * Only the news_url key is kept from extra; any other extra key has no field here.
         */
        private String news_url;

        public String getNews_url() {
            return news_url;
        }

        public void setNews_url(String news_url) {
            this.news_url = news_url;
        }
    }
}
