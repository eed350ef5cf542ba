/*
 * Subclass of SQ that adds thirteen fields, so an instance also carries SQ's id, sqInfo, workInfo
 * and other inherited properties through the inherited accessors. The three totals are primitive
 * double, so they start at 0.0 and cannot be null, and none of them is derived from the others.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class Qjf extends SQ {

	private static final long serialVersionUID = 6755943252013411002L;

	private String zyh;// 住院号
	private String bq;// 病区
	private String ks;// 科室
	private String cw;// 床位
	private String zlFs;// 治疗方式
	private String zyZd;// 主要诊断
	private String bz;// 备注
	private String sfYz;
	private String ylJg;// 医疗机构
	private double fyHj71;// 费用（7-1）
	private double fyHj73;// 费用（7-3）
	/**
	 * fyHj is set on its own: after setFyHj71(100.0) and setFyHj73(50.0), getFyHj() still returns
	 * 0.0 until setFyHj(150.0) is called.
	 */
	private double fyHj;// 合计费用
	/**
	 * The setter keeps the caller's Date object, so later changes to that object show through
	 * getQjJsSj.
	 */
	private Date qjJsSj;

	public String getYlJg() {
		return ylJg;
	}

	public void setYlJg(String ylJg) {
		this.ylJg = ylJg;
	}

	public String getZyh() {
		return zyh;
	}

	public void setZyh(String zyh) {
		this.zyh = zyh;
	}

	public String getBq() {
		return bq;
	}

	public void setBq(String bq) {
		this.bq = bq;
	}

	public String getKs() {
		return ks;
	}

	public void setKs(String ks) {
		this.ks = ks;
	}

	public String getCw() {
		return cw;
	}

	public void setCw(String cw) {
		this.cw = cw;
	}

	public String getZlFs() {
		return zlFs;
	}

	public void setZlFs(String zlFs) {
		this.zlFs = zlFs;
	}

	public String getZyZd() {
		return zyZd;
	}

	public void setZyZd(String zyZd) {
		this.zyZd = zyZd;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getSfYz() {
		return sfYz;
	}

	public void setSfYz(String sfYz) {
		this.sfYz = sfYz;
	}

	public double getFyHj71() {
		return fyHj71;
	}

	public void setFyHj71(double fyHj71) {
		this.fyHj71 = fyHj71;
	}

	public double getFyHj73() {
		return fyHj73;
	}

	public void setFyHj73(double fyHj73) {
		this.fyHj73 = fyHj73;
	}

	public double getFyHj() {
		return fyHj;
	}

	public void setFyHj(double fyHj) {
		this.fyHj = fyHj;
	}

	public Date getQjJsSj() {
		return qjJsSj;
	}

	public void setQjJsSj(Date qjJsSj) {
		this.qjJsSj = qjJsSj;
	}

}
