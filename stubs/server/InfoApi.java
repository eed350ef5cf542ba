// Stand-in for the road-rescue backend (the real server can't be had): public information — news, banners,
// fund statistics, regulations, offices, progress/case queries, dictionaries, regions, institutions, the app
// version, the staff menu, and the small web pages (help, about, regulation texts).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.BackendServer.fail;
import static server.BackendServer.route;

final class InfoApi {

    private InfoApi() {
    }

    private static Store db() {
        return BackendServer.store();
    }

    static void register() {
        route("GET", "/succour/v1/news", r -> {
            List<JSONObject> rows = db().where("news", n -> true);
            rows.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
            return BackendServer.page(rows, r, 10);
        });
        route("GET", "/succour/v1/news/{id}", r -> {
            JSONObject n = db().find("news", "id", r.var("id"));
            if (n == null) {
                throw fail("新闻不存在");
            }
            return n;
        });
        route("GET", "/succour/v1/banner", r -> list(db().list("banners")));
        route("GET", "/succour/v1/regulation", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject p : db().where("regulations", p -> true)) {
                JSONObject v = (JSONObject) p.clone();
                v.remove("content");
                rows.add(v);
            }
            return list(rows);
        });
        route("GET", "/succour/v1/address", r -> db().list("offices"));
        route("GET", "/succour/v1/succourRecord", r -> succourRecord());
        route("GET", "/succour/v1/wrap/getProgressInfo", r -> {
            JSONObject df = findCase(r);
            if (df == null) {
                return null;
            }
            JSONObject vo = new JSONObject(true);
            for (String k : new String[]{"pointName", "shrName", "handoverTime", "lsAmount", "status"}) {
                vo.put(k, df.get(k));
            }
            return vo;
        });
        route("GET", "/succour/v1/wrap/getAccidentInfo", r -> {
            JSONObject df = findCase(r);
            if (df == null) {
                return null;
            }
            JSONObject vo = new JSONObject(true);
            for (String k : new String[]{"pointName", "shrName", "handoverTime", "lsAmount", "sqType", "status",
                    "accidentTime", "dfTime", "payTime", "clrXM", "clrDW", "jgmc",
                    "accidentCity", "accidentArea", "accidentAddress"}) {
                vo.put(k, df.get(k));
            }
            return vo;
        });
        route("GET", "/succour/v1/appVersion/{type}", r -> {
            JSONObject v = db().obj("appVersions").getJSONObject(r.var("type"));
            if (v == null) {
                throw fail("没有该类型的版本信息");
            }
            return v;
        });
        route("GET", "/succour/v1/wrap/menuList", r -> {
            JSONObject u = MemberApi.byId(r.need("loginUserId"));
            JSONArray menus = new JSONArray();
            if (u.getBooleanValue("worker")) {
                for (Object name : db().list("menus")) {
                    JSONObject m = new JSONObject(true);
                    m.put("name", name);
                    menus.add(m);
                }
            }
            return menus;
        });
        route("GET", "/succour/v1/wrap/bsCode", r -> {
            JSONArray codes = db().obj("bsCode").getJSONArray(r.need("type"));
            return codes == null ? new JSONArray() : codes;
        });
        route("GET", "/succour/v1/wrap/cityList", r -> db().list("cities"));
        route("GET", "/succour/v1/wrap/areaList", r -> areas(r.p("cityCode")));
        route("GET", "/succour/v1/region/cityList", r -> db().list("cities"));
        route("GET", "/succour/v1/region/areaList", r -> areas(r.p("cityCode")));
        route("GET", "/succour/v1/region/getXzqh", r -> {
            JSONArray out = new JSONArray();
            for (Object c : db().list("cities")) {
                JSONObject city = (JSONObject) c;
                for (Object a : areas(city.getString("id"))) {
                    JSONObject area = (JSONObject) a;
                    JSONObject x = new JSONObject(true);
                    x.put("id", area.getString("id"));
                    x.put("mch", city.getString("mch") + area.getString("mch"));
                    out.add(x);
                }
            }
            return out;
        });
        route("GET", "/succour/v1/region/getBankCode", r -> db().list("banks"));
        route("GET", "/succour/v1/df/jg/list", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject jg : db().where("institutions", j -> j.getString("type").equals(r.p("type", "1")))) {
                JSONObject o = new JSONObject(true);
                o.put("payeeId", jg.getString("payeeId"));
                o.put("payeeName", jg.getString("payeeName"));
                out.add(o);
            }
            return out;
        });
        route("GET", "/succour/v1/df/jg/{payeeId}", r -> {
            JSONObject jg = db().find("institutions", "payeeId", r.var("payeeId"));
            if (jg == null) {
                throw fail("机构不存在");
            }
            return jg;
        });

        // web pages: help on portal.example, about on rescue-server.example (its #/about never reaches a server)
        route("GET", "/help.html", r -> page("申请流程", db().db.getString("help")));
        route("GET", "/", r -> page("关于我们", db().db.getString("about")));
        route("GET", "/regulation/{file}", r -> {
            JSONObject p = db().find("regulations", "id", r.var("file").replace(".html", ""));
            if (p == null) {
                return BackendServer.Reply.status(404, "not found");
            }
            return page(p.getString("title"), p.getString("content"));
        });
    }

    private static JSONObject list(List<?> rows) {
        JSONObject data = new JSONObject(true);
        data.put("list", rows);
        data.put("total", rows.size());
        return data;
    }

    private static JSONArray areas(String cityCode) {
        JSONArray a = db().obj("areas").getJSONArray(cityCode == null ? "" : cityCode);
        return a == null ? new JSONArray() : a;
    }

    /** The fund's totals: the historical base plus the cases held here (paid ones count in the amounts). */
    private static JSONObject succourRecord() {
        JSONObject base = db().obj("succourBase");
        Set<String> persons = new HashSet<>();
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal difficulty = BigDecimal.ZERO;
        for (JSONObject df : db().where("cases", d -> d.getString("sqType") != null && !d.getBooleanValue("draft"))) {
            persons.add(df.getString("cardId"));
            String payTime = df.getString("payTime");
            if (payTime != null && !payTime.isEmpty()) {
                BigDecimal amount = df.getBigDecimal("lsAmount") == null ? BigDecimal.ZERO : df.getBigDecimal("lsAmount");
                paid = paid.add(amount);
                if ("3".equals(df.getString("sqType"))) {
                    difficulty = difficulty.add(amount);
                }
            }
        }
        JSONObject t = new JSONObject(true);
        t.put("personCount", String.valueOf(base.getLongValue("personCount") + persons.size()));
        t.put("paymentTotal", base.getBigDecimal("paymentTotal").add(paid).stripTrailingZeros().toPlainString());
        t.put("difficultyAmount", base.getBigDecimal("difficultyAmount").add(difficulty).stripTrailingZeros().toPlainString());
        return t;
    }

    /** The latest advance-payment case of this victim (ID card, name) and type (1 抢救费, 2 丧葬费, 3 困难救助). */
    private static JSONObject findCase(BackendServer.Req r) {
        String cardId = r.p("cardId", "").trim();
        String name = r.p("shrName", "").trim();
        String type = r.p("sqType", "").trim();
        List<JSONObject> rows = new ArrayList<>(db().where("cases", d -> d.getString("sqType") != null
                && !d.getBooleanValue("draft") && cardId.equalsIgnoreCase(d.getString("cardId")) && name.equals(d.getString("shrName"))
                        && type.equals(d.getString("sqType"))));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static BackendServer.Reply page(String title, String body) {
        return BackendServer.Reply.html("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body>" + body + "</body></html>");
    }
}
