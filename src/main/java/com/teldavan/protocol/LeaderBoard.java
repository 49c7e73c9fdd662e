/*
 * One leaderboard row of user id, nickname and score text; static total, num and own are shared by
 * all rows.
 */
package com.teldavan.protocol;

public class LeaderBoard 
{
	private String userId;
	private String nikname;
	private String score;
	
	public static int total;
	public static int num;
	public static int own;
	
	public LeaderBoard( String userId, String nikname, String score )
	{
		this.userId = userId;
		this.nikname = nikname;
		this.score = score;
	}
	public static int getTotal()
	{
		return total;
	}
	public static int getNum()
	{
		return num;
	}
	public static int getOwn()
	{
		return own;
	}
	public String getUserId()
	{
		return userId;
	}
	public String getNikname()
	{
		return nikname;
	}
	public int getScore()
	{
		// Parses on each call, so score "1500" yields 1500 and a non-numeric score throws
		// NumberFormatException.
		return Integer.parseInt( score );
	}
}
