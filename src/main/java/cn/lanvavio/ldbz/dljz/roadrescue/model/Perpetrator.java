/*
 * Holds the data for the party that caused the accident: the driver, the vehicle owner, the
 * vehicle and its insurance. Every field is a public String with a getter and setter that only
 * read or write it. Direct field access and the accessors therefore behave the same, and neither
 * checks nor converts values. Type-like fields such as the card types, liability type and vehicle
 * nature are stored as the strings given, and nothing here limits them to a fixed set.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

/**
 * 加害人信息对象
 */
public class Perpetrator {
    private static final long serialVersionUID = -1559498791389675903L;

    /**
     * 加害人驾驶员姓名
     */
    public String driverName;

    /**
     * 加害人驾驶员证件类型
     */
    public String driverCardType;

    /**
     * 加害人驾驶员证件号
     */
    public String driverCardId;
    /**
     * 加害人驾驶员联系电话
     */
    public String driverPhone;
    /**
     * 加害人驾驶员移动电话
     */
    public String driverMobile;

    /**
     * 责任类型
     */
    public String liabilityType;
    /**
     * 加害人驾驶员联系地址
     */
    public String driverAddress;
    /**
     * 加害人车主姓名
     */
    public String carOwnerName;
    /**
     * 加害人车主证件类型
     */
    public String carOwnerCardType;

    /**
     * 加害人车主证件号
     */
    public String carOwnerCardId;
    /**
     * 加害人车主联系电话
     */
    public String carOwnerPhone;

    /**
     * 加害人车主移动电话
     */
    public String carOwnerMobile;

    /**
     * 加害人车主联系地址
     */
    public String carOwnerAddress;

    /**
     * 加害人的车牌号
     */
    public String carPlateNumber;
    /**
     * 车辆识别代号（车架号）
     */
    public String carId;
    /**
     * 发动机号
     */
    public String carEngineNumber;
    /**
     * 使用性质
     */
    public String carNature;
    /**
     * 车辆类型
     */
    public String carType;
    /**
     * 车籍地址类型
     */
    public String carAddressType;

    /**
     * 保险公司
     */
    public String insuranceCompany;
    /**
     * 是否交强保险赔偿内
     */
    public String thirdLiability;


    /**
     * Driver accessors. No field has an initializer, so each value is null until it is set.
     */
    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverCardType() {
        return driverCardType;
    }

    public void setDriverCardType(String driverCardType) {
        this.driverCardType = driverCardType;
    }

    public String getDriverCardId() {
        return driverCardId;
    }

    public void setDriverCardId(String driverCardId) {
        this.driverCardId = driverCardId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    /**
     * liabilityType sits among the driver fields but, like them, is only stored and returned.
     */
    public String getLiabilityType() {
        return liabilityType;
    }

    public void setLiabilityType(String liabilityType) {
        this.liabilityType = liabilityType;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    /**
     * Owner accessors mirror the driver ones field for field. Nothing here copies driver values to
     * the owner, so when both are the same person each group must be filled on its own.
     */
    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getCarOwnerCardType() {
        return carOwnerCardType;
    }

    public void setCarOwnerCardType(String carOwnerCardType) {
        this.carOwnerCardType = carOwnerCardType;
    }

    public String getCarOwnerCardId() {
        return carOwnerCardId;
    }

    public void setCarOwnerCardId(String carOwnerCardId) {
        this.carOwnerCardId = carOwnerCardId;
    }

    public String getCarOwnerPhone() {
        return carOwnerPhone;
    }

    public void setCarOwnerPhone(String carOwnerPhone) {
        this.carOwnerPhone = carOwnerPhone;
    }

    public String getCarOwnerMobile() {
        return carOwnerMobile;
    }

    public void setCarOwnerMobile(String carOwnerMobile) {
        this.carOwnerMobile = carOwnerMobile;
    }

    public String getCarOwnerAddress() {
        return carOwnerAddress;
    }

    public void setCarOwnerAddress(String carOwnerAddress) {
        this.carOwnerAddress = carOwnerAddress;
    }

    /**
     * Vehicle identification accessors. Plate, frame and engine numbers are free strings with no
     * format check.
     */
    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarEngineNumber() {
        return carEngineNumber;
    }

    public void setCarEngineNumber(String carEngineNumber) {
        this.carEngineNumber = carEngineNumber;
    }

    public String getCarNature() {
        return carNature;
    }

    public void setCarNature(String carNature) {
        this.carNature = carNature;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarAddressType() {
        return carAddressType;
    }

    public void setCarAddressType(String carAddressType) {
        this.carAddressType = carAddressType;
    }

    /**
     * Insurance accessors. thirdLiability keeps its answer as a string rather than a boolean, so
     * the code that writes it and the code that reads it must agree on the exact text.
     */
    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getThirdLiability() {
        return thirdLiability;
    }

    public void setThirdLiability(String thirdLiability) {
        this.thirdLiability = thirdLiability;
    }
}
