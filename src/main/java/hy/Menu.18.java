package hy;
import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst {
	
	/**
	 * 好友(0)/仇人(1)
	 */
	public int gameUiSuSuSlect;
	
	CatDisp disp;
	Games game;
	
	/**
	 * 其他属性
	 */
	public void drawUiOtherAttr(Graphics g,boolean isfriend){
		short[] chK	=resdataothratt;		
		int sw	=46;		//绘制六个装备栏
		int sh	=46;
		if (!isfriend) {
			// UI element 32 is used for a non-friend and 33 for a friend.
			disp.drawUI(g, disp.uiElement, CatDisp.decWidth>>1, CatDisp.decHeight>>1, 32, -1);
		} else {
			disp.drawUI(g, disp.uiElement, CatDisp.decWidth>>1, CatDisp.decHeight>>1, 33, -1);
		}
		
		
			short[] img	= null;
			if (null !=playerDraw) {
				// The portrait advances one frame only on ticks divisible by playerdrawspeed, so
				// playerdrawspeed must not be zero.
				if (disp.nTimer%playerdrawspeed == 0) {
					if (playerdrawFrame < playerDraw.length) {
						playerdrawFrame++;
					} else {
						playerdrawFrame = 0;
					}
				}
				disp.drawFrame(g, playerDraw, chK[16], chK[17], playerdrawFrame, -1, img, false,false, true,true);
			}
			g.setColor(-1);
			// 装备栏的显示顺序
			int[] array = {0, 5, 1, 4, 3, 2};
			for (int i = 0; i < array.length; i++) {
				// A zero decoded value in arm[..][0] means the slot is empty, and the placeholder
				// is drawn instead.
				if (disp.getEncryption(game.Npcplayer.arm[array[i]][0]) != 0) {
					disp.drawUI(g, disp.uiElement, chK[(i + 2) * 2], chK[(i + 2) * 2 + 1], 61, game.Npcplayer.getArmDataValue(disp.getEncryption(game.Npcplayer.arm[array[i]][1]), 2,null));
					// gameMenuSelectOffset counts display slots, not arm indexes. At -1 no slot is
					// outlined. The 46x46 outline is centred on the slot point.
					if (gameMenuSelectOffset == i) {
						drawChangeColor(g, chK[(i + 2) * 2] - sw/2, chK[(i + 2) * 2 + 1] - sh/2, sw, sh, 2, 1);
					}
				} else {
					disp.drawUI(g,  disp.uiElement, chK[(i + 2) * 2], chK[(i + 2) * 2 + 1], 58, 27);
				}
			}
			//绘制各项属性
			
			String[] attr = disp.splitString(CatDisp.strGameData[36]);
			// Negative stats are shown as 0. There are 13 entries, so the label list from
			// strGameData[36] needs at least 13 parts.
			String strNum[] = {game.Npcplayer.Name,
					game.Npcplayer.getShortDataValue(1) + "",
					game.Npcplayer.chenghao + "",
					game.Npcplayer.junxian + "",
					(game.Npcplayer.getShortDataValue(30) < 0?0:game.Npcplayer.getShortDataValue(30)) + "",
					(game.Npcplayer.getShortDataValue(0) < 0?0:game.Npcplayer.getShortDataValue(0)) + "",
					(game.Npcplayer.getShortDataValue(3) < 0?0:game.Npcplayer.getShortDataValue(3)) + "",
					(game.Npcplayer.getShortDataValue(4) < 0?0:game.Npcplayer.getShortDataValue(4)) + "",
					(game.Npcplayer.getShortDataValue(11) < 0?0:game.Npcplayer.getShortDataValue(11)) + "",
					(game.Npcplayer.getShortDataValue(9) < 0?0:game.Npcplayer.getShortDataValue(9)) + "",
					(game.Npcplayer.getShortDataValue(10) < 0?0:game.Npcplayer.getShortDataValue(10)) + "",
					(game.Npcplayer.getShortDataValue(12) < 0?0:game.Npcplayer.getShortDataValue(12)) + "",
					(game.Npcplayer.getShortDataValue(13) < 0?0:game.Npcplayer.getShortDataValue(13)) + ""};
			for (int i = 0; i < strNum.length; i++) {
				g.setColor(-1);
				// When GameThread.isSuofang is set, the base point is scaled by GameThread.x and
				// GameThread.y. Rows are spaced by nLineH.
				disp.drawString(g, "[" + attr[i] + "]" + strNum[i],
						(int)(chK[22] * ((GameThread.isSuofang)?GameThread.x:1.0F)),
						(int)(chK[23] * ((GameThread.isSuofang)?GameThread.y:1.0F)) + i * disp.nLineH,
						20, false);
			}
			if (!isfriend) {
				attr = disp.splitString(CatDisp.strGameData[25]);
				disp.drawString(g, chK[34],  chK[36], chK[35],  chK[37],
						attr[7], -1);
			}
			// stringInfo1 is static and filled by setATTTSHU. It stays null until that runs.
			if (null != game.menu.stringInfo1) {
				for (int i = 0; i < game.menu.stringInfo1.length; i++) {
					disp.drawSpecialString(g, game.menu.stringInfo1[i],
							(int)(chK[18] * ((GameThread.isSuofang)?GameThread.x:1.0F)),
							(int)(chK[19] * ((GameThread.isSuofang)?GameThread.y:1.0F)) + i * disp.nLineH + 3, 0, disp.color[0], false);
				}
			}
		
	}
	
	public String getFriendName(String str, int w) {
		String strOne = "";
		int jishu = 0;
		// The name is cut only when its full width exceeds w. Characters are kept while their
		// running width plus the next one stays below w minus the width of "...". A name that
		// fits, or a loop that ends without cutting, returns str unchanged.
		if (disp.font.stringWidth(str) > w) {
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				if ((jishu + disp.font.charWidth(c)) >=  (w - disp.font.stringWidth("..."))) {
					return strOne + "...";
				}
				strOne += c;
				jishu  += disp.font.charWidth(c);
			}
		}
		strOne = str;
		return strOne;
	}																							
	/**
	 * @param wupinid	物品指针
	 * @param drawid	显示内容选择
	 */
	public void setXiaofeiclew(int wupinid, int id, int drawid, int suid) {
		int ID = game.player.getSearchStacksIdWu(game.player.backqita, wupinid);
		// -1 means wupinid was not found in backqita.
		if (ID != -1) {
			String[] proname = {""};
			disp.vecGetSetData(game.player.getVector((short) wupinid), game.getGoid((short) wupinid), 0, 0, proname, false);
			String str = "";
			if (id == 3) {
				str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 3), new String[]{proname[0]});
			} else {
				str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 3), new String[]{proname[0]});
			}
			stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			// Centres a 210-wide box, three lines plus 3 high, inside a 240x320 area. For example,
			// decWidth 480 gives x = 120 + 15 = 135.
			game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - 3 * disp.nLineH) / 2, 210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, id);
		} else {
			String[] proname = {""};
			// The first call returns the count for suid. The second fills proname for the name
			// placeholders.
			int meny = disp.vecGetSetData(game.player.getVector((short) wupinid), game.getGoid((short) wupinid), suid, 0, null, false);
			disp.vecGetSetData(game.player.getVector((short) wupinid), game.getGoid((short) wupinid), 0, 0, proname, false);
			String str = "";
			str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], drawid), new String[]{proname[0], proname[0], meny + ""});
			stringInfo = disp.specialSplitString(str, '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			game.menu.setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 + (320 - 3 * disp.nLineH) / 2, 210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1, id);
		}
	}
	
	public void setATTTSHU() {
		// Only positive counters add a line, and each line starts with "\n". With no positive
		// counter the text is empty.
		StringBuffer sb = new StringBuffer();
		if (game.player.getShortDataValue(34) > 0) {
			sb.append("\n");
			sb.append("剩余生命之源：" + game.player.getShortDataValue(34));
		}
		if (game.player.getShortDataValue(27) > 0) {
			sb.append("\n");
			sb.append("双倍经验次数：" + game.player.getShortDataValue(27));
		}
		if (game.player.getShortDataValue(28) > 0) {
			sb.append("\n");
			sb.append("三倍经验次数：" + game.player.getShortDataValue(28));
		}
		if (game.player.getShortDataValue(31) > 0) {
			sb.append("\n");
			sb.append("双倍荣誉次数：" + game.player.getShortDataValue(31));
		}
		if (game.player.getShortDataValue(32) > 0) {
			sb.append("\n");
			sb.append("三倍荣誉次数：" + game.player.getShortDataValue(32));
		}
		if (game.player.getShortDataValue(37) > 0) {
			sb.append("\n");
			sb.append("剩余挂机次数:" + game.player.getShortDataValue(37));
		}
		String[] xiao = {"青龙丹(小)","玄武丹(小)","朱雀丹(小)","白虎丹(小)","烈火丹(小)","疾风丹(小)","乾坤丹(小)" };
		String[] da = {"青龙丹(大)","玄武丹(大)","朱雀丹(大)","白虎丹(大)","烈火丹(大)","疾风丹(大)","乾坤丹(大)" };
		// Each entry pairs with the same position in xiao and datada/da, so the four arrays must
		// keep equal length.
		int[] dataxiao = {39,42,45,48,51,54,57};
		int[] datada = {40,43,46,49,52,55,58};
		for (int i = 0; i < dataxiao.length; i++) {
			if(game.player.getShortDataValue(dataxiao[i]) >0){
				sb.append("\n");
				sb.append(xiao[i] + ":" + game.player.getShortDataValue(dataxiao[i])+"次");
			}
			if(game.player.getShortDataValue(datada[i]) >0){
				sb.append("\n");
				sb.append(da[i] + ":" + game.player.getShortDataValue(datada[i])+"次");
			}
		}
		stringInfo1 = disp.specialSplitString(sb.toString(), '|', resdataAT[94] - resdataAT[82]);
	}
	
	
	public short[] playerDraw;
	/** 控制大头人像的播放 */
	public int playerdrawspeed;
	public int playerdrawFrame;
	public static String[] stringInfo = {""};
	static String[] stringInfo1 = null;
	short[] resdataAT;
	/**
	 * 好友UI界面相关数据
	 */
	short[] resdatafriend;
	/**
	 * 其他玩家属性相关数据
	 */
	short[] resdataothratt;
	
	public short[][] resdataShow = new short[2][];
	/* 其他属性用到 */
	boolean isOther;
	static int gameMenuSelectOffset = -1;
	/**
	 * 好友属性和仇人属性
	 */
	public void drawUiFriend(Graphics g) {
		String[] attr;
		if (null != disp.uiElement) {
			if (!isOther) {
				attr  = disp.splitString(CatDisp.strGameData[25]);
				disp.drawUI(g, disp.uiElement, CatDisp.decWidth>>1, CatDisp.decHeight>>1, 12, -1);
				int i = 0;
				// The two tabs use four shorts each, starting at resdatafriend[4]. The tab equal
				// to gameUiSuSuSlect is drawn in 0xff0000.
				for (i = 0; i < 2; i++) {
					disp.drawString(g, resdatafriend[i*4+4], resdatafriend[i*4+4+2], resdatafriend[i*4+4+1], resdatafriend[i*4+4+3],
									attr[i], (i == gameUiSuSuSlect)?0xff0000:-1);
				}
				disp.drawString(g, resdatafriend[72], resdatafriend[74], resdatafriend[73], resdatafriend[75],
						attr[5], -1);
				disp.drawString(g, resdatafriend[76], resdatafriend[78], resdatafriend[77], resdatafriend[79],
						attr[6], -1);
				switch (gameUiSuSuSlect) {
				case 0:	// 好友
					if (null != disp.friend && null != disp.proper) {
						for (i = 0; i < 2; i++) {
							disp.drawString(g, resdatafriend[i*4+4], resdatafriend[i*4+4+2], resdatafriend[i*4+4+1], resdatafriend[i*4+4+3],
								attr[i], (game.menu.gameUiSuSuSlect == i)?0xff0000:-1);
						}
						for (i = 0; i < disp.proper.length; i++) {
							if (null != disp.proper[i]) {
								// Row i uses four shorts from resdatafriend[i*4+12]. The name is
								// fitted to the row's left-to-right width.
								disp.drawString(g, resdatafriend[i*4+12], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1], resdatafriend[i*4+12+3],
												getFriendName(disp.proper[i].getUserNickname(), resdatafriend[i*4+12+2]-resdatafriend[i*4+12]), -1);
								// In scaled mode the level is pushed one line below the name.
								if (GameThread.isSuofang) {
									disp.drawString(g, resdatafriend[i*4+12+2], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1]+disp.nLineH, resdatafriend[i*4+12+3],
													"(lv"+disp.proper[i].getIntData()[1]+")", -1, 20);
								} else {
									disp.drawString(g, resdatafriend[i*4+12+2], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1], resdatafriend[i*4+12+3],
													"(lv"+disp.proper[i].getIntData()[1]+")", -1, 20);
								}
							}
						}
					}
					// Five entries are listed per page. The page total shown next to the current
					// page comes from friend_total_num.
					int temp = friend_total_num%5 > 0 ? friend_total_num/5:friend_total_num/5+1;
					disp.drawString(g, resdatafriend[80], resdatafriend[82], resdatafriend[81], resdatafriend[83],
							(frendUiNext+1)+"/"+temp, -1);
					break;
				case 1:	// 仇人
					if (null != disp.moproper) {
						for (i = 0; i < disp.moproper.length; i++) {
							if (null != disp.moproper[i]) {
								disp.drawString(g, resdatafriend[i*4+12], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1], resdatafriend[i*4+12+3],
										getFriendName(disp.moproper[i].getUserNickname(), resdatafriend[i*4+12+2]-resdatafriend[i*4+12]), -1);
								if (GameThread.isSuofang) {
									disp.drawString(g, resdatafriend[i*4+12+2], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1]+disp.nLineH, resdatafriend[i*4+12+3],
													"(lv"+disp.moproper[i].getIntData()[1]+")", -1, 20);
								} else {
									disp.drawString(g, resdatafriend[i*4+12+2], resdatafriend[i*4+12+2], resdatafriend[i*4+12+1], resdatafriend[i*4+12+3],
													"(lv"+disp.moproper[i].getIntData()[1]+")", -1, 20);
								}
							}
						}
					}
					temp = friend_mototal_num%5 > 0 ? friend_mototal_num/5:friend_mototal_num/5+1;
					disp.drawString(g, resdatafriend[80], resdatafriend[82], resdatafriend[81], resdatafriend[83],
							(frendMoUiNext+1)+"/"+temp, -1);
					break;
				}
			} else {		// 其他人的属性
				// Selecting the friend tab (0) is passed on as the friend flag.
				drawUiOtherAttr(g, (gameUiSuSuSlect==0));
			}
		}
	}

    int friend_total_num;
    int friend_mototal_num;
	/** 好友/仇人列表当前页 */
	public int frendUiNext;
	public int frendMoUiNext;
	

}
