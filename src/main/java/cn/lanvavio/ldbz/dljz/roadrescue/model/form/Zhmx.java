/*
 * Mutable record whose every field, ids, amount and times included, is a String, exposed through
 * plain getters and setters. It defines no equals or hashCode, so instances compare by identity
 * and need an explicit field comparison to match up.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class Zhmx {

	private static final long serialVersionUID = 4273610886573990407L;

	/**
	 * A String id, while other records here use Integer ids, so linking them requires a conversion
	 * that can fail on non-numeric text.
	 */
	private String id;

	private String zcdxId;

	private String zcdxXm;

	private String zcId;

	private String zrrId;

	/**
	 * The amount is kept as text, so nothing here stops an empty or non-numeric value, and any sum
	 * must parse it first.
	 */
	private String zhJe;

	/**
	 * zhSj, qrSj and djSj are time strings with no format enforced in this class.
	 */
	private String zhSj;

	private String bz;

	private String qrrId;

	private String qrr;

	private String qrSj;

	private String zhTj;

	private String djr;

	private String djSj;

	/**
	 * A String, whereas Zccl keeps a field of the same name as a Long, so copying between them
	 * needs parsing.
	 */
	private String actUserInsId;// 分配流程实例主键ID

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getZcdxId() {
		return zcdxId;
	}

	public void setZcdxId(String zcdxId) {
		this.zcdxId = zcdxId;
	}

	public String getZcdxXm() {
		return zcdxXm;
	}

	public void setZcdxXm(String zcdxXm) {
		this.zcdxXm = zcdxXm;
	}

	public String getZcId() {
		return zcId;
	}

	public void setZcId(String zcId) {
		this.zcId = zcId;
	}

	public String getZrrId() {
		return zrrId;
	}

	public void setZrrId(String zrrId) {
		this.zrrId = zrrId;
	}

	public String getZhJe() {
		return zhJe;
	}

	public void setZhJe(String zhJe) {
		this.zhJe = zhJe;
	}

	public String getZhSj() {
		return zhSj;
	}

	public void setZhSj(String zhSj) {
		this.zhSj = zhSj;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getQrrId() {
		return qrrId;
	}

	public void setQrrId(String qrrId) {
		this.qrrId = qrrId;
	}

	public String getZhTj() {
		return zhTj;
	}

	public void setZhTj(String zhTj) {
		this.zhTj = zhTj;
	}

	public String getQrr() {
		return qrr;
	}

	public void setQrr(String qrr) {
		this.qrr = qrr;
	}

	public String getQrSj() {
		return qrSj;
	}

	public void setQrSj(String qrSj) {
		this.qrSj = qrSj;
	}

	public String getDjr() {
		return djr;
	}

	public void setDjr(String djr) {
		this.djr = djr;
	}

	public String getDjSj() {
		return djSj;
	}

	public void setDjSj(String djSj) {
		this.djSj = djSj;
	}

	public String getActUserInsId() {
		return actUserInsId;
	}

	public void setActUserInsId(String actUserInsId) {
		this.actUserInsId = actUserInsId;
	}

}
