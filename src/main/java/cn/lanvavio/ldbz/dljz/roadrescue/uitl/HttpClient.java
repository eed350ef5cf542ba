/*
 * Sends HTTP requests to HOST with OkHttp and hands results back to Android code through a
 * Handler, or returns a Response directly for the blocking variants. getBuilder starts every
 * request and adds "id" and "Authorization" headers from the logged-in user. The async get, post
 * and put methods send a Message whose obj is the response body, or ERROR_MSG when the request
 * fails, and whose arg1 is -1 on failure. getCode, getData, getDataJson and success then parse
 * that body as JSON, treating code 200 as success and toasting the server's "message" otherwise.
 * Every request method builds its own OkHttpClient.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.MimeTypeMap;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * http客户端
 */
public class HttpClient {

     /**
      * Prefix joined to the relative api path in get, post, the form postSync and put; the
      * file-upload methods use their api argument as the full URL instead.
      */
     public static final String HOST = "https://api.roadrescue.example:18000";

    /**
     * 文件上传地址
     */
    public static final String FILE_HOST = "https://api.roadrescue.example:18000";
    /**
     * 图片地址
     */
    public static final String IMAGE_HOST = "https://api.roadrescue.example:18000";
    /**
     * H5地址
     */
    public static final String H5_HOST = "https://api.roadrescue.example:18000";

    /**
     * Seconds, applied to the connect, read and write timeouts in getHttpClient.
     */
    private static final int TIMEOUT = 60;
    public static int PAGE_SIZE = 50;
    /**
     * Written to arg1 on successful post and put responses; getApi leaves arg1 at the Message
     * default of 0, which equals this value.
     */
    public static int SUCCESS = 0;
    /**
     * JSON error body sent when a request fails, so getCode returns 500 for it and getData toasts
     * its "message" and returns null.
     */
    private static final String ERROR_MSG = "{\"code\":500,\"message\":\"请求失败，请稍候重试\"}";


    private static final HashMap<String, Message> CODELIST = new HashMap<>();


    /**
     * Passes a null param, so the URL gets no query string.
     */
    public static void get(final String api, final Handler handler) {
        get(api, null, handler);
    }

    /**
     * apiUrl must be a full URL, and handler must be non-null. The call runs on a new thread
     * because execute() blocks.
     */
    public static void getApi(final String apiUrl, final JSONObject param, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder url = new StringBuilder();
                    url.append(apiUrl);
                    // Builds the query from entries with non-null values, appending each value's
                    // string form without URL encoding; for example {a:1,b:null,c:"x"} gives
                    // "?a=1&c=x&" before trimming.
                    if (param != null && param.size() > 0) {
                        url.append("?");
                        for (Map.Entry<String, Object> entry : param.entrySet()) {
                            Object value = entry.getValue();
                            if (value != null) {
                                url.append(entry.getKey());
                                url.append("=");
                                url.append(entry.getValue());
                                url.append("&");
                            }
                        }
                        // Drops the trailing "&"; if every value was null, this removes the "?"
                        // instead and leaves the bare URL.
                        url.deleteCharAt(url.length() - 1);
                    }
                    OkHttpClient client = getHttpClient();
                    okhttp3.Request request = getBuilder().url(url.toString()).build();
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        Message message = new Message();
                        // string() reads the whole body and closes it; arg1 stays 0, which is
                        // SUCCESS.
                        message.obj = response.body().string();
                        handler.sendMessage(message);
                    } else {
                        response.close();
                        Message message = new Message();
                        message.arg1 = -1;
                        message.obj = ERROR_MSG;
                        handler.sendMessage(message);
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                    Message message = new Message();
                    message.arg1 = -1;
                    message.obj = ERROR_MSG;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * A new client on every call, with retry on connection failure and TIMEOUT applied to connect,
     * read and write.
     */
    private static OkHttpClient getHttpClient() {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 异步GET方式的Http调用
     *
     * @param api
     * @param param
     * @param handler
     */
    public static void get(String api, JSONObject param, final Handler handler) {
        HttpClient.getApi(HttpClient.HOST + api, param, handler);
    }

    /**
     * A null param means an empty form body and no loginUserId field.
     */
    public static void post(String api, final Handler handler) {
        post(api, null, handler);
    }

    /**
     * 异步POST方式调用Http
     *
     * @param api
     * @param param
     * @param handler
     */
    public static void post(String api, final JSONObject param, final Handler handler) {
        OkHttpClient client = getHttpClient();

        FormBody.Builder formBody = new FormBody.Builder();
        if (param != null) {
            // Adds the logged-in user's id only when the caller did not set it; this writes into
            // the caller's own JSONObject.
            if(!param.containsKey("loginUserId")) {
                param.put("loginUserId", App.getLoginUser().getId());
            }
            Log.i(App.TAG, "param:" + param.toJSONString());
            // Values are sent as their getString form; keys whose string value is null are left
            // out.
            for (String key : param.keySet()) {
                if(param.getString(key) != null) {
                    formBody.add(key, param.getString(key));
                }
            }
        }
        Request request = getBuilder().url(HttpClient.HOST + api).post(formBody.build()).build();
        // Runs on an OkHttp worker thread, and both callbacks skip sending when handler is null.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) {
                    Message msg = new Message();
                    msg.arg1 = -1;
                    msg.obj = ERROR_MSG;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (handler != null) {
                    Message msg = new Message();
                    // isSuccessful means a 2xx status; the body is read before close() releases
                    // the response.
                    msg.obj = response.isSuccessful() ? response.body().string() : ERROR_MSG;
                    msg.arg1 = response.isSuccessful() ? SUCCESS : -1;
                    response.close();
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Builds the same form body as the async post but blocks and returns the raw Response, which
     * the caller must close.
     */
    public static Response postSync(String api, final JSONObject param) throws IOException {
        OkHttpClient client = getHttpClient();

        FormBody.Builder formBody = new FormBody.Builder();
        if (param != null) {
            if(!param.containsKey("loginUserId")) {
                param.put("loginUserId", App.getLoginUser().getId());
            }
            for (String key : param.keySet()) {
                if (param.getString(key) != null) {
                    formBody.add(key, param.getString(key));
                }
            }
        }
        Request request = getBuilder().url(HttpClient.HOST + api).post(formBody.build()).build();
        return client.newCall(request).execute();
    }


    /**
     * 异步PUT方式调用Http
     *
     * @param api
     * @param param
     * @param handler
     */
    public static void put(String api, JSONObject param, final Handler handler) {
        // Unlike post, this adds no loginUserId. handler must be non-null, and onFailure leaves
        // obj null, so getCode returns 0 and getData returns null for it.
        OkHttpClient client = getHttpClient();

        FormBody.Builder formBody = new FormBody.Builder();
        if (param != null) {
            for (String key : param.keySet()) {
                if (param.getString(key) != null) {
                    formBody.add(key, param.getString(key));
                }
            }
        }
        Request request = getBuilder().url(HttpClient.HOST + api).put(formBody.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = new Message();
                msg.arg1 = -1;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                msg.obj = response.isSuccessful() ? response.body().string() : ERROR_MSG;
                msg.arg1 = response.isSuccessful() ? SUCCESS : -1;
                response.close();
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Calls getId and getToken on App.getLoginUser(), so that user must be non-null; each header
     * is added only when its value is non-empty.
     */
    private static Request.Builder getBuilder() {
        User user = App.getLoginUser();
        final Request.Builder builder = new Request.Builder();
        if (StringUtils.isNotEmpty(user.getId())) {
            builder.addHeader("id", user.getId());
        }
        if (StringUtils.isNotEmpty(user.getToken())) {
            builder.addHeader("Authorization", user.getToken());
        }
        return builder;
    }

    /**
     * Returns 0 when msg, its obj or the body string is null or empty; otherwise returns the
     * "code" field, and for any code other than 200 toasts the non-empty "message".
     */
    public static int getCode(Message msg) {
        int code = 0;
        if (msg != null && msg.obj != null) {
            String responseStr = msg.obj.toString();
            if (StringUtils.isNotEmpty(responseStr)) {
                JSONObject response = JSONObject.parseObject(responseStr);
                code = response.getIntValue("code");
                if (code != 200) {
                    String errorMsg = response.getString("message");
                    if (StringUtils.isNotEmpty(errorMsg)) {
                        BaseActivity.toast(errorMsg);
                    }
                }
            }

        }
        return code;
    }

    public static String getData(Message msg) {
        String data = null;
        if (msg != null && msg.obj != null) {
            String responseStr = msg.obj.toString();
            if (StringUtils.isNotEmpty(responseStr)) {
                JSONObject response = JSONObject.parseObject(responseStr);
                // Success is either code 200 or a true "success" flag; a body with neither key
                // falls to the error branch and returns null.
                if ((response.containsKey("code") && response.getIntValue("code") == 200) ||
                        (response.containsKey("success") && response.getBoolean("success"))) {
                    // Returns the "data" field as a string, so an object or array comes back as
                    // JSON text.
                    data = response.getString("data");
                } else {
                    String errorMsg = response.getString("message");
                    if (StringUtils.isNotEmpty(errorMsg)) {
                        BaseActivity.toast(errorMsg);
                    }
                }
            }

        }
        return data;
    }

    /**
     * Returns null when getData gives null or empty; otherwise the data must be JSON object text,
     * or parseObject fails.
     */
    public static JSONObject getDataJson(Message msg) {
        JSONObject dataJson = null;
        String data = getData(msg);
        if (StringUtils.isNotEmpty(data)) {
            dataJson = JSONObject.parseObject(data);
        }
        return dataJson;
    }

    /**
     * Trims the trailing "&" left by the recursive overload; for example {a:1,b:{c:2}} becomes
     * "a=1&b.c=2&" and then "a=1&b.c=2".
     */
    public static String convert2FormData(JSONObject param) {
        String data = convert2FormData("", param);
        return data.isEmpty() ? data : data.substring(0, data.length() - 1);
    }

    /**
     * param must be non-null, and an empty object yields "". Nested objects recurse with the key
     * joined to pre by ".". Null or empty values produce "key=", and every pair ends with "&" in
     * key iteration order.
     */
    public static String convert2FormData(String pre, JSONObject param) {
        String convertData = "";
        if (param.size() > 0) {
            StringBuilder formData = new StringBuilder();
            for (String key : param.keySet()) {
                Object valueObj = param.get(key);
                if (valueObj instanceof JSONObject) {
                    String preKey = "";
                    if (StringUtils.isNotEmpty(pre)) {
                        preKey = pre + ".";
                    }
                    formData.append(convert2FormData(preKey + key, param.getJSONObject(key)));
                } else {
                    if (StringUtils.isNotEmpty(pre)) {
                        formData.append(pre);
                        formData.append(".");
                    }
                    formData.append(key);
                    formData.append("=");
                    String value = param.getString(key);
                    if (StringUtils.isNotEmpty(value)) {
                        formData.append(value);
                    }
                    formData.append("&");
                }
            }
            convertData = formData.toString();
        }
        return convertData;
    }

    /**
     * api is used as the full URL. The plain OkHttpClient uses OkHttp's default timeouts rather
     * than TIMEOUT. param must be non-null, and the file goes in a part named "file".
     */
    public static Response postSync(String api, final JSONObject param, File file) throws IOException {
        OkHttpClient client = new OkHttpClient();
        MediaType MEDIA_TYPE_IMAGE = MediaType.parse(getMimeType(file));
        RequestBody filebody = MultipartBody.create(MEDIA_TYPE_IMAGE, file);

        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        multiBuilder.addFormDataPart("file", file.getName(), filebody);
        multiBuilder.setType(MultipartBody.FORM);

        for(Iterator<String> set = param.keySet().iterator(); set.hasNext(); ) {
            String key = set.next();
            multiBuilder.addFormDataPart(key, param.getString(key));
        }
        Request request = getBuilder().url(api).post(multiBuilder.build()).build();
        return client.newCall(request).execute();
    }

    /**
     * 异步POST方式调用Http
     *
     * @param api
     * @param param
     * @param file
     * @param fileName
     * @param handler
     */
    public static void post(String api, final JSONObject param, File file, String fileName, final Handler handler) {
        // Sends fileName as the file part's name and also as the "fileFileName" field, next to a
        // "charset" field, so the server receives a name that can differ from the file on disk.
        OkHttpClient client = getHttpClient();
        MediaType MEDIA_TYPE_IMAGE = MediaType.parse(getMimeType(file));
        RequestBody filebody = MultipartBody.create(MEDIA_TYPE_IMAGE, file);

        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        Log.d(App.TAG, file.length() + "");
        multiBuilder.addFormDataPart("file", fileName, filebody);
        multiBuilder.addFormDataPart("fileFileName", fileName);
        multiBuilder.addFormDataPart("charset", "UTF-8");
        MediaType multipartType = MediaType.parse("multipart/form-data;charset=UTF-8");

        // Sets a multipart/form-data type that carries a charset parameter, in place of
        // MultipartBody.FORM.
        multiBuilder.setType(multipartType);

        for(Iterator<String> set = param.keySet().iterator(); set.hasNext(); ) {
            String key = set.next();
            // Skips null keys and null values, which the blocking file upload does not check.
            if(key != null && param.get(key) != null) {
                multiBuilder.addFormDataPart(key, param.getString(key));
            }
        }
        Request request = getBuilder().url(api).post(multiBuilder.build()).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = new Message();
                msg.arg1 = -1;
                handler.sendMessage(msg);
            }

            // Success here means exactly status 200, not any 2xx. The body is read for every
            // status. handler must be non-null, and onFailure leaves obj null.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                msg.obj = response.body().string();
                if (response.code() == 200) {
                    msg.arg1 = SUCCESS;
                } else {
                    msg.arg1 = -1;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 获取文件后缀
     *
     * @param file
     * @return
     */
    private static String getSuffix(File file) {

        // Returns null for a null or missing file, a directory, or a name ending in "."; otherwise
        // returns the lower-cased text after the last dot, so "photo.JPG" gives "jpg", "a.tar.gz"
        // gives "gz", and "README" gives null.
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }

        String fileName = file.getName();
        if (fileName.equals("") || fileName.endsWith(".")) {
            return null;
        }

        int index = fileName.lastIndexOf(".");
        if (index != -1) {
            return fileName.substring(index + 1).toLowerCase(Locale.US);
        } else {
            return null;
        }
    }

    /**
     * 获取文件类型
     *
     * @param file
     * @return
     */
    public static String getMimeType(File file) {
        String suffix = getSuffix(file);
        if (suffix == null) {
            return "image/*";
        } else {
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = mime.getMimeTypeFromExtension(suffix);
            if (type == null || type.isEmpty()) {
                type = "image/*";
            }
            return type;
        }
    }

    /**
     * True only when "code" is 200; a null msg or obj gives false. Unlike getData, this ignores a
     * "success" flag and shows no toast.
     */
    public static boolean success(Message msg) {
        boolean result = false;
        if(msg != null && msg.obj != null) {
            JSONObject response = JSONObject.parseObject(msg.obj.toString());
            if(response.getIntValue("code") == 200) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }
}
