/*
 * Holds one accident record's details as strings plus a Double amount, and derives a single
 * location string from the city, area and address fields through getLocation. Apart from
 * getLocation and the static serialVersionUID accessor, every member only reads or assigns a
 * field.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

import org.apache.commons.lang3.StringUtils;

public class AccidentVO {
	/**
	 * Static accessor that returns the serialVersionUID constant declared just below.
	 */
	public static long getSerialVersionUID() {return serialVersionUID;}

	private static final long serialVersionUID = 8117507672356889463L;
	private String pointName;
	private String shrName;
	private String handoverTime;
	/**
	 * lsAmount is a boxed Double, so it is null when no amount was set.
	 */
	private Double lsAmount;
	private String sqType;
	private String accidentCity;
	private String accidentArea;
	private String accidentAddress;
	private String status;
	private String accidentTime;
	private String dfTime;
	private String payTime;
	private String clrXM;
	private String clrDW;
	private String jgmc;

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getShrName() {
		return shrName;
	}

	public void setShrName(String shrName) {
		this.shrName = shrName;
	}

	public String getHandoverTime() {
		return handoverTime;
	}

	public void setHandoverTime(String handoverTime) {
		this.handoverTime = handoverTime;
	}

	public Double getLsAmount() {
		return lsAmount;
	}

	public void setLsAmount(Double lsAmount) {
		this.lsAmount = lsAmount;
	}

	public String getSqType() {
		return sqType;
	}

	public void setSqType(String sqType) {
		this.sqType = sqType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAccidentCity() {
		return accidentCity;
	}

	public void setAccidentCity(String accidentCity) {
		this.accidentCity = accidentCity;
	}

	public String getAccidentArea() {
		return accidentArea;
	}

	public void setAccidentArea(String accidentArea) {
		this.accidentArea = accidentArea;
	}

	public String getAccidentAddress() {
		return accidentAddress;
	}

	public void setAccidentAddress(String accidentAddress) {
		this.accidentAddress = accidentAddress;
	}

	public String getAccidentTime() {
		return accidentTime;
	}

	public void setAccidentTime(String accidentTime) {
		this.accidentTime = accidentTime;
	}

	public String getDfTime() {
		return dfTime;
	}

	public void setDfTime(String dfTime) {
		this.dfTime = dfTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getClrXM() {
		return clrXM;
	}

	public void setClrXM(String clrXM) {
		this.clrXM = clrXM;
	}

	public String getClrDW() {
		return clrDW;
	}

	public void setClrDW(String clrDW) {
		this.clrDW = clrDW;
	}

	public String getJgmc() {
		return jgmc;
	}

	public void setJgmc(String jgmc) {
		this.jgmc = jgmc;
	}

	/**
	 * Joins city, area and address in that order, appending "/" after city and after area only
	 * when each is non-empty. StringUtils.isNotEmpty treats null and "" as empty but counts a
	 * blank string as present. For example, city "X" with an empty area and address "Y" gives
	 * "X/Y". City "X", area "Z" and an empty address gives "X/Z/" with a trailing slash. All three
	 * empty gives an empty string.
	 */
	public String getLocation() {
		StringBuilder location = new StringBuilder();
		if(StringUtils.isNotEmpty(accidentCity)) {
			location.append(accidentCity);
			location.append("/");
		}
		if(StringUtils.isNotEmpty(accidentArea)) {
			location.append(accidentArea);
			location.append("/");
		}
		if(StringUtils.isNotEmpty(accidentAddress)) {
			location.append(accidentAddress);
		}
		return location.toString();
	}
}
