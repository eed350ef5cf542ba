/*
 * Bean of twelve fields with getters and setters that only store and return values; it holds an
 * Integer sgId, a Person reference, a boxed Integer count and otherwise String values.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model.form;

public class Shrxx {
	private static final long serialVersionUID = 798165560675210397L;
	private Integer id;
	/**
	 * sgId is an Integer, the same type as Sgxx.id, but nothing here checks the value it holds.
	 */
	private Integer sgId;
	private Person shp;
	private String zs;
	private String jqxDfTzs;
	private String lxrXm;
	private String lxrDh;
	private String lxrSj;    // 联系人手机
	private String djr;      // 登记人
	private String djSj;     // 登记时间
	private String wms;

	/**
	 * Boxed Integer that is null until set; unboxing null into an int throws NullPointerException.
	 */
	private Integer zyRs; // 住院人数

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSgId() {
		return sgId;
	}

	public void setSgId(Integer sgId) {
		this.sgId = sgId;
	}

	public Person getShp() {
		return shp;
	}

	/**
	 * Keeps the caller's Person object rather than a copy, so later edits to it show through
	 * getShp.
	 */
	public void setShp(Person shp) {
		this.shp = shp;
	}

	public String getZs() {
		return zs;
	}

	public void setZs(String zs) {
		this.zs = zs;
	}

	public String getJqxDfTzs() {
		return jqxDfTzs;
	}

	public void setJqxDfTzs(String jqxDfTzs) {
		this.jqxDfTzs = jqxDfTzs;
	}

	public String getLxrXm() {
		return lxrXm;
	}

	public void setLxrXm(String lxrXm) {
		this.lxrXm = lxrXm;
	}

	public String getLxrDh() {
		return lxrDh;
	}

	public void setLxrDh(String lxrDh) {
		this.lxrDh = lxrDh;
	}

	public String getLxrSj() {
		return lxrSj;
	}

	public void setLxrSj(String lxrSj) {
		this.lxrSj = lxrSj;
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

	public String getWms() {
		return wms;
	}

	public void setWms(String wms) {
		this.wms = wms;
	}

	public Integer getZyRs() {
		return zyRs;
	}

	public void setZyRs(Integer zyRs) {
		this.zyRs = zyRs;
	}
}
