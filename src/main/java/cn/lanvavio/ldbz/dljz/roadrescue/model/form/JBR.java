/*
 * Bean that ties a Person object to an Integer sqId and a String sqLb, plus id and shrGx; its
 * accessors perform no checks.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class JBR  {
	private static final long serialVersionUID = -4432380552270654505L;
	private Integer id;
	private Integer sqId;
	private String sqLb;
	private Person info;
	private String shrGx;
	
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
	public String getSqLb() {
		return sqLb;
	}
	public void setSqLb(String sqLb) {
		this.sqLb = sqLb;
	}
	public Person getInfo() {
		return info;
	}
	/**
	 * Stores the given Person reference itself, so the bean and the caller share one object and
	 * edits made through either are seen by both.
	 */
	public void setInfo(Person info) {
		this.info = info;
	}
	public String getShrGx() {
		return shrGx;
	}
	public void setShrGx(String shrGx) {
		this.shrGx = shrGx;
	}

}
