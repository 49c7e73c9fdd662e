/*
 * Carries the data used to start a payment: a pass-through custom string, server id, role id, name
 * and level, and whether continuous payment is allowed. It is a serializable bean with plain
 * getters and setters and no validation.
 */
package cn.uc.gamesdk.info;

import java.io.Serializable;

/**
 * 交易信息对象
 */
public class PaymentInfo implements Serializable{
	private static final long serialVersionUID = -3281688484071457175L;
	/**
	 * Stored and returned unchanged, and null until setCustomInfo is called.
	 */
	private String customInfo;
	/**区服ID，默认服务器ID为 0*/
	private int serverId = 0;
	/**角色ID*/
	private String roleId;
	/**角色名称*/
	private String roleName;
	/**角色等级*/
	private String grade;
	/**是否允许连续支付，默认true*/
	private boolean allowContinuousPay = true;
	
	/**
	 * Returns true unless setAllowContinuousPay(false) has been called, because the field starts
	 * as true.
	 */
	public boolean isAllowContinuousPay() {
		return allowContinuousPay;
	}
	public void setAllowContinuousPay(boolean allowContinuousPay) {
		this.allowContinuousPay = allowContinuousPay;
	}
	/**CP透传数据*/
	public String getCustomInfo() {
		return customInfo;
	}
	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}
	/**
	 * Returns 0 when no server id has been set.
	 */
	public int getServerId() {
		return serverId;
	}
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getGrade() {
		return grade;
	}
	/**
	 * Level is kept as a String, so any text is accepted without checks.
	 */
	public void setGrade(String grade) {
		this.grade = grade;
	}
	
	
}
