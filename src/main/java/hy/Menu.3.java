package hy;
import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

/**
* 负责菜单界面的绘制
**/
public class Menu implements IConst {
	CatDisp disp;
	Games game;
	public static String[] stringInfo = { "" };
	public static boolean isclew = false;
	static String[] stringInfo1 = null;
	public static boolean issumenu = false;
	public static boolean issusumenu = false;// 二级菜单
	public short[] resdataShow[] = new short[2][];
	public short[] resdataVip;
	short[] resdataFaBao;
	short[] resdataUI;
	short[][] resdataXue = new short[2][];
	short[] resdataAT;
	String[] backMenuWord;// 菜单
	public short[] resdataGonggao;
	public int levelhuadu;
	public String Sxuanname[];

	public int[][] levelbound;
	public boolean Is_newEmail;
	public int playerdrawspeed;
	public short[] playerDraw;
	public int playerdrawFrame;
	public int gameUiSelect, gameUiSuSelect, gameUiSuSuSlect;
	public int[] jiadian;
	boolean showinit;

	void drawGameUi(Graphics g) {// 绘制菜单
		int wi = 0;
		int h = 0;
		switch (gameUiSelect) {
		case 0:
			if (disp.uiGameMainMenu != null && disp.uiGameMainMenu.size() > 0) {
				int length = ((short[]) disp.uiGameMainMenu.elementAt(1)).length;
				disp.drawUI(g, disp.uiGameMainMenu, disp.decWidth >> 1,
						disp.decHeight >> 1, 0, -1);
			}
			if (!game.bHide) {// 武灵字体显示
				int lenght;
				if (gameUiSuSelect != 17) {
					if (!GameThread.isSuofang) {
						
						game.drawPlayerui(g);// 画头像
						lenght = ((short[]) disp.vVipdong.elementAt(1)).length;
						// Frame index advances every two ticks and wraps, e.g. nTimer 7 with 3
						// frames gives (7/2)%3 = 0; an animation with zero frames throws
						// ArithmeticException here.
						disp.drawUI(g, disp.vVipdong, resdataXue[0][18]
								+ (resdataXue[0][20] - resdataXue[0][18]) / 2,
								resdataXue[0][17], (disp.nTimer / 2) % lenght, -1);
					}
				}
				wi = resdataUI[34] - resdataUI[32];
				h = resdataUI[35] - resdataUI[33];
				lenght = ((short[]) disp.uiLevleUp.elementAt(1)).length;
				// In scaled mode with a hint open, only the 120x70 hint box is drawn and the
				// method returns, so the submenu, the submenu hint and the tutorial layer are all
				// skipped this frame.
				if (GameThread.isSuofang && isclew) {
						int w = 120;
						int h1 = 70;
						if (showinit) {
							setShow(stringInfo, (disp.decWidth - w) / 2,
									(disp.decHeight - h1) / 2, w, h1,
									game.COLOR_FRAME_PINK, true, 0, false, -1, -1,
									1);
						}
						drawshow(g);
						return;
				}
				// The clip is reset to the full screen before any submenu draws, so each submenu
				// starts unclipped.
				g.setClip(0, 0, disp.decWidth, disp.decHeight);
				switch (gameUiSuSelect) {
				case 0:// 游戏主界面元素
					disp.drawUI(g, disp.uiGameMainMenu, disp.decWidth >> 1,disp.decHeight >> 1, (disp.nTimer / 2) % lenght, -1);
					disp.splitString(disp.strGameData[8]);
					game.drawPlayerui(g);// 画头像
					lenght = ((short[]) disp.vVipdong.elementAt(1)).length;
					disp.drawUI(g, disp.vVipdong, resdataXue[0][18]+ (resdataXue[0][20] - resdataXue[0][18]) / 2,resdataXue[0][17], (disp.nTimer / 2) % lenght, -1);
					if (Is_newEmail) {// 新邮件
						lenght = ((short[]) disp.uiNewemail.elementAt(1)).length;
						disp.drawUI(g, disp.uiNewemail, resdataUI[32] + wi / 2,resdataUI[33] + h / 2, (disp.nTimer / 2) % lenght, -1);
					}
					lenght = ((short[]) disp.uiLevleUp.elementAt(1)).length;
						disp.drawUI(g, disp.uiLevleUp, 0, disp.decHeight,(disp.nTimer / 2) % lenght, -1);
					// With the notice flag set, the notice is drawn and the method returns, which
					// skips the gift icon, chat, hint box and tutorial.
					if (disp.TFKZGONGGAO) {
						drawGonggao(g, false, resdataGonggao);
						return;
					} else {
						lenght = ((short[]) disp.vLibaoUi.elementAt(1)).length;
						disp.drawUI(g, disp.vLibaoUi, resdataUI[78]+ (resdataUI[80] - resdataUI[78]) / 2, resdataUI[79]+ (resdataUI[81] - resdataUI[79]) / 2, (disp.nTimer / 2)% lenght, -1);
						if (disp.gamepresent != null) {
							g.setColor(-1);
							disp.drawString(g, resdataUI[78], resdataUI[80],resdataUI[79] + 40, resdataUI[81] + 40,disp.gamepresent.strTime, 0xff0000);
						}
							// Chat only appears once the main task id is past 14.
							if (disp.gameUiChat != null
									&& game.mainTask.taskId > 14){
								disp.gameUiChat.drawUi(g);
							}
						}
					break;
				case 1:
					drawtest(g);
					break;
				case 2:// 人物属性
					drawUiAttribute(g);
					break;
				case 3:// 人物装备
					drawEqUi(g);
					break;
				case 4:// 人物技能
					drawUiSkill(g);
					break;
				case 5: // 门派
					drawUiMenpai(g);
					break;
				case 6:// 好友
					drawUiFriend(g);
					break;
				case 7: // 排行榜
					drawUiPaihang(g);
					break;
				case 8: // 成就
					drawChengjiu(g);
					break;
				case 9: // 邮件
					drawUiEmail(g);
					break;
				case 10:// 系统菜单
					drawUISystem(g);
					break;
				case 11:// 铁匠
					drawUiTieJiang(g);
					break;
				case 13:
					drawTTT(g);
					break;
				case 14:
					drawLT(g);
					break;
				case 15: // 商店
					drawShop(g);
					break;
				case 16:// 活动
					drawHuoDongUI(g);
					break;
				case 17:
					drawWorldMap(g);
					break;
				case 18:// 礼包
					drawLibaoUI(g);
					break;
				case 19:// 连击
					int lison = 0;
						disp.drawUI(g, disp.uiGameLianji, disp.decWidth >> 1,disp.decHeight >> 1, 0, -1);
						disp.drawUI(g, disp.uiElement, disp.decWidth >> 1,disp.decHeight >> 1, 3, -1);
						// Levels per bracket across five brackets, e.g. bounds 1..50 give 50/5 =
						// 10, so brackets start at 1, 11, 21, 31 and 41.
						lison = (game.menu.levelbound[0][1] - game.menu.levelbound[0][0] + 1) / 5;
					for (int i = 0; i < 5; i++) {// 等级
						g.setColor(-1);
						disp.drawString(
								g,
								Sxuanname[i],
								resdataFaBao[(i * 2 + 2) * 2]
										+ (resdataFaBao[(i * 2 + 2 + 1) * 2] - resdataFaBao[(i * 2 + 2) * 2])
										/ 2,
								resdataFaBao[(i * 2 + 2 + 1) * 2 + 1], 17);
						disp.drawString(
								g,
								(levelbound[0][0] + i * lison) + "级-"
										+ (levelbound[1]) + "级",
								resdataFaBao[(i * 2 + 2) * 2]
										+ (resdataFaBao[(i * 2 + 2 + 1) * 2] - resdataFaBao[(i * 2 + 2) * 2])
										/ 2,
								resdataFaBao[(i * 2 + 2 + 1) * 2 + 1] + disp.nLineH,
								17);
					}
					for (int i = 0; i < game.menu.Sxun.length; i++) {// 奖励
						g.setColor(-1);
						disp.drawString(g, game.menu.Sxun[i],game.menu.resdataFaBao[24], game.menu.resdataFaBao[25], 0);
					}
					disp.drawString(g, "挑战", resdataFaBao[30], resdataFaBao[31],17);
					break;
				case 21:
					drawVipUi(g);
					break;
				case 22:// 公告
					drawGonggao(g, false, resdataGonggao);
					break;
				default:
					break;
				}

			} else {
				return;
			}
			break;

		default:
			break;
		}
		// 友情提示子菜单
		if (issumenu == true || issusumenu == true) {
			game.drawInfo(g, -1, -1, backMenuWord, 0);
		}
		// 放大字体状态下提示菜单
		if (isclew) {
			int w = 120;
			int h1 = 70;
			if (showinit) {
				setShow(stringInfo, (disp.decWidth - w) / 2,
						(disp.decHeight - h1) / 2, w, h1,
						game.COLOR_FRAME_PINK, true, 0, false, -1, -1,
						1);
			}
			drawshow(g);
		}
		// The tutorial layer is drawn last so it covers everything else.
		game.drawJiaocheng(g);
	}
	
	public void drawUiAttribute(Graphics g) {// 人物属性
		if (disp.uiElement != null) {
			// Frame 0 is the basic tab background; the other tabs share frame 1.
			if (gameUiSuSuSlect == 0) {
				disp.drawUI(g, disp.uiElement, disp.decWidth >> 1,
						disp.decHeight >> 1, 0, -1);
				
			} else {
				disp.drawUI(g, disp.uiElement, disp.decWidth >> 1,
						disp.decHeight >> 1, 1, -1);
			}
				String auxiliary[] = disp.splitString(disp.strGameData[9]);
				disp.drawString(g, resdataAT[86], resdataAT[88], resdataAT[87],
						resdataAT[89], auxiliary[5], -1);
			// resdataAT starts with three tab rectangles of four values each (x1, y1, x2, y2);
			// only the selected tab gets the highlight frame.
			for (int i = 0; i < 3; i++) {
				if (gameUiSuSuSlect == i) {
					disp.drawUI(g, disp.uiElement, resdataAT[i * 4]
							+ (resdataAT[i * 4 + 2] - resdataAT[i * 4]) / 2,
							resdataAT[i * 4 + 1]
									+ (resdataAT[i * 4 + 3] - resdataAT[i * 4 + 1])
									/ 2, 58, 28);
					break;
				}
			}
			short[] Vart = null;
			if (playerDraw != null) {
				// The pose advances once every playerdrawspeed ticks, so that speed must be
				// nonzero; playerdrawFrame runs from 0 up to playerDraw.length, then wraps to 0.
				if (disp.nTimer % playerdrawspeed == 0) {
					if (playerdrawFrame < playerDraw.length) {
						playerdrawFrame++;
					} else {
						playerdrawFrame = 0;
					}
				}
				disp.drawFrame(g, playerDraw, resdataAT[20], resdataAT[21], playerdrawFrame, -1, Vart, false, false, true, false);
			}
			switch (gameUiSuSuSlect) {
			case 0:// 基本属性
				int wi = (resdataAT[60] - resdataAT[58]) / 2;
				int h = resdataAT[61] - resdataAT[59];
				int lison = 22;
				// Maps each of the nine rows to a player field id; row i's box is resdataAT[22 +
				// 4i .. 25 + 4i].
				int[] data = { 19, 7, 6, 5, 8, 3, 4, 0, 11 };
				disp.splitString(disp.strGameData[10]);
				for (int i = 0; i < 9; i++) {
					disp.drawString(g, resdataAT[i * 4 + lison],resdataAT[i * 4 + lison + 2],resdataAT[i * 4 + lison + 1], resdataAT[i * 4+ lison + 3], " "+ game.player.getShortDataValue(data[i]), i < 5&& i > 0
									&& jiadian[i - 1] > 0 ? 0xffff00: -1);
					g.setColor(-1);
				}
				disp.drawString(g, resdataAT[74], resdataAT[76], resdataAT[75],
						resdataAT[77], disp.getString(12, 0), -1);
				disp.drawString(g, resdataAT[78], resdataAT[80], resdataAT[79],
						resdataAT[81], disp.getString(12, 1), -1);
				break;
			case 1:// 称号属性
				auxiliary = disp.splitString(disp.strGameData[11]);
				String chenghao[] = { "" };
				String menpai[] = { "" };
				game.disp.vecGetSetData(disp.chengjiuVector[game.player.chenghao_data[0]], game.player.chenghao_data[1], 0, 0, chenghao, false);
				game.disp.vecGetSetData(game.disp.menpaiex,game.player.menpai, 0, 0, menpai, false);
				String str[] = new String[] {
						game.player.Name,
						game.player.getShortDataValue(16)
								+ "/"
								+ game.player.xpForLevel(game.player
										.getShortDataValue(1)),
						game.player.getShortDataValue(1) + "",
						"" + menpai[0],
						"" + chenghao[0],
						game.player.junxian + "",
						"" + game.player.getShortDataValue(30)// 属性点
						,
						game.player.getShortDataValue(14) + "",
						game.player
								.getShortDataValue(20) + "",
						game.player.getShortDataValue(0) + "",
						game.player.getShortDataValue(3) + "",
						game.player.getShortDataValue(4) + "",
						(game.player.getShortDataValue(11) < 0 ? "0"
								: game.player.getShortDataValue(11) / 10
										+ "."
										+ game.player
												.getShortDataValue(11)
										% 10 + "%"),
						(game.player
								.getShortDataValue(9) < 0 ? "0"
								: game.player.getShortDataValue(9)
										/ 10
										+ "."
										+ game.player
												.getShortDataValue(9)
										% 10 + "%"),
						(game.player.getShortDataValue(10) < 0 ? "0"
								: game.player
										.getShortDataValue(10)
										/ 10
										+ "."
										+ game.player
												.getShortDataValue(10)
										% 10 + "%"),
						(game.player.getShortDataValue(12) < 0 ? "0"
								: game.player
										.getShortDataValue(12)
										/ 10
										+ "."
										+ game.player
												.getShortDataValue(12)
										% 10 + "%"),
						(game.player.getShortDataValue(13) < 0 ? "0"
								: game.player
										.getShortDataValue(13)
										/ 10
										+ "."
										+ game.player
												.getShortDataValue(13)
										% 10 + "%"),
						game.player.getShortDataValue(7) + "" };
				// Rows 0 to 9 fill the first column; rows 10 to 13 continue it from resdataAT[85];
				// rows 14 to 16 form a second column at resdataAT[84]. auxiliary needs at least 17
				// entries.
				for (int i = 0; i < 17; i++) {
					if (i < 10) {
						g.setColor(-1);// 1000就是100%
						// Positions are multiplied by GameThread.x and GameThread.y only in scaled
						// mode.
						disp.drawString(g, "[" + auxiliary[i] + "]" + str[i],(int) (resdataAT[82] * (GameThread.isSuofang ? GameThread.x : 1)), (int) (resdataAT[83] * (GameThread.isSuofang ? GameThread.y : 1)) + disp.nLineH * i, 20, false);
					} else if (i < 14) {
						g.setColor(-1);// 1000就是100%
						disp.drawString(g, "[" + auxiliary[i] + "]" + str[i],(int) (resdataAT[82] * (GameThread.isSuofang ? GameThread.x : 1)),(int) (resdataAT[85] * (GameThread.isSuofang ? GameThread.y : 1))+ (i - 9) * disp.nLineH, 20, false);
					} else {
						g.setColor(-1);// 1000就是100%
						disp.drawString(g, "[" + auxiliary[i] + "]" + str[i],(int) (resdataAT[84] * (GameThread.isSuofang ? GameThread.x : 1)),(int) (resdataAT[85] * (GameThread.isSuofang ? GameThread.y : 1))+ (i - 13) * disp.nLineH, 20, false);
					}
				}
				break;
			case 2:// 附加属性
				if (stringInfo1 != null) {
					for (int i = 0; i < stringInfo1.length; i++) {
						disp.drawSpecialString(g, stringInfo1[i], resdataAT[82],resdataAT[83] + i * disp.nLineH + 3, 0, disp.color[0]);

					}
				}
				break;
			default:
				break;
			}

		}
	}

	public void doVip(int x, int y, boolean pointerPressed) {
		// Payment countdown: each call lowers payId by one, and pay() runs once it reaches 0, e.g.
		// starting at 10 it fires on the 11th call, then resets to 10 and clears isPay.
		if (disp.isPay) {
			if (disp.payId <= 0) {
				disp.payId = 10; // 时限
				disp.isPay = false;
				disp.pay(); // 支付
			} else {
				disp.payId--;
			}
		}
		if (pointerPressed) {
			if (pointerPressed) {
				// Corner coordinates are turned into x, y, width and height for the hit test; the
				// close area takes priority over the other buttons.
				if (disp.isunion(x, y, resdataVip[0],
						resdataVip[1], resdataVip[2] - resdataVip[0],
						resdataVip[3] - resdataVip[1])) {
					disp.changeGameMenuId(-1, 0);
				} else {
					if (disp.isunion(x, y, resdataVip[12],
							resdataVip[13], resdataVip[14] - resdataVip[12],
							resdataVip[15] - resdataVip[13])) {
						disp.UcPay();
					}
					if (disp.isunion(x, y, resdataVip[36],
							resdataVip[37], resdataVip[38] - resdataVip[36],
							resdataVip[39] - resdataVip[37])) {
						String str[] = { "" };
						disp.vecGetSetData(disp.vLibao, game.getGoid((short) disp
								.vecGetSetData(disp.vVip, 0, 2, 0, null, false)),
								1, 0, str, false);
						game.menu.stringInfo = disp.specialSplitString(
								"可获得|" + str[0], '|', disp.bigFont,
								game.menu.resdataShow[1][6]
										- game.menu.resdataShow[1][4]);
						// The popup is centered inside a 240x320 area, 210 wide and three lines
						// tall plus 3, e.g. a 240-wide screen puts it at x 15.
						game.menu.setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, (disp.decHeight - 320) / 2
								+ (320- disp.nLineH * 3) / 2,
								210,
								disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true,
								0, false, -1, -1, 1);
					}
				}
			}
		}
	}
}
