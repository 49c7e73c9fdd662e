/*
 * Describes one friend with string fields; static totalNum and num are shared, and getTotal reads
 * totalNum.
 */
package com.teldavan.protocol;

public class Friends
{
	private String firendId;
	private String name;
	private String sex;
	public static int totalNum;
	public static int num;
	private String isOnline;
	
	public Friends( String friendId, String name, String sex, String isOnline )
	{
		this.firendId = friendId;
		this.name = name;
		this.sex = sex;
		this.isOnline = isOnline;
	}
	public static int getTotal()
	{
		return totalNum;
	}
	public static int getNum()
	{
		return num;
	}
	public String getFriendId( )
	{
		return firendId;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getSex( )
	{
		return sex;
	}
	
	public boolean isOnline( )
	{
		// True only for the exact text "1"; "0", "true" or any other value gives false, and a null
		// isOnline throws NullPointerException.
		return isOnline.equals("1");
	}
}
