// Stand-in for the road-rescue backend (the real server can't be had): public accident-rescue applications
// (the accident part and the part of each role: victim, relative, at-fault parties, hospital, police), the
// applicant's own list, and the staff's preliminary review (list, detail, approve, reject a part).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.BackendServer.fail;
import static server.BackendServer.route;

final class ApplyApi {

    /** Role id (1..5, as roleId / queryPersonRoleType) → collection and path segment. */
    private static final String[] ROLE_COLL = {"applies", "injured", "relative", "trouble", "hospital", "police"};
    private static final String[] DETAIL_KEY = {"accidentApplyRequest", "injuredApplyUpdateRequest",
            "relativeApplyUpdateRequest", "troubleApplyUpdateRequest", "hospitalApplyUpdateRequest",
            "policeApplyUpdateRequest"};

    private ApplyApi() {
    }

    private static Store db() {
        return BackendServer.store();
    }

    static void register() {
        route("POST", "/succour/v1/accident/apply", r -> {
            MemberApi.byId(r.need("creatememberid"));
            JSONObject a = r.form();
            a.remove("id");
            r.need("idcard");
            r.need("injuredname");
            a.put("applytype", r.intP("applytype", 1));
            a.put("callflag", r.intP("callflag", 0));
            a.put("status", 1);
            a.put("createtime", Store.now());
            a.put("lastupdatetime", Store.now());
            return view(db().insert("applies", a));
        });
        route("GET", "/succour/v1/accident/apply/{id}", r -> view(apply(r.var("id"))));
        route("POST", "/succour/v1/accident/apply/query", r -> {
            String idcard = r.need("idcard");
            String type = r.p("applytype", "");
            String begin = r.p("begintime", "");
            List<JSONObject> found = db().where("applies", a -> idcard.equalsIgnoreCase(a.getString("idcard"))
                    && (type.isEmpty() || type.equals(a.getString("applytype")))
                    && (begin.isEmpty() || show(a.getString("begintime")).startsWith(show(begin))));
            return found.isEmpty() ? null : view(found.get(found.size() - 1));
        });

        for (int role = 1; role <= 5; role++) {
            if (role == 3) {
                continue;
            }
            final int roleId = role;
            String path = "/succour/v1/" + ROLE_COLL[role] + "/apply";
            route("POST", path, r -> {
                JSONObject a = apply(r.need("applyid"));
                JSONObject part = db().find(ROLE_COLL[roleId], "applyid", a.getString("id"));
                JSONObject posted = r.form();
                posted.remove("id");
                if (part == null) {
                    part = posted;
                    part.put("createtime", Store.now());
                    db().insert(ROLE_COLL[roleId], part);
                } else {
                    part.putAll(posted);
                }
                resubmitted(a, part);
                return part;
            });
            route("GET", path + "/getDetailByApplyId/{applyId}", r ->
                    db().find(ROLE_COLL[roleId], "applyid", r.var("applyId")));
        }

        route("POST", "/succour/v1/trouble/apply/addList", r -> {
            JSONObject a = apply(r.need("applyid"));
            JSONArray posted = JSON.parseArray(r.need("troubleApplyList"));
            if (posted.isEmpty()) {
                throw fail("请至少添加一条肇事人信息");
            }
            db().list("trouble").removeIf(t -> a.getString("id").equals(((JSONObject) t).getString("applyid")));
            JSONArray saved = new JSONArray();
            for (int i = 0; i < posted.size(); i++) {
                JSONObject t = posted.getJSONObject(i);
                t.remove("id");
                t.put("applyid", a.getString("id"));
                t.put("createtime", Store.now());
                resubmitted(a, t);
                saved.add(db().insert("trouble", t));
            }
            return saved;
        });
        route("GET", "/succour/v1/trouble/apply/getDetailByApplyId/{applyId}", r -> {
            List<JSONObject> list = db().where("trouble", t -> r.var("applyId").equals(t.getString("applyid")));
            if (list.isEmpty()) {
                return null;
            }
            JSONObject data = new JSONObject(true);
            data.put("troubleApplyList", list);
            return data;
        });
        route("POST", "/succour/v1/trouble/apply/pics", r -> {
            JSONObject a = apply(r.need("applyid"));
            JSONObject pics = db().find("troublePics", "applyid", a.getString("id"));
            JSONObject posted = r.form();
            posted.remove("id");
            if (pics == null) {
                pics = db().insert("troublePics", posted);
            } else {
                pics.putAll(posted);
            }
            pics.put("lastupdatetime", Store.now());
            return pics;
        });
        route("GET", "/succour/v1/trouble/apply/pics/getDetailByApplyId/{applyId}", r ->
                db().find("troublePics", "applyid", r.var("applyId")));

        route("GET", "/succour/v1/apply/manage/queryMyApply", r -> {
            String me = r.need("memberId");
            String key = r.p("searchKey", "").trim();
            JSONArray out = new JSONArray();
            for (JSONObject a : newestFirst(db().where("applies", x -> true))) {
                int role = roleOf(a, me);
                if (!me.equals(a.getString("creatememberid")) && role == 0) {
                    continue;
                }
                if (!key.isEmpty() && !(contains(a, "injuredname", key) || contains(a, "idcard", key)
                        || contains(a, "notifyno", key))) {
                    continue;
                }
                JSONObject vo = view(a);
                vo.put("queryPersonRoleType", role);
                out.add(vo);
            }
            return out;
        });
        route("GET", "/succour/v1/apply/manage/query", r -> {
            worker(r.need("approveuserid"));
            String name = r.p("injuredName", "").trim();
            String idcard = r.p("idcard", "").trim();
            String begin = r.p("begintime", "").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : newestFirst(db().where("applies", x -> true))) {
                if ((name.isEmpty() || contains(a, "injuredname", name))
                        && (idcard.isEmpty() || idcard.equalsIgnoreCase(a.getString("idcard")))
                        && (begin.isEmpty() || show(a.getString("begintime")).startsWith(show(begin)))) {
                    JSONObject row = view(a);
                    // the review list codes the fee type like the fund's processes: 2 抢救费, 3 丧葬费, 4 困难救助
                    row.put("applytype", a.getIntValue("applytype") + 1);
                    rows.add(row);
                }
            }
            return BackendServer.page(rows, r, 10);
        });
        route("GET", "/succour/v1/apply/manage/{id}", r -> {
            JSONObject a = apply(r.var("id"));
            JSONObject data = new JSONObject(true);
            JSONObject acc = view(a);
            JSONObject creator = db().find("users", "id", a.getString("creatememberid"));
            if (creator != null) {
                acc.put("creatememberMobile", creator.getString("mobile"));
            }
            acc.put("applyid", a.getString("id"));
            data.put(DETAIL_KEY[0], acc);
            for (int role = 1; role <= 5; role++) {
                List<JSONObject> parts = parts(a, role);
                if (parts.isEmpty()) {
                    continue;
                }
                if (role == 3) {
                    data.put(DETAIL_KEY[3], parts);
                    JSONObject pics = db().find("troublePics", "applyid", a.getString("id"));
                    data.put("troubleApplyPicsUpdateRequest", pics == null ? new JSONArray() : pics);
                } else {
                    data.put(DETAIL_KEY[role], parts.get(0));
                }
            }
            return data;
        });
        route("PUT", "/succour/v1/apply/manage/approve/{id}", r -> {
            JSONObject a = apply(r.var("id"));
            JSONObject staff = worker(r.header("id"));
            if (a.getIntValue("status") != 1) {
                throw fail("该申请不是待审核状态");
            }
            a.put("feeType", r.p("feeType"));
            decide(a, staff, 2, null);
            for (int role = 1; role <= 5; role++) {
                for (JSONObject part : parts(a, role)) {
                    decide(part, staff, 2, null);
                }
            }
            return null;
        });
        route("PUT", "/succour/v1/apply/manage/refuse", r -> {
            JSONObject a = apply(r.need("applyId"));
            JSONObject staff = worker(r.need("approveUserId"));
            String reason = r.need("approveResult");
            int role = r.intP("roleId", -1);
            if (role < 0 || role > 5) {
                throw fail("申请人类型不正确");
            }
            List<JSONObject> parts = role == 0 ? List.of(a) : parts(a, role);
            if (parts.isEmpty()) {
                throw fail("该申请没有此部分材料");
            }
            for (JSONObject part : parts) {
                if (part.getIntValue("status") != 1) {
                    throw fail("该部分已审核");
                }
            }
            for (JSONObject part : parts) {
                decide(part, staff, 3, reason);
            }
            decide(a, staff, 3, reason);
            return null;
        });
    }

    /** The accident application, or a "申请不存在" error. */
    static JSONObject apply(String id) {
        JSONObject a = db().find("applies", "id", id);
        if (a == null) {
            throw fail("申请不存在");
        }
        return a;
    }

    private static JSONObject worker(String userId) {
        JSONObject u = MemberApi.byId(userId);
        if (!u.getBooleanValue("worker")) {
            throw fail("没有审核权限");
        }
        return u;
    }

    private static List<JSONObject> parts(JSONObject a, int role) {
        return db().where(ROLE_COLL[role], p -> a.getString("id").equals(p.getString("applyid")));
    }

    /** The role (1..5) in which this member took part in the application, 0 if none. */
    private static int roleOf(JSONObject a, String member) {
        for (int role = 1; role <= 5; role++) {
            for (JSONObject p : parts(a, role)) {
                if (member.equals(p.getString("creatememberid"))) {
                    return role;
                }
            }
        }
        return 0;
    }

    /** A (re)submitted part waits for review again; the application too, unless another part stays rejected. */
    private static void resubmitted(JSONObject a, JSONObject part) {
        part.put("status", 1);
        for (String k : new String[]{"approveuserid", "approveusername", "approvetime", "approvetimeshow", "approveresult"}) {
            part.remove(k);
        }
        part.put("lastupdatetime", Store.now());
        boolean rejected = false;
        for (int role = 1; role <= 5; role++) {
            for (JSONObject p : parts(a, role)) {
                rejected |= p != part && p.getIntValue("status") == 3;
            }
        }
        if (!rejected && a.getIntValue("status") == 3) {
            a.put("status", 1);
            a.remove("approveresult");
            a.put("lastupdatetime", Store.now());
        }
    }

    private static void decide(JSONObject row, JSONObject staff, int status, String reason) {
        String now = Store.now();
        row.put("status", status);
        row.put("approveuserid", staff.getString("id"));
        row.put("approveusername", name(staff));
        row.put("approvetime", now);
        row.put("approvetimeshow", now.substring(0, 16));
        if (reason != null) {
            row.put("approveresult", reason);
        }
        row.put("lastupdatetime", now);
    }

    private static String name(JSONObject u) {
        String n = u.getString("nickName");
        return n == null || n.isEmpty() ? u.getString("userName") : n;
    }

    /** The application as the app reads it (AccidentApplyDetailResponse / AccidentApplyVo). */
    private static JSONObject view(JSONObject a) {
        JSONObject v = (JSONObject) a.clone();
        v.put("begintimeShow", show(a.getString("begintime")));
        return v;
    }

    private static String show(String time) {
        if (time == null) {
            return "";
        }
        String t = time.replace('T', ' ');
        return t.length() > 16 ? t.substring(0, 16) : t;
    }

    private static boolean contains(JSONObject row, String key, String part) {
        String v = row.getString(key);
        return v != null && v.contains(part);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject a) -> a.getString("createtime"), Comparator.nullsFirst(String::compareTo))
                .thenComparing(a -> Long.parseLong(a.getString("id"))).reversed());
        return rows;
    }
}
