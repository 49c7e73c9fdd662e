package com.teldavan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.uc.gamesdk.R;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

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
	String curnTime = LoginAct.curnTime;

	@Before
	public void startGame() throws Exception {
		// the stand-in of this run, whatever port an earlier test left in gtw.port
		System.setProperty("gtw.port", "" + GameServerMain.start(0));
		host.launch(null, 0);
	}

	@After
	public void stopGame() throws Exception {
		host.stop();
		System.clearProperty("gtw.port");
		// doLogin and doReg set it from the server, and the game reads it after its own sign-in
		LoginAct.curnTime = curnTime;
	}

	@Test
	public void loginFormPrefilledSavesNameAndQuitsOnBack() throws Exception {
		GameActivity.getInstance().saveLastUserName("lastLoginUserName", "zhangsan");
		LoginAct la = Robolectric.buildActivity(LoginAct.class).setup().get();
		EditText name = (EditText) la.findViewById(R.id.login_username);
		assertEquals("zhangsan", name.getText().toString());

		name.setText(" lisi ");
		la.findViewById(R.id.login_btn_login1).performClick();
		assertEquals("lisi", GameActivity.getInstance().getLastUserName("lastLoginUserName"));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		finishTask();
		// doLogin's body never sets its result: an empty Toast
		assertEquals("", ShadowToast.getTextOfLatestToast());

		la.findViewById(R.id.login_btn_create_new_user).performClick();
		assertEquals("\u6b64\u529f\u80fd\u6682\u672a\u5f00\u653e\uff01", ShadowToast.getTextOfLatestToast());

		la.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(100);
		assertTrue(la.isFinishing());
		assertTrue(GameActivity.getInstance().isFinishing());
	}

	@Test
	public void registerChecksTheFormInOrder() throws Exception {
		LoginAct la = Robolectric.buildActivity(LoginAct.class).setup().get();
		la.toLoginPage();
		Intent intent = shadowOf(la).getNextStartedActivity();
		RegActivity reg = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
		((EditText) reg.findViewById(R.id.reg_edittext_username)).setText("abc");
		reg.findViewById(R.id.reg_btn_login).performClick();
		assertEquals("\u7528\u6237\u540d\u4e0d\u80fd\u5c11\u4e8e4\u4f4d", ShadowToast.getTextOfLatestToast());

		((EditText) reg.findViewById(R.id.reg_edittext_username)).setText("abcd");
		((EditText) reg.findViewById(R.id.reg_edittext_password)).setText("secret1");
		((EditText) reg.findViewById(R.id.reg_edittext_repassword)).setText("secret2");
		reg.findViewById(R.id.reg_btn_login).performClick();
		assertEquals(reg.getString(R.string.reg_password_do_not_correct), ShadowToast.getTextOfLatestToast());

		((EditText) reg.findViewById(R.id.reg_edittext_repassword)).setText("secret1 ");
		reg.findViewById(R.id.reg_btn_login).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		finishTask();
	}

	void finishTask() throws Exception {
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
			host.run(100);
		}
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void payPageFillsSpinnersAndRefusesEmptyCard() {
		PayPage pay = Robolectric.buildActivity(PayPage.class, new Intent()).setup().get();
		assertEquals(15, ((Spinner) pay.findViewById(R.id.spinner_p)).getCount());
		assertEquals(7, ((Spinner) pay.findViewById(R.id.spinner_money)).getCount());
		pay.findViewById(R.id.gtw_btn_charge).performClick();
		assertEquals("\u5e10\u53f7\u4e0e\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01", ShadowToast.getTextOfLatestToast());
		pay.findViewById(R.id.gtw_reg_info_titlebar_btn_back).performClick();
		assertTrue(pay.isFinishing());
	}

	@Test
	public void leaderboardNextLoadsTheFirstPage() throws Exception {
		UCGameSDK.defaultSDK().login(GameActivity.getInstance(), new UCCallbackListener<String>() {
			public void callback(int code, String sid) {
			}
		});
		GTWGame.SyncAccount(1);
		GTWGame.SubmitScore(1, 4321);
		Leaderboard lb = Robolectric.buildActivity(Leaderboard.class, new Intent()).setup().get();
		// nothing in the SDK sets the total; its caller does
		Leaderboard.totalNum = 1;
		lb.findViewById(R.id.serch_player_btn_congame).performClick();
		ListView list = (ListView) lb.findViewById(R.id.serch_player_property);
		shadowOf(list).populateItems();
		assertEquals(LeaderBoard.getNum(), list.getCount());
		TextView score = (TextView) list.getChildAt(0).findViewById(R.id.list_player_highscore);
		assertEquals("" + lb.leader[0].getScore(), score.getText().toString());
	}
}
