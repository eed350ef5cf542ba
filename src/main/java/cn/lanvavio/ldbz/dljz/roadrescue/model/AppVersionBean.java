/*
 * Holds the latest version record as four String properties. code is a String, so comparing it
 * with an installed integer version code needs a conversion first.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 服务端最新版本信息（/succour/v1/appVersion/2 的 data）
 */
public class AppVersionBean {

    // 版本号（versionCode）
    private String code;
    // 版本名称
    private String versionName;
    // 更新内容
    private String content;
    // 下载地址
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
