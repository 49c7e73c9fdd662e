/*
 * Exercises GTWGame's network calls against the local game server that GTWGameTest.startServer
 * starts before each test, and closes the SDK after each test. Tests sign in through
 * GTWGameTest.signIn, which returns the account's id, and switch accounts by signing in again. A
 * check that needs the other side of an exchange therefore signs back in and reads what arrived.
 * Counters filled by server pushes, such as friend requests and messages, are polled for about a
 * second. Peer speaks to the server on raw sockets as a second player, so a chat line can be seen
 * reaching another connection.
 */
package com.teldavan.gtwgamesdk;

import static com.teldavan.gtwgamesdk.GTWGameTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldavan.protocol.Arena;
import com.teldavan.protocol.Bag;
import com.teldavan.protocol.Boss;
import com.teldavan.protocol.Friends;
import com.teldavan.protocol.Goods;
import com.teldavan.protocol.Loudspeaker;
import com.teldavan.protocol.Message;
import com.teldavan.protocol.PKResult;
import com.teldavan.protocol.Props;
import com.teldavan.protocol.Pvp;
import com.teldavan.protocol.Shop;
import com.teldavan.util.NetListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GTWGame against the game-server stand-in: shop and bag, friends, chat, arena, ladder, pay. */
@RunWith(RobolectricTestRunner.class)
public class GTWGameOnlineTest {
	@Before
	public void setUp() throws Exception {
		GTWGameTest.startServer();
	}

	@After
	public void tearDown() {
		GTWGame.closeSdk();
	}

	@Test
	public void purchaseTakesGoldAndLandsInTheOnlineBag() throws Exception {
		// A new account starts with 200 gold, the base of the gold checks below.
		signIn("ivan");
		Shop[] shop = GTWGame.DownloadShop(1, 0, 10);
		Shop item = shop[0];
		// Buys two of the first goods in category 1; "0" means success, and gold and expenditure
		// move by twice the price.
		assertEquals("0", GTWGame.Buy(new Props[] { new Props(1, item.getGoodsId(), 2) }, 2));
		assertEquals(200 - 2 * item.getGoodsPrice(), GTWGame.getGold());
		assertEquals(2 * item.getGoodsPrice(), GTWGame.getUserExpenditure());

		Bag[] bag = GTWGame.CheckBag(0, 10);
		assertEquals(1, bag.length);
		assertEquals(item.getGoodsId(), bag[0].getGoodsId());
		// Taking goods out removes the bag entry: the bag is empty afterwards, and taking the same
		// bag id again gives null.
		Goods goods = GTWGame.GetGoods(bag[0].getBagId(), 2);
		assertEquals(item.getGoodsId(), goods.getGoodsId());
		assertEquals(0, GTWGame.CheckBag(0, 10).length);
		assertNull(GTWGame.GetGoods(bag[0].getBagId(), 1));
	}

	@Test
	public void shopSellsOnlyGoodsOfTheGameTables() throws Exception {
		signIn("wade");
		// Counts start at -1, so one non-comment line of each table is left out of its count.
		int[] rows = { -1, -1 };
		String[] sets = { "19_zaixian", "20_renwu" };
		for (int i = 0; i < 2; i++) {
			for (String line : Files.readAllLines(Paths.get("src/main/data/sets/" + sets[i] + ".tsv"))) {
				rows[i] += line.startsWith("#") ? 0 : 1;
			}
		}
		for (int category = 0; category < 4; category++) {
			for (Shop s : GTWGame.DownloadShop(category, 0, 20)) {
				int id = s.getGoodsId(), n = id % 100;
				// Checks the id by its digits. For example, 305 gives id / 100 = 3 and n = 5, so
				// it counts as arm. 4007 and 5006 count as gem, but 5007 does not, since n must
				// stay at most 6.
				boolean arm = id / 100 >= 1 && id / 100 <= 8 && n >= 1 && n <= 10, gem = id / 1000 == 4 && n >= 1 && n <= 10 || id / 1000 == 5 && n >= 1 && n <= 6;
				// Ids in the 2000s and 3000s must index a counted row of the first or second
				// table. For example, 3004 needs at least five counted rows in 20_renwu.
				boolean good = id / 1000 >= 2 && id / 1000 <= 3 && id % 1000 < rows[id / 1000 - 2];
				assertTrue(id + " is no item", arm || gem || good);
				assertTrue(s.getGoodsProperty().length > 0);
			}
		}
	}

	@Test
	public void purchaseBeyondTheGoldIsRefused() throws Exception {
		signIn("judy");
		// Takes the third goods of category 2 and asks for one more than 200 gold can pay for;
		// "-1" refuses it, and the gold stays at 200.
		Shop item = GTWGame.DownloadShop(2, 0, 10)[2];
		assertEquals("-1", GTWGame.Buy(new Props[] { new Props(2, item.getGoodsId(), 200 / item.getGoodsPrice() + 1) }, 2));
		assertEquals(200, GTWGame.getGold());
		// DeductGold refuses 201 of 200 gold with a text but takes exactly all 200.
		assertEquals("您的余额不足", GTWGame.DeductGold(26, 201));
		assertEquals("0", GTWGame.DeductGold(26, 200));
		assertEquals(0, GTWGame.getGold());
	}

	@Test
	public void friendRequestIsAcceptedByTheOtherAccount() throws Exception {
		String kim = signIn("kim");
		String leo = signIn("leo");
		assertEquals("0", GTWGame.AskForFriend(kim));
		// A second request to the same account is refused with a text instead of "0".
		assertEquals("不能重复发送请求", GTWGame.AskForFriend(kim));

		signIn("kim");
		// Pushed counters arrive after sign-in, so this waits at most 50 times for 20 ms each.
		for (int i = 0; i < 50 && GTWGame.getFriRequestNum() < 2; i++) {
			Thread.sleep(20);
		}
		assertEquals(2, GTWGame.getFriRequestNum()); // the stand-in's guest asks every new account
		Friends[] asking = GTWGame.GetFriendsList(kim, false, 0, 5, 1);
		// leo's request is the second entry, after the one noted on the line above.
		assertEquals(leo, asking[1].getFriendId());
		// Accepting leo leaves one pending request in the list.
		assertEquals("0", GTWGame.AddFriend(leo));
		assertEquals(1, GTWGame.GetFriendsList(kim, false, 0, 5, 1).length);

		signIn("leo");
		Friends[] friends = GTWGame.GetFriendsList(leo, true, 0, 5, 1);
		// With true, the list shows accepted friends, and kim appears on leo's side too.
		assertEquals(kim, friends[0].getFriendId());
	}

	@Test
	public void messageIsDeliveredOnceAndCounted() throws Exception {
		String yann = signIn("yann");
		// Leaving a message for oneself is refused with a text.
		assertEquals("不能给自己留言", GTWGame.LeaveMessage(yann, "你好"));
		String zoe = signIn("zoe");
		assertEquals("0", GTWGame.LeaveMessage(yann, "明日论剑"));

		signIn("yann");
		for (int i = 0; i < 50 && GTWGame.getLMsgNum() == 0; i++) {
			Thread.sleep(20);
		}
		assertEquals(1, GTWGame.getLMsgNum());
		// Reading with true hands the message over once, so the next read is empty.
		Message[] got = GTWGame.GetLeaveMessage(10, true);
		assertEquals(zoe, got[0].getLeaveUserId());
		assertEquals("明日论剑", got[0].getMessage());
		assertEquals(0, GTWGame.GetLeaveMessage(10, true).length);
	}

	@Test
	public void chatLineReachesSenderAndOtherPlayer() throws Exception {
		String mia = signIn("mia");
		Peer other = new Peer("ned");
		assertEquals("0", GTWGame.Loudspeaker(0, "大家好"));
		Loudspeaker seen = null;
		for (int i = 0; i < 100 && seen == null; i++) {
			Thread.sleep(20);
			seen = GTWGame.getLoudspeaker();
		}
		assertEquals(mia, seen.getUserId());
		assertEquals("大家好", seen.getMsg());
		// The other player receives the raw 10180 frame: the sender's id, an empty field and the
		// text, each followed by ^.
		assertEquals("10180^" + mia + "^^大家好^", other.read());
		other.close();
	}

	@Test
	public void arenaChallengeResultReachesTheOwner() throws Exception {
		String owner = signIn("olga");
		assertEquals("0", GTWGame.SetArena(500, 1, new int[] { 1, 20 }, new byte[] { 9 }));
		// A second arena by the same account in the same game is refused with a text.
		assertEquals("同一个游戏中不能多次设置擂台", GTWGame.SetArena(500, 1, new int[] { 1, 20 }, null));

		String challenger = signIn("paul");
		Arena[] open = GTWGame.DownloadArenaList(0, 10, 1, 0);
		Arena arena = null;
		for (Arena a : open) {
			// Keeps the last arena in the page whose owner is olga.
			arena = a.getUserId().equals(owner) ? a : arena;
		}
		assertEquals(500, arena.getArenaReward());
		assertEquals("0", GTWGame.ChallengeArena(arena.getArenaId()));
		// The same arena cannot be challenged a second time.
		assertEquals("挑战擂台失败", GTWGame.ChallengeArena(arena.getArenaId()));
		// The owner wins with a reward of 475, which the owner's downloaded result must carry.
		assertEquals("0", GTWGame.SubmitPKResult(owner, challenger, 1, 475));

		signIn("olga");
		PKResult[] results = GTWGame.DownloadPKResult(10, 1);
		assertTrue(results[0].isWin());
		assertEquals(475, results[0].getArenaReward());
		assertEquals(challenger, results[0].getChallengerId());
		// Results are delivered once, and the finished arena is no longer listed as the owner's.
		assertEquals(0, GTWGame.DownloadPKResult(10, 1).length);
		assertEquals(0, GTWGame.DownloadOwnArena().length);
	}

	@Test
	public void ladderWinOverAHigherRankSwapsTheRanks() throws Exception {
		String top = signIn("quinn");
		// Uploading property gives quinn a ladder place; GetPvpList fills Pvp's static own
		// ranking.
		GTWGame.UploadProperty(new int[] { 100, 10 }, null);
		GTWGame.GetPvpList();
		int topRank = Pvp.getOwnRanking();
		String rita = signIn("rita");
		GTWGame.GetPvpList();
		// The newer account ranks one place below quinn.
		assertEquals(topRank + 1, Pvp.getOwnRanking());

		assertEquals(top, GTWGame.GetUserPvpProperty(top).getUserId());
		// rita's win over the higher rank swaps the two: rita takes topRank and is the last entry
		// of the returned list.
		Pvp[] list = GTWGame.UploadPvpResult(top, true);
		assertEquals(topRank, Pvp.getOwnRanking());
		assertEquals(rita, list[list.length - 1].getUserId());
		assertEquals(topRank, list[list.length - 1].getRanking());
		// A second win changes nothing, because rita already holds the higher rank.
		GTWGame.UploadPvpResult(top, true);
		assertEquals(topRank, Pvp.getOwnRanking());

		signIn("quinn");
		GTWGame.GetPvpList();
		// quinn has dropped one place, and the ladder loss shows as a PK result of type "2".
		assertEquals(topRank + 1, Pvp.getOwnRanking());
		assertEquals("2", GTWGame.DownloadPKResult(10, 2)[0].getPkType());
	}

	@Test
	public void unpaidOrderCreditsNothing() throws Exception {
		signIn("sam");
		// Capacity two holds one result from each of the two calls.
		final BlockingQueue<Integer> results = new ArrayBlockingQueue<Integer>(2);
		NetListener l = new NetListener() {
			public void onResult(int result) {
				results.add(result);
			}
		};
		// ucPay with empty order data reports -1. QueryOrder then reports -2 and sets a pay error,
		// since nothing paid the order, and the gold stays at 200.
		GTWGame.ucPay("", 0, "", "", "", l);
		assertEquals(-1, (int) results.poll(5, TimeUnit.SECONDS));
		GTWGame.QueryOrder(l);
		assertEquals(-2, (int) results.poll(5, TimeUnit.SECONDS));
		assertEquals("该用户没有付费状态", GTWGame.getPayError());
		assertEquals(200, GTWGame.getGold());
	}

	@Test
	public void cdKeyGivesOneGiftPerKeyAndPerAccount() throws Exception {
		signIn("tina");
		// An unknown key gives 3101. The first key gives 0 and puts goods 7013 in the bag. A
		// second key for the same account gives 3103, and the used key on another account gives
		// 3102.
		assertEquals(3101, GTWGame.VerifyCode("NOSUCHKEY", 0));
		assertEquals(0, GTWGame.VerifyCode("GTWNEWBIE001", 0));
		assertEquals(7013, GTWGame.CheckBag(0, 10)[0].getGoodsId());
		assertEquals(3103, GTWGame.VerifyCode("GTWNEWBIE002", 0));
		signIn("ugo");
		assertEquals(3102, GTWGame.VerifyCode("GTWNEWBIE001", 0));
	}

	@Test
	public void bossOnceADayAndTreeShakesCostAsShown() throws Exception {
		signIn("vera");
		Boss[] bosses = GTWGame.GetOnlineBoss(10);
		// A boss's data holds 20 fields joined by #.
		assertEquals(20, bosses[0].getData().split("#").length);
		assertEquals("0", GTWGame.ChallengeOnlineBoss(bosses[0].getID()));
		// Challenging the same boss again on the same day is refused.
		assertEquals("不能挑战", GTWGame.ChallengeOnlineBoss(bosses[0].getID()));

		int left = GTWGame.getTreeTime();
		while (true) {
			int gold = GTWGame.getGold(), spent = GTWGame.getUserExpenditure();
			// Shakes are free while more than 7 remain, then each costs 20 more: with 7 left the
			// cost is 20, with 6 left it is 40, and with 1 left it is (7 - 1) * 20 + 20 = 140.
			int cost = left > 7 ? 0 : (7 - left) * 20 + 20;
			int[] shake = GTWGame.Tree();
			if (shake == null) {
				// A null shake ends the loop. With no shakes left the error must be the
				// daily-limit text, and with too little gold the balance text; any other case
				// fails against "?".
				assertEquals(left == 0 ? "超过当日限制次数" : gold < cost ? "余额不足" : "?", GTWGameError.getError());
				break;
			}
			// shake[2] is the number of shakes left and shake[1] is the gold won, which the gold
			// check adds back after the cost.
			assertEquals(left - 1, shake[2]);
			assertEquals(spent + cost, GTWGame.getUserExpenditure());
			assertEquals(gold - cost + shake[1], GTWGame.getGold());
			left = shake[2];
		}
	}

	/** A second player on its own connections, speaking the frames directly. */
	static class Peer {
		final Socket game = new Socket("127.0.0.1", Integer.getInteger("gtw.port"));
		final Socket chat = new Socket("127.0.0.1", Integer.getInteger("gtw.port"));

		Peer(String sid) throws Exception {
			// Sends the login frame 1000 with the account name; field 9 of the reply goes into the
			// chat connection's 1067 frame, whose answer must start with 5045.
			write(game, "1000" + sid + "^1^^app^");
			String[] login = read(game).split("\\^");
			write(chat, "1067" + login[9] + "^");
			assertTrue(read().startsWith("5045"));
		}

		String read() throws Exception {
			return read(chat);
		}

		void close() throws Exception {
			game.close();
			chat.close();
		}

		/**
		 * Each frame is a 4-byte big-endian length from DataOutputStream, followed by the GB2312
		 * bytes.
		 */
		static void write(Socket s, String payload) throws Exception {
			byte[] b = payload.getBytes("GB2312");
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			out.writeInt(b.length);
			out.write(b);
		}

		static String read(Socket s) throws Exception {
			// Reads time out after 5 s, so a frame that never comes fails the test instead of
			// hanging it.
			s.setSoTimeout(5000);
			DataInputStream in = new DataInputStream(s.getInputStream());
			byte[] b = new byte[in.readInt()];
			in.readFully(b);
			return new String(b, "GB2312");
		}
	}
}
