package hy;

/**
 * Touch handling for the forge screen. Slot and inventory values are stored through
 * disp.setEncryption and read through disp.getEncryption, so every compare and copy here decodes
 * first and re-encodes on write.
 */
public class Menu implements IConst {
	static int gameMenuSelectOffset = -1;								//子菜单时光标选中项
	public static boolean istjp_help = false;
	public static int tjp_su_state = 0;									//锻造炉各阶段当前状态
	public static int tjp_su_xuan_state = 0;							//物品栏当前页签：0背包，1装备，2宝石
	public static String stringInfo[] = {"",};
	static String[] stringInfo2 = null;
	static String[] stringInfo1 = null;
	public static boolean isclew = false;								//是否弹出提示框
	public static boolean  showYes=false;
	short[] resdataTjpHelp;
	/**
	 * Layout tables. Hit areas are stored as x1, y1, x2, y2 and turned into width and height at
	 * each check; cell centers are stored as x, y pairs.
	 */
	short[][] resdataTjp = new short[8][];
	public short[][] resdataShow = new short[2][];
	public int gameUiSuSuSlect;
	public boolean isEq;
	public int[][] ChengjiuNumber;
	/**
	 * Forge slot arrays, one row per slot. Fields 0 to 31 hold item data and field 32 is the
	 * origin flag (1 equipped arm, 0 backpack). In backtjzhuangbei, row 0 is the main item and
	 * rows 1 to 4 are helpers.
	 */
	public short[][] backtjzhuangbei;
	public short[][] backqianghuaarm;
	/**
	 * Rows 0 and 1 hold the stones for the stage in use. Both are cleared after each upgrade
	 * attempt.
	 */
	public short[][] backqianhuabaoshi;
	public short[][] backzhaixingarm;
	/**
	 * Index into backbaoshi of the rework stone, or -1 when none is placed.
	 */
	public int baoindex;
	/**
	 * Index being dragged, or -1 when there is no drag. It is a backpack or gem-bag index, or a
	 * display index for equipment.
	 */
	public int tuozhuaiId;
	public int tuozhuaiTubiao;
	public boolean bCaozuolan;
	int showlenguageoffset;
	public boolean isShowlen;
	public int showyesid;															//确定提示框键可点时 确定对应的ID

	CatDisp disp;
	Games game;

	/**
	 * 锻造上的4种状态
	 */
	public void doTiejiang(  int x,   int  y,
			  boolean pointerPressed) {
		 
		// Layout of the 3 by 5 item grid of 46-pixel cells. The spare width is split into lie + 1
		// equal gaps, so a 290-wide area gives (290 - 230) / 6 = 10.
		int hang = 3,lie = 5 , gridw = 46, gridh =46;
		int dispw = resdataTjp[1][48] - resdataTjp[1][46];
		int disph = resdataTjp[1][49] - resdataTjp[1][47];
		int spacew =(dispw - lie * gridw ) / (lie + 1);
		int spaceh =(disph - hang * gridh ) / (hang + 1);
		// Wrap width for item descriptions.
		int width = resdataTjp[1][80] - resdataTjp[1][78] ;
		   String[] attr = disp.splitString(disp.strGameData[26]);
		   disp.splitString(disp.strGameData[32]);
	     int[] b={0,5,1,4,3,2};
	     int w=102;
		if (pointerPressed) {
			// While help is open, every press is consumed. Only a press on the help box closes it.
			if (istjp_help) {
				if (disp.isunion(x, y, resdataTjpHelp[0], resdataTjpHelp[1],
						resdataTjpHelp[2] - resdataTjpHelp[0], resdataTjpHelp[3]
								- resdataTjpHelp[1])) {
					istjp_help = false;
					stringInfo2 = null;
				}
				return;
			}
			if (disp.isunion(x, y, resdataTjp[1][184], resdataTjp[1][185],
					resdataTjp[1][186] - resdataTjp[1][184], resdataTjp[1][187]
							- resdataTjp[1][185])) {
				istjp_help = true;
				// Help text for sub-menu n is strGameData[n + 31], with one '|'-separated entry
				// per stage. Sub-menu 1 in stage 2 shows the third entry of strGameData[32].
				String[] attrhelp = disp
						.splitString(disp.strGameData[game.menu.gameUiSuSuSlect
								+ 32 - 1]);
				stringInfo2 = disp.specialSplitString(attrhelp[tjp_su_state],
						'|', resdataTjpHelp[10] - resdataTjpHelp[8]);
				return;
			}
			if (game.menu.gameUiSuSuSlect == 0) {
				if (disp.isunion(x, y, resdataTjp[0][0], resdataTjp[1][1],
						resdataTjp[1][2] - resdataTjp[1][0], resdataTjp[1][3]
								- resdataTjp[1][1])) {
					disp.changeGameMenuId(-1,0);
					return;

				}

			} else {
				// Closing a sub-menu first hands back whatever its current stage holds, then
				// leaves the forge menu.
				if (disp.isunion(x, y, resdataTjp[1][0], resdataTjp[1][1],
						resdataTjp[1][2] - resdataTjp[1][0], resdataTjp[1][3]
								- resdataTjp[1][1])) {
					switch (game.menu.gameUiSuSuSlect) {
					case 1:
						switch (game.menu.tjp_su_state) {
						case 0:
							for (int i = 4; i >= 0; i--) {
								fanghui(i);
							}
							break;
						case 1:

							Qiangfanhui(0);

							Qiangfanhui(1);
							Qiangfanhui(2);
							

							break;
						case 2:
						case 3:
							// Clearing baoindex releases a rework stone, since the stone was never
							// taken out of backbaoshi.
							baoindex = -1;
							Qiangfanhui(0);
							xiangFanhui(0);
							xiangFanhui(1);
							break;
						}
						break;
						
					case 2:
					case 3:
						baoindex = -1;
						Qiangfanhui(0);
						break;
					}
					disp.changeGameMenuId(-1,0);
					return;
				}
			}

			if (game.menu.gameUiSuSuSlect == 0) {
				for (int i = 0; i < 2; i++) {
					if (disp.isunion(x, y, resdataTjp[0][i * 4 + 8],
							resdataTjp[0][i * 4 + 8 + 1], resdataTjp[0][i
									* 4 + 8 + 2]
									- resdataTjp[0][i * 4 + 8],
							resdataTjp[0][i * 4 + 8 + 3]
									- resdataTjp[0][i * 4 + 8 + 1])) {
						if (game.menu.gameUiSuSuSlect == 1) {
							
							for (int l = 4; l >= 0; l--) {
								fanghui(l);
							}
							Qiangfanhui(0);

							Qiangfanhui(1);
							Qiangfanhui(2);
						
						}
						game.menu.tjp_su_state = 0;
						// Sub-menus are numbered from 1. Sub-menu 2 opens on the gem tab, the
						// others on the backpack tab.
						game.menu.gameUiSuSuSlect = i + 1;
						if (i + 1 == 2) {
							game.menu.tjp_su_xuan_state = 2;
						} else {
							game.menu.tjp_su_xuan_state = 0;
						}
						gameMenuSelectOffset = -1;
						bCaozuolan = false;
						if (i == 4) {
							switch (game.menu.tjp_su_state) {
							case 0:
								for (int k = 4; k >= 0; k--) {
									fanghui(k);
								}
								break;
							case 1:

								Qiangfanhui(0);

								Qiangfanhui(1);
								Qiangfanhui(2);
							

								break;
							}
							game.menu.tjp_su_state = 0;
							game.menu.gameUiSuSuSlect = 0;
							game.menu.tjp_su_xuan_state = 0;
						}

						return;
					}

				}
				return;

			}
		}

			if (pointerPressed) {

				// The equipment tab shows six cells. Display index i maps to arm row b[i], so cell
				// 1 is arm row 5. tuozhuaiId keeps the display index, so every later arm access
				// goes through b.
				if (tjp_su_xuan_state == 1) {
					
					for (int i = 0; i < 6; i++) {

						// Arm rows whose field 0 is 0 are empty and cannot be picked.
						if (disp.getEncryption(game.player.arm[b[i]][0]) != 0) {
							if (disp.isunion(x, y,
									resdataTjp[1][(i + 45) * 2] - gridw / 2,
									resdataTjp[1][(i + 45) * 2 + 1] - gridh / 2,
									gridw, gridh)) {
								isEq=true;
								gameMenuSelectOffset = i;
								tuozhuaiId = gameMenuSelectOffset;
								tuozhuaiTubiao = game.player.getArmDataValue(disp
										.getEncryption(game.player.arm[b[tuozhuaiId]][1]), 2, null);
								stringInfo1 = disp.specialSplitString(
										game.player.getArmExplanation(game.player.arm,
												b[gameMenuSelectOffset], true), '|',
										width);
								bCaozuolan = false;
								showlenguageoffset = 0;
								return;
							}
						}

					}
				} else {
					for (int i = 0; i < hang; i++) {
						for (int j = 0; j < lie; j++) {
							// Each hit rectangle is one full pitch (cell plus spacing) wide and
							// tall. Neighbouring cells therefore touch, and taps in the gaps
							// between icons still select a cell.
							if (disp.isunion(x, y, resdataTjp[1][46]
									+ spacew / 2 + (gridw + spacew) * j,
									resdataTjp[1][47] + spaceh / 2
											+ (spaceh + gridh) * i, gridw
											+ spacew, gridh + spaceh)) {
								// The backpack index adds the scrolled rows: row 1, column 2 with
								// getDownnum 2 gives 1*5 + 2 + 2*5 = 17.
								int selet = i * lie + j + disp.getDownnum * lie;
								gameMenuSelectOffset = selet;
								bCaozuolan = false;
								if (tjp_su_xuan_state == 2) {
								
									if (disp.getEncryption(game.player
											.backbaoshi[selet][0]) != 0) {
										stringInfo1 = disp.specialSplitString(
												game.player.getArmExplanation(
														game.player.backbaoshi, selet), '|', width);
										showlenguageoffset = 0;
										tuozhuaiId = gameMenuSelectOffset;
										// Icon source depends on the id: 2001, 2002 and 2024 to
										// 2026 read column 3 of zaixianVector, other stones read
										// baoshiVector.
										if (disp.getEncryption(game.player.backbaoshi[selet][0]) == 2001
												|| disp.getEncryption(game.player.backbaoshi[selet][0]) == 2002
												|| (disp
														.getEncryption(game.player.backbaoshi[selet][0]) <= 2026 && disp
														.getEncryption(game.player.backbaoshi[selet][0]) >= 2024)) {
											tuozhuaiTubiao = disp.vecGetSetData(game.disp.zaixianVector,
													disp.getEncryption(game.player.backbaoshi[tuozhuaiId][1]) , 3, 0,
													null, false);
										} else {
											tuozhuaiTubiao = disp.vecGetSetData(game.disp.baoshiVector,
													disp.getEncryption(game.player.backbaoshi[tuozhuaiId][1]),
													disp
															.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2001
															|| disp
																	.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2002 ? 3
															: 4, 0, null, false);
										}

										return;
									}
									// An empty gem cell clears the description and starts no drag.
									stringInfo1 = null;
									return;
								} else {
									stringInfo1 = disp.specialSplitString(
											game.player.getArmExplanation(game.player.backpack,
													selet, true), '|', width);
									showlenguageoffset = 0;
									// A press on an empty backpack cell still selects it and shows
									// its description, but starts no drag.
									if (disp.getEncryption(game.player.backpack[selet][0]) != 0) {
										tuozhuaiId = gameMenuSelectOffset;
										tuozhuaiTubiao = game.player.getArmDataValue(disp
												.getEncryption(game.player.backpack[tuozhuaiId][1]) , 2, null);
									}

									return;

								}
							}
						}
					}

				}
				// This earlier up-scroll check consumes the press in every tab, but only scrolls
				// in tabs 0 and 2.
				if (disp.isunion(x, y, resdataTjp[1][188] - 10,
						resdataTjp[1][189], resdataTjp[1][190] + 20
								- resdataTjp[1][188],
						(resdataTjp[1][191] - resdataTjp[1][189]) / 2)) {
					if ((tjp_su_xuan_state == 2 || tjp_su_xuan_state == 0)) {
						if (disp.getDownnum > 0) {
							disp.getDownnum--;
						}
					}
					return;

				}
			}


		switch (game.menu.gameUiSuSuSlect) {

		case 1:
			if (pointerPressed) {
				// Changing stage first returns the items held by the current stage, so nothing
				// stays in a slot the new stage does not show.
				for (int i = 0; i < 4; i++) {
					if (disp.isunion(x, y, resdataTjp[1][i * 4 + 20],
							resdataTjp[1][i * 4 + 20 + 1], resdataTjp[1][i * 4 + 20 + 2]
									- resdataTjp[1][i * 4 + 20],
							resdataTjp[1][i * 4 + 20 + 3]
									- resdataTjp[1][i * 4 + 20 + 1])) {
						bCaozuolan = false;
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						if (tjp_su_state == 0) {
							for (int h = 0; h < 5; h++) {
								if (i == 0) {
									fanghui(1);
									fanghui(2);
									fanghui(3);
									fanghui(4);
								}
								fanghui(h);
							}
						} else if (tjp_su_state == 1) {
							for (int h = 0; h < 3; h++) {
								Qiangfanhui(h);

							}
						} else if (tjp_su_state == 2 || tjp_su_state == 3) {
							xiangFanhui(0);
							xiangFanhui(1);
							

						}
						game.menu.tjp_su_state = i;
						return;
					}
				}
			}
			switch (game.menu.tjp_su_state) {
			case 0:
				if (pointerPressed) {
					// Tapping a filled cell while nothing is dragged returns its item. Tapping the
					// main cell (0) returns the four helpers too, which keeps the rule that
					// helpers need a main item.
					if (tuozhuaiId == -1) {
						for (int i = 0; i < 5; i++) {
							if (disp.isunion(x, y, resdataTjp[1][(i + 18) * 2]
									- gridw / 2, resdataTjp[1][(i + 18) * 2 + 1]
									- gridh / 2, gridw, gridh)) {
								if (i == 0) {
									fanghui(1);
									fanghui(2);
									fanghui(3);
									fanghui(4);
								}
								fanghui(i);
								return;
							}
						}
					}
				}
				// A release during a drag ends the drag here. Dropped inside the target rectangle
				// at [180..183], the item is placed. Anywhere else, tuozhuaiId is reset at 531 and
				// the item stays where it was.
				if (disp.pointeReleased && tuozhuaiId != -1) {
					int j = 0;
					if (disp.isunion(x, y, resdataTjp[1][180],
							resdataTjp[1][181], resdataTjp[1][182]
									- resdataTjp[1][180], resdataTjp[1][183]
									- resdataTjp[1][181])) {

						// The main item in row 0 must be placed first. A drop is refused while row
						// 0 is empty and any helper row is filled.
						if (disp.getEncryption(backtjzhuangbei[0][0]) == 0) {

							for (int i = 1; i < 5; i++) {
								if (disp.getEncryption(backtjzhuangbei[i][0]) != 0) {
									isclew = true;
									isShowlen = false;
									   stringInfo=disp.specialSplitString
									   ("请把辅助合成装备拿下来后在放入要合成的装备！",'|',
											   disp.bigFont
											   ,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
									tuozhuaiId =-1;  
									tuozhuaiTubiao = -1;
									return;
								}
							}

						} else {
							// j becomes the first empty helper row, 1 to 4. If row 0 is empty, or
							// all four helpers are full, j stays 0 and the drop fills or replaces
							// the main item.
							for (int i = 1; i < 5; i++) {
								if (disp.getEncryption(backtjzhuangbei[i][0]) == 0) {
									j = i;
									break;

								}

							}
						}
						if (j != 0) {
							if (disp.getEncryption(backtjzhuangbei[0][0]) == 0) {
								isclew = true;
								isShowlen = false;
								  stringInfo=disp.specialSplitString
								   ("请先选择需要合成的装备",
										   '|',disp.bigFont
										   ,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3,
											game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
								tuozhuaiId =-1;  
								tuozhuaiTubiao = -1;
								// This break leaves the stage switch, so the button handling after
								// it is skipped for this event.
								break;

							} else if (disp.getEncryption(backtjzhuangbei[0][4]) != (game.menu.tjp_su_xuan_state == 1 ? disp.getEncryption(game.player.arm[b[tuozhuaiId]][4])
									: disp.getEncryption(game.player.backpack[tuozhuaiId][4]))) {
								isclew = true;
								isShowlen = false;
								  stringInfo=disp.specialSplitString
								   ("与要强化的装备颜色不符",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
								tuozhuaiId =-1;  
								tuozhuaiTubiao = -1;
								break;

							} else if (game.getArmJie(game.menu.tjp_su_xuan_state == 1 ? disp
									.getEncryption(game.player.arm[b[tuozhuaiId]][0])
									: disp
											.getEncryption(game.player.backpack[tuozhuaiId][0])) < game
									.getArmJie(disp.getEncryption( backtjzhuangbei[0][0])) - 1) {
								isclew = true;
								isShowlen = false;
								  stringInfo=disp.specialSplitString
								   ("请尽量选择与目标装备颜色相同等级相近的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
								tuozhuaiId =-1;  
								tuozhuaiTubiao = -1;
								break;
							}
						} 
						XPlayer player = game.player;
						short[] temp = new short[32];
						// Field 32 records where a slot item came from: 1 for the equipped arm
						// array, 0 for the backpack. If the current occupant came from equipment,
						// it is re-equipped before the slot takes the dragged item. If it came
						// from the backpack, it is swapped into the backpack cell, or added to the
						// backpack when the new item comes from equipment.
						if (disp.getEncryption(backtjzhuangbei[j][0]) != 0) {
							if (disp.getEncryption(backtjzhuangbei[j][32])==1){
								int  backpackArmType = game.player.getArmDataValue(disp
										.getEncryption(backtjzhuangbei[j][1]),1,null);
								// The occupant came from equipment, so it returns to the equipped
								// row chosen by its type, which is getArmDataValue(..., 1, ...).
								game.player.userEquipmentToHero(backtjzhuangbei,backpackArmType,j);
							 	for(int i=0;i<temp.length;i++){
									player.arm[backpackArmType][i]=	disp.setEncryption(disp
												.getEncryption(backtjzhuangbei[j][i]));
							
								}
								if (game.menu.tjp_su_xuan_state == 1) {
									for (int i = 0; i < temp.length; i++) {
										backtjzhuangbei[j][i] = disp
												.setEncryption(disp
														.getEncryption(player.arm[backpackArmType][i]));
									}
									backtjzhuangbei[j][32] = disp.setEncryption((short) 1);
									player.removeEquipmentToHero( 
											b[tuozhuaiId] ,false);
									disp.replaceUI(player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);

								} else {
									for (int i = 0; i < temp.length; i++) {
										backtjzhuangbei[j][i] = disp
												.setEncryption(disp
														.getEncryption(player.backpack[tuozhuaiId][i]));
										player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) (0));
										
									}
									backtjzhuangbei[j][32] = disp.setEncryption((short) 0);

								}
								break;
							}
								
							else{
								if (game.menu.tjp_su_xuan_state == 1) {
									player.addArmToBackpack(
											disp.getchengenum(backtjzhuangbei[j]),
											false);
									
									
									for (int i = 0; i < temp.length; i++) {
										backtjzhuangbei[j][i] = disp
												.setEncryption(disp
														.getEncryption(player.arm[b[tuozhuaiId]][i]));
									}
									backtjzhuangbei[j][32] = disp.setEncryption((short) 1);
									player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
								} else {
									// Both items come from the backpack, so they trade places
									// field by field through tep.
									for (int i = 0; i < temp.length; i++) {
										short tep=disp
												.getEncryption(player.backpack[tuozhuaiId][i]);
										player.backpack[tuozhuaiId][i] = disp
												.setEncryption(disp
														.getEncryption(backtjzhuangbei[j][i]));
										backtjzhuangbei[j][i] = disp
												.setEncryption(tep);
									}
									backtjzhuangbei[j][32] = disp.setEncryption((short) 0);

								}

							}

						} else {
							if (game.menu.tjp_su_xuan_state == 1) {
								for (int i = 0; i < temp.length; i++) {
									backtjzhuangbei[j][i] = disp
											.setEncryption(disp
													.getEncryption(player.arm[b[tuozhuaiId]][i]));
								}
								backtjzhuangbei[j][32] = disp.setEncryption((short) 1);
								player.removeEquipmentToHero( 
										 b[tuozhuaiId] ,false);
								disp.replaceUI(player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
							} else {
								// The backpack cell is zeroed as it is copied, so the item exists
								// only in the slot until it is returned.
								for (int i = 0; i < temp.length; i++) {
									backtjzhuangbei[j][i] = disp
											.setEncryption(disp
													.getEncryption(player.backpack[tuozhuaiId][i]));
									player.backpack[tuozhuaiId][i] = disp
											.setEncryption((short) (0));
								}
								backtjzhuangbei[j][32] = disp.setEncryption((short) 0);

							}

						}
						tuozhuaiId =-1;  
						tuozhuaiTubiao = -1;
						if (j == 0) {
							for (int k = 1; k > 5; k++) {
								fanghui(k);
							}
						}
						
						tuozhuaiId =-1;  
						return;
					}
					tuozhuaiId =-1;    

				}
			
				if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[1][58], resdataTjp[1][59],
							resdataTjp[1][60] - resdataTjp[1][58],
							resdataTjp[1][61] - resdataTjp[1][59])) {
						if (disp.getEncryption(backtjzhuangbei[0][0]) != 0) {
							fangruarm();

							return;
						}
						isclew = true;
						isShowlen = false;
						  stringInfo=disp.specialSplitString
						   ("请先放进需要合成的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
						   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
									game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
						return;
					} else if (disp.isunion(x, y, resdataTjp[1][54],
							resdataTjp[1][55], resdataTjp[1][56]
									- resdataTjp[1][54], resdataTjp[1][57]
									- resdataTjp[1][55])) {
						int mony = game.player.getHechengMony(disp.getEncryption( 
								backtjzhuangbei[0][4]),
								game.getlevel(disp.getEncryption(
										backtjzhuangbei[0][0])));
						boolean kong = false;
						 disp.setUmengStat(16);
						// kong is set when any helper row 1 to 4 is empty, so synthesis needs all
						// four helpers.
						for (int i = 1; i < 5; i++) {
							if (disp.getEncryption(backtjzhuangbei[i][0]) == 0) {
								kong = true;
								break;
							}
						}
						if (kong) {
							if (game.mainTask.taskId == game.TaskTeshu_合成装备) {
								game.Is_TeshuComp = true;
								if(!disp.isLinking&&!updateThread.islinking){
									updateThread update  =new updateThread(14,disp);
									new Thread(update).start();
								}
							}
								
							stringInfo=disp.specialSplitString("放入的辅助装备不足！",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
										game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
							return;
						}
						// Refused when the cost exceeds the value at index 14, which is the same
						// value the other stages check and charge.
						if (mony > game.player.getShortDataValue( 14 )) {
							 
							isclew = true;
							isShowlen = false;
							  stringInfo=disp.specialSplitString
							   ("您的金钱不足",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
										game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
							return;
						}
						// Main items whose field 4 is 5 or more are refused before hecheng() runs.
						if (disp.getEncryption(backtjzhuangbei[0][4]) >= 5) {
							  stringInfo=disp.specialSplitString
							   ("您要合成的装备已达到金色无需合成了",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
										game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
							return;
						}
						hecheng();		
						if (game.mainTask.taskId == game.TaskTeshu_合成装备) {
							game.Is_TeshuComp = true;

						}
						// The upload thread starts only when neither disp.isLinking nor
						// updateThread.islinking is set, so repeated presses do not start a second
						// one.
						if(!disp.isLinking&&!updateThread.islinking){
							updateThread update  =new updateThread(14,disp);
							new Thread(update).start();
						}
						return;
					} else if (disp.isunion(x, y, resdataTjp[1][62],
							resdataTjp[1][63], resdataTjp[1][64]
									- resdataTjp[1][62], resdataTjp[1][65]
									- resdataTjp[1][63])) {
						game.player.sortBackpack();

						return;

					} else if (disp.isunion(x, y, resdataTjp[1][66],
							resdataTjp[1][67], resdataTjp[1][68]
									- resdataTjp[1][66], resdataTjp[1][69]
									- resdataTjp[1][67])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;

					} else if (disp.isunion(x, y, resdataTjp[1][70],
							resdataTjp[1][71], resdataTjp[1][72]
									- resdataTjp[1][70], resdataTjp[1][73]
									- resdataTjp[1][71])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;

					}
				}
				break;
			case 1:
				//强化
				if (pointerPressed) {
					// Runs on the press that answers the confirm box: isclew and showYes are set
					// and the confirm ID is 1.
					if (isclew && showYes) {
						switch (showyesid) {
						case 1:
							isclew = false;
							// Cost and odds both use the level after the upgrade (current + 1).
							// They are read before updateQiang changes field 3; reading them later
							// would price the wrong level.
							int mony = game.player.getQiangMony(disp.getEncryption( 
									backqianghuaarm[0][3]) + 1);
							int rand = game.getRand(1000);
							int gailv = game.player.strPro(disp
									.getEncryption(backqianghuaarm[0][3]) + 1, rand);
							if (game.mainTask.taskId == game.TaskTeshu_强化装备
									&& game.Is_TeshuComp == false) {
							}
							if (game.mainTask.taskId == game.TaskTeshu_强化装备) {
								game.Is_TeshuComp = true;
							}
							 String temp[]=new String[1];
										  temp[0]="";
										// When the stone's data value 5 is positive, its name
										// (data value 0, written into temp[0]) is reported under
										// "Shop" before the outcome is applied.
										if(game.player.getWupinDataValue(disp
  												.getEncryption(backqianhuabaoshi[0][0]),5,null)>0)
										{
											game.player.getWupinDataValue(disp.getEncryption(
													backqianhuabaoshi[0][0]), 0, temp);
											disp.setUmengStat("Shop",temp[0]);
										}
							switch (gailv) {
							case 0:
								game.player.updateQiang(backqianghuaarm, 0, disp
										.getEncryption(backqianghuaarm[0][3]) + 1);
								isclew = true;
								isShowlen = false;
								  stringInfo=disp.specialSplitString
								   ("强化成功,装备提升至"+ disp.getEncryption(backqianghuaarm[0][3])+"级",'|',game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								break;
							case 1:
							
								  stringInfo=disp.specialSplitString
								   ("强化失败",'|',game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								break;
							case 2:
					 
								if(disp.getEncryption(backqianghuaarm[0][3])>0){
							         	stringInfo=disp.specialSplitString
							    	("强化失败,强化等级降一级",'|'
							    			,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
 
								}else{
									stringInfo=disp.specialSplitString
							    	("强化失败",'|',w-20);

								}
								game.player.updateQiang(backqianghuaarm, 0, disp
										.getEncryption(backqianghuaarm[0][3]) - 1);
								break; 
							case 3:
								stringInfo=disp.specialSplitString
							    	("强化失败,强化等级归零",'|',disp.bigFont
							    	,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
								for (int i = 0; i < disp
										.getEncryption(backqianghuaarm[0][3]); i++) {
									game.player.updateQiang(backqianghuaarm, 0,
											0);
								}
								break;
							case 4:
								stringInfo=disp.specialSplitString
							    	("强化失败,装备被损坏",'|'
							    			,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );backqianghuaarm = new short[1][33];
								disp.setArrayDefault(backqianghuaarm,disp.getEncryption((short)0));
								break;
							}
							  
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
										game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );
							
							for (int i = 0; i < backqianhuabaoshi[0].length; i++) {
								backqianhuabaoshi[0][i] = disp.setEncryption((short)0);
								backqianhuabaoshi[1][i] = disp.setEncryption((short)0);
							}
							 
							// The cost is charged on every outcome, failure and destruction
							// included, and only after the result is applied. The save is
							// requested after both.
							game.player.setShortDataValue(-mony, 14);
							game.ThreadSaveGame();
							break;
						}
					}
				}
				if (pointerPressed) {

					for (int i = 0; i < 2; i++) {
						if (disp.isunion(x, y,
								resdataTjp[7][(i + 4) * 2] - gridw / 2,
								resdataTjp[7][(i + 4) * 2 + 1] - gridh / 2,
								gridw, gridh)) {
							Qiangfanhui(i);

							break;
						}
					}

				}
				if (disp.pointeReleased && tuozhuaiId != -1) {
					if ((tjp_su_xuan_state == 0 || tjp_su_xuan_state == 1)) {
						if (disp.isunion(x, y, resdataTjp[1][180],
								resdataTjp[1][181], resdataTjp[1][182]
										- resdataTjp[1][180], resdataTjp[1][183]
										- resdataTjp[1][181])) {
							if (disp
									.getEncryption(backqianghuaarm[0][0])!= 0) {

								if (disp
										.getEncryption(backqianghuaarm[0][32]) == 1) {
									int backpackArmType=game.player.getArmDataValue(disp
											.getEncryption(backqianghuaarm[0][1]),1,null);
									game.player.userEquipmentToHero(backqianghuaarm,backpackArmType,0);
									if (game.menu.tjp_su_xuan_state == 0) {				
										// Copies fields 0 to 31 only. Field 32, the origin flag,
										// is set separately after the loop.
										for (int i = 0; i < backqianghuaarm[0].length
												- 1; i++) {
											short temp = (short) disp
													.getEncryption(backqianghuaarm[0][i]);
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 0);
									}

									else if (game.menu.tjp_su_xuan_state == 1) {
										for (int i = 0; i < backqianghuaarm[0].length
												- 1; i++) {
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
									}

								} else {
									if (game.menu.tjp_su_xuan_state == 0) {

										for (int i = 0; i < backqianghuaarm[0].length
												- 1; i++) {
											short temp = (short) disp
													.getEncryption(backqianghuaarm[0][i]);
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
											
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 0);
										
										
									} else if (game.menu.tjp_su_xuan_state == 1) {
										game.player.addArmToBackpack(disp
												.getchengenum(backqianghuaarm[0]),false );

										for (int i = 0; i < backqianghuaarm[0].length
														- 1; i++) {
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
									}
								}

							} else {
								if (game.menu.tjp_su_xuan_state == 0) {

									for (int i = 0; i < backqianghuaarm[0].length - 1; i++) {
										backqianghuaarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) 0);

									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 0);
								} else if (game.menu.tjp_su_xuan_state == 1) {

									for (int i = 0; i < backqianghuaarm[0].length
													- 1; i++) {
												backqianghuaarm[0][i] = disp
														.setEncryption(disp
																.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
							 

									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 1);
									game.player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
								}
							}
							tuozhuaiId =-1;
							return;  
						}
					} else if (tjp_su_xuan_state == 2) {
						if (disp.isunion(x, y, resdataTjp[1][180],
								resdataTjp[1][181], resdataTjp[1][182]
										- resdataTjp[1][180], resdataTjp[1][183]
										- resdataTjp[1][181])) {
							// Ids 2001 and 2002 go to stone row 0, and a stone already there is
							// returned with addBack first. Ids 5100 to 5199 go to row 1.
							if (disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2001
									|| disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) == 2002) {
								if (disp.getEncryption(backqianhuabaoshi[0][0]) != 0) {
									game.player.addBack(disp.getchengenum(backqianhuabaoshi[0]));
								}
								for (int i = 0; i < 3; i++) {
									if (i != 2) {
										disp.getEncryption(backqianhuabaoshi[0][i]);
										backqianhuabaoshi[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backbaoshi[tuozhuaiId][i]));
									}
								}
								// Field 2 of the stone slot is set to 1 rather than copied.
								// removeItemToBackpack then takes the stone out of the gem bag.
								backqianhuabaoshi[0][2] = disp.setEncryption((short) 1);
								game.player.removeItemToBackpack(game.player.backbaoshi, tuozhuaiId);
							} else if (disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) / 100 == 51) {
								for (int i = 0; i < 3; i++) {
									if (i != 2) {
										disp.getEncryption(backqianhuabaoshi[1][i]);
										backqianhuabaoshi[1][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backbaoshi[tuozhuaiId][i]));
									}
								}
								backqianhuabaoshi[1][2] = disp.setEncryption((short) 1);
								game.player.removeItemToBackpack(game.player.backbaoshi, tuozhuaiId);
							}
							tuozhuaiId =-1;
							return;
						}
					}
					// A release outside the target rectangle cancels the drag without moving
					// anything.
					tuozhuaiId =-1;

				}

				if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[2][0], resdataTjp[2][1],
							resdataTjp[2][2] - resdataTjp[2][0], resdataTjp[2][3]
									- resdataTjp[2][1])) {
						game.player.sortBackpack();
						return;
					}else if (disp.isunion(x, y, resdataTjp[2][4], resdataTjp[2][5],
							resdataTjp[2][6] - resdataTjp[2][4], resdataTjp[2][7]
									- resdataTjp[2][5])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;
					}else if (disp.isunion(x, y, resdataTjp[2][8], resdataTjp[2][9],
							resdataTjp[2][10] - resdataTjp[2][8], resdataTjp[2][11]
									- resdataTjp[2][9])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;
					}else if (disp.isunion(x, y, resdataTjp[2][12], resdataTjp[2][13],
							resdataTjp[2][14] - resdataTjp[2][12], resdataTjp[2][15]
									- resdataTjp[2][13])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 2;
						return;
					}else if (disp.isunion(x, y, resdataTjp[1][130], resdataTjp[1][131],
						resdataTjp[1][132]-resdataTjp[1][130] ,resdataTjp[1][133]-
						resdataTjp[1][131] )) {
						hechengxinjia(x, y, w);
						return;
					}
				}

				break;
			case 2:
				if (pointerPressed) {
					if (tuozhuaiId == -1) {
						if (disp.isunion(x, y, resdataTjp[6][4] - gridw / 2,
								resdataTjp[6][5] - gridh / 2, gridw, gridh)) {
							xiangFanhui(0);

							return;
						}
					}
				}
				if (disp.pointeReleased && tuozhuaiId != -1) {
					if (disp.isunion(x, y, resdataTjp[1][180],
							resdataTjp[1][181], resdataTjp[1][182]
									- resdataTjp[1][180], resdataTjp[1][183]
									- resdataTjp[1][181])) {
						if ((tjp_su_xuan_state == 0 || tjp_su_xuan_state == 1)) {
							if (disp
									.getEncryption(backzhaixingarm[0][0])!= 0) {

								if (disp.getEncryption(
										backzhaixingarm[0][32]) == 1) {
									int backpackArmType=game.player.getArmDataValue(disp
											.getEncryption(backzhaixingarm[0][1]),1,null);
									game.player.userEquipmentToHero(backzhaixingarm,backpackArmType,0);
									if (game.menu.tjp_su_xuan_state == 0) {				
										for (int i = 0; i < backzhaixingarm[0].length
												- 1
												; i++) {
											short temp = (short) disp
													.getEncryption(backzhaixingarm[0][i]);
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}

										backzhaixingarm[0][32] = disp.setEncryption((short) 0);
									} else if (game.menu.tjp_su_xuan_state == 1) {
										
										for (int i = 0; i < backzhaixingarm[0].length
												- 1; i++) {
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
									}

								} else {
									if (game.menu.tjp_su_xuan_state == 0) {

										for (int i = 0; i < backzhaixingarm[0].length
												- 1; i++) {
											short temp = (short) disp
													.getEncryption(backzhaixingarm[0][i]);
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 0);
									} else if (game.menu.tjp_su_xuan_state == 1) {
									 

										game.player.addArmToBackpack(disp
												.getchengenum(backzhaixingarm[0]),false );
										
										for (int i = 0; i < backzhaixingarm[0].length
														- 1; i++) {
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									 
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
									}
								}

							} else {
								if (game.menu.tjp_su_xuan_state == 0) {

									for (int i = 0; i < backzhaixingarm[0].length - 1; i++) {
										backzhaixingarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) 0);

									}
									backzhaixingarm[0][32] = disp.setEncryption((short) 0);
								} else if (game.menu.tjp_su_xuan_state == 1) {
								 

									for (int i = 0; i < backzhaixingarm[0].length
													- 1; i++) {
												backzhaixingarm[0][i] = disp
														.setEncryption(disp
																.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
							 

									}
									backzhaixingarm[0][32] = disp.setEncryption((short) 1);
									game.player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
								}
							}

						} else if (tjp_su_xuan_state == 2) {
							// Only ids from 5000 to 5999 are accepted as the extraction stone.
							if (disp.getEncryption(
									game.player.backbaoshi[tuozhuaiId][0])/1000 == 5) {

								for (int i = 0; i < 4; i++) {
									if(i!=2){
										disp.getEncryption(backqianhuabaoshi[0][i]);
										backqianhuabaoshi[0][i] = disp
										.setEncryption(disp
												.getEncryption(game.player.backbaoshi[tuozhuaiId][i]));
									}
								}
								backqianhuabaoshi[0][2] = disp.setEncryption((short) 1);
								game.player.removeItemToBackpack(game.player.backbaoshi
										, tuozhuaiId);
							}

						}
						tuozhuaiId =-1;
						// The drag ends on any drop in the target area, even when a gem is not of
						// an accepted id and stays in the bag.
						return;  
					}

				}
				if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[1][130], resdataTjp[1][131],
						resdataTjp[1][132]-resdataTjp[1][130] ,resdataTjp[1][133]-
						resdataTjp[1][131] )) {
						int mony = game.player.getXiangqianMony(disp
								.getEncryption(backzhaixingarm[0][3]));
						if (disp
								.getEncryption(backzhaixingarm[0][0]) == -1) {

							stringInfo=disp.specialSplitString
							   ("请放入需要摘取的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							return;
						}
						// Extraction needs a level above zero in field 3.
						if (disp.getEncryption(backzhaixingarm[0][3]) == 0) {

							stringInfo=disp.specialSplitString
							   ("本装备强化等级为零",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							return;
						}
						if (disp
								.getEncryption(backqianhuabaoshi[0][0]) == 0) {
							stringInfo=disp.specialSplitString
							   ("请放入摘星石",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							return;
						}
						if (game.player.getShortDataValue(14) < mony) {

							stringInfo=disp.specialSplitString
							   ("您的余额不足!",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							return;
						}

						  // This prompt only shows the cost and opens the confirm box. Nothing is
						  // charged until the box is confirmed.
						  stringInfo=disp.specialSplitString
						   ("本次操作需消费"+mony+"银两",'|',game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
						   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 1, false, -1, -1,1,0 );	
			 
						return;		 
						 
			        }
					tuozhuaiId =-1;

				}
				if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[2][0], resdataTjp[2][1],
							resdataTjp[2][2] - resdataTjp[2][0], resdataTjp[2][3]
									- resdataTjp[2][1])) {
						game.player.sortBackpack();
						return;
					}
					 if (disp.isunion(x, y, resdataTjp[2][4], resdataTjp[2][5],
							resdataTjp[2][6] - resdataTjp[2][4], resdataTjp[2][7]
									- resdataTjp[2][5])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;
					}
					 if (disp.isunion(x, y, resdataTjp[2][8], resdataTjp[2][9],
							resdataTjp[2][10] - resdataTjp[2][8], resdataTjp[2][11]
									- resdataTjp[2][9])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;
					} 
					 if (disp.isunion(x, y, resdataTjp[2][12], resdataTjp[2][13],
							resdataTjp[2][14] - resdataTjp[2][12], resdataTjp[2][15]
									- resdataTjp[2][13])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 2;
						return;
					}
					// Handles a press on the open confirm box. Confirm ID 0 carries out the
					// extraction.
					if(isclew){
 		 
						// Recomputed because the confirming press arrives in a later call, after
						// the locals of the first press are gone.
						int mony = game.player.getXiangqianMony(disp
								.getEncryption(backzhaixingarm[0][3]));
						if(showYes){
							switch (showyesid) {
							case 0:
								int ruan = game.getRand(1000);
								 String temp[]=new String[1];
											   temp[0]="";
											if(game.player.getWupinDataValue(disp
													.getEncryption(backqianhuabaoshi[0][0]),5,null)>0)
											{
												game.player.getWupinDataValue(disp
														.getEncryption(backqianhuabaoshi[0][0]), 0, temp);
												disp.setUmengStat("Shop",temp[0]);
											}
								// The charge is taken before the outcome is known, so it applies
								// to success and failure alike.
								game.player.setShortDataValue(-mony, 14);
								// Values of ruan below 510 succeed. On failure field 3 drops by
								// one, and the stone and the charge are still consumed.
								if (ruan < 510) {

									String s = CatDisp.format(Main.disp.getSubString(
											disp.strGameData[39], 3),
											new String[] { game.player.Name,
										game.player.getarmName(backzhaixingarm[0]) });
									Main.disp.gameUiChat.发送世界公告(s);
									   stringInfo=disp.specialSplitString
									   ("恭喜!摘取成功",
											   '|',disp.bigFont,
										   game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
										   );
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
									   ChengjiuNumber[0][13]=1;

									short[] add = new short[4];
									// The new item's id is the extracted level plus 6000, and
									// field 3 also keeps the level. Stage 3 accepts only ids whose
									// thousands digit is 6 and reads the level back with % 100.
									add[0] = (short) (disp.getEncryption(backzhaixingarm[0][3]) + 6000);
									add[1] = game.getGoid(add[0]);
									add[2] = 1;
									add[3] = (short) disp.getEncryption(backzhaixingarm[0][3]);
									game.player.addBack(add);
									backzhaixingarm[0][3] = disp.setEncryption((short) 0);
									for (int i = 0; i < backqianhuabaoshi[0].length; i++) {
										backqianhuabaoshi[0][i] = disp.setEncryption((short)0);
									}
									xiangFanhui(0);
								} else {

									backzhaixingarm[0][3] = disp.setEncryption((short) ((short) disp
											.getEncryption(backzhaixingarm[0][3]) - 1));
									for (int i = 0; i < backqianhuabaoshi[0].length; i++) {
										backqianhuabaoshi[0][i] = disp.setEncryption((short)0);
									}
									stringInfo=disp.specialSplitString
								    ("摘取失败!",
											   '|',disp.bigFont
											   ,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
									

								}
								game.ThreadSaveGame();
								break;

							}
						}
						return;
					}
				}
				break;
			case 3:
				if (pointerPressed) {
					if (tuozhuaiId == -1) {
						if (disp.isunion(x, y, resdataTjp[7][8] - gridw / 2,
								resdataTjp[7][9] - gridh / 2, gridw, gridh)) {
							xiangFanhui(0);
							return;
						}
						if (disp.isunion(x, y, resdataTjp[7][10] - gridw / 2,
								resdataTjp[7][11] - gridh / 2, gridw, gridh)) {
							xiangFanhui(1);
							return;
						}

					}

				}
				if (disp.pointeReleased && tuozhuaiId != -1) {
					if (disp.isunion(x, y, resdataTjp[1][180],
							resdataTjp[1][181], resdataTjp[1][182]
									- resdataTjp[1][180], resdataTjp[1][183]
									- resdataTjp[1][181])) {
						if ((game.menu.tjp_su_xuan_state == 0 || game.menu.tjp_su_xuan_state == 1)) {
							if (disp
									.getEncryption(backzhaixingarm[0][0])!= 0) {

								if (disp.getEncryption(
										backzhaixingarm[0][32]) == 1) {
									int backpackArmType=game.player.getArmDataValue(disp
											.getEncryption(backzhaixingarm[0][1]),1,null);
									game.player.userEquipmentToHero(backzhaixingarm,backpackArmType,0);
								
									if (game.menu.tjp_su_xuan_state == 0) {				
										for (int i = 0; i < backzhaixingarm[0].length
												- 1
												; i++) {
											short temp = (short) disp
													.getEncryption(backzhaixingarm[0][i]);
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										
										backzhaixingarm[0][32] = disp.setEncryption((short) 0);
									}

									else if (game.menu.tjp_su_xuan_state == 1) {
										for (int i = 0; i < backzhaixingarm[0].length
												- 1; i++) {
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									 
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
									}

								} else {
									if (game.menu.tjp_su_xuan_state == 0) {

										for (int i = 0; i < backzhaixingarm[0].length
												- 1; i++) {
											short temp = (short) disp
													.getEncryption(backzhaixingarm[0][i]);
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 0);
									} else if (game.menu.tjp_su_xuan_state == 1) {
									
									
										game.player.addArmToBackpack(disp
												.getchengenum(backzhaixingarm[0]),false );
										for (int i = 0; i < backzhaixingarm[0].length
														- 1; i++) {
											backzhaixingarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									 
										}
										backzhaixingarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
									}
								}

							} else {
								if (game.menu.tjp_su_xuan_state == 0) {

									for (int i = 0; i < backzhaixingarm[0].length - 1; i++) {
										backzhaixingarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) 0);

									}
									backzhaixingarm[0][32] = disp.setEncryption((short) 0);
								} else if (game.menu.tjp_su_xuan_state == 1) {
								 

									for (int i = 0; i < backzhaixingarm[0].length
													- 1; i++) {
												backzhaixingarm[0][i] = disp
														.setEncryption(disp
																.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
							 

									}
									backzhaixingarm[0][32] = disp.setEncryption((short) 1);
									game.player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
								}
							}

						} else if (tjp_su_xuan_state == 2) {
							// Only ids from 6000 to 6999 are accepted here, which is the range
							// extraction produces.
							if (disp.getEncryption(
									game.player.backbaoshi[tuozhuaiId][0])/1000 == 6) {

								for (int i = 0; i < 4; i++) {
									if (i != 2) {
										disp.getEncryption(backqianhuabaoshi[0][i]);
										backqianhuabaoshi[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backbaoshi[tuozhuaiId][i]));
									}
								}
								backqianhuabaoshi[0][2] = disp.setEncryption((short) 1);
								game.player.removeItemToBackpack(game.player.backbaoshi, tuozhuaiId);

							}

						}
						tuozhuaiId =-1;
						return;  
					}
					tuozhuaiId =-1;
				}
				if (pointerPressed) {
					
					if (pointerPressed) {
						if (disp.isunion(x, y, resdataTjp[1][130], resdataTjp[1][131],
							resdataTjp[1][132]-resdataTjp[1][130] ,resdataTjp[1][133]-
							resdataTjp[1][131] )) {
							// The enchant cost uses the stone id modulo 100 as the level, so stone
							// 6007 is priced as level 7.
							int mony = game.player.getXiangqianMony(disp
									.getEncryption(backqianhuabaoshi[0][0]) % 100);

							if (disp
									.getEncryption(backzhaixingarm[0][0]) == -1) {
								stringInfo=disp.specialSplitString
								   ("请放入需要附星的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
								return;
							}
							if (disp
									.getEncryption(backqianhuabaoshi[0][0]) == 0) {
								stringInfo=disp.specialSplitString
								   ("请放入附星石",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
						 
								return;
							}
							if (game.player.getShortDataValue(14) < mony) {
								stringInfo=disp.specialSplitString
								   ("您的余额不足!",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
								   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1,1 );
								return;
							}
							   stringInfo=disp.specialSplitString
							   ("本次操作需消费"+mony+"银两",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
										true, 1, false, -1, -1,1,0 ) ;

							return;
						}
						tuozhuaiId =-1;  
					}
					
					if (disp.isunion(x, y, resdataTjp[2][0], resdataTjp[2][1],
							resdataTjp[2][2] - resdataTjp[2][0], resdataTjp[2][3]
									- resdataTjp[2][1])) {
						game.player.sortBackpack();
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][4], resdataTjp[2][5],
							resdataTjp[2][6] - resdataTjp[2][4], resdataTjp[2][7]
									- resdataTjp[2][5])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][8], resdataTjp[2][9],
							resdataTjp[2][10] - resdataTjp[2][8], resdataTjp[2][11]
									- resdataTjp[2][9])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][12], resdataTjp[2][13],
							resdataTjp[2][14] - resdataTjp[2][12], resdataTjp[2][15]
									- resdataTjp[2][13])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 2;
						return;
					}
					
				}
				if(isclew){
					// Same reason as in stage 2: the cost is recomputed from the stone on the
					// confirming press.
					int mony = game.player.getXiangqianMony(disp
							.getEncryption(backqianhuabaoshi[0][0]) % 100);
					if(showYes){
						switch (showyesid) {
					
						case 0:
							game.getRand(1000);
							String s = CatDisp.format(Main.disp.getSubString(
									disp.strGameData[39], 4),
									new String[] { game.player.Name,
								game.player.getarmName(backzhaixingarm[0]) });
							Main.disp.gameUiChat.发送世界公告(s);
							   stringInfo=disp.specialSplitString
							   ("恭喜!附星成功",
					 '|',disp.bigFont,
									   game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
							
							game.player.setShortDataValue(-mony, 14);
							// Gives back the level stored in the stone id. Extraction at 1187
							// builds the id as level + 6000, so a level 7 extraction makes stone
							// 6007, and 6007 % 100 gives level 7 back here.
							backzhaixingarm[0][3] = disp.setEncryption((short) (
							disp.getEncryption( 
									backqianhuabaoshi[0][0]) % 100));
							game.player.updateQiang(backzhaixingarm, 0, disp
									.getEncryption(backzhaixingarm[0][3]));
							for (int i = 0; i < backqianhuabaoshi[0].length; i++) {
								backqianhuabaoshi[0][i] = disp.setEncryption((short)0);
							}
							xiangFanhui(0);

							game.ThreadSaveGame();
							break;

						}
					}
					return;
				}
				break;
			}
			break;
		
		case 2:
			// Sub-menu 2 is handled elsewhere. The shared scroll handling below still runs unless
			// that call returns true.
			if(doTiejiang_baoshi(x,y,pointerPressed)){
				return;
			}
			break;
		case 3:
			// Rework stone ids, indexed by the item's color minus 3.
			int[] gaizaoid={2024,2025,2026};
			
			   if (pointerPressed) {
					if (tuozhuaiId == -1) {
						
						
						if (disp.isunion(x, y, resdataTjp[1][168] - gridw / 2,
								resdataTjp[1][169] - gridh / 2, gridw, gridh)) {
							Qiangfanhui(0);
							
							return;
						}
						if (disp.isunion(x, y, resdataTjp[1][170] - gridw / 2,
								resdataTjp[1][171] - gridh / 2, gridw, gridh)) {
							// Forgetting the index is enough to take the stone out, because it
							// never left the gem bag.
							baoindex=-1;
							
							return;
						}

					}

				}
			   if (pointerPressed ) {
					if (disp.isunion(x, y, resdataTjp[1][130], resdataTjp[1][131],
						resdataTjp[1][132]-resdataTjp[1][130] ,resdataTjp[1][133]-
						resdataTjp[1][131] )) {
						String text ="";
						// Checks run in order: stone, then equipment, then color. Only when all
						// pass is the item reworked and the stone consumed. attr[color + 32] names
						// the stone for the item's color, e.g. color 3 reads attr[35].
						if (baoindex==-1){
							text="请放入"+
							attr[disp.getEncryption(backqianghuaarm[0][4])+35-3];
						}
						else if (disp
								.getEncryption(backqianghuaarm[0][0]) == 0) {
							text="请放入需改造的装备";
						}else if (disp.getEncryption(backqianghuaarm[0][4])<3){
							text="只有紫色,红色,金色装备才可以改造";	
						}else{
								game.player.getkong(backqianghuaarm, 0);
								text="重置成功";
								 
								game.player.getShuxing(disp.getchengenum(backqianghuaarm[0]),
										disp.getEncryption(
												backqianghuaarm[0][0]));
								if( disp.getEncryption(game.player.backbaoshi[baoindex][0])==2024) 
							    {
									// Sets flag 16, 17 or 18 in row 0 of ChengjiuNumber according
									// to which rework stone (2024, 2025 or 2026) was used.
									ChengjiuNumber[0][16]=1;
								}if( disp.getEncryption(game.player.backbaoshi[baoindex][0])==2025) 
							    {
									ChengjiuNumber[0][17]=1;
								}if( disp.getEncryption(game.player.backbaoshi[baoindex][0])==2026) 
							    {
									ChengjiuNumber[0][18]=1;
								}
								game.player.removeItemToBackpack(game.player.backbaoshi
										, baoindex);
								baoindex=-1;

						}
						isclew = true;
							isShowlen = false;
						   stringInfo=disp.specialSplitString
						   (text,'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
						   );setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, 
									game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1 );return;
			        }}
			   if (disp.pointeReleased && tuozhuaiId != -1) {
					if ((tjp_su_xuan_state == 0 || tjp_su_xuan_state == 1)) {
						if (disp.isunion(x, y, resdataTjp[1][180],
								resdataTjp[1][181], resdataTjp[1][182]
										- resdataTjp[1][180], resdataTjp[1][183]
										- resdataTjp[1][181])) {
							// Only items whose field 4 is 3 or more may enter the rework slot.
							// Lower ones are refused and the drag is cancelled.
							if (game.menu.tjp_su_xuan_state == 0) {
								if (disp.getEncryption(
										game.player.backpack[tuozhuaiId][4]) < 3) {
									isclew = true;
									isShowlen = false;
									   stringInfo=disp.specialSplitString
									   ("只有紫色,红色，金色装备才可以改造",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
											setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
											tuozhuaiId =-1;  
									return;}
							} else if (disp.getEncryption(
										game.player.arm[b[tuozhuaiId]][4]) < 3) {
									  isclew = true;
										isShowlen = false;
									   stringInfo=disp.specialSplitString
									   ("只有紫色,红色，金色装备才可以改造",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
											setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
											tuozhuaiId =-1;  
										return;}
							if (disp
									.getEncryption(backqianghuaarm[0][0])!= 0) {

								if (disp.getEncryption(
										backqianghuaarm[0][32]) == 1) {
									int backpackArmType=game.player.getArmDataValue(disp
											.getEncryption(backqianghuaarm[0][1]),1,null);
									game.player.userEquipmentToHero(backqianghuaarm,backpackArmType,0);
									if (game.menu.tjp_su_xuan_state == 0) {				
										for (int i = 0; i < backqianghuaarm[0].length
												- 1
												; i++) {
											short temp = (short) disp
													.getEncryption(backqianghuaarm[0][i]);
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.backpack[tuozhuaiId][i]));
											game.player.backpack[tuozhuaiId][i] = disp
													.setEncryption( temp);
										}
										
										backqianghuaarm[0][32] = disp.setEncryption((short) 0);
									}

									else if (game.menu.tjp_su_xuan_state == 1) {
										for (int i = 0; i < backqianghuaarm[0].length
												- 1; i++) {
											backqianghuaarm[0][i] = disp
													.setEncryption(disp
															.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
									 
										}
										backqianghuaarm[0][32] = disp.setEncryption((short) 1);
										game.player.removeEquipmentToHero( 
												 b[tuozhuaiId] ,false);
										disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
									}

								} else {
									for (int i = 0; i < backqianghuaarm[0].length
											- 1; i++) {
										short temp = (short) disp
												.getEncryption(backqianghuaarm[0][i]);
										backqianghuaarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption( temp);
									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 0);
								}

							} else {
								if (game.menu.tjp_su_xuan_state == 0) {

									for (int i = 0; i < backqianghuaarm[0].length - 1; i++) {
										backqianghuaarm[0][i] = disp
												.setEncryption(disp
														.getEncryption(game.player.backpack[tuozhuaiId][i]));
										game.player.backpack[tuozhuaiId][i] = disp
												.setEncryption((short) 0);

									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 0);
								} else if (game.menu.tjp_su_xuan_state == 1) {
								 

									for (int i = 0; i < backqianghuaarm[0].length
													- 1; i++) {
												backqianghuaarm[0][i] = disp
														.setEncryption(disp
																.getEncryption(game.player.arm[b[tuozhuaiId]][i]));
							 

									}
									backqianghuaarm[0][32] = disp.setEncryption((short) 1);
									game.player.removeEquipmentToHero( 
											 b[tuozhuaiId] ,false);
									disp.replaceUI(game.player.armUiStart[1][b[tuozhuaiId]],0,b[tuozhuaiId]);
								}
							}
							tuozhuaiId =-1;
							return;  
						}
					} else if (tjp_su_xuan_state == 2) {
						if (disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) >= 2024
								&& disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0]) <= 2026) {
							if (disp.isunion(x, y, resdataTjp[1][180],
									resdataTjp[1][181], resdataTjp[1][182]
											- resdataTjp[1][180], resdataTjp[1][183]
											- resdataTjp[1][181])) {
								if (disp.getEncryption(backqianghuaarm[0][0]) == 0) {
									isclew = true;
									isShowlen = false;
									stringInfo=disp.specialSplitString
									   ("请放入需改造的装备",'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
								} else if (gaizaoid[disp.getEncryption(backqianghuaarm[0][4]) - 3]
										!= disp.getEncryption(game.player.backbaoshi[tuozhuaiId][0])) {
									isclew = true;
									isShowlen = false;
									stringInfo=disp.specialSplitString
									   ("请放入"+attr[disp.getEncryption(backqianghuaarm[0][4])+35-3],'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
									   );
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1,1 );
								} else {
									// Only the index is remembered. The stone stays in backbaoshi
									// until a successful rework removes it at 1548, which is why
									// taking it out at 1509 only resets baoindex.
									baoindex = tuozhuaiId;
								}
								tuozhuaiId =-1;
								return;
							}
						} else {
							isclew = true;
							isShowlen = false;
							stringInfo=disp.specialSplitString
							   ("请放入"+attr[disp.getEncryption(backqianghuaarm[0][4])+35-3],'|',disp.bigFont,game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]
							   );
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1,1 );
						}
					}
					tuozhuaiId =-1;}
			   if (pointerPressed) {
					if (disp.isunion(x, y, resdataTjp[2][0], resdataTjp[2][1],
							resdataTjp[2][2] - resdataTjp[2][0], resdataTjp[2][3]
									- resdataTjp[2][1])) {
						game.player.sortBackpack();
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][4], resdataTjp[2][5],
							resdataTjp[2][6] - resdataTjp[2][4], resdataTjp[2][7]
									- resdataTjp[2][5])) {
						game.menu.tjp_su_xuan_state = 0;
						gameMenuSelectOffset = -1;
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][8], resdataTjp[2][9],
							resdataTjp[2][10] - resdataTjp[2][8], resdataTjp[2][11]
									- resdataTjp[2][9])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 1;
						return;
					} else if (disp.isunion(x, y, resdataTjp[2][12], resdataTjp[2][13],
							resdataTjp[2][14] - resdataTjp[2][12], resdataTjp[2][15]
									- resdataTjp[2][13])) {
						gameMenuSelectOffset = -1;
						game.menu.tjp_su_xuan_state = 2;
						return;
					}
				}
			   
			   break;
		}
		if (pointerPressed) {
			// The top half of the scroll bar scrolls up and the bottom half scrolls down. Both
			// halves extend 10 pixels past each side.
			if (disp.isunion(x, y, resdataTjp[1][188] - 10, resdataTjp[1][189],
					resdataTjp[1][190] + 20 - resdataTjp[1][188],
					(resdataTjp[1][191] - resdataTjp[1][189]) / 2)) {
				if (disp.getDownnum > 0) {
					disp.getDownnum--;
				}

			} else if (disp.isunion(x, y, resdataTjp[1][188] - 10, resdataTjp[1][189]
							+ (resdataTjp[1][191] - resdataTjp[1][189]) / 2,
					resdataTjp[1][190] + 20 - resdataTjp[1][188],
					(resdataTjp[1][191] - resdataTjp[1][189]) / 2)) {
				// Three rows of five are visible, so scrolling stops at backpack.length / 5 - 3.
				// With 60 slots, getDownnum runs from 0 to 9.
				if (disp.getDownnum < game.player.backpack.length / 5 - 3) {
					disp.getDownnum++;
				}

			}
		}
	}
	
}
