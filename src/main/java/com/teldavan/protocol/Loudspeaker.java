/*
 * Holds an int type with a user id, name and message text; there are no setters, so the values are
 * fixed after construction.
 */
package com.teldavan.protocol;

public class Loudspeaker
{
	private String userId;
	private String name;
	private String msg;
	private int type;
	public Loudspeaker( int type, String id, String name, String msg )
	{
		this.userId = id;
		this.name = name;
		this.msg = msg;
		this.type = type;
	}
	public int getType( )
	{
		return type;
	}
	public String  getUserId( )
	{
		return userId;
	}
	public String  getNickname( )
	{
		return name;
	}
	public String  getMsg( )
	{
		return msg;
	}
}
