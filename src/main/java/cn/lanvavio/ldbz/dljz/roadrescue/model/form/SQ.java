/*
 * Base bean that Qjf extends, holding an Integer id, SqInfo and WorkInfo references, a Double, a
 * Date and two String numbers. The accessors only store and return values, and the object
 * references are shared with the caller, not copied.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

import java.util.Date;

public class SQ {
	
	private static final long serialVersionUID = 6947594482744722506L;
	private Integer id;
	private SqInfo sqInfo;
	private WorkInfo workInfo;
	private String scSqBh;
	/**
	 * Boxed Double, so it is null until set, unlike Qjf's primitive totals, which start at 0.0.
	 */
	private Double slSx;
    private Date clJjdSj;//理赔资料接到时间
    private String ldBh;
    
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public SqInfo getSqInfo() {
		return sqInfo;
	}
	public void setSqInfo(SqInfo sqInfo) {
		this.sqInfo = sqInfo;
	}
	public WorkInfo getWorkInfo() {
		return workInfo;
	}
	public void setWorkInfo(WorkInfo workInfo) {
		this.workInfo = workInfo;
	}
	public String getScSqBh() {
		return scSqBh;
	}
	public void setScSqBh(String scSqBh) {
		this.scSqBh = scSqBh;
	}
	public Double getSlSx() {
		return slSx;
	}
	public void setSlSx(Double slSx) {
		this.slSx = slSx;
	}
	public Date getClJjdSj() {
		return clJjdSj;
	}
	public void setClJjdSj(Date clJjdSj) {
		this.clJjdSj = clJjdSj;
	}
	public String getLdBh() {
		return ldBh;
	}
	public void setLdBh(String ldBh) {
		this.ldBh = ldBh;
	}
	
}
