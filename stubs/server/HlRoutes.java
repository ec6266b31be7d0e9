// Local replacement server (working): the almanac, computed with cn.6tail:lunar.
package server;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The almanac calls (part of the local replacement server, working): hl_xq and home_hl, computed
 * with the Chinese lunar calendar library (cn.6tail:lunar). Dates are yyyy-MM-dd; an empty date
 * is today.
 */
public final class HlRoutes {

    private HlRoutes() {
    }

    static void register(LocalServer server) {
        // type today: the date itself; up: the day before; down: the day after.
        server.route("/api/hl_xq", request -> {
            LocalDate day = day(request.get("date"));
            if (request.get("type").equals("up")) {
                day = day.minusDays(1);
            } else if (request.get("type").equals("down")) {
                day = day.plusDays(1);
            }
            return LocalServer.ok(almanac(day));
        });
        server.route("/api/home_hl", request -> {
            Map<String, Object> all = almanac(day(request.get("date")));
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"nongli", "suici", "shengxiao"}) {
                data.put(key, all.get(key));
            }
            return LocalServer.ok(data);
        });
    }

    static LocalDate day(String date) {
        return date.isEmpty() ? LocalDate.now() : LocalDate.parse(date);
    }

    /** The fields of Hl_XqEntitry.DataDTO for one day. */
    static Map<String, Object> almanac(LocalDate date) {
        Solar solar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("today_date", date.toString());
        data.put("nongli", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        data.put("suici", lunar.getYearInGanZhi() + "年");
        data.put("suici2", Arrays.asList(lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日",
                lunar.getYearInGanZhi() + "年"));
        data.put("bag_rq", date.getYear() + "年" + date.getMonthValue() + "月" + date.getDayOfMonth() + "日 星期"
                + solar.getWeekInChinese());
        data.put("shengxiao", "属" + lunar.getYearShengXiao());
        data.put("yi", String.join(" ", lunar.getDayYi()));
        data.put("ji", String.join(" ", lunar.getDayJi()));
        data.put("xishen", lunar.getDayPositionXiDesc());
        data.put("fushen", lunar.getDayPositionFuDesc());
        data.put("caishen", lunar.getDayPositionCaiDesc());
        data.put("jishenyiqu", String.join(" ", lunar.getDayJiShen()));
        data.put("zhiri", lunar.getDayTianShen() + " " + lunar.getDayTianShenType());
        data.put("wuxing", lunar.getDayNaYin());
        data.put("jiri", lunar.getZhiXing() + "日 " + lunar.getDayTianShenLuck());
        data.put("chong", "冲" + lunar.getDayChongShengXiao());
        data.put("sha", "煞" + lunar.getDaySha());
        data.put("taishen", lunar.getDayPositionTai());
        return data;
    }
}
