package com.teldavan.gtwgamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.teldavan.protocol.Arena;
import com.teldavan.protocol.Bag;
import com.teldavan.protocol.Boss;
import com.teldavan.protocol.Friends;
import com.teldavan.protocol.GameInfo;
import com.teldavan.protocol.GameServer;
import com.teldavan.protocol.Goods;
import com.teldavan.protocol.LeaderBoard;
import com.teldavan.protocol.LoginData;
import com.teldavan.protocol.Loudspeaker;
import com.teldavan.protocol.Message;
import com.teldavan.protocol.Notice;
import com.teldavan.protocol.PKResult;
import com.teldavan.protocol.Property;
import com.teldavan.protocol.Props;
import com.teldavan.protocol.Pvp;
import com.teldavan.protocol.Record;
import com.teldavan.protocol.Shop;
import com.teldavan.protocol.Stranger;
import com.teldavan.protocol.UserInfo;
import com.teldavan.util.NetListener;
import com.teldavan.util.SP;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.concurrent.ConcurrentLinkedQueue;

import sock.fl.com.LogicNet;
import sock.fl.com.RecvConntext;
import sock.fl.com.SocketSDK;

/**
 * The game's client for its game server. Requests and replies are frames of a 4-byte big-endian
 * payload length and a GB2312 payload: a 4-digit code (request head, 50xx success, 30xx/4999
 * failure) and fields each ending in '^'. Numbers are decimal text, int arrays comma-separated,
 * byte arrays Base64, lists total^count^ then the records. Requests go over LogicNet, one reply
 * per request; the chat channel is a SocketSDK connection the server pushes messages on.
 */
public class GTWGame {
	/** Heads of requests that SP has no head for. */
	static final String HEAD_SERVER_LIST = "1060";
	static final String HEAD_DEDUCT_GOLD = "1061";
	static final String HEAD_CD_KEY = "1062";
	static final String HEAD_ONLINE_BOSS = "1063";
	static final String HEAD_CHALLENGE_BOSS = "1064";
	static final String HEAD_TREE_TIME = "1065";
	static final String HEAD_TREE = "1066";
	/** First frame on the chat channel: binds it to the session the login reply named. */
	static final String HEAD_CHAT_BIND = "1067";
	/**
	 * A frame of 2048 bytes or more is sent as parts: "1070" index^count^ and raw bytes; a reply
	 * over the receive buffer comes as "5071" parts, each further one asked for with "1071".
	 */
	static final String HEAD_PART = "1070";
	static final String HEAD_NEXT_PART = "1071";
	static final String S_PART = "5071";

	private static final String CHARSET = "GB2312";
	private static final long TIME_OUT = 10000L;
	/** Bytes of payload per part, so that a part frame stays under LogicNet's 2048. */
	private static final int PART_SIZE = 1900;

	public static Context con;
	public static Dialog dialog;

	private static final Object lock = new Object();
	private static final GTWGameError err = new GTWGameError();
	private static boolean debug;
	private static String appId = "";
	private static String version = "";

	private static volatile LogicNet net;
	private static volatile SocketSDK chat;
	private static GameServer[] servers;
	private static int serverId = -1;
	private static String sessionKey;
	private static UserInfo userInfo;
	/** Name and password of the account Login or Register signed in, for signing in again. */
	private static String[] account;
	private static LoginData loginData;
	private static GameInfo gameInfo;
	private static int gold;
	private static int expenditure;
	private static String payError = "";
	/** The code of the last failed reply, -1 for a network failure. */
	private static int failureCode;

	private static final ConcurrentLinkedQueue<Loudspeaker> loudspeakers = new ConcurrentLinkedQueue<Loudspeaker>();
	private static volatile int lMsgNum;
	private static volatile int normalPKRstNum;
	private static volatile int friRequestNum;

	/*
	 * 本地
	 */
	public static void initGTWGame(Context act, String appId, String gameKey, String appKey, int platform, int channel, boolean debug) {
		con = act;
		GTWGame.appId = appId;
		GTWGame.debug = debug;
	}

	public static void setVersion(String v) {
		version = v;
	}

	public static void ptr(String s) {
		if (debug) {
			Log.d("GTWGame", s);
		}
	}

	/**
	 * The 32-character lower-case hex MD5 of data.
	 */
	public static String md5(byte[] data) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(data);
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < d.length; i++) {
				sb.append(Integer.toHexString((d[i] & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static void OpenUserCenter(final String text) {
		((Activity) con).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(con).setMessage(text).setPositiveButton("确定", null).show();
			}
		});
	}

	public static boolean isConnected() {
		LogicNet n = net;
		return n != null && n.GetConnectState();
	}

	/**
	 * Drops the connection and the chat channel; the signed-in user is kept, so SyncAccount can
	 * sign in again. Calling it again does nothing.
	 */
	public static void closeSdk() {
		synchronized (lock) {
			if (net != null) {
				net.RemoveSocket();
				net = null;
			}
			closeChat();
		}
	}

	public static boolean isLogin() {
		return userInfo != null;
	}

	public static int getCurrentServerId() {
		return serverId;
	}

	public static String getUserID() {
		return userInfo == null ? null : userInfo.getUserId();
	}

	public static UserInfo getUserInfo() {
		return userInfo;
	}

	public static LoginData GetLoginData() {
		return loginData;
	}

	public static GameInfo getGameInfo() {
		return gameInfo;
	}

	public static int getGold() {
		return gold;
	}

	public static int getUserExpenditure() {
		return expenditure;
	}

	public static String getPayError() {
		return payError;
	}

	public static int getLMsgNum() {
		return lMsgNum;
	}

	public static int getNormalPKRstNum() {
		return normalPKRstNum;
	}

	public static int getFriRequestNum() {
		return friRequestNum;
	}

	/**
	 * The next chat message pushed by the server, or null; never waits.
	 */
	public static Loudspeaker getLoudspeaker() {
		return loudspeakers.poll();
	}

	/*
	 * 登录与分区
	 */
	/**
	 * Shows the dialog, checks that the server answers, then signs in through the UC SDK;
	 * the listener gets 1 on success, -1 or -2 otherwise. Call it on the UI thread.
	 */
	public static void UCLogin(final NetListener l) {
		dialog = ProgressDialog.show(con, "", "正在登录...", true, false);
		new Thread() {
			@Override
			public void run() {
				LogicNet n = new LogicNet();
				boolean ok = n.InitSocket(host(), port());
				n.RemoveSocket();
				if (ok) {
					new LoginNetListener(l).onResult(1);
				} else {
					err.setError(SP.E_CONNET_SERVER_FAILURE);
					new LoginNetListener(l).onResult(-1);
					l.onResult(-1);
				}
			}
		}.start();
	}

	public static GameServer[] GetServerList() {
		synchronized (lock) {
			LogicNet n = new LogicNet();
			if (!n.InitSocket(host(), port())) {
				err.setError(SP.E_GET_ZONE_LIST);
				return null;
			}
			String[] r = exchange(n, HEAD_SERVER_LIST, new String[0]);
			n.RemoveSocket();
			if (r == null) {
				err.setError(SP.E_GET_ZONE_LIST);
				return null;
			}
			int count = Integer.parseInt(r[1]);
			GameServer[] list = new GameServer[count];
			for (int i = 0, p = 2; i < count; i++, p += 4) {
				list[i] = new GameServer(Integer.parseInt(r[p]), r[p + 1], r[p + 2], Integer.parseInt(r[p + 3]));
			}
			servers = list;
			return list;
		}
	}

	/**
	 * Connects to the server and signs in with the UC sid, or without one as the account that
	 * Login or Register signed in: "0" done, "1" done but an update is needed (see
	 * getGameInfo), otherwise the error text.
	 */
	public static String SyncAccount(int id) {
		String sid = UCGameSDK.defaultSDK().getSid();
		return signIn(id, SP.ServerAccept.HEAD_LOGIN, sid != null ? new String[] { sid, "" + id, version, appId }
				: account == null ? null : new String[] { "", "" + id, version, appId, account[0], account[1] });
	}

	/**
	 * Signs in by name and password on the server chosen, else the first one: "0" or "1" as
	 * SyncAccount, otherwise the error text (a wrong password, an unknown name).
	 */
	public static String Login(String name, String password) {
		return nameSignIn(SP.ServerAccept.HEAD_LOGIN, name, password);
	}

	/**
	 * Registers the name with the password and signs it in, as Login; a taken name is refused.
	 */
	public static String Register(String name, String password) {
		return nameSignIn(SP.ServerAccept.HEAD_REGISTER, name, password);
	}

	private static String nameSignIn(String head, String name, String password) {
		if (name.length() == 0 || password.length() == 0) {
			err.setError(SP.E_NO_NAME_OR_PWD);
			return err.getErr();
		}
		synchronized (lock) {
			int id = serverId >= 0 || GetServerList() == null || servers.length == 0 ? serverId : servers[0].getServerId();
			String s = signIn(id, head, new String[] { "", "" + id, version, appId, name, password });
			if (s.equals("0") || s.equals("1")) {
				account = new String[] { name, password };
			}
			return s;
		}
	}

	private static String signIn(int id, String head, String[] fields) {
		synchronized (lock) {
			closeSdk();
			GameServer s = findServer(id);
			if (s == null && GetServerList() != null) {
				s = findServer(id);
			}
			if (s == null) {
				err.setError(SP.E_GET_ZONE_LIST);
				return err.getErr();
			}
			if (fields == null) {
				err.setError(SP.E_OFFLINE_OR_NOT_LOGIN);
				return err.getErr();
			}
			LogicNet n = new LogicNet();
			if (!n.InitSocket(s.getIp(), s.getPort())) {
				err.setError(SP.E_CONNET_SERVER_FAILURE);
				return err.getErr();
			}
			String[] r = exchange(n, head, fields);
			if (r == null) {
				n.RemoveSocket();
				return err.getErr();
			}
			net = n;
			serverId = id;
			userInfo = new UserInfo(r[1], r[2]);
			setGold(r, 3);
			loginData = new LoginData(r[5], inGameTime(Integer.parseInt(r[6])), null, null);
			gameInfo = new GameInfo(r[8], r[9]);
			sessionKey = r[10];
			net.startHeartThread();
			openChat(s);
			return r[7].equals("1") ? "1" : "0";
		}
	}

	public static String GetSystemTime() {
		String[] r = call(SP.ServerAccept.SEND_GET_SYSTEM_TIME);
		return r == null ? null : r[1];
	}

	/**
	 * [0][0] days, [1][0] hours and [2][0] minutes since the account was made.
	 */
	public static int[][] GetUserInGameTime() {
		String[] r = call(SP.ServerAccept.HEAD_GET_IN_GAME_TIME);
		return r == null ? null : inGameTime(Integer.parseInt(r[1]));
	}

	public static String UpdateNickname(String name) {
		String[] r = call(SP.ServerAccept.HEAD_UPDATE_USER_INFO, name);
		if (r == null) {
			return err.getErr();
		}
		userInfo.setNickname(name);
		return "0";
	}

	/**
	 * Redeems a CD key: 0, and the gift is in the online bag; else the failure code.
	 */
	public static int VerifyCode(String code, int type) {
		String[] r = call(HEAD_CD_KEY, code, "" + type);
		return r == null ? failureCode : 0;
	}

	/*
	 * 存档与属性
	 */
	public static String UploadData(byte[] save, String md5) {
		String[] r = call(SP.ServerAccept.HEAD_UPLOAD_DATA, md5, b64(save));
		return r == null ? err.getErr() : "0";
	}

	/**
	 * The stored save, or a Record with empty data and md5 "" for a new account; null on failure.
	 */
	public static Record DownloadData() {
		String[] r = call(SP.ServerAccept.HEAD_DOWNLOAD_DATA);
		if (r == null) {
			return null;
		}
		byte[] data = unb64(r[2]);
		return new Record(r[1], data == null ? new byte[0] : data, r[3]);
	}

	public static byte[] GetUserDefinedData(int key) {
		String[] r = call(SP.ServerAccept.HEAD_GET_USER_DEFINED_DATA, "" + key);
		return r == null ? null : bytes(r[1]);
	}

	public static String UploadProperty(int[] data, byte[] zip) {
		String[] r = call(SP.ServerAccept.HEAD_UPLOAD_PROPERTY, join(data), b64(zip));
		return r == null ? err.getErr() : "0";
	}

	/**
	 * Property rows matching where ("AUID = 'id'", "C2>3 AND C2<9" ...), sorted by column
	 * orderCol when orderBy, then paged; Property.total holds the match count.
	 */
	public static Property[] DownloadProperty(int start, int count, String where, boolean orderBy, boolean withBytes, boolean desc, int orderCol) {
		String[] r = call(SP.ServerAccept.HEAD_DOWNLOAD_PROPERTY, "" + start, "" + count, where, bool(orderBy), bool(withBytes), bool(desc), "" + orderCol);
		if (r == null) {
			return null;
		}
		Property.total = Integer.parseInt(r[1]);
		Property.num = Integer.parseInt(r[2]);
		if (Property.num == 0) {
			err.setError(SP.E_TOTOAL_0);
		}
		Property[] list = new Property[Property.num];
		for (int i = 0, p = 3; i < list.length; i++, p += 7) {
			list[i] = property(r, p);
		}
		return list;
	}

	public static String SubmitScore(int board, int score) {
		String[] r = call(SP.ServerAccept.HEAD_UPLOAD_SCORE, "" + board, "" + score);
		return r == null ? err.getErr() : "0";
	}

	public static LeaderBoard[] GetLeaderBoard(int board, int start, int mode) {
		String[] r = call(SP.ServerAccept.HEAD_DOWNLOAD_SCORE, "" + board, "" + start, "" + mode);
		if (r == null) {
			return null;
		}
		LeaderBoard.total = Integer.parseInt(r[1]);
		LeaderBoard.num = Integer.parseInt(r[2]);
		LeaderBoard.own = Integer.parseInt(r[3]);
		LeaderBoard[] list = new LeaderBoard[LeaderBoard.num];
		for (int i = 0, p = 4; i < list.length; i++, p += 3) {
			list[i] = new LeaderBoard(r[p], r[p + 1], r[p + 2]);
		}
		return list;
	}

	public static Notice[] GetNotice(int start, int count) {
		String[] r = call(SP.ServerAccept.SEND_GET_NOTICE_DATE_HEAD, "" + start, "" + count);
		if (r == null) {
			return null;
		}
		Notice.total = Integer.parseInt(r[1]);
		Notice.num = Integer.parseInt(r[2]);
		Notice[] list = new Notice[Notice.num];
		for (int i = 0, p = 3; i < list.length; i++, p += 3) {
			list[i] = new Notice(r[p], r[p + 1], r[p + 2]);
		}
		return list;
	}

	/*
	 * 元宝、商店与在线背包
	 */
	/**
	 * Takes amount gold for the purpose operate: "0", or the error text (3080 no gold).
	 */
	public static String DeductGold(int operate, int amount) {
		String[] r = call(HEAD_DEDUCT_GOLD, "" + operate, "" + amount);
		if (r == null) {
			return err.getErr();
		}
		setGold(r, 1);
		return "0";
	}

	public static Shop[] DownloadShop(int category, int start, int count) {
		String[] r = call(SP.ServerAccept.SEND_DOWNLOAD_SHOP_DATE_HEAD, "" + category, "" + start, "" + count);
		if (r == null) {
			return null;
		}
		Shop.total = Integer.parseInt(r[1]);
		Shop.num = Integer.parseInt(r[2]);
		Shop[] list = new Shop[Shop.num];
		for (int i = 0, p = 3; i < list.length; i++, p += 6) {
			list[i] = new Shop(r[p], r[p + 1], r[p + 2], r[p + 3], r[p + 4], ints(r[p + 5]));
		}
		return list;
	}

	/**
	 * Buys the goods into the online bag: "0", or the error text; no gold gives "-1".
	 */
	public static String Buy(Props[] p, int payType) {
		String[] f = new String[p.length * 3 + 2];
		f[0] = "" + p.length;
		for (int i = 0; i < p.length; i++) {
			f[i * 3 + 1] = "" + p[i].getKindId();
			f[i * 3 + 2] = "" + p[i].getPropsId();
			f[i * 3 + 3] = "" + p[i].getNum();
		}
		f[f.length - 1] = "" + payType;
		String[] r = call(SP.ServerAccept.SEND_PAY_FOR_SHOP_DATE_HEAD, f);
		if (r == null) {
			return err.getErr();
		}
		setGold(r, 1);
		return "0";
	}

	public static Bag[] CheckBag(int start, int count) {
		String[] r = call(SP.ServerAccept.SEND_CHECK_BAG_DATE_HEAD, "" + start, "" + count);
		if (r == null) {
			return null;
		}
		Bag.total = Integer.parseInt(r[1]);
		Bag.num = Integer.parseInt(r[2]);
		Bag[] list = new Bag[Bag.num];
		for (int i = 0, p = 3; i < list.length; i++, p += 5) {
			list[i] = new Bag(r[p], r[p + 1], r[p + 2], r[p + 3], unb64(r[p + 4]));
		}
		return list;
	}

	/**
	 * Takes num of the bag entry bagId out of the online bag.
	 */
	public static Goods GetGoods(int bagId, int num) {
		String[] r = call(SP.ServerAccept.SEND_GET_BAG_DATE_HEAD, "" + bagId, "" + num);
		return r == null ? null : new Goods(r[1], r[2], unb64(r[3]));
	}

	/*
	 * 充值
	 */
	/**
	 * Pays through the UC SDK and reports the order to the server: the listener gets 1 when the
	 * order is placed, -1 when the payment did not go through.
	 */
	public static void ucPay(String customInfo, int serverId, String roleId, String roleName, String grade, final NetListener l) {
		PaymentInfo info = new PaymentInfo();
		info.setCustomInfo(customInfo);
		info.setServerId(serverId);
		info.setRoleId(roleId);
		info.setRoleName(roleName);
		info.setGrade(grade);
		try {
			UCGameSDK.defaultSDK().pay(con, info, new UCCallbackListener<OrderInfo>() {
				@Override
				public void callback(final int code, final OrderInfo order) {
					new Thread() {
						@Override
						public void run() {
							if (code == 0 && order != null
									&& call(SP.ServerAccept.SEND_CHARGE, order.getOrderId(), "" + order.getOrderAmount()) != null) {
								l.onResult(1);
							} else {
								payError = "充值失败";
								l.onResult(-1);
							}
						}
					}.start();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			payError = "充值失败";
			l.onResult(-1);
		}
	}

	/**
	 * Charges a prepaid card of type (PayPage's numbering) with amount yuan: "0" when the server
	 * took it, otherwise the error text.
	 */
	public static String Charge(String cardId, String password, int type, int amount) {
		String[] r = call(SP.ServerAccept.SEND_CHARGE, cardId, password, "" + type, "" + amount);
		return r == null ? err.getErr() : "0";
	}

	/**
	 * Asks the server about the last order: 1 paid (gold updated), 0 or -1 pending, -2 failed
	 * (getPayError). The listener is called on another thread.
	 */
	public static void QueryOrder(final NetListener l) {
		new Thread() {
			@Override
			public void run() {
				String[] r = call(SP.ServerAccept.SEND_VERIFICATION_CHARGE);
				if (r == null) {
					payError = err.getErr();
					l.onResult(-2);
					return;
				}
				int state = Integer.parseInt(r[1]);
				setGold(r, 2);
				if (state == -2) {
					payError = "充值失败";
				}
				l.onResult(state);
			}
		}.start();
	}

	/*
	 * 好友、留言、公告
	 */
	/**
	 * Friends (accepted) or friend requests to myId (not accepted), paged.
	 */
	public static Friends[] GetFriendsList(String myId, boolean accepted, int start, int count, int x) {
		String[] r = call(SP.ServerAccept.SEND_GET_FRIENDS_LIST_DATE_HEAD, myId, bool(accepted), "" + start, "" + count, "" + x);
		if (r == null) {
			return null;
		}
		Friends.totalNum = Integer.parseInt(r[1]);
		Friends.num = Integer.parseInt(r[2]);
		Friends[] list = new Friends[Friends.num];
		for (int i = 0, p = 3; i < list.length; i++, p += 4) {
			list[i] = new Friends(r[p], r[p + 1], r[p + 2], r[p + 3]);
		}
		return list;
	}

	/**
	 * Type 1 removes the friend id, type 0 turns down its request.
	 */
	public static String DeleteFriend(String id, int type) {
		String[] r = call(SP.ServerAccept.SEND_DELETE_FRIEDN_DATE_HEAD, id, "" + type);
		return r == null ? err.getErr() : "0";
	}

	public static String AskForFriend(String id) {
		String[] r = call(SP.ServerAccept.SEND_ASK_FOR_FRIEND_DATE_HEAD, id);
		return r == null ? err.getErr() : "0";
	}

	/**
	 * Accepts the friend request of id.
	 */
	public static String AddFriend(String id) {
		String[] r = call(SP.ServerAccept.SEND_ADD_FRIEND_DATE_HEAD, id);
		return r == null ? err.getErr() : "0";
	}

	public static String LeaveMessage(String toId, String text) {
		String[] r = call(SP.ServerAccept.SEND_LELVE_MESSAGE_FRIEND_DATE_HEAD, toId, text);
		return r == null ? err.getErr() : "0";
	}

	/**
	 * Up to count unread messages; with markRead they are read from then on.
	 */
	public static Message[] GetLeaveMessage(int count, boolean markRead) {
		String[] r = call(SP.ServerAccept.SEND_GET_MESSAGE_FRIEND_DATE_HEAD, "" + count, bool(markRead));
		if (r == null) {
			return null;
		}
		Message.num = Integer.parseInt(r[1]);
		Message.remainingNum = Integer.parseInt(r[2]);
		Message[] list = new Message[Message.num];
		for (int i = 0, p = 3; i < list.length; i++, p += 5) {
			list[i] = new Message(r[p], r[p + 1], r[p + 2], r[p + 3], r[p + 4]);
		}
		return list;
	}

	public static Stranger[] GetStranger() {
		String[] r = call(SP.ServerAccept.HEAD_GET_STRANGER);
		if (r == null) {
			return null;
		}
		Stranger.num = Integer.parseInt(r[1]);
		Stranger[] list = new Stranger[Stranger.num];
		for (int i = 0, p = 2; i < list.length; i++, p += 4) {
			list[i] = new Stranger(r[p], r[p + 1], r[p + 2], r[p + 3].equals("1"));
		}
		return list;
	}

	/*
	 * 聊天
	 */
	/**
	 * Sends msg on the chat channel (type 0 chat, 1 world notice); the server sends it to every
	 * player of this server, this one included (getLoudspeaker).
	 */
	public static String Loudspeaker(int type, String msg) {
		synchronized (lock) {
			SocketSDK c = chat;
			if (c == null) {
				GameServer s = findServer(serverId);
				if (s != null && sessionKey != null) {
					openChat(s);
				}
				c = chat;
			}
			if (c == null || !c.SendText(frame(SP.ServerAccept.HEAD_CHAT + type + "^" + msg + "^"))) {
				closeChat();
				err.setError(SP.E_CON_CHAT_SER);
				return err.getErr();
			}
			return "0";
		}
	}

	/*
	 * 擂台与PK结果
	 */
	public static String SetArena(int stake, int type, int[] data, byte[] zip) {
		String[] r = call(SP.ServerAccept.HEAD_SET_ARENA, "" + stake, "" + type, join(data), b64(zip));
		return r == null ? err.getErr() : "0";
	}

	/**
	 * Open arenas of other players.
	 */
	public static Arena[] DownloadArenaList(int start, int count, int type, int x) {
		String[] r = call(SP.ServerAccept.SEND_GET_ARENA_LIST, "" + start, "" + count, "" + type, "" + x);
		if (r == null) {
			return null;
		}
		Arena.total = Integer.parseInt(r[1]);
		Arena.num = Integer.parseInt(r[2]);
		Arena[] list = new Arena[Arena.num];
		for (int i = 0, p = 3; i < list.length; i++, p += 7) {
			list[i] = new Arena(r[p], r[p + 1], r[p + 2], r[p + 3], ints(r[p + 4]), unb64(r[p + 5]), r[p + 6]);
		}
		return list;
	}

	public static String ChallengeArena(int arenaId) {
		String[] r = call(SP.ServerAccept.SEND_ARENA_CHALLENGE, "" + arenaId);
		return r == null ? err.getErr() : "0";
	}

	/**
	 * The other party of the fight gets the result (DownloadPKResult); type 1 closes the arena.
	 */
	public static String SubmitPKResult(String winnerId, String loserId, int type, int reward) {
		String[] r = call(SP.ServerAccept.SEND_SUBMIT_PK_RESULT, winnerId, loserId, "" + type, "" + reward);
		return r == null ? err.getErr() : "0";
	}

	/**
	 * Unread results of type (0 PK, 1 arena, 2 ladder), marked read; isWin is this player's.
	 */
	public static PKResult[] DownloadPKResult(int count, int type) {
		String[] r = call(SP.ServerAccept.SEND_DOWNLOAD_PK_RESULT, "" + count, "" + type);
		if (r == null) {
			return null;
		}
		PKResult.num = Integer.parseInt(r[1]);
		PKResult.remainingNum = Integer.parseInt(r[2]);
		PKResult[] list = new PKResult[PKResult.num];
		for (int i = 0, p = 3; i < list.length; i++, p += 6) {
			list[i] = new PKResult(r[p], r[p + 1], r[p + 2], r[p + 3], r[p + 4], r[p + 5]);
		}
		return list;
	}

	/**
	 * Ids of this player's arenas still open.
	 */
	public static int[] DownloadOwnArena() {
		String[] r = call(SP.ServerAccept.HEAD_GET_OWN_AREAN);
		if (r == null) {
			return null;
		}
		int[] ids = new int[Integer.parseInt(r[1])];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = Integer.parseInt(r[i + 2]);
		}
		return ids;
	}

	/*
	 * 竞技场
	 */
	public static Pvp[] GetPvpList() {
		return pvpList(call(SP.ServerAccept.HEAD_GET_PVP_LIST));
	}

	/**
	 * The ladder property of userId, for a challenge: uses one of today's free tries, or 20 gold.
	 */
	public static Property GetUserPvpProperty(String userId) {
		String[] r = call(SP.ServerAccept.HEAD_GET_USER_PVP_PROPERTY, userId);
		if (r == null) {
			return null;
		}
		setGold(r, 8);
		Pvp.residueTime = Integer.parseInt(r[10]);
		return property(r, 1);
	}

	/**
	 * A win over a player ranked higher takes that player's rank.
	 */
	public static Pvp[] UploadPvpResult(String opponentId, boolean win) {
		return pvpList(call(SP.ServerAccept.HEAD_UPLOAD_PVP_RESULT, opponentId, bool(win)));
	}

	/*
	 * 在线BOSS与摇钱树
	 */
	public static Boss[] GetOnlineBoss(int count) {
		String[] r = call(HEAD_ONLINE_BOSS, "" + count);
		if (r == null) {
			return null;
		}
		Boss.count = Integer.parseInt(r[1]);
		Boss[] list = new Boss[Boss.count];
		for (int i = 0, p = 2; i < list.length; i++, p += 4) {
			list[i] = new Boss(r[p], r[p + 1], Integer.parseInt(r[p + 2]), Integer.parseInt(r[p + 3]));
		}
		return list;
	}

	public static String ChallengeOnlineBoss(String bossId) {
		String[] r = call(HEAD_CHALLENGE_BOSS, bossId);
		return r == null ? err.getErr() : "0";
	}

	/**
	 * Shakes of the money tree left today, -1 on failure.
	 */
	public static int getTreeTime() {
		String[] r = call(HEAD_TREE_TIME);
		return r == null ? -1 : Integer.parseInt(r[1]);
	}

	/**
	 * Shakes the tree: {silver multiplier, gold won, shakes left}, or null.
	 */
	public static int[] Tree() {
		String[] r = call(HEAD_TREE);
		if (r == null) {
			return null;
		}
		setGold(r, 4);
		return new int[] { Integer.parseInt(r[1]), Integer.parseInt(r[2]), Integer.parseInt(r[3]) };
	}

	/*
	 * 网络
	 */
	private static String host() {
		return System.getProperty("gtw.host", "127.0.0.1");
	}

	private static int port() {
		return Integer.parseInt(System.getProperty("gtw.port", "9188"));
	}

	private static GameServer findServer(int id) {
		if (servers != null) {
			for (int i = 0; i < servers.length; i++) {
				if (servers[i].getServerId() == id) {
					return servers[i];
				}
			}
		}
		return null;
	}

	/**
	 * Sends a request on the signed-in connection: the reply's code and fields, or null with the
	 * error set. A dropped connection is signed in again once and the request repeated.
	 */
	private static String[] call(String head, String... fields) {
		synchronized (lock) {
			if (userInfo == null) {
				err.setError(SP.E_OFFLINE_OR_NOT_LOGIN);
				return null;
			}
			String[] r = isConnected() ? exchange(net, head, fields) : null;
			if (r == null && !isConnected()) {
				String s = SyncAccount(serverId);
				if (!s.equals("0") && !s.equals("1")) {
					return null;
				}
				r = exchange(net, head, fields);
			}
			return r;
		}
	}

	private static String[] exchange(LogicNet n, String head, String[] fields) {
		StringBuffer sb = new StringBuffer(head);
		for (int i = 0; i < fields.length; i++) {
			sb.append(fields[i]).append('^');
		}
		byte[] payload = bytes(sb.toString());
		byte[] reply;
		if (payload.length + 4 < 2048) {
			reply = send(n, payload);
		} else {
			int parts = (payload.length + PART_SIZE - 1) / PART_SIZE;
			reply = null;
			for (int i = 0; i < parts; i++) {
				int off = i * PART_SIZE;
				reply = send(n, part(HEAD_PART, i, parts, payload, off, Math.min(PART_SIZE, payload.length - off)));
				if (reply == null || (i < parts - 1 && (reply.length == 0 || reply[0] != '5'))) {
					break;
				}
			}
		}
		ByteArrayOutputStream whole = new ByteArrayOutputStream();
		while (reply != null && text(reply, 0, 4).equals(S_PART)) {
			int a = indexOf(reply, 4), b = indexOf(reply, a + 1);
			int index = Integer.parseInt(text(reply, 4, a - 4));
			int parts = Integer.parseInt(text(reply, a + 1, b - a - 1));
			whole.write(reply, b + 1, reply.length - b - 1);
			reply = index + 1 < parts ? send(n, bytes(HEAD_NEXT_PART)) : whole.toByteArray();
		}
		if (reply == null) {
			return null;
		}
		String s = text(reply, 0, reply.length);
		if (s.length() < 4 || s.charAt(0) != '5') {
			err.setError(s.length() < 4 ? SP.E_DATA : s.substring(0, 4));
			failureCode = s.length() < 4 ? -1 : Integer.parseInt(s.substring(0, 4));
			return null;
		}
		String[] f = s.substring(4).split("\\^", -1);
		String[] r = new String[f.length];
		r[0] = s.substring(0, 4);
		System.arraycopy(f, 0, r, 1, f.length - 1);
		return r;
	}

	/**
	 * One frame out, one reply payload back; a failure drops the connection.
	 */
	private static byte[] send(LogicNet n, byte[] payload) {
		if (n.SendText(frame(payload), TIME_OUT, false) != 1) {
			n.SetConnectState();
			failureCode = -1;
			err.setError(SP.E_NET_ERROR);
			return null;
		}
		RecvConntext c = n.getContext();
		byte[] reply = new byte[c.getLength()];
		System.arraycopy(c.getData(), 0, reply, 0, reply.length);
		return reply;
	}

	private static byte[] part(String head, int index, int parts, byte[] data, int off, int len) {
		byte[] h = bytes(head + index + "^" + parts + "^");
		byte[] p = new byte[h.length + len];
		System.arraycopy(h, 0, p, 0, h.length);
		System.arraycopy(data, off, p, h.length, len);
		return p;
	}

	private static byte[] frame(String payload) {
		return frame(bytes(payload));
	}

	private static byte[] frame(byte[] payload) {
		byte[] f = new byte[payload.length + 4];
		int len = payload.length;
		f[0] = (byte) (len >>> 24);
		f[1] = (byte) (len >>> 16);
		f[2] = (byte) (len >>> 8);
		f[3] = (byte) len;
		System.arraycopy(payload, 0, f, 4, len);
		return f;
	}

	/**
	 * Opens the chat channel and binds it to this session; a thread then takes the frames the
	 * server pushes: chat lines (1018) and the unread counters (5045).
	 */
	private static void openChat(GameServer s) {
		final SocketSDK c = new SocketSDK();
		if (!c.InitSocket(s.getIp(), s.getPort()) || !c.SendText(frame(HEAD_CHAT_BIND + sessionKey + "^"))) {
			c.RemoveSocket();
			return;
		}
		chat = c;
		new Thread() {
			@Override
			public void run() {
				while (chat == c) {
					int state = c.ListenThread(1000L);
					if (state == 1) {
						RecvConntext ctx = c.getContext();
						byte[] d = new byte[ctx.getLength()];
						System.arraycopy(ctx.getData(), 0, d, 0, d.length);
						pushed(d);
					} else if (state < 0) {
						break;
					}
				}
				synchronized (lock) {
					if (chat == c) {
						chat = null;
					}
				}
				c.RemoveSocket();
			}
		}.start();
	}

	/**
	 * Lets go of the chat channel; its listener thread closes it within a second.
	 */
	private static void closeChat() {
		chat = null;
	}

	/**
	 * SocketSDK hands over what one read got, which can be more than one frame: the payloads
	 * hold no zero byte, so a zero byte starts the length of the next frame.
	 */
	private static void pushed(byte[] d) {
		int off = 0;
		int end = 0;
		while (end < d.length && d[end] != 0) {
			end++;
		}
		while (true) {
			String s = text(d, off, end - off);
			String[] f = s.length() > 4 ? s.substring(4).split("\\^", -1) : new String[0];
			if (s.startsWith(SP.NEW_MESSAGE_FROM_FRIEND) && f.length >= 4) {
				loudspeakers.add(new Loudspeaker(Integer.parseInt(f[0]), f[1], f[2], f[3]));
			} else if (s.startsWith(SP.S_GET_MSG_PK) && f.length >= 3) {
				lMsgNum = Integer.parseInt(f[0]);
				normalPKRstNum = Integer.parseInt(f[1]);
				friRequestNum = Integer.parseInt(f[2]);
			}
			if (end + 4 > d.length) {
				return;
			}
			int len = ((d[end] & 0xff) << 24) | ((d[end + 1] & 0xff) << 16) | ((d[end + 2] & 0xff) << 8) | (d[end + 3] & 0xff);
			off = end + 4;
			end = Math.min(off + len, d.length);
		}
	}

	/*
	 * 数据格式
	 */
	private static void setGold(String[] r, int p) {
		gold = Integer.parseInt(r[p]);
		expenditure = Integer.parseInt(r[p + 1]);
	}

	private static int[][] inGameTime(int minutes) {
		return new int[][] { { minutes / 1440 }, { minutes / 60 }, { minutes } };
	}

	private static Property property(String[] r, int p) {
		return new Property(r[p], r[p + 1], r[p + 2], r[p + 3], Integer.parseInt(r[p + 4]), ints(r[p + 5]), unb64(r[p + 6]));
	}

	private static Pvp[] pvpList(String[] r) {
		if (r == null) {
			return null;
		}
		Pvp.count = Integer.parseInt(r[1]);
		Pvp.ownRanking = Integer.parseInt(r[2]);
		Pvp.residueTime = Integer.parseInt(r[3]);
		Pvp.timeGap = Integer.parseInt(r[4]);
		Pvp[] list = new Pvp[Integer.parseInt(r[5])];
		for (int i = 0, p = 6; i < list.length; i++, p += 4) {
			list[i] = new Pvp(r[p], r[p + 1], Integer.parseInt(r[p + 2]), Integer.parseInt(r[p + 3]));
		}
		return list;
	}

	private static String bool(boolean b) {
		return b ? "1" : "0";
	}

	private static String join(int[] a) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; a != null && i < a.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(a[i]);
		}
		return sb.toString();
	}

	private static int[] ints(String s) {
		if (s.length() == 0) {
			return new int[0];
		}
		String[] p = s.split(",");
		int[] a = new int[p.length];
		for (int i = 0; i < a.length; i++) {
			a[i] = Integer.parseInt(p[i]);
		}
		return a;
	}

	private static String b64(byte[] b) {
		return b == null ? "" : Base64.encodeToString(b, Base64.NO_WRAP);
	}

	private static byte[] unb64(String s) {
		return s.length() == 0 ? null : Base64.decode(s, Base64.NO_WRAP);
	}

	private static byte[] bytes(String s) {
		try {
			return s.getBytes(CHARSET);
		} catch (UnsupportedEncodingException e) {
			return s.getBytes();
		}
	}

	private static String text(byte[] b, int off, int len) {
		try {
			return new String(b, off, len, CHARSET);
		} catch (UnsupportedEncodingException e) {
			return new String(b, off, len);
		}
	}

	private static int indexOf(byte[] b, int from) {
		for (int i = from; i < b.length; i++) {
			if (b[i] == '^') {
				return i;
			}
		}
		return b.length;
	}
}
