package hy;
import com.teldavan.protocol.Pvp;
import java.util.Vector;
import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst {
	Games game;															//游戏相关数据
	CatDisp disp;														//游戏数据展示
	public static int lt_su_state = 0;									//擂台 所有擂主选择状态
	public static int lt_su_su_state = 0;								//擂台擂主右键状态
	public int gameUiSuSuSlect;											//游戏第一层MENu菜单 状态
	short[][] resdatalt = new short[6][];								//游戏 擂台部分菜单  坐标系 数据填充
	short resdatajjc[];													//游戏 竞技场部分菜单 坐标系 数据填充
	boolean isOther;													//判断点击  右键 查看属性
	static String[] stringInfo1 = null;
	static int gameMenuSelectOffset = -1;
	public String s_lt_jin = "";
	
	/**
	 * Draws the arena screen chosen by game.menu.gameUiSuSuSlect. The isOther flag replaces the
	 * whole screen with the other player's attribute view. Rectangles in resdatalt and resdatajjc
	 * take four shorts each. drawString gets them as entries 0, 2, 1, 3, and vertical centres fall
	 * halfway between entries 1 and 3.
	 */
	public void drawLT(Graphics g) {
		//进入擂台后显示界面
		if(isOther){
			drawUiOtherAttr(g, false);
		}else{
			// Later branches read str[18], so strGameData[30] must split into at least 19 parts.
			String[] str = disp.splitString(CatDisp.strGameData[30]);
			switch (game.menu.gameUiSuSuSlect) {
			case 0:												//进入擂台后所显示的 界面
				// Shifting by 1 halves the screen size, so the panel is centred.
				disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 34, -1);
				disp.drawString(g, resdatalt[0][4], resdatalt[0][6], resdatalt[0][5], resdatalt[0][7], "擂台", -1);
				for (int j = 0; j < 2; j++)
					disp.drawString(g, resdatalt[0][8 + j*4], resdatalt[0][8 + j*4 + 2], resdatalt[0][8 + j*4 + 1], resdatalt[0][8 + j*4 + 3], str[j], -1);
				break;

			case 1://擂主坐标  int x, int y, int width, int height 
				switch (lt_su_state) {
				case 0:
				case 1:
					disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 35, -1);
					if (disp.moproper != null) {
						for (int i = 0; i < disp.moproper.length; i++) {
							if (disp.moproper[i] != null) {
								disp.drawUI(g, disp.meanIconAll[0], resdatalt[1][40 + i*2], resdatalt[1][40 + i*2 + 1], 0, disp.moproper[i].getIntData()[2] == 0 ? 0: 6);	
								disp.drawUI(g, disp.uiElement, resdatalt[1][16 + i*4], (resdatalt[1][16 + i*4 + 3] - resdatalt[1][16 + i*4 + 1])/2 + resdatalt[1][16 + i*4 + 1], 65, 0);								
								// Frame 0 of sprite 65 is the backing box. The VIP frame is drawn
								// over it at level + 1, so level 0 uses frame 1.
								disp.drawUI(g, disp.uiElement, resdatalt[1][16 + i*4], (resdatalt[1][16 + i*4 + 3] - resdatalt[1][16 + i*4 + 1])/2 + resdatalt[1][16 + i*4 + 1], 65, getVipLevel(disp.moproper[i].getExpenditure()) + 1);					
								disp.drawString(g, resdatalt[1][16 + i*4], resdatalt[1][16 + i*4 + 2], resdatalt[1][16 + i*4 + 1], resdatalt[1][16 + i*4 + 3], disp.moproper[i].getUserNickname() +"(lv" + disp.moproper[i].getIntData()[1] + ")", -1);
							}
						}
					}
	
					break;
				default:
					break;
				}
				for (int j = 0; j < 2; j++)
					disp.drawString(g, resdatalt[1][8 + j*4], resdatalt[1][8 + j*4 + 2], resdatalt[1][8 + j*4 + 1], resdatalt[1][8 + j*4 + 3], str[j +2], lt_su_state == j ? 16711680:-1);
				disp.drawString(g, resdatalt[1][46], resdatalt[1][48], resdatalt[1][47], resdatalt[1][49], "上一页", -1);
				disp.drawString(g, resdatalt[1][50], resdatalt[1][52], resdatalt[1][51], resdatalt[1][53], "下一页", -1);
				break;
			case 2:												//排名和奖励
				int gradh = 70;										//间距
				disp.splitString(CatDisp.strGameData[22]);
				disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 40, -1);

				// The gift is looked up only for rank 200 or better, and only when the first list
				// entry exists.
				if (disp.pvplist != null && disp.pvplist[0] != null && Pvp.getOwnRanking() <= 200) {  //此排名才有礼包
					String temp[] = { "" };							//序列
					game.player.getWupinDataValue((short) disp.vecGetSetData(disp.vJingjipai, Pvp.getOwnRanking(), 1, 0, null, false), 0, temp);
					disp.drawLinkString(g, "此排名应得礼包:" + temp[0], temp[0], resdatajjc[8], resdatajjc[10], resdatajjc[9], resdatajjc[11], disp.font);
				} else
					disp.drawString(g, resdatajjc[8], resdatajjc[10], resdatajjc[9], resdatajjc[11], "此排名应得礼包:暂无", -1);
				
				// Up to four rows are drawn, each 70 pixels below the last. For example, row 2
				// starts at resdatajjc[25] + 140. A row is skipped if either array is short or
				// null at that index.
				for (int j = 0; j < 4; j++) {
					if (disp.pvplist != null && j < disp.pvplist.length && disp.pvplist[j] != null 
							&& disp.jinjichangProperty != null && j < disp.jinjichangProperty.length && disp.jinjichangProperty[j] != null) {
						//排名
						disp.drawString(g, resdatajjc[24], resdatajjc[26], resdatajjc[25] + j * gradh, resdatajjc[27] + j * gradh, "" + disp.pvplist[j].getRanking(), -1);
						//头像														
						disp.drawUI(g, disp.uiElement, resdatajjc[28], (resdatajjc[31] - resdatajjc[29])/2 + j*gradh + resdatajjc[29], 65, 0);//背景框
						disp.drawUI(g, disp.uiElement, resdatajjc[28], (resdatajjc[31] - resdatajjc[29])/2 + j*gradh + resdatajjc[29], 65, getVipLevel(disp.jinjichangProperty[j].getExpenditure()) + 1);//VIP框
						//玩家名																									
						disp.drawString(g, resdatajjc[28], resdatajjc[30], resdatajjc[29] + j * gradh, resdatajjc[31] + j * gradh, disp.jinjichangProperty[j].getUserNickname(), -1);
						//等级 
						disp.drawString(g, resdatajjc[32], resdatajjc[34], resdatajjc[33] + j * gradh, resdatajjc[35] + j * gradh, disp.jinjichangProperty[j].getIntData()[1] + "级", -1);
					}
				}
				
				if(disp.pvplist != null && disp.pvplist.length > 0)
					disp.drawString(g, resdatajjc[60], resdatajjc[62], resdatajjc[61], resdatajjc[63], "你的排名：" + Pvp.getOwnRanking() + "     今日剩余挑战次数:" + Pvp.getResidueTime(), -1);
				disp.drawString(g, resdatajjc[52], resdatajjc[54], resdatajjc[53], resdatajjc[55], "刷新", -1);
	
				break;
			case 3:
				switch (lt_su_state) {
				case 0:
					switch (lt_su_su_state) {
					case 0:
						if (game.player.Ileitaistate ==0 && game.player.Bleitaiyin)//可领取
							disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 39, -1);
						else 
							disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 36, -1);
						
						disp.drawString(g, resdatalt[2][4], resdatalt[2][6], resdatalt[2][5], resdatalt[2][7], str[5], -1);
						
						if (game.player.Bleitaiyin) {
							// States above 3 leave the status text empty.
							String temp = "";						//前端重新组织
							if (game.player.Ileitaistate == 0) temp = "未被挑战";
							else if (game.player.Ileitaistate == 1) temp = "成功";
							else if (game.player.Ileitaistate == 2) temp = "失败";
							else if (game.player.Ileitaistate == 3) temp = "擂台出现异常";
							// When nobody has challenged yet, rows start one slot lower, at index
							// 32, and the reward shows as 0. Otherwise slot 28 is used so the
							// challenger's name fits.
							if (game.player.Ileitaistate == 0) {
								disp.drawString(g, resdatalt[2][32], resdatalt[2][34], resdatalt[2][33], resdatalt[2][35], str[16] + ":" + game.player.Ileitaiyin + "银两", -1,20);
								disp.drawString(g, resdatalt[2][36], resdatalt[2][38], resdatalt[2][37], resdatalt[2][39], str[17] + ":" + temp, -1,20);
								disp.drawString(g, resdatalt[2][40], resdatalt[2][42], resdatalt[2][41], resdatalt[2][43], str[18] + ":" + 0, -1,20);

							} else {                    				//有人打过
								disp.drawString(g, resdatalt[2][28], resdatalt[2][30], resdatalt[2][29], resdatalt[2][31], str[16] + ":" + game.player.Ileitaiyin + "银两", -1,20);
								disp.drawString(g, resdatalt[2][32], resdatalt[2][34], resdatalt[2][33], resdatalt[2][35], str[17] + ":" + temp, -1,20);
								disp.drawString(g, resdatalt[2][36], resdatalt[2][38], resdatalt[2][37], resdatalt[2][39], "挑战人" + ":" + game.player.Sleitaitzname, -1,20);
								// A failed challenge, state 2, shows a reward of 0.
								disp.drawString(g, resdatalt[2][40], resdatalt[2][42], resdatalt[2][41], resdatalt[2][43], str[18] + ":" + (game.player.Ileitaistate == 2?0:game.player.Ileitaishangjin), -1,20);

							}          
						}
						
						// In state 0 with Bleitaiyin set, no button text is drawn.
						if (gameMenuSelectOffset == 0) { 					//第一个按钮
							if (game.player.Bleitaiyin) {
								if (game.player.Ileitaistate != 0) {
									disp.drawString(g, resdatalt[2][24], resdatalt[2][26], resdatalt[2][25], resdatalt[2][27], game.player.Ileitaistate == 1 ? str[18] : str[7], -1);                  //领取
								}
							} else
								disp.drawString(g, resdatalt[2][24], resdatalt[2][26], resdatalt[2][25], resdatalt[2][27], str[7], -1);//隐（显示）
						}

						break;
					// Cases 1 and 2 share this panel. They fall into default and then still draw
					// the tab labels below.
					case 1:
					case 2:
						disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 37, -1);
						disp.drawString(g, resdatalt[3][8], resdatalt[3][10], resdatalt[3][9], resdatalt[3][11], s_lt_jin, -1);
						disp.drawString(g, resdatalt[3][24], resdatalt[3][26], resdatalt[3][25], resdatalt[3][27], str[9], -1);
						disp.drawString(g, resdatalt[3][28], resdatalt[3][30], resdatalt[3][29], resdatalt[3][31], str[10], -1);
						
						if (gameMenuSelectOffset != -1) {
							if (stringInfo1 != null) {
								for (int i = 0; i < stringInfo1.length; i++) {
									// Each text line sits nLineH lower than the last, with a 3
									// pixel offset.
									disp.drawSpecialString(g, stringInfo1[i], resdatalt[3][40], resdatalt[3][41] + disp.nLineH*i + 3, 0, disp.color[0]);
								}
							}
						}
						disp.drawString(g, resdatalt[3][16], resdatalt[3][18], resdatalt[3][17], resdatalt[3][19], str[13], -1);
						disp.drawString(g, resdatalt[3][20], resdatalt[3][22], resdatalt[3][21], resdatalt[3][23], str[14], -1);
					
						
					default:
						break;
					}
					// The tab labels are drawn for every inner state.
					for (int j = 0; j < 2; j++)
						disp.drawString(g, resdatalt[2][12 + j*4], resdatalt[2][12 + j*4 + 2], resdatalt[2][12 + j*4 + 1], resdatalt[2][12 + j*4 + 3], str[4 + j], lt_su_state == j ? 16711680:-1);
					break;
				case 1:
					disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 38, -1);
					if (disp.properLeitai != null && disp.leitaiArena != null) {
						// properLeitai is indexed by the same i, so it must be at least as long as
						// leitaiArena.
						for (int i = 0; i < disp.leitaiArena.length; i++) {
							if (disp.properLeitai[i] != null && disp.leitaiArena[i] != null) {
								disp.drawUI(g, disp.meanIconAll[0], resdatalt[4][44 + i*2], resdatalt[4][44 + i*2 + 1], 0, disp.properLeitai[i].getIntData()[2] == 0 ? 0: 6);
								disp.drawString(g, resdatalt[4][20 + i*4], resdatalt[4][20 + i*4 + 2], resdatalt[4][20 + i*4 + 1], resdatalt[4][20 + i*4 + 1] + disp.nLineH, disp.properLeitai[i].getUserNickname() +"(lv" + disp.properLeitai[i].getIntData()[1] + ")", -1);
								// The reward box extends (nLineH + 6) * 2 below the row top. With
								// nLineH 20 that is 52 pixels, against one line height for the
								// name.
								disp.drawString(g, resdatalt[4][20 + i*4], resdatalt[4][20 + i*4 + 2], resdatalt[4][20 + i*4 + 1], resdatalt[4][20 + i*4 + 1] + (disp.nLineH + 6)*2, disp.leitaiArena[i].getArenaReward() + "", -1);
							}
						}
					}
					for (int j = 0; j < 2; j++) {
						disp.drawString(g, resdatalt[4][8 + j*4], resdatalt[4][8 + j*4 + 2], resdatalt[4][8 + j*4 + 1], resdatalt[4][8 + j*4 + 3], str[4 + j], lt_su_state == j ? 16711680:-1);
					}
					break;
				// State 2 draws only the background panel.
				case 2:
					disp.drawUI(g, disp.uiElement, (CatDisp.decWidth>>1), (CatDisp.decHeight>>1), 38, -1);
					break;
				default:
					break;
				}
				break;
			}
		}


	}
	

}
