/*
 * Holds the data submitted for an accident application: applicant identity, start time, injured
 * person's name, notifyno, location, an electronic picture, the logged-in member and callflag.
 * Each accessor only reads or assigns its field, and srcType is the one field with a default
 * value.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

public class AccidentApplyRequest  {

	private static final long serialVersionUID = 7764727592789366588L;

	private Integer applytype;
	private String idcard; //身份证号
	private String begintime; //--开始时间
	private String injuredname; //--人员姓名
	private String notifyno;
	private String city;
	private String area;
	private String address;

	/**
	 * cityname and areaname are held apart from city and area and are set through their own
	 * setters, so changing one pair leaves the other unchanged.
	 */
	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	private String cityname;
	private String areaname;

	public String getApplypic() {
		return applypic;
	}

	public void setApplypic(String applypic) {
		this.applypic = applypic;
	}

	private String applypic; //路政责任认定书 电子图片
	private String creatememberid; //--登陆人员id
	/**
	 * Every new request starts with srcType set to "android"; setSrcType can replace it, including
	 * with null.
	 */
	private String srcType = "android";
	/**
	 * callflag is an Integer, so it stays null until setCallflag is called.
	 */
	private Integer callflag;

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

	public String getInjuredname() {
		return injuredname;
	}

	public void setInjuredname(String injuredname) {
		this.injuredname = injuredname;
	}

	public String getNotifyno() {
		return notifyno;
	}

	public void setNotifyno(String notifyno) {
		this.notifyno = notifyno;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCreatememberid() {
		return creatememberid;
	}

	public void setCreatememberid(String creatememberid) {
		this.creatememberid = creatememberid;
	}

	public Integer getCallflag() {
		return callflag;
	}

	public void setCallflag(Integer callflag) {
		this.callflag = callflag;
	}

	public String getSrcType() {
		return srcType;
	}

	public void setSrcType(String srcType) {
		this.srcType = srcType;
	}
}
