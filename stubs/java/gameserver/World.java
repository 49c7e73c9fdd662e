// Stands in for the game's server (not available): the state it keeps in memory and the reply it
// computes for every request.
package gameserver;

import com.teldavan.util.SP;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Replies are a 4-digit code and fields each ending in '^'. Success codes are SP's S_ code of the
 * request, else "5" and the head's last three digits; failures are SP's F_ codes (30xx).
 */
public class World {
	/** The session of one connection: the signed-in account and the game server chosen. */
	static class Session {
		Account account;
		int serverId;
		String key;
	}

	static class Account {
		String id, sid, name, password, nick = "", sex = "1";
		int gold = Config.START_GOLD, expenditure;
		long registered = System.currentTimeMillis();
		String saveTime = "", save = "", saveMd5 = "";
		int[] data;
		String zip = "";
		int win, lost;
		Map<Integer, Integer> scores = new HashMap<Integer, Integer>();
		List<int[]> bag = new ArrayList<int[]>(); // bagId, goodsId, num
		List<String[]> spends = new ArrayList<String[]>(); // operate, amount, time
		List<Order> orders = new ArrayList<Order>();
		boolean cdKeyUsed;
		long day;
		int treeShakes, pvpTries;
		Set<String> bossesToday = new LinkedHashSet<String>();
		Set<String> friends = new LinkedHashSet<String>();
		Set<String> requests = new LinkedHashSet<String>(); // ids asking to be friends
		List<String[]> messages = new ArrayList<String[]>(); // fromId, nick, text, time, server, read
		List<String[]> pkResults = new ArrayList<String[]>(); // challenger, nick, type, reward, win, time, read
	}

	static class Order {
		String id;
		float amount;
		int state; // 0 pending, 1 paid, -2 failed
	}

	static class ArenaRow {
		int id, stake, type, state; // state 0 open, 1 challenged, 2 closed
		String owner, zip, challenger;
		int[] data;
		long created = System.currentTimeMillis();
	}

	private static final Charset GBK = Charset.forName("GBK");
	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final Map<String, Account> bySid = new HashMap<String, Account>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final Map<Integer, ArenaRow> arenas = new LinkedHashMap<Integer, ArenaRow>();
	private final List<String> ladder = new ArrayList<String>();
	private final Map<String, String> cdKeysUsedBy = new HashMap<String, String>();
	private final int[][] stock = new int[Config.SHOP.length][];
	private final Random random = new Random();
	private int nextId = 10000001, nextBagId = 1, nextArenaId = 1;
	private GameServerMain server;

	World() {
		Account t = new Account();
		t.id = Config.TUTOR_ID;
		t.nick = Config.TUTOR_NICK;
		t.data = Config.TUTOR_DATA;
		t.zip = tutorZip();
		accounts.put(t.id, t);
		Account g = new Account();
		g.id = Config.GUEST_ID;
		g.nick = Config.GUEST_NICK;
		g.data = Config.TUTOR_DATA;
		g.zip = t.zip;
		accounts.put(g.id, g);
		// the tutorial account heads the ladder and keeps a ring arena open, so both have an opponent
		ladder.add(t.id);
		ArenaRow r = new ArenaRow();
		r.id = nextArenaId++;
		r.owner = t.id;
		r.stake = Config.TUTOR_ARENA_STAKE;
		r.type = 1;
		r.data = t.data;
		r.zip = "";
		arenas.put(r.id, r);
		for (int i = 0; i < Config.BOARD_NICKS.length; i++) {
			Account b = new Account();
			b.id = "" + (Config.BOARD_FIRST_ID + i);
			b.nick = Config.BOARD_NICKS[i];
			b.scores.put(1, 1200 - 80 * i);
			accounts.put(b.id, b);
		}
		for (int c = 0; c < stock.length; c++) {
			stock[c] = new int[Config.SHOP[c].length];
			for (int i = 0; i < stock[c].length; i++) {
				stock[c][i] = (Integer) Config.SHOP[c][i][4];
			}
		}
	}

	void setServer(GameServerMain server) {
		this.server = server;
	}

	/** Marks the pending orders of userId paid and credits their gold once (for test code). */
	public synchronized void payPending(String userId) {
		Account a = accounts.get(userId);
		for (Order o : a.orders) {
			if (o.state == 0) {
				o.state = 1;
				a.gold += (int) (o.amount * Config.GOLD_PER_UNIT);
			}
		}
	}

	synchronized void ended(Session s) {
		if (s.key != null && sessions.get(s.key) == s) {
			sessions.remove(s.key);
		}
	}

	/** The session a chat channel binds to, by the key its login got. */
	synchronized Session session(String key) {
		return sessions.get(key);
	}

	/** The chat line as every chat channel of the sender's game server gets it. */
	synchronized String chatLine(Session s, String type, String msg) {
		System.out.println("chat (type " + type + ") from " + s.account.id + ": " + msg);
		return SP.NEW_MESSAGE_FROM_FRIEND + type + "^" + s.account.id + "^" + s.account.nick + "^" + msg + "^";
	}

	/** The unread counters of a: messages, PK results, friend requests. */
	synchronized String counters(Account a) {
		int msgs = 0, pks = 0;
		for (String[] m : a.messages) {
			msgs += m[5].equals("0") ? 1 : 0;
		}
		for (String[] p : a.pkResults) {
			pks += p[2].equals("0") && p[6].equals("0") ? 1 : 0;
		}
		return SP.S_GET_MSG_PK + msgs + "^" + pks + "^" + a.requests.size() + "^";
	}

	private void changed(Account a) {
		if (server != null) {
			server.push(a, counters(a));
		}
	}

	synchronized String handle(Session s, String head, String[] f, String host, int port) {
		try {
			if (head.equals("1060")) {
				StringBuilder sb = new StringBuilder("5060").append(Config.SERVERS.length).append('^');
				for (Object[] sv : Config.SERVERS) {
					sb.append(sv[0]).append('^').append(sv[1]).append('^').append(host).append('^').append(port).append('^');
				}
				return sb.toString();
			}
			if (head.equals(SP.ServerAccept.HEAD_LOGIN) || head.equals(SP.ServerAccept.HEAD_REGISTER)) {
				return login(s, head, f);
			}
			if (s.account == null) {
				return "" + SP.F_USER_NOT_ONLINE;
			}
			Account a = s.account;
			long today = LocalDate.now().toEpochDay();
			if (a.day != today) {
				a.day = today;
				a.treeShakes = 0;
				a.pvpTries = 0;
				a.bossesToday.clear();
			}
			String ok = okCode(head);
			switch (head) {
			case SP.ServerAccept.SEND_GET_SYSTEM_TIME:
				return ok + now() + "^";
			case SP.ServerAccept.HEAD_GET_IN_GAME_TIME:
				return ok + minutes(a) + "^";
			case SP.ServerAccept.HEAD_UPDATE_USER_INFO:
				return nickname(a, f[0], ok);
			case "1062":
				return cdKey(a, f[0], ok);
			case SP.ServerAccept.HEAD_UPLOAD_DATA: {
				byte[] save = Base64.getDecoder().decode(f[1]);
				if (!md5(save).substring(8, 24).equals(f[0])) {
					return "" + SP.F_UPLOAD_RECORD;
				}
				a.save = f[1];
				a.saveMd5 = f[0];
				a.saveTime = now();
				System.out.println("save of " + a.id + " stored (" + save.length + " bytes, " + a.saveTime + ")");
				return ok;
			}
			case SP.ServerAccept.HEAD_DOWNLOAD_DATA:
				return ok + a.saveTime + "^" + a.save + "^" + a.saveMd5 + "^";
			case SP.ServerAccept.HEAD_GET_USER_DEFINED_DATA:
				for (String[] d : Config.USER_DEFINED_DATA) {
					if (d[0].equals(f[0])) {
						return ok + d[1] + "^";
					}
				}
				return "3075";
			case SP.ServerAccept.HEAD_UPLOAD_PROPERTY:
				a.data = ints(f[0]);
				a.zip = f[1];
				return ok;
			case SP.ServerAccept.HEAD_DOWNLOAD_PROPERTY:
				return properties(f, ok);
			case SP.ServerAccept.HEAD_UPLOAD_SCORE: {
				int board = Integer.parseInt(f[0]), score = Integer.parseInt(f[1]);
				if (board < 1 || board > 6) {
					return "" + SP.F_UPLOAD_SCORE;
				}
				Integer old = a.scores.get(board);
				if (old != null && old > score) {
					return "" + SP.F_SCORE_SMALL_THAN_SERVER;
				}
				a.scores.put(board, score);
				return ok;
			}
			case SP.ServerAccept.HEAD_DOWNLOAD_SCORE:
				return leaderBoard(a, Integer.parseInt(f[0]), Integer.parseInt(f[1]), ok);
			case SP.ServerAccept.SEND_GET_NOTICE_DATE_HEAD: {
				List<String> rows = new ArrayList<String>();
				for (String[] n : Config.NOTICES) {
					rows.add(n[0] + "^" + n[1] + "^" + n[2] + "^");
				}
				return ok + page(rows, Integer.parseInt(f[0]), Integer.parseInt(f[1]));
			}
			case "1061": {
				int amount = Integer.parseInt(f[1]);
				if (amount < 0 || amount > a.gold) {
					return "3080";
				}
				spend(a, f[0], amount);
				return ok + a.gold + "^" + a.expenditure + "^";
			}
			case SP.ServerAccept.SEND_DOWNLOAD_SHOP_DATE_HEAD:
				return shop(Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2]), ok);
			case SP.ServerAccept.SEND_PAY_FOR_SHOP_DATE_HEAD:
				return buy(a, f, ok);
			case SP.ServerAccept.SEND_CHECK_BAG_DATE_HEAD: {
				List<String> rows = new ArrayList<String>();
				for (int[] b : a.bag) {
					rows.add(b[0] + "^" + b[1] / 1000 + "^" + b[1] + "^" + b[2] + "^^");
				}
				return ok + page(rows, Integer.parseInt(f[0]), Integer.parseInt(f[1]));
			}
			case SP.ServerAccept.SEND_GET_BAG_DATE_HEAD:
				return takeGoods(a, Integer.parseInt(f[0]), Integer.parseInt(f[1]), ok);
			case SP.ServerAccept.SEND_CHARGE: { // order^amount^ of a UC payment, or card^password^type^amount^
				Order o = new Order();
				o.id = f[0];
				o.amount = Float.parseFloat(f[f.length > 3 ? 3 : 1]);
				a.orders.add(o);
				// a card is not charged here: its order stays unpaid until test code marks it paid
				return f.length > 3 ? "" + SP.F_NO_PAY_STATE : ok;
			}
			case SP.ServerAccept.SEND_VERIFICATION_CHARGE:
				if (a.orders.isEmpty()) {
					return "" + SP.F_NO_PAY_STATE;
				}
				return ok + a.orders.get(a.orders.size() - 1).state + "^" + a.gold + "^" + a.expenditure + "^";
			case SP.ServerAccept.SEND_GET_FRIENDS_LIST_DATE_HEAD: {
				List<String> rows = new ArrayList<String>();
				for (String id : f[1].equals("1") ? a.friends : a.requests) {
					Account o = accounts.get(id);
					rows.add(o.id + "^" + o.nick + "^" + o.sex + "^" + (online(o) ? 1 : 0) + "^");
				}
				return ok + page(rows, Integer.parseInt(f[2]), Integer.parseInt(f[3]));
			}
			case SP.ServerAccept.SEND_DELETE_FRIEDN_DATE_HEAD: {
				Account o = accounts.get(f[0]);
				if (o == null || !(f[1].equals("1") ? a.friends.remove(o.id) : a.requests.remove(o.id))) {
					return "" + SP.F_NO_SUCH_FRIEND;
				}
				o.friends.remove(a.id);
				changed(a);
				return ok;
			}
			case SP.ServerAccept.SEND_ASK_FOR_FRIEND_DATE_HEAD:
				return askFriend(a, accounts.get(f[0]), ok);
			case SP.ServerAccept.SEND_ADD_FRIEND_DATE_HEAD: {
				Account o = accounts.get(f[0]);
				if (o == null || !a.requests.contains(o.id)) {
					return "" + SP.F_BEFORE_ADKFOR;
				}
				if (a.friends.size() >= Config.FRIENDS_MAX || o.friends.size() >= Config.FRIENDS_MAX) {
					return "3063";
				}
				a.requests.remove(o.id);
				o.requests.remove(a.id);
				a.friends.add(o.id);
				o.friends.add(a.id);
				changed(a);
				return ok;
			}
			case SP.ServerAccept.SEND_LELVE_MESSAGE_FRIEND_DATE_HEAD: {
				Account o = accounts.get(f[0]);
				if (o == null) {
					return "" + SP.F_NO_USER;
				}
				if (o == a) {
					return "3065";
				}
				if (illegal(f[1])) {
					return "3061";
				}
				o.messages.add(new String[] { a.id, a.nick, f[1], now(), "" + s.serverId, "0" });
				changed(o);
				return ok;
			}
			case SP.ServerAccept.SEND_GET_MESSAGE_FRIEND_DATE_HEAD:
				return unread(a, a.messages, null, Integer.parseInt(f[0]), f[1].equals("1"), ok);
			case SP.ServerAccept.HEAD_GET_STRANGER:
				return strangers(a, ok);
			case SP.ServerAccept.HEAD_SET_ARENA:
				return setArena(a, f, ok);
			case SP.ServerAccept.SEND_GET_ARENA_LIST: {
				List<String> rows = new ArrayList<String>();
				for (ArenaRow r : arenas.values()) {
					if (open(r) && r.state == 0 && r.type == Integer.parseInt(f[2]) && !r.owner.equals(a.id)) {
						Account o = accounts.get(r.owner);
						rows.add(r.id + "^" + o.id + "^" + o.nick + "^" + r.stake + "^" + join(r.data) + "^" + r.zip + "^" + o.expenditure + "^");
					}
				}
				return ok + page(rows, Integer.parseInt(f[0]), Integer.parseInt(f[1]));
			}
			case SP.ServerAccept.SEND_ARENA_CHALLENGE: {
				ArenaRow r = arenas.get(Integer.parseInt(f[0]));
				if (r == null || !open(r) || r.state != 0 || r.owner.equals(a.id)) {
					return "" + SP.F_CHALLENGE_ARENA;
				}
				r.state = 1;
				r.challenger = a.id;
				return ok;
			}
			case SP.ServerAccept.SEND_SUBMIT_PK_RESULT:
				return pkResult(a, f[0], f[1], Integer.parseInt(f[2]), f[3], ok);
			case SP.ServerAccept.SEND_DOWNLOAD_PK_RESULT:
				return unread(a, a.pkResults, f[1], Integer.parseInt(f[0]), true, ok);
			case SP.ServerAccept.HEAD_GET_OWN_AREAN: {
				StringBuilder ids = new StringBuilder();
				int n = 0;
				for (ArenaRow r : arenas.values()) {
					if (open(r) && r.owner.equals(a.id)) {
						ids.append(r.id).append('^');
						n++;
					}
				}
				return ok + n + "^" + ids;
			}
			case SP.ServerAccept.HEAD_GET_PVP_LIST:
				return pvpList(a, ok);
			case SP.ServerAccept.HEAD_GET_USER_PVP_PROPERTY: {
				Account o = accounts.get(f[0]);
				if (o == null || o.data == null) {
					return "3079";
				}
				if (a.pvpTries >= Config.PVP_FREE_PER_DAY) {
					if (a.gold < Config.PVP_EXTRA_COST) {
						return "3080";
					}
					spend(a, "pvp", Config.PVP_EXTRA_COST);
				}
				a.pvpTries++;
				return ok + property(o, true) + a.gold + "^" + a.expenditure + "^"
						+ Math.max(0, Config.PVP_FREE_PER_DAY - a.pvpTries) + "^";
			}
			case SP.ServerAccept.HEAD_UPLOAD_PVP_RESULT: {
				Account o = accounts.get(f[0]);
				if (o == null || !ladder.contains(o.id) || !ladder.contains(a.id)) {
					return "3078";
				}
				boolean win = f[1].equals("1");
				int mine = ladder.indexOf(a.id), theirs = ladder.indexOf(o.id);
				if (win && theirs < mine) {
					Collections.swap(ladder, mine, theirs);
				}
				count(win ? a : o, win ? o : a);
				o.pkResults.add(new String[] { a.id, a.nick, "2", "0", win ? "0" : "1", now(), "0" });
				return pvpList(a, ok);
			}
			case "1063": {
				List<String> rows = new ArrayList<String>();
				for (Object[] b : Config.BOSSES) {
					rows.add(b[0] + "^" + b[1] + "^" + b[2] + "^" + b[3] + "^");
				}
				rows = rows.subList(0, Math.min(rows.size(), Integer.parseInt(f[0])));
				return ok + rows.size() + "^" + String.join("", rows);
			}
			case "1064":
				for (Object[] b : Config.BOSSES) {
					if (b[0].equals(f[0])) {
						int hour = LocalTime.now().getHour(), start = (Integer) b[2];
						if (hour < start || hour >= start + (Integer) b[3] || !a.bossesToday.add(f[0])) {
							return "3088";
						}
						return ok;
					}
				}
				return "3089";
			case "1065":
				return ok + (Config.TREE_SHAKES_PER_DAY - a.treeShakes) + "^";
			case "1066":
				return tree(a, ok);
			default:
				return "" + SP.TIP_NO_PROTOCOL_HEAD;
			}
		} catch (RuntimeException e) {
			// a request with missing or malformed fields
			return "" + SP.TIP_NO_PROTOCOL_HEAD;
		}
	}

	/**
	 * Signs in by UC sid (sid^server^version^app^), or by name (^server^version^app^name^password^),
	 * which HEAD_REGISTER first registers.
	 */
	private String login(Session s, String head, String[] f) {
		String sid = f[0];
		int serverId = Integer.parseInt(f[1]);
		boolean known = false;
		for (Object[] sv : Config.SERVERS) {
			known |= (Integer) sv[0] == serverId;
		}
		boolean byName = sid.length() == 0 && f.length > 5;
		if ((sid.length() == 0 && !byName) || !known) {
			return "" + SP.F_LOGIN;
		}
		Account a = byName ? byName(f[4]) : bySid.get(sid);
		boolean register = byName && head.equals(SP.ServerAccept.HEAD_REGISTER);
		if (register && a != null) {
			return "" + SP.F_REG_DOUBLE_NAME;
		}
		if (register && (f[4].length() == 0 || f[5].length() == 0)) {
			return "" + SP.F_REG;
		}
		if (byName && !register && (a == null || !a.password.equals(f[5]))) {
			return "" + (a == null ? SP.F_NO_USER : SP.F_LOGIN);
		}
		if (a == null) {
			a = new Account();
			do {
				a.id = "" + nextId++;
			} while (accounts.containsKey(a.id));
			accounts.put(a.id, a);
			if (register) {
				a.name = f[4];
				a.password = f[5];
			} else {
				a.sid = sid;
				a.requests.add(Config.GUEST_ID);
				bySid.put(sid, a);
			}
		}
		if (s.key != null) {
			sessions.remove(s.key);
		}
		s.account = a;
		s.serverId = serverId;
		s.key = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
		sessions.put(s.key, s);
		boolean update = Config.UPDATE_VERSION.length() > 0 && !Config.UPDATE_VERSION.equals(f[2]);
		return (register ? SP.S_REGISTER : SP.S_SYNC_USER) + a.id + "^" + a.nick + "^" + a.gold + "^" + a.expenditure + "^" + now() + "^" + minutes(a)
				+ "^" + (update ? 1 : 0) + "^" + Config.UPDATE_URL + "^" + Config.UPDATE_INFO + "^" + s.key + "^";
	}

	private Account byName(String name) {
		for (Account o : accounts.values()) {
			if (name.equals(o.name)) {
				return o;
			}
		}
		return null;
	}

	private String nickname(Account a, String name, String ok) {
		if (name.length() == 0 || name.getBytes(GBK).length > 12 || illegal(name)) {
			return "3086";
		}
		for (Account o : accounts.values()) {
			if (o != a && o.nick.equals(name)) {
				return "3085";
			}
		}
		a.nick = name;
		return ok;
	}

	private String cdKey(Account a, String code, String ok) {
		for (Object[] k : Config.CD_KEYS) {
			if (k[0].equals(code)) {
				if (cdKeysUsedBy.containsKey(code)) {
					return "3102";
				}
				if (a.cdKeyUsed) {
					return "3103";
				}
				cdKeysUsedBy.put(code, a.id);
				a.cdKeyUsed = true;
				addToBag(a, (Integer) k[1], 1);
				return ok;
			}
		}
		return "3101";
	}

	private String properties(String[] f, String ok) {
		int start = Integer.parseInt(f[0]), count = Integer.parseInt(f[1]);
		boolean withBytes = f[4].equals("1");
		Where where;
		try {
			where = new Where(f[2]);
		} catch (IllegalArgumentException e) {
			return "" + SP.F_DOWNLOAD_PROPERTY;
		}
		List<Account> rows = new ArrayList<Account>();
		for (Account o : accounts.values()) {
			if (o.data != null && where.matches(o.id, o.data)) {
				rows.add(o);
			}
		}
		if (f[3].equals("1")) {
			final int col = Integer.parseInt(f[6]) - 1;
			final int sign = f[5].equals("1") ? -1 : 1;
			rows.sort((x, y) -> sign * Integer.compare(col < x.data.length ? x.data[col] : 0, col < y.data.length ? y.data[col] : 0));
		}
		List<String> out = new ArrayList<String>();
		for (Account o : rows) {
			out.add(property(o, withBytes));
		}
		return ok + page(out, start, count);
	}

	private String property(Account o, boolean withBytes) {
		return o.id + "^" + o.nick + "^" + o.win + "^" + o.lost + "^" + o.expenditure + "^" + join(o.data) + "^"
				+ (withBytes ? o.zip : "") + "^";
	}

	private String leaderBoard(Account a, int board, int start, String ok) {
		List<Account> rows = new ArrayList<Account>();
		for (Account o : accounts.values()) {
			if (o.scores.containsKey(board)) {
				rows.add(o);
			}
		}
		rows.sort((x, y) -> Integer.compare(y.scores.get(board), x.scores.get(board)));
		StringBuilder sb = new StringBuilder();
		int n = 0;
		for (int i = Math.max(0, start); i < rows.size() && n < 10; i++, n++) {
			Account o = rows.get(i);
			sb.append(o.id).append('^').append(o.nick).append('^').append(o.scores.get(board)).append('^');
		}
		return ok + rows.size() + "^" + n + "^" + (rows.indexOf(a) + 1) + "^" + sb;
	}

	private String shop(int category, int start, int count, String ok) {
		if (category < 0 || category >= Config.SHOP.length) {
			return "" + SP.F_GET_DAOJU;
		}
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < Config.SHOP[category].length; i++) {
			Object[] g = Config.SHOP[category][i];
			rows.add(g[0] + "^" + g[1] + "^" + g[2] + "^" + g[3] + "^" + stock[category][i] + "^" + join((int[]) g[5]) + "^");
		}
		return ok + page(rows, start, count);
	}

	private String buy(Account a, String[] f, String ok) {
		int n = Integer.parseInt(f[0]);
		int[][] items = new int[n][]; // category, index, num
		int price = 0;
		for (int i = 0; i < n; i++) {
			int category = Integer.parseInt(f[i * 3 + 1]), goods = Integer.parseInt(f[i * 3 + 2]), num = Integer.parseInt(f[i * 3 + 3]);
			if (category < 0 || category >= Config.SHOP.length || num <= 0) {
				return "" + SP.F_BUY_DAOJU;
			}
			for (int j = 0; j < Config.SHOP[category].length; j++) {
				if ((Integer) Config.SHOP[category][j][0] == goods) {
					items[i] = new int[] { category, j, num };
				}
			}
			if (items[i] == null) {
				return "" + SP.F_BUY_DAOJU;
			}
			if (stock[category][items[i][1]] < num) {
				return "" + SP.F_LESS_THAN_BUY;
			}
			price += (Integer) Config.SHOP[category][items[i][1]][3] * num;
		}
		if (price > a.gold) {
			return "" + SP.F_NO_MONEY;
		}
		if (a.bag.size() + n > Config.BAG_MAX) {
			return "" + SP.F_BAG_FULL;
		}
		spend(a, "buy", price);
		for (int[] it : items) {
			stock[it[0]][it[1]] -= it[2];
			addToBag(a, (Integer) Config.SHOP[it[0]][it[1]][0], it[2]);
		}
		return ok + a.gold + "^" + a.expenditure + "^";
	}

	private String takeGoods(Account a, int bagId, int num, String ok) {
		for (Iterator<int[]> it = a.bag.iterator(); it.hasNext();) {
			int[] b = it.next();
			if (b[0] == bagId) {
				if (num <= 0) {
					return "" + SP.F_GET_THING;
				}
				if (num > b[2]) {
					return "" + SP.F_GET_NUM_MORE;
				}
				b[2] -= num;
				if (b[2] == 0) {
					it.remove();
				}
				return ok + b[1] / 1000 + "^" + b[1] + "^^";
			}
		}
		return "" + SP.F_NO_SUCH_THING;
	}

	private String askFriend(Account a, Account o, String ok) {
		if (o == null) {
			return "" + SP.F_NO_USER;
		}
		if (o == a) {
			return "3064";
		}
		if (a.friends.contains(o.id)) {
			return "" + SP.TIP_YOUR_FRIEND;
		}
		if (o.requests.contains(a.id)) {
			return "" + SP.TIP_CAN_NOT_SEND_AGAIN;
		}
		if (a.friends.size() >= Config.FRIENDS_MAX) {
			return "3063";
		}
		if (o.id.equals(Config.TUTOR_ID)) { // the tutorial account takes every request at once (the friend task)
			a.friends.add(o.id);
			o.friends.add(a.id);
			changed(a);
			return ok;
		}
		o.requests.add(a.id);
		changed(o);
		return ok;
	}

	private String strangers(Account a, String ok) {
		List<Account> others = new ArrayList<Account>();
		for (Account o : accounts.values()) {
			if (o != a && (o.sid != null || o.name != null) && !a.friends.contains(o.id)) {
				others.add(o);
			}
		}
		Collections.shuffle(others, random);
		StringBuilder sb = new StringBuilder();
		int n = Math.min(5, others.size());
		for (int i = 0; i < n; i++) {
			Account o = others.get(i);
			sb.append(o.id).append('^').append(o.nick).append('^').append(o.sex).append('^').append(online(o) ? 1 : 0).append('^');
		}
		return ok + n + "^" + sb;
	}

	/**
	 * Up to count unread rows (of one PK type when type is given): num^remaining^ then the rows.
	 */
	private String unread(Account a, List<String[]> list, String type, int count, boolean markRead, String ok) {
		StringBuilder sb = new StringBuilder();
		int n = 0, remaining = 0;
		for (String[] r : list) {
			if (r[r.length - 1].equals("1") || (type != null && !r[2].equals(type))) {
				continue;
			}
			if (n < count) {
				for (int i = 0; i < r.length - 1; i++) {
					sb.append(r[i]).append('^');
				}
				if (markRead) {
					r[r.length - 1] = "1";
				}
				n++;
			} else {
				remaining++;
			}
		}
		changed(a);
		return ok + n + "^" + remaining + "^" + sb;
	}

	private String setArena(Account a, String[] f, String ok) {
		int open = 0;
		for (ArenaRow r : arenas.values()) {
			if (open(r)) {
				if (r.owner.equals(a.id)) {
					return "" + SP.F_SET_ARENA_MORE;
				}
				open++;
			}
		}
		if (open >= Config.ARENA_MAX) {
			return "" + SP.F_ARENA_FULL;
		}
		ArenaRow r = new ArenaRow();
		r.id = nextArenaId++;
		r.owner = a.id;
		r.stake = Integer.parseInt(f[0]);
		r.type = Integer.parseInt(f[1]);
		r.data = ints(f[2]);
		r.zip = f[3];
		if (r.stake < 0) {
			return "3068";
		}
		arenas.put(r.id, r);
		return ok;
	}

	private String pkResult(Account a, String winner, String loser, int type, String reward, String ok) {
		Account o = accounts.get(a.id.equals(winner) ? loser : a.id.equals(loser) ? winner : "");
		if (o == null || o == a) {
			return "" + SP.F_SUBMIT_PK_RESULT;
		}
		count(accounts.get(winner), accounts.get(loser));
		System.out.println("PK result: " + winner + " beat " + loser + " (type " + type + ")");
		o.pkResults.add(new String[] { a.id, a.nick, "" + type, "" + Integer.parseInt(reward), o.id.equals(winner) ? "1" : "0", now(), "0" });
		if (type == 1) {
			for (ArenaRow r : arenas.values()) {
				if (r.owner.equals(o.id) && r.state == 1 && a.id.equals(r.challenger)) {
					r.state = 2;
				}
			}
		}
		changed(o);
		return ok;
	}

	private String pvpList(Account a, String ok) {
		if (!ladder.contains(a.id)) {
			ladder.add(a.id);
		}
		int own = ladder.indexOf(a.id);
		StringBuilder sb = new StringBuilder();
		int from = Math.max(0, own - 5);
		for (int i = from; i <= own; i++) {
			Account o = accounts.get(ladder.get(i));
			sb.append(o.id).append('^').append(o.nick).append('^').append(i + 1).append('^').append(o.expenditure).append('^');
		}
		long gap = LocalDateTime.now().until(LocalDate.now().plusDays(1).atStartOfDay(), ChronoUnit.SECONDS);
		return ok + ladder.size() + "^" + (own + 1) + "^" + Math.max(0, Config.PVP_FREE_PER_DAY - a.pvpTries) + "^" + gap + "^"
				+ (own - from + 1) + "^" + sb;
	}

	private String tree(Account a, String ok) {
		int left = Config.TREE_SHAKES_PER_DAY - a.treeShakes;
		if (left <= 0) {
			return "3105";
		}
		int cost = left > 7 ? 0 : (7 - left) * 20 + 20;
		if (cost > a.gold) {
			return "3106";
		}
		spend(a, "tree", cost);
		a.treeShakes++;
		int multiplier = random.nextInt(4);
		int prize = random.nextInt(3) == 0 ? 5 + random.nextInt(16) : 0;
		a.gold += prize;
		return ok + multiplier + "^" + prize + "^" + (left - 1) + "^" + a.gold + "^" + a.expenditure + "^";
	}

	private void spend(Account a, String operate, int amount) {
		a.gold -= amount;
		a.expenditure += amount;
		a.spends.add(new String[] { operate, "" + amount, now() });
	}

	private void addToBag(Account a, int goods, int num) {
		for (int[] b : a.bag) {
			if (b[1] == goods) {
				b[2] += num;
				return;
			}
		}
		a.bag.add(new int[] { nextBagId++, goods, num });
	}

	private static void count(Account winner, Account loser) {
		if (winner != null) {
			winner.win++;
		}
		if (loser != null) {
			loser.lost++;
		}
	}

	private boolean online(Account o) {
		for (Session s : sessions.values()) {
			if (s.account == o) {
				return true;
			}
		}
		return false;
	}

	private static boolean open(ArenaRow r) {
		return r.state != 2 && System.currentTimeMillis() - r.created < Config.ARENA_LIFE_MS;
	}

	private static boolean illegal(String text) {
		for (char c : SP.sKeep) {
			if (text.indexOf(c) >= 0) {
				return true;
			}
		}
		return false;
	}

	private static String okCode(String head) {
		String code = OK.get(head);
		return code != null ? code : "5" + head.substring(1);
	}

	private static final Map<String, String> OK = new HashMap<String, String>();
	static {
		String[] pairs = { "1002", SP.S_UPDATE_USER_NAME, "1005", SP.S_UPLOAD_SCORE, "1006", SP.S_DOWNLOAD_SCORE, "1008", SP.S_UPLOAD_PROPERTY,
				"1009", SP.S_DOWNLOAD_PROPERTY, "1010", SP.S_DOWNLOAD_SHOP, "1011", SP.S_BUY, "1012", SP.S_GET_BAG_DAOJU, "1013", SP.S_GET_DAOJU,
				"1014", SP.S_GET_FRIEDNS_LIST, "1015", SP.S_DELETE_FRIEND, "1016", SP.S_ASK_FOR_FRIEND, "1017", SP.S_ADD_FRIEND,
				"1019", SP.S_LEAVE_MESSAGE, "1020", SP.S_GET_LEAVE_MESSAGE, "1021", SP.S_GET_NOTICE, "1027", SP.S_SET_ARENA,
				"1028", SP.S_GET_ARENA_LIST, "1029", SP.S_CHALLENGE_ARENA, "1030", SP.S_SUBMIT_PK_RESULT, "1031", SP.S_DWONLOAD_PK_RESULT,
				"1035", SP.S_UPLOAD_DATA, "1036", SP.S_DOWNLOAD_DATA, "1039", SP.S_DOWNLOAD_OWN_ARENA, "1041", SP.S_GET_STRANGER,
				"1045", SP.S_GET_USER_IN_GAME_TIME, "1047", SP.S_GET_USER_DIFINE_DATA, "1051", SP.S_GET_PVP_LIST,
				"1052", SP.S_UPLOAD_PVP_RESULT, "1053", SP.S_GET_USER_PVP_PROPERTY, "8997", SP.S_CHECKING_PAY };
		for (int i = 0; i < pairs.length; i += 2) {
			OK.put(pairs[i], pairs[i + 1]);
		}
	}

	/** total^n^ and the rows from start, at most count of them. */
	private static String page(List<String> rows, int start, int count) {
		StringBuilder sb = new StringBuilder();
		int n = 0;
		for (int i = Math.max(0, start); i < rows.size() && n < count; i++, n++) {
			sb.append(rows.get(i));
		}
		return rows.size() + "^" + n + "^" + sb;
	}

	private static int minutes(Account a) {
		return (int) ((System.currentTimeMillis() - a.registered) / 60000);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * The bytes the tutorial account and the guest uploaded, packed as the game packs them (one zip
	 * entry): six empty worn slots of 26 shorts, three empty guards, five free shortcut keys (-1), then
	 * no skill learned and no backup data (zeros, more than the game reads). Without them a PK refuses
	 * the player.
	 */
	private static String tutorZip() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("zip"));
			DataOutputStream out = new DataOutputStream(zip);
			out.write(new byte[(6 * 26 + 3) * 2]);
			for (int i = 0; i < 5; i++) {
				out.writeShort(-1);
			}
			out.write(new byte[1024]);
			out.flush();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	private static String join(int[] a) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; a != null && i < a.length; i++) {
			sb.append(i > 0 ? "," : "").append(a[i]);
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

	private static String md5(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
