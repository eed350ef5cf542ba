/*
 * Bean of twenty-one String fields with one getter and setter each and no other behaviour. Every
 * value, including the identifiers and the fields whose names end in Je, is stored as text, so
 * callers must parse these values before doing any arithmetic, and a blank or non-numeric string
 * is accepted as is.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class Ls {
	private static final long serialVersionUID = -3483397567861358038L;
	/**
	 * id and sqId are Strings here, while SQ, Dfcl and JBR use Integer for the same names, so
	 * values moving between these classes must be converted; for example, Integer.valueOf("12")
	 * gives 12, and "12a" throws NumberFormatException.
	 */
	private String id;
	private String sqId;
	private String sqLb;
	private String sfZc;
	private String sqJe;
	private String bhlJe;
	private String lsJe;
	private String lsMs;
	private String jqxMs;
	private String djr;
	private String djSj;
	/**
	 * bhlJe71 and bhlJe73 are stored independently of bhlJe; no code here adds them or keeps them
	 * in step, so setting one leaves the others unchanged.
	 */
	private String bhlJe71;
	private String bhlJe73;
	private String kcJqx;
	/**
	 * The field is named scSqbh with a lower-case b, while SQ uses scSqBh, so a case-sensitive
	 * mapping by property name treats them as different properties.
	 */
	private String scSqbh;
	private String zclsFlag;
	private String jqxJe;
	private String yfkJe;
	private String djrXm;
	private String djrDptBm;
	private String djrDptMch;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSqId() {
		return sqId;
	}
	public void setSqId(String sqId) {
		this.sqId = sqId;
	}
	public String getSqLb() {
		return sqLb;
	}
	public void setSqLb(String sqLb) {
		this.sqLb = sqLb;
	}
	public String getSfZc() {
		return sfZc;
	}
	public void setSfZc(String sfZc) {
		this.sfZc = sfZc;
	}
	public String getSqJe() {
		return sqJe;
	}
	public void setSqJe(String sqJe) {
		this.sqJe = sqJe;
	}
	public String getBhlJe() {
		return bhlJe;
	}
	public void setBhlJe(String bhlJe) {
		this.bhlJe = bhlJe;
	}
	public String getLsJe() {
		return lsJe;
	}
	public void setLsJe(String lsJe) {
		this.lsJe = lsJe;
	}
	public String getLsMs() {
		return lsMs;
	}
	public void setLsMs(String lsMs) {
		this.lsMs = lsMs;
	}
	public String getJqxMs() {
		return jqxMs;
	}
	public void setJqxMs(String jqxMs) {
		this.jqxMs = jqxMs;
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
	public String getBhlJe71() {
		return bhlJe71;
	}
	public void setBhlJe71(String bhlJe71) {
		this.bhlJe71 = bhlJe71;
	}
	public String getBhlJe73() {
		return bhlJe73;
	}
	public void setBhlJe73(String bhlJe73) {
		this.bhlJe73 = bhlJe73;
	}
	public String getKcJqx() {
		return kcJqx;
	}
	public void setKcJqx(String kcJqx) {
		this.kcJqx = kcJqx;
	}
	public String getScSqbh() {
		return scSqbh;
	}
	public void setScSqbh(String scSqbh) {
		this.scSqbh = scSqbh;
	}
	public String getZclsFlag() {
		return zclsFlag;
	}
	public void setZclsFlag(String zclsFlag) {
		this.zclsFlag = zclsFlag;
	}
	public String getJqxJe() {
		return jqxJe;
	}
	public void setJqxJe(String jqxJe) {
		this.jqxJe = jqxJe;
	}
	public String getYfkJe() {
		return yfkJe;
	}
	public void setYfkJe(String yfkJe) {
		this.yfkJe = yfkJe;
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
	
	
}
