/*
 * Mutable bundle of registration, handling and status details, read and written only through
 * getters and setters. ZchxInfo and Zcpg each hold one of these by reference. Every field starts
 * null, and nothing here ties the Date fields or the two status strings to one another.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class WorkInfo {

	private static final long serialVersionUID = 3327052675738334277L;

	private String djr;

	private String djrXm;

	private String djrDptBm;

	private String djrDptMch;

	/**
	 * Date getters return the stored instance itself, so a caller that mutates the returned Date
	 * changes this object too. The same applies to jaSj and spSj.
	 */
	private Date djSj;

	private String jar;

	private Date jaSj;

	private Date spSj;

	/**
	 * status and zcStatus are free strings; no allowed values are enforced in this class.
	 */
	private String status;

	private String zcStatus;

	/**
	 * A boxed Long, so it stays null until set. Zccl keeps its own instance id as a Long, while
	 * Zhmx keeps one as a String.
	 */
	private Long procInsId;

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

	public String getJar() {
		return jar;
	}

	public void setJar(String jar) {
		this.jar = jar;
	}

	public Date getJaSj() {
		return jaSj;
	}

	public void setJaSj(Date jaSj) {
		this.jaSj = jaSj;
	}

	public String getDjrXm() {
		return djrXm;
	}

	public void setDjrXm(String djrXm) {
		this.djrXm = djrXm;
	}

	public String getDjrDptBm() {
		return djrDptBm;
	}

	public void setDjrDptBm(String djrDptBm) {
		this.djrDptBm = djrDptBm;
	}

	public String getDjrDptMch() {
		return djrDptMch;
	}

	public void setDjrDptMch(String djrDptMch) {
		this.djrDptMch = djrDptMch;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getSpSj() {
		return spSj;
	}

	public void setSpSj(Date spSj) {
		this.spSj = spSj;
	}

	public String getZcStatus() {
		return zcStatus;
	}

	public void setZcStatus(String zcStatus) {
		this.zcStatus = zcStatus;
	}

	public Long getProcInsId() {
		return procInsId;
	}

	public void setProcInsId(Long procInsId) {
		this.procInsId = procInsId;
	}
}
