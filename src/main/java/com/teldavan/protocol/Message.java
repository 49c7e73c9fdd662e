/*
 * Holds one left message with sender id and name, text, time and game id, all as strings; static
 * num and remainingNum are shared.
 */
package com.teldavan.protocol;

public class Message 
{
	private String leaveUserId;
	private String leaveUserName;
	private String message;
	private String leaveTime;
	private String leaveGame;
	
	public static int num;
	public static int remainingNum;
	
	/**
	 * Parameter order is id, name, msg, time, gameId; since all are String, swapping two still
	 * compiles.
	 */
	public Message( String id, String name, String msg, String time, String gameId )
	{
		leaveUserId = id;
		leaveUserName = name;
		message = msg;
		leaveTime = time;
		leaveGame = gameId;
	}
	public static int getRemainingNum()
	{
		return remainingNum;
	}
	public static int getNum()
	{
		return num;
	}
	public String getLeaveUserId()
	{
		return leaveUserId;
	}
	public String getLeaveUserNickname()
	{
		return leaveUserName;
	}
	public String getMessage()
	{
		return message;
	}
	public String getLeaveTime()
	{
		return leaveTime;
	}
	public String getLeaveGame()
	{
		return leaveGame;
	}
}
