/*
 * Exercises GTWGame's network calls against a GameServerMain instance that runs in-process under
 * Robolectric. The calls covered are UC sign-in, account sync, save upload and download, nickname
 * rules, property queries with where clauses and paging, paged notices, and reconnection after the
 * server restarts. setUp starts the server and initializes GTWGame before each test, and tearDown
 * closes the SDK, so every test opens its own session. signIn is the shared path most tests take
 * to get a synced account before calling the feature under test.
 */
package com.teldavan.gtwgamesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.teldavan.protocol.GameServer;
import com.teldavan.protocol.Notice;
import com.teldavan.protocol.Property;
import com.teldavan.protocol.Record;
import com.teldavan.util.NetListener;

import gameserver.GameServerMain;

import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** GTWGame against the game-server stand-in: sign-in, account, save data, properties, notices. */
@RunWith(RobolectricTestRunner.class)
public class GTWGameTest {
	/**
	 * Zero until the first startServer picks a port. It is static so later setUps and the restart
	 * in droppedConnectionIsSignedInAgainByTheNextCall reuse the same number.
	 */
	static int port;

	@Before
	public void setUp() throws Exception {
		startServer();
	}

	/**
	 * Starts the stand-in on a port below the ephemeral range (so no outgoing connection takes it
	 * while the reconnect test restarts the server) and points GTWGame at it.
	 */
	public static void startServer() throws Exception {
		if (port == 0) {
			GameServerMain.stop(); // an earlier test may have left it on an ephemeral port
			// Picks a port from 20000 to 29999.
			port = 20000 + new Random().nextInt(10000);
		}
		// start returns the port it actually bound, which replaces the chosen one so the property
		// written next matches the listening server.
		port = GameServerMain.start(port);
		System.setProperty("gtw.port", "" + port);
		GTWGame.initGTWGame(Robolectric.setupActivity(Activity.class), "app", "game_wl", "key", 1, 2, false);
	}

	@After
	public void tearDown() {
		// Closing after every test means the next setUp's initGTWGame starts without the previous
		// account's session.
		GTWGame.closeSdk();
	}

	/** Signs the UC account in and syncs it with server 1; returns its user id. */
	public static String signIn(String account) throws Exception {
		// Closes any session a previous signIn in the same test opened, so the UC login that
		// follows starts over under the new account name.
		GTWGame.closeSdk();
		System.setProperty("uc.account", account);
		// The callback is ignored. Success is judged by the SyncAccount result on the next line,
		// where "0" is the success string and failures come back as message text.
		UCGameSDK.defaultSDK().login(GTWGame.con, new UCCallbackListener<String>() {
			public void callback(int code, String sid) {
			}
		});
		assertEquals("0", GTWGame.SyncAccount(1));
		return GTWGame.getUserID();
	}

	@Test
	public void signsInThroughUcAndSyncsWithAServer() throws Exception {
		System.setProperty("uc.account", "alice");
		// The listener may be called from another thread, so results pass through a blocking
		// queue.
		final BlockingQueue<Integer> results = new ArrayBlockingQueue<Integer>(4);
		GTWGame.UCLogin(new NetListener() {
			public void onResult(int result) {
				results.add(result);
			}
		});
		// Waits up to ten seconds. A null from poll fails the test through the unboxing.
		assertEquals(1, (int) results.poll(10, TimeUnit.SECONDS));
		// Runs what was posted to the main looper before dialog is checked, so a dialog dismissed
		// by a posted task is already gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(GTWGame.dialog);

		GameServer[] servers = GTWGame.GetServerList();
		// The first server's name must contain 区 at some index of 1 or more, not at its start.
		assertTrue(servers.length > 0 && servers[0].getServerName().indexOf("区") >= 1);
		assertEquals("0", GTWGame.SyncAccount(servers[0].getServerId()));
		assertTrue(GTWGame.isLogin() && GTWGame.isConnected());
		assertTrue(GTWGame.getUserID().matches("[0-9]{8}"));
		assertEquals(servers[0].getServerId(), GTWGame.getCurrentServerId());
		assertTrue(GTWGame.GetSystemTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// A new account starts with in-game time 0, user data "60|60|60|60|60" and 200 gold, as
		// the server answers here.
		assertEquals(0, GTWGame.GetUserInGameTime()[2][0]);
		assertEquals("60|60|60|60|60", new String(GTWGame.GetUserDefinedData(1)));
		assertEquals(200, GTWGame.getGold());

		String id = GTWGame.getUserID();
		// Signing the same UC account in again must give the same user id.
		assertEquals(id, signIn("alice"));
	}

	@Test
	public void saveGoesUpAndComesBackWithItsMd5() throws Exception {
		signIn("bob");
		// A fresh account has an empty save: zero bytes and an empty md5.
		Record empty = GTWGame.DownloadData();
		assertEquals(0, empty.getData().length);
		assertEquals("", empty.getMd5());

		byte[] save = new byte[9000];
		new Random(1).nextBytes(save);
		// The 16 characters from index 8 to 23 of GTWGame.md5's result are what the upload is
		// checked against and what comes back with the download.
		String md5 = GTWGame.md5(save).substring(8, 24);
		assertEquals("0", GTWGame.UploadData(save, md5));
		Record back = GTWGame.DownloadData();
		assertArrayEquals(save, back.getData());
		assertEquals(md5, back.getMd5());

		// One byte sent with the 9000-byte save's md5 does not match, so the upload is refused
		// with its message and not "0".
		assertEquals("上传存档失败", GTWGame.UploadData(new byte[] { 1 }, md5));
	}

	@Test
	public void nicknameCanBeTakenOnlyOnce() throws Exception {
		signIn("carol");
		assertEquals("0", GTWGame.UpdateNickname("飞燕"));
		assertEquals("飞燕", GTWGame.getUserInfo().getNickname());
		signIn("dave");
		// A nickname one account holds cannot be taken by another, and a name containing '#' is
		// rejected outright.
		assertEquals("昵称重复", GTWGame.UpdateNickname("飞燕"));
		assertEquals("昵称不合法", GTWGame.UpdateNickname("飞燕#"));
	}

	@Test
	public void propertyQueryFiltersByWhereClauseThenPages() throws Exception {
		String low = signIn("erin");
		assertEquals("0", GTWGame.UploadProperty(new int[] { 0, 3, 7 }, null));
		String high = signIn("frank");
		assertEquals("0", GTWGame.UploadProperty(new int[] { 0, 31, 9 }, new byte[] { 5, 6 }));

		// AND binds tighter than OR here: erin matches through her AUID alone and frank through
		// his AUID plus C2 > 30, so two rows match. The count is read from the static
		// Property.total.
		Property[] p = GTWGame.DownloadProperty(0, 10, "AUID = '" + low + "' OR AUID = '" + high + "' AND C2 > 30", false, true, false, 1);
		assertEquals(2, Property.total);
		// Starting at 1 of the two matches leaves one row. With these flags, that row is erin's.
		p = GTWGame.DownloadProperty(1, 10, "AUID = '" + low + "' OR AUID = '" + high + "'", true, true, true, 3);
		assertEquals(1, p.length);
		assertEquals(low, p[0].getUserId());
		p = GTWGame.DownloadProperty(0, 10, "C2>30 AND C2<40 AND AUID = '" + high + "'", false, true, false, 1);
		// The bytes uploaded with frank's property come back unchanged.
		assertArrayEquals(new byte[] { 5, 6 }, p[0].getBytesData());
		// An empty where clause with last argument 0 gives an empty array, not null.
		assertEquals(0, GTWGame.DownloadProperty(0, 5, "", false, true, false, 0).length);

		// A clause with a semicolon is refused. The call returns null and leaves its message in
		// GTWGameError.
		assertNull(GTWGame.DownloadProperty(0, 10, "AUID = '1'; DROP", false, true, false, 1));
		assertEquals("下载属性失败", GTWGameError.getError());
	}

	@Test
	public void noticesComePaged() throws Exception {
		signIn("gina");
		Notice[] first = GTWGame.GetNotice(0, 4);
		assertEquals(4, first.length);
		Notice[] rest = GTWGame.GetNotice(4, 4);
		// The second page holds every notice after the first four, and its first title differs
		// from the last one of page one.
		assertEquals(Notice.total - 4, rest.length);
		assertTrue(!first[3].getNoticeTitle().equals(rest[0].getNoticeTitle()));
	}

	@Test
	public void droppedConnectionIsSignedInAgainByTheNextCall() throws Exception {
		String id = signIn("hank");
		// The server restarts on the same static port. The next call must reconnect and sign in
		// again, keeping the user id.
		GameServerMain.stop();
		GameServerMain.start(port);
		assertTrue(GTWGame.GetSystemTime() != null);
		assertTrue(GTWGame.isConnected());
		assertEquals(id, GTWGame.getUserID());
	}
}
