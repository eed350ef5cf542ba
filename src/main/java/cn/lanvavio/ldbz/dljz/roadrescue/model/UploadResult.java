/*
 * Carries the answer to one file upload; BaseActivity counts an upload as successful only when
 * result equals SUCCESS, and only then uses fileUrl.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 文件上传结果
 */
public class UploadResult {
    /** SUCCESS 为成功 **/
    private String result;
    private String fileUrl;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
