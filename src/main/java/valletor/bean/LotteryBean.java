/*
 * Holds one lottery draw result from the yagoLottery request: an id and a type as ints, plus an
 * amount, a coupon and a message as strings.
 */
package valletor.bean;

public class LotteryBean {
	private int ydid;
	private int type;
	/**
	 * The string fields start as empty strings, not null, so the getters return "" until a setter
	 * assigns another value.
	 */
	private String smoney = "";
	private String coupon="";
	private String mess="";

	public int getYdid() {
		return ydid;
	}

	public void setYdid(int ydid) {
		this.ydid = ydid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSmoney() {
		return smoney;
	}

	public void setSmoney(String smoney) {
		this.smoney = smoney;
	}

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public String getMess() {
		return mess;
	}

	public void setMess(String mess) {
		this.mess = mess;
	}
}
