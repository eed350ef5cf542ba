/*
 * Holds a request code and a file URL, plus an enable flag that defaults to true unless the
 * three-argument constructor sets it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.event;

public class AddPicEvent {


    public AddPicEvent(int requestCode, String fileUrl) {
        this.requestCode = requestCode;
        this.fileUrl = fileUrl;
    }
    public AddPicEvent(int requestCode, String fileUrl,boolean isEnable) {
        this.requestCode = requestCode;
        this.fileUrl = fileUrl;
        this.isEnable=isEnable;

    }

    private int requestCode;

    private String fileUrl;
    /**
     * Field initializers run before the constructor body, so the two-argument constructor leaves
     * this true and the three-argument one overwrites it.
     */
    private boolean isEnable=true;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
