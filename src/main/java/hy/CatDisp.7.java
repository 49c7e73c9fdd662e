package hy;
import android.graphics.Canvas;
import com.seltenor.sevn.wulingame.uc.GameThread;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Graphics;
import sevn.android.api.utils.Key;

// This file is one section of a larger class. It covers the drawing of number glyphs, the
// grid-based cursor movement, and the building of the text shown for items, skills, achievements
// and sect info. Members used here that are declared elsewhere in the class:
//   public short getEncryption(short Value)
//   public int getEncryption(int Value)
//   int vecGetSetData(Vector v, int iRow, int iCol, int nValue, String[] strValue, boolean bSet)
//   void drawUI(Graphics g, Vector v, int px, int py, int nFrame, int nPic)
//   String getString(int id, int is)
//   String[] splitString(String str)
//   public String[] specialSplitString(String str, char separ, Font font, int width)
//   public String[] specialSplitString(String str, char separ, int width)
//   short getItemWidth(Vector v, int nt, int pic)
//   void alert(String str, short[] idImg, int talkType, int nt)
public class CatDisp extends Canvas implements Runnable, IConst, Key {
	protected Font font;
	public Font smallFont;
	protected Vector uiElement;
	Vector skillVector;
	Vector[] chengjiuVector;

	protected static short[][][] nObjPos;
	protected static int[] nObjSpeed;
	protected static String[] strGameData;

	public Games game;
	int[] color;

	/**
	 * Draws each decimal digit of number as glyph frame type*10 + digit of UI element 57, 6 px
	 * apart, and returns the total width. For 123 with type 1, frames 11, 12 and 13 are drawn and
	 * 18 is returned. Negative numbers draw nothing and return -1.
	 */
	public int drawNumberW(Graphics g, int x, int y, int number, int anchorPoint, int type, boolean isdraw) {
		int picStart = 0;
		int numW = 0;
		int i = type * 10;
		if (number >= 0) {
			String str = number + "";
			int numberLenght = str.length();
			int numberWidth = 6;
			for (int i1 = 0; i1 < numberLenght; i1++) {
				int num = Integer.parseInt(str.substring(i1, i1 + 1))
						+ picStart;
				numW += numberWidth;
				drawUI(g, uiElement, x + i1 * numberWidth, y, 57, num + i);
			}
			// When isdraw is set, glyph type*10 + 10 is drawn right after the digits, and its own
			// width is added to the result.
			if (isdraw) {
				drawUI(g, uiElement, x + numW, y, 57, i + 10);
				numW += getItemWidth(uiElement, 57, i + 10);
			}
		} else { // 如果小于0
			return -1;
		}
		return numW;
	}

	// 根据一维布局实现左右上下
	int runLRUD(int ns, int nMax, int nKey, int nType) {
		// With width 1 and height nMax, up and down move by one cell, and wrapping up from 0 lands
		// on nMax - 1.
		return runLRUD(ns, nMax, nKey, nType, 1, nMax);
	}

	// 根据二维布局实现左右上下
	int runLRUD(int ns, int nMax, int nKey, int nType, int width, int height) {
		// Each direction is tested on its own, with nType bits 1 = left, 2 = right, 4 = up, 8 =
		// down and 0x10 = wrap at the edges; a key code matches only one branch. Cells run row by
		// row, width per row, and nMax may leave the last row short.
		if ((nKey == -2 || nKey == 56)
				&& (nType & 8) != 0) { // 下
			if (ns + width < nMax) {
				ns += width;
			} else if ((nType & 0x10) != 0) {
				// Wrapping down goes to the same column in the top row. With width 3 and ns 7, ns
				// becomes 1.
				ns %= width;
			}
		}
		if ((nKey == -4 || nKey == 54)
				&& (nType & 2) != 0) { // 右
			if (ns + 1 < nMax) {
				ns++;
			} else if ((nType & 0x10) != 0) {
				ns = 0;
			}
		}
		if ((nKey == -1 || nKey == 50)
				&& (nType & 4) != 0) { // 上
			if (ns - width >= 0) {
				ns -= width;
			} else if ((nType & 0x10) != 0) {
				// Wrapping up goes to the same column in the bottom row of a full width*height
				// grid. With width 3, height 3 and ns 2, that gives 9 - (3 - 2) = 8; if nMax is 8,
				// cell 8 does not exist, so the next step lifts it to 5.
				ns = width * height - (width - ns % width);
				if (ns >= nMax) {
					ns -= width;
				}
			}
		}
		if ((nKey == -3 || nKey == 52)
				&& (nType & 1) != 0) { // 左
			if (ns - 1 >= 0) {
				ns--;
			} else if ((nType & 0x10) != 0) {
				ns = nMax - 1;
			}
		}
		return ns;
	}

	// 道具详细说明
	void changeArmInfo(int armId, int pingzhi, int width) {
		if (armId == 0) {
			game.menu.stringInfo = null;
		} else {
			game.menu.stringInfo = specialSplitString(game.player
					.getArmExplanation(armId, pingzhi), '|', width);
		}
	}

	void changeArmInfo(short[][] back, int pid, int width, boolean isback) {
		// Both scroll offsets are reset first, even when the slot turns out to be empty.
		game.menu.showlenguageoffset = 0;
		game.menu.showlenguageoffset1 = 0;
		short[] ss = back[pid];
		// A slot whose second field decodes to 0 is empty and gets no description.
		if (getEncryption(ss[1]) == 0) {
			game.menu.stringInfo = null;
		} else {
			game.menu.stringInfo1 = specialSplitString(game.player
					.getArmExplanation(back, pid, isback), '|', width);
		}
	}

	// 秘籍详细说明
	public String[] changeSkillBookInfo(int skillbookid, int width) {
		game.menu.showlenguageoffset = 0;
		game.menu.showlenguageoffset1 = 0;
		return specialSplitString(getSkillbookExplanation(skillbookid), '|',
				width);
	}

	String getSkillbookExplanation(int skillbookid) {
		StringBuffer sb = new StringBuffer();
		String[] s = splitString(strGameData[19]);
		String s1 = s[1];
		sb.append("[" + s1 + "]" + game.player.skillWord[skillbookid][0]);
		sb.append("\n");
		sb.append(game.player.skillWord[skillbookid][1]);
		sb.append("\n");
		// A stored gender of 0 means no restriction, 1 male, anything else female.
		if (game.disp.getEncryption(game.player.skill[skillbookid][0]) == 0) {
			sb.append("[性别]无限制");

		} else {
			sb.append("[性别]"
					+ (game.disp.getEncryption(game.player.skill[skillbookid][0]) == 1 ? "男"
							: "女"));
		}
		sb.append("\n");
		sb.append("$" + 1 + "[状态]"
				+ (game.disp.getEncryption(game.player.skill[skillbookid][5]) == 0 ? "未学习$"
						: "已学习$"));

		return sb.toString();
	}

	// 技能详细说明
	String[] changeSkillInfo(int skillId, int level, int width, boolean menpai,
			boolean isup) {
		game.menu.showlenguageoffset = 0;
		return specialSplitString(getSkillExplanation(skillId, level, menpai,
				isup), '|', width);
	}

	String[] changeSkillInfo(int skillId, int level, int width, boolean isup) {
		return specialSplitString(getSkillExplanation(skillId, level, false,
				isup), '|', width);
	}

	String getSkillExplanation(int skillId, int level, boolean ismenpai,
			boolean isUp) {
		StringBuffer sb = new StringBuffer();
		String[] s = splitString(strGameData[19]);
		int menpai = getEncryption(game.player.skill[skillId][1]);
		String jia = "";
		String temp[] = { "" };
		// The per-level bonus suffix is only built for skill ids up to 22, and it is dropped at
		// level 0.
		if (skillId <= 22) {
			vecGetSetData(skillVector, skillId, 13, 0, temp, false);
			if (game.player.getSkilldata(skillId, level) != -1) {
				int leijia = game.player.getSkilldata(skillId, level);
				jia = "+" + leijia + temp[0];
				if (level == 0) {
					jia = "";
				}
			}
		}
		// Past level 16 only the max-level text is shown, unless isUp asks for the full
		// description.
		if (level >= 16 && !isUp) {
			sb.append("已达最高等级");
		} else if (level < 1) {

			sb.append(s[1] + ":" + game.player.skillWord[skillId][0]);
			if (!ismenpai) {
				if (getEncryption(game.player.skill[skillId][0]) != 0) {
					sb.append("\n");
					sb.append(s[2] + ":"
							+ (getEncryption(game.player.skill[skillId][0]) == 1 ? "男"
									: "女"));
				}
				sb.append("\n");
				sb.append(s[3] + ":" + "未学习");
				if (getEncryption(game.player.skill[skillId][1]) != 0) {
					sb.append("\n");
					sb.append(s[4] + ":"
							+ getString(13,
									getEncryption(game.player.skill[skillId][1]) - 1));
				}
			}
			sb.append("\n");
			sb.append(s[7] + ":" + game.player.skillWord[skillId][1] + jia);
		} else {
			sb.append(s[0] + ":" + level);
			sb.append("\n");
			sb.append(s[1] + ":" + game.player.skillWord[skillId][0]);
			sb.append("\n");
			sb.append(s[7] + ":" + game.player.skillWord[skillId][1] + jia);
			int color = 1;
			if (!ismenpai) {
				if (!isUp) {
					sb.append("\n");
					sb.append(s[8] + ":");
					int nextlevelyuan = game.player.getSkillUpMeny(skillId,
							getEncryption(game.player.skill[skillId][5]));
					// Learning a skill of another sect costs five times as much. A base of 200
					// shows as 1000.
					if (menpai > 0 && menpai != game.player.menpai) {
						nextlevelyuan *= 5;
					}
					if (game.player.getShortDataValue(14) < nextlevelyuan) {
						// Colour code 4 in the $...$ markup marks a cost the player cannot yet
						// pay; 1 is the normal colour.
						color = 4;
					}
					if (nextlevelyuan != 0) {
						sb.append("\n");
						sb.append("$" + color + s[9] + ":" + nextlevelyuan + "$");
					}
					// The book for a skill is the item with id skillId + 1000.
					int bookNum = game.player.getArmAmount((short) (skillId + 1000));
					int bookxu = game.player.getSkillnextBooknum(getEncryption(game.player.skill[skillId][5]) + 1);
					color = 1;
					if (bookNum < bookxu) {
						color = 4;
					}
					sb.append("\n");
					sb.append("$" + color + game.player.skillWord[skillId][0]
							+ "(书):" + bookxu + "$");
				}
			} else {
				if (!isUp) {
					sb.append("\n");
					sb.append(s[8]);
					int shengwang = game.player.updateMenpaiskill(skillId, getEncryption(game.player.skill[skillId][5]) + 1);
					// On the sect page the money and book costs are only listed above level 1; the
					// reputation cost is always listed.
					if (level > 1) {
						int nextlevelyuan = game.player.getSkillUpMeny(skillId,
								getEncryption(game.player.skill[skillId][5]));
						if (menpai > 0 && menpai != game.player.menpai) {
							nextlevelyuan *= 5;
						}
						if (game.player.getShortDataValue(14) < nextlevelyuan) {
							color = 4;
						}
						if (nextlevelyuan != 0) {
							sb.append("\n");
							sb.append("$" + color + s[9] + ":" + nextlevelyuan
									+ "$");
						}
						int bookNum = game.player.getArmAmount((short) (skillId + 1000));
						int bookxu = game.player.getSkillnextBooknum(getEncryption(game.player.skill[skillId][5]) + 1);
						color = 1;
						if (bookNum < bookxu) {
							color = 4;
						}
						sb.append("\n");
						sb.append("$" + color + game.player.skillWord[skillId][0] + "(书):" + bookxu + "$");

					}
					color = 1;
					if (game.player.getShortDataValue(26) < shengwang) {
						color = 4;
					}
					sb.append("\n");
					sb.append("$" + color + s[10] + ":" + shengwang + "$");
				}
			}
		}
		return sb.toString();
	}

	public void setFrame(int classid) {
		int actorId = 0;
		for (int nClass = 0; nClass < Games.nObjItem[1].length; nClass++) {
			// Bits 4 to 9 of an nObjSpeed entry hold the class id and bits 0 to 3 the frame speed.
			// If no actor in nObjItem[1] matches, actorId stays 0.
			if ((nObjSpeed[Games.nObjItem[1][nClass]] >> 4 & 63) == classid) {
				actorId = Games.nObjItem[1][nClass];
				break;
			}
		}
		short[][] draw = nObjPos[actorId];
		int headSpeed = (nObjSpeed[actorId]);
		headSpeed = (headSpeed & 15) * 1;

		game.menu.playerDraw = draw[0];
		game.menu.playerdrawspeed = headSpeed;

	}
	
	public String[] chengjiuInfo(int dalei, int xiaolei, int width){
		return specialSplitString(getchengjiuExplanation(dalei, xiaolei), '|', width);
	}
	
	public String getchengjiuExplanation(int dalei, int xiaolei){
		StringBuffer sb = new StringBuffer();
		String[] s = splitString(strGameData[21]);
		String[] temp = {""};
		// Reads columns 0, 4 and 3 of row xiaolei into temp[0], one at a time, so each value must
		// be appended before the next read.
		vecGetSetData(chengjiuVector[dalei], xiaolei, 0, 0, temp, false);
		sb.append(s[6] + ":" + temp[0]);
		vecGetSetData(chengjiuVector[dalei], xiaolei, 4, 0, temp, false);
		sb.append("\n");
		sb.append(s[7] + ":" + temp[0]);
		vecGetSetData(chengjiuVector[dalei], xiaolei, 3, 0, temp, false);
		sb.append("\n");
		sb.append(s[8] + ":" + temp[0]);
		return sb.toString();
	}
	
	public String[] changeMenpaiInfo(int type, int shouhuid, int width) {
		return specialSplitString(getmenpaiExplanation(type, shouhuid), '|',
				GameThread.isSuofang ? smallFont : font, width);
	}

	public String getmenpaiExplanation(int type, int shouhuid) {
		StringBuffer sb = new StringBuffer();
		String[] s = splitString(strGameData[20]);
		String[] temp = { "" };
		int men = game.player.menpai;
		switch (type) {
		case 0:
			game.disp.vecGetSetData(game.disp.menpaiex, men, 0, 0, temp, false);
			sb.append(temp[0] + ":");
			sb.append("\n");
			game.disp.vecGetSetData(game.disp.menpaiex, men, 1, 0, temp, false);
			sb.append(temp[0]);
			break;
		case 1:
			sb.append(s[5]);
			if (men == 1) {
				sb.append("连击:+5%");
			} else if (men == 2) {
				sb.append("暴击:+5%");
			} else if (men == 3) {
				sb.append("闪避:+5%");
			}
			sb.append("\n");
			sb.append(s[6] + ":" + game.player.getShortDataValue(26));
			sb.append("\n");
			sb.append(s[7] + ":" + "LV"
					+ getEncryption(game.player.backshouhu[0][0]) + "(攻击+"
					+ getEncryption(game.player.backshouhu[0][3]) + ")");
			sb.append("\n");
			sb.append(s[8] + ":" + "LV"
					+ getEncryption(game.player.backshouhu[1][0]) + "(防御+"
					+ getEncryption(game.player.backshouhu[1][3]) + ")");
			sb.append("\n");
			sb.append(s[9] + ":" + "LV"
					+ getEncryption(game.player.backshouhu[2][0]) + "(生命+"
					+ getEncryption(game.player.backshouhu[2][3]) + ")");
			break;
		case 2:
			sb.append("第一环");
			sb.append("\n");
			sb.append("名称：");
			sb.append("\n");
			sb.append("描述：");
			sb.append("\n");
			sb.append("进度：");
			break;
		case 3:
			sb.append("奖励：");
			sb.append("\n");
			sb.append("(每10环都可以随机获得一个宝箱)");
			break;
		case 4:
		    {
		        // A level of 0 is prefixed with the not-learned text, and the LV line still
		        // follows.
		        if (getEncryption(game.player.backshouhu[shouhuid][0])== 0 ) {
                    sb.append("未学习");
                }
                sb.append("LV："+getEncryption(game.player.backshouhu[shouhuid][0]));  
		        sb.append("\n");  
		        sb.append(s[shouhuid + 7]);              
                sb.append("\n");
                // shouhuid is 0, 1 or 2 for attack, defence and life; any other value adds no
                // bonus line.
                switch (shouhuid) {
                case 0:
                    sb.append("攻击+"+getEncryption(game.player.backshouhu[shouhuid][3]));                
                    break;
                case 1:
                    sb.append("防御+"+getEncryption(game.player.backshouhu[shouhuid][3]));                
                    break;
                case 2:
                    sb.append("生命+"+getEncryption(game.player.backshouhu[shouhuid][3]));                
                    break;
                default:
                    break;
                }
		    }
			break;
		case 5:
		    // Only builds text while the next level is at most 50; at the cap the result is an
		    // empty string.
		    if (getEncryption(game.player.backshouhu[shouhuid][0])+1 < 51 ) {
                sb.append("LV："+(getEncryption(game.player.backshouhu[shouhuid][0])+1));              
                sb.append("\n");
                sb.append(s[shouhuid + 7]);
                sb.append("\n");                
                int abc;
                switch (shouhuid) {
                case 0:
                    // The gain shown is the next level's value minus the current one, raised to 1
                    // when they are equal. With a current bonus of 20 and a next-level value of
                    // 20, "+21" is shown.
                    abc = (short) game.player.getUpshouhu(getEncryption(game.player.backshouhu[shouhuid][0])+1)-getEncryption(game.player.backshouhu[shouhuid][3]);
                    if (abc == 0) {
                        abc = 1;
                    }
                    sb.append("攻击+"+(getEncryption(game.player.backshouhu[shouhuid][3])+abc));                
                    break;
                case 1:
                    abc = (short) game.player.getUpshouhu(getEncryption(game.player.backshouhu[shouhuid][0])+1)-getEncryption(game.player.backshouhu[shouhuid][3]);
                    if (abc == 0) {
                        abc = 1;
                    }
                    sb.append("防御+"+(getEncryption(game.player.backshouhu[shouhuid][3])+abc));                
                    break;
                case 2:
                    abc = (short) game.player.getUpZhuqueshouhu(getEncryption(game.player.backshouhu[shouhuid][0])+1)-getEncryption(game.player.backshouhu[shouhuid][3]);
                    if (abc == 0) {
                        abc = 1;
                    }
                    sb.append("生命+"+(getEncryption(game.player.backshouhu[shouhuid][3])+abc));                
                    break;
                default:
                    break;
                }                
                
                int qian = game.player.getshouhuqian(getEncryption(game.player.backshouhu[shouhuid][0])+1);
                int cailiao = game.player.getshouhupcailiao(getEncryption(game.player.backshouhu[shouhuid][0])+1);                
                sb.append("\n");  
                sb.append("升级所需：");  
                sb.append("\n");
                sb.append(s[shouhuid + 10]+"X"+cailiao);                  
                sb.append("\n");
                sb.append("银两X"+qian);
            }
		    
			
			break;
		}
		return sb.toString();

	}

	// 刷新道具详细说明
	void changeArmInfoback(short[][] back, int pid, int width) {
		short[] ss = back[pid];
		if (getEncryption(ss[1]) == 0) {
			game.menu.stringInfo1 = null;
		} else {
			game.menu.stringInfo1 = specialSplitString(game.player
					.getArmExplanation(back, pid), '|', width);
		}
		// The scroll offsets are reset after the new text is set, so the panel starts from the
		// top.
		game.menu.showlenguageoffset = 0;
		game.menu.showlenguageoffset1 = 0;
	}

	void talk(String str, short[] idImg, int talkType, boolean isAnimation) {
		alert(str, idImg, talkType, 8);
	}

	void triggerAsk(String str, int talkType) {
		alert(str, null, talkType, 11);
	}
	
	void triggerAsk(String str, int talkType,int ty) {
		alert(str, null, talkType, ty);
	}

}
