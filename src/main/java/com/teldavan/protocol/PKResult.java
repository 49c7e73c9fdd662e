/*
 * Records one challenge result with challenger id and nickname, type, reward, win flag and time,
 * all kept as text; static num and remainingNum are shared.
 */
package com.teldavan.protocol;

public class PKResult
{
	private String challengerId;
	private String challengerNickname;
	private String pkType;
	private String arenaReward;
	private String isWin;
	private String pkTime;
	
	public static int num;
	public static int remainingNum;
	
	public PKResult( String challengerId, String challengerNickname, String pkType, String arenaReward, String isWin, String pkTime )
	{
		this.challengerId = challengerId;
		this.challengerNickname = challengerNickname;
		this.pkType = pkType;
		this.arenaReward = arenaReward;
		this.isWin = isWin;
		this.pkTime = pkTime;
	}
	public static int getRemainingNum()
	{
		return remainingNum;
	}
	public static int getNum()
	{
		return num;
	}
	public String getChallengerId()
	{
		return challengerId;
	}
	public String getChallengerNickname()
	{
		return challengerNickname;
	}
	public String getPkType()
	{
		return pkType;
	}
	public int getArenaReward()
	{
		// Parsed on each call, so reward "50" gives 50 and non-numeric text throws
		// NumberFormatException.
		return Integer.parseInt( arenaReward );
	}
	public boolean isWin()
	{
		// Only the exact string "1" counts as a win; a null isWin throws NullPointerException.
		return isWin.equals( "1" );
	}
	public String getPkTime()
	{
		return pkTime;
	}
}
