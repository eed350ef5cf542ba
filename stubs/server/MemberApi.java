// Stand-in for the road-rescue backend (the real server can't be had): accounts — register, log in by
// password or SMS code, reset/change password, change name. The SMS gateway can't be had either: the code
// sent is kept per mobile (the phone that gets it: tests read it there); the reply does not carry it.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

import static server.BackendServer.fail;
import static server.BackendServer.route;

final class MemberApi {

    private static final Random RANDOM = new Random();

    private MemberApi() {
    }

    static void register() {
        route("GET", "/succour/v1/member/regSendMsg/{mobile}", r -> {
            String mobile = checkMobile(r.var("mobile"));
            if (user(mobile) != null) {
                throw fail("该手机号已注册");
            }
            return sendCode(mobile);
        });
        route("POST", "/succour/v1/member/register", r -> {
            String mobile = checkMobile(r.need("mobile"));
            String password = r.need("password");
            checkCode(mobile, r.p("code"));
            if (user(mobile) != null) {
                throw fail("该手机号已注册");
            }
            JSONObject u = new JSONObject(true);
            u.put("mobile", mobile);
            u.put("password", password);
            u.put("userName", r.p("userName", mobile));
            u.put("nickName", "");
            u.put("mchName", "");
            u.put("worker", false);
            u.put("token", UUID.randomUUID().toString());
            u.put("createTime", Store.now());
            BackendServer.store().insert("users", u);
            BackendServer.store().sms.remove(mobile);
            return view(u);
        });
        route("POST", "/succour/v1/member/login", r -> {
            JSONObject u = existing(r.need("mobile"));
            if (!u.getString("password").equals(r.p("password"))) {
                throw fail("密码错误");
            }
            u.put("token", UUID.randomUUID().toString());
            return view(u);
        });
        route("GET", "/succour/v1/member/loginSendMsg/{mobile}", r -> {
            existing(r.var("mobile"));
            return sendCode(r.var("mobile"));
        });
        route("POST", "/succour/v1/member/loginByCode", r -> {
            JSONObject u = existing(r.need("mobile"));
            checkCode(u.getString("mobile"), r.p("code"));
            BackendServer.store().sms.remove(u.getString("mobile"));
            u.put("token", UUID.randomUUID().toString());
            return view(u);
        });
        route("GET", "/succour/v1/member/findPwdSendMsg/{mobile}", r -> {
            existing(r.var("mobile"));
            return sendCode(r.var("mobile"));
        });
        route("POST", "/succour/v1/member/resetPwd", r -> {
            JSONObject u = existing(r.need("mobile"));
            String password = r.need("password");
            checkCode(u.getString("mobile"), r.p("code"));
            BackendServer.store().sms.remove(u.getString("mobile"));
            u.put("password", password);
            return null;
        });
        route("PUT", "/succour/v1/auth/member/updatePwd", r -> {
            JSONObject u = byId(r.need("id"));
            if (!u.getString("password").equals(r.p("oldPassword"))) {
                throw fail("原密码错误");
            }
            u.put("password", r.need("password"));
            return null;
        });
        route("POST", "/succour/v1/auth/member/modifyName", r -> {
            JSONObject u = byId(r.need("id"));
            u.put("userName", r.need("userName"));
            return view(u);
        });
    }

    /** The user with this id, or a "用户不存在" error. */
    static JSONObject byId(String id) {
        JSONObject u = BackendServer.store().find("users", "id", id);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    /** The user as the app reads it (User: id, token, userName, nickName, mchName, mobile, worker). */
    static JSONObject view(JSONObject u) {
        JSONObject v = new JSONObject(true);
        v.putAll(u);
        v.remove("password");
        v.remove("menus");
        return v;
    }

    private static JSONObject user(String mobile) {
        return BackendServer.store().find("users", "mobile", mobile);
    }

    private static JSONObject existing(String mobile) {
        JSONObject u = user(mobile);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    private static String checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        return mobile;
    }

    private static String sendCode(String mobile) {
        BackendServer.store().sms.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return null;
    }

    private static void checkCode(String mobile, String code) {
        String sent = BackendServer.store().sms.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw fail("验证码错误");
        }
    }
}
