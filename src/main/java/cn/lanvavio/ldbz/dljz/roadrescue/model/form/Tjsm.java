/*
 * Mutable record with string fields whose identity, as equals and hashCode define it, rests on id
 * and zcId alone. Instances can therefore serve as keys in hash-based collections while smNr, rq,
 * djr and djSj change freely, but changing id or zcId after insertion would strand the entry under
 * its old hash.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class Tjsm {

	private String id;
	/**
	 * Starts as an empty string rather than null, so a fresh instance returns "" from getSmNr
	 * until it is set. Every other field starts null.
	 */
	private String smNr = "";
	/**
	 * Dates are kept as plain strings here, so any format is up to whoever sets them.
	 */
	private String rq;
	private String zcId;
	private String djr;
	private String djSj;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getZcId() {
		return zcId;
	}

	public void setZcId(String zcId) {
		this.zcId = zcId;
	}

	public String getRq() {
		return rq;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public String getSmNr() {
		return smNr;
	}

	public void setSmNr(String smNr) {
		this.smNr = smNr;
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

	/**
	 * Equal only when the class matches exactly and id and zcId each match, with null matching
	 * only null. The other four fields are ignored, so two records that differ only in smNr or
	 * djSj count as equal.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if ((o == null) || (getClass() != o.getClass()))
			return false;

		Tjsm tjsm = (Tjsm) o;

		if (this.id != null ? !this.id.equals(tjsm.id) : tjsm.id != null) {
			return false;
		}

		if (this.zcId != null ? !this.zcId.equals(tjsm.zcId) : tjsm.zcId != null) {
			return false;
		}

		return true;
	}

	/**
	 * Hashes the same two fields that equals compares, taking null as 0. For id "a" and zcId null
	 * this is 31 * 97 + 0 = 3007.
	 */
	public int hashCode() {
		int result = this.id != null ? this.id.hashCode() : 0;
		result = 31 * result + (this.zcId != null ? this.zcId.hashCode() : 0);
		return result;
	}

}
