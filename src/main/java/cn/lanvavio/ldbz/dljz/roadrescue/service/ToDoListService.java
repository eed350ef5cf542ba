/*
 * Requests the user's workflow to-do items through HttpClient GETs. queryToDoList pages through
 * the list by title, sending the login id, the page and HttpClient.PAGE_SIZE, and the response
 * goes to the given Handler.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

public class ToDoListService {
    public void queryToDoList(String name, int page, Handler hanlder){
        JSONObject params = new JSONObject();
        params.put("loginUserId", App.getLoginUser().getId());
        params.put("page", page);
        params.put("size", HttpClient.PAGE_SIZE);
        params.put("title", name);

        String url = "/succour/v1/auth/wf/toDoList";
        HttpClient.get(url,params, hanlder);
    }

    /**
     * Sends an empty params object to the toApprove path. getToDoDetail in RoadRescueService calls
     * the same path with procInsId, type and actId filled in.
     */
    public void submitTodo(Handler hadnler){

        JSONObject params = new JSONObject();
        String url = "/succour/v1/auth/wf/toApprove";
        HttpClient.get(url, params, hadnler);
    }
}
