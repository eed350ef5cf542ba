/*
 * Holds the details of one treatment-fee claim, adding hospital, amount, admission and diagnosis
 * fields to those inherited from DFAddRequest. Every field is public, and its getter and setter
 * only read or write it. Amounts are therefore kept as strings, and nothing here parses, checks or
 * totals them. Several fields start as empty strings while the rest start as null, and callers see
 * this when a value is never set.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 救治费的明细对象
 */
public class ResuceFee extends DFAddRequest {
    /**
     * String key constant; nothing in this class reads it.
     */
    public static final String KEY = "RESUCE_FEE_KEY";
    public static final long serialVersionUID = -8725120337765686608L;
    //数字名称不能错
    public String medicalInstitution;     //医疗机构,
    /**
     * The amount stays text, so "1200.50" must be converted before any comparison or sum.
     */
    public String applyAmount;        //申请金额;ApplyAmount
    public String responsibleFlag;
    public String rescueTime;
    /**
     * feeWithin72 and feeWithout72 are independent strings. salvageFeeSum is not derived from them
     * here, so whoever sets one must keep the sum in step.
     */
    public String feeWithin72;
    public String feeWithout72;
    public String salvageFeeSum;
    public String injuredNumber;
    /**
     * This field and the others set to "" return an empty string rather than null when never set.
     * For example, getBed() gives "" but getDiagnosis() gives null.
     */
    public String inpatientNumber = "";    //住院号;InpatientNumber
    public String inpatientArea = "";    //病区;InpatientArea
    public String departments;             //科室;Departments
    public String bed = "";                         //床位;Bed
    public String treatmentType = "";              //费用类型;TreatmentType
    public String diagnosis;              //医院诊断;Diagnosis
    public String applyType;      //申请类型
    public String remark = "";

    /**
     * Static accessor for the constant above, readable without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getInjuredNumber() {
        return injuredNumber;
    }

    public void setInjuredNumber(String injuredNumber) {
        this.injuredNumber = injuredNumber;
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

    public String getInpatientNumber() {
        return inpatientNumber;
    }

    public void setInpatientNumber(String inpatientNumber) {
        this.inpatientNumber = inpatientNumber;
    }

    public String getInpatientArea() {
        return inpatientArea;
    }

    public void setInpatientArea(String inpatientArea) {
        this.inpatientArea = inpatientArea;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getTreatmentType() {
        return treatmentType;
    }

    public void setTreatmentType(String treatmentType) {
        this.treatmentType = treatmentType;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFeeWithin72() {
        return feeWithin72;
    }

    public void setFeeWithin72(String feeWithin72) {
        this.feeWithin72 = feeWithin72;
    }

    public String getFeeWithout72() {
        return feeWithout72;
    }

    public void setFeeWithout72(String feeWithout72) {
        this.feeWithout72 = feeWithout72;
    }

    public String getSalvageFeeSum() {
        return salvageFeeSum;
    }

    public void setSalvageFeeSum(String salvageFeeSum) {
        this.salvageFeeSum = salvageFeeSum;
    }

    public String getResponsibleFlag() {
        return responsibleFlag;
    }

    public void setResponsibleFlag(String responsibleFlag) {
        this.responsibleFlag = responsibleFlag;
    }

    public String getRescueTime() {
        return rescueTime;
    }

    public void setRescueTime(String rescueTime) {
        this.rescueTime = rescueTime;
    }
}
