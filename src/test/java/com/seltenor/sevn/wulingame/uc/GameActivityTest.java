package com.seltenor.sevn.wulingame.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import cn.uc.gamesdk.R;

import hy.CatDisp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
	GameStart host = new GameStart();
	GameActivity act;
	CatDisp cd;

	@Before
	public void startGame() throws Exception {
		host.launch(null, 0);
		act = GameActivity.getInstance();
		cd = act.gameThread.cd;
	}

	@After
	public void stopGame() throws Exception {
		host.stop();
	}

	@Test
	public void arenaStakeDialogHandsItsTextToDoentry() throws Exception {
		cd.setDialog(3);
		host.run(100);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.username_view)).setText(" 1500 ");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.run(100);
		assertEquals("1500", cd.game.menu.s_lt_jin);
	}

	@Test
	public void setMessagesShowsTheToastAndEmptiesTheText() throws Exception {
		GameActivity.handleMessagenei = "\u6b64\u540d\u79f0\u4e0d\u53ef\u7528";
		act.setMessages("Toast");
		assertEquals("", GameActivity.handleMessagenei);
		host.run(100);
		assertEquals("\u6b64\u540d\u79f0\u4e0d\u53ef\u7528", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitConfirmedUploadsAndEndsTheGame() throws Exception {
		act.exit();
		host.run(100);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		for (int i = 0; i < 100 && !act.isFinishing(); i++) {
			host.run(100);
		}
		assertTrue(act.isFinishing());
	}
}
