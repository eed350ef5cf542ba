/*
 * Mutable bean with the same shape as Dfcl, except that it carries a single hxId instead of sqId
 * and sqLb, and thyy in place of dfthyy; its accessors only store and return values.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class Hxcl{
	private static final long serialVersionUID = 209776935874378132L;
	private Integer id;
	private Integer hxId;
	private String yjLb;
	private String yjJg;
	private String yj;
	private String czr;
	private String czrXm;
	/**
	 * The setter keeps the caller's Date instance rather than a copy, so later changes to that
	 * object show through getCzSj.
	 */
	private Date czSj;
	private String czrDptMch;
	/**
	 * Null until set; unboxing it into a long without a null check throws NullPointerException.
	 */
	private Long actUserInsId;
	private String thyy;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getHxId() {
		return hxId;
	}
	public void setHxId(Integer hxId) {
		this.hxId = hxId;
	}
	public String getYjLb() {
		return yjLb;
	}
	public void setYjLb(String yjLb) {
		this.yjLb = yjLb;
	}
	public String getYjJg() {
		return yjJg;
	}
	public void setYjJg(String yjJg) {
		this.yjJg = yjJg;
	}
	public String getYj() {
		return yj;
	}
	public void setYj(String yj) {
		this.yj = yj;
	}
	public String getCzr() {
		return czr;
	}
	public void setCzr(String czr) {
		this.czr = czr;
	}
	public String getCzrXm() {
		return czrXm;
	}
	public void setCzrXm(String czrXm) {
		this.czrXm = czrXm;
	}
	public Date getCzSj() {
		return czSj;
	}
	public void setCzSj(Date czSj) {
		this.czSj = czSj;
	}
	public String getCzrDptMch() {
		return czrDptMch;
	}
	public void setCzrDptMch(String czrDptMch) {
		this.czrDptMch = czrDptMch;
	}
	public Long getActUserInsId() {
		return actUserInsId;
	}
	public void setActUserInsId(Long actUserInsId) {
		this.actUserInsId = actUserInsId;
	}
	public String getThyy() {
		return thyy;
	}
	public void setThyy(String thyy) {
		this.thyy = thyy;
	}
	
}
