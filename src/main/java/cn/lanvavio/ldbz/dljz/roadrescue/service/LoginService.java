/*
 * Builds request bodies for account actions (password login, code login, registration,
 * verification-code requests, password change and reset, and renaming) and hands each one to
 * HttpClient along with the caller's Handler. Every method returns void, so the caller learns the
 * outcome only through that Handler. The verification-code requests put the mobile number in the
 * path. The other requests send fastjson objects. Only changePassword and modityName use paths
 * under /auth/, and changePassword reads the current account from App rather than from its
 * arguments.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service;

import android.os.Handler;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;

import com.alibaba.fastjson.JSONObject;

public class LoginService {

    public void login(String mobile, String pass, Handler handler){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile",mobile);
        jsonObject.put("password",pass);

        HttpClient.post("/succour/v1/member/login",jsonObject,handler);
    }
    public void changePassword(String oldPass, String newPass, Handler handler){
        // The id and mobile come from the stored login user, so this only changes the current
        // account and needs a user to be logged in.
        User user = App.getLoginUser();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id",user.getId());
        jsonObject.put("mobile",user.getMobile());
        // The new password and the old one travel together, so the server can check the old one
        // before replacing it.
        jsonObject.put("password",newPass);
        jsonObject.put("oldPassword",oldPass);

        HttpClient.put("/succour/v1/auth/member/updatePwd",jsonObject,handler);
    }

    /**
     * Sent as a GET with the mobile number appended to the path.
     */
    public void getRegisterMobileCode(String mobile, Handler handler){
        HttpClient.get("/succour/v1/member/regSendMsg/" + mobile,handler);
    }

    public void register(User user, String code, Handler handler){

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile",user.getMobile());
        jsonObject.put("password",user.getPassword());
        // The mobile number is reused as userName, so a new account starts named after its phone.
        jsonObject.put("userName",user.getMobile());
        jsonObject.put("code",code);

        HttpClient.post("/succour/v1/member/register",jsonObject,handler);
    }

    /**
     * Requests a code for resetting a forgotten password, with the number in the path.
     */
    public void getForgotPasswordMobileCode(String mobile, Handler handler){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile",mobile);

        HttpClient.get("/succour/v1/member/findPwdSendMsg/" + mobile,handler);
    }

    public void mobileCodeLogin(String mobile, String code, Handler handler){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile",mobile);
        jsonObject.put("code",code);

        HttpClient.post("/succour/v1/member/loginByCode",jsonObject,handler);
    }

    /**
     * Unlike changePassword, the account id comes from the caller and not from App.
     */
    public void modityName(String userId,String name,Handler handler){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id",userId);
        jsonObject.put("userName",name);

        HttpClient.post("/succour/v1/auth/member/modifyName",jsonObject,handler);
    }

    public void getLoginMobileCode(String mobile, Handler handler){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile",mobile);

        // Unlike the other code requests, this calls the three-argument get with a JSON object as
        // well as the mobile in the path.
        HttpClient.get("/succour/v1/member/loginSendMsg/" + mobile,jsonObject,handler);
    }

    /**
     * No old password is sent, unlike changePassword, so the code is what lets the new password be
     * set.
     */
    public void resetPasswordByMobileCode(String mobile, String code, String newPassword, Handler handler){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile",mobile);
        jsonObject.put("password",newPassword);
        jsonObject.put("code",code);

        HttpClient.post("/succour/v1/member/resetPwd",jsonObject,handler);
    }
}
