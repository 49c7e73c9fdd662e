/*
 * Holds a time string, a byte array and an md5 string; only time can change afterwards, through
 * setTime.
 */
package com.teldavan.protocol;

public class Record
{
	private String time;
	private byte[] data;
	private String md5;
	
	public Record( String time, byte[] data, String md5 ) {
		this.time = time;
		this.data = data;
		this.md5 = md5;
	}

	public String getTime( ) {
		return time;
	}

	public byte[] getData( ) {
		return data;
	}

	public String getMd5( ) {
		return md5;
	}

	public void setTime( String time ) {
		this.time = time;
	}
}
