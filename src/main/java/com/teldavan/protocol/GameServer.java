package com.teldavan.protocol;

/**
 * One game server of the server list: its id, its name ("N区 ...") and the address it listens on.
 */
public class GameServer
{
	private int serverId;
	private String serverName;
	private String ip;
	private int port;
	
	public GameServer( int id, String name, String ip, int port )
	{
		serverId = id;
		serverName = name;
		this.ip = ip;
		this.port = port;
	}
	public int getServerId()
	{
		return serverId;
	}
	public String getServerName()
	{
		return serverName;
	}
	public String getIp()
	{
		return ip;
	}
	public int getPort()
	{
		return port;
	}
}
