/*
 * Runs a lucky-draw screen with a normal draw and a special draw, 10 draws in total across both. A
 * touch on either button opens a prompt whose id, 1 to 4, decides on confirmation what is charged
 * and which weight column startYao picks from. The paid special draw (id 3) instead passes control
 * to Main.disp.DataLinking. While isYao is set, doGameQiaoyu shows random entries for 停留帧数 frames,
 * then settles on the chosen one and pays its rewards or experience. drawGameQiaoyu paints the
 * counters and the entry in Menu.gameMenuSelectOffset, and the two counters are saved as two
 * bytes.
 */
package hy;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import sevn.android.api.lcdui.Graphics;

public class GameQiaoYu implements IConst {
	public byte B_qiao普通次数 = 0;
	public byte B_qiao特殊次数 = 0;
	public final byte QIAOYU当天总次数 = 10;
	/**
	 * Prompt ids passed as the third argument of menu.setShow and read back from menu.showyesid
	 * when the player confirms.
	 */
	public final byte QIAOYU_CLWE_普通免费提示 = 1;
	public final byte QIAOYU_CLWE_普通巧遇 = 2;
	public final byte QIAOYU_CLWE_特殊巧遇 = 3;
	public final byte QIAOYU_CLWE_特殊免费提示 = 4;
	
	public int xuanzhongId = 0;
	public final byte 帧速度 = 2;
	/**
	 * Frames of random flicker before the result is revealed; doGameQiaoyu counts it down and puts
	 * it back to 20 afterwards.
	 */
	public byte 停留帧数 = 20;
	public int 帧Time = 0;
	public boolean isYao = false;


	public GameQiaoYu() {

	}

	public void setString() {
		// Splits string (51,0) at '|' to fit the width between resdtatQiaoyu[0] and [2], the same
		// box drawGameQiaoyu gives drawIntro.
		Menu.stringInfo1 = Main.disp.specialSplitString(Main.disp.getString(51,0), '|', Main.disp.game.menu.resdtatQiaoyu[2]
				- Main.disp.game.menu.resdtatQiaoyu[0]);
	}

	public void setdefdata() {
		B_qiao特殊次数 = 0;
		B_qiao普通次数 = 0;
	}

	public void doGameQiaoyu(int x, int y, boolean pointerPressed) {
		if (isYao) {
			停留帧数--;
			// A random entry is shown each frame while spinning; (size-2)/2 is the same entry
			// count startYao uses, so size 22 gives 10 entries.
			Menu.gameMenuSelectOffset = Tool.getRand((Main.disp.vQiaoyu
					.size() - 2) / 2);
			if (停留帧数 <= 0) {

				String[] temp = new String[] { "" };
				isYao = false;
				停留帧数 = 20;
				Menu.gameMenuSelectOffset = xuanzhongId;
				// Entry 0 pays experience only, through getExp; every other entry pays through
				// getJiangli.
				if (xuanzhongId == 0) {
					Main.disp.vecGetSetData(
							Main.disp.vQiaoyu, xuanzhongId, 0, 0,
							temp, false);
					String str = CatDisp.format(Main.disp.getString(51,
							10), new String[] { ("" + temp[0]) });
					str += Main.disp.getString(51, 14) + "+" + getExp();
					Main.disp.game.player.setShortDataValue(
							getExp(), 16);
					Main.disp.game.menu.setShow(str, 0, 1);
				} else {
					Main.disp.vecGetSetData(
							Main.disp.vQiaoyu, xuanzhongId, 0, 0,
							temp, false);
					String str = CatDisp.format(Main.disp.getString(51,
							9), new String[] { ("" + temp[0]) });
					Main.disp.game.menu.setShow(str + getJiangli(), 0, 1);
				}

			}
		}
		if (pointerPressed) {
			if (Menu.isclew) {
				if (Menu.showYes) {
					switch (Main.disp.game.menu.showyesid) {
					case QIAOYU_CLWE_普通免费提示:// 普通免费提示
						Menu.isclew = false;
						B_qiao普通次数++;
						startYao(2);
						break;
					case QIAOYU_CLWE_普通巧遇:// 普通巧遇
						// Player short data 14 is the price paid here, charged by adding the
						// negated price.
						if (Main.disp.game.player.getShortDataValue(14) >= getYaoMeny()) {
							Menu.isclew = false;
							Main.disp.game.player.setShortDataValue(
									-getYaoMeny(), 14); // 消耗
							B_qiao普通次数++;
							startYao(2);
						} else {
							Main.disp.game.menu.setShow(Main.disp.getString(51, 12),
									0, 2);
						}
						break;
					case QIAOYU_CLWE_特殊巧遇:// 特殊巧遇
						// No draw starts and no counter changes in this branch; control passes to
						// Main.disp.DataLinking(23,4).
						if (Main.disp.game.player.getShortDataValue(20) >= getYaoGlod()) {
							Menu.isclew = false;
							Main.disp.DataLinking(23,4);
						} else {
							Main.disp.game.menu.setShow(Main.disp.getString(51, 13),0, 0);
						}
						break;
					// Falls through into default, which does nothing.
					case QIAOYU_CLWE_特殊免费提示:// 特殊免费提示
						Menu.isclew = false;
						B_qiao特殊次数++;
						startYao(3);
					default:
						break;
					}
				}
			} else {
				if(Main.disp.isunion(x, y, Main.disp.game.menu.resdtatQiaoyu[6], Main.disp.game.menu.resdtatQiaoyu[7], Main.disp.game.menu.resdtatQiaoyu[8]
				                       - Main.disp.game.menu.resdtatQiaoyu[6], Main.disp.game.menu.resdtatQiaoyu[9] - Main.disp.game.menu.resdtatQiaoyu[7])){
					// The first normal draw gets the free prompt (id 1) and returns, so the
					// special button is not tested on the same touch; later draws show the
					// getYaoMeny price with id 2.
					if (B_qiao普通次数 + B_qiao特殊次数 < 10) {
						if (B_qiao普通次数 == 0) {
							Main.disp.game.menu.setShow(Main.disp.getString(51, 5),
									1, 1);
							return;
						} else {
							String str = CatDisp.format(Main.disp.getString(51, 3),
									new String[] { ("" + getYaoMeny()) });
							Main.disp.game.menu.setShow(str, 1, 2);
						}
					} else {
						Main.disp.game.menu.setShow(Main.disp.getString(51, 7), 0,
								1);
					}
				}
				if(Main.disp.isunion(x, y, Main.disp.game.menu.resdtatQiaoyu[10],
						Main.disp.game.menu.resdtatQiaoyu[11], Main.disp.game.menu.resdtatQiaoyu[12]
								- Main.disp.game.menu.resdtatQiaoyu[10], Main.disp.game.menu.resdtatQiaoyu[13]
								- Main.disp.game.menu.resdtatQiaoyu[11])){
					if (B_qiao普通次数 + B_qiao特殊次数 < 10) {
						// The free special prompt (id 4) appears only before any special draw and
						// while the VIP level from spendMeny is above 0; otherwise the gold price
						// prompt (id 3) appears.
						if (B_qiao特殊次数 == 0 && Main.disp.game.menu.getVipLevel(Main.disp.game.player.spendMeny)>0) {
							String str = CatDisp.format(Main.disp.getString(51, 6),
									new String[] { ("" +Main.disp.game.menu.getVipLevel(Main.disp.game.player.spendMeny)) });
							Main.disp.game.menu.setShow(str, 1, 4);
						} else {
							String str = CatDisp.format(Main.disp.getString(51, 4),
									new String[] { ("" + getYaoGlod()) });
							Main.disp.game.menu.setShow(str, 1, 3);
						}
					} else {
						Main.disp.game.menu.setShow(Main.disp.getString(51, 7), 0,
								1);
					}
				}
			}
		}
	}

	public String getJiangli() {
		String[] temp = new String[] { "" };
		String ti = "";
		// data maps reward column i+4 of the chosen entry to a player stat index: a value of -3 in
		// column 5 takes 3 from stat 3 and appends the label followed by -3.
		int[] data = new int[6];
		data[1] = 3;
		data[2] = 7;
		data[3] = 6;
		data[4] = 5;
		data[5] = 8;
		String[] temp2 = Main.disp.game.disp
		.splitString(Main.disp.getString(51, 8), '|');
		for (int i = 0; i < data.length; i++) {
			int da = Main.disp.vecGetSetData(
					Main.disp.vQiaoyu, xuanzhongId, i + 4, 0, null,
					false);
			if (da != 0) {
				if (da > 0) {
					ti += (temp2[i] + "+" + da);
				} else {
					ti += (temp2[i] + da);
				}
				Main.disp.game.player.setShortDataValue(da, data[i]);
			}
		}
		return ti;
	}

	/**
	 * Weighted pick: rand from Tool.getRand(1000) walks the running sum of column randtype. With
	 * weights 600,300,100, rand 750 selects entry 1, since 600<=750<900. If rand lands past the
	 * sum of the weights, isYao stays false and no draw starts.
	 */
	public void startYao(int randtype) {
		int totoal = (Main.disp.vQiaoyu.size() - 2) / 2;
		int rand = Tool.getRand(1000);
		int tempstart = 0;
		for (int i = 0; i < totoal; i++) {
			int curentrand = Main.disp.vecGetSetData(
					Main.disp.vQiaoyu, i, randtype, 0, null, false);
			if (rand >= tempstart && rand < tempstart + curentrand) {
				isYao = true;
				xuanzhongId = i;
				break;
			} else {
				tempstart += curentrand;
			}
		}
	}

	public int getYaoMeny() {
		// Price rows are indexed by the number of draws of that kind already done; column 0 is the
		// normal price and column 1, read by getYaoGlod, the special one.
		return Main.disp.vecGetSetData(Main.disp.vQiaoYuMeny,
				B_qiao普通次数, 0, 0, null, false);
	}

	public int getYaoGlod() {
		return Main.disp.vecGetSetData(Main.disp.vQiaoYuMeny, B_qiao特殊次数,
				1, 0, null, false);
	}

	public int getExp() {
		// Counters are raised before the reveal, so the draw itself counts: 3 normal plus 1
		// special gives 2000.
		return (B_qiao普通次数 + B_qiao特殊次数) * 500;
	}

	public void drawGameQiaoyu(Graphics g) {
		Main.disp.drawUI(g, Main.disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 56, -1);
		Main.disp.game.menu.drawIntro(g, Menu.stringInfo1, 
				Main.disp.game.menu.resdtatQiaoyu[0], Main.disp.game.menu.resdtatQiaoyu[1], 
				Main.disp.game.menu.resdtatQiaoyu[2] - Main.disp.game.menu.resdtatQiaoyu[0],
				Main.disp.game.menu.resdtatQiaoyu[3] 
				        - Main.disp.game.menu.resdtatQiaoyu[1], 0, false);
		Main.disp.drawString(g, Main.disp.game.menu.resdataYaoqian[14],
				Main.disp.game.menu.resdataYaoqian[16],
				Main.disp.game.menu.resdataYaoqian[15],
				Main.disp.game.menu.resdataYaoqian[17], Main.disp.getString(49, 3)
						+ Main.disp.game.player.getShortDataValue(14), -1);
		Main.disp.drawString(g, Main.disp.game.menu.resdataYaoqian[18],
				Main.disp.game.menu.resdataYaoqian[20],
				Main.disp.game.menu.resdataYaoqian[19],
				Main.disp.game.menu.resdataYaoqian[21], Main.disp.getString(49, 4)
						+ Main.disp.game.player.getShortDataValue(20), -1);
		Main.disp.drawString(g, 
				Main.disp.game.menu.resdtatQiaoyu[6],
				Main.disp.game.menu.resdtatQiaoyu[8],
				Main.disp.game.menu.resdtatQiaoyu[7],
				Main.disp.game.menu.resdtatQiaoyu[9], Main.disp.getString(51, 1),
				-1);
		Main.disp.drawString(g, 
				Main.disp.game.menu.resdtatQiaoyu[10],
				Main.disp.game.menu.resdtatQiaoyu[12],
				Main.disp.game.menu.resdtatQiaoyu[11],
				Main.disp.game.menu.resdtatQiaoyu[13], Main.disp.getString(51, 2),
				-1);
		// Remaining draws shown as 10 minus both counters.
		Main.disp.drawString(g, 
				Main.disp.game.menu.resdtatQiaoyu[14],
				Main.disp.game.menu.resdtatQiaoyu[16],
				Main.disp.game.menu.resdtatQiaoyu[15],
				Main.disp.game.menu.resdtatQiaoyu[17], Main.disp.getString(51, 11)
						+ (10 - (B_qiao普通次数 + B_qiao特殊次数)), -1);
		// Column 1 of the entry in Menu.gameMenuSelectOffset picks the icon frame, so the icon
		// follows both the flicker and the settled result.
		int id = Main.disp.vecGetSetData(Main.disp.vQiaoyu,
				Menu.gameMenuSelectOffset, 1, 0, null, false);
		Main.disp.drawUI(g, Main.disp.meanIconAll[0],
				Main.disp.game.menu.resdtatQiaoyu[4],
				Main.disp.game.menu.resdtatQiaoyu[5], 0, id);

		// The frame count comes from the second element of uiQiaoyu, and nTimer modulo it cycles
		// the animation.
		int lenght = ((short[]) Main.disp.uiQiaoyu.elementAt(1)).length;
		Main.disp.drawUI(g, Main.disp.uiQiaoyu, Main.disp.game.menu.resdtatQiaoyu[4],
       Main.disp.game.menu.resdtatQiaoyu[5], Main.disp.nTimer % lenght, -1);
	}

	public void saveGameTreasure(DataOutputStream out) throws Exception {
		out.writeByte(B_qiao普通次数);
		out.writeByte(B_qiao特殊次数);
	}

	public void loadGameTreasure(DataInputStream in) throws Exception {
		// Reads in the order saveGameTreasure writes: normal first, then special.
		B_qiao普通次数 = in.readByte();
		B_qiao特殊次数 = in.readByte();
	}

}
