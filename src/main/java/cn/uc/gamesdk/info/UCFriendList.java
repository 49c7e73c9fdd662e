/*
 * Holds one friend-list result: a total count, a status code and a list of friend entries. The
 * class does not keep the count in step with the list size.
 */
package cn.uc.gamesdk.info;

import java.util.ArrayList;

public class UCFriendList  {
	private int totalCount = 0;
	/**
	 * Stays null until setEntityList is called, so callers must check for null before iterating.
	 */
	private ArrayList<UCFriendInfo> entityList = null;
	private int status=0;
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public ArrayList<UCFriendInfo> getEntityList() {
		return entityList;
	}
	public void setEntityList(ArrayList<UCFriendInfo> entityList) {
		this.entityList = entityList;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
	
	
	
}
