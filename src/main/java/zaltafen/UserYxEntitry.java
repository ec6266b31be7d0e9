/*
 * Carries the game list answer: code and msg for the outcome and data, a list with one DataDTO per
 * game. Each entry keeps id and game_jl_jf as ints and its texts and links as Strings, all read
 * through plain getters.
 */
package zaltafen;

import java.util.List;

/**
 * The game list: one DataDTO per game (name, intro, image, page URL and the points it rewards).
 */
public class UserYxEntitry {

    private int code;
    private String msg;
    /**
     * Null until set; the getter returns the stored list itself, so edits to it change this
     * object's data.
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

    /**
     * One game of the list.
     */
    public static class DataDTO {

        /**
         * A plain int, so an entry without an id reads as 0.
         */
        private int id;
        private String game_name;
        private String intro;
        private String game_img;
        /**
         * game_img and game_url are kept exactly as given, as Strings with no URL check, so a
         * reader must handle null or malformed values itself.
         */
        private String game_url;
        private int game_jl_jf;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getGame_img() {
            return game_img;
        }

        public void setGame_img(String game_img) {
            this.game_img = game_img;
        }

        public String getGame_url() {
            return game_url;
        }

        public void setGame_url(String game_url) {
            this.game_url = game_url;
        }

        public int getGame_jl_jf() {
            return game_jl_jf;
        }

        public void setGame_jl_jf(int game_jl_jf) {
            this.game_jl_jf = game_jl_jf;
        }
    }
}
