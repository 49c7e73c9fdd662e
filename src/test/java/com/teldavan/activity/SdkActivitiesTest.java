/*
 * Drives the SDK's login, register, pay and leaderboard activities inside a running game hosted by
 * GameStart, against a game server started on a fresh port for each test. Each test launches the
 * game without screenshots, opens or builds an activity, fills its fields and clicks its buttons.
 * finishTask then runs the host until the network task's progress dialog closes, and the test
 * checks the latest Toast. After a successful login or registration, gameSignsIn waits for the
 * game's own server sign-in to fill gameThread.cd. LoginAct's static flags are put back after each
 * test, because later tests and the game read them.
 */
package com.teldavan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.uc.gamesdk.R;

import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.seltenor.sevn.wulingame.uc.GameStart;
import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.protocol.LeaderBoard;

import gameserver.GameServerMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The SDK's four screens, started the way the game or a caller of the SDK starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkActivitiesTest {
	GameStart host = new GameStart();
	/**
	 * LoginAct.curnTime is static and a sign-in changes it, so it is saved here for stopGame to
	 * restore.
	 */
	String curnTime = LoginAct.curnTime;

	@Before
	public void startGame() throws Exception {
		// the stand-in of this run, whatever port an earlier test left in gtw.port
		System.setProperty("gtw.port", "" + GameServerMain.start(0));
		// Passing null and 0 means no screenshot folder and no periodic shots.
		host.launch(null, 0);
	}

	@After
	public void stopGame() throws Exception {
		host.stop();
		// Cleared so that a later test falls back to the default port or sets its own.
		System.clearProperty("gtw.port");
		// doLogin and doReg set them from the server, and the game reads them after its own sign-in
		LoginAct.curnTime = curnTime;
		LoginAct.isLoging = false;
		LoginAct.isHaveData = false;
	}

	@Test
	public void loginFormSignsInAndQuitsOnBack() throws Exception {
		// The nanoTime suffix gives a name not yet registered on the server in this run.
		String name = "u" + System.nanoTime();
		assertEquals("0", GTWGame.Register(name, "secret1"));
		// The form fills its user field from the last name the game saved, as the next assert
		// checks.
		GameActivity.getInstance().saveLastUserName("lastLoginUserName", "zhangsan");
		LoginAct la = (LoginAct) open(LoginAct.class);
		EditText user = (EditText) la.findViewById(R.id.login_username);
		EditText password = (EditText) la.findViewById(R.id.login_password);
		assertEquals("zhangsan", user.getText().toString());

		// The spaces around the name test trimming: the name saved on login equals the bare name.
		user.setText(" " + name + " ");
		password.setText("secret2");
		la.findViewById(R.id.login_btn_login1).performClick();
		assertEquals(name, GameActivity.getInstance().getLastUserName("lastLoginUserName"));
		// The click starts a network task behind a progress dialog, and finishTask waits for that
		// dialog to close.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		finishTask();
		// The wrong password gives a refusal Toast; the right one is then tried on the same form.
		assertEquals("\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef", ShadowToast.getTextOfLatestToast());

		la.findViewById(R.id.login_btn_create_new_user).performClick();
		assertEquals("\u6b64\u529f\u80fd\u6682\u672a\u5f00\u653e\uff01", ShadowToast.getTextOfLatestToast());

		password.setText("secret1");
		la.findViewById(R.id.login_btn_login1).performClick();
		finishTask();
		assertEquals("\u767b\u5f55\u6210\u529f", ShadowToast.getTextOfLatestToast());
		// A successful login sets the static isLoging flag and finishes the form.
		assertTrue(LoginAct.isLoging && la.isFinishing());
		gameSignsIn();

		// Back on the finished form asks whether to quit, and its positive button finishes
		// GameActivity once the host runs the looper.
		la.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(100);
		assertTrue(GameActivity.getInstance().isFinishing());
	}

	@Test
	public void registerChecksTheFormThenRegisters() throws Exception {
		String name = "u" + System.nanoTime();
		assertEquals("0", GTWGame.Register(name, "secret9"));
		LoginAct la = (LoginAct) open(LoginAct.class);
		// toLoginPage starts the register screen, and run(100) lets GameStart build it as the top
		// activity.
		la.toLoginPage();
		host.run(100);
		RegActivity reg = (RegActivity) host.top();
		((EditText) reg.findViewById(R.id.reg_edittext_username)).setText("abc");
		reg.findViewById(R.id.reg_btn_login).performClick();
		// A three-letter name is refused by the form before any network task starts.
		assertEquals("\u7528\u6237\u540d\u4e0d\u80fd\u5c11\u4e8e4\u4f4d", ShadowToast.getTextOfLatestToast());

		((EditText) reg.findViewById(R.id.reg_edittext_username)).setText(name);
		((EditText) reg.findViewById(R.id.reg_edittext_password)).setText("secret1");
		((EditText) reg.findViewById(R.id.reg_edittext_repassword)).setText("secret2");
		reg.findViewById(R.id.reg_btn_login).performClick();
		// Passwords that differ give the reg_password_do_not_correct text.
		assertEquals(reg.getString(R.string.reg_password_do_not_correct), ShadowToast.getTextOfLatestToast());

		((EditText) reg.findViewById(R.id.reg_edittext_repassword)).setText("secret1 ");
		reg.findViewById(R.id.reg_btn_login).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		finishTask();
		// This name was registered at the start of the test, so the server refuses it as a
		// duplicate.
		assertEquals("\u6ce8\u518c\u7528\u6237\u540d\u91cd\u590d", ShadowToast.getTextOfLatestToast());

		((EditText) reg.findViewById(R.id.reg_edittext_username)).setText(name + "b");
		reg.findViewById(R.id.reg_btn_login).performClick();
		finishTask();
		assertEquals("\u6ce8\u518c\u6210\u529f", ShadowToast.getTextOfLatestToast());
		assertTrue(reg.isFinishing() && la.isFinishing());
		gameSignsIn();
	}

	/**
	 * The title menu starts the screen over the game, which pauses, so its automatic sign-in does
	 * not come between (its link would take the place of the screen's).
	 */
	Activity open(Class<?> c) throws Exception {
		// Starting from the top activity lets GameStart.activities pick up the intent, pause the
		// activity below and build the new screen.
		host.top().startActivity(new Intent(host.top(), c));
		host.run(100);
		return host.top();
	}

	/** The game's own sign-in on the server follows, as from its server list (its gifts too). */
	void gameSignsIn() throws Exception {
		// Polls at most 100 times for 100 ms each, about 10 s of host time, until the game
		// thread's data holds gamepresent.
		for (int i = 0; i < 100 && GameActivity.getInstance().gameThread.cd.gamepresent == null; i++) {
			host.run(100);
		}
		assertTrue(GameActivity.getInstance().gameThread.cd.gamepresent != null);
		// The game's own sign-in must use the account the SDK has just signed in.
		assertEquals(GTWGame.getUserID(), GameActivity.getInstance().gameThread.cd.GameId);
	}

	void finishTask() throws Exception {
		// The latest dialog is the progress dialog opened by the click; this waits at most 100
		// runs of 100 ms for it to close.
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
			host.run(100);
		}
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void payPageSendsTheCardAndShowsTheRefusal() throws Exception {
		assertEquals("0", GTWGame.Register("u" + System.nanoTime(), "secret1"));
		// Built directly with an empty Intent, outside the host's stack, after Register has signed
		// in a new account.
		PayPage pay = Robolectric.buildActivity(PayPage.class, new Intent()).setup().get();
		// The pay page offers 15 choices in one spinner and 7 in the money spinner.
		assertEquals(15, ((Spinner) pay.findViewById(R.id.spinner_p)).getCount());
		assertEquals(7, ((Spinner) pay.findViewById(R.id.spinner_money)).getCount());
		((EditText) pay.findViewById(R.id.gtw_pay_card_id)).setText("11112222333344445");
		pay.findViewById(R.id.gtw_btn_charge).performClick();
		assertEquals("\u5e10\u53f7\u4e0e\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01", ShadowToast.getTextOfLatestToast());

		((EditText) pay.findViewById(R.id.gtw_pay_pwd)).setText("123456789012345678");
		pay.findViewById(R.id.gtw_btn_charge).performClick();
		finishTask();
		// the stand-in charges no card: the order waits for test code to mark it paid
		assertEquals("\u8be5\u7528\u6237\u6ca1\u6709\u4ed8\u8d39\u72b6\u6001", ShadowToast.getTextOfLatestToast());
		// The title bar's back button finishes the page.
		pay.findViewById(R.id.gtw_reg_info_titlebar_btn_back).performClick();
		assertTrue(pay.isFinishing());
	}

	@Test
	public void leaderboardLoadsItsFirstPageThenTheNext() throws Exception {
		assertEquals("0", GTWGame.Register("u" + System.nanoTime(), "secret1"));
		// Creating the leaderboard starts loading its first page behind a dialog.
		Leaderboard lb = Robolectric.buildActivity(Leaderboard.class, new Intent()).setup().get();
		finishTask();
		ListView list = (ListView) lb.findViewById(R.id.serch_player_property);
		// One page holds 10 rows, and totalNum must exceed a page for the next-page step below.
		assertEquals(10, list.getCount());
		assertEquals(LeaderBoard.getTotal(), Leaderboard.totalNum);
		assertTrue(Leaderboard.totalNum > 10);

		// The button loads the next page; populateItems makes the ListView build its rows, so
		// getChildAt can reach row 10.
		lb.findViewById(R.id.serch_player_btn_congame).performClick();
		shadowOf(list).populateItems();
		// With more than 20 players the list shows 20 rows, otherwise all of them.
		assertEquals(Math.min(20, Leaderboard.totalNum), list.getCount());
		// Row 10 must belong to another player than row 0, so the second page is not the first
		// page again.
		assertTrue(!lb.leader[10].getUserId().equals(lb.leader[0].getUserId()));
		TextView score = (TextView) list.getChildAt(10).findViewById(R.id.list_player_highscore);
		assertEquals("" + lb.leader[10].getScore(), score.getText().toString());
	}
}
