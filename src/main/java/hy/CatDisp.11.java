package hy;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import com.teldavan.protocol.GameInfo;
import com.teldavan.protocol.Notice;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {
	public static short decWidth = 800;
	public static short decHeight = 480;

	public static GameInfo gameInfo;
	public static int[][] inGameTime;
	protected static String[] strGameData;
	public Notice[] gongao;          // 已经接收到的公告列表
	public boolean TFKZGONGGAO;      // 是否窗口展示公告
	public boolean isReadGonggao;   // 读取公告TRUE读取过
	
	Vector uiImg;
	protected Vector uiSplash;
	protected Vector uiQianghua;
	private String[] strInfo;
	private short nInfoX;
	private short nInfoY;
	private short nInfoWidth;
	private short nInfoHeight;
	private byte nInfoType;
	public byte nLineH;
	public Font bigFont;

	public static boolean isVoice = false;

	public static int m_Cnt_Time;

	public GameUiLoadingApk gamUiloadingapk;
	public GamePresent gamepresent;

	public byte nStatus;
	private byte noldStatus;
	public boolean isHelp = false;

	public boolean isPause = false;
	public boolean isSound = false;  // 声音设置界面是否打开
	public boolean isDrawSelect;
	public boolean isLinking;
	boolean loginsu;
	public boolean isGuaji;
	
	public boolean Is_IniYanzheng;//  是否打开验证验证码 TRUE打开  FALSE 关闭
	
	Vector mapworld;
	Vector vJunxian;// 称号
	Vector enemyVector;

	public int cgclipnum;
	public boolean colorcom;
	boolean isSplash;

	boolean isONE = false;

	public Games game;
	public Lmedia backmid;

	// 把触屏位置转换成当前界面对应的按键或操作
	private void runPointer(int nX, int nY, boolean pointerPressed) {
		try {
			isONE = true;
			// The corner zones are skipped only when help and sound are both open in status 101.
			// They are tested before the per-state branches, so a corner tap can also be handled
			// again below. In pause, for example, it sends -6 or -7 and then 35.
			if (!isHelp || !isSound || nStatus != 101) {
				if ((nX > 0 && nX < 60) && (nY > decHeight - 60 && nY < decHeight)) {
					keyPressed(-6);
				}
				if ((nX > decWidth - 60 && nX < decWidth) && (nY > decHeight - 60 && nY < decHeight)) {
					keyPressed(-7);
				}
			}

			if (isPause) {
				if (nX > 0 && nX < decWidth && nY > 0 && nY < decHeight) {
					keyPressed(35);
				}
			} else if (isHelp) {
				// Help scrolls by halves, with 40 px side margins. With a height of 480, y 1..238
				// sends -1, y 242..479 sends -2, and rows 239..241 send nothing.
				if ((nX > 40 && nX < decWidth - 40)
						&& (nY > 0 && nY < decHeight / 2 - 1)) {
					keyPressed(-1);
				}
				if ((nX > 40 && nX < decWidth - 40)
						&& (nY > decHeight / 2 + 1 && nY < decHeight)) {
					keyPressed(-2);
				}

			} else if (isSound && pointerPressed) {
				// resdataSet rows hold x1, y1, x2, y2, so width and height are the differences.
				if (isunion(nX, nY, game.menu.resdataSet[1][8], game.menu.resdataSet[1][9], game.menu.resdataSet[1][10]
						- game.menu.resdataSet[1][8], game.menu.resdataSet[1][11] - game.menu.resdataSet[1][9])) {
					// The music object is started or released to match the new isVoice value.
					isVoice = !isVoice;
					if (isVoice) {

						backmid.start();
					} else {
						backmid.release();
					}
				}
				if (isunion(nX, nY, game.menu.resdataSet[1][0], game.menu.resdataSet[1][1],
						game.menu.resdataSet[1][2] - game.menu.resdataSet[1][0],
						game.menu.resdataSet[1][3] - game.menu.resdataSet[1][1])) {
					game.bUpdate = 63;
					isSound = false;
				}
			} else if (strInfo != null) {
				// The info box has its own 30 px close corner, tested before the box area.
				if ((nX > decWidth - 30 && nX < decWidth) && (nY > decHeight - 30 && nY < decHeight)) {
					keyPressed(-7);
				} else if ((nX > nInfoX && nX < nInfoX + nInfoWidth) && (nY > nInfoY && nY < nInfoY + nInfoHeight)) {
					// These are the two button strips along the bottom of the box. nInfoType bit 1
					// enables the left one and bit 2 the right one. A tap on a disabled button
					// falls through to 53, like any other tap in the box.
					if ((nX > nInfoX + 4 && nY > nInfoY + nInfoHeight - nLineH - 10)
							&& (nX < nInfoX + nLineH * 3 && nY < nInfoY + nInfoHeight - 10)) {
						if ((nInfoType & 1) == 1) {
							keyPressed(-6);
							return;
						}
					} else if ((nX > nInfoX + nInfoWidth - nLineH * 3 && nY > nInfoY + nInfoHeight - nLineH - 10)
							&& (nX < nInfoX + nInfoWidth - 4 && nY < nInfoY + nInfoHeight - 10)) {
						if ((nInfoType & 2) == 2) {
							keyPressed(-7);
							return;
						}
					}
					keyPressed(53);
				}
			} else {
				switch (nStatus) {
				case 110:
					// This is the bottom-right 200x100 area. It returns to the state saved in
					// noldStatus.
					if (isunion(nX, nY, decWidth - 200, decHeight - 100, 200, 100)) {
						changeState(noldStatus);
					}
					break;
				case 3:
					if (!pointerPressed) {
						break;
					}
					if (nX > 0 && nY > 0) {
						// Three intro clips are shown. cgclipnum goes 1 and then 2, each with a
						// restarted timer and that clip's text. A tap on the last clip starts the
						// game.
						if (cgclipnum < 2) {
							isSplash = true;
							colorcom = false;
							cgclipnum++;
							m_Cnt_Time = 0;
							String[] attr = splitString(strGameData[35]);
							game.menu.stringInfo1 = specialSplitString(attr[cgclipnum], '|',
									game.menu.resdataCG[6] - game.menu.resdataCG[4]);
						} else {
							newgame(false);
						}
					}
					break;
				case 4:
					if (pointerPressed) {
						// 选职业
						int i;
						for (i = 0; i < 3; i++) {
							// resdataCj holds rectangles as x1, y1, x2, y2. The three classes
							// start at offsets 2, 6 and 10, the two costumes at 14 and 18, confirm
							// at 22 and the dialog button at 36.
							if (isunion(nX, nY, game.menu.resdataCj[i * 4 + 2], game.menu.resdataCj[i * 4 + 2 + 1],
									game.menu.resdataCj[i * 4 + 2 + 2] - game.menu.resdataCj[i * 4 + 2],
									game.menu.resdataCj[i * 4 + 2 + 3] - game.menu.resdataCj[i * 4 + 2 + 1])) {
								game.menu.gameUiSuSelect = i;
								switch (i) {
								case 0:
									replaceUI(game.player.armUiStart[1][1], 9, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 10, 2, true, game.player);
									break;
								case 1:
									replaceUI(game.player.armUiStart[1][1], 8, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 20, 2, true, game.player);
									break;
								case 2:
									replaceUI(game.player.armUiStart[1][1], 7, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 30, 2, true, game.player);
									break;
								}
							}

						}
						// 选服装
						for (i = 0; i < 2; i++) {
							if (isunion(nX, nY, game.menu.resdataCj[i * 4 + 14], game.menu.resdataCj[i * 4 + 14 + 1],
									game.menu.resdataCj[i * 4 + 14 + 2] - game.menu.resdataCj[i * 4 + 14],
									game.menu.resdataCj[i * 4 + 14 + 3] - game.menu.resdataCj[i * 4 + 14 + 1])) {
								game.menu.gameUiSuSuSlect = i;
								if (i == 0) {
									game.player.armUiStart[0][1] = 25;
									game.player.armUiStart[0][2] = 45;
									setNpcDraw(1);
								} else {
									game.player.armUiStart[0][1] = 35;
									game.player.armUiStart[0][2] = 45;
									setNpcDraw(2);
								}
								// After the costume switch, the two parts of the selected class
								// are applied again so the preview keeps them.
								switch (game.menu.gameUiSuSelect) {
								case 0:
									replaceUI(game.player.armUiStart[1][1], 9, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 10, 2, true, game.player);
									break;
								case 1:
									replaceUI(game.player.armUiStart[1][1], 8, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 20, 2, true, game.player);
									break;
								case 2:
									replaceUI(game.player.armUiStart[1][1], 7, 1, true, game.player);
									replaceUI(game.player.armUiStart[1][2], 30, 2, true, game.player);
									break;
								}
							}
						}
						// 确定button
						if (isunion(nX, nY, game.menu.resdataCj[22], game.menu.resdataCj[23],
								game.menu.resdataCj[24] - game.menu.resdataCj[22],
								game.menu.resdataCj[25] - game.menu.resdataCj[23])) {
							// Each break here leaves case 4, so a rejected name also skips the
							// dialog-button test below.
							if ((game.player.creatName == null) || (game.player.creatName.equals(""))) {
								GameActivity.handleMessagenei = "角色名不能为空";
								GameActivity.getInstance().setMessages("Toast");
								break;
							}
							if (!game.player.zhenquename) {

								GameActivity.handleMessagenei = "您的角色名不合法请重新输入";
								GameActivity.getInstance().setMessages("Toast");

								break;
							}
							game.player.Name = game.player.creatName;
							// menpai is stored 1-based, so it is 1..3 for selections 0..2.
							game.player.menpai = game.menu.gameUiSuSelect + 1;
							game.player.setShortDataValue(game.menu.gameUiSuSuSlect, 2, true, false);
							String[] tem = { "" };
							vecGetSetData(vJunxian, game.player.getShortDataValue(59), 0, 0, tem, false);
							game.player.junxian = tem[0];
							game.player.initSkill(0);
							int add[] = new int[3];
							add[0] = 12;
							add[1] = 10;
							add[2] = 9;
							// Stat 50 starts at 12, 10 or 9 for classes 0, 1 and 2.
							game.player.setShortDataValue(50, add[game.menu.gameUiSuSelect], true, false);
							freeUI(uiImg);
							freeUI(uiQianghua);
							// Creation UI is freed before the intro splash loads. resdataCG is
							// then read from that splash, so it must come after the load.
							resLoadUI(13, uiSplash, true);
							if (game.menu.gameUiSuSuSlect == 0) {
								game.player.armUiStart[0][1] = 25;
								game.player.armUiStart[0][2] = 45;
								setNpcDraw(1);
							} else {
								game.player.armUiStart[0][1] = 35;
								game.player.armUiStart[0][2] = 45;
								setNpcDraw(2);
							}
							replaceUI(game.player.armUiStart[1][1], 0, 1, true, game.player);
							replaceUI(game.player.armUiStart[1][2], 0, 2, true, game.player);
							short[][] temp = new short[1][];
							getUiPoint(uiSplash, 0, temp);
							game.menu.resdataCG = temp[0];
							String[] attr = splitString(strGameData[35]);
							game.menu.stringInfo1 = specialSplitString(attr[0], '|',
									game.menu.resdataCG[6] - game.menu.resdataCG[4]);
							game.isOneGame = true;
							// This is assigned directly rather than through changeState, so
							// noldStatus keeps its older value.
							nStatus = 3;
							
							gamepresent.reset();
							
							
							//是否显示每日礼包
							int 当前天数编号 = inGameTime[2][0]/60/24+1;
							Main.disp.gamepresent.更新登陆礼包状态(当前天数编号);
							
						// A request is started only when neither this view nor updateThread has
						// one in flight.
						if(!isLinking && !updateThread.islinking)
						{
							  updateThread update = new updateThread(14,this);
							  new Thread(update).start();
						}


						}
						if (isunion(nX, nY, game.menu.resdataCj[36], game.menu.resdataCj[37],
								game.menu.resdataCj[38] - game.menu.resdataCj[36],
								game.menu.resdataCj[39] - game.menu.resdataCj[37])) {
							setDialog(7);
						}

					}
					break;
				case 100:
					if ((game.menu.isclew || game.menu.isShowlen) && pointerPressed) {
						if (game.menu.doshow(nX, nY, pointerPressed)) {
							break;
						}
						if (game.menu.isclew) {
							if (game.menu.showYes) {
								switch (game.menu.showyesid) {
								case 0:
									game.menu.isclew = false;
									// This is the text after the last dot, lowercased. A URL
									// without a dot yields the whole URL.
									String end = gameInfo.getUpdateUrl()
											.substring(gameInfo.getUpdateUrl().lastIndexOf(".") + 1,
													gameInfo.getUpdateUrl().length())
											.toLowerCase();
									// An apk is downloaded in-game in state 111. Anything else is
									// opened by a viewer activity, after which the game closes a
									// second later.
									if (end.equals("apk")) {
										Main.disp.gamUiloadingapk = new GameUiLoadingApk(Main.disp);
										Main.disp.changeState((byte) 111);
									} else {

										GameActivity.getInstance().runOnUiThread(new Runnable() {
											public void run() {
												try {
													Uri uri = Uri.parse(gameInfo.getUpdateUrl());
													Intent intent = new Intent(Intent.ACTION_VIEW, uri);
													GameActivity.getInstance().startActivity(intent);
													try {
														Thread.sleep(1000);
													} catch (Exception e) {
														e.printStackTrace();
													}
													GameActivity.getInstance().destroy1();
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										});

									}
									break;

								default:
									break;
								}
							}
							// While the prompt is up, taps never reach the server list or the
							// login button.
							break;
						}
					}
					if (isDrawSelect) {
						game.menu.doServer(nX, nY, pointerPressed);
					} else if (!isLinking && pointerPressed && isunion(nX, nY, decWidth / 2 - 100,
							decHeight - 35 - 50, 200, 80)) {
						// With verification on, dialog 8 opens instead of logging in.
						if (Is_IniYanzheng) {
							setDialog(8);
						} else {
							if (!isLinking) {
								// Before a successful login, Uclogin runs. Afterwards
								// DataLinking(19, 0) is sent instead.
								if (!loginsu) {
									Uclogin();
								} else {
									DataLinking(19, 0);
								}
							}
						}

					}
					break;
				case 101:
					// In game status 15 any press restores game.oldGs and resumes the player
					// timer, and nothing else runs.
					if (game.getSetStatus(0, 0, false) == 15 && pointerPressed) {
						game.getSetStatus(0, game.oldGs, true);
						game.player.resumeTimer();
					} else if ((game.menu.isclew || game.menu.isShowlen) && pointerPressed
							&& game.menu.doshow(nX, nY, pointerPressed)) {

					} else {
						int i;
						i = decHeight / 2;
						if (game.getSetStatus(0, 0, false) != 6) {
							if ((nX > 0 && nX < 30) && (nY > decHeight - 30 && nY < decHeight)) {
								keyPressed(-6);
								break;
							}
							if ((nX > decWidth - 30 && nX < decWidth) && (nY > decHeight - 30 && nY < decHeight)) {
								keyPressed(-7);
								break;
							}
							if (game.getSetStatus(0, 0, false) == 14) {
								// 获取游戏公告
								if (!isReadGonggao) {
									if (gongao != null && gongao.length > 0) {
										game.menu.stringInfo1 = specialSplitString(
												gongao[0].getNoticeContent(), '|', bigFont,
												game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
										TFKZGONGGAO = true;
									}
									isReadGonggao = true;
								}
								// An open notice window takes every tap. Otherwise a tutorial lock
								// swallows taps that are not on the next tutorial step.
								if (TFKZGONGGAO) {
									game.menu.dogonggao(nX, nY, game.menu.resdataGonggao, pointerPressed);
								} else if (game.menu.getLock(nX, nY) && !game.menu.isNextJiaocheng(nX, nY, pointerPressed)) {
								} else {
									game.menu.doJiaocheng(nX, nY, pointerPressed);
									// While taskId is below 14, a press is moved to the tutorial's
									// own pointer position.
									if (game.mainTask.taskId < 14 && pointerPressed) {
										nX = game.menu.jiaoPointerX;
										nY = game.menu.jiaoPointerY;
									}
									game.menu.doGameMenuTouch(nX, nY, pointerPressed);
									game.menu.doJiaotuo();
									// This is reset after each handled tap so the next one starts
									// clean.
									Menu.jiaoPointerPressed = false;
								}
							} else if (game.getSetStatus(0, 0, false) != 7 && game.getSetStatus(0, 0, false) == 11) {
								// Status 11 returns to game.oldGs and resumes the timer.
								game.getSetStatus(0, game.oldGs, true);
								game.player.resumeTimer();
							}
						} else if (game.getSetStatus(2, 0, false) == 2) {
							// 获取游戏公告
							if (!isReadGonggao) {
								if (gongao != null && gongao.length > 0) {
									game.menu.stringInfo1 = specialSplitString(
											gongao[0].getNoticeContent(), '|', bigFont,
											game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
									TFKZGONGGAO = true;
								}
								isReadGonggao = true;
							}
							if (TFKZGONGGAO) {
								game.menu.dogonggao(nX, nY, game.menu.resdataGonggao, pointerPressed);
							} else if (game.menu.getLock(nX, nY) && !game.menu.isNextJiaocheng(nX, nY, pointerPressed)) {
							} else {
								game.menu.doJiaocheng(nX, nY, pointerPressed);
								if (game.mainTask.taskId < 14 && getpointerPressed()) {
									nX = game.menu.jiaoPointerX;
									nY = game.menu.jiaoPointerY;
								}
								game.menu.doGameMenuTouch(nX, nY, pointerPressed);
								Menu.jiaoPointerPressed = false;
							}
						} else {
							int i1;
							// 结算界面按钮
							if (game.game_su_state == 2) {
								if (pointerPressed) {
									if (game.menu.getLock(nX, nY)
											&& !game.menu.isNextJiaocheng(nX, nY, pointerPressed)) {
										break;
									}
									game.menu.doJiaocheng(nX, nY, pointerPressed);
									if (game.menu.JiemianState == 2 || game.menu.JiemianState == 3
											|| game.menu.JiemianState == 4 || game.menu.JiemianState == 5)
									{
										for (i1 = 0; i1 < 1; i1++) {
											if (isunion(nX, nY, game.menu.resdataEnd[2][i1 * 4 + 4],
													game.menu.resdataEnd[2][i1 * 4 + 4 + 1],
													game.menu.resdataEnd[2][i1 * 4 + 4 + 2]
															- game.menu.resdataEnd[2][i1 * 4 + 4],
													game.menu.resdataEnd[2][i1 * 4 + 4 + 3]
															- game.menu.resdataEnd[2][i1 * 4 + 4 + 1])) {
												switch (i1) {
												case 0:
													game.menu.gameUiSuSelect = 0;
													game.gotoMap(1, 10, 10, 0);
													break;
												}
											}
										}
									} else if (game.menu.JiemianState == 0 && game.player.getShortDataValue(17) <= 0) {
										for (i1 = 0; i1 < 2; i1++) {
											if (isunion(nX, nY, game.menu.resdataEnd[0][i1 * 4 + 4],
													game.menu.resdataEnd[0][i1 * 4 + 4 + 1],
													game.menu.resdataEnd[0][i1 * 4 + 4 + 2]
															- game.menu.resdataEnd[0][i1 * 4 + 4],
													game.menu.resdataEnd[0][i1 * 4 + 4 + 3]
															- game.menu.resdataEnd[0][i1 * 4 + 4 + 1])) {
												switch (i1) {
												case 0:
													game.menu.gameUiSuSelect = 17;
													isGuaji = false;
													game.menu.GAME_SU_CZ_STATE = 0;
													game.gotoMap(1, 10, 10, 0);
													// This is set after gotoMap, so it reflects the
													// world reached by the move.
													game.menu.taskWorldid = game.menu.getTestInworld();
													break;
												case 1:
													game.menu.gameUiSuSelect = 0;
													isGuaji = false;
													game.gotoMap(1, 10, 10, 0);
													break;
												}
											}
										}
									} else {
										for (i1 = 0; i1 < 3; i1++) {
											if (isunion(nX, nY, game.menu.resdataEnd[1][i1 * 4 + 4],
													game.menu.resdataEnd[1][i1 * 4 + 4 + 1],
													game.menu.resdataEnd[1][i1 * 4 + 4 + 2]
															- game.menu.resdataEnd[1][i1 * 4 + 4],
													game.menu.resdataEnd[1][i1 * 4 + 4 + 3]
															- game.menu.resdataEnd[1][i1 * 4 + 4 + 1])) {
												switch (i1) {
												case 1:
													game.menu.gameUiSuSelect = 17;
													isGuaji = false;
													game.menu.GAME_SU_CZ_STATE = 0;
													game.gotoMap(1, 10, 10, 0);
													game.menu.taskWorldid = game.menu.getTestInworld();
													break;
												case 0:
													// When stat 17 is at or below 0 in state 1, a
													// message box is shown. Its area is 240x320,
													// centered, with a 15 px inset. At 800x480 with
													// nLineH 20, it lands at x 295, y 80+130 = 210.
													if (game.player.getShortDataValue(17) <= 0) {
														if (game.menu.JiemianState == 1) {
															game.menu.stringInfo = specialSplitString("生命值不足！",
																	'|', bigFont, game.menu.resdataShow[1][6]
																			- game.menu.resdataShow[1][4]);
															game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15,
																	(decHeight - 320) / 2
																			+ (320 - nLineH * 3)
																					/ 2,
																	210,
																	nLineH * 3 + 3,
																	game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
														} else {
															game.menu.gameUiSuSelect = 13;
															isGuaji = false;
															game.gotoMap(1, 10, 10, 0);
														}

													} else if (isGuaji) {
														isGuaji = false;
													} else {
														if (game.menu.JiemianState == 0)
														{
															// After a win in state 0, the next map comes from
															// getRand(3, 6). A loss returns to map 1.
															if (game.bSuc) {
																game.menu.isDiannao = true;
																isGuaji = false;
																game.gotoMap(game.getRand(3, 6), 10, 10, 0);
															} else {
																game.menu.gameUiSuSelect = 13;
																isGuaji = false;
																game.gotoMap(1, 10, 10, 0);
															}
														} else {
															// The fight restarts in place. The enemy is rebuilt
															// on the same map, with its data id drawn from
															// getRand(level, level + 4) around the level of
															// daqianNpc.
															isGuaji = false;

															game.menu.isDiannao = true;
															game.menu.JiemianState = 1;

															int mapid = game.disp.vecGetSetData(game.disp.mapworld,
																	game.menu.game_czid, 3, 0, null, false);

															game.game_su_state = 0;
															game.player.setAction(0, 0);
															game.player.initPkdate();
															game.Npcobj.setData(game.menu.resdataback[2],
																	game.menu.resdataback[3],
																	game.Npcobj.nShortData[6], 1, Games.nNPCStatus[mapid],
																	2, false);
															game.Npcobj.setAction(0, 0);
															game.Npcobj.setDate(game.Npcobj.nByteData[18]);
															String[] temp = new String[1];
															temp[0] = "";
															int level = vecGetSetData(enemyVector,
																	game.menu.daqianNpc, 1, 0, null, false);
															int dataid = game.getRand(level, level + 4);
															vecGetSetData(enemyVector, dataid, 17, 0, temp, false);
															game.Npcobj.setDate(dataid);
															game.Npcobj.initPkdate();
														}
													}
													break;
												case 2:
													game.menu.gameUiSuSelect = 0;
													isGuaji = false;
													game.gotoMap(1, 10, 10, 0);
													break;
												}
											}
										}
									}
									Menu.jiaoPointerPressed = false;

								}

							}
						}

					}
					break;
				default:
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
