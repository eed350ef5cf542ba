/*
 * Bean of nineteen fields with plain getters and setters and no validation or derived values. Four
 * fields are java.util.Date and the rest, apart from the Integer id, are Strings; all of them
 * start as null.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class Sgxx {
	private static final long serialVersionUID = -6243350523298924735L;
	private Integer id;//主键
	private String tzh;
	private String tzsBh;
	private Date tzsSj;
	private Date sgSj;//出险时间
	/**
	 * sgDdS, sgDdQ and sgDdJD are three separate Strings; nothing here joins them or checks that
	 * they agree.
	 */
	private String sgDdS;
	private String sgDdQ;
	private String sgDdJD;
	private String dlXz;//道路性质
	private String dfYy;
	private String clrXm ;  //处理人姓名
	private String clrDw ;  //处理人单位
	private String clrDh ;  //处理人电话
	private String clrSj ;  //处理人手机
	private String bz;//备注
	private String djr;  //登记人
	/**
	 * djSj is a Date here but a String in Chywr, Espj, Ls and Shrxx, so copying it between these
	 * beans needs explicit formatting or parsing.
	 */
	private Date djSj;  //登记时间
	/**
	 * status is free text; the class accepts any value, including null, and defines no fixed set
	 * of states.
	 */
	private String status;
	/**
	 * SQ also has a clJjdSj Date, but no code here copies or links the two, so each must be set on
	 * its own.
	 */
	private Date clJjdSj; //理赔资料接到时间

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTzh() {
		return tzh;
	}

	public void setTzh(String tzh) {
		this.tzh = tzh;
	}

	public String getTzsBh() {
		return tzsBh;
	}

	public void setTzsBh(String tzsBh) {
		this.tzsBh = tzsBh;
	}

	public Date getTzsSj() {
		return tzsSj;
	}

	public void setTzsSj(Date tzsSj) {
		this.tzsSj = tzsSj;
	}

	public Date getSgSj() {
		return sgSj;
	}

	/**
	 * Each Date setter keeps the caller's instance, so mutating that Date afterwards also changes
	 * this bean.
	 */
	public void setSgSj(Date sgSj) {
		this.sgSj = sgSj;
	}

	public String getSgDdS() {
		return sgDdS;
	}

	public void setSgDdS(String sgDdS) {
		this.sgDdS = sgDdS;
	}

	public String getSgDdQ() {
		return sgDdQ;
	}

	public void setSgDdQ(String sgDdQ) {
		this.sgDdQ = sgDdQ;
	}

	public String getSgDdJD() {
		return sgDdJD;
	}

	public void setSgDdJD(String sgDdJD) {
		this.sgDdJD = sgDdJD;
	}

	public String getDlXz() {
		return dlXz;
	}

	public void setDlXz(String dlXz) {
		this.dlXz = dlXz;
	}

	public String getDfYy() {
		return dfYy;
	}

	public void setDfYy(String dfYy) {
		this.dfYy = dfYy;
	}

	public String getClrXm() {
		return clrXm;
	}

	public void setClrXm(String clrXm) {
		this.clrXm = clrXm;
	}

	public String getClrDw() {
		return clrDw;
	}

	public void setClrDw(String clrDw) {
		this.clrDw = clrDw;
	}

	public String getClrDh() {
		return clrDh;
	}

	public void setClrDh(String clrDh) {
		this.clrDh = clrDh;
	}

	public String getClrSj() {
		return clrSj;
	}

	public void setClrSj(String clrSj) {
		this.clrSj = clrSj;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getDjr() {
		return djr;
	}

	public void setDjr(String djr) {
		this.djr = djr;
	}

	public Date getDjSj() {
		return djSj;
	}

	public void setDjSj(Date djSj) {
		this.djSj = djSj;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getClJjdSj() {
		return clJjdSj;
	}

	public void setClJjdSj(Date clJjdSj) {
		this.clJjdSj = clJjdSj;
	}
}
