/*
 * Mutable holder for one record's values, set and read through paired getters and setters with
 * nothing in between: no checks, defaults or derived values. The Integer ids and String fields
 * start as null, while the two amounts are primitive doubles.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class SqInfo {

	private static final long serialVersionUID = 8786966496965587029L;

	private Integer sgId;
	private Integer shrId;
	private String shrXm;
	private String sqBh;
	/**
	 * A primitive double cannot be null, so an amount that was never set reads as 0.0 and cannot
	 * be told apart from a real zero. The same holds for dcf. The Integer ids above, by contrast,
	 * stay null until set.
	 */
	private double sqJe;
	private double dcf;
	private String sqrLb;
	private String sxMs;
	private String qtMs;

	public Integer getSgId() {
		return sgId;
	}

	public void setSgId(Integer sgId) {
		this.sgId = sgId;
	}

	public Integer getShrId() {
		return shrId;
	}

	public void setShrId(Integer shrId) {
		this.shrId = shrId;
	}

	public String getShrXm() {
		return shrXm;
	}

	public void setShrXm(String shrXm) {
		this.shrXm = shrXm;
	}

	public String getSqBh() {
		return sqBh;
	}

	public void setSqBh(String sqBh) {
		this.sqBh = sqBh;
	}

	public double getSqJe() {
		return sqJe;
	}

	public void setSqJe(double sqJe) {
		this.sqJe = sqJe;
	}

	public double getDcf() {
		return dcf;
	}

	public void setDcf(double dcf) {
		this.dcf = dcf;
	}

	public String getSqrLb() {
		return sqrLb;
	}

	public void setSqrLb(String sqrLb) {
		this.sqrLb = sqrLb;
	}

	public String getSxMs() {
		return sxMs;
	}

	public void setSxMs(String sxMs) {
		this.sxMs = sxMs;
	}

	public String getQtMs() {
		return qtMs;
	}

	public void setQtMs(String qtMs) {
		this.qtMs = qtMs;
	}

}
