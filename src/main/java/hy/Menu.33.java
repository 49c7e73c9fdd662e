package hy;

public class Menu implements IConst{

    static int gameMenuSelectOffset = -1;
	public static String[] stringInfo ={""};
	static String[] stringInfo1 = null;
	public static boolean isclew = false;
	public static boolean showYes = false;

    public int emailUiNext, emailNextNumber;
	public String[][] emailInfo;
	
	public int[] jiadian;

    public int showyesid;

	boolean isOther;
	CatDisp disp;
	Games game;

	/**
	 * Handles a touch on the email screen and does nothing unless isdown is true. Hit boxes are
	 * stored as x1, y1, x2, y2, so each check passes x1, y1, then the two differences as width and
	 * height.
	 */
	void doEmial(int x, int y, boolean isdown) {
		if (isdown) {
			if (isOther) {
				doOtherAttribute(x, y, false, isdown);
			} else {
				// The close box is tested first, so a tap on it never reaches the confirmation or
				// tab handling.
				if (disp.isunion(x, y, resdataEmail[0][0], resdataEmail[0][1],
						resdataEmail[0][2] - resdataEmail[0][0],
						resdataEmail[0][3] - resdataEmail[0][1])) {
					disp.changeGameMenuId(-1, 0);
					return;
				}
				// Handles the answer to a confirmation popup. The delete prompts below pass 2
				// (Vesysemail tab), 0 (Veemail tab) and 1 (friend tab) as the last argument to
				// setShow, matching the cases here.
				if(isclew && showYes){
					switch (showyesid) {
					case 0:
						// The list index is page times page size plus row. With emailNextNumber 4,
						// page 2 and row 1, element 9 is removed.
						disp.Veemail.removeElementAt(emailUiNext
								* emailNextNumber + gameMenuSelectOffset);
						stringInfo1 = null;
						game.menu.setEmailString(1, true);
						game.menu.setEmailString(1, false);
						stringInfo = disp.specialSplitString("删除成功", '|',
								disp.bigFont,
								game.menu.resdataShow[1][6]
										- game.menu.resdataShow[1][4]);
						// Centres a 240x320 area on the screen and puts a three-line box inside
						// it. With decWidth 480 the left edge is (480 - 240) / 2 + 15 = 135. With
						// decHeight 320 and nLineH 20 the top is 0 + (320 - 60) / 2 = 130.
						setShow(stringInfo, (CatDisp.decWidth - 240)
								/ 2 + 15, (CatDisp.decHeight - 320) / 2
								+ (320 - disp.nLineH * 3) / 2, 210, disp.nLineH
								* 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
								-1, -1, 1);
						disp.DataLinking(5, 2);
						disp.game.savaGameEmail(disp.GameId + "email");
						return;
					case 1:
						disp.DataLinking(5, 5);
						return;
					case 2:
						disp.Vesysemail.removeElementAt(emailUiNext
								* emailNextNumber + gameMenuSelectOffset);
						stringInfo1 = null;
						game.menu.setEmailString(0, true);
						game.menu.setEmailString(0, false);
						stringInfo = disp.specialSplitString("删除成功", '|',
								disp.bigFont,
								game.menu.resdataShow[1][6]
										- game.menu.resdataShow[1][4]);
						setShow(stringInfo, (CatDisp.decWidth - 240)
								/ 2 + 15, (CatDisp.decHeight - 320) / 2
								+ (320 - disp.nLineH * 3) / 2, 210, disp.nLineH
								* 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
								-1, -1, 1);
						disp.game.savaGameEmail(disp.GameId + "email");
						disp.DataLinking(5, 8);
						break;
					default:
						break;
					}
				}
				// Four tab buttons, four shorts each, starting at index 8.
				for (int i = 0; i < 4; i++) {
					if (disp.isunion(x, y, resdataEmail[0][8 + i * 4],
							resdataEmail[0][8 + i * 4 + 1],
							resdataEmail[0][8 + i * 4 + 2]
									- resdataEmail[0][8 + i * 4],
							resdataEmail[0][8 + i * 4 + 3]
									- resdataEmail[0][8 + i * 4 + 1])) {
						// While gameUiSuSuSlect is 5, a tap on any tab closes the menu instead of
						// switching tabs.
						if (game.menu.gameUiSuSuSlect == 5) {
							disp.changeGameMenuId(-1, 0);
							return;
						}
						// Switching tabs resets the page and row to 0 and blanks the four cached
						// rows and the detail text before the new list is requested.
						game.menu.gameUiSuSuSlect = i;
						emailUiNext = 0;
						gameMenuSelectOffset = 0;
						emailInfo = (new String[][] { { "" }, { "" }, { "" },
								{ "" } });
						stringInfo1 = (new String[] { "" });
						switch (game.menu.gameUiSuSuSlect) {
						case 0:
							disp.DataLinking(5, 8);
							return;
						case 1:
							disp.DataLinking(5, 2);
							return;

						case 2:
							disp.DataLinking(5, 4);
							return;
						case 3:
							disp.DataLinking(9, 0);
							return;
						default:
							return;
						}
					}
				}
				// ye is the page count, rounded up. 9 mails at 4 per page give 3 pages, and 8 give
				// 2. An empty list gives 0, so the next-page branch never runs. emailNextNumber
				// must not be 0, or the modulo throws.
				int ye = 0;
				switch (game.menu.gameUiSuSuSlect) {
				case 0:
					if (disp.Vesysemail.size() % emailNextNumber == 0) {
						ye = disp.Vesysemail.size() / emailNextNumber;
					} else {
						ye = disp.Vesysemail.size() / emailNextNumber + 1;
					}
					if (isdown) {
						// The row boxes start at index 40. A row is only selected when the current
						// page has a mail at that position.
						for (int i = 0; i < 4; i++) {
							if (disp.isunion(x, y, resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 1],
									resdataEmail[0][40 + i * 4 + 2]
											- resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 3]
											- resdataEmail[0][40 + i * 4 + 1])) {
								if (emailUiNext * emailNextNumber + i < disp.Vesysemail
										.size()) {
									gameMenuSelectOffset = i;
									game.menu.setEmailString(0, true);
								}
							}

						}
						// 上一页
						if (disp.isunion(x, y,
								resdataEmail[0][56] - 20,
								resdataEmail[0][57],
								resdataEmail[0][58] + 40 - resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							// The page box at indices 56-59 is widened by 20 on each side. Its top
							// half pages back and its bottom half pages forward, and the two
							// halves never both match one tap.
							if (emailUiNext > 0) {
								emailUiNext--;
								emailInfo = (new String[][] { { "" }, { "" },
										{ "" }, { "" } });
								game.menu.setEmailString(0, false);
								game.menu.setEmailString(0, true);
								return;
							}

						} else if (disp.isunion(x, y, resdataEmail[0][56] - 20,
								resdataEmail[0][57]
										+ (resdataEmail[0][59] - resdataEmail[0][57])
										/ 2, resdataEmail[0][58] + 40
										- resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							// 下一页
							if (emailUiNext < ye - 1) {
								emailUiNext++;
								emailInfo = (new String[][] { { "" }, { "" },
										{ "" }, { "" } });
								game.menu.setEmailString(0, false);
								game.menu.setEmailString(0, true);
								return;
							}
						}
						// 删除
						if (disp.isunion(x, y, resdataEmail[0][60] - 20,
								resdataEmail[0][61]
										+ (resdataEmail[0][63] - resdataEmail[0][61])
										/ 2, resdataEmail[0][62] + 40
										- resdataEmail[0][60],
								(resdataEmail[0][63] - resdataEmail[0][61]) / 2)) {
							// The prompt only appears when the selected row exists. Removal
							// happens later, in the confirmation branch above.
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Vesysemail
									.size()) {
								stringInfo=disp.specialSplitString("您确定要删除此条信息吗？", '|',
										game.menu.resdataShow[1][6]
												- game.menu.resdataShow[1][4]);
								// The popup text offset is reset so a new prompt starts at its
								// first line.
								showlenguageoffset = 0;
								setShow(stringInfo,
										(CatDisp.decWidth - 240) / 2 + 15,
										(CatDisp.decHeight - 320) / 2
												+ (320 - disp.nLineH * 3) / 2,
										210, disp.nLineH * 3 + 3,
										game.COLOR_FRAME_PINK, true, 1, false,
										-1, -1, 1, 2);
							}
						}
						// 写回复
						if (disp.isunion(x, y, resdataEmail[1][4] - 20,
								resdataEmail[1][5]
										+ (resdataEmail[1][7] - resdataEmail[1][5])
										/ 2, resdataEmail[1][6] + 40
										- resdataEmail[1][4],
								(resdataEmail[1][7] - resdataEmail[1][5]) / 2)) {
							if (disp.Vesysemail.size() > 0) {
								if (emailUiNext * emailNextNumber
										+ gameMenuSelectOffset < disp.Vesysemail
										.size()) {
									// The reply is addressed to the sender of the selected system
									// mail, and the server request goes out only after that id is
									// set.
									disp.emailId = ((MessageEmail) disp.Vesysemail
											.elementAt(emailUiNext
													* emailNextNumber
													+ gameMenuSelectOffset)).leaveUserId;
									disp.proc.setUserId(disp.emailId);
									disp.DataLinking(12, 0);
								}
							}
						}

					}
					break;
				case 1:
					if (disp.Veemail.size() % emailNextNumber == 0) {
						ye = disp.Veemail.size() / emailNextNumber;
					} else {
						ye = disp.Veemail.size() / emailNextNumber + 1;
					}
					if (isdown) {
						for (int i = 0; i < 4; i++) {
							if (disp.isunion(x, y, resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 1],
									resdataEmail[0][40 + i * 4 + 2]
											- resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 3]
											- resdataEmail[0][40 + i * 4 + 1])) {
								if (emailUiNext * emailNextNumber + i < disp.Veemail
										.size()) {
									gameMenuSelectOffset = i;
									game.menu.setEmailString(1, true);
								}
							}

						}
						// 上一页
						if (disp.isunion(x, y,
								resdataEmail[0][56] - 20,
								resdataEmail[0][57],
								resdataEmail[0][58] + 40 - resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							if (emailUiNext > 0) {
								emailUiNext--;
								emailInfo = (new String[][] { { "" }, { "" },
										{ "" }, { "" } });
								game.menu.setEmailString(1, false);
								game.menu.setEmailString(1, true);
								return;
							}

						} else if (disp.isunion(x, y, resdataEmail[0][56] - 20,
								resdataEmail[0][57]
										+ (resdataEmail[0][59] - resdataEmail[0][57])
										/ 2, resdataEmail[0][58] + 40
										- resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							// 下一页
							if (emailUiNext < ye - 1) {
								emailUiNext++;
								emailInfo = (new String[][] { { "" }, { "" },
										{ "" }, { "" } });
								game.menu.setEmailString(1, false);
								game.menu.setEmailString(1, true);
								return;
							}
						}
						// 删除
						if (disp.isunion(x, y, resdataEmail[0][60] - 20,
								resdataEmail[0][61]
										+ (resdataEmail[0][63] - resdataEmail[0][61])
										/ 2, resdataEmail[0][62] + 40
										- resdataEmail[0][60],
								(resdataEmail[0][63] - resdataEmail[0][61]) / 2)) {
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Veemail.size()) {
								stringInfo=disp.specialSplitString("您确定要删除此条信息吗？", '|',
										game.menu.resdataShow[1][6]
												- game.menu.resdataShow[1][4]);
								showlenguageoffset = 0;
								setShow(stringInfo,
										(CatDisp.decWidth - 240) / 2 + 15,
										(CatDisp.decHeight - 320) / 2
												+ (320 - disp.nLineH * 3) / 2,
										210, disp.nLineH * 3 + 3,
										game.COLOR_FRAME_PINK, true, 1, false,
										-1, -1, 1, 0);
							}
						}
						// 写回复
						if (disp.isunion(x, y, resdataEmail[1][4] - 20,
								resdataEmail[1][5]
										+ (resdataEmail[1][7] - resdataEmail[1][5])
										/ 2, resdataEmail[1][6] + 40
										- resdataEmail[1][4],
								(resdataEmail[1][7] - resdataEmail[1][5]) / 2)) {
							if (emailUiNext * emailNextNumber
									+ gameMenuSelectOffset < disp.Veemail
									.size()) {
								// On this tab the reply opens dialog 0 instead of sending a
								// request.
								disp.emailId = ((MessageEmail) disp.Veemail
										.elementAt(emailUiNext
												* emailNextNumber
												+ gameMenuSelectOffset)).leaveUserId;
								disp.setDialog(0);
							}

						}
					}
					break;
				case 2:

					if (isdown) {
						for (int i = 0; i < 4; i++) {
							if (disp.isunion(x, y, resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 1],
									resdataEmail[0][40 + i * 4 + 2]
											- resdataEmail[0][40 + i * 4],
									resdataEmail[0][40 + i * 4 + 3]
											- resdataEmail[0][40 + i * 4 + 1])) {
								// On the friend tab, a tap on any row box returns, even when no
								// friend is selected. The row is checked only against
								// friend.length.
								if (disp.friend != null
										&& disp.friend.length > 0) {
									if (i < disp.friend.length) {
										gameMenuSelectOffset = i;
										game.menu.setEmailString(2, true);
									}
								}
								return;
							}
						}
						if (disp.isunion(x, y,
								resdataEmail[2][4] - 20,
								resdataEmail[2][5]
										+ (resdataEmail[2][7] - resdataEmail[2][5])
										/ 2, resdataEmail[2][6] + 40
										- resdataEmail[2][4],
								(resdataEmail[2][7] - resdataEmail[2][5]) / 2)) {
							// Both friend actions need friend to be non-null and the selected
							// index to be inside it.
							if (disp.friend != null) {
								if (emailUiNext * emailNextNumber
										+ gameMenuSelectOffset < disp.friend.length) {
									disp.emailId = disp.friend[emailUiNext
											* emailNextNumber
											+ gameMenuSelectOffset]
											.getFriendId();
									disp.setDialog(0);
								}
							}
						}
						if (disp.isunion(x, y,
								resdataEmail[2][0] - 20,
								resdataEmail[2][1]
										+ (resdataEmail[2][3] - resdataEmail[2][1])
										/ 2, resdataEmail[2][2] + 40
										- resdataEmail[2][0],
								(resdataEmail[2][3] - resdataEmail[2][1]) / 2)) {
							if (disp.friend != null) {
								if (emailUiNext * emailNextNumber
										+ gameMenuSelectOffset < disp.friend.length) {
									disp.DataLinking(5, 1);
								}
							}
						}
						// 删除申请
						if (disp.isunion(x, y,
								resdataEmail[0][60] - 20,
								resdataEmail[0][61]
										+ (resdataEmail[0][63] - resdataEmail[0][61])
										/ 2, resdataEmail[0][62] + 40
										- resdataEmail[0][60],
								(resdataEmail[0][63] - resdataEmail[0][61]) / 2)) {
							if (disp.friend != null) {
								if (emailUiNext * emailNextNumber
										+ gameMenuSelectOffset < disp.friend.length) {
									stringInfo=disp.specialSplitString("您确定要删除此申请吗？", '|',
										game.menu.resdataShow[1][6]
												- game.menu.resdataShow[1][4]);
									showlenguageoffset = 0;
									setShow(stringInfo,
											(CatDisp.decWidth - 240) / 2 + 15,
											(CatDisp.decHeight - 320) / 2
													+ (320 - disp.nLineH * 3)
													/ 2, 210, disp.nLineH * 3 + 3,
											game.COLOR_FRAME_PINK, true, 1, false,
											-1, -1, 1, 1);
								}
							}
						}
						// 上一页
						if (disp.isunion(x, y,
								resdataEmail[0][56] - 20,
								resdataEmail[0][57],
								resdataEmail[0][58] + 40 - resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {

							// Friend pages are fetched from the server. Paging forward has no
							// local upper bound, unlike the mail tabs.
							if (emailUiNext > 0) {
								disp.DataLinking(5, 6);
							}

						} else if (disp.isunion(x, y, resdataEmail[0][56] - 20,
								resdataEmail[0][57]
										+ (resdataEmail[0][59] - resdataEmail[0][57])
										/ 2, resdataEmail[0][58] + 40
										- resdataEmail[0][56],
								(resdataEmail[0][59] - resdataEmail[0][57]) / 2)) {
							// 下一页
							disp.DataLinking(5, 7);
						}
					}
					break;
				case 3:
					dogonggao(x, y, resdataGonggaosystem, isdown);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * For each of the four jiadian slots, the slot value is subtracted from its player field and
	 * added to field 19, then the slot is cleared. Slots 0-3 map to fields 7, 6, 5 and 8. Because
	 * the slots are cleared, a second call changes nothing. jiadian must hold at least four
	 * entries.
	 */
	public void jiandian() {
		int[] num = new int[4];
		num[0] = 7;
		num[1] = 6;
		num[2] = 5;
		num[3] = 8;
		for (int i = 0; i < 4; i++) {
			game.player.setShortDataValue(-jiadian[i], num[i]);
			game.player.setShortDataValue(jiadian[i], 19);
			jiadian[i] = 0;
		}
	}

	public short[] resdataGonggaosystem;
	/**
	 * Each row holds hit boxes as x1, y1, x2, y2 groups. Row 0 holds close, tabs, list rows,
	 * paging and delete; rows 1 and 2 hold the reply and friend buttons.
	 */
	short[][] resdataEmail = new short[3][];

	/**
	 * resdataShow[1][6] - resdataShow[1][4] is used as the wrap width for popup text.
	 */
	public short[][] resdataShow = new short[2][];

	int showlenguageoffset;
	public int gameUiSuSuSlect;
}
