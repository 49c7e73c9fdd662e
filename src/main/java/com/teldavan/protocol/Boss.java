/*
 * Holds a boss id, a data string, and start and duration times as ints, with no setters; static
 * count is shared by all instances.
 */
package com.teldavan.protocol;

public class Boss 
{
	private String id;
	private String data;
	private int startTime;
	private int durationTime;
	public static int count;
	public Boss( String bossId, String data, int startTime, int durationTime )
	{
		id = bossId;
		this.data = data;
		this.startTime = startTime;
		this.durationTime = durationTime;
	}
	public String getID()
	{
		return id;
	}
	public String getData()
	{
		return data;
	}
	public int getStratTime()
	{
		return startTime;
	}
	public int getDurationTime()
	{
		return durationTime;
	}
}
