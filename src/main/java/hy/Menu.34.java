package hy;

import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst {
	/** 动态参数定义 */
	Games game;
	CatDisp disp;
	/** 字符串资源 */
	public static String[] stringInfo = { "" };
	static String[] stringInfo1 = null;
	public String[] strengold;
	public int gameUiSuSuSlect;

	/** 整数定义 */
	public int[] jiadian;
	public int stseleh;
	public int stselew;
	public int stselespace;
	short[] resdataAT, resdataEnchase;
	public short[][] resdataShow = new short[2][];
	public int strenselestate0, strenselestate1;
	int showlenguageoffset;
	public static byte shopEirrsatat = -1;
	/** 布尔定义 */
	public static boolean isclew = false;
	public boolean isShowlen;
	public boolean idrawSteng;

	/**********************************************************************************************************************************
	 * 
	 * 属性加点
	 */
	void doAttribute(int kc, int screenX, boolean keyfalg) {
		// player data indices of the four attributes
		int jt[] = { 7, 6, 5, 8 };

		if (keyfalg) {
			// resdataAT stores rectangles as x1,y1,x2,y2 groups of four, so width and height are
			// the differences.
			if (disp.isunion(kc, screenX, resdataAT[0], resdataAT[1],
					(resdataAT[2] - resdataAT[0]),
					(resdataAT[3] - resdataAT[1]))) {
				// Selecting tab 0 does not return, so the same tap also goes through the point
				// handling below.
				if (gameUiSuSuSlect != 0) {
					gameUiSuSuSlect = 0;
				}
			} else if (disp.isunion(kc, screenX, resdataAT[4], resdataAT[5],
					(resdataAT[6] - resdataAT[4]),
					(resdataAT[7] - resdataAT[5]))) {
				jiandian();
				gameUiSuSuSlect = 1;
				return;
			} else if (disp.isunion(kc, screenX, resdataAT[8], resdataAT[9],
					(resdataAT[10] - resdataAT[8]),
					(resdataAT[11] - resdataAT[9]))) {
				setATTTSHU();
				jiandian();
				gameUiSuSuSlect = 2;
				return;
			} else if (disp.isunion(kc, screenX, resdataAT[12], resdataAT[13],
					(resdataAT[14] - resdataAT[12]),
					(resdataAT[15] - resdataAT[13]))) {
				jiandian();
				disp.changeGameMenuId(-1, 0);// 返回
				return;
			} else {
				disp.isunion(kc, screenX, resdataAT[16], resdataAT[17],
						(resdataAT[18] - resdataAT[16]),
						(resdataAT[19] - resdataAT[17]));
			}
			pick: switch (gameUiSuSuSlect) {

			case 0: {
				// Each attribute row is one rectangle split in half: a tap on the left half adds a
				// point and a tap on the right half takes one back. Rows start at resdataAT[58]
				// and are 4 entries apart.
				int iwidth = (resdataAT[60] - resdataAT[58]) / 2;
				int iheight = (resdataAT[61] - resdataAT[59]);

				for (int i = 0; i < 4; i++) {
					if (disp.isunion(kc, screenX, resdataAT[58
							+ (i * 4)], resdataAT[58 + (i * 4) + 1],
							iwidth, iheight)) {
						// Data index 19 is the pool of free points. A point moves to the attribute
						// only while the pool is above zero.
						if (game.player.getShortDataValue(19) > 0) {
							game.player.setShortDataValue(1, jt[i]);
							game.player.setShortDataValue(-1, 19);
							jiadian[i]++;
							// The labeled break leaves the switch, so a tap changes at most one
							// point and skips the save and clear checks.
							break pick;
						}
					} else if (disp.isunion(kc, screenX,
							resdataAT[58 + (i * 4)] + iwidth,
							resdataAT[58 + (i * 4) + 1], iwidth, iheight)) {
						// Only points added since the last save or clear, counted in jiadian, can
						// be taken back. Saved points are never refunded here.
						if (jiadian[i] > 0) {
							game.player.setShortDataValue(-1, jt[i]);
							jiadian[i]--;
							game.player.setShortDataValue(1, 19);
							break pick;
						}
					}
				}
				if (disp.isunion(kc, screenX, resdataAT[74], resdataAT[75],
						(resdataAT[76] - resdataAT[74]),
						(resdataAT[77] - resdataAT[75]))) {
					// 保存
						/** 如果是新手教程 则完成 */
						if (jiadian[0] != 0 || jiadian[1] != 0
								|| jiadian[2] != 0 || jiadian[3] != 0) {
							// The tutorial step counts as done only when at least one point was
							// allocated in this session.
							if (game.mainTask.taskId == game.TaskTeshu_分配属性) {
								game.Is_TeshuComp = true;
								game.saveGame(0, 0);
							}
						}
						if (jiadian[0] != 0)
							game.player.nSavePointnumber[0] += jiadian[0];
						if (jiadian[1] != 0)
							game.player.nSavePointnumber[1] += jiadian[1];
						if (jiadian[2] != 0)
							game.player.nSavePointnumber[2] += jiadian[2];
						if (jiadian[3] != 0)
							game.player.nSavePointnumber[3] += jiadian[3];
						// Zeroing after the commit makes the allocated points permanent and keeps
						// the clear button from undoing them.
						jiadian[3] = jiadian[2] = jiadian[1] = jiadian[0] = 0;
						game.saveGame(0, 0);
				} else if (disp.isunion(kc, screenX, resdataAT[78],
						resdataAT[79], (resdataAT[80] - resdataAT[78]),
						(resdataAT[81] - resdataAT[79]))) {
					// 清空
					for (int i = 0; i < 4; i++) {
						// Returns each session point to the pool before zeroing its counter.
						game.player.setShortDataValue(-jiadian[i], jt[i]);
						game.player.setShortDataValue(jiadian[i], 19);
						jiadian[i] = 0;
					}
					game.saveGame(0, 0);
				}

				break;
			}
			case 2:

				if (stringInfo1 != null)
					for (int i = 0; i < stringInfo1.length; i++) {
						String t1[] = { "" };
						String t2 = null;
						// t2 keeps the current VIP level's item name, and t1 is then overwritten
						// with the next level's name. Both are used as link texts.
						int vipLv = getVipLevel(game.player.spendMeny);
						game.player.getWupinDataValue((short) disp
								.vecGetSetData(disp.vVip, vipLv, 2, 0, null, false),
								0, t1);
						t2 = t1[0];
						game.player.getWupinDataValue((short) disp
								.vecGetSetData(disp.vVip, vipLv + 1, 2, 0,
										null, false), 0, t1);
						if (disp.isLink(stringInfo1[i], t2, resdataAT[82],
								resdataAT[83] + i * disp.nLineH + 3, kc,
								screenX, disp.font)) {

							// t1 is reused as the output buffer, and here it receives the gift
							// text.
							disp.vecGetSetData(disp.vLibao,
									game.getGoid((short) disp.vecGetSetData(
											disp.vVip, vipLv, 2, 0, null, false)), 1,
											0, t1, false);

							stringInfo = disp.specialSplitString(t1[0], '|',
									disp.bigFont,
									game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							// Centres the popup in a 240x320 area of the screen. On a 480x800
							// screen x is 135.
							game.menu.setShow(stringInfo, ((CatDisp.decWidth - 240) / 2 + 15),
									((CatDisp.decHeight - 320) / 2)
											+ ((320 - disp.nLineH * 3) / 2),
									210, (disp.nLineH * 3) + 3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1, 1);

						}
						// /**下一个个礼包 */
						if (vipLv < ((disp.vVip.size() - 2) / 2) - 1) {
							if (disp.isLink(stringInfo1[i], t1[0],
									resdataAT[82],
									resdataAT[83] + i * disp.nLineH + 3,
									kc, screenX, disp.font)) {

								disp.vecGetSetData(
										disp.vLibao,
										game.getGoid((short) disp
												.vecGetSetData(disp.vVip,
														vipLv + 1, 2, 0, null, false)),
										1, 0, t1, false);

								stringInfo = disp.specialSplitString(t1[0],
										'|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								game.menu.setShow(stringInfo, ((CatDisp.decWidth - 240) / 2 + 15),
										((CatDisp.decHeight - 320) / 2)
												+ ((320 - disp.nLineH * 3) / 2),
										210, (disp.nLineH * 3) + 3,
										game.COLOR_FRAME_PINK, true, 0, false, -1,
										-1, 1);

							}
						}

					}

				break;
			}
		}

	}

	public void dostrengthen(int keyCode) {
		// The panel animates only while the pointer is held down.
		if (disp.pointerPressed) {
			int hh = 64;

			// States are 0 closed, 1 opening, 2 closing and 3 open. The full height is
			// stselespace*4 + hh*3, so a spacing of 8 gives 224.
			if (strenselestate0 == 1) {
				if (stseleh < stselespace * 4 + hh * 3) {
					stseleh += 4;
				} else {
					// Clamps any overshoot from the 4-pixel step to the exact full height.
					stseleh = stselespace * 4 + hh * 3;
					strenselestate0 = 3;
				}
			} else if (strenselestate0 == 2) {
				if (stseleh > 0) {
					stseleh -= 4;
				} else {
					stseleh = 0;
					strenselestate0 = 0;
				}
			}

			if (strenselestate1 == 1) {
				if (stseleh < stselespace * 4 + hh * 3) {
					stseleh += 4;
				} else {
					stseleh = stselespace * 4 + hh * 3;
					strenselestate1 = 3;
				}
			} else if (strenselestate1 == 2) {
				if (stseleh > 0) {
					// This panel closes 2 pixels per frame, half as fast as it opens.
					stseleh -= 2;
				} else {
					stseleh = 0;
					strenselestate1 = 0;
				}
			}
		}

	}

	public void dostrengthenTouch(int kc, int screenX) {
		int hh = 64;
		int ww = hh;

		if (disp.isunion(kc, screenX, resdataEnchase[0], resdataEnchase[1],
				(resdataEnchase[2] - resdataEnchase[0]),
				(resdataEnchase[3] - resdataEnchase[1]))) {
			idrawSteng = false;
		} else if (disp.isunion(kc, screenX, resdataEnchase[12] - ww / 2,
				resdataEnchase[13] - hh / 2, ww, hh)) {
			// Both panels share stseleh, so one can open only while both are closed.
			if (strenselestate1 == 0 && strenselestate0 == 0) {
				strenselestate0 = 1;
			} else if (strenselestate0 == 3) {
				strenselestate0 = 2;
			}

		} else if (disp.isunion(kc, screenX, resdataEnchase[14] - ww / 2,
				resdataEnchase[15] - hh / 2, ww, hh)) {
			if (strenselestate0 == 0 && strenselestate1 == 0) {
				strenselestate1 = 1;
			} else if (strenselestate1 == 3) {
				strenselestate1 = 2;
			}

		} else if (disp.isunion(kc, screenX, resdataEnchase[16],
				resdataEnchase[17], (resdataEnchase[18] - resdataEnchase[16]),
				(resdataEnchase[19] - resdataEnchase[17]))) {
			int r = game.getRand(100);
			// Values below 25 from getRand(100) count as success. The game is saved on either
			// outcome.
			if (r < 25) {
				Menu.isclew = true;
				isShowlen = false;
				disp.isAnimationCompletion=false;
				shopEirrsatat = 0;
				Menu.stringInfo = disp.specialSplitString("$1强化成功？$",
						'|', disp.bigFont,
						(game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
				showlenguageoffset = 0;
				setShow(stringInfo, ((CatDisp.decWidth - 240) / 2 + 15),
						((CatDisp.decHeight - 320) / 2)
								+ ((320 - disp.nLineH * 3) / 2), 210,
						(disp.nLineH * 3) + 3, game.COLOR_FRAME_PINK, true, 0,
						false, -1, -1, 1);
			} else {
				Menu.isclew = true;
				isShowlen = false;
				disp.isAnimationCompletion=false;
				shopEirrsatat = 0;
				Menu.stringInfo = disp.specialSplitString("强化失败", '|',
						(ww - 20));
				showlenguageoffset = 0;
				setShow(stringInfo, ((CatDisp.decWidth - 240) / 2 + 15),
						((CatDisp.decHeight - 320) / 2)
								+ ((320 - disp.nLineH * 3) / 2), 210,
						(disp.nLineH * 3) + 3, game.COLOR_FRAME_PINK, true, 0,
						false, -1, -1, 1);
			}

			game.saveGame(0, 0);
		}

	}

	public void drawStrengthen(Graphics g) {
		if (disp.uiElement != null) {
			int hh = 64;
			int ww = hh;

			disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 31,
					-1);
			
			/** 字符*/
			for (int i = 0; i < stringInfo.length; i++) {
				
				disp.drawSpecialString(g, stringInfo[i], resdataEnchase[4],
						resdataEnchase[5] + disp.nLineH * i, 0,game.color2[7]);
			}
 			for (int i = 0; i < strengold.length; i++) {
				
				disp.drawSpecialString(g, strengold[i], resdataEnchase[8],
						resdataEnchase[9] + disp.nLineH * i, 0,game.color2[7]);
			}
			if (strenselestate0 == 1 || strenselestate0 == 2
					|| strenselestate0 == 3) {
				// The frame is centred horizontally on the button and grows upward by stseleh.
				disp.drawFrame(g, resdataEnchase[12] - ww / 2 - (stselew - ww) / 2,
						resdataEnchase[13] - hh / 2 - stseleh, stselew, stseleh,
						disp.uiMenu, 2, 14332777);
				for (int i = 0; i < 3; i++) {
					// Slot i appears only once the panel is taller than (i+1)*(hh+stselespace), so
					// slots show up one by one as it opens.
					if (stseleh > (i + 1) * (hh + stselespace)) {
						disp.drawUI(g, disp.uiElement, resdataEnchase[12],
								resdataEnchase[13] - hh / 2
								- (hh + stselespace) * i - stselespace - hh / 2,
								58, 27);
					}
				}
			}
			if (strenselestate1 == 1 || strenselestate1 == 2
					|| strenselestate1 == 3) {
				disp.drawFrame(g, resdataEnchase[14] - ww / 2 - (stselew - ww) / 2,
						resdataEnchase[15] - hh / 2 - stseleh, stselew, stseleh,
						disp.uiMenu, 2, 14332777);
				for (int i = 0; i < 3; i++) {
					if (stseleh > (i + 1) * (hh + stselespace)) {
						disp.drawUI(g, disp.uiElement, resdataEnchase[14],
								resdataEnchase[15] - hh / 2
								- (hh + stselespace) * i - stselespace - hh / 2,
								58, 27);
					}
				}
			}
			disp.drawString(g, "强化", resdataEnchase[16]
					+ ((resdataEnchase[18] - resdataEnchase[16]) / 2),
					resdataEnchase[17] + 3, Graphics.TOP | Graphics.HCENTER);

			disp.drawString(g, "清空", resdataEnchase[20]
					+ ((resdataEnchase[22] - resdataEnchase[20]) / 2),
					resdataEnchase[21] + 3, Graphics.TOP | Graphics.HCENTER);

		}

	}

}
