package hy;
import java.util.Vector;

import sevn.android.api.lcdui.Graphics;

public class XPlayer extends XObj {
	static boolean isSj = false;
	private byte userskillid;
	boolean isOver, isMagic;
	int attack, time;
	private CatDisp disp;

	int getWeaponType() {
		return getArmDataValue(disp.getEncryption(arm[2][0]), 1, null);
	}

	public int getHorse() {
		return nNPCIntData[22];
	}

	void initDefFrame(int frame) {
		// The rect is cleared first, so an early return below leaves an empty defence area instead
		// of the previous frame's one.
		nDefRect_Top = nDefRect_Left = nDefRect_Bottom = nDefRect_Right = 0;
		int nv = game.disp.getKeyFrameData(nDrawPos[frame][0]);
		if (nv == -1) {
			return;
		}
		// Bits 19 to 22 of the key-frame word hold the frame interval. The low byte holds the
		// defence-area index, where 255 means no area.
		nFreq = (byte) ((nv >> 19) & 0x0f); // 帧间隔
		short nDefIdx = (short) (nv & 0x000000FF); // 查找 防御矩形的Idx
		if (nDefIdx == 255) {
			nDefIdx = -1;
		}
		nv = game.disp.getArea(nDefIdx); // 获取npc的防御区域
		if (nv == 0) {// 四个字节依次为左、上、右、下的偏移
			return;
		}
		// Each byte is stored with an offset of 128, so a stored 144 gives 16 and a stored 112
		// gives -16. The double cast keeps the result in byte range.
		nDefRect_Left = (byte) ((byte) ((nv >> 24) & 0xFF) - 128);
		nDefRect_Top = (byte) ((byte) ((nv >> 16) & 0xFF) - 128);
		nDefRect_Right = (byte) ((byte) ((nv >> 8) & 0xFF) - 128);
		nDefRect_Bottom = (byte) ((byte) (nv & 0xFF) - 128);
	}

	public int getSkillnextBooknum(int skilllevel) {
		return skilllevel;
	}

	public void skillLevelUp(int skillId) {
		skillLevelUp(skillId, disp.getEncryption(skill[skillId][5]), false);
	}

	public void skillLevelUp(int skillId, int skilllevel, boolean isloadini) {
		int level = skilllevel;

		// When loading saved data, a level of 0 or less is not applied.
		if (isloadini) {
			if (level <= 0) {
				return;
			}
		}
		// Skill level is capped at 16. The bonus is looked up for the passed level plus one, and
		// only skill 6 writes it, into value 35.
		if (disp.getEncryption(skill[skillId][5]) < 16) {
			skill[skillId][5] = disp.setEncryption(disp
					.getEncryption(skill[skillId][5]) + 1);
			level += 1;
			int addDate = game.player.getSkillDataType(skillId, level, 1);
			switch (skillId) {
			case 6:
				setShortDataValue(addDate, 35);
				break;
			default:
				break;
			}
		} else {
			System.out.println(" 已经达到最高级别 ");
		}
	}

	@Override
	void setAction(int dr, int na) {
		int i;
		// A direction above 3 is replaced by one picked with game.getRand(4).
		if (dr > 3)
			i = game.getRand(4);
		else
			i = dr;
		nShortData[3] = 0;

		oldAction = nByteData[9];
		isConceal = false;
		nByteData[8] = (byte) i; // 方向赋值
		nByteData[9] = (byte) na; // 行为赋值

		// stateActionChange is set only on a real change of action while Games.isRunTriggerKey is
		// on.
		if (oldAction != nByteData[9] && Games.isRunTriggerKey) {
			stateActionChange = true;
		} else {
			stateActionChange = false;
		}
		// Without frame data the action becomes -1, which isDead treats as dead.
		if (nDrawPos == null) {
			nShortData[5] = (short) -1;
			return;
		}
		getHorse();
		nShortData[9] = 0;
		nShortData[5] = (short) nByteData[9]; // 具体动作赋值
		// Action 1 uses up one count of skill 27 and one combo count, never below 0.
		if (nShortData[5] == 1) {
			isConceal = true;
			if (skilluserNum[27][SKILL_USERNUM] > 0) {
				skilluserNum[27][SKILL_USERNUM]--;
			}
			useSkill(getAattack(this));
			if (lianjiNum > 0) {
				lianjiNum--;
			}
		}
		if (na == 2) {
			meanblood = 0;
			meanbloodLenght = (byte) game.disp
					.getUIFrameLength(nShortData[8] == 0 ? game.disp.meanBlood
							: game.disp.meanBlood2);
		} else {
			meanblood = -1;
		}
		fillKeyFrameData(nShortData[5], nShortData[9]);
	}

	@Override
	boolean run(int nKey) {
		int nClass = getObjClass();
		if (nByteData[16] > 0
				&& nByteData[16] > ((getShortDataValue(17)) * 100 / (getShortDataValue(0)))) {// 持续减血
			setShortDataValue(nByteData[16] * (getShortDataValue(0) / 100), 17, true, false);
			// If the step leaves value 17 at zero or below, it is set with 1 through the same
			// call.
			if (getShortDataValue(17) <= 0) {
				setShortDataValue(1, 17, true, false);
			}
			getShortDataValue(17);
			TriggerData data = new TriggerData(nByteData[7], 13, game.getSetNPCStatus(-1, nByteData[7], 0, false), this, false);
			game.triggerVector.addElement(data);
			game.getSetStatus(0, 13, true);
		} else {
			boolean bSet = false;
			boolean bOver = false;
			if (nShortData[5] >= 0 && nDrawPos != null) {
				// The low nibble of nObjSpeed times nFreq gives the ticks per frame. A speed of 2
				// with nFreq 3 advances every 6 ticks, and anything below 2 advances every tick.
				int nSpeed = (nObjSpeed & 0xF) * nFreq;
				if (nSpeed < 2 || nShortData[3] % nSpeed == 0) {// 切换到下一帧
					nShortData[3] = 0;
					int nMax = nDrawPos[nShortData[5]].length;
					// At the last frame the index wraps to 0 and bOver marks one finished loop,
					// which the action switch below uses.
					if (nShortData[9] + 1 < nMax) {
						isAtta = true;
						nShortData[9]++;
					} else {
						nShortData[9] = 0;

						bOver = true;
						isAtta = true;
					}
					fillKeyFrameData(nShortData[5], nShortData[9]);// 获取帧对应的图片信息
					game.bUpdate |= 0x5;
					bSet = true;
				}
				// While a magic effect plays, isOver keeps its earlier value.
				if (!isMagic)
					isOver = bOver;
				int magicSpeed = (nMagicSpeed & 0xF) * nMagicFreq;// 特效动画速度
				if (nMagicPos != null
						&& (magicSpeed < 2 || nShortData[4] % magicSpeed == 0)) {
					nShortData[4] = 0;
					int nMax = nMagicPos.length;
					if (nByteData[17] + 1 < nMax) {
						nByteData[17]++;
					} else {
						nByteData[17] = 0;
					}
					game.bUpdate |= 0x5;
				}
				if (nByteData[9] != 1) {
					time++;
					// Outside action 1, the attack combo count is dropped after three frame
					// intervals without attacking.
					if (time >= (nSpeed * 3)) {
						time = 0;
						attack = 0;
					}
				}
			}
			if (nByteData[9] < 5) {
				isInterrupt = true;
			}

			switch (nByteData[9]) {
			case 0:
			case 3:
				break;
			case 2:
				if (bOver) {

					aiMove(nClass);
				}
				break;
			case 4:
				if (bOver)
					destory(); // 如果死亡结束explosion效果
				break;
			case 5:
				if (bOver) {
					aiMove(nClass);
				}
				userskillid = -1;
				break;
			default:
				if (attRect != null) {
					attack(true, getShortDataValue(3), -1);
				}
				break;
			}// end switch nByteData[9]

			// Key handling runs only in actions 0 and 1, or when isSj is set, or when a trigger
			// key is pending.
			if (nByteData[9] < 2 || isSj
					|| Games.keyTriggerkeynum != -1) {
				doKey(nKey, bSet);
			}
			// This tick counter is checked modulo nSpeed above and is reset by setAction.
			nShortData[3]++;
			Games.playerMapImageId = game.getTileToMapImageId(nByteData[0],
					nByteData[1]);
		}
		return false;
	}

	void draw(Graphics g, short[] clip) {
		super.draw(g, clip, !isMyself);
		if (nShortData[5] >= 0) { // 状态效果
			int i = nShortData[0] + game.nWorkData[6];
			int i1 = nShortData[1] + game.nWorkData[7];
		}
	}

	public int copare(int a, int b, int m) {
		// If |a| < |b|, the result is the smaller of m and poitSpace(a, b). Equal inputs give 0.
		// Otherwise m is negated first.
		if (Math.abs(a) < Math.abs(b)) {
			if (disp.poitSpace(a, b) < m) {
				m = (disp.poitSpace(a, b));
			}
		} else if (a == b) {
			m = 0;
		} else {
			m = -m;
			if (disp.poitSpace(a, b) < m) {
				m = (-disp.poitSpace(a, b));
			}
		}
		return m;
	}

	@Override
	boolean isDead(boolean bClass) {
		return (nShortData[5] < 0
				|| (nByteData[9] == 4)
				);
	}

	public void getPKGeSu(int level0, int level1, boolean issu) {
		StringBuffer font = new StringBuffer();
		StringBuffer info = new StringBuffer();
		StringBuffer lianwen = new StringBuffer();
		if (game.mainTask.taskId == game.TaskTeshu_第一次PK) {
			Menu.stringInfo = disp
					.specialSplitString(
							"PK结束后获得荣誉值，荣誉值可以|开启 非常强力的称号，还可以换取|神兵利器",
							'|',
							disp.bigFont,
							(game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
			game.menu
					.setShow(Menu.stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
							(CatDisp.decHeight - 320) / 2 + ((320 - disp.nLineH*3) / 2), 210,
							3 + disp.nLineH*3, game.COLOR_FRAME_PINK, true,
							0, false, -1, -1, 1);
		}
		Menu.stringFightEnd1 = null;
		Menu.stringFightEnd2 = null;
		Menu.stringInfo1 = null;
		game.menu.nFightEIcon[0] = -1;
		game.menu.nFightEIcon[1] = -1;
		game.menu.nFightEIcon[2] = -1;
		String[] info1 = disp.splitString(CatDisp.strGameData[27]);
		String[] temp = { "" };
		// States 2 and 4 are ordinary PK and state 3 is the arena. An arena win pays double the
		// reward and a loss takes one reward. tizhantype 1 uses value 14 and other types use value
		// 20.
		switch (game.menu.JiemianState) {
		case 2:
		case 4:
			int tiid;
			if (issu) {
				int oldlevel = getShortDataValue(1);
				this.setShortDataValue(getPkExp(level1), 16);
				int newlevel = getShortDataValue(1);
				if (newlevel > oldlevel) {
					if (newlevel >= CatDisp.MAXLEVEL) {
						lianwen.append("等级已达满级！");
						String strs[] = disp.specialSplitString(
								"等级已达满级！", '|', disp.bigFont,
								(game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
						game.menu
						.setShow(strs, (CatDisp.decWidth - 240) / 2 + 15,
								(CatDisp.decHeight - 320) / 2 + ((320 - disp.nLineH*3) / 2), 210,
								3 + disp.nLineH*3, game.COLOR_FRAME_PINK, true,
								0, false, -1, -1, 1);
					} else {
						lianwen.append("等级提升至:" + getShortDataValue(1) + "级!$");
					}
				}
				if (oldlevel < CatDisp.MAXLEVEL) {
					lianwen.append("\n");
					lianwen.append("经验+" + getPkExp(level1));
				}
				lianwen.append("\n");
				lianwen.append("荣誉+" + getPkRongyao(level0, level1, true));
				tiid = game.getRand(((disp.PKwin.size()) - 2) / 2);
				info.append("$8对手宣言:$");
				info.append("\n");
				info.append("$9" + game.Npcplayer.Name + ":" + "$");
				info.append("\n");
				game.disp.vecGetSetData(game.disp.PKwin, tiid, 0, 0, temp,
						false);
				info.append("" + temp[0]);
				setShortDataValue(getPkRongyao(level0, level1, true), 30);
				// Each of these four counters drops by one per win and shows its notice when it
				// reaches 0.
				if (getShortDataValue(27) > 0) {
					setShortDataValue(-1, 27);
					if (getShortDataValue(27) <= 0) {
						game.menu.setXiaofeiclew(2010, 4, 2, 7);
					}
				}
				if (getShortDataValue(28) > 0) {
					setShortDataValue(-1, 28);
					if (getShortDataValue(28) <= 0) {
						game.menu.setXiaofeiclew(2012, 6, 2, 7);
					}
				}
				if (getShortDataValue(31) > 0) {
					setShortDataValue(-1, 31);
					if (getShortDataValue(31) <= 0) {
						game.menu.setXiaofeiclew(2014, 8, 2, 7);
					}
				}
				if (getShortDataValue(32) > 0) {
					setShortDataValue(-1, 32);
					if (getShortDataValue(32) <= 0) {
						game.menu.setXiaofeiclew(2014, 10, 2, 7);
					}
				}

			} else {
				if (getPkRongyao(level0, level1, false) > 0) {
					lianwen.append("\n");
					lianwen.append("荣誉-" + getPkRongyao(level0, level1, false));
					setShortDataValue(-getPkRongyao(level0, level1, false), 30);
				}
				tiid = game.getRand(((disp.PKlost.size()) - 2) / 2);
				info.append("$8对手宣言:$");
				info.append("\n");
				info.append("$9" + game.Npcplayer.Name + ":" + "$");
				info.append("\n");
				game.disp.vecGetSetData(game.disp.PKlost, tiid, 0, 0, temp,
						false);
				info.append("" + temp[0]);
			}
			game.menu.Jiandan();
			jianNaijiu();
			break;
		case 3:
			if (issu) {
				tiid = game.getRand(((disp.PKwin.size()) - 2) / 2);
				lianwen.append("恭喜你挑战擂台成功");
				lianwen.append("\n");
				if (disp.game.menu.tizhantype == 1) {
					lianwen.append("银两x"
							+ (disp.leitaiArena[game.menu.tizhanId]
									.getArenaReward()) * 2);
					setShortDataValue((disp.leitaiArena[game.menu.tizhanId]
							.getArenaReward()) * 2, 14);
				} else {
					lianwen.append("元宝x"
							+ (disp.leitaiArena[game.menu.tizhanId]
									.getArenaReward()) * 2);
					setShortDataValue((disp.leitaiArena[game.menu.tizhanId]
							.getArenaReward()) * 2, 20);
				}

				info.append("$8对手宣言:$");
				info.append("\n");
				info.append("$9" + game.Npcplayer.Name + ":" + "$");
				info.append("\n");
				game.disp.vecGetSetData(game.disp.PKwin, tiid, 0, 0, temp,
						false);
				info.append("" + temp[0]);
				Menu.stringInfo = disp
						.specialSplitString(
								"恭喜您挑战胜利，获得了"
										+ (disp.leitaiArena[game.menu.tizhanId]
												.getArenaReward())
										* 2 + "银两", '|',
								disp.bigFont,
								(game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]));
				game.menu
						.setShow(Menu.stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
								(CatDisp.decHeight - 320) / 2 + ((320 - disp.nLineH*3) / 2), 210,
								3 + disp.nLineH*3, game.COLOR_FRAME_PINK, true,
								0, false, -1, -1, 1);
			} else {
				lianwen.append("挑战失败");
				lianwen.append("\n");
				if (disp.game.menu.tizhantype == 1) {
					lianwen.append("扣除银两"
							+ (disp.leitaiArena[game.menu.tizhanId]
									.getArenaReward()));
					setShortDataValue(-(disp.leitaiArena[game.menu.tizhanId]
							.getArenaReward()), 14);
				} else {
					lianwen.append("扣除元宝"
							+ (disp.leitaiArena[game.menu.tizhanId]
									.getArenaReward()));
					setShortDataValue(-(disp.leitaiArena[game.menu.tizhanId]
							.getArenaReward()), 20);
				}
				tiid = game.getRand(((disp.PKlost.size()) - 2) / 2);
				info.append("$8对手宣言:$");
				info.append("\n");
				info.append("$9" + game.Npcplayer.Name + ":" + "$");
				info.append("\n");
				game.disp.vecGetSetData(game.disp.PKlost, tiid, 0, 0, temp,
						false);
				info.append("" + temp[0]);
				Menu.stringInfo = disp.specialSplitString(
						"抱歉挑战失败，扣除"
								+ (disp.leitaiArena[game.menu.tizhanId]
										.getArenaReward()) + "银两", '|',
						disp.bigFont,
						game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
				game.menu
						.setShow(Menu.stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
								(CatDisp.decHeight - 320) / 2 + ((320 - disp.nLineH*3) / 2), 210,
								3 + disp.nLineH*3, game.COLOR_FRAME_PINK, true,
								0, false, -1, -1, 1);
			}
			game.menu.Jiandan();
			jianNaijiu();
			break;
		}
		// 未到最高军衔时检查是否晋升
		int shortDataValue = this.getShortDataValue(59);
		// At most one rank is gained per call, and only when value 30 reaches the next rank's
		// threshold.
		if (shortDataValue < (disp.vJunxian.size() - 2) / 2 - 1) {
			int nextjunxian = disp.vecGetSetData(disp.vJunxian, game.player
					.getShortDataValue(59) + 1, 1, 0, null, false);
			if (getShortDataValue(30) >= nextjunxian) {
				String[] tem = new String[1];
				tem[0] = "";
				disp.vecGetSetData(disp.vJunxian, game.player
						.getShortDataValue(59) + 1, 0, 0, tem, false);
				game.player.junxian = tem[0];
				this.setShortDataValue(1, 59);
				lianwen.append("\n");
				lianwen.append("获得" + game.player.junxian + "军衔");
			}
		}
		Menu.stringFightEnd1 = disp.specialSplitString(lianwen.toString(), '|',
				game.menu.resdataEnd[1][30] - game.menu.resdataEnd[1][28]);
		Menu.stringFightEnd2 = disp.specialSplitString(info.toString(), '|',
				game.menu.resdataEnd[1][34] - game.menu.resdataEnd[1][32]);

	}

	public int[][] getItimCut(String ids, int attribute, char bigchar,
			char smallchar) {
		String[] temps = new String[1];
		temps[0] = "";
		temps = game.disp.splitString(ids, bigchar);
		if (temps != null || temps == null) {
			// The column count comes from the first segment. Shorter rows keep zeros, and a
			// non-numeric part makes parseInt throw.
			int[][] itim = new int[temps.length][game.disp.splitString(
					temps[0], smallchar).length];
			String tt[];
			for (int i = 0; i < temps.length; i++) {
				tt = game.disp.splitString(temps[i], smallchar);
				if (tt != null) {
					for (int j = 0; j < tt.length; j++) {
						itim[i][j] = Integer.parseInt(tt[j]);
					}
				}
			}
			return itim;
		} else {
			return null;
		}
	}

	public int[][] GatItim(String ids, int number, int number1, Vector vec,
			int type) {
		String[] temps = new String[1];
		temps[0] = "";

		int[][] itim = new int[number][number1];
		temps = game.disp.splitString(ids, '^');
		int num = 0;
		for (int i = 0; i < temps.length; i++) {
			int itemid;
			// Empty entries are skipped. A "0" entry adds the baoluVector items at type*2+1 and
			// type*2+2, and the second is added only if the first is nonzero.
			if (temps[i].equals("") || temps[i] == null) {
			} else {
				if (Integer.parseInt(temps[i]) != 0) {
					int[] id = getItemID(game.disp.teshuBao, "", Integer
							.parseInt(temps[i]), 0, number1, '|', '^');
					if (id[0] != 0) {
						for (int k = 0; k < number1; k++) {
							itim[num][k] = id[k];
						}
						num++;
					}
				} else {
					itemid = getItemID(game.disp.baoluVector, type * 2 + 1, 0);
					if (itemid != 0) {
						itim[num][0] = itemid;
						num++;
						itemid = getItemID(game.disp.baoluVector, type * 2 + 1
								+ 1, 0);
						if (itemid != 0) {
							itim[num][0] = itemid;
							num++;
						}
					}
				}
			}
			if (num >= number) {
				break;
			}
		}
		return itim;
	}

}
