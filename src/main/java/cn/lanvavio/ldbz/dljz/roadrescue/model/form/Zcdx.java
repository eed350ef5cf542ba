/*
 * Mutable record tied to a parent by zcId, holding descriptive strings, two money values kept as
 * text, and registration details. Its identity for equals and hashCode rests on id and zcId alone,
 * which lets it act as a key in hash-based collections while the other fields change freely.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class Zcdx {

	private static final long serialVersionUID = 8322301133011236099L;

	private Integer id;
	private Integer zcId;
	private String dxFl;
	private String gsBm;
	private String mch;
	private String dz;
	private String zjLx;
	private String zjh;
	private String dh;
	private String sj;
	private String sgZr;
	/**
	 * Amounts here are Strings, not numbers, so nothing prevents non-numeric text. ZchxInfo and
	 * Zcpg keep a field named dzcJe as a Double, so moving a value between them needs parsing and
	 * a rule for failures.
	 */
	private String zhJe;
	private String dzcJe;
	private String bz;

	private String djr;
	/**
	 * The getter returns the stored Date instance, so external mutation changes this record.
	 */
	private Date djSj;
	/**
	 * A free string with no allowed values enforced here.
	 */
	private String state;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getZcId() {
		return zcId;
	}

	public void setZcId(Integer zcId) {
		this.zcId = zcId;
	}

	public String getDxFl() {
		return dxFl;
	}

	public void setDxFl(String dxFl) {
		this.dxFl = dxFl;
	}

	public String getGsBm() {
		return gsBm;
	}

	public void setGsBm(String gsBm) {
		this.gsBm = gsBm;
	}

	public String getMch() {
		return mch;
	}

	public void setMch(String mch) {
		this.mch = mch;
	}

	public String getDz() {
		return dz;
	}

	public void setDz(String dz) {
		this.dz = dz;
	}

	public String getZjLx() {
		return zjLx;
	}

	public void setZjLx(String zjLx) {
		this.zjLx = zjLx;
	}

	public String getZjh() {
		return zjh;
	}

	public void setZjh(String zjh) {
		this.zjh = zjh;
	}

	public String getDh() {
		return dh;
	}

	public void setDh(String dh) {
		this.dh = dh;
	}

	public String getSj() {
		return sj;
	}

	public void setSj(String sj) {
		this.sj = sj;
	}

	public String getSgZr() {
		return sgZr;
	}

	public void setSgZr(String sgZr) {
		this.sgZr = sgZr;
	}

	public String getDzcJe() {
		return dzcJe;
	}

	public void setDzcJe(String dzcJe) {
		this.dzcJe = dzcJe;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getZhJe() {
		return zhJe;
	}

	public void setZhJe(String zhJe) {
		this.zhJe = zhJe;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Equal only when the class matches exactly and both id and zcId match, with null matching
	 * only null. Two unsaved records with both ids null are therefore equal, and a subclass
	 * instance never equals a Zcdx.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		Zcdx zcdx = (Zcdx) o;

		if (this.id != null ? !this.id.equals(zcdx.id) : zcdx.id != null) {
			return false;
		}

		if (this.zcId != null ? !this.zcId.equals(zcdx.zcId) : zcdx.zcId != null) {
			return false;
		}

		return true;
	}

	/**
	 * Hashes exactly the fields equals compares, keeping the two consistent. For id 1 and zcId 2
	 * the result is 31 * 1 + 2 = 33, and with both null it is 0.
	 */
	public int hashCode() {
		int result = this.id != null ? this.id.hashCode() : 0;
		result = 31 * result + (this.zcId != null ? this.zcId.hashCode() : 0);
		return result;
	}

}
