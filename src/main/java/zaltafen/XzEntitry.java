/*
 * Mirrors the get_xz answer as nested objects: code and msg, then data with my, one MyDTO, and
 * all, a list of AllDTO. AllDTO adds nothing to MyDTO, so every entry of all has the same
 * astroname, today, tomorrow, week, month and year parts. today and tomorrow share DayDTO, week
 * uses WeekDTO, month extends it with a summary and year has its own YearDTO. Every nested object
 * stays null when its key is absent, so a reader must check each level.
 */
package zaltafen;

import java.util.List;

/**
 * The horoscope (get_xz): the user's own sign and the eleven others.
 */
public class XzEntitry {

    private int code;
    private String msg;
    /**
     * Null until set; after it, data.getMy() and data.getAll() may each be null in turn.
     */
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
     * my: the user's sign; all: the eleven other signs.
     */
    public static class DataDTO {

        /**
         * Kept apart from all, so a reader that wants all twelve signs together must join my with
         * the list.
         */
        private MyDTO my;
        /**
         * Typed as AllDTO, so each entry can be used wherever a MyDTO is taken; the getter hands
         * back the stored list itself.
         */
        private List<AllDTO> all;

        public MyDTO getMy() {
            return my;
        }

        public void setMy(MyDTO my) {
            this.my = my;
        }

        public List<AllDTO> getAll() {
            return all;
        }

        public void setAll(List<AllDTO> all) {
            this.all = all;
        }

        /**
         * One sign's horoscope: today, tomorrow, the week, the month and the year.
         */
        public static class MyDTO {

            /**
             * today and tomorrow share one type, so the same reading code serves both, while week,
             * month and year each have their own shape.
             */
            private String astroname;
            private DayDTO today;
            private DayDTO tomorrow;
            private WeekDTO week;
            private MonthDTO month;
            /**
             * YearDTO rather than MonthDTO, because the year's texts carry no health field;
             * swapping the types would no longer match the keys.
             */
            private YearDTO year;

            public String getAstroname() {
                return astroname;
            }

            public void setAstroname(String astroname) {
                this.astroname = astroname;
            }

            public DayDTO getToday() {
                return today;
            }

            public void setToday(DayDTO today) {
                this.today = today;
            }

            public DayDTO getTomorrow() {
                return tomorrow;
            }

            public void setTomorrow(DayDTO tomorrow) {
                this.tomorrow = tomorrow;
            }

            public WeekDTO getWeek() {
                return week;
            }

            public void setWeek(WeekDTO week) {
                this.week = week;
            }

            public MonthDTO getMonth() {
                return month;
            }

            public void setMonth(MonthDTO month) {
                this.month = month;
            }

            public YearDTO getYear() {
                return year;
            }

            public void setYear(YearDTO year) {
                this.year = year;
            }
        }

        /**
         * One of the other signs, in the same form.
         */
        public static class AllDTO extends MyDTO {
        }

        /**
         * One day: star (the sign), color, number, the short texts, and the ratings summary,
         * health, money (0-5) and love (1-10, shown with "0%" after it).
         */
        public static class DayDTO {

            /**
             * All Strings, so number arrives as text and needs Integer.parseInt before any
             * arithmetic.
             */
            private String star;
            private String color;
            private String number;
            private String presummary;
            /**
             * The four _jj fields are Strings with no length or format check, and are null when
             * their keys are absent.
             */
            private String love_jj;
            private String sy_jj;
            private String money_jj;
            private String jk_jj;
            /**
             * Plain ints, so an absent rating reads as 0, which lies inside the 0-5 range and
             * cannot be told apart from a real zero.
             */
            private int summary;
            private int health;
            private int money;
            /**
             * On the 1-10 scale with "0%" appended, a love of 7 is shown as "70%", while an absent
             * love reads 0 and becomes "00%".
             */
            private int love;

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPresummary() {
                return presummary;
            }

            public void setPresummary(String presummary) {
                this.presummary = presummary;
            }

            public String getLove_jj() {
                return love_jj;
            }

            public void setLove_jj(String love_jj) {
                this.love_jj = love_jj;
            }

            public String getSy_jj() {
                return sy_jj;
            }

            public void setSy_jj(String sy_jj) {
                this.sy_jj = sy_jj;
            }

            public String getMoney_jj() {
                return money_jj;
            }

            public void setMoney_jj(String money_jj) {
                this.money_jj = money_jj;
            }

            public String getJk_jj() {
                return jk_jj;
            }

            public void setJk_jj(String jk_jj) {
                this.jk_jj = jk_jj;
            }

            public int getSummary() {
                return summary;
            }

            public void setSummary(int summary) {
                this.summary = summary;
            }

            public int getHealth() {
                return health;
            }

            public void setHealth(int health) {
                this.health = health;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getLove() {
                return love;
            }

            public void setLove(int love) {
                this.love = love;
            }
        }

        /**
         * The week's texts.
         */
        public static class WeekDTO {

            /**
             * The week's four texts are Strings, null when absent, and unlike DayDTO they come
             * with no rating ints.
             */
            private String love;
            private String career;
            private String money;
            private String health;

            public String getLove() {
                return love;
            }

            public void setLove(String love) {
                this.love = love;
            }

            public String getCareer() {
                return career;
            }

            public void setCareer(String career) {
                this.career = career;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getHealth() {
                return health;
            }

            public void setHealth(String health) {
                this.health = health;
            }
        }

        /**
         * The month's texts: the week's, and a summary.
         */
        public static class MonthDTO extends WeekDTO {

            /**
             * MonthDTO inherits love, career, money and health from WeekDTO and adds only this
             * summary, so a month object can be passed wherever a WeekDTO is expected.
             */
            private String summary;

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }
        }

        /**
         * The year's texts.
         */
        public static class YearDTO {

            /**
             * YearDTO repeats love, career and money but has no health, and its summary is a
             * String, unlike the int summary of DayDTO.
             */
            private String love;
            private String career;
            private String money;
            private String summary;

            public String getLove() {
                return love;
            }

            public void setLove(String love) {
                this.love = love;
            }

            public String getCareer() {
                return career;
            }

            public void setCareer(String career) {
                this.career = career;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }
        }
    }
}
