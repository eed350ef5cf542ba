/*
 * Fetches news from the server: a paged list through a query object, or one item by its id in the
 * path. Results come back through the caller's Handler.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

public class NewsService {

    public void queryNews(int page, Handler handler){
        JSONObject jsonObject = new JSONObject();
        // The page number goes in the query object given to get, not in the path.
        jsonObject.put("page",page);
        HttpClient.get("/succour/v1/news",jsonObject,handler);
    }

    public void getNews(String newId,Handler handler){
        HttpClient.get("/succour/v1/news/" + newId,handler);
    }
}
