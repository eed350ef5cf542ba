/*
 * Holds the fields of one application record as strings: procDefId, procInsId, the application
 * number, title, process name, application type, reviewer and accident location, each with a plain
 * getter and setter.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class AdvancePayment {
	private String procDefId;
	private String sqBh;//--申请编号
	private String title;
	private String procName;//--流程名称
	private String procInsId;
	private String sqLx;//申请类型
	private String shrXm;//--审核人
	/**
	 * The accident location is split into a district field and a city field with no combined
	 * accessor, so a caller must join them itself.
	 */
	private String sgDd_q;//--事故地点  区县
	private String sgDd_s;//--事故地点  市
	
	public String getShrXm() {
		return shrXm;
	}

	public void setShrXm(String shrXm) {
		this.shrXm = shrXm;
	}

	public String getSgDd_q() {
		return sgDd_q;
	}

	public void setSgDd_q(String sgDd_q) {
		this.sgDd_q = sgDd_q;
	}

	public String getSgDd_s() {
		return sgDd_s;
	}

	public void setSgDd_s(String sgDd_s) {
		this.sgDd_s = sgDd_s;
	}

	public String getProcDefId() {
		return procDefId;
	}

	public void setProcDefId(String procDefId) {
		this.procDefId = procDefId;
	}

	public String getSqBh() {
		return sqBh;
	}

	public void setSqBh(String sqBh) {
		this.sqBh = sqBh;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getProcName() {
		return procName;
	}

	public void setProcName(String procName) {
		this.procName = procName;
	}

	public String getProcInsId() {
		return procInsId;
	}

	public void setProcInsId(String procInsId) {
		this.procInsId = procInsId;
	}

	public String getSqLx() {
		return sqLx;
	}

	public void setSqLx(String sqLx) {
		this.sqLx = sqLx;
	}
}
