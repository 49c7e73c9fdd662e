/*
 * Holds the details of a submitted order: its id, amount, payment type code and payment type name.
 * It is a serializable bean whose getters return exactly what the matching setters stored.
 */
package cn.uc.gamesdk.info;

import java.io.Serializable;

/**
 * 交易提交后，交易信息查询对象
 */
public class OrderInfo implements Serializable {
	/**
	 * Java serialization compares this value, so changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 4600708995969626505L;
	private String orderId;
	/**
	 * Stored as a float, so amounts carry binary rounding; the value is 0 until set.
	 */
	private float orderAmount;
	private String payTypeName;
	/**支付方式*/
	private int payType;
	
	
	
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public String getPayTypeName() {
		return payTypeName;
	}
	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}
	/**订单号*/
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	/**订单金额*/
	public float getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(float orderAmount) {
		this.orderAmount = orderAmount;
	}
}
