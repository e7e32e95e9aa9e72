/*
 * Maps a wallet response with two sections. The money section has an open flag and the smoney and
 * nowSmoney amounts. The bean section has the same shape, but in ints. Either section stays null
 * if it is never set.
 */
package valletor.bean;

public class YgWalletBean {
	/**
	 * money : {"isOpen":1,"smoney":"300.00","nowSmoney":150}
	 * bean : {"isOpen":1,"bean":3,"nowBean":0}
	 */

	private MoneyBean money;
	private BeanBean bean;

	public MoneyBean getMoney() {
		return money;
	}

	public void setMoney(MoneyBean money) {
		this.money = money;
	}

	public BeanBean getBean() {
		return bean;
	}

	public void setBean(BeanBean bean) {
		this.bean = bean;
	}

	/**
	 * The sample carries smoney as the quoted text "300.00" while this field is a float, so the
	 * JSON parser must turn that text into a number.
	 */
	public static class MoneyBean {
		/**
		 * isOpen : 1
		 * smoney : 300.00
		 * nowSmoney : 150
		 */

		private int isOpen;
		/**
		 * Stored as a float while nowSmoney is a double, so the two amounts carry different
		 * precision.
		 */
		private float smoney;
		private double nowSmoney;

		public int getIsOpen() {
			return isOpen;
		}

		public void setIsOpen(int isOpen) {
			this.isOpen = isOpen;
		}

		public float getSmoney() {
			return smoney;
		}

		public void setSmoney(float smoney) {
			this.smoney = smoney;
		}

		public double getNowSmoney() {
			return nowSmoney;
		}

		public void setNowSmoney(double nowSmoney) {
			this.nowSmoney = nowSmoney;
		}
	}

	/**
	 * The integer counterpart of MoneyBean: bean and nowBean are whole counts.
	 */
	public static class BeanBean {
		/**
		 * isOpen : 1
		 * bean : 3
		 * nowBean : 0
		 */

		private int isOpen;
		private int bean;
		private int nowBean;

		public int getIsOpen() {
			return isOpen;
		}

		public void setIsOpen(int isOpen) {
			this.isOpen = isOpen;
		}

		public int getBean() {
			return bean;
		}

		public void setBean(int bean) {
			this.bean = bean;
		}

		public int getNowBean() {
			return nowBean;
		}

		public void setNowBean(int nowBean) {
			this.nowBean = nowBean;
		}
	}
}
