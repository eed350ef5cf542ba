/*
 * Keeps the logged-in user and received push messages in one private SharedPreferences file,
 * stored as fastjson JSON strings, and exposes the Application object as a global context. Every
 * static helper goes through the instance field, so they work only after onCreate has run.
 * Messages are stored newest first, next to an unread counter that saveMessage raises by one and
 * hasRead resets to zero.
 */
package cn.lanvavio.ldbz.dljz.roadrescue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.lanvavio.ldbz.dljz.roadrescue.model.Message;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class App extends Application {

    public static final String TAG = "RoadRescue";

    private static final String SP_NAME = "road_rescue";

    private static final String USER_KEY = "USER";

    private static final String MESSAGE_KEY = "MESSAGE";

    private static final String NEW_MESSAGE_COUNT_KEY = "NEW_MESSAGE_COUNT";

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this assignment runs, getAppContext returns null and getSharedPreferences throws
        // NullPointerException.
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static SharedPreferences getSharedPreferences() {
        return instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前登录用户，未登录时为空用户（各属性为空）
     */
    public static User getLoginUser() {
        // A missing or empty value gives a blank User instead of null, so callers can read its
        // fields without a null check.
        String json = getSharedPreferences().getString(USER_KEY, null);
        if (StringUtils.isEmpty(json)) {
            return new User();
        }
        return JSONObject.parseObject(json, User.class);
    }

    public static void saveUser(User user) {
        // commit writes synchronously on the calling thread, so the user is on disk by the time
        // this returns.
        getSharedPreferences().edit().putString(USER_KEY, JSONObject.toJSONString(user)).commit();
    }

    public static void removeUser() {
        getSharedPreferences().edit().remove(USER_KEY).commit();
    }

    /**
     * 保存收到的推送消息，最新的在前
     */
    public static void saveMessage(Message message) {
        // Reads the whole stored list, prepends, and writes it back: saving A then B stores [B, A]
        // with a count of 2.
        List<Message> messages = getMessages();
        messages.add(0, message);
        // The list and the counter go through one editor and one commit, so they are applied
        // together.
        getSharedPreferences().edit()
                .putString(MESSAGE_KEY, JSONArray.toJSONString(messages))
                .putInt(NEW_MESSAGE_COUNT_KEY, getNewMessageCount() + 1)
                .commit();
    }

    public static List<Message> getMessages() {
        String json = getSharedPreferences().getString(MESSAGE_KEY, null);
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return JSONArray.parseArray(json, Message.class);
    }

    /**
     * 未读消息数
     */
    public static int getNewMessageCount() {
        return getSharedPreferences().getInt(NEW_MESSAGE_COUNT_KEY, 0);
    }

    /**
     * 消息已读
     */
    public static void hasRead() {
        getSharedPreferences().edit().putInt(NEW_MESSAGE_COUNT_KEY, 0).commit();
    }

    public static void removeMessage() {
        // After this, getMessages returns an empty list and getNewMessageCount returns 0.
        getSharedPreferences().edit().remove(MESSAGE_KEY).remove(NEW_MESSAGE_COUNT_KEY).commit();
    }
}
