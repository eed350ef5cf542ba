/*
 * Groups fourteen public String fields that are read and written directly, with no accessors, and
 * each starts null. Its payee and bank fields share their names with those in DFAddRequest.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class MedicalInstitution {

    public String status;
    public String xzQh;
    public String state;
    public String payeeId;
    public String payeeName;
    public String payeeAccount;
    public String payeeAccountName;
    public String coopState;
    public String bankCode;
    public String bank;
    public String bankProvince;
    public String bankCity;
    public String areaCode;
    public String type;
}
