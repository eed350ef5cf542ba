/*
 * Reads a text file from the app's assets into one string and can parse that string as a fastjson
 * JSONObject. getJson delegates the reading to getString, so read errors surface as partial or
 * empty text rather than as exceptions.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.content.Context;
import android.util.Log;

import cn.lanvavio.ldbz.dljz.roadrescue.App;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.IOUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtil {

    /**
     * 根据文件名读取json
     *
     * @param context Context上下文
     * @param fileName json文件名
     */
    public static String getString(Context context,
                                           String fileName)
    {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getAssets().open(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            // readLine drops line terminators, so lines are joined with no separator. A JSON file
            // spread over several lines still parses, but text that depends on newlines loses
            // them.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            // 读取失败时返回已读到的内容
        } finally {
            // Closing the outer reader also closes the wrapped asset stream.
            IOUtils.close(bufferedReader);
        }
        return stringBuilder.toString();
    }

    public static JSONObject getJson(Context context, String assetsPath) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSONObject.parseObject(getString(context, assetsPath));
        } catch (Exception e) {
            // Parse failures are logged and turn into a null return, so callers must check for
            // null.
            Log.e(App.TAG, e.toString());
        }
        return jsonObject;
    }
}
