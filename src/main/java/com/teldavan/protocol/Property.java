/*
 * Holds a player's stats: id, nickname, win and lost times as text, an int expenditure, an int
 * array and a byte array. Three constructors fill different subsets and leave the rest at null or
 * 0; static total and num are shared.
 */
package com.teldavan.protocol;

public class Property 
{
	private String userId;
	private String userNickname;
	private String winTime;
	private String lostTime;
	private int expenditure;
	private int[] dataInt;
	private byte[] dataBinarySystem;
	
	public static int total;
	public static int num;
	
	public Property( String user_id, String user_name, String win_time,
				String lost_time, int expenditure, int[] data,byte[] dataBinary )
	{
		this.userId = user_id;
		this.userNickname = user_name;
		this.winTime = win_time;
		this.lostTime = lost_time;
		this.expenditure = expenditure;
		this.dataInt = data;
		this.dataBinarySystem = dataBinary;
	}
	/**
	 * Leaves dataBinarySystem null, so getBytesData returns null for objects built here.
	 */
	public Property( String user_id, String user_name, String win_time,
			String lost_time, int expenditure, int[] data )
{
	this.userId = user_id;
	this.userNickname = user_name;
	this.winTime = win_time;
	this.lostTime = lost_time;
	this.expenditure = expenditure;
	this.dataInt = data;
}
	/**
	 * Sets only the two arrays; the string fields stay null, so getWinTime and getLostTime throw
	 * NumberFormatException, and expenditure is 0.
	 */
	public Property(int[] data , byte[] dataBinary )
	{	
		this.dataInt = data;
		this.dataBinarySystem = dataBinary;
	}
	public static int getTotal()
	{
		return total;
	}
	public static int getNum()
	{
		return num;
	}
	public String getUserId()
	{
		return userId;
	}
	public String getUserNickname()
	{
		return userNickname;
	}
	public int getWinTime()
	{
		return Integer.parseInt( winTime );
	}
	public int getLostTime()
	{
		return Integer.parseInt( lostTime );
	}
	public int getExpenditure()
	{
		return expenditure;
	}
	public int[] getIntData()
	{
		return dataInt;
	}
	public byte[] getBytesData()
	{
		return dataBinarySystem;
	}
}
