package hy;
import com.teldavan.protocol.Pvp;

/**
 * Touch handling for the arena screens. Each resdata row holds rectangles as x1, y1, x2, y2 groups
 * of four, and width and height are worked out as x2 - x1 and y2 - y1 before each isunion call.
 */
public class Menu implements IConst {
	
	 /**
	  * Selects which screen doLT handles: 0 and 1 are the ring tabs, 2 is the arena list and 3 is
	  * the ring sign-up screen.
	  */
	 public int gameUiSuSuSlect;
	 public int frendUiNext;
	 public int leitaiUiNext;
	 int friend_mototal_num;
	 CatDisp disp;
	 Games game;
	 public String s_lt_jin = "";
	 public boolean isDiannao;
	
	/**
	 * Holds the arena row that was last tapped, and stays -1 until one is. It is static and kept
	 * after the popup closes, so the paid confirmation can still use the row the player tapped.
	 */
	static int gameMenuSelectOffset = -1;
	
	 /**
	  * While true, every touch goes to doOtherAttribute. It is set when a friend entry is opened
	  * on screen 1.
	  */
	 boolean isOther;
    
	/**
	 * These are static, so the sub-state is shared by every Menu and kept across menu changes.
	 * Each close button resets both values to 0.
	 */
	public static int lt_su_state = 0;
	public static int lt_su_su_state = 0;
	
	 short[][] resdatalt = new short[6][];
	 short[] resdatajjc;
	 public short[][] resdataShow = new short[2][];
	 public byte JiemianState;
	
	public static String[] stringInfo = {""};
	static String[] stringInfo1 = null;
	public static boolean isclew = false;//是否显示exbox
	public static boolean showYes = false;//是否按下ybox
	public int showyesid;//按下ybox的动作
	public int tizhanId;
	
	/**
	 * Only touch-down events are handled. Each matched button returns at once, so overlapping
	 * rectangles resolve to the first one checked.
	 */
	public void doLT(int x, int y, boolean isDown) {
		if (isDown) {
			if (isOther) {
				doOtherAttribute(x, y, false,isDown);
				return;
			}
			// Entry 12 of this split text is the prompt used to build stringInfo1 on the
			// stake-entry step.
			String[] attr = disp.splitString(disp.strGameData[30]);
			switch (game.menu.gameUiSuSuSlect) {
				case 0:
					if (disp.isunion(x, y, resdatalt[0][0], resdatalt[0][1], resdatalt[0][2] 
					              - resdatalt[0][0], resdatalt[0][3] - resdatalt[0][1])) {
						lt_su_state = 0;
						lt_su_su_state = 0;
						disp.changeGameMenuId(-1, 0);
						return;
					}
					// Two tab buttons start at index 8 and sit 4 values apart, so they use 8..11
					// and 12..15.
					for (int i = 0; i < 2 ; i ++) {
						if (disp.isunion(x, y, resdatalt[0][i * 4 + 8], resdatalt[0][i * 4 + 8+1], 
								resdatalt[0][i * 4 + 8 +2]- resdatalt[0][i * 4 + 8], 
								resdatalt[0][i * 4 + 8+3]-resdatalt[0][i * 4 + 8 + 1])) {
							if (i == 0) {
								disp.DataLinking(7, 0);
							} else {
								disp.setUmengStat(8);//友盟统计天梯排名
								disp.DataLinking(13, 0);
							}
							return;
						}
					}
					break;
				case 1:
					if (disp.isunion(x, y, resdatalt[0][0], resdatalt[0][1], resdatalt[0][2] - resdatalt[0][0],
							resdatalt[0][3] - resdatalt[0][1])) {
						lt_su_state = 0;
						lt_su_su_state = 0;
						disp.changeGameMenuId(-1, 0);
						return;
					}
					
					for (int i = 0; i < 2 ; i ++) {
						if (disp.isunion(x, y, resdatalt[1][i * 4 + 8], resdatalt[1][i * 4 + 8 + 1], 
								resdatalt[1][i * 4 + 8 +2] - resdatalt[1][i * 4 + 8], 
								resdatalt[1][i * 4 + 8 + 3] - resdatalt[1][i * 4 + 8 + 1])) {
							disp.DataLinking(7, i);
							return;
						}
					}
					
					switch (lt_su_state) {
						case 0:
						case 1:
							if (disp.isunion(x, y, resdatalt[1][0], resdatalt[1][1], resdatalt[1][2] - resdatalt[1][0],
									resdatalt[1][3] - resdatalt[1][1])) {
								lt_su_state = 0;
								lt_su_su_state = 0;
								disp.changeGameMenuId(-1, 0);
								return;
							}
							
							// View boxes start at index 16 and fight boxes at 28, with 4 values
							// each. A fourth entry (16 + 3*4 = 28) would overlap the first fight
							// box, which matches three friends per page.
							if (disp.moproper != null) {
								for (int i = 0; i < disp.moproper.length ; i ++) {
									if (disp.isunion(x, y, resdatalt[1][i * 4 + 16], resdatalt[1][i * 4 + 16 + 1], 
											resdatalt[1][i * 4 + 16 +2] - resdatalt[1][i * 4 + 16], 
											resdatalt[1][i * 4 + 16 + 3] - resdatalt[1][i * 4 + 16 + 1])) {
										if (disp.moproper != null && i < disp.moproper.length && disp.moproper[i] != null) {
											
											game.Npcplayer = new XPlayer(game, false,disp.moproper[i]);
											game.Npcplayer.Name = disp.moproper[i].getUserNickname();
											isOther = true;
											disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
										}
										return;
									} else if (disp.isunion(x, y, resdatalt[1][i * 4 + 28], resdatalt[1][i * 4 + 28 + 1], 
											resdatalt[1][i * 4 + 28 +2] - resdatalt[1][i * 4 + 28], 
											resdatalt[1][i * 4 + 28 + 3] - resdatalt[1][i * 4 + 28 + 1])) {
										// Health (short value 17) is checked before durability and
										// before the opponent is built, so a failed check leaves
										// game.Npcplayer unchanged.
										if (game.player.getShortDataValue(17) <= 0) {
											stringInfo = disp.specialSplitString("您的生命值不足,无法战斗！", '|', disp.bigFont, 
													game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
											// The popup is 210 wide and placed inside a centred
											// 240x320 frame. For example, a 480x800 screen with
											// nLineH 20 gives x = 135 and y = 240 + 130 = 370.
											game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
													(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
													210, disp.nLineH * 3 + 3,
													game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
											return;
										}
										
										if (game.player.isNaijiuGame()) {
											if (disp.moproper != null && i < disp.moproper.length && disp.moproper[i] != null) {
												game.Npcplayer = new XPlayer(game, false, disp.moproper[i]);
												game.Npcplayer.Name = disp.moproper[i].getUserNickname();
												// The special first-PK task is flagged and saved
												// before the no-data check. That check can still
												// stop the fight after the flag is set.
												if (game.mainTask.taskId == game.TaskTeshu_第一次PK) {
													game.Is_TeshuComp = true;
													game.saveGame(0,0);
												}
												if (game.Npcplayer.Is_nodata) {
													stringInfo = disp.specialSplitString("对不起，对方没有上传数据无法pk!",
															'|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
													
													setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
															(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
															210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
															true, 0, false,-1,-1,1);
													return;
												}
												disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
											}
											isDiannao = false;
											JiemianState = 2;
											// The fight map is picked at random by getRand(3, 6).
											// isDiannao is cleared first to mark this as a fight
											// against a real player.
											game.gotoMap(game.getRand(3, 6), 10, 10, 0);
										} else {
											stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！", '|', disp.bigFont, 
													game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
											setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
													(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
													210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
													true, 0, false,-1,-1,1);
														
										}
										return;
									}
								}
							}
							// 每页显示 3 个好友
							int totol = 0;
							if (lt_su_state == 0) {
								if (disp.game.menu.friend_mototal_num % 3 == 0) {
									totol = disp.game.menu.friend_mototal_num / 3;
								} else {
									totol = disp.game.menu.friend_mototal_num / 3 + 1;
								}
							}
							
							if (disp.isunion(x, y, resdatalt[1][46], resdatalt[1][47],
									   resdatalt[1][48] - resdatalt[1][46], resdatalt[1][49] - resdatalt[1][47])) {
								if (lt_su_state == 0) {
									// Previous is sent only when past the first page, and next
									// only when before the last page. On page 0 of 1, both do
									// nothing.
									if (frendUiNext > 0) {
										disp.DataLinking(7, lt_su_state == 0 ? 10 : 1);
									}
								} else {
									// Outside state 0, both arrows send the same request, with
									// argument 1.
									disp.DataLinking(7, lt_su_state == 0 ? 0 : 1);
								}
							} else if (disp.isunion(x, y, resdatalt[1][50], resdatalt[1][51],
									   resdatalt[1][52] - resdatalt[1][50], resdatalt[1][53] - resdatalt[1][51])) {
								if (lt_su_state == 0) {
									if (frendUiNext < totol - 1) {
										disp.DataLinking(7, lt_su_state == 0 ? 11 : 1);
									}
								} else {
									disp.DataLinking(7, lt_su_state == 0 ? 0 : 1);
								}
							}
							
							break;
						case 2:
						case 3:
							break;
					}
					break;
				case 2:
					if (disp.isunion(x, y, resdatajjc[0], resdatajjc[1], resdatajjc[2] - resdatajjc[0],
							resdatajjc[3] - resdatajjc[1])) {
						disp.changeGameMenuId(-1, 0);
						return;
					}
					
					// This handles the confirmation popup. showyesid 0 is the paid challenge,
					// which charges 20 and reuses the gameMenuSelectOffset saved before the popup
					// opened.
					if (isclew && showYes) {
						switch (showyesid) {
							case 0:
								isclew = false;
								disp.setUmengStat(9);
								disp.setUmengStat(13, "竞技场消费", 20);
								disp.isjingjizijida = disp.pvplist[gameMenuSelectOffset].getRanking() <= Pvp.getOwnRanking();
								disp.DataLinking(13, 2);
								break;
						}
						return;
					}
					
					
					// There are four arena rows, each 70 pixels below the last. Only the y value
					// of each button moves by i * gradh.
					int gradh = 70;
					for (int i = 0; i < 4 ; i ++) {
						if (disp.isunion(x, y, resdatajjc[24], resdatajjc[25] + i * gradh, resdatajjc[34] - resdatajjc[24], 
								resdatajjc[35] - resdatajjc[25])) {
							if (disp.jinjichangProperty != null && i < disp.jinjichangProperty.length && disp.jinjichangProperty[i] != null) {
								gameMenuSelectOffset = i;
								disp.isjingjizijida = disp.pvplist[gameMenuSelectOffset].getRanking() <= Pvp.getOwnRanking();
								disp.DataLinking(13, 1);
							}
							return;
						} else if (disp.isunion(x, y, resdatajjc[40], resdatajjc[41] + i * gradh, resdatajjc[42] - resdatajjc[40], 
								resdatajjc[43] - resdatajjc[41])) {
							if (disp.jinjichangProperty != null && i < disp.jinjichangProperty.length && disp.jinjichangProperty[i] != null) {
								// When no free challenges are left (getResidueTime() <= 0), the
								// row is still recorded and a yes/no popup is shown. The challenge
								// request is sent only after the player confirms.
								if (disp.jinjichangProperty != null && i < disp.jinjichangProperty.length && disp.jinjichangProperty[i] != null && Pvp.getResidueTime() > 0) {
									gameMenuSelectOffset = i;
									disp.isjingjizijida = disp.pvplist[gameMenuSelectOffset].getRanking() <= Pvp.getOwnRanking();
									disp.DataLinking(13, 2);
								} else {
									gameMenuSelectOffset = i;
									stringInfo = disp.specialSplitString("您的挑战次数已用完，继续挑战需要消耗20元宝，是否继续？", '|', 180);
									setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
											(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
											210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
											true, 1, false, -1, -1, 1, 0);
								}
								
							}
							return;
						} else if (disp.isunion(x, y, resdatajjc[44], resdatajjc[45] + i * gradh, resdatajjc[46] - resdatajjc[44], 
								resdatajjc[47] - resdatajjc[45])) {
							if (disp.jinjichangProperty != null && i < disp.jinjichangProperty.length && disp.jinjichangProperty[i] != null) {
								disp.emailId = disp.jinjichangProperty[i].getUserId();
								disp.setDialog(0);
							}
						}
					}
					
					if (disp.isunion(x, y, resdatajjc[52], resdatajjc[53], resdatajjc[54] - resdatajjc[52], 
							resdatajjc[55] - resdatajjc[53])) {
						disp.DataLinking(13, 0);
						return;
					}
					
					String[] temp = new String[1];
					temp[0] = "";
					if (disp.pvplist != null && disp.pvplist[0] != null) {
						// The reward pack id is looked up from the player's own ranking. Its text
						// is read into temp[0] before the pack icon is checked.
						short libaoid = (short)disp.vecGetSetData(disp.vJingjipai, 
							Pvp.getOwnRanking(), 1
							, 0, null, false);
						game.player.getWupinDataValue(libaoid, 0, temp);
						if (disp.isunion(x, y, resdatajjc[8], resdatajjc[9], 
								resdatajjc[10] - resdatajjc[8],
								resdatajjc[11] - resdatajjc[9])) {
							disp.vecGetSetData(disp.vLibao, game.getGoid(libaoid), 1, 0, temp, false);
							stringInfo = disp.specialSplitString(temp[0], '|', disp.bigFont, 
									game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
									(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
									210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
									true, 0, false,-1,-1,1);
						}
						
					}
					break;
				case 3:
					if (disp.isunion(x, y, resdatalt[1][0], resdatalt[1][1], resdatalt[1][2] - resdatalt[1][0],
							resdatalt[1][3] - resdatalt[1][1])) {
						lt_su_state = 0;
						lt_su_su_state = 0;
						disp.changeGameMenuId(-1, 0);
						return;
					}
					
					for (int i = 0; i < 2 ; i ++) {
						if (disp.isunion(x, y, resdatalt[2][i * 4 + 12], resdatalt[2][i * 4 + 12 + 1], 
								resdatalt[2][i * 4 + 12 +2] - resdatalt[2][i * 4 + 12], 
								resdatalt[2][i * 4 + 12 + 3] - resdatalt[2][i * 4 + 12 + 1])) {
							// Sign-up sends a request only while Bleitaiyin is set. Otherwise it
							// only resets lt_su_state.
							if (i == 0) {//报名擂台赛
								lt_su_state = 0;
								if (game.player.Bleitaiyin) {
									disp.DataLinking(7, 9);
								}
							} else {//排行榜
								leitaiUiNext = 0;
								// With i equal to 1 this sends 4, and the list page is first reset
								// to 0.
								disp.DataLinking(7, 3 + i);
							}
							return;
						}
					}
					
					switch (lt_su_state) {
						case 0:
							switch (lt_su_su_state) {
								case 0:
									if (gameMenuSelectOffset == 0) {
										if (game.player.Bleitaiyin) {
											if (game.player.Ileitaistate != 0) {
												// States 1 and 3 pay out the stored reward, clear
												// the sign-up and save. Ileitaishangjin is cleared
												// only after the message is built, because the
												// message shows that amount.
												if (game.player.Ileitaistate == 1 || game.player.Ileitaistate == 3) {
													game.player.setShortDataValue(game.player.Ileitaishangjin, 14);
													game.player.Ileitaiyin = 0;
													game.player.Ileitaistate = 0;
													game.player.Sleitaitzname = "";
													game.player.Bleitaiyin = false;
													game.saveGame(0,0);
													stringInfo = disp.specialSplitString("领取成功获得"+game.player.Ileitaishangjin+"银两", '|', disp.bigFont, 
															game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
													
													game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
															(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
															210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
															true, 0, false, -1,-1,1);
													game.player.Ileitaishangjin = 0;
													
												} else if (game.player.Ileitaistate == 2) {
													game.player.Ileitaiyin = 0;
													game.player.Ileitaistate = 0;
													game.player.Sleitaitzname = "";
													game.player.Ileitaishangjin = 0;
													game.player.Bleitaiyin = false;
													s_lt_jin = "";
													game.saveGame(0,0);
													lt_su_su_state = 1;
													stringInfo1 = disp.specialSplitString(attr[12], '|',resdatalt[3][42] - resdatalt[3][40]);
												}
												
											}
										} else {
											if (disp.isunion(x, y, resdatalt[2][24], resdatalt[2][25], 
													resdatalt[2][26] - resdatalt[2][20],
													resdatalt[2][27] - resdatalt[2][21])) {
												lt_su_su_state = 1;
												s_lt_jin = "";
												stringInfo1 = disp.specialSplitString(attr[12], '|',resdatalt[3][42] - resdatalt[3][40]);
												
											}
										}
										
									}
									break;
								case 1:
								case 2:
									if (disp.isunion(x, y, resdatalt[3][8], resdatalt[3][9], 
											resdatalt[3][10] - resdatalt[3][8],
											resdatalt[3][11] - resdatalt[3][9])) {
										
										disp.setDialog(3);
										
									} else if (disp.isunion(x, y, resdatalt[3][16], resdatalt[3][17], 
											resdatalt[3][18] - resdatalt[3][16],
											resdatalt[3][19] - resdatalt[3][17])) {
										// Step 1 takes a silver stake, which must be at least 1000
										// and at most the player's silver (short value 14). Step 2
										// takes a yuanbao stake, which must be at most short value
										// 20. s_lt_jin must hold digits by now, because
										// Integer.parseInt throws NumberFormatException on an
										// empty or non-numeric string.
										boolean su = true;
										if (lt_su_su_state == 1) {
											if (Integer.parseInt(s_lt_jin) > game.player.getShortDataValue(14)) {
												stringInfo = disp.specialSplitString("您没有这么多银两可以抵押", '|', disp.bigFont, 
														game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
												su = false;
											} else if (Integer.parseInt(s_lt_jin) < 1000) {
												stringInfo = disp.specialSplitString("银两抵押金不得少于1000", '|', disp.bigFont, 
														game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
												su = false;
											}
										} else {
											if (Integer.parseInt(s_lt_jin) > game.player.getShortDataValue(20)) {
												stringInfo = disp.specialSplitString("您没有这么多元宝可以抵押", '|', disp.bigFont, 
														game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
												su = false;
											}
										}
										
										if (su) {
											disp.DataLinking(7,2);
										} else {
											game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
													(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
													210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
													true, 0, false,-1,-1,1);
										}
										
									} else if (disp.isunion(x, y, resdatalt[3][20], resdatalt[3][21], 
											resdatalt[3][22] - resdatalt[3][20],
											resdatalt[3][23] - resdatalt[3][21])) {
										lt_su_su_state = 0;
										return;
									}
									
									break;
							}
							break;
						case 1:
							// Each ring row needs health above 0 and silver of at least that
							// arena's reward. Only then is the row stored in tizhanId for the
							// challenge request.
							for (int i = 0; i < disp.properLeitai.length ; i ++) {
								if (disp.isunion(x, y, resdatalt[4][i * 4 + 32], resdatalt[4][i * 4 + 32 + 1], 
										resdatalt[4][i * 4 + 32 +2] - resdatalt[4][i * 4 + 32], 
										resdatalt[4][i * 4 + 32 + 3] - resdatalt[4][i * 4 + 32 + 1])) {
									if (game.player.getShortDataValue(17) <= 0) {
										stringInfo = disp.specialSplitString("您的生命值不足,无法战斗！", '|', disp.bigFont, 
												game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
										game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
												(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
												210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
												true, 0, false,-1,-1,1);
										return;
									} else if (game.player.getShortDataValue(14) < disp.leitaiArena[i].getArenaReward()) {
										stringInfo = disp.specialSplitString("您的银两不足,无法战斗！", '|', disp.bigFont, 
												game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
										game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
												(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
												210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK,
												true, 0, false,-1,-1,1);
										return;
									} else if (disp.properLeitai != null && i < disp.properLeitai.length) {
										game.menu.tizhanId = i;
										disp.DataLinking(7, 8);
									}
									return;
								}
								
							}
							break;
					}
					break;
			}
		}

	}

}
