/*
 * Drives the game through the GameStart host under Robolectric with native graphics, against a
 * game server started on a free port before each test. Each test advances the game with host.run,
 * host.drag and host.command, then checks the CatDisp state, the toasts and the dialogs. waitFor
 * and tapUntil repeat steps until nStatus reaches a target and fail after a fixed number of tries.
 * The tests cover the start flow to the town hub, the text dialogs, an update download, the
 * warning about an installed tool, and the exit.
 */
package com.seltenor.sevn.wulingame.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import cn.uc.gamesdk.R;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.protocol.GameInfo;

import hy.CatDisp;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

import gameserver.GameServerMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own host.
	 */
	GameStart host = new GameStart();
	GameActivity act;
	CatDisp cd;

	@Before
	public void startGame() throws Exception {
		// a new account each time: the stand-in may serve other tests in this run
		System.setProperty("uc.account", "start" + System.nanoTime());
		// the stand-in of this run, whatever port an earlier test left in gtw.port
		System.setProperty("gtw.port", "" + GameServerMain.start(0));
		// The activity exists only after launch, so getInstance and gameThread.cd must be read
		// after it.
		host.launch(null, 0);
		act = GameActivity.getInstance();
		cd = act.gameThread.cd;
	}

	@After
	public void stopGame() throws Exception {
		host.stop();
		// Cleared so that later tests in the same run read neither this port nor this account.
		System.clearProperty("gtw.port");
		System.clearProperty("uc.account");
	}

	@Test
	public void theLogoShowsFirst() throws Exception {
		host.run(300);
		assertEquals(0, cd.nStatus); // logo1 stays up for its 25 frames
	}

	@Test
	public void theGameGoesOnAfterAPause() throws Exception {
		// The game is paused for one run of 1000 and then resumed; waitFor then checks that status
		// 100 is still reached.
		host.game.pause();
		host.run(1000);
		host.game.resume();
		waitFor(100); // the logos and the loading go on to the title
	}

	@Test
	public void theStartReachesTheHub() throws Exception {
		waitFor(100); // the server list, after the UC sign-in
		tapUntil(495, 372, 4); // enter the game: character creation
		host.command("tap 200 425");
		// The last eight decimal digits of nanoTime keep names apart between runs; for example,
		// 1234567890123 gives 67890123.
		String name = "\u4fa0" + System.nanoTime() % 100000000;
		host.command("text " + name);
		// Steps in runs of 100 until the server's answer appears as the latest toast, for at most
		// 300 steps.
		for (int i = 0; i < 300 && !"\u6b64\u540d\u79f0\u53ef\u4ee5\u4f7f\u7528\uff01".equals(ShadowToast.getTextOfLatestToast()); i++) {
			host.run(100);
		}
		tapUntil(710, 430, 3); // confirm: the intro
		tapUntil(400, 240, 101); // through the intro to the town
		assertEquals(name, GTWGame.getUserInfo().getNickname());
		host.run(2000);
		assertEquals(14, cd.game.getSetStatus(0, 0, false)); // the town's hub
		assertTrue(cd.nLoadPecent <= 0); // and no loading bar over it
		// the sign-in took the server's date: today's login is recorded
		assertTrue(cd.SLoginTime, cd.SLoginTime.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
	}

	void waitFor(int status) throws Exception {
		// At most 300 steps of 100, then the assert fails if the status was never reached.
		for (int i = 0; i < 300 && cd.nStatus != status; i++) {
			host.run(100);
		}
		assertEquals(status, cd.nStatus);
	}

	void tapUntil(int x, int y, int status) throws Exception {
		// Each try is one tap and a run of 1000, then up to 100 more runs while the latest dialog
		// is still showing.
		for (int i = 0; i < 20 && cd.nStatus != status; i++) {
			host.drag(x, y, x, y, 100);
			host.run(1000);
			// a tap that asked the server waits for the answer
			for (int j = 0; j < 100 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); j++) {
				host.run(100);
			}
		}
		assertEquals(status, cd.nStatus);
	}

	@Test
	public void arenaStakeDialogHandsItsTextToDoentry() throws Exception {
		cd.setDialog(3);
		host.run(100);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.username_view)).setText(" 1500 ");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(100);
		// The spaces around " 1500 " are gone by the time the text reaches s_lt_jin.
		assertEquals("1500", cd.game.menu.s_lt_jin);
	}

	@Test
	public void setMessagesShowsTheToastAndEmptiesTheText() throws Exception {
		GameActivity.handleMessagenei = "\u6b64\u540d\u79f0\u4e0d\u53ef\u7528";
		act.setMessages("Toast");
		// setMessages empties the static text at once; the toast is shown only after the next run.
		assertEquals("", GameActivity.handleMessagenei);
		host.run(100);
		assertEquals("\u6b64\u540d\u79f0\u4e0d\u53ef\u7528", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateApkIsDownloadedThenOpenedForInstall() throws Exception {
		// Port 0 lets the system choose a free port; the handler answers with 5000 zero bytes of
		// declared length.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/update.apk", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				ex.sendResponseHeaders(200, 5000);
				ex.getResponseBody().write(new byte[5000]);
				ex.close();
			}
		});
		http.start();
		CatDisp.gameInfo = new GameInfo("http://127.0.0.1:" + http.getAddress().getPort() + "/update.apk", "");
		act.CreateRegisterAlert(act);
		Intent install = null;
		// the looper alone: the host would take the intent as one for another app
		for (int i = 0; i < 50 && install == null; i++) {
			Thread.sleep(100);
			// Each round sleeps 100 ms of real time and then runs the queued main-looper work, for
			// up to 50 rounds.
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(act).getNextStartedActivity();
		}
		http.stop(0);
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file that is opened and both size counters must all equal the 5000 bytes that were
		// served.
		assertEquals(5000, new File(install.getData().getPath()).length());
		assertEquals(5000, GameActivity.downLoadSize);
		assertEquals(5000, GameActivity.size);
	}

	@Test
	public void aMemoryEditorIsWarnedOfAndEndsTheGame() throws Exception {
		PackageInfo tool = new PackageInfo();
		tool.packageName = "com.bamenshenqi.tool";
		// The package manager now reports this package as installed, which the game checks for.
		shadowOf(act.getPackageManager()).installPackage(tool);
		// the game looks 6 s after its start
		AlertDialog warning = null;
		// Searches every shown dialog for the warning text; if it never appears, warning stays
		// null and the click below fails the test.
		for (int i = 0; i < 100 && warning == null; i++) {
			host.run(100);
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if ("\u68c0\u6d4b\u5230\u4fee\u6539\u5668\uff0c\u6e38\u620f\u5c06\u9000\u51fa".equals("" + shadowOf((AlertDialog) d).getMessage())) {
					warning = (AlertDialog) d;
				}
			}
		}
		warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(100);
		assertTrue(act.isFinishing());
	}

	@Test
	public void exitConfirmedRunsTheUploadLinkThatEndsTheGame() throws Exception {
		act.exit();
		host.run(100);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Closing may take several steps after the click, so the test runs up to 100 steps until
		// the activity is finishing.
		for (int i = 0; i < 100 && !act.isFinishing(); i++) {
			host.run(100);
		}
		assertTrue(act.isFinishing());
	}
}
