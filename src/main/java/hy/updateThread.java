/*
 * Runs one server task on its own thread. The constructor raises the static islinking flag, and
 * run clears it and stamps disp.LUpdateTime on every exit. With a nonzero id and no connection,
 * run first resyncs the account and stops unless that returns "0". Id 14 saves the game and checks
 * that it reloads with result 0, then uploads it with characters 8 to 23 of its MD5 string and the
 * player's properties.
 */
package hy;

import com.teldavan.activity.LoginAct;
import com.teldavan.gtwgamesdk.GTWGame;

public class updateThread implements Runnable, IConst {
	CatDisp disp = null;
	int id = 0;
	static boolean islinking=false;

	public updateThread(int id, CatDisp disp) {
		this.id = id;
		this.disp = disp;
		islinking=true;
	}

	@Override
	public void run() {
		if (id!=0&&!GTWGame.isConnected()){
			System.out.println(" LoginAct.loginUserName="+LoginAct.loginUserName);
		GTWGame.closeSdk();
		 GTWGame.closeSdk();
		String reg = GTWGame.SyncAccount(GTWGame.getCurrentServerId());
		if (!reg.equals("0")) {
			disp.LUpdateTime = System.currentTimeMillis();
			islinking=false;
			return;
		}
		}
		switch (id) {
		case 14:
			byte[] sg = Main.disp.game.saveGame(0, 0);
			int reg = Main.disp.game.loadGameJIao(sg);
			if (reg == 0) {
				String md5 = GTWGame.md5(sg).substring(8, 16 + 8);
				String upload = GTWGame.UploadData(sg, md5);
				if (disp.game.player.UploadProperty().equals("0")) {
					upload.equals("0");
				}
			}
			break;
		}
		disp.LUpdateTime = System.currentTimeMillis();
		islinking=false;
	}
}
