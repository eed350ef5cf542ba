/*
 * Bean of ten fields with one getter and setter each and no logic; apart from the two Integer
 * identifiers, every field is kept as a String, so any parsing or formatting of these values
 * happens outside this class.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class Espj {
	private Integer id;
	/**
	 * zcId is an Integer here but a String in Chywr, so matching records of the two classes needs
	 * an explicit conversion such as Integer.valueOf.
	 */
	private Integer zcId;
	private String ssDw;
	private String ssSj;
	private String ktSj;
	private String esJg;
	private String sdSj;
	private String lxQx;
	private String djr;
	private String djSj;
	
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
	public String getSsDw() {
		return ssDw;
	}
	public void setSsDw(String ssDw) {
		this.ssDw = ssDw;
	}
	public String getSsSj() {
		return ssSj;
	}
	public void setSsSj(String ssSj) {
		this.ssSj = ssSj;
	}
	public String getKtSj() {
		return ktSj;
	}
	public void setKtSj(String ktSj) {
		this.ktSj = ktSj;
	}
	public String getEsJg() {
		return esJg;
	}
	public void setEsJg(String esJg) {
		this.esJg = esJg;
	}
	
	public String getSdSj() {
		return sdSj;
	}
	public void setSdSj(String sdSj) {
		this.sdSj = sdSj;
	}
	public String getLxQx() {
		return lxQx;
	}
	public void setLxQx(String lxQx) {
		this.lxQx = lxQx;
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
}
