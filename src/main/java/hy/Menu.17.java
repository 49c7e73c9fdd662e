package hy;

import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

/*
 * Email and notice panels: drawing the email list and the selected message, and building the
 * text lines for each email, friend request and notice.
 */
public class Menu implements IConst {

	/**
	 * Row selected on the current page (0 to 3); -1 means nothing is selected. It is static, so
	 * every Menu shares one selection.
	 */
	static int gameMenuSelectOffset = -1;
	/**
	 * Active tab: 0 system mail, 1 mail, 2 friend requests, 3 notices. Value 5 only changes the
	 * background frame.
	 */
	public int gameUiSuSuSlect;

	/**
	 * Zero-based page index. An entry's list index is emailUiNext * emailNextNumber + row.
	 * Example: page 2 with 4 per page puts row 1 at index 9, labelled "10".
	 */
	public int emailUiNext;
	/**
	 * Entries per page. It is used as a divisor for the page arrows, so it must be non-zero while
	 * tabs 0 to 2 are drawn.
	 */
	public int emailNextNumber;
	public short[] resdataGonggaosystem;
	// 邮箱
	short[][] resdataEmail = new short[3][];
	/**
	 * Wrapped text lines for each of the four visible rows, rebuilt by setEmailString(tab, false).
	 * A null slot is an empty row and draws nothing.
	 */
	public String[][] emailInfo;

	boolean isOther;
	CatDisp disp;
	Games game;

	/**
	 * Draws the mail panel for the active tab, or the other-attribute panel when isOther is set.
	 * Rectangles in resdataEmail[0] are stored four shorts each: 8-23 tabs, 24-39 row numbers,
	 * 40-55 row text, 60-63 the delete label, 64-66 the detail area.
	 */
	public void drawUiEmail(Graphics g) {
		if (isOther) {
			drawUiOtherAttr(g, false);
		} else {
			// Background frame: tab 5 uses 17, and any other tab uses 13 + tab, so tabs 0-3 map to
			// 13-16.
			if (disp.uiElement != null) {
				// 背景
				disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1,
						game.menu.gameUiSuSuSlect == 5 ? 17 : 13
								+ game.menu.gameUiSuSuSlect, -1);

				String[] str = disp.splitString(CatDisp.strGameData[23]);

				// Only the active tab gets the highlight. It is centred in that tab's rectangle,
				// so x1 = 10 and x2 = 50 give x = 30.
				for (int i = 0; i < 4; i++) {
					if (game.menu.gameUiSuSuSlect != i) {
						continue;
					}
					disp.drawUI(g, disp.uiElement, resdataEmail[0][8 + i * 4] + (resdataEmail[0][8 + i * 4 + 2] - resdataEmail[0][8 + i * 4]) / 2,
							+resdataEmail[0][8 + i * 4 + 1] + (resdataEmail[0][8 + i * 4 + 3] - resdataEmail[0][8 + i * 4 + 1]) / 2, 58, 28);

					break;
				}
				// 标题
				switch (gameUiSuSuSlect) {
				case 0:
					for (int i = 0; i < 4; i++) {
						// 邮件标题
						if (emailUiNext * emailNextNumber + i < disp.Vesysemail
								.size()) {
							// 选择
							disp.drawString(
									g,
									resdataEmail[0][24 + i * 4],
									resdataEmail[0][24 + i * 4 + 2],
									resdataEmail[0][24 + i * 4 + 1],
									resdataEmail[0][24 + i * 4 + 3], ""
											+ (emailUiNext * emailNextNumber + (i + 1)),
									gameMenuSelectOffset == i ? 0xff0000 : -1);
						}

						// Read/unread colour comes from the currently selected entry, not from row
						// i.
						if (emailInfo[i] != null) {
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Vesysemail
									.size()) {
								for (int j = 0; j < emailInfo[i].length; j++) {
									// Scaled layout multiplies stored positions by GameThread.x/y
									// and uses the longer drawSpecialString overload. Lines are
									// spaced nLineH apart and start 3 pixels below the rectangle
									// top.
									if (GameThread.isSuofang) {
										disp.drawSpecialString(
												g,
												emailInfo[i][j],
												(int) (resdataEmail[0][40 + i * 4] * GameThread.x),
												(int) (resdataEmail[0][40 + i
														* 4 + 1] * GameThread.y)
														+ disp.nLineH * j + 3,
												0,
												((MessageEmail) disp.Vesysemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ gameMenuSelectOffset)).Is_read ? 0xdbdee0
														: disp.color[0], false,
												null);
									} else {
										disp.drawSpecialString(
												g,
												emailInfo[i][j],
												resdataEmail[0][40 + i * 4],
												resdataEmail[0][40 + i * 4 + 1]
														+ disp.nLineH * j + 3,
												0,
												((MessageEmail) disp.Vesysemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ gameMenuSelectOffset)).Is_read ? 0xdbdee0
														: disp.color[0]);
									}
								}
							}
						}
					}
					// Detail text of the selected entry. It stays as last built in stringInfo1
					// until the next setEmailString(tab, true).
					if (gameMenuSelectOffset != -1) {
						if (stringInfo1 != null) {
							for (int i = 0; i < stringInfo1.length; i++) {
								if (GameThread.isSuofang) {
									disp.drawSpecialString(
											g,
											stringInfo1[i],
											(int) (resdataEmail[0][64] * GameThread.x),
											(int) (resdataEmail[0][65] * GameThread.y)
													+ disp.nLineH * i + 3, 0,
											disp.color[0], false, null);
								} else {
									disp.drawSpecialString(g, stringInfo1[i],
											resdataEmail[0][64],
											resdataEmail[0][65] + disp.nLineH
													* i + 3, 0, disp.color[0]);
								}
							}
						}
					}
					// Next-page arrow shows while the page index is below size / emailNextNumber
					// (integer division). Example: 9 entries at 4 per page show it on pages 0 and
					// 1.
					if (emailUiNext < disp.Vesysemail.size() / emailNextNumber) {
						disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
								resdataEmail[0][57], 58, 31);
					}
					// Previous-page arrow shows on every page after the first.
					if (emailUiNext > 0) {
						disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
								resdataEmail[0][59], 58, 32);
					}
					disp.drawString(g, resdataEmail[1][4], resdataEmail[1][6],
							resdataEmail[1][5], resdataEmail[1][7], str[19],
							-1);
					break;
				case 1:
					for (int i = 0; i < 4; i++) {
						// 邮件标题
						if (emailUiNext * emailNextNumber + i < disp.Veemail
								.size()) {
							// 选择
							disp.drawString(
									g,
									resdataEmail[0][24 + i * 4],
									resdataEmail[0][24 + i * 4 + 2],
									resdataEmail[0][24 + i * 4 + 1],
									resdataEmail[0][24 + i * 4 + 3], ""
											+ (emailUiNext * emailNextNumber + (i + 1)),
									gameMenuSelectOffset == i ? 0xff0000 : -1);
						}

						if (emailInfo[i] != null) {
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Veemail
									.size()) {
								for (int j = 0; j < emailInfo[i].length; j++) {
									if (GameThread.isSuofang) {
										disp.drawSpecialString(
												g,
												emailInfo[i][j],
												(int) (resdataEmail[0][40 + i * 4] * GameThread.x),
												(int) (resdataEmail[0][40 + i
														* 4 + 1] * GameThread.y)
														+ disp.nLineH * j + 3,
												0,
												((MessageEmail) disp.Veemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ gameMenuSelectOffset)).Is_read ? 0xdbdee0
														: disp.color[0], false,
												null);
									} else {
										disp.drawSpecialString(
												g,
												emailInfo[i][j],
												resdataEmail[0][40 + i * 4],
												resdataEmail[0][40 + i * 4 + 1]
														+ disp.nLineH * j + 3,
												0,
												((MessageEmail) disp.Veemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ gameMenuSelectOffset)).Is_read ? 0xdbdee0
														: disp.color[0]);
									}
								}
							}
						}
					}
					if (gameMenuSelectOffset != -1) {
						if (stringInfo1 != null) {
							for (int i = 0; i < stringInfo1.length; i++) {
								if (GameThread.isSuofang) {
									disp.drawSpecialString(
											g,
											stringInfo1[i],
											(int) (resdataEmail[0][64] * GameThread.x),
											(int) (resdataEmail[0][65] * GameThread.y)
													+ disp.nLineH * i + 3, 0,
											disp.color[0], false, null);
								} else {
									disp.drawSpecialString(g, stringInfo1[i],
											resdataEmail[0][64],
											resdataEmail[0][65] + disp.nLineH
													* i + 3, 0, disp.color[0]);
								}
							}
						}
					}
					if (emailUiNext < disp.Veemail.size() / emailNextNumber) {
						disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
								resdataEmail[0][57], 58, 31);
					}
					if (emailUiNext > 0) {
						disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
								resdataEmail[0][59], 58, 32);
					}
					disp.drawString(g, resdataEmail[1][4], resdataEmail[1][6],
							resdataEmail[1][5], resdataEmail[1][7], str[14],
							-1);
					break;
				case 2:
					// Friend rows are drawn wherever emailInfo has text. There is no list-size
					// check here, because setEmailString already left empty rows null.
					for (int i = 0; i < 4; i++) {
						// 邮件标题
						if (emailInfo[i] != null) {
							disp.drawString(g, resdataEmail[0][24 + i * 4],
									resdataEmail[0][24 + i * 4 + 2],
									resdataEmail[0][24 + i * 4 + 1],
									resdataEmail[0][24 + i * 4 + 3], ""
											+ (emailUiNext * emailNextNumber + (i + 1)),
									gameMenuSelectOffset == i ? 0xff0000 : -1);

							for (int j = 0; j < emailInfo[i].length; j++) {
								if (GameThread.isSuofang) {
									disp.drawSpecialString(g, emailInfo[i][j],
											(int) (resdataEmail[0][40 + i * 4] * GameThread.x),
											(int) (resdataEmail[0][40 + i * 4
													+ 1] * GameThread.y)
													+ disp.nLineH * j + 3, 0,
											disp.color[0], false, null);
								} else {
									disp.drawSpecialString(g, emailInfo[i][j],
											resdataEmail[0][40 + i * 4],
											resdataEmail[0][40 + i * 4 + 1]
													+ disp.nLineH * j + 3, 0,
											disp.color[0]);
								}
							}
						}
					}
					if (gameMenuSelectOffset != -1) {
						if (stringInfo1 != null) {
							for (int i = 0; i < stringInfo1.length; i++) {
								if (GameThread.isSuofang) {
									disp.drawSpecialString(
											g,
											stringInfo1[i],
											(int) (resdataEmail[0][64] * GameThread.x),
											(int) (resdataEmail[0][65] * GameThread.y)
													+ disp.nLineH * i + 3, 0,
											disp.color[0], false, null);
								} else {
									disp.drawSpecialString(g, stringInfo1[i],
											resdataEmail[0][64],
											resdataEmail[0][65] + disp.nLineH
													* i + 3, 0, disp.color[0]);
								}
							}
						}
					}
					// Without a friend array, no page arrows are drawn on this tab.
					if (disp.friend != null) {
						if (emailUiNext < disp.friend.length / emailNextNumber) {
							disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
									resdataEmail[0][57], 58, 31);
						}
						if (emailUiNext > 0) {
							disp.drawUI(g, disp.uiElement, resdataEmail[0][58],
									resdataEmail[0][59], 58, 32);
						}
					}
					disp.drawString(g, resdataEmail[2][0], resdataEmail[2][2],
							resdataEmail[2][1], resdataEmail[2][3], str[13],
							-1);
					disp.drawString(g, resdataEmail[2][4], resdataEmail[2][6],
							resdataEmail[2][5], resdataEmail[2][7], str[14],
							-1);
					break;
				case 3:
					// Notices draw through drawGonggao using their own layout table.
					drawGonggao(g,true, resdataGonggaosystem);
					break;
				}
				// The delete label appears on every tab except notices.
				if(gameUiSuSuSlect!=3){
					disp.drawString(g, resdataEmail[0][60], resdataEmail[0][62],
							resdataEmail[0][61], resdataEmail[0][63], "删除", -1);
				}
			}
		}
	}
	
	/**
	 * Wrapped detail lines for the selected entry. It is shared across instances and is null until
	 * a detail is first built.
	 */
	static String[] stringInfo1 = null;
	// 设置邮箱里数据
	public void setEmailString(int gametype, boolean isTrue) {
		// gametype uses the same numbering as gameUiSuSuSlect. isTrue builds the selected entry's
		// detail into stringInfo1. Otherwise it rebuilds the four row summaries for the current
		// page into emailInfo, which needs at least four slots.
		String[] str = disp.splitString(CatDisp.strGameData[23]);
		switch (gametype) {
		case 0:
			if (isTrue) {
				if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.Vesysemail
						.size()) {
					// Fields are joined with '|', which specialSplitString treats as a line break.
					// It wraps to the detail area width, resdataEmail[0][66] - [64].
					stringInfo1 = disp.specialSplitString(
							str[15]
									+ ":"
									+ (((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).getType() == 2 ? "竞技场消息"
											: "PK消息")
									+ "|"
									+ str[16]
									+ ":"
									+ ((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).leaveUserName
									+ "|" + str[17] + ":"
									+ ((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).message
									+ "|" + str[18] + ":"
									+ ((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).leaveTime,
							'|', resdataEmail[0][66] - resdataEmail[0][64]);

					((MessageEmail) disp.Vesysemail.elementAt(emailUiNext
							* emailNextNumber + gameMenuSelectOffset)).Is_read = true;
				}
			} else {
				// Every slot is cleared first, so rows past the end of the list stay empty.
				for (int i = 0; i < 4; i++) {
					emailInfo[i] = null;
					// 系统邮箱
					if (disp.Vesysemail != null && disp.Vesysemail.size() > 0) {
						if (emailUiNext * emailNextNumber + i < disp.Vesysemail
								.size()) {
							// In the scaled layout the message-type line is left out to keep rows
							// shorter. Type 2 reads as arena message and anything else as PK
							// message.
							emailInfo[i] = disp.specialSplitString(
									str[15]
											+ ":"
											+ (GameThread.isSuofang ? ""
													: ((((MessageEmail) disp.Vesysemail
															.elementAt(emailUiNext
																	* emailNextNumber
																	+ i)).getType() == 2 ? "竞技场消息"
															: "PK消息")
															+ "|"))
											+ str[16]
											// 玩家
											+ ":"
											+ getFriendName(
													((MessageEmail) disp.Vesysemail
															.elementAt(emailUiNext
																	* emailNextNumber
																	+ i)).leaveUserName,
													(resdataEmail[0][42] - resdataEmail[0][40]) / 2)
											+ "|" + str[18] + ":"
											+
											// 时间
											((MessageEmail) disp.Vesysemail
													.elementAt(emailUiNext
															* emailNextNumber
															+ i)).leaveTime
													.substring(0, 10), '|',
									resdataEmail[0][40 + i * 4 + 2]
											- resdataEmail[0][40 + i * 4]);
						}
					}
				}
			}
			break;
		case 1:
			// Opening the detail marks the entry read, so its row changes colour on the next draw.
			if (isTrue) {
				if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.Veemail
						.size()) {
					stringInfo1 = disp.specialSplitString(
							str[6]
									+ ":"
									+ ((MessageEmail) disp.Veemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).leaveUserName
									+ "|" + str[7] + ":"
									// 信息
									+ "信息" + "|" + str[8]
									+ ":"
									+ ((MessageEmail) disp.Veemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).leaveTime
									+ "|"
									+ str[9]
									+ ":"
									+ ((MessageEmail) disp.Veemail.elementAt(emailUiNext
											* emailNextNumber + gameMenuSelectOffset)).message
									+ "", '|', resdataEmail[0][66]
									- resdataEmail[0][64]);
					((MessageEmail) disp.Veemail.elementAt(emailUiNext
							* emailNextNumber + gameMenuSelectOffset)).Is_read = true;
				}
			} else {
				for (int i = 0; i < 4; i++) {
					emailInfo[i] = null;
					if (disp.Veemail != null) {
						if (disp.Veemail.size() > 0) {
							if (emailUiNext * emailNextNumber + i < disp.Veemail
									.size()) {
								// The sender name is limited to half the width of the first row's
								// text area. leaveTime needs at least 10 characters or
								// substring(0, 10) throws.
								emailInfo[i] = disp.specialSplitString(
										str[6]
												// 玩家
												+ ":"
												+ getFriendName(
														((MessageEmail) disp.Veemail
																.elementAt(emailUiNext
																		* emailNextNumber
																		+ i)).leaveUserName,
														(resdataEmail[0][42] - resdataEmail[0][40]) / 2)
												+ (GameThread.isSuofang ? ""
														: "|" + str[7] // 信息
														+ ":信息")
												+ "|"
												+ str[8]
												+ ":"
												+ ((MessageEmail) disp.Veemail
														.elementAt(emailUiNext
																* emailNextNumber
																+ i)).leaveTime
														.substring(0, 10), '|',
										resdataEmail[0][40 + i * 4 + 2]
												- resdataEmail[0][40 + i * 4]);
							}
						}
					}
				}
			}
			break;
		case 2:
			if (isTrue) {
				if (disp.friend != null) {
					if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.friend.length) {
						stringInfo1 = disp.specialSplitString(
								str[6]
										+ ":"
										+ disp.friend[emailUiNext
												* emailNextNumber
												+ gameMenuSelectOffset]
												.getName() + "|" + str[7]
										+ ":"
										// 好友邀请
										+ "好友申请" + "|"
										+ str[9]
										+ ":"
										+ disp.friend[emailUiNext
												* emailNextNumber
												+ gameMenuSelectOffset]
												.getName() + str[11], '|',
								resdataEmail[0][66] - resdataEmail[0][64]);
					}
				}
			} else {
				for (int i = 0; i < 4; i++) {
					emailInfo[i] = null;
					if (disp.friend != null) {
						if (disp.friend.length > 0) {
							// Rows are bounded by the total reported by the first friend entry,
							// not the array length. Indexing friend therefore needs at least that
							// many entries.
							if (emailUiNext * emailNextNumber + i < disp.friend[0]
									.getTotal()) {
								emailInfo[i] = disp
										.specialSplitString(
												str[6]
														+ ":"
														+ disp.friend[emailUiNext
																* emailNextNumber
																+ i].getName()
														+ "|" + str[7]
														+ ":"
														+
														// 好友邀请
														"好友申请", '|',
												resdataEmail[0][40 + i * 4 + 2]
														- resdataEmail[0][40
																+ i * 4]);
							}
						}
					}
				}
			}
			break;
		case 3:
			if (isTrue) {
				if (disp.gongao != null) {
					if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.game.menu.gongGaoNuber) {
						stringInfo1 = disp.specialSplitString(
								str[6] + ":"
										+ disp.gongao[gameMenuSelectOffset].getNoticeTitle() + "|" + str[7]
										+ ":" + "公告" + "|" + str[9] + ":"
										+ disp.gongao[gameMenuSelectOffset].getNoticeTime() +str[9] + ":"
										+ disp.gongao[gameMenuSelectOffset].getNoticeContent(),
										'|', resdataEmail[0][66] - resdataEmail[0][64]);	
					}
				}
			} else {
				for (int i = 0; i < 4; i++) {
					emailInfo[i] = null;
					if (disp.gongao != null) {
						if (emailUiNext * emailNextNumber + gameMenuSelectOffset < disp.game.menu.gongGaoNuber) {
							emailInfo[i] = disp.specialSplitString(
									str[6] + ":"
											+ disp.gongao[gameMenuSelectOffset].getNoticeTitle() + "|" + str[7]
											+ ":" + "公告" + "|" + "时间" + ":"
											+ disp.gongao[gameMenuSelectOffset].getNoticeTime(),
									'|', resdataEmail[0][40 + i * 4 + 2] - resdataEmail[0][40 + i * 4]);
						}
					}
				}
			}
			break;
		// Tab 4 has no text to build.
		case 4:
			break;
		}
	}
	
}
