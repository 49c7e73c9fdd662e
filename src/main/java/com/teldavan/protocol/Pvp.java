/*
 * One ranking row with user id, nickname, rank and an exp value; static count, ownRanking,
 * residueTime and timeGap are shared by all rows.
 */
package com.teldavan.protocol;

public class Pvp
{
	private String userId;
	private String nickname;
	private int ranking;
	private int exp;

	public static int count;
	public static int ownRanking;
	public static int residueTime;
	public static int timeGap;

	
	public Pvp(String id, String nickname, int ranking, int exp) {
		this.userId = id;
		this.nickname = nickname;
		this.ranking = ranking;
		this.exp = exp;
	}

	public static int getCount( ) {
		return count;
	}

	public static int getOwnRanking( ) {
		return ownRanking;
	}

	public static int getResidueTime( ) {
		return residueTime;
	}


	/**
	 * Returns the exp field, which is the fourth constructor argument.
	 */
	public int getExpenditure( ) {
		return exp;
	}
	
	public String getUserId( ) {
		return userId;
	}
	public String getNickname( ) {
		return nickname;
	}
	public int getRanking( ) {
		return ranking;
	}


}
