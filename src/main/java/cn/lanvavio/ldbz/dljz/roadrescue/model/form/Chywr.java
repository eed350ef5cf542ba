/*
 * Plain holder for one record of String values, exposed through one getter and setter per field
 * with no validation, defaults or derived values; every field starts as null and each setter
 * replaces the stored reference.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class Chywr  {
	
	private String id;
	/**
	 * Reads a field that is declared further down the class; Java lets a method refer to a field
	 * declared later, so this placement changes nothing.
	 */
	public String getZcId() {
		return zcId;
	}

	public void setZcId(String zcId) {
		this.zcId = zcId;
	}

	private String dxId;
    private String dxXm;
    private String chJe;
    private String djr;
    private String djSj;
    private String status;
    private String zcId;
    
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDxId() {
		return dxId;
	}
	public void setDxId(String dxId) {
		this.dxId = dxId;
	}
	public String getDxXm() {
		return dxXm;
	}
	public void setDxXm(String dxXm) {
		this.dxXm = dxXm;
	}
	public String getChJe() {
		return chJe;
	}
	public void setChJe(String chJe) {
		this.chJe = chJe;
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
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
