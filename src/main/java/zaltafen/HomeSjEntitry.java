/*
 * Carries a server reply of an int code, a message and a list of DataDTO records, exposed through
 * plain getters and setters with no checks or conversions. Each record holds an id, a name and
 * comment, several date and reminder values as strings, int flags and counters, and an android_id
 * string. The list returned by getData is the stored list itself, so edits through it change this
 * object.
 */
package zaltafen;

import java.util.List;

public class HomeSjEntitry {

    /**
     * Status value of the reply; this class does not decide which codes mean success.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called or the object is filled in; callers must handle null apart from
     * an empty list.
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
     * Static nested record, creatable without an outer HomeSjEntitry; it has every field of
     * AllSjEntitry.DataDTO plus android_id.
     */
    public static class DataDTO {

        private int id;
        private String name;
        private String comment;
        /**
         * rq and the other date-like fields (remind_time, today_time, addtime, tx_rq, tx_time) are
         * unparsed strings, so ordering or formatting is up to the caller.
         */
        private String rq;
        private String remind_time;
        /**
         * A timestamp kept as a String; turning it into a number is left to the caller, with no
         * check here that it is numeric.
         */
        private String remind_timestamp;
        private String today_time;
        /**
         * Int fields such as is_remind, uid, tq_day and tagcolor read 0 when never set, which
         * looks the same as an explicit 0.
         */
        private int is_remind;
        private int uid;
        private String type;
        private int tq_day;
        private String yet_tx;
        private String tx_yf;
        private String tx_year;
        private String tx_month;
        private String tx_day;
        private int tagcolor;
        private String addtime;
        /**
         * The only field this record has beyond AllSjEntitry.DataDTO; it is stored and returned as
         * given.
         */
        private String android_id;
        private String sy_type_id;
        private String tx_rq;
        private String tx_time;
        private String tx_week;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getRemind_time() {
            return remind_time;
        }

        public void setRemind_time(String remind_time) {
            this.remind_time = remind_time;
        }

        public String getRemind_timestamp() {
            return remind_timestamp;
        }

        public void setRemind_timestamp(String remind_timestamp) {
            this.remind_timestamp = remind_timestamp;
        }

        public String getToday_time() {
            return today_time;
        }

        public void setToday_time(String today_time) {
            this.today_time = today_time;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTq_day() {
            return tq_day;
        }

        public void setTq_day(int tq_day) {
            this.tq_day = tq_day;
        }

        public String getYet_tx() {
            return yet_tx;
        }

        public void setYet_tx(String yet_tx) {
            this.yet_tx = yet_tx;
        }

        public String getTx_yf() {
            return tx_yf;
        }

        public void setTx_yf(String tx_yf) {
            this.tx_yf = tx_yf;
        }

        public String getTx_year() {
            return tx_year;
        }

        public void setTx_year(String tx_year) {
            this.tx_year = tx_year;
        }

        public String getTx_month() {
            return tx_month;
        }

        public void setTx_month(String tx_month) {
            this.tx_month = tx_month;
        }

        public String getTx_day() {
            return tx_day;
        }

        public void setTx_day(String tx_day) {
            this.tx_day = tx_day;
        }

        public int getTagcolor() {
            return tagcolor;
        }

        public void setTagcolor(int tagcolor) {
            this.tagcolor = tagcolor;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAndroid_id() {
            return android_id;
        }

        public void setAndroid_id(String android_id) {
            this.android_id = android_id;
        }

        public String getSy_type_id() {
            return sy_type_id;
        }

        public void setSy_type_id(String sy_type_id) {
            this.sy_type_id = sy_type_id;
        }

        public String getTx_rq() {
            return tx_rq;
        }

        public void setTx_rq(String tx_rq) {
            this.tx_rq = tx_rq;
        }

        public String getTx_time() {
            return tx_time;
        }

        public void setTx_time(String tx_time) {
            this.tx_time = tx_time;
        }

        public String getTx_week() {
            return tx_week;
        }

        public void setTx_week(String tx_week) {
            this.tx_week = tx_week;
        }
    }
}
