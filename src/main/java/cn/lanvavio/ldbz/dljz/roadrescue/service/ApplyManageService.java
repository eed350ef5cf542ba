/*
 * Queries one member's applications by search key with a single GET; a null searchKey is sent as
 * the text null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

public class ApplyManageService {
    public void queryMyApply(String memberId,String searchKey,Handler handler){
        HttpClient.get("/succour/v1/apply/manage/queryMyApply?memberId=" + memberId + "&searchKey=" + searchKey,handler);
    }
}
