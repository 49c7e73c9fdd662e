/*
 * Holds a user id and nickname, with the nickname changeable through setNickname; the no-argument
 * constructor leaves every field null.
 */
package com.teldavan.protocol;

public class UserInfo {
	private String id;
	private String name;
	private String sex;
	public UserInfo( String id, String nickname ){
		this.id = id;
		this.name = nickname;
	}
	public UserInfo(){};
	public String getUserId( ) {
		return id;
	}
	public String getNickname( ) {
		return name;
	}
	public String getSex( ){
		return sex;
	}

	public void setNickname( String name ) {
		this.name = name;
	}
}
