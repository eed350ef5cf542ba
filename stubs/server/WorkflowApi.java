// Stand-in for the road-rescue backend (the real server can't be had): a plain workflow engine for the fund's
// processes (2 抢救费, 3 丧葬费, 4 困难救助, 5 追偿评估, 15 核销; nodes and forms in data.json "processes"),
// the staff's advance-payment filing (df qj/sz/kn add/save), to-dos, their forms and buttons, and the
// url-style gateway POST /succour/v1/auth/wf/approve (url + formData "a.b=c&..." pairs).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.route;

final class WorkflowApi {

    /** A gateway action: gets the parsed formData (nested), the raw formData and the request. */
    interface Action {
        Object run(JSONObject form, String raw, BackendServer.Req req);
    }

    private static final Map<String, Action> ACTIONS = new HashMap<>();

    private WorkflowApi() {
    }

    /** Adds an action of the url-style gateway (other files register theirs too). */
    static void action(String url, Action a) {
        ACTIONS.put(url, a);
    }

    static Store db() {
        return BackendServer.store();
    }

    static void register() {
        BackendServer.onLoad(WorkflowApi::seed);
        BackendServer.onLoad(RecoveryApi::seed);
        String[][] df = {{"qj", "2"}, {"sz", "3"}, {"kn", "4"}};
        for (String[] t : df) {
            route("POST", "/succour/v1/auth/df/" + t[0] + "/add", r -> file(r, t[1], true));
            route("POST", "/succour/v1/auth/df/" + t[0] + "/save", r -> file(r, t[1], false));
        }
        route("GET", "/succour/v1/auth/wf/toDoList", r -> {
            worker(r.need("loginUserId"));
            String title = r.p("title", "").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : db().where("cases", c -> open(c) && c.getString("title").contains(title))) {
                rows.add(todo(c));
            }
            rows.sort((a, b) -> b.getString("receiveTime").compareTo(a.getString("receiveTime")));
            return BackendServer.page(rows, r, 50);
        });
        route("GET", "/succour/v1/auth/wf/toApprove", r -> {
            worker(r.need("loginUserId"));
            JSONObject c = byProcIns(r.need("procInsId"));
            if (!open(c) || !c.getString("actDefId").equals(r.p("actId"))) {
                throw fail("该待办已处理");
            }
            JSONObject p = process(c);
            JSONObject node = p.getJSONObject("nodes").getJSONObject(c.getString("actDefId"));
            JSONObject data = new JSONObject(true);
            data.put("buttons", buttons(c, p, node));
            data.put("forms", forms(c, p, node, true));
            return data;
        });
        route("GET", "/succour/v1/auth/wf/getLastCl", r -> {
            JSONObject c = byProcIns(r.need("procInsId"));
            JSONArray cl = c.getJSONArray("cl");
            for (int i = cl.size() - 1; i >= 0; i--) {
                if (cl.getJSONObject(i).getString("actDefId").equals(c.getString("actDefId"))) {
                    return cl.getJSONObject(i);
                }
            }
            return null;
        });
        route("GET", "/succour/v1/auth/wf/getInfo", r -> {
            JSONObject c = byProcIns(r.need("procInsId"));
            JSONObject p = process(c);
            JSONObject nodes = p.getJSONObject("nodes");
            String at = open(c) ? c.getString("actDefId") : lastNode(p);
            JSONObject data = new JSONObject(true);
            data.put("buttons", new JSONArray());
            data.put("forms", forms(c, p, nodes.getJSONObject(at), false));
            return data;
        });
        route("POST", "/succour/v1/auth/wf/approve", r -> {
            String url = r.need("url");
            Action a = ACTIONS.get(url);
            if (a == null) {
                throw fail("不支持的操作：" + url);
            }
            String raw = r.p("formData", "");
            return a.run(unflatten(pairs(raw)), raw, r);
        });

        for (String u : new String[]{"APPSqqjf_saveWfCl4App", "APPSqSzf_saveWfCl4App", "APPSqKnjz_saveWfCl4App",
                "APPZc_saveWfCl", "APPZc_saveWfHxCl"}) {
            action(u, (f, raw, r) -> advance(f, r));
        }
        for (String u : new String[]{"APPSqqjf_saveWfBack4App", "APPSqSzf_saveWfBack4App", "APPSqKnjz_saveWfBack4App",
                "APPZc_saveWfBack", "APPZc_saveWfBackHx"}) {
            action(u, (f, raw, r) -> back(f, r));
        }
        action("APPWork_getDoneActComboBoxList", (f, raw, r) -> {
            JSONObject c = byProcIns(f.getJSONObject("workFlowProcess").getString("procInsId"));
            JSONObject nodes = process(c).getJSONObject("nodes");
            JSONArray list = new JSONArray();
            for (Object done : c.getJSONArray("done")) {
                JSONObject o = new JSONObject(true);
                o.put("id", done);
                o.put("mch", nodes.getJSONObject((String) done).getString("actName"));
                list.add(o);
            }
            JSONObject data = new JSONObject();
            data.put("data", list);
            return data;
        });
        for (String u : new String[]{"APPSqqjf_saveSq", "APPSqSzf_saveSq", "APPSqKnjz_saveSq", "APPWork_saveForm",
                "APPZc_saveSfss"}) {
            action(u, (f, raw, r) -> {
                saveForms(f);
                return null;
            });
        }
        for (String u : new String[]{"APPSqqjf_saveWfSq", "APPSqSzf_saveWfSq", "APPSqKnjz_saveWfSq"}) {
            action(u, (f, raw, r) -> {
                // the application form of the 受理 node: stored, and with its tranId the case is accepted
                JSONObject c = (JSONObject) saveForms(f);
                for (String g : new String[]{"qjf", "szf", "knjz"}) {
                    JSONObject wf = f.getJSONObject(g) == null ? null : f.getJSONObject(g).getJSONObject("workFlowProcess");
                    String tranId = wf == null ? null : wf.getString("tranId");
                    if (tranId != null && open(c) && c.getString("actDefId").equals(process(c).getString("start"))
                            && process(c).getJSONObject("nodes").getJSONObject(c.getString("actDefId"))
                            .getJSONObject("tran").containsKey(tranId)) {
                        JSONObject cl = new JSONObject();
                        cl.put("yjJg", "1");
                        cl.put("yjLb", "2");
                        cl.put("yj", "材料齐全，同意受理");
                        JSONObject step = new JSONObject();
                        step.put("procInsId", c.getString("procInsId"));
                        step.put("tranId", tranId);
                        JSONObject post = new JSONObject();
                        post.put("workFlowProcess", step);
                        post.put(process(c).getString("cl"), cl);
                        post.put("loginUser", f.getJSONObject("loginUser"));
                        advance(post, r);
                    }
                }
                return null;
            });
        }
        action("APPSqqjf_ls", (f, raw, r) -> {
            JSONObject ls = obj(f, "ls");
            JSONObject c = byId(ls.getString("sqId"));
            BigDecimal bhl = BigDecimal.ZERO;
            JSONObject mx = obj(f, "qjfBhlmx");
            for (String k : mx.keySet()) {
                if (!k.equals("id") && !k.equals("sqId") && !k.endsWith("Ms")) {
                    bhl = bhl.add(num(mx.getString(k)));
                }
            }
            BigDecimal sqJe = sqJe(c);
            BigDecimal jqx = "1".equals(ls.getString("kcJqx")) ? num(ls.getString("jqxJe")) : BigDecimal.ZERO;
            BigDecimal yfk = num(ls.getString("yfkJe"));
            BigDecimal lsJe = sqJe.subtract(bhl).subtract(jqx).subtract(yfk).max(BigDecimal.ZERO);
            JSONObject out = new JSONObject(true);
            out.put("sqJe", plain(sqJe));
            out.put("bhlJe", plain(bhl));
            out.put("lsJe", plain(lsJe));
            out.put("ljLsJe", plain(accumulated(c).add(lsJe)));
            out.put("lsMs", "申请金额" + plain(sqJe) + "元，不合理费用" + plain(bhl) + "元，扣除交强险" + plain(jqx)
                    + "元，扣除预付款" + plain(yfk) + "元，理算金额" + plain(lsJe) + "元");
            return rows(out);
        });
        action("APPSqSzf_ls", (f, raw, r) -> {
            JSONObject ls = obj(f, "ls");
            JSONObject c = byId(ls.getString("sqId"));
            BigDecimal bhl = num(ls.getString("bhlJe"));
            BigDecimal lsJe = sqJe(c).subtract(bhl).max(BigDecimal.ZERO);
            JSONObject out = new JSONObject(true);
            out.put("bhlJe", plain(bhl));
            out.put("lsJe", plain(lsJe));
            out.put("lsMs", "申请金额" + plain(sqJe(c)) + "元，不合理费用" + plain(bhl) + "元，理算金额" + plain(lsJe) + "元");
            return rows(out);
        });
        action("APPSqSzf_takeLjLsJe", (f, raw, r) -> {
            JSONObject out = new JSONObject(true);
            out.put("ljJe", plain(accumulated(byId(f.getString("sqid")))));
            return out;
        });
        action("APPSqKnjz_ls", (f, raw, r) -> {
            JSONObject c = byId(obj(f, "ls").getString("sqId"));
            JSONObject out = new JSONObject(true);
            out.put("lsJe", plain(sqJe(c)));
            out.put("lsMs", "困难救助申请金额" + plain(sqJe(c)) + "元");
            return rows(out);
        });
        action("APPSqqjf_checkInvoice", (f, raw, r) -> checkInvoice(obj(f, "qjf").getString("id")));
        action("APPSqSzf_checkInvoice", (f, raw, r) -> checkInvoice(obj(f, "szf").getString("id")));
        String[] zsChange = {"APPSqqjf_zsChange", "APPSqSzf_zsChange", "APPSqKnjz_zsChange"};
        for (int i = 0; i < zsChange.length; i++) {
            String procDefId = String.valueOf(i + 2);
            action(zsChange[i], (f, raw, r) -> zsChange(raw, procDefId));
        }
        action("APPSqKnjz_changeKnjzFyqk", (f, raw, r) -> {
            int at = raw.lastIndexOf("&sqId=");
            JSONObject sq = byId(raw.substring(at + 6)).getJSONObject("forms").getJSONObject("sq");
            sq.put("fyqk", JSON.parseArray(raw.substring("fyqkData=".length(), at)));
            return null;
        });
        action("APPSqqjf_saveLddj4App", (f, raw, r) -> {
            JSONObject lddj = obj(f, "lddj");
            lddj.put("djr", userOf(f, r).getString("id"));
            lddj.put("djSj", Store.now());
            db().insert("lddj", lddj);
            JSONObject out = new JSONObject();
            out.put("msg", "登记成功");
            return out;
        });
    }

    // ------------------------------------------------------------------ filing an advance payment

    private static Object file(BackendServer.Req r, String procDefId, boolean submit) {
        JSONObject user = worker(r.need("loginUserId"));
        JSONObject bean = r.form();
        if (bean.getString("victimName") == null || bean.getString("victimName").isEmpty()) {
            throw fail("请填写受害人姓名");
        }
        JSONObject c = newDfCase(bean, procDefId, user, Store.now());
        if (submit) {
            start(c, user);
        } else {
            c.put("draft", true);
            c.put("status", "暂存");
            c.put("pointName", "暂存");
        }
        JSONObject data = new JSONObject(true);
        data.put("procInsId", c.getString("procInsId"));
        data.put("sqId", c.getString("id"));
        return data;
    }

    /** A new advance-payment case with its forms, built from the wizard's request (DFAddRequest + type fields). */
    static JSONObject newDfCase(JSONObject b, String procDefId, JSONObject user, String time) {
        JSONObject p = db().obj("processes").getJSONObject(procDefId);
        String id = db().nextId("cases");
        String procInsId = String.valueOf(db().seq("procIns"));
        String sqBh = p.getString("prefix") + time.substring(0, 4) + String.format("%04d", db().seq("sqBh" + procDefId));
        JSONObject c = newCase(id, procInsId, procDefId, p, b.getString("victimName"), user, time);
        c.put("sqBh", sqBh);
        c.put("sqType", p.getString("sqType"));
        c.put("cardId", b.getString("victimCardId"));
        c.put("handoverTime", b.getString("handoverTime"));
        c.put("accidentTime", b.getString("accidentTime"));
        c.put("accidentCity", regionName(b.getString("accidentCity")));
        c.put("accidentArea", regionName(b.getString("accidentArea")));
        c.put("accidentAddress", b.getString("accidentAddress"));
        c.put("applyAmount", b.getString("applyAmount"));
        c.put("jgmc", b.getString("payeeName"));
        c.put("dfTime", "");
        c.put("payTime", "");

        JSONObject forms = c.getJSONObject("forms");
        JSONObject sgxx = form(c, id);
        put(sgxx, "tzsBh", b, "reportId");
        put(sgxx, "sgSj", b, "accidentTime");
        put(sgxx, "tzsSj", b, "noticeTime");
        put(sgxx, "sgDdS", b, "accidentCity");
        put(sgxx, "sgDdQ", b, "accidentArea");
        put(sgxx, "sgDdJD", b, "accidentAddress");
        put(sgxx, "dlXz", b, "roadType");
        put(sgxx, "dfYy", b, "reasonType");
        put(sgxx, "clrXm", b, "agentName");
        put(sgxx, "clrDw", b, "agentWorkspace");
        put(sgxx, "clrDh", b, "agentPhone");
        put(sgxx, "clrSj", b, "agentMobile");
        put(sgxx, "clJjdSj", b, "handoverTime");
        sgxx.put("djr", user.getString("id"));
        sgxx.put("djSj", time);
        forms.put("sgxx", sgxx);

        JSONObject shrxx = form(c, id);
        shrxx.put("sgId", id);
        shrxx.put("shp", person(b, "victimName", "victimMobile", "victimCardType", "victimCardId"));
        put(shrxx, "zs", b, "victimAddress");
        put(shrxx, "jqxDfTzs", b, "insuranceNoticeFlag");
        put(shrxx, "lxrXm", b, "victimContactsName");
        put(shrxx, "lxrDh", b, "victimContactsPhone");
        put(shrxx, "lxrSj", b, "victimContactsMobile");
        put(shrxx, "wms", b, "anonymousFlag");
        put(shrxx, "zyRs", b, "injuredNumber");
        forms.put("shrxx", shrxx);

        JSONObject jbr = form(c, id);
        jbr.put("sqId", id);
        jbr.put("sqLb", procDefId);
        jbr.put("info", person(b, "applyAgentName", "applyAgentMobile", "applyAgentCardType", "applyAgentCardId"));
        put(jbr, "shrGx", b, "victimRelationship");
        forms.put("jbr", jbr);

        JSONObject skr = form(c, id);
        put(skr, "mch", b, "payeeAccountName");
        put(skr, "zh", b, "payeeAccount");
        put(skr, "khh", b, "bank");
        put(skr, "province", b, "bankProvince");
        put(skr, "city", b, "bankCity");
        put(skr, "coopState", b, "coopState");
        put(skr, "jgId", b, "payeeId");
        put(skr, "bankCode", b, "bankCode");
        put(skr, "xzQh", b, "xzQh");
        put(skr, "payeeName", b, "payeeName");
        forms.put("skr", skr);

        JSONObject sq = form(c, id);
        JSONObject sqInfo = new JSONObject(true);
        sqInfo.put("sgId", id);
        sqInfo.put("shrId", id);
        sqInfo.put("shrXm", b.getString("victimName"));
        sqInfo.put("sqBh", sqBh);
        put(sqInfo, "sqJe", b, "applyAmount");
        put(sqInfo, "sqrLb", b, "applyType");
        put(sqInfo, "sxMs", b, "sketch");
        put(sqInfo, "qtMs", b, "supplement");
        put(sqInfo, "dh", b, "applyPhone");
        sq.put("sqInfo", sqInfo);
        JSONObject workInfo = new JSONObject(true);
        workInfo.put("djr", user.getString("id"));
        workInfo.put("djrXm", name(user));
        workInfo.put("djrDptMch", user.getString("mchName"));
        workInfo.put("djSj", time);
        workInfo.put("procInsId", procInsId);
        sq.put("workInfo", workInfo);
        put(sq, "clJjdSj", b, "handoverTime");
        if ("2".equals(procDefId)) {
            put(sq, "ylJg", b, "medicalInstitution");
            put(sq, "zlFs", b, "treatmentType");
            put(sq, "zyZd", b, "diagnosis");
            put(sq, "ks", b, "departments");
            put(sq, "cw", b, "bed");
            put(sq, "bq", b, "inpatientArea");
            put(sq, "zyh", b, "inpatientNumber");
            put(sq, "sfYz", b, "responsibleFlag");
            put(sq, "fyHj71", b, "feeWithin72");
            put(sq, "fyHj73", b, "feeWithout72");
            put(sq, "fyHj", b, "salvageFeeSum");
            put(sq, "qjJsSj", b, "rescueTime");
            put(sq, "bz", b, "remark");
        } else if ("3".equals(procDefId)) {
            put(sq, "bzJg", b, "medicalInstitution");
            put(sq, "lcBz", b, "refrigeratingFee");
            put(sq, "lcTs", b, "refrigeratingDay");
            put(sq, "lcXs", b, "refrigeratingHour");
            put(sq, "lcJe", b, "refrigeratingAmount");
            put(sq, "ysJe", b, "movedFee");
            put(sq, "tfJe", b, "parkedFee");
            put(sq, "hhJe", b, "cremationFee");
            put(sq, "fyHj", b, "totalCost");
        } else {
            put(sq, "shCd", b, "vulnerability");
            put(sq, "scDj", b, "disabilityGrade");
            put(sq, "shrGx", b, "applyVictimRelationship");
            JSONObject sqr = person(b, "applyName", "applyMobile", "applyCardType", "applyCardId");
            put(sqr, "sqrLb", b, "applyType");
            put(sqr, "dh", b, "applyPhone");
            sq.put("sqr", sqr);
            String fy = b.getString("fyListJson");
            sq.put("fyqk", fy == null || fy.isEmpty() ? new JSONArray() : JSON.parseArray(fy));
        }
        forms.put("sq", sq);

        JSONArray zsxx = new JSONArray();
        String zx = b.getString("zxListJson");
        JSONArray posted = zx == null || zx.isEmpty() ? new JSONArray() : JSON.parseArray(zx);
        for (int i = 0; i < posted.size(); i++) {
            JSONObject z = posted.getJSONObject(i);
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(db().seq("zsxx")));
            o.put("sgId", id);
            o.put("sj", person(z, "driverName", "driverMobile", "driverCardType", "driverCardId"));
            put(o, "sjZs", z, "driverAddress");
            o.put("syp", person(z, "carOwnerName", "carOwnerMobile", "carOwnerCardType", "carOwnerCardId"));
            put(o, "syrZs", z, "carOwnerAddress");
            put(o, "cph", z, "carPlateNumber");
            put(o, "cjh", z, "carId");
            put(o, "fdjh", z, "carEngineNumber");
            put(o, "clXz", z, "carNature");
            put(o, "clFl", z, "carType");
            put(o, "clSsd", z, "carAddressType");
            put(o, "sgZr", z, "liabilityType");
            put(o, "bxGs", z, "insuranceCompany");
            put(o, "dsZrx", z, "thirdLiability");
            o.put("djr", user.getString("id"));
            o.put("djSj", time);
            zsxx.add(o);
        }
        forms.put("zsxx", zsxx);
        return db().insert("cases", c);
    }

    /** The common part of every case (process instance). */
    static JSONObject newCase(String id, String procInsId, String procDefId, JSONObject p, String shrName,
                              JSONObject user, String time) {
        JSONObject c = new JSONObject(true);
        c.put("id", id);
        c.put("procInsId", procInsId);
        c.put("procDefId", procDefId);
        c.put("procName", p.getString("procName"));
        c.put("sqLbMch", p.getString("sqLbMch"));
        c.put("title", p.getString("procName") + "-" + shrName);
        c.put("shrName", shrName);
        c.put("lsAmount", 0);
        c.put("clrXM", name(user));
        c.put("clrDW", user.getString("mchName"));
        c.put("createUserId", user.getString("id"));
        c.put("createTime", time);
        c.put("beginTime", time);
        c.put("actDefId", "");
        c.put("actUserInsId", "");
        c.put("ended", false);
        c.put("cl", new JSONArray());
        c.put("done", new JSONArray());
        c.put("forms", new JSONObject(true));
        return c;
    }

    // ------------------------------------------------------------------ moving a case

    /** Puts a filed case on the first node of its process (a to-do). */
    static void start(JSONObject c, JSONObject user) {
        c.remove("draft");
        JSONObject p = process(c);
        c.put("done", new JSONArray());
        moveTo(c, p.getString("start"), user);
    }

    private static void moveTo(JSONObject c, String actDefId, JSONObject user) {
        JSONObject node = process(c).getJSONObject("nodes").getJSONObject(actDefId);
        c.put("actDefId", actDefId);
        c.put("actName", node.getString("actName"));
        c.put("actUserInsId", String.valueOf(db().seq("actUserIns")));
        c.put("receiveTime", Store.now());
        c.put("lastUser", name(user));
        c.put("pointName", node.getString("actName"));
        c.put("status", "审核中");
    }

    /** Ends a case: an advance payment is paid, a recovery or write-off is done. */
    private static void finish(JSONObject c, JSONObject user, String status) {
        c.put("ended", true);
        c.put("actDefId", "");
        c.put("actUserInsId", "");
        c.put("lastUser", name(user));
        c.put("endTime", Store.now());
        c.put("pointName", "结案");
        c.put("status", status);
        JSONObject p = process(c);
        if (p.getString("sqType") != null && "已支付".equals(status)) {
            c.put("lsAmount", lsAmount(c));
            c.put("dfTime", Store.today());
            c.put("payTime", Store.today());
        }
    }

    /** The opinion post of a to-do: records it and moves the case on (by tranId), back to the start, or ends it. */
    private static Object advance(JSONObject f, BackendServer.Req r) {
        JSONObject user = userOf(f, r);
        JSONObject wf = obj(f, "workFlowProcess");
        JSONObject c = current(wf);
        JSONObject p = process(c);
        JSONObject node = p.getJSONObject("nodes").getJSONObject(c.getString("actDefId"));
        JSONObject o = obj(f, p.getString("cl"));
        if (f.containsKey("zcpg")) {
            merge(c.getJSONObject("forms"), "zcpg", f.getJSONObject("zcpg"));
        }
        String yjJg = o.getString("yjJg");
        String to;
        if ("2".equals(yjJg)) {
            to = p.getString("start");
        } else if ("0".equals(yjJg)) {
            to = "reject";
        } else {
            JSONObject tran = node.getJSONObject("tran");
            to = tran.getString(wf.getString("tranId"));
            if (to == null && tran.size() == 1) {
                to = tran.getString(tran.keySet().iterator().next());
            }
            if (to == null) {
                throw fail("流转路径不存在");
            }
        }
        record(c, user, o, o.getString("dfthyy") != null ? o.getString("dfthyy") : o.getString("thyy"));
        if ("reject".equals(to)) {
            finish(c, user, "审核不通过");
        } else if ("end".equals(to)) {
            String status = p.getString("sqType") != null ? "已支付" : "15".equals(c.getString("procDefId")) ? "已核销" : "追偿完成";
            finish(c, user, status);
        } else {
            JSONArray done = c.getJSONArray("done");
            if (!done.contains(c.getString("actDefId"))) {
                done.add(c.getString("actDefId"));
            }
            if (to.equals(p.getString("start"))) {
                done.clear();
            }
            moveTo(c, to, user);
        }
        return null;
    }

    /** 退回: back to a node already done, with the reason. */
    private static Object back(JSONObject f, BackendServer.Req r) {
        JSONObject user = userOf(f, r);
        JSONObject wf = obj(f, "workFlowProcess");
        JSONObject c = current(wf);
        JSONObject p = process(c);
        String target = wf.getString("actDefId");
        JSONArray done = c.getJSONArray("done");
        int at = done.indexOf(target);
        if (at < 0) {
            throw fail("退回节点不正确");
        }
        JSONObject o = obj(f, p.getString("cl"));
        record(c, user, o, o.getString("dfthyy") != null ? o.getString("dfthyy") : o.getString("thyy"));
        while (done.size() > at) {
            done.remove(done.size() - 1);
        }
        moveTo(c, target, user);
        c.put("status", "退回修改");
        return null;
    }

    private static void record(JSONObject c, JSONObject user, JSONObject o, String thyy) {
        JSONObject cl = new JSONObject(true);
        cl.put("id", String.valueOf(db().seq("cl")));
        cl.put("actDefId", c.getString("actDefId"));
        cl.put("actName", c.getString("actName"));
        cl.put("actUserInsId", c.getString("actUserInsId"));
        cl.put("yjLb", o.getString("yjLb"));
        cl.put("yjJg", o.getString("yjJg"));
        cl.put("yj", o.getString("yj"));
        cl.put("thyy", thyy);
        cl.put("czr", user.getString("id"));
        cl.put("czrXm", name(user));
        cl.put("czrDptMch", user.getString("mchName"));
        cl.put("czSj", Store.now());
        c.getJSONArray("cl").add(cl);
    }

    /** The open case of workFlowProcess.procInsId whose current to-do is workFlowProcess.actUserInsId. */
    private static JSONObject current(JSONObject wf) {
        JSONObject c = byProcIns(wf.getString("procInsId"));
        String task = wf.getString("actUserInsId");
        if (!open(c) || (task != null && !task.isEmpty() && !task.equals(c.getString("actUserInsId")))) {
            throw fail("该待办已处理");
        }
        return c;
    }

    // ------------------------------------------------------------------ forms

    private static JSONArray buttons(JSONObject c, JSONObject p, JSONObject node) {
        JSONArray buttons = new JSONArray();
        JSONObject tran = node.getJSONObject("tran");
        for (String tranId : tran.keySet()) {
            JSONObject next = new JSONObject(true);
            next.put("url", p.getString("clUrl"));
            next.put("tranId", tranId);
            next.put("nextActDefId", tran.getString(tranId));
            buttons.add(button(tranId.equals(node.getString("close")) ? "结案" : "提交", next));
        }
        if (!c.getString("actDefId").equals(p.getString("start"))) {
            buttons.add(button("退回", null));
        }
        buttons.add(button("查看垫付", null));
        buttons.add(button("查看电子单证", null));
        buttons.add(button("上传电子单证", null));
        return buttons;
    }

    private static JSONObject button(String name, JSONObject next) {
        JSONObject b = new JSONObject(true);
        b.put("name", name);
        if (next != null) {
            b.put("nextAction", next);
        }
        return b;
    }

    /** forms[] {key, name, data, url, saveUrl, editable} of a node, filled from what the case holds. */
    static JSONArray forms(JSONObject c, JSONObject p, JSONObject node, boolean asTodo) {
        JSONArray out = new JSONArray();
        JSONObject names = db().obj("formNames");
        JSONObject held = c.getJSONObject("forms");
        JSONArray editable = node.getJSONArray("editable");
        for (Object k : node.getJSONArray("forms")) {
            String key = (String) k;
            JSONObject f = new JSONObject(true);
            f.put("key", key);
            f.put("name", names.getString(key));
            Object data;
            if ("pgcl".equals(key)) {
                data = c.getJSONArray("cl");
            } else if (key.equals(p.getString("lsForm")) && held.get(key) == null && !"zcls".equals(key)) {
                data = null; // not calculated yet: the form starts from the application
            } else {
                data = held.get("qjSzf".equals(key) ? p.getString("lsForm") : key); // 理算信息-丧葬费, read-only
            }
            f.put("data", data);
            boolean isSq = "sq".equals(key) && p.getString("sqUrl") != null;
            f.put("url", isSq ? p.getString("sqUrl") : "APPWork_saveForm");
            f.put("saveUrl", isSq ? p.getString("saveUrl") : "APPWork_saveForm");
            f.put("editable", asTodo && editable.contains(key));
            out.add(f);
        }
        return out;
    }

    /** Stores what the forms post ("<form>.<field>..."): each group is merged into the case's form of that name. */
    private static Object saveForms(JSONObject f) {
        for (Object v : f.values()) { // amounts ("...Je") go to number fields: other text is turned down
            if (v instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) {
                    if (e.getKey().endsWith("Je") && e.getValue() != null
                            && !e.getValue().toString().matches("\\s*(-?\\d+(\\.\\d*)?)?\\s*")) {
                        throw fail("金额格式不正确");
                    }
                }
            }
        }
        JSONObject c = caseOfForms(f);
        JSONObject p = process(c);
        JSONObject forms = c.getJSONObject("forms");
        String lsForm = p.getString("lsForm");
        for (String g : f.keySet()) {
            Object v = f.get(g);
            if (!(v instanceof JSONObject) || g.equals("loginUser") || g.equals("workFlowProcess")) {
                continue;
            }
            JSONObject group = (JSONObject) v;
            if (g.equals("sq") || g.equals("qjf") || g.equals("szf") || g.equals("knjz")) {
                group = (JSONObject) group.clone();
                group.remove("workFlowProcess");
                group.remove("fyqk"); // kept by APPSqKnjz_changeKnjzFyqk
                merge(forms, "sq", group);
            } else if (g.equals("ls") && lsForm != null) {
                merge(forms, lsForm, group);
            } else if (g.equals("qjfBhlmx")) {
                JSONObject ls = forms.getJSONObject("lsxx");
                if (ls == null) {
                    ls = new JSONObject(true);
                    forms.put("lsxx", ls);
                }
                merge(ls, "qjfBhlmx", group);
            } else {
                merge(forms, g, group);
            }
        }
        if (lsForm != null && forms.getJSONObject(lsForm) != null) {
            forms.getJSONObject(lsForm).put("procInsId", c.getString("procInsId"));
            c.put("lsAmount", lsAmount(c));
        }
        return c;
    }

    /** The case a form post belongs to: workFlowProcess.procInsId, a group's procInsId, zcId, sqId or sgId. */
    private static JSONObject caseOfForms(JSONObject f) {
        JSONObject wf = f.getJSONObject("workFlowProcess");
        if (wf != null && wf.getString("procInsId") != null && !wf.getString("procInsId").isEmpty()) {
            return byProcIns(wf.getString("procInsId"));
        }
        for (String key : new String[]{"procInsId", "zcId", "sqId", "sgId"}) {
            for (String g : f.keySet()) {
                Object v = f.get(g);
                if (v instanceof JSONObject && ((JSONObject) v).getString(key) != null
                        && !((JSONObject) v).getString(key).isEmpty()) {
                    String id = ((JSONObject) v).getString(key);
                    JSONObject c = key.equals("procInsId") ? db().find("cases", "procInsId", id) : db().find("cases", "id", id);
                    if (c != null) {
                        return c;
                    }
                }
            }
        }
        throw fail("业务数据不存在");
    }

    private static Object checkInvoice(String sqId) {
        JSONObject c = byId(sqId);
        if (lsAmount(c).signum() <= 0) {
            throw fail("尚未完成理算，不能结案");
        }
        return null;
    }

    /** The at-fault parties of a case of that process replaced by the posted list (flat "zsxx.k[.sub]" objects). */
    private static Object zsChange(String raw, String procDefId) {
        int sg = raw.lastIndexOf("&sgId=");
        if (!raw.startsWith("zsxxData=") || sg < 0) {
            throw fail("肇事人信息格式不正确");
        }
        JSONArray posted = JSON.parseArray(raw.substring("zsxxData=".length(), sg));
        String sgId = pairs(raw.substring(sg + 1)).get("sgId");
        JSONObject c = byId(sgId);
        if (!procDefId.equals(c.getString("procDefId"))) {
            throw fail("该申请不是此类垫付，无法修改肇事人信息");
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < posted.size(); i++) {
            Map<String, String> flat = new LinkedHashMap<>();
            JSONObject item = posted.getJSONObject(i);
            for (String k : item.keySet()) {
                flat.put(k.startsWith("zsxx.") ? k.substring(5) : k, item.getString(k));
            }
            JSONObject z = unflatten(flat);
            if (z.getString("id") == null || z.getString("id").isEmpty() || "0".equals(z.getString("id"))) {
                z.put("id", String.valueOf(db().seq("zsxx")));
            }
            z.put("sgId", sgId);
            list.add(z);
        }
        c.getJSONObject("forms").put("zsxx", list);
        JSONObject out = new JSONObject();
        out.put("msg", "保存成功");
        return out;
    }

    // ------------------------------------------------------------------ seeds

    /** Builds the seeded cases (data.json dfSeeds) the same way the app files them, then moves them on. */
    private static void seed(Store s) {
        JSONArray seeds = s.list("dfSeeds");
        for (int i = 0; i < seeds.size(); i++) {
            JSONObject sd = seeds.getJSONObject(i);
            JSONObject user = s.find("users", "id", sd.getString("createUserId"));
            JSONObject c = newDfCase((JSONObject) sd.getJSONObject("bean").clone(), sd.getString("procDefId"), user,
                    sd.getString("createTime"));
            start(c, user);
            JSONObject p = process(c);
            String at = sd.getString("at");
            for (String node : p.getJSONObject("nodes").keySet()) {
                if (node.equals(at)) {
                    break;
                }
                if (!node.equals(c.getString("actDefId"))) {
                    c.getJSONArray("done").add(c.getString("actDefId"));
                    moveTo(c, node, user);
                }
            }
            if ("end".equals(at)) {
                JSONObject ls = new JSONObject(true);
                ls.put("sqId", c.getString("id"));
                ls.put("sqJe", sd.getString("lsJe"));
                ls.put("bhlJe", "0");
                ls.put("lsJe", sd.getString("lsJe"));
                ls.put("procInsId", c.getString("procInsId"));
                c.getJSONObject("forms").put(p.getString("lsForm"), ls);
                finish(c, user, "已支付");
                c.put("dfTime", sd.getString("dfTime"));
                c.put("payTime", sd.getString("payTime"));
                c.put("endTime", sd.getString("payTime") + " 10:00:00");
            } else {
                c.getJSONArray("done").add(c.getString("actDefId"));
                moveTo(c, at, user);
            }
            c.put("receiveTime", sd.getString("createTime"));
        }
    }

    // ------------------------------------------------------------------ helpers

    static JSONObject process(JSONObject c) {
        return db().obj("processes").getJSONObject(c.getString("procDefId"));
    }

    private static String lastNode(JSONObject p) {
        String last = null;
        for (String k : p.getJSONObject("nodes").keySet()) {
            last = k;
        }
        return last;
    }

    static boolean open(JSONObject c) {
        return !c.getBooleanValue("ended") && !c.getBooleanValue("draft") && !c.getString("actDefId").isEmpty();
    }

    static JSONObject byProcIns(String procInsId) {
        JSONObject c = db().find("cases", "procInsId", procInsId);
        if (c == null) {
            throw fail("流程不存在");
        }
        return c;
    }

    static JSONObject byId(String id) {
        JSONObject c = db().find("cases", "id", id);
        if (c == null) {
            throw fail("业务数据不存在");
        }
        return c;
    }

    static JSONObject worker(String userId) {
        JSONObject u = MemberApi.byId(userId);
        if (!u.getBooleanValue("worker")) {
            throw fail("没有权限");
        }
        return u;
    }

    /** The acting user: loginUser.id of the formData, else the loginUserId field. */
    static JSONObject userOf(JSONObject f, BackendServer.Req r) {
        JSONObject lu = f.getJSONObject("loginUser");
        String id = lu != null && lu.getString("id") != null ? lu.getString("id") : r.p("loginUserId");
        return worker(id);
    }

    static String name(JSONObject u) {
        String n = u.getString("nickName");
        return n == null || n.isEmpty() ? u.getString("userName") : n;
    }

    /** A ToDo as the app reads it. */
    static JSONObject todo(JSONObject c) {
        JSONObject t = new JSONObject(true);
        t.put("actDefId", c.getString("actDefId"));
        t.put("actInsId", Integer.valueOf(c.getString("actUserInsId")));
        t.put("actName", c.getString("actName"));
        t.put("actUserInsId", c.getString("actUserInsId"));
        t.put("days", "0");
        t.put("lastUser", c.getString("lastUser"));
        t.put("priority", "1");
        t.put("procDefId", c.getString("procDefId"));
        t.put("procInsId", Integer.valueOf(c.getString("procInsId")));
        t.put("procName", c.getString("procName"));
        t.put("receiveTime", c.getString("receiveTime"));
        t.put("title", c.getString("title"));
        t.put("userId", c.getString("createUserId"));
        return t;
    }

    private static JSONObject form(JSONObject c, String id) {
        JSONObject f = new JSONObject(true);
        f.put("id", id);
        f.put("procInsId", c.getString("procInsId"));
        return f;
    }

    private static JSONObject person(JSONObject b, String xm, String sj, String zjLx, String zjh) {
        JSONObject p = new JSONObject(true);
        put(p, "xm", b, xm);
        put(p, "sj", b, sj);
        put(p, "zjLx", b, zjLx);
        put(p, "zjh", b, zjh);
        return p;
    }

    private static void put(JSONObject to, String key, JSONObject from, String fromKey) {
        String v = from.getString(fromKey);
        if (v != null) {
            to.put(key, v);
        }
    }

    private static String regionName(String code) {
        if (code == null) {
            return "";
        }
        for (Object c : db().list("cities")) {
            if (code.equals(((JSONObject) c).getString("id"))) {
                return ((JSONObject) c).getString("mch");
            }
        }
        for (Object list : db().obj("areas").values()) {
            for (Object a : (JSONArray) list) {
                if (code.equals(((JSONObject) a).getString("id"))) {
                    return ((JSONObject) a).getString("mch");
                }
            }
        }
        return code;
    }

    static JSONObject obj(JSONObject f, String key) {
        JSONObject o = f.getJSONObject(key);
        return o == null ? new JSONObject(true) : o;
    }

    /** Deep-merges {@code value} into {@code into[key]}. */
    static void merge(JSONObject into, String key, JSONObject value) {
        Object old = into.get(key);
        if (!(old instanceof JSONObject)) {
            into.put(key, value);
            return;
        }
        for (String k : value.keySet()) {
            Object v = value.get(k);
            if (v instanceof JSONObject) {
                merge((JSONObject) old, k, (JSONObject) v);
            } else {
                ((JSONObject) old).put(k, v);
            }
        }
    }

    private static BigDecimal sqJe(JSONObject c) {
        JSONObject sq = c.getJSONObject("forms").getJSONObject("sq");
        return num(sq == null || sq.getJSONObject("sqInfo") == null ? null : sq.getJSONObject("sqInfo").getString("sqJe"));
    }

    private static BigDecimal lsAmount(JSONObject c) {
        String lsForm = process(c).getString("lsForm");
        JSONObject ls = lsForm == null ? null : c.getJSONObject("forms").getJSONObject(lsForm);
        return ls == null ? BigDecimal.ZERO : num(ls.getString("lsJe"));
    }

    /** What the same victim (ID card) already got from other paid cases. */
    private static BigDecimal accumulated(JSONObject c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject o : db().where("cases", o -> o != c && o.getString("cardId") != null
                && o.getString("cardId").equalsIgnoreCase(c.getString("cardId")) && "已支付".equals(o.getString("status")))) {
            sum = sum.add(num(o.getString("lsAmount")));
        }
        return sum;
    }

    static BigDecimal num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static JSONObject rows(JSONObject row) {
        JSONArray list = new JSONArray();
        list.add(row);
        JSONObject out = new JSONObject();
        out.put("data", list);
        return out;
    }

    /** formData "a=1&b.c=2" (values not encoded) as ordered pairs. */
    static Map<String, String> pairs(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return out;
    }

    /** Dotted keys to nested objects: {"a.b": 1} → {a: {b: 1}}. */
    static JSONObject unflatten(Map<String, String> flat) {
        JSONObject root = new JSONObject(true);
        for (Map.Entry<String, String> e : flat.entrySet()) {
            String[] path = e.getKey().split("\\.");
            JSONObject at = root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = at.get(path[i]);
                if (!(next instanceof JSONObject)) {
                    next = new JSONObject(true);
                    at.put(path[i], next);
                }
                at = (JSONObject) next;
            }
            at.put(path[path.length - 1], e.getValue());
        }
        return root;
    }
}
