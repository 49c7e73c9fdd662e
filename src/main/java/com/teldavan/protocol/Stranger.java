/*
 * Holds a user's id, nickname, sex and online flag, with online kept as a boolean rather than
 * parsed from text; static num is shared.
 */
package com.teldavan.protocol;

public class Stranger
{
	private String ID;
	private String name;
	private String sex;
	private boolean isOnline;
	public static int num;
	
	public Stranger( String iD, String name, String sex, boolean isOnline )
	{
		this.ID = iD;
		this.name = name;
		this.sex = sex;
		this.isOnline = isOnline;
	}
	public static int getNum()
	{
		return num;
	}
	public String getUserId()
	{
		return ID;
	}
	public String getNickname()
	{
		return name;
	}
	public String getSex()
	{
		return sex;
	}
	public boolean isOnline()
	{
		return isOnline;
	}

}
