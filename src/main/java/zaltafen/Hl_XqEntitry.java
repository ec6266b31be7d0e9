/*
 * Holder of one almanac day: code and msg, plus a data object of eighteen fields. All of them are
 * text except suici2, which is a list.
 */
package zaltafen;

import java.util.List;

/**
 * The almanac of one day (hl_xq): the date asked for, or the day before / after it.
 */
public class Hl_XqEntitry {

    private int code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * One day of the almanac: today_date is the day shown (yyyy-MM-dd), the others are its texts;
     * of suici2 the first is shown.
     */
    public static class DataDTO {

        /**
         * Kept as text in yyyy-MM-dd form; nothing here checks that form.
         */
        private String today_date;
        private String nongli;
        private String suici;
        /**
         * Only the first element is shown, so a null or empty list leaves nothing to show; check
         * it before reading index 0.
         */
        private List<String> suici2;
        private String bag_rq;
        private String shengxiao;
        private String yi;
        private String ji;
        private String xishen;
        private String fushen;
        private String caishen;
        private String jishenyiqu;
        private String zhiri;
        private String wuxing;
        private String jiri;
        private String chong;
        private String sha;
        private String taishen;

        public String getToday_date() {
            return today_date;
        }

        public void setToday_date(String today_date) {
            this.today_date = today_date;
        }

        public String getNongli() {
            return nongli;
        }

        public void setNongli(String nongli) {
            this.nongli = nongli;
        }

        public String getSuici() {
            return suici;
        }

        public void setSuici(String suici) {
            this.suici = suici;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes to it show here too.
         */
        public List<String> getSuici2() {
            return suici2;
        }

        /**
         * Keeps the given list object itself; later changes made by the caller show up here.
         */
        public void setSuici2(List<String> suici2) {
            this.suici2 = suici2;
        }

        public String getBag_rq() {
            return bag_rq;
        }

        public void setBag_rq(String bag_rq) {
            this.bag_rq = bag_rq;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public void setShengxiao(String shengxiao) {
            this.shengxiao = shengxiao;
        }

        public String getYi() {
            return yi;
        }

        public void setYi(String yi) {
            this.yi = yi;
        }

        public String getJi() {
            return ji;
        }

        public void setJi(String ji) {
            this.ji = ji;
        }

        public String getXishen() {
            return xishen;
        }

        public void setXishen(String xishen) {
            this.xishen = xishen;
        }

        public String getFushen() {
            return fushen;
        }

        public void setFushen(String fushen) {
            this.fushen = fushen;
        }

        public String getCaishen() {
            return caishen;
        }

        public void setCaishen(String caishen) {
            this.caishen = caishen;
        }

        public String getJishenyiqu() {
            return jishenyiqu;
        }

        public void setJishenyiqu(String jishenyiqu) {
            this.jishenyiqu = jishenyiqu;
        }

        public String getZhiri() {
            return zhiri;
        }

        public void setZhiri(String zhiri) {
            this.zhiri = zhiri;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getJiri() {
            return jiri;
        }

        public void setJiri(String jiri) {
            this.jiri = jiri;
        }

        public String getChong() {
            return chong;
        }

        public void setChong(String chong) {
            this.chong = chong;
        }

        public String getSha() {
            return sha;
        }

        public void setSha(String sha) {
            this.sha = sha;
        }

        public String getTaishen() {
            return taishen;
        }

        public void setTaishen(String taishen) {
            this.taishen = taishen;
        }
    }
}
