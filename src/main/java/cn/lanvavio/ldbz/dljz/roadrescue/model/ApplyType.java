/*
 * Lists the three application types. Each pairs a display name and a tranId with a request data
 * class and the activity that handles it. getDataInstance returns a new request object for the
 * constant.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.model;

import cn.lanvavio.ldbz.dljz.roadrescue.view.KljzNewActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.ResuceFeeActivity;
import cn.lanvavio.ldbz.dljz.roadrescue.view.apply.SzfActivity;

public enum ApplyType {
	RESUCE_FEE("抢救费", "33", ResuceFee.class, ResuceFeeActivity.class),
	BAILOUT("困难救助", "94", KNJZADDRequest.class, KljzNewActivity.class),
	FUNERAL_EXPENSES("丧葬费", "63", SZFADDRequest.class, SzfActivity.class);

	private Class cls;
	private Class nextActivity;
	private String tranId;
	/**
	 * 申请类型名称
	 */
	private String name;

	ApplyType(String name, String tranId, Class cls, Class nextActivity) {
		this.name = name;
		this.tranId = tranId;
		this.cls = cls;
		this.nextActivity = nextActivity;
	}

	public String getName() { return name;}

	public String getTranId() {return tranId;}

	public Class getCls() { return cls;}

	public Class getNextActivity() {return nextActivity;}

	/**
	 * The switch does not read cls, so a new constant needs its own case here to stay in step with
	 * it; without one, the default branch returns null. For example, BAILOUT yields a fresh
	 * KNJZADDRequest on every call.
	 */
	public DFAddRequest getDataInstance() {
		DFAddRequest instance = null;
		switch (this) {
			case BAILOUT:
				instance = new KNJZADDRequest();
				break;
			case RESUCE_FEE:
				instance = new ResuceFee();
				break;
			case FUNERAL_EXPENSES:
				instance = new SZFADDRequest();
				break;
			default:
				break;
		}
		return instance;
	}
}
