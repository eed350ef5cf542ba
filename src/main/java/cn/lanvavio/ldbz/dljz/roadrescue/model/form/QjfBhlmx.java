/*
 * Bean of fifteen Double amounts plus an id, a sqId and one String description, each read and
 * written through its own getter and setter. Every Double starts at 0.0, so a fresh instance reads
 * as all zeros rather than nulls, but the class has no total or sum method and does not check sign
 * or range.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class QjfBhlmx {
	private static final long serialVersionUID = -4598400954828213912L;
	private Integer id;
	private Integer sqId;// 事件SQ的ID

	/**
	 * These 0.0 start values are boxed Doubles, and every setter still accepts null; a null amount
	 * then throws NullPointerException when a caller unboxes it, as in getSxBzj() + getTxf().
	 */
	private Double sxBzj = 0.0;
	private Double sxFwf = 0.0;
	private Double txf = 0.0;
	private Double tsFwf = 0.0;
	private Double ktf = 0.0;// 空调费
	private Double phf = 0.0;// 陪护费
	private Double qdc = 0.0;
	private Double cxf = 0.0;
	private Double hsf = 0.0;
	private Double dhf = 0.0;// 电话费
	private Double jhcf = 0.0;// 救护车费

	/**
	 * Sums of these amounts use binary floating point, where 0.1 + 0.2 gives 0.30000000000000004,
	 * so totals may need rounding before display or comparison.
	 */
	private Double hgf = 0.0;
	private Double shypf = 0.0;
	private Double csdQjf = 0.0;
	private Double bsyYlf = 0.0;
	/**
	 * Unlike the amounts, bsyYlfMs has no start value and reads as null until it is set.
	 */
	private String bsyYlfMs;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSqId() {
		return sqId;
	}

	public void setSqId(Integer sqId) {
		this.sqId = sqId;
	}

	public Double getSxBzj() {
		return sxBzj;
	}

	public void setSxBzj(Double sxBzj) {
		this.sxBzj = sxBzj;
	}

	public Double getSxFwf() {
		return sxFwf;
	}

	public void setSxFwf(Double sxFwf) {
		this.sxFwf = sxFwf;
	}

	public Double getTxf() {
		return txf;
	}

	public void setTxf(Double txf) {
		this.txf = txf;
	}

	public Double getTsFwf() {
		return tsFwf;
	}

	public void setTsFwf(Double tsFwf) {
		this.tsFwf = tsFwf;
	}

	public Double getKtf() {
		return ktf;
	}

	public void setKtf(Double ktf) {
		this.ktf = ktf;
	}

	public Double getPhf() {
		return phf;
	}

	public void setPhf(Double phf) {
		this.phf = phf;
	}

	public Double getQdc() {
		return qdc;
	}

	public void setQdc(Double qdc) {
		this.qdc = qdc;
	}

	public Double getCxf() {
		return cxf;
	}

	public void setCxf(Double cxf) {
		this.cxf = cxf;
	}

	public Double getHsf() {
		return hsf;
	}

	public void setHsf(Double hsf) {
		this.hsf = hsf;
	}

	public Double getDhf() {
		return dhf;
	}

	public void setDhf(Double dhf) {
		this.dhf = dhf;
	}

	public Double getJhcf() {
		return jhcf;
	}

	public void setJhcf(Double jhcf) {
		this.jhcf = jhcf;
	}

	public Double getHgf() {
		return hgf;
	}

	public void setHgf(Double hgf) {
		this.hgf = hgf;
	}

	public Double getShypf() {
		return shypf;
	}

	public void setShypf(Double shypf) {
		this.shypf = shypf;
	}

	public Double getCsdQjf() {
		return csdQjf;
	}

	public void setCsdQjf(Double csdQjf) {
		this.csdQjf = csdQjf;
	}

	public Double getBsyYlf() {
		return bsyYlf;
	}

	public void setBsyYlf(Double bsyYlf) {
		this.bsyYlf = bsyYlf;
	}

	public String getBsyYlfMs() {
		return bsyYlfMs;
	}

	public void setBsyYlfMs(String bsyYlfMs) {
		this.bsyYlfMs = bsyYlfMs;
	}

}
