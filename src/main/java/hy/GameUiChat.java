/*
 * Runs an in-game chat panel with three display states (closed icon, small window, large window)
 * and two channels, public chat and system announcements. doShow polls one message per call from
 * GTWGame: ordinary chat goes into chatVector, while world announcements go both to a scrolling
 * top ticker (messageVector) and to the system list (messageVectorDown). After each change, the
 * matching list is rebuilt into the wrapped line array chat or chatsystem. drawUi renders the
 * current state, and doUi hit-tests touch rectangles shifted by off, switches state, sends
 * throttled messages and scrolls by drag. reset fills touchArea once and sets the line capacities,
 * and setOff must run before the small window is drawn because it fills touchAreahou.
 */
package hy;

import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.protocol.Loudspeaker;
import com.seltenor.sevn.wulingame.uc.GameThread;

import java.util.Vector;

import sevn.android.api.lcdui.Graphics;

public class GameUiChat implements IConst {

	/** 聊天信息 */
	public String[] chat;
	/** 公告信息 */
	public String[] chatsystem;

	/**
	 * touchArea is indexed [screen][area][edge], with edges 0..3 as left, top, right, bottom, as
	 * 触摸检测 reads them; drawPoint holds each area's origin, of which setOff uses [0] and [1].
	 */
	public short[][][] touchArea, // 二维坐标信息
			drawPoint; // 绘图坐标信息
	/**
	 * Point data for screen 1 loaded by setOff; indices 12..15 and 16..19 bound the public and
	 * system channel tabs as left, top, right, bottom.
	 */
	public short[] touchAreahou;
	/** 状态 */
	public int state = 1;
	/** 公告滚动偏移 */
	private int 时间公告偏移 = 0;
	/** 聊天信息类型 普通 */
	public static final byte 聊天信息类型_普通聊天 = 0;
	/** 聊天信息类型 公告 */
	public static final byte 聊天信息类型_世界公告 = 1;
	/** 上一次聊天时间 */
	public long oldsendTime = 0;

	/** 关闭 */
	public static final int 状态_关闭 = 0;
	/** 小窗口 */
	public static final int 状态_小窗口 = 1;
	/** 大窗口 */
	public static final int 状态_大窗口 = 2;

	// 关闭状态
	/** 关闭状态 关闭_开启小窗口 */
	public static final int 关闭_开启小窗口 = 0;
	// 小窗口
	/** 小窗口 小窗口_关闭 */
	public static final int 小窗口_关闭 = 0;
	/** 小窗口 小窗口_打开大窗口 */
	public static final int 小窗口_打开大窗口 = 1;
	/** 小窗口 小窗口_公聊 */
	public static final int 小窗口_公聊 = 2;
	/** 小窗口 小窗口_系统 */
	public static final int 小窗口_系统 = 3;

	// 大窗口
	/** 大窗口 大窗口_关闭 */
	public static final int 大窗口_关闭 = 0;
	/** 大窗口 大窗口_上一页 */
	public static final int 大窗口_上一页 = 1;
	/** 大窗口 大窗口_下一页 */
	public static final int 大窗口_下一页 = 2;
	/** 大窗口 大窗口_输入信息框 */
	public static final int 大窗口_输入信息框 = 3;
	/** 大窗口 大窗口_发送 */
	public static final int 大窗口_发送 = 4;
	/** 大窗口 大窗口_接收消息框 */
	public static final int 大窗口_接收消息框 = 5;

	/**
	 * Minimum milliseconds between two sends of the public channel.
	 */
	public final int TOTALTIME = 5000;
	/** 当前频道 */
	public int liaoState = 0;
	/** 公聊频道 */
	public final int GONGLIAO = 0;
	/** 系统频道 */
	public final int GONGSYSTEM = 1;

	/** 保存偏移坐标 x y */
	public int[][] off = new int[3][2];
	public Vector chatVector = new Vector();// 聊天信息用
	public Vector messageVector = new Vector();// 滚动公告用
	public Vector messageVectorDown = new Vector();// 系统信息用

	/** 引用游戏 */
	public Games game;
	/** 引用显示 */
	public CatDisp disp;
	/** 总界面数 */
	byte 界面总数;

	/**
	 * Touch-area count per screen, indexed like touchArea: 1 for the closed icon, 2 for the small
	 * window, 6 for the large window.
	 */
	byte[] 触摸区域数量;
	/** 聊天信息保存条数 */
	public static final int CHAT_NUMBER = 50;
	/**
	 * Maximum announcements queued in the top ticker; the oldest is dropped past this.
	 */
	public static final int 公告_NUMBER = 10;

	/**
	 * Text waiting to be sent; the empty string means nothing was entered, and the input box then
	 * shows a prompt.
	 */
	public String chatString = "";
	/** 显示行数 */
	private int allLine = 0;

	/**
	 * Index of the first chat line shown in the large window; 更新聊天信息 moves it so the newest
	 * allLine lines are visible.
	 */
	private int allOff = 0;

	/**
	 * Live drag delta in lines, added to allOff only when the pointer is released.
	 */
	private int draggedOff = 0;

	/**
	 * Same as allOff, for chatsystem.
	 */
	private int allOffsystem = 0;

	/**
	 * Same as draggedOff, for the system channel.
	 */
	private int draggedOffsystem = 0;
	/** 发送时间 */
	public long crrnsendTime = 0;
	/** 显示行数 */
	private int smallLine = 0;

	/**
	 * 界面总数 and 触摸区域数量 must be set before reset, which sizes and loads the touch tables from them;
	 * oldsendTime starts at construction time, so a send within 5 s of creation is refused.
	 */
	public GameUiChat(CatDisp disp) {
		this.disp = disp;
		this.game = this.disp.game;
		this.state = 状态_小窗口;
		this.界面总数 = 3;// 三个界面
		{
			触摸区域数量 = new byte[] { 1, 2, 6 };
		}

		reset();

		oldsendTime = System.currentTimeMillis();

	}

	/**
	 * The touch tables are loaded only on the first call, while later calls just clear the three
	 * lists, rebuild the empty line arrays and recompute how many lines fit.
	 */
	public void reset() {

		if (touchArea == null) {
			touchArea = new short[获得界面数量()][][];
			drawPoint = new short[获得界面数量()][][];
			for (int i = 0; i < 获得界面数量(); i++) {
				disp.getUiArea(disp.uiLiaotian[0], i, touchArea, drawPoint, i,
						获得界面触摸区域数量(i));
			}
		}

		chatVector.removeAllElements();
		messageVector.removeAllElements();
		messageVectorDown.removeAllElements();
		allOff = 0;
		allOffsystem = 0;
		更新聊天信息();
		更新系统信息();

		if (GameThread.isSuofang) {

			// Lines that fit equal box height over line height, scaled by GameThread.y in scaled
			// mode; e.g. a height of 200 with nLineH 20 gives 10 lines.
			allLine = (int) ((touchArea[2][5][3] - touchArea[2][5][1]) * GameThread.y) / disp.nLineH;
			smallLine = (int) ((touchArea[1][1][3] - touchArea[1][1][1]) * GameThread.y) / disp.nLineH;

		} else {

			allLine = (touchArea[2][5][3] - touchArea[2][5][1])
					/ disp.nLineH;
			smallLine = (int) ((touchArea[1][1][3] - touchArea[1][1][1]) * GameThread.y) / disp.nLineH;
		}
	}

	public void 发送世界公告(String str) {
		// Type 1 matches 聊天信息类型_世界公告, so the text is sent as a world announcement.
		GTWGame.Loudspeaker(1, str);
	}

	/** 设置偏移 */
	public void setOff(int dx, int dy) {
		// Offsets are stored relative to each screen's drawPoint origin, e.g. dx 400 with origin x
		// 380 gives 20. The small window's y offset is scaled by GameThread.y, and row 2 stays
		// zero so the large window is drawn at a fixed spot.
		off[0][0] = dx - drawPoint[0][0][0];
		off[0][1] = dy - drawPoint[0][0][1];

		off[1][0] = dx - drawPoint[1][0][0];
		off[1][1] = (int) ((dy - drawPoint[1][0][1]) * GameThread.y);

		off[2][0] = 0;
		off[2][1] = 0;

		short[][] 暂存数据 = new short[1][];
		disp.getUiPoint(disp.uiLiaotian[0], 1, 暂存数据);
		touchAreahou = 暂存数据[0];

	}

	/** 绘制聊天界面 */
	public void drawUi(Graphics g) {
		int smallX = 0;
		// Centres the layout on wide screens: a width of 1000 gives smallX 100.
		if (CatDisp.decWidth > 800) {
			smallX = (CatDisp.decWidth - 800) / 2;
		}

		switch (state) {
		case 状态_关闭:
			// The closed icon cycles through its frames, advancing one frame every four ticks of
			// disp.nTimer.
			int time = disp.getUIFrameLength(disp.uiLiaotian[1]);

			disp.drawUI(g, disp.uiLiaotian[1], (CatDisp.decWidth >> 1)
					+ off[state][0] - smallX, (CatDisp.decHeight >> 1)
					+ off[state][1], disp.nTimer / 4 % time, -1);
			break;
		case 状态_小窗口:
			disp.drawUI(g, disp.uiLiaotian[0], (CatDisp.decWidth >> 1)
					+ off[state][0] - smallX, (CatDisp.decHeight >> 1)
					+ off[state][1], state, // 状态_小窗口
					-1);

			// The active channel's tab label is drawn in 16711680 (0xFF0000, red); the other uses
			// -1.
			disp.drawString(g, touchAreahou[12] + off[state][0] - smallX,
					touchAreahou[14] + off[state][0] - smallX, touchAreahou[13]
							+ off[state][1], touchAreahou[15] + off[state][1],
					"公聊频道", liaoState == GONGLIAO ? 16711680 : -1);
			disp.drawString(g, touchAreahou[16] + off[state][0] - smallX,
					touchAreahou[18] + off[state][0] - smallX, touchAreahou[17]
							+ off[state][1], touchAreahou[19] + off[state][1],
					"系统频道",
					liaoState == GONGSYSTEM ? 16711680 : -1);
			if (liaoState == GONGLIAO) {
				if (chat != null) {
					for (int i = chat.length - 1, k = 0; i >= 0
							&& (chat.length - 1 - i < smallLine); i--, k -= disp.nLineH) {
						if (GameThread.isSuofang) {
							disp.drawSpecialString(g, chat[i],
									touchArea[state][1][0] + off[state][0],
									(int) (((touchArea[state][1][3] + off[state][1] / 2) * GameThread.y) + k),
									0, disp.color[0], false);
						} else {
							disp.drawSpecialString(g, chat[i],
									touchArea[state][1][0] + off[state][0],
									touchArea[state][1][3] + off[state][1]
											- disp.nLineH + k, 0,
									disp.color[0]);
						}

					}
				}
			} else {
				if (chatsystem != null) {
					for (int i = chatsystem.length - 1, k = 0; i >= 0
							&& (chatsystem.length - 1 - i < smallLine); i--, k -= disp.nLineH) {
						if (GameThread.isSuofang) {
							disp.drawSpecialString(g, chatsystem[i],
									touchArea[state][1][0] + off[state][0],
									(int) (((touchArea[state][1][3] + off[state][1] / 2) * GameThread.y) + k),
									0, disp.color[0], false);
						} else {
							disp.drawSpecialString(g, chatsystem[i],
									touchArea[state][1][0] + off[state][0],
									touchArea[state][1][3] + off[state][1]
											- disp.nLineH + k, 0,
									disp.color[0]);
						}

					}
				}
			}
			break;
		case 状态_大窗口:
			if (liaoState == GONGLIAO) {
				disp.drawUI(g, disp.uiLiaotian[0], (CatDisp.decWidth >> 1)
						- smallX, (CatDisp.decHeight >> 1), state, -1);
			} else {
				// The system channel's large window uses frame 小窗口_系统 (3) in place of state (2).
				disp.drawUI(g, disp.uiLiaotian[0], (CatDisp.decWidth >> 1)
						- smallX, (CatDisp.decHeight >> 1), 小窗口_系统,
						-1);
			}

			// Only the public channel gets the send button and input box; the system channel is
			// read-only.
			if (liaoState == GONGLIAO) {
				disp.drawString(g, touchArea[state][大窗口_发送][0],
						touchArea[state][大窗口_发送][2],
						touchArea[state][大窗口_发送][1],
						touchArea[state][大窗口_发送][3], "发送", -1);
				if (GameThread.isSuofang) {
					disp.drawString(g, touchArea[state][大窗口_输入信息框][0],
							touchArea[state][大窗口_输入信息框][2],
							touchArea[state][大窗口_输入信息框][1],
							touchArea[state][大窗口_输入信息框][3],
							chatString.equals("") ? "请输入聊天信息："
									: chatString,
							-1,
							20,
							new int[] {
									touchArea[state][大窗口_输入信息框][0],
									touchArea[state][大窗口_输入信息框][1],
									touchArea[state][大窗口_输入信息框][2]
											- touchArea[state][大窗口_输入信息框][0],
									touchArea[state][大窗口_输入信息框][3]
											- touchArea[state][大窗口_输入信息框][1] });

				} else {
					// The clip keeps typed text inside the input box.
					g.setClip(touchArea[state][大窗口_输入信息框][0],
							touchArea[state][大窗口_输入信息框][1],
							touchArea[state][大窗口_输入信息框][2]
									- touchArea[state][大窗口_输入信息框][0],
							touchArea[state][大窗口_输入信息框][3]
									- touchArea[state][大窗口_输入信息框][1]);
					disp.drawString(g, touchArea[state][大窗口_输入信息框][0],
							touchArea[state][大窗口_输入信息框][2],
							touchArea[state][大窗口_输入信息框][1],
							touchArea[state][大窗口_输入信息框][3],
							chatString.equals("") ? "请输入聊天信息："
									: chatString, -1, 20);
				}

			}
			// Clips the message list to the receive box before drawing the lines.
			g.setClip(touchArea[state][大窗口_接收消息框][0],
					touchArea[state][大窗口_接收消息框][1],
					touchArea[state][大窗口_接收消息框][2]
							- touchArea[state][大窗口_接收消息框][0],
					touchArea[state][大窗口_接收消息框][3]
							- touchArea[state][大窗口_接收消息框][1]);
			int k = 0;
			if (liaoState == GONGLIAO) {
				if (chat != null) {
					// Draws up to allLine lines starting at allOff plus the live drag delta, one
					// line height apart.
					for (int i = 0; i < chat.length && i < allLine; i++) {
							if (GameThread.isSuofang) {
								disp.drawSpecialString(g,
										chat[allOff + i + draggedOff],
										(int) (touchArea[state][大窗口_接收消息框][0] * GameThread.x),
										(int) (touchArea[state][大窗口_接收消息框][1] * GameThread.y)
												+ disp.nLineH * i, 0,
										disp.color[0], false);
							} else {
								disp.drawSpecialString(g,
										chat[allOff + i + draggedOff],
										touchArea[state][大窗口_接收消息框][0],
										touchArea[state][大窗口_接收消息框][1]
												+ disp.nLineH * i, 0,
										disp.color[0]);
							}

						k += disp.nLineH;
					}
				}

			} else {
				if (chatsystem != null) {
					for (int i = 0; i < chatsystem.length && i < allLine; i++) {
						if (GameThread.isSuofang) {
							disp.drawSpecialString(g,
									chatsystem[allOffsystem + i + draggedOffsystem],
									(int) (touchArea[state][大窗口_接收消息框][0] * GameThread.x),
									(int) (touchArea[state][大窗口_接收消息框][1] * GameThread.y)
											+ disp.nLineH * i, 0,
									disp.color[0], false);
						} else {
							disp.drawSpecialString(g,
									chatsystem[allOffsystem + i + draggedOffsystem],
									touchArea[state][大窗口_接收消息框][0],
									touchArea[state][大窗口_接收消息框][1]
											+ disp.nLineH * i, 0,
									disp.color[0]);
						}

						k += disp.nLineH;
					}
				}
			}
			break;
		}
	}

	private void 更新系统信息() {
		chatsystem = null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < messageVectorDown.size(); i++) {
			Loudspeaker loudspeaker = (Loudspeaker) messageVectorDown
					.elementAt(i);
			if (loudspeaker.getType() == GameUiChat.聊天信息类型_普通聊天) {
				sb.append("$1"
						+ (loudspeaker.getUserId().equals(GTWGame.getUserID()) ? "您说"
								: (loudspeaker.getNickname())) + "$");
			} else {
				sb.append("$1公告$");
			}
			sb.append(":");
			sb.append(loudspeaker.getMsg());
			sb.append("\n");
		}

		chatsystem = disp.splitString(sb.toString().trim(),
				touchArea[2][大窗口_接收消息框][2]
						- touchArea[2][大窗口_接收消息框][0]);

		if (chatsystem.length > allLine) {
			allOffsystem = chatsystem.length - allLine;

		}
	}

	/**
	 * Same build as 更新系统信息 for the public list. doShow only adds ordinary chat here, so each line
	 * starts with the sender's nickname, or 您说 when the user id equals the player's own, wrapped
	 * in $1 … $ markers before the colon and message.
	 */
	private void 更新聊天信息() {
		chat = null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < chatVector.size(); i++) {
			Loudspeaker loudspeaker = (Loudspeaker) chatVector.elementAt(i);
			if (loudspeaker.getType() == GameUiChat.聊天信息类型_普通聊天) {
				sb.append("$1"
						+ (loudspeaker.getUserId().equals(GTWGame.getUserID()) ? "您说"
								: (loudspeaker.getNickname())) + "$");
			} else {
				sb.append("$1公告$");
			}
			sb.append(":");
			sb.append(loudspeaker.getMsg());
			sb.append("\n");
		}

		chat = disp.splitString(sb.toString().trim(),
				touchArea[2][大窗口_接收消息框][2]
						- touchArea[2][大窗口_接收消息框][0]);

		if (chat.length > allLine) {
			allOff = chat.length - allLine;

		}
	}

	/** 处理聊天界面触摸输入 @param pointerPressed 指针是否按下 */
	public void doUi(boolean pointerPressed) {
		// Sets the menu's new-mail flag whenever GTWGame reports pending messages, PK results or
		// friend requests.
		if (GTWGame.getLMsgNum() > 0 || GTWGame.getNormalPKRstNum() > 0
				|| GTWGame.getFriRequestNum() > 0) {
			disp.game.menu.Is_newEmail = true;
		} else {
			disp.game.menu.Is_newEmail = false;
		}

		// off[state] shifts the hit rectangles by the same amount drawUi shifts the drawing.
		int menuSelect = 触摸检测(touchArea[state], off[state][0], off[state][1],
				pointerPressed);
		// Any hit drops an in-progress drag delta without committing it.
		if (menuSelect >= 0) {
			draggedOff = 0;
			draggedOffsystem = 0;
		}

		switch (state) {
		case 状态_关闭:
			if (menuSelect == 0) {
				// 小窗口_打开大窗口 has value 1, so a tap on the closed icon moves to the small-window
				// state.
				state = 小窗口_打开大窗口;
			}
			break;
		case 状态_小窗口:

			switch (menuSelect) {
			case 小窗口_关闭:
				// 关闭_开启小窗口 has value 0, the closed state.
				state = 关闭_开启小窗口;
				break;
			case 小窗口_打开大窗口:
				state = 状态_大窗口;
				break;
			default:
			}
			break;
		case 状态_大窗口:
			switch (menuSelect) {
			case 大窗口_关闭:
				state = 状态_小窗口;
				break;
			case 大窗口_输入信息框:
				if (liaoState == GONGLIAO) {
					disp.setDialog(6);
				}
				break;
			case 大窗口_发送:
				if (liaoState == GONGLIAO) {
					// An empty send is only logged.
					if (chatString.equals("")) {
						System.out.println("错误");
					} else {

						crrnsendTime = System.currentTimeMillis();
						// Refuses to send when less than TOTALTIME ms have passed since the last
						// send; e.g. last send at 10000 and now 13000 gives 3000, so the warning
						// popup is shown in a 240x320 area centred on screen. Otherwise the text
						// is sent, the time recorded and doShow polled at once. The input is
						// cleared either way.
						if (crrnsendTime - oldsendTime < TOTALTIME) {

							disp.game.menu.stringInfo = disp
									.specialSplitString(
											"您的发言过于频繁，请稍后在试！",
											'|',
											disp.bigFont,
											game.menu.resdataShow[1][6]
													- game.menu.resdataShow[1][4]);
							// 显示
							disp.game.menu.setShow(
									disp.game.menu.stringInfo,
									(CatDisp.decWidth - 240) / 2 + 15,
									(CatDisp.decHeight - 320) / 2
											+ (320 - disp.nLineH * 3) / 2,
									240 - 30,
									disp.nLineH * 3 + 3,
									disp.game.COLOR_FRAME_PINK, true,
									0, false, -1, -1, 1);

						} else {
							disp.setUmengStat(15);
							// 发送到服务器就可以了
							GTWGame.Loudspeaker(0,
									chatString);
							oldsendTime = System.currentTimeMillis();
							doShow();
						}
						chatString = "";
					}
				}
				break;
			}
			break;
		}

		// Dragging converts the pointer's vertical distance into whole lines and clamps base plus
		// delta to 0..length-allLine. E.g. allOff 15, 25 lines, allLine 10: a delta of 3 gives 28
		// > 25, so the delta becomes 0.
		if (disp.pointerDragged) {
			if (状态_大窗口 == state) {
				if (liaoState == GONGLIAO) {
					if (chat.length > allLine) {

						draggedOff = (disp.Ipointersy - disp.isPointerY)
								/ disp.nLineH;
						if (allOff + draggedOff < 0) {
							draggedOff = -allOff;
						} else if ((allOff + draggedOff + allLine) > chat.length) {
							draggedOff = chat.length - allLine - allOff;
						}

					}
				} else {
					if (chatsystem != null && chatsystem.length > allLine) {
						draggedOffsystem = (disp.Ipointersy - disp.isPointerY)
								/ disp.nLineH;
						if (allOffsystem + draggedOffsystem < 0) {
							draggedOffsystem = -allOffsystem;
						} else if ((allOffsystem + draggedOffsystem + allLine) > chatsystem.length) {
							draggedOffsystem = chatsystem.length - allLine
									- allOffsystem;
						}
					}
				}
			}
		}
		// On release the delta is committed to the current channel's base offset, and the flag is
		// cleared so the commit happens once.
		if (disp.pointeReleased) {
			disp.pointeReleased = false;
			if (liaoState == GONGLIAO) {
				allOff += draggedOff;
				draggedOff = 0;
			} else {
				allOffsystem += draggedOffsystem;
				draggedOffsystem = 0;
			}

		}
		if (state == 状态_大窗口) {
			// While the large window is open, pointer input is marked as consumed by the chat
			// panel.
			disp.isOnPointer = false;
		}

	}

	/**
	 * Draws the ticker bar at top centre, then each queued announcement at decWidth minus the
	 * scroll offset plus a running x. Each following message sits half a screen plus the previous
	 * text's width further right.
	 */
	public void drawShow(Graphics g) {

		int x = 0;

		if (messageVector.size() > 0) {
			disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, 0, 24, -1);
			for (int i = 0; i < messageVector.size(); i++) {
				disp.setFont(g, disp.bigFont);

				disp.drawSpecialString(g,
						((Loudspeaker) messageVector.elementAt(i)).getMsg(),
						CatDisp.decWidth - 时间公告偏移 + x, 8,
						20, -1);
				disp.setFont(g, disp.font);
				x += (CatDisp.decWidth >> 1)
						+ Main.disp.getWidth(
								((Loudspeaker) messageVector.elementAt(i))
										.getMsg(), true);
			}
		}

	}

	/**
	 * Polls at most one message per call, then advances the ticker by 5 px, so the scroll speed
	 * depends on how often this is called.
	 */
	public void doShow() {
		Loudspeaker loudspeaker = GTWGame.getLoudspeaker();
		if (loudspeaker != null) {
			switch (loudspeaker.getType()) {
			case GameUiChat.聊天信息类型_普通聊天:

				chatVector.addElement(loudspeaker);
				// Trims the oldest chat entries until at most CHAT_NUMBER remain.
				while (true) {
					if (chatVector.size() > CHAT_NUMBER) {
						chatVector.removeElementAt(0);
					} else {
						break;
					}
				}

				更新聊天信息();
				break;

			case GameUiChat.聊天信息类型_世界公告:

				// A new announcement into an empty ticker starts from the right edge.
				if (messageVector.size() == 0) {
					时间公告偏移 = 0;
				}

				messageVector.addElement(loudspeaker);

				while (true) {
					if (messageVector.size() > 公告_NUMBER) {
						messageVector.removeElementAt(0);
						// Dropping an overflow message restarts the scroll position.
						时间公告偏移 = 0;
					} else {
						break;
					}
				}

				messageVectorDown.addElement(loudspeaker);

				while (true) {
					if (messageVectorDown.size() > CHAT_NUMBER) {
						messageVectorDown.removeElementAt(0);
					} else {
						break;
					}
				}
				更新系统信息();
				break;
			default:
				break;
			}
		}

		if (messageVector.size() > 0) {
			时间公告偏移 += 5;
			// Once the first message has fully left the screen (offset ≥ width + text width), it
			// is removed and the offset reduced by half a screen plus that width. The next message
			// then keeps its place: with width 800 and text 200, removal at 1000 leaves 400, and
			// the next stays at x 400.
			if (时间公告偏移 >= (CatDisp.decWidth + (Main.disp.getWidth(
					((Loudspeaker) messageVector.elementAt(0)).getMsg(), true)))) {
				时间公告偏移 = 时间公告偏移
						- ((CatDisp.decWidth >> 1) + (Main.disp.getWidth(
								((Loudspeaker) messageVector.elementAt(0))
										.getMsg(), true)));

				messageVector.removeElementAt(0);

			}
		}
	}

	/** 获得当前界面触摸区域数量 */
	public int 获得界面触摸区域数量(int i) {
		// No bounds check: i must be 0..2.
		return 触摸区域数量[i];
	}

	/** 获得总界面数量 */
	public int 获得界面数量() {
		return 界面总数;
	}

	/** 检测触摸 area 触摸区域 missx x偏移 missy y偏移 @return 触摸到的区域下标，无则-1 */
	public static int 触摸检测(short[][] area, int missx, int missy,
			boolean pointerPressed) {

		int reslut = -1;
		if (pointerPressed) {
			for (int i = 0; i < area.length; i++) {
				// 指针大于左边且小于右边，且大于上边且小于下边
				if ((area[i][0] + missx) < Main.disp.isPointerX
						&& (area[i][2] + missx) >= Main.disp.isPointerX
						&& (area[i][1] + missy) < Main.disp.isPointerY
						&& (area[i][3] + missy) >= Main.disp.isPointerY) {

					reslut = i;
					Main.disp.isOnPointer = false;
					Main.disp.pointerPressed = false;
					Main.disp.pointerPressedcrent = false;
					break;

				}
			}
		}
		return reslut;
	}

	/** 点主界面聊天功能检测 @param pointerPressed 指针按下 */
	public boolean 主界面聊天检测(boolean pointerPressed) {

		// Tests the two tab rectangles from touchAreahou, shifted by the current state's offset as
		// drawUi draws them. A hit switches the channel, clears that channel's drag delta and
		// returns true so the caller can treat the press as used.
		if (pointerPressed) {
			if (disp.isunion(disp.isPointerX, disp.isPointerY, touchAreahou[12]
					+ off[state][0], touchAreahou[13] + off[state][1],
					touchAreahou[14] - touchAreahou[12], touchAreahou[15]
							- touchAreahou[13])) {
				liaoState = GONGLIAO;
				draggedOff = 0;
				return true;
			} else if (disp.isunion(disp.isPointerX, disp.isPointerY,
					touchAreahou[16] + off[state][0], touchAreahou[17]
							+ off[state][1], touchAreahou[18] - touchAreahou[16],
					touchAreahou[19] - touchAreahou[17])) {
				draggedOffsystem = 0;
				liaoState = GONGSYSTEM;
				return true;

			}
		}
		return false;
	}

}
