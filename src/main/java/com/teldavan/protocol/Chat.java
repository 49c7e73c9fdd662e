/*
 * Carries a chat message with its room id and receiver id; getUserId returns the receiver.
 */
package com.teldavan.protocol;

public class Chat {
	private String gameId;//room id
	private String userSentToId;//receivr id
	private String msg;

	public Chat( String gameId, String userSentToId, String msg ) {
		this.gameId = gameId;
		this.userSentToId = userSentToId;
		this.msg = msg;
	}

	public String getGameId( ) {
		return gameId;
	}

	public String getUserId( ) {
		return userSentToId;
	}

	public String getMessage( ) {
		return msg;
	}
}
