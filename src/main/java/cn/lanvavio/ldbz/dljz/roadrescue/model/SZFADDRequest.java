/*
 * Holds the claim details for fees after a death. It adds the institution, the requested amount
 * and type, and the refrigerating, moved, parked and cremation fee fields to those inherited from
 * DFAddRequest. All fields are public strings with plain accessors and no initializers, so unset
 * values read as null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class SZFADDRequest extends DFAddRequest {
    public static final long serialVersionUID = -7010784734978377741L;

    public String medicalInstitution;    //死亡医疗机构
    public String applyAmount;       //申请金额
    public String applyType;   //申请类型

    /**
     * The refrigerating charge has four separate values: fee, day count, hour count and requested
     * amount. Nothing here derives one from the others or checks that they agree.
     */
    public String refrigeratingFee;     //冷链费
    public String refrigeratingDay;     //冷链天数
    public String refrigeratingHour;     //冷链小时
    public String refrigeratingAmount;     //冷链费申请金额
    public String movedFee;     //移尸费
    public String parkedFee;     //停灵费
    public String cremationFee;     //火化费
    /**
     * totalCost is stored as given and not summed from the fees above. For example, fees of 100,
     * 200 and 300 still leave totalCost null until it is set.
     */
    public String totalCost;     //费用总计

    /**
     * Static accessor for the constant, usable without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getMedicalInstitution() {
        return medicalInstitution;
    }

    public void setMedicalInstitution(String medicalInstitution) {
        this.medicalInstitution = medicalInstitution;
    }

    public String getRefrigeratingFee() {
        return refrigeratingFee;
    }

    public void setRefrigeratingFee(String refrigeratingFee) {
        this.refrigeratingFee = refrigeratingFee;
    }

    public String getRefrigeratingDay() {
        return refrigeratingDay;
    }

    public void setRefrigeratingDay(String refrigeratingDay) {
        this.refrigeratingDay = refrigeratingDay;
    }

    public String getRefrigeratingHour() {
        return refrigeratingHour;
    }

    public void setRefrigeratingHour(String refrigeratingHour) {
        this.refrigeratingHour = refrigeratingHour;
    }

    public String getRefrigeratingAmount() {
        return refrigeratingAmount;
    }

    public void setRefrigeratingAmount(String refrigeratingAmount) {
        this.refrigeratingAmount = refrigeratingAmount;
    }

    public String getMovedFee() {
        return movedFee;
    }

    public void setMovedFee(String movedFee) {
        this.movedFee = movedFee;
    }

    public String getParkedFee() {
        return parkedFee;
    }

    public void setParkedFee(String parkedFee) {
        this.parkedFee = parkedFee;
    }

    public String getCremationFee() {
        return cremationFee;
    }

    public void setCremationFee(String cremationFee) {
        this.cremationFee = cremationFee;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
