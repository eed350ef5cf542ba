/*
 * Carries the criteria for querying accident applications as plain fields with getters and setters
 * and no logic of its own.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class AccidentApplyQueryRequest  {
	
	/**
	 * The Integer fields stay null until set, which keeps an unset application type or person type
	 * distinct from 0.
	 */
	private Integer applytype;
	private String idcard;
	private String begintime;
	private String creatememberid;
	private Integer persontype; //--人员类型
	
	public Integer getApplytype() {
		return applytype;
	}

	public void setApplytype(Integer applytype) {
		this.applytype = applytype;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getCreatememberid() {
		return creatememberid;
	}

	public void setCreatememberid(String creatememberid) {
		this.creatememberid = creatememberid;
	}

	public Integer getPersontype() { return persontype; }

	public void setPersontype(Integer persontype) { this.persontype = persontype; }
}
