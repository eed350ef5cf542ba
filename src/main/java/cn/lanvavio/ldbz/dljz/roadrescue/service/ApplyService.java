/*
 * Submits and saves three kinds of fee application, and caches one application locally. Each
 * submit or save method turns its request bean into a JSONObject, strips list fields and POSTs it,
 * with add and save going to different paths for each kind. The cache keeps a single JSON string
 * in the app's SharedPreferences under RESUCE_FEE_KEY; saveResuceFee writes it and both
 * getApplyData overloads read it back.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.content.SharedPreferences;
import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.model.DFAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.KNJZADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.model.ResuceFee;
import cn.lanvavio.ldbz.dljz.roadrescue.model.SZFADDRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.ApplyActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ApplyService {


    /**
     * 申请救援费
     * @param applyResuceFeeRequest
     * @param handler
     */
    public void applyResuceFee(ResuceFee applyResuceFeeRequest, Handler  handler){
        // Serialising to a string and parsing it back gives a separate JSONObject, so removing
        // keys from it leaves the request bean untouched.
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(applyResuceFeeRequest));
        json.remove("zxList");
        HttpClient.post("/succour/v1/auth/df/qj/add",json,handler);
    }

    public void applySzf(SZFADDRequest szfadd, Handler  handler){
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(szfadd));
        json.remove("zxList");
        HttpClient.post("/succour/v1/auth/df/sz/add",json,handler);
    }

    public void applyKnjz(KNJZADDRequest knjzadd, Handler  handler){
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(knjzadd));
        json.remove("zxList");
        // The KNJZ body drops fyList as well as zxList; the other kinds drop only zxList.
        json.remove("fyList");
        HttpClient.post("/succour/v1/auth/df/kn/add",json,handler);
    }


    /**
     * 保存救援费
     * @param applyResuceFeeRequest
     * @param handler
     */
    public void saveQjf(ResuceFee applyResuceFeeRequest, Handler  handler){
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(applyResuceFeeRequest));
        json.remove("zxList");
        HttpClient.post("/succour/v1/auth/df/qj/save",json,handler);
    }



    public void saveKnjz(KNJZADDRequest knjzadd, Handler  handler){
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(knjzadd));
        json.remove("zxList");
        json.remove("fyList");
        HttpClient.post("/succour/v1/auth/df/kn/save",json,handler);
    }

    public void saveSzf(SZFADDRequest szfadd, Handler  handler){
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(szfadd));
        json.remove("zxList");
        HttpClient.post("/succour/v1/auth/df/sz/save",json,handler);
    }

    /**
     * 缓存数据
     * @param dfAddRequest
     */
    public void saveResuceFee(DFAddRequest dfAddRequest){
        SharedPreferences sp = App.getSharedPreferences();
        SharedPreferences.Editor edit = sp.edit();
        // One key serves every application kind, so each save overwrites whatever was cached
        // before; commit writes synchronously before returning.
        edit.putString("RESUCE_FEE_KEY", JSONObject.toJSONString(dfAddRequest));
        edit.commit();
    }

    public DFAddRequest getApplyData() {
        // Returns null when ApplyActivity.applyType is unset.
        if (ApplyActivity.applyType == null) {
            return null;
        }
        // With nothing cached, the default {} parses to an object with default field values, not
        // null. The cast needs applyType's class to be DFAddRequest or a subtype.
        return (DFAddRequest) JSONObject.parseObject( App.getSharedPreferences().getString("RESUCE_FEE_KEY", "{}"), ApplyActivity.applyType.getCls());
    }

    public <T> T getApplyData(Class<T> cls) {
        return JSONObject.parseObject( App.getSharedPreferences().getString("RESUCE_FEE_KEY", "{}"), cls);
    }
}
