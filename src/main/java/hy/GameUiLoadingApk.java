/*
 * Draws a download-progress screen: black background, the percentage as text, a four-layer loading
 * bar whose third layer is clipped to the done fraction, and two randomly picked texts wrapped
 * into lines. The constructor picks the texts and opens the register alert, doGameUi re-picks them
 * on a count, and drawGameUi reads the download counters on GameActivity.
 */
package hy;

import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.seltenor.sevn.wulingame.uc.GameThread;

import sevn.android.api.lcdui.Graphics;

public class GameUiLoadingApk implements IConst{
	int temp = 0;
	CatDisp disp;
	String[]str;
	String[]str2;
	protected GameUiLoadingApk() {
		
	}
	public GameUiLoadingApk(CatDisp disp2) {
		disp = disp2;
		changeString();
		GameActivity.getInstance().CreateRegisterAlert(GameActivity.getInstance());
	}
	
	public void changeString(){
		// Picks a random index below the piece count splitString gives for entry 42 (and 43
		// below), then wraps that piece to the screen width minus 40, or to the loading area
		// width.
		str = disp.splitString(disp.getSubString(CatDisp.strGameData[42], Util.random(disp.splitString( CatDisp.strGameData[42]).length)),CatDisp.decWidth - 40);
		str2 = disp.splitString(disp.getSubString(CatDisp.strGameData[43], Util.random(disp.splitString( CatDisp.strGameData[43]).length)),disp.game.menu.resdataloading[2] - disp.game.menu.resdataloading[0]);
	}
	
	public void drawGameUi(sevn.android.api.lcdui.Graphics g){
		g.setColor(0);
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
		g.fillRect(0, 0, CatDisp.decWidth, CatDisp.decHeight);
		// The 100L keeps the product in long arithmetic; 3 of 12 units gives 25.
		int nLoadPecent = (int) (GameActivity.downLoadSize * 100L / GameActivity.size);
		g.setColor(0xffffff);
		disp.drawString(g, "" + nLoadPecent,0 , 0, 0);
		int w = disp.getItemWidth(disp.vLoading, 0, 2);
		int h = disp.getItemHeight(disp.vLoading, 0, 2);
		int px = disp.game.menu.resdataloading[0];
		int py = disp.game.menu.resdataloading[1];
		// Filled width scales with the percent: w 200 at 25 gives 50.
		int cruntw = w * (nLoadPecent) / 100;
		// Holds left, top, right and bottom of the filled part of layer 2.
		short[] cilp = {(short) px, (short) py, (short) (px + cruntw),(short) (py + h)};
		disp.drawUI(g, disp.vLoading, CatDisp.decWidth >> 1,CatDisp.decHeight >> 1, 0, 0);
		disp.drawUI(g, disp.vLoading, CatDisp.decWidth >> 1,CatDisp.decHeight >> 1, 0, 1);
		disp.drawUI(g, disp.vLoading, CatDisp.decWidth >> 1,CatDisp.decHeight >> 1, 0, 2,cilp);
		disp.drawUI(g, disp.vLoading, CatDisp.decWidth >> 1,CatDisp.decHeight >> 1, 0, 3);
		for (int i = 0; i < str.length; i++) {
			// With scaling on, the centering width and top offset are scaled by GameThread.x and
			// GameThread.y.
			disp.drawSpecialString(g, str[i],((int)(CatDisp.decWidth*(GameThread.isSuofang?GameThread.x:1.0F))- disp.getWidth(str[i], false, disp.font)) / 2, (int)(10.0F*(GameThread.isSuofang?GameThread.y:1.0F)+ disp.nLineH * i), 0, 0xff0000, false);
		}
		for (int i = 0; i < str2.length; i++) {
			disp.drawSpecialString(g, str2[i],((int)(CatDisp.decWidth*(GameThread.isSuofang?GameThread.x:1.0F))- disp.getWidth(str2[i], false, disp.font)) / 2, (int)(disp.game.menu.resdataloading[3]*(GameThread.isSuofang?GameThread.y:1.0F)+ disp.nLineH * i), 0, 0xffffffff, false);
		}
	}
	
	
	public void doGameUi(){
		temp++;
		// Runs on the 200th, 400th and later calls.
		if(temp % 200 == 0)
			changeString();
		
	}

}
