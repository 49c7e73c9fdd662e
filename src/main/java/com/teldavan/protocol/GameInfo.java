/*
 * Pairs an update address with its description text; both fields start null and then take the
 * constructor values.
 */
package com.teldavan.protocol;

public class GameInfo {
	private String updateUrl = null;
	private String updateInfo = null;
	
	public GameInfo( String upUrl, String upInfo ) {
		this.updateUrl = upUrl;
		this.updateInfo = upInfo;
	}

	public String getUpdateUrl( ) {
		return updateUrl;
	}

	public String getUpdateInfo( ) {
		return updateInfo;
	}
}
