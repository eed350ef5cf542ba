/*
 * Mutable record keyed by an Integer id, carrying references to another record and two process
 * instances, several amounts, people and descriptive strings, and a nested WorkInfo. It exposes
 * only getters and setters, with no checks and no equals, so instances compare by identity.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class Zcpg {

	private static final long serialVersionUID = 1674073495169341298L;
	private Integer id;
	private Integer dfId;
	/**
	 * Kept as an Integer, while scProcInsId below is a Long, so assigning one to the other needs a
	 * conversion and the Integer form cannot hold values beyond the int range.
	 */
	private Integer dfProcInsId; // 冻结审批
	private Long scProcInsId; // 返救审批
	private String scLsh; // 返救流水号
	private String dfSqh;
	private String zcAjh;
	private String dfLx;
	/**
	 * Boxed Double, null until set. Unboxing a null amount here, or in dzcJe, yzhJe, ygJe or fsJe,
	 * throws NullPointerException, so check before doing arithmetic.
	 */
	private Double dfJe;
	/**
	 * The getter returns the stored Date instance, so external mutation changes this record.
	 */
	private Date dfSj;
	private String shrXm;
	private String nbZrrXm;
	private String cbr;
	private String cbrXm;
	/**
	 * zcLx and bkZcYy are free strings; no allowed values or pairing between them is enforced
	 * here.
	 */
	private String zcLx;
	private String bkZcYy;
	private Double dzcJe;
	private Double yzhJe;
	// 应关
	private Double ygJe;
	// 返救
	private Double fsJe;
	private String zcMs;
	/**
	 * Held by reference and null until set; getWorkInfo hands back that same instance, so edits
	 * through it are shared with any other holder.
	 */
	private WorkInfo workInfo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getDfId() {
		return dfId;
	}

	public void setDfId(Integer dfId) {
		this.dfId = dfId;
	}

	public Integer getDfProcInsId() {
		return dfProcInsId;
	}

	public void setDfProcInsId(Integer dfProcInsId) {
		this.dfProcInsId = dfProcInsId;
	}

	public String getDfSqh() {
		return dfSqh;
	}

	public void setDfSqh(String dfSqh) {
		this.dfSqh = dfSqh;
	}

	public String getZcAjh() {
		return zcAjh;
	}

	public void setZcAjh(String zcAjh) {
		this.zcAjh = zcAjh;
	}

	public String getDfLx() {
		return dfLx;
	}

	public void setDfLx(String dfLx) {
		this.dfLx = dfLx;
	}

	public Double getDfJe() {
		return dfJe;
	}

	public void setDfJe(Double dfJe) {
		this.dfJe = dfJe;
	}

	public Date getDfSj() {
		return dfSj;
	}

	public void setDfSj(Date dfSj) {
		this.dfSj = dfSj;
	}

	public String getShrXm() {
		return shrXm;
	}

	public void setShrXm(String shrXm) {
		this.shrXm = shrXm;
	}

	public String getNbZrrXm() {
		return nbZrrXm;
	}

	public void setNbZrrXm(String nbZrrXm) {
		this.nbZrrXm = nbZrrXm;
	}

	public String getCbr() {
		return cbr;
	}

	public void setCbr(String cbr) {
		this.cbr = cbr;
	}

	public String getCbrXm() {
		return cbrXm;
	}

	public void setCbrXm(String cbrXm) {
		this.cbrXm = cbrXm;
	}

	public String getZcLx() {
		return zcLx;
	}

	public void setZcLx(String zcLx) {
		this.zcLx = zcLx;
	}

	public String getBkZcYy() {
		return bkZcYy;
	}

	public void setBkZcYy(String bkZcYy) {
		this.bkZcYy = bkZcYy;
	}

	public Double getDzcJe() {
		return dzcJe;
	}

	public void setDzcJe(Double dzcJe) {
		this.dzcJe = dzcJe;
	}

	public Double getYzhJe() {
		return yzhJe;
	}

	public void setYzhJe(Double yzhJe) {
		this.yzhJe = yzhJe;
	}

	public Double getYgJe() {
		return ygJe;
	}

	public void setYgJe(Double ygJe) {
		this.ygJe = ygJe;
	}

	public Double getFsJe() {
		return fsJe;
	}

	public void setFsJe(Double fsJe) {
		this.fsJe = fsJe;
	}

	public WorkInfo getWorkInfo() {
		return workInfo;
	}

	public void setWorkInfo(WorkInfo workInfo) {
		this.workInfo = workInfo;
	}

	public String getZcMs() {
		return zcMs;
	}

	public void setZcMs(String zcMs) {
		this.zcMs = zcMs;
	}

	public String getScLsh() {
		return scLsh;
	}

	public void setScLsh(String scLsh) {
		this.scLsh = scLsh;
	}

	public Long getScProcInsId() {
		return scProcInsId;
	}

	public void setScProcInsId(Long scProcInsId) {
		this.scProcInsId = scProcInsId;
	}

}
