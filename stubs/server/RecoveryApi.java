// Stand-in for the road-rescue backend (the real server can't be had): the staff's queries and the recovery
// side — advance-payment / recovery / write-off lists, recovery evaluation (追偿评估, process 5) with its
// sub-records (追偿对象, 追回明细, 偿还义务人, 情况说明), and write-off (核销, process 15).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static server.BackendServer.fail;
import static server.BackendServer.route;
import static server.WorkflowApi.action;
import static server.WorkflowApi.obj;

final class RecoveryApi {

    private RecoveryApi() {
    }

    private static Store db() {
        return BackendServer.store();
    }

    static void register() {
        route("GET", "/succour/v1/auth/df/work/allWorkList", r -> list(r, c -> c.getString("sqType") != null
                && !c.getBooleanValue("draft")));
        route("GET", "/succour/v1/auth/zc/work/allWorkList", r -> list(r, c -> "5".equals(c.getString("procDefId"))
                && !c.getBooleanValue("draft")));
        route("GET", "/succour/v1/auth/hx/work/allWorkList", r -> list(r, c -> "15".equals(c.getString("procDefId"))
                && !c.getBooleanValue("draft")));

        route("GET", "/succour/v1/auth/df/work/dbWorkList", r -> todo(r, c -> c.getString("sqType") != null));
        route("GET", "/succour/v1/auth/zc/work/dbWorkList", r -> todo(r, c -> "5".equals(c.getString("procDefId"))));

        route("GET", "/succour/v1/auth/zc/query/listZcList", r -> {
            WorkflowApi.worker(r.need("loginUserId"));
            String kw = r.p("userName", "").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject df : db().where("cases", c -> "已支付".equals(c.getString("status"))
                    && c.getString("shrName").contains(kw) && !filed(c.getString("procInsId")))) {
                JSONObject e = new JSONObject(true);
                JSONObject work = df.getJSONObject("forms").getJSONObject("sq").getJSONObject("workInfo");
                e.put("id", df.getString("id"));
                e.put("sqLb", df.getString("procDefId"));
                e.put("sqLbMch", df.getString("sqLbMch"));
                e.put("sqBh", df.getString("sqBh"));
                e.put("shrXm", df.getString("shrName"));
                e.put("dfSj", df.getString("dfTime"));
                e.put("dfJe", df.getString("lsAmount"));
                e.put("djr", work.getString("djr"));
                e.put("djrXm", work.getString("djrXm"));
                e.put("djrDptMch", work.getString("djrDptMch"));
                e.put("procInsId", df.getString("procInsId"));
                e.put("procDefId", df.getString("procDefId"));
                rows.add(e);
            }
            return BackendServer.page(rows, r, 50);
        });
        route("GET", "/succour/v1/auth/zc/query/toZcInfo", r -> {
            WorkflowApi.worker(r.need("loginUserId"));
            JSONObject df = WorkflowApi.byProcIns(r.need("procInsId"));
            JSONObject forms = df.getJSONObject("forms");
            JSONObject data = new JSONObject(true);
            data.put("sq", forms.get("sq"));
            data.put("sgxx", forms.get("sgxx"));
            data.put("shrxx", forms.get("shrxx"));
            JSONObject draft = recovery(df.getString("procInsId"), true);
            if (draft != null) {
                data.put("zcpg", draft.getJSONObject("forms").get("zcpg"));
            }
            return data;
        });
        route("GET", "/succour/v1/auth/zc/query/getComboBox", r -> {
            WorkflowApi.worker(r.need("loginUserId"));
            JSONArray out = new JSONArray();
            for (JSONObject u : db().where("users", u -> u.getBooleanValue("worker"))) {
                JSONObject o = new JSONObject(true);
                o.put("id", u.getString("id"));
                o.put("mch", WorkflowApi.name(u));
                out.add(o);
            }
            return out;
        });
        route("GET", "/succour/v1/auth/hx/work/ypgList", r -> {
            WorkflowApi.worker(r.need("loginUserId"));
            String kw = r.p("userName", "").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject zc : db().where("cases", c -> "5".equals(c.getString("procDefId"))
                    && "追偿完成".equals(c.getString("status")) && c.getString("shrName").contains(kw)
                    && db().where("cases", h -> "15".equals(h.getString("procDefId")) && !h.getBooleanValue("draft")
                    && zc(h).equals(c.getString("id"))).isEmpty())) {
                JSONObject w = row(zc);
                w.put("zcId", zc.getString("id"));
                rows.add(w);
            }
            return BackendServer.page(rows, r, 50);
        });
        route("GET", "/succour/v1/auth/hx/work/hxInfo", r -> {
            WorkflowApi.worker(r.need("loginUserId"));
            JSONObject zc = WorkflowApi.byId(r.need("zcId"));
            JSONObject forms = zc.getJSONObject("forms");
            JSONObject zcpg = (JSONObject) forms.getJSONObject("zcpg").clone();
            zcpg.put("yzhJe", WorkflowApi.plain(recovered(zc)));
            JSONObject data = new JSONObject(true);
            data.put("sgxx", forms.get("sgxx"));
            data.put("shrxx", forms.get("shrxx"));
            data.put("zcpg", zcpg);
            return data;
        });

        action("APPZc_saveZcpg", (f, raw, r) -> saveZcpg(f, r, false));
        action("APPZc_saveWfZcpg", (f, raw, r) -> saveZcpg(f, r, true));
        action("APPZc_saveHx", (f, raw, r) -> saveHx(f, r, false));
        action("APPZc_saveWfZcInfoHx", (f, raw, r) -> saveHx(f, r, true));
        for (String kind : new String[]{"Zcdx", "Zhmx", "Chywr", "Tjsm"}) {
            String key = kind.toLowerCase();
            action("APPZc_saveOrUpdate" + kind, (f, raw, r) -> saveRecord(key, obj(f, key), r));
            action("APPZc_remove" + kind, (f, raw, r) -> {
                JSONObject rec = obj(f, key);
                JSONObject zc = caseOfRecord(key, rec);
                zc.getJSONObject("forms").getJSONArray(key).removeIf(o -> rec.getString("id").equals(((JSONObject) o).getString("id")));
                return null;
            });
        }
        action("APPZc_updateZhmxCwConfirm", (f, raw, r) -> {
            JSONObject rec = obj(f, "zhmx");
            JSONObject zc = caseOfRecord("zhmx", rec);
            JSONObject user = WorkflowApi.userOf(f, r);
            for (Object o : zc.getJSONObject("forms").getJSONArray("zhmx")) {
                JSONObject z = (JSONObject) o;
                if (rec.getString("id").equals(z.getString("id"))) {
                    z.put("qrrId", user.getString("id"));
                    z.put("qrr", WorkflowApi.name(user));
                    z.put("qrSj", Store.now());
                }
            }
            return null;
        });
    }

    // ------------------------------------------------------------------ recovery evaluation (process 5)

    /** APPZc_saveZcpg / APPZc_saveWfZcpg: keeps the evaluation of a paid advance payment; submitting files it. */
    private static Object saveZcpg(JSONObject f, BackendServer.Req r, boolean submit) {
        JSONObject user = WorkflowApi.userOf(f, r);
        JSONObject posted = obj(f, "zcpg");
        String dfProcInsId = posted.getString("dfProcInsId");
        JSONObject df = WorkflowApi.byProcIns(dfProcInsId);
        JSONObject zc = recovery(dfProcInsId, false);
        if (zc != null && !zc.getBooleanValue("draft")) {
            throw fail("该案件已评估立案");
        }
        if (zc == null) {
            JSONObject p = db().obj("processes").getJSONObject("5");
            String id = db().nextId("cases");
            String procInsId = String.valueOf(db().seq("procIns"));
            zc = WorkflowApi.newCase(id, procInsId, "5", p, df.getString("shrName"), user, Store.now());
            zc.put("draft", true);
            zc.put("status", "暂存");
            zc.put("cardId", df.getString("cardId"));
            zc.put("dfProcInsId", dfProcInsId);
            zc.put("sqBh", p.getString("prefix") + Store.today().substring(0, 4) + String.format("%04d", db().seq("sqBh5")));
            JSONObject forms = zc.getJSONObject("forms");
            JSONObject dfForms = df.getJSONObject("forms");
            forms.put("sgxx", copy(dfForms.get("sgxx")));
            forms.put("shrxx", copy(dfForms.get("shrxx")));
            JSONObject zcpg = new JSONObject(true);
            zcpg.put("id", id);
            zcpg.put("procInsId", procInsId);
            zcpg.put("dfId", df.getString("id"));
            zcpg.put("dfProcInsId", dfProcInsId);
            zcpg.put("dfSqh", df.getString("sqBh"));
            zcpg.put("dfLx", df.getString("sqLbMch"));
            zcpg.put("dfJe", df.getString("lsAmount"));
            zcpg.put("dfSj", df.getString("dfTime"));
            zcpg.put("shrXm", df.getString("shrName"));
            JSONObject work = new JSONObject(true);
            work.put("procInsId", procInsId);
            zcpg.put("workInfo", work);
            forms.put("zcpg", zcpg);
            for (String list : new String[]{"zcdx", "zhmx", "chywr", "tjsm"}) {
                forms.put(list, new JSONArray());
            }
            db().insert("cases", zc);
        }
        posted.remove("workInfo");
        posted.remove("id");
        WorkflowApi.merge(zc.getJSONObject("forms"), "zcpg", posted);
        if (submit) {
            WorkflowApi.start(zc, user);
        }
        JSONObject data = new JSONObject(true);
        JSONArray zcpgData = new JSONArray();
        zcpgData.add(zc.getJSONObject("forms").getJSONObject("zcpg"));
        data.put("zcpgData", zcpgData);
        return data;
    }

    /** The recovery case of an advance payment (drafts only when {@code draftOnly}), or null. */
    private static JSONObject recovery(String dfProcInsId, boolean draftOnly) {
        List<JSONObject> zc = db().where("cases", c -> "5".equals(c.getString("procDefId"))
                && dfProcInsId.equals(c.getString("dfProcInsId")) && (!draftOnly || c.getBooleanValue("draft")));
        return zc.isEmpty() ? null : zc.get(0);
    }

    private static boolean filed(String dfProcInsId) {
        JSONObject zc = recovery(dfProcInsId, false);
        return zc != null && !zc.getBooleanValue("draft");
    }

    /** Seeds finished recoveries (data.json zcSeeds; runs after WorkflowApi.seed): filed, amount recovered, closed. */
    static void seed(Store s) {
        for (Object o : s.list("zcSeeds")) {
            JSONObject sd = (JSONObject) o;
            JSONObject f = new JSONObject(true);
            f.put("loginUser", JSON.parseObject("{\"id\":\"2\"}"));
            f.put("zcpg", sd.getJSONObject("zcpg"));
            saveZcpg(f, null, true);
            JSONObject zc = recovery(sd.getJSONObject("zcpg").getString("dfProcInsId"), false);
            JSONObject zhmx = sd.getJSONObject("zhmx");
            zhmx.put("zcId", zc.getString("id"));
            zhmx.put("qrSj", zhmx.getString("zhSj"));
            saveRecord("zhmx", zhmx, null);
            zc.put("ended", true);
            zc.put("actDefId", "");
            zc.put("actUserInsId", "");
            zc.put("pointName", "结案");
            zc.put("status", "追偿完成");
        }
    }

    /** The to-do search (SearchListActivity): open cases, keyword = victim name, received between the dates. */
    private static Object todo(BackendServer.Req r, Predicate<JSONObject> which) {
        WorkflowApi.worker(r.need("loginUserId"));
        String kw = r.p("userName", "").trim();
        String from = r.p("startTime", "");
        String to = r.p("endTime", "") + "~";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : db().where("cases", c -> which.test(c) && !c.getBooleanValue("draft")
                && !c.getBooleanValue("ended") && c.getString("shrName").contains(kw)
                && c.getString("receiveTime").compareTo(from) >= 0 && c.getString("receiveTime").compareTo(to) < 0)) {
            JSONObject w = row(c);
            w.put("receiveTime", c.getString("receiveTime"));
            w.put("actName", c.getString("actName"));
            w.put("dqCzr", c.getString("lastUser"));
            rows.add(w);
        }
        JSONObject data = new JSONObject(true);
        data.put("start", 0);
        data.put("limit", rows.size());
        data.put("totalCount", rows.size());
        data.put("data", rows);
        return data;
    }

    /** Saves a sub-record (zcdx, zhmx, chywr, tjsm) of a recovery case: new ones get an id. */
    private static Object saveRecord(String key, JSONObject rec, BackendServer.Req r) {
        JSONObject zc = caseOfRecord(key, rec);
        JSONArray list = zc.getJSONObject("forms").getJSONArray(key);
        rec.put("zcId", zc.getString("id"));
        String id = rec.getString("id");
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            for (Object o : list) {
                if (id.equals(((JSONObject) o).getString("id"))) {
                    ((JSONObject) o).putAll(rec);
                    return o;
                }
            }
        }
        rec.put("id", String.valueOf(db().seq(key)));
        rec.put("djSj", Store.now());
        list.add(rec);
        return rec;
    }

    /** The recovery case of a sub-record: by its zcId, else the case that holds a record with its id. */
    private static JSONObject caseOfRecord(String key, JSONObject rec) {
        String zcId = rec.getString("zcId");
        if (zcId != null && !zcId.isEmpty() && !"0".equals(zcId)) {
            JSONObject zc = db().find("cases", "id", zcId);
            if (zc != null && "5".equals(zc.getString("procDefId"))) {
                return zc;
            }
        }
        String id = rec.getString("id");
        for (JSONObject zc : db().where("cases", c -> "5".equals(c.getString("procDefId")))) {
            for (Object o : zc.getJSONObject("forms").getJSONArray(key)) {
                if (id != null && id.equals(((JSONObject) o).getString("id"))) {
                    return zc;
                }
            }
        }
        throw fail("请先保存追偿评估");
    }

    /** What has been recovered so far: the confirmed amounts of 追回明细. */
    private static BigDecimal recovered(JSONObject zc) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : zc.getJSONObject("forms").getJSONArray("zhmx")) {
            JSONObject z = (JSONObject) o;
            if (z.getString("qrSj") != null) {
                sum = sum.add(WorkflowApi.num(z.getString("zhJe")));
            }
        }
        return sum;
    }

    // ------------------------------------------------------------------ write-off (process 15)

    /** APPZc_saveHx / APPZc_saveWfZcInfoHx: keeps the write-off of a finished recovery; submitting files it. */
    private static Object saveHx(JSONObject f, BackendServer.Req r, boolean submit) {
        JSONObject user = WorkflowApi.userOf(f, r);
        JSONObject posted = obj(f, "hx");
        JSONObject zc = WorkflowApi.byId(posted.getString("zcId"));
        String hxId = posted.getString("id");
        JSONObject hx = hxId == null || hxId.isEmpty() ? null : db().find("cases", "id", hxId);
        if (hx == null) {
            JSONObject p = db().obj("processes").getJSONObject("15");
            String id = db().nextId("cases");
            String procInsId = String.valueOf(db().seq("procIns"));
            hx = WorkflowApi.newCase(id, procInsId, "15", p, zc.getString("shrName"), user, Store.now());
            hx.put("draft", true);
            hx.put("status", "暂存");
            hx.put("cardId", zc.getString("cardId"));
            hx.put("zcId", zc.getString("id"));
            hx.put("dfProcInsId", zc.getString("dfProcInsId"));
            JSONObject forms = hx.getJSONObject("forms");
            JSONObject zcForms = zc.getJSONObject("forms");
            forms.put("sgxx", copy(zcForms.get("sgxx")));
            forms.put("shrxx", copy(zcForms.get("shrxx")));
            JSONObject zcpg = (JSONObject) zcForms.getJSONObject("zcpg").clone();
            zcpg.put("yzhJe", WorkflowApi.plain(recovered(zc)));
            forms.put("zcpg", zcpg);
            JSONObject info = new JSONObject(true);
            info.put("id", id);
            info.put("zcId", zc.getString("id"));
            info.put("procInsId", procInsId);
            JSONObject work = new JSONObject(true);
            work.put("procInsId", procInsId);
            info.put("workInfo", work);
            forms.put("zchxInfo", info);
            db().insert("cases", hx);
        } else if (!hx.getBooleanValue("draft")) {
            throw fail("该核销已提交");
        }
        posted.remove("id");
        posted.remove("workInfo");
        JSONObject info = hx.getJSONObject("forms").getJSONObject("zchxInfo");
        WorkflowApi.merge(hx.getJSONObject("forms"), "zchxInfo", posted);
        info.put("jhr", user.getString("id"));
        info.put("jhrXm", WorkflowApi.name(user));
        info.put("jhSj", Store.now());
        if (submit) {
            WorkflowApi.start(hx, user);
        }
        JSONObject data = new JSONObject(true);
        JSONArray hxData = new JSONArray();
        hxData.add(info);
        data.put("hxData", hxData);
        return data;
    }

    // ------------------------------------------------------------------ lists

    /** The staff's query lists (paged, keyword = victim name). */
    private static Object list(BackendServer.Req r, Predicate<JSONObject> which) {
        WorkflowApi.worker(r.need("loginUserId"));
        String kw = r.p("userName", "").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : db().where("cases", c -> which.test(c) && c.getString("shrName").contains(kw))) {
            rows.add(row(c));
        }
        rows.sort((a, b) -> b.getString("beginTime").compareTo(a.getString("beginTime")));
        return BackendServer.page(rows, r, 50);
    }

    private static JSONObject row(JSONObject c) {
        JSONObject w = new JSONObject(true);
        w.put("title", c.getString("title"));
        w.put("procName", c.getString("procName") + "（" + c.getString("pointName") + "）");
        w.put("beginTime", c.getString("beginTime"));
        w.put("procDefId", c.getString("procDefId"));
        w.put("procInsId", c.getString("procInsId"));
        w.put("sqBh", c.getString("sqBh"));
        w.put("sqLx", c.getString("sqLbMch"));
        w.put("shrXm", c.getString("shrName"));
        w.put("sgDd_s", c.getString("accidentCity"));
        w.put("sgDd_q", c.getString("accidentArea"));
        if (c.getString("zcId") != null) {
            w.put("zcId", c.getString("zcId"));
        }
        return w;
    }

    private static Object copy(Object o) {
        return o == null ? null : JSON.parse(JSON.toJSONString(o));
    }

    private static String zc(JSONObject hx) {
        return hx.getString("zcId") == null ? "" : hx.getString("zcId");
    }
}
