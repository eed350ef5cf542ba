/*
 * Fetches lookup lists for forms. Most methods GET the bsCode endpoint with a fixed type key; two
 * read the jg list by numeric type, two read city and area lists, and queryCbr sends a process
 * instance id with the logged-in user id. The class keeps no state, so the singleton from
 * getInstance and instances created with new behave alike.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

public class EnumService {
    /**
     * Created when the class loads; the constructor is not private, so other code can still make
     * its own instances.
     */
    private static EnumService me = new EnumService();

    public static EnumService getInstance(){
        return me;
    }


    public void queryRoadType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=dlxz",handler);
    }

    public void queryReasonType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=dfyy",handler);
    }

    public void queryCardType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=zjlx",handler);
    }

    public void queryLiabilityType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=sgzr",handler);
    }

    public void queryCarNature(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=clxz",handler);
    }

    public void queryCarType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=clfl",handler);
    }

    public void queryCarAddressType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=clssd",handler);
    }
    /**
     * queryThirdLiability and queryDszrxType send the identical request with type=dszrx, while
     * querydsZrx sends type=dsZrx, which differs only in letter case.
     */
    public void queryThirdLiability(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=dszrx",handler);
    }


    public void queryResuceFeeApplyType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=sqrlb_qjf",handler);
    }

    public void queryDszrxType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=dszrx",handler);
    }

    /**
     * queryBzJg and queryMedicalInstitution share the jg list endpoint and differ only in type: 2
     * here and 1 below.
     */
    public void queryBzJg(Handler handler){
        HttpClient.get("/succour/v1/df/jg/list?type=2",handler);
    }

    public void queryMedicalInstitution(Handler handler){
        HttpClient.get("/succour/v1/df/jg/list?type=1",handler);
    }

    public void queryTreatmentType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=zlfs",handler);
    }

    public void queryCallType(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=ldlx",handler);
    }

    /**
     * This is the only lookup that hands HttpClient.get a JSONObject of parameters instead of a
     * finished query string. The user id is read from App when the call is made.
     */
    public void queryCbr(String dfProcInsId, Handler handler){
        JSONObject json = new JSONObject();
        json.put("dfProcInsId",dfProcInsId);
        json.put("loginUserId", App.getLoginUser().getId());
        HttpClient.get("/succour/v1/auth/zc/query/getComboBox",json,handler);
    }

    public void queryLdrlb(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=ldrlb",handler);
    }

    public void queryShcd(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=shcd",handler);
    }

    public void querySqrLb(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=sqrlb_knjz",handler);
    }

    public void queryScDj(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=scdj",handler);
    }

    public void querydsZrx(Handler handler){
        HttpClient.get("/succour/v1/wrap/bsCode?type=dsZrx",handler);
    }

    public void queryCityList(Handler handler){
        HttpClient.get("/succour/v1/wrap/cityList",handler);
    }
    /**
     * cityCode is concatenated without encoding; null becomes the text null.
     */
    public void queryAreaList(String cityCode,Handler handler){
        HttpClient.get("/succour/v1/wrap/areaList?cityCode=" + cityCode,handler);
    }
}
