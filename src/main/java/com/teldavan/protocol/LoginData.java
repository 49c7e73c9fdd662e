/*
 * Groups a system time string, a two-level int array of in-game times, a Record, and an array of
 * byte arrays, all set once in the constructor.
 */
package com.teldavan.protocol;

public class LoginData {
	private String systemTime = null;
	private int[][] inGameTime;
	
	private Record data = null;
	private byte[][] selfDefinedData = null;
	
	public LoginData( String sysTime, int[][] inGameTime, Record data, byte[][] selfDefinedData ) {
		this.systemTime = sysTime;
		this.inGameTime = inGameTime;
		this.data = data;
		this.selfDefinedData = selfDefinedData;
	}
	
	public String getSystemTime() {
		return systemTime;
	}

	/**
	 * Returns the stored arrays as they are, so changes made through them are seen by every
	 * holder.
	 */
	public int[][] getIngameTime( ) {
		return inGameTime;
	}

	public Record getData( ) {
		return data;
	}

	public byte[][] getSelfDefinedData( ) {
		return selfDefinedData;
	}
}
