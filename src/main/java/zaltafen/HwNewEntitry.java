/*
 * Holder of the news list reply: code, msg and a list of items, each made of three strings.
 */
package zaltafen;

import java.util.List;

/**
 * The hw_news list: data[] of title, img (image URL) and pages (the page HwNewWeb opens).
 */
public class HwNewEntitry {

    private int code;
    private String msg;
    /**
     * The list object itself is stored and returned, not copied; it is null until set.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String title;
        private String img;
        /**
         * A page address kept as text; nothing here checks it.
         */
        private String pages;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }
    }
}
