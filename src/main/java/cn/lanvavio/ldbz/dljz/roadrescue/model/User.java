/*
 * Holds the logged-in user: id, session token, names, organisation, mobile, password and whether
 * the user is internal staff. It only stores values through getters and setters; nothing is
 * validated or derived, and worker stays false until set.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 登录用户
 */
public class User {
    private String id;
    private String token;
    private String userName;
    private String nickName;
    /** 所属机构名称 **/
    private String mchName;
    private String mobile;
    private String password;
    /** 是否内部工作人员 **/
    private boolean worker;

    /**
     * ApplyQueryActivity sends this id as the creator member id when it looks for an existing
     * accident application.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMchName() {
        return mchName;
    }

    public void setMchName(String mchName) {
        this.mchName = mchName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isWorker() {
        return worker;
    }

    public void setWorker(boolean worker) {
        this.worker = worker;
    }
}
