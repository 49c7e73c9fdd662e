/*
 * Value holder for one arena entry that keeps ids, gold and cost as strings and converts some of
 * them on read; static total and num are shared by all instances.
 */
package com.teldavan.protocol;

public class Arena 
{
	private String arena_id;
	private String user_id;
	private String arena_name;
	private String arena_gold;
	private String expenditure;//cost of prop;
	private int[] dataInt;
	private byte[] dataBinarySystem;
	
	public static int total;
	public static int num;
	
	public Arena( String arena_id, String user_id, String arena_name, String arena_gold,
				int[] data, byte[] dataBinary,String exp )
	{
		this.arena_id = arena_id;
		this.user_id = user_id;
		this.arena_name = arena_name;
		this.arena_gold = arena_gold;
		dataInt =data;
		dataBinarySystem = dataBinary;
		expenditure = exp;
	}
	public static int getTotal()
	{
		return total;
	}
	public static int getNum()
	{
		return num;
	}
	public int getArenaId( )
	{
		// Parses on every call, so a null or non-numeric arena_id throws NumberFormatException
		// here rather than at construction.
		return Integer.parseInt( arena_id );
	}
	public String getUserId( )
	{
		return user_id;
	}
	/**
	 * Returns the arena_name field.
	 */
	public String getUserNickname()
	{
		return arena_name;
	}
	//cost of prop;
	public int getExpenditure( )
	{
		return Integer.parseInt( expenditure);
	}
	public int getArenaReward()
	{
		return  Integer.parseInt( arena_gold );
	}
	/**
	 * Returns the constructor's array directly, so callers and this object share it.
	 */
	public int[] getIntData( )
	{
		return dataInt;
	}
	public byte[] getBytesData( )
	{
		return dataBinarySystem;
	}
}
