package hy;
import java.util.Vector;

public class XPlayer extends XObj {
	public int addid;

	/**
	 * Backpack loops stop at this count, not at backpack.length.
	 */
	static int currentBackpackNumber = MAX_BACKPACK_NUMBER;

	public short[][] backpack;
	public short[][] backbaoshi;//宝石
	public short[][] backjineng;//技能
	public short[][] backqita;//其他

	private CatDisp disp;

	public int getSearchId(int armId) {
		int startId = -1;

		for (int i = 0; i < currentBackpackNumber; i++) {
			// Stored values are encrypted, so every read goes through getEncryption and every
			// write through setEncryption. A decoded field 0 of 0 marks an empty slot.
			if (disp.getEncryption(backpack[i][0]) == armId) {
				startId = i;
				break;
			}
		}

		return startId;
	}

	public int getSearchIdtype(int type) {
		int startId = -1;

		for (int i = 0; i < currentBackpackNumber; i++) {
			if (getArmType(disp.getEncryption(backpack[i][0])) == type) {
				startId = i;
				break;
			}
		}

		return startId;
	}

	public int[][] getSearchIds(int armId) {
		int id = 0;
		// Only 30 matches fit; a 31st throws ArrayIndexOutOfBoundsException. Rows past the last
		// match stay {0, 0}.
		int[][] num = new int[30][2];
		for (int i = 0; i < currentBackpackNumber; i++) {
			if (disp.getEncryption(backpack[i][0]) == armId) {
				num[id][0] = i;
				num[id][1] = disp.getEncryption(backpack[i][1]);
				id++;
			}
		}

		return num;
	}

	public byte[] getSearchtype(int armId, int count) {
		int id = 0;
		int type = 0;
		// -1 marks unused entries; the scan stops once count matches are found.
		byte[] num = new byte[count];
		for (int i = 0; i < count; i++) {
			num[i] = -1;
		}
		for (int i = 0; i < currentBackpackNumber; i++) {
			type = getArmDataValue(disp.getEncryption(backpack[i][0]), 1, null);
			if (type == armId) {
				// The slot index is narrowed to byte, so only indices up to 127 keep their value.
				num[id] = (byte) i;
				if (++id >= count)
					return num;
			}
		}

		return num;
	}

	boolean addArmToBackpack(short armzongid, short armId, short armPinzhi,
	                         short color, short magic, short gongji, short hp, short fang,
	                         short shanduo, short lian, short fanji, short li, short min,
	                         short su, short nei, short shenfa, short chushou) {
		// Nothing is added, not even to an existing stack, once backpackIsFull reports true.
		if (backpackIsFull()) {
			return false;
		}
		int startId = getSearchStacksId(armId);

		if (startId == -1) {
			int i = 0;
			for (i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backpack[i][0]) == 0) {
					backpack[i][0] = disp.setEncryption(color);
					backpack[i][1] = disp.setEncryption(armId);
					backpack[i][2] = disp.setEncryption((short) 1);
					backpack[i][3] = disp.setEncryption(armPinzhi);
					backpack[i][4] = disp.setEncryption(color);
					backpack[i][5] = disp.setEncryption(magic);
					backpack[i][6] = disp.setEncryption(hp);
					backpack[i][9] = disp.setEncryption(gongji);
					backpack[i][10] = disp.setEncryption(fang);
					backpack[i][8] = disp.setEncryption(shanduo);
					backpack[i][7] = disp.setEncryption(lian);
					backpack[i][11] = disp.setEncryption(fanji);
					backpack[i][12] = disp.setEncryption(li);
					backpack[i][13] = disp.setEncryption(min);
					backpack[i][14] = disp.setEncryption(su);
					backpack[i][15] = disp.setEncryption(nei);
					backpack[i][16] = disp.setEncryption(shenfa);
					backpack[i][17] = disp.setEncryption(chushou);
					return true;
				}
			}
			return false;
		} else {
			// Stacking adds one to decoded field 1 of the found slot.
			backpack[startId][1] = disp
					.setEncryption((short) (disp
							.getEncryption(backpack[startId][1]) + 1));
			return true;
		}
	}

	public boolean addwupinToback(short[][] back, short[] item)//item[0]为物品ID，item[2]为数量
	{
		Menu.stringInfo = new String[]{""};
		// A result of 0 from backpackIsFull means no room, and the add is refused; 1 or 2 shows a
		// warning but the add still goes ahead.
		if (backpackIsFull(back, item[0]) == 0) {
			if (back == backbaoshi) {
				Menu.stringInfo[0] = "宝石包裹满了，添加物品失败！请及时清理包裹！";
			} else if (back == backjineng) {
				Menu.stringInfo[0] = "技能书包裹满了，添加物品失败！请及时清理包裹！";
			} else if (back == backqita) {
				Menu.stringInfo[0] = "其他包裹满了，添加物品失败！请及时清理包裹！";
			}
			// The dialog is centred in a 240 by 320 frame. With decWidth 480, decHeight 640 and
			// nLineH 20: x = 120 + 15 = 135, y = 160 + (320 - 60) / 2 = 290.
			game.menu.setShow(
					disp.specialSplitString(Menu.stringInfo[0], '|',
							disp.bigFont,
							game.menu.resdataShow[1][6]
									- game.menu.resdataShow[1][4]),
					(disp.decWidth - 240) / 2 + 15,
					(disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
					210,
					disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
					-1, -1, 1);
			return false;

		} else if (backpackIsFull(back, item[0]) <= 2) {
			addid = -1;
			if (back == backbaoshi) {
				Menu.stringInfo[0] = "宝石包裹快满了，请及时清理包裹，否则包裹满后则无法获得物品";
			} else if (back == backjineng) {
				Menu.stringInfo[0] = "技能书包裹快满了，请及时清理包裹，否则包裹满后则无法获得物品";
			} else if (back == backqita) {
				Menu.stringInfo[0] = "其他包裹快满了，请及时清理包裹，否则包裹满后则无法获得物品";
			}
			game.menu.setShow(
					disp.specialSplitString(Menu.stringInfo[0], '|',
							disp.bigFont,
							game.menu.resdataShow[1][6]
									- game.menu.resdataShow[1][4]),
					(disp.decWidth - 240) / 2 + 15,
					(disp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
					210,
					disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
					-1, -1, 1);
		}
		int startId = getSearchStacksIdWu(back, item[0]);
		if (startId == -1) {
			int freeIndex = -1;
			for (int i = 0; i < back.length; i++) {
				if (disp.getEncryption(back[i][0]) == 0) {
					freeIndex = i;
					break;
				}
			}
			if (freeIndex != -1) { //找到空槽
				// Copies back[0].length values, so item must be at least as long as a row.
				for (int i = 0; i < back[0].length; i++) {
					back[freeIndex][i] = disp.setEncryption(item[i]);
				}
				// addid records the slot that took the item, or -1 when none did.
				addid = freeIndex;

				return true;
			} else {
				addid = -1;
				return false;
			}
		} else {
			// An item count of 0 counts as one unit.
			if (item[2] == 0) {
				back[startId][2] = disp
						.setEncryption((short) (disp.getEncryption(back[startId][2]) + 1));
			} else {
				back[startId][2] = disp.setEncryption((short) (
						disp.getEncryption(back[startId][2]) + item[2]));
			}
			addid = startId;

			return true;
		}
	}

	public boolean addArmToBackpack(short[] data, boolean iszhuangb) {
		if (backpackIsFull(backpack, data[0]) > 0) {
			if (backpackIsFull(backpack, data[0]) <= 2) {

				Menu.stringInfo = disp.specialSplitString(
						"装备包裹快满了，请及时清理包裹，否则包裹满后则无法获得物品", '|',
						disp.bigFont,
						game.menu.resdataShow[1][6]
								- game.menu.resdataShow[1][4]);
				game.menu.setShow(
						Menu.stringInfo,
						(disp.decWidth - 240) / 2 + 15,
						(disp.decHeight - 320) / 2
								+ (320 - disp.nLineH * 3) / 2,
						210,
						disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0,
						false, -1, -1, 1);
			}
			// Only the first 32 values are taken, so data needs at least 32 entries; the slot row
			// is replaced by this new array.
			short[] backpackTemp = new short[32];
			for (int i = 0; i < backpackTemp.length; i++) {

				backpackTemp[i] = (disp.setEncryption(data[i]));

			}
			data = backpackTemp;

			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backpack[i][0]) == 0) {
					backpack[i] = data;
					return true;
				}
			}

		} else {
			Menu.stringInfo = disp.specialSplitString("装备包裹已满，添加操作将失败！",
					'|', disp.bigFont,
					game.menu.resdataShow[1][6]
							- game.menu.resdataShow[1][4]);
			game.menu.setShow(
					Menu.stringInfo,
					(disp.decWidth - 240) / 2 + 15,
					(disp.decHeight - 320) / 2
							+ (320 - disp.nLineH * 3) / 2,
					210,
					disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,
					-1, -1, 1);
			return false;
		}

		return false;
	}

	boolean addArmToBackpack(short[][] back, int armId, int armPinzhi,

	                         int position)

	{

		if (back == backpack) {
			int startId = getSearchStacksId(armId);

			if (startId == -1) {
				int i = 0;
				for (i = 0; i < currentBackpackNumber; i++) {
					if (
							disp.getEncryption(backpack[i][0]) == 0
							) {
						// A new backpack slot holds id, count 1 and quality, and field 4 takes
						// value 17 of the arm data.
						backpack[i][0] = disp.setEncryption((short) armId);
						backpack[i][1] = disp.setEncryption((short) 1);
						backpack[i][2] = disp
								.setEncryption((short) armPinzhi);

						backpack[i][4] = disp
								.setEncryption((short) getArmDataValue(
										armId,
										17, null));
						return true;
					}
				}
				if (i >= currentBackpackNumber)
					return false;
			} else {
				backpack[startId][1] = disp
						.setEncryption((short) (disp
								.getEncryption(backpack[startId][1]) + 1));
				return true;
			}

		} else {
			// A given position is overwritten without checking what it held.
			if (position != -1) {
				back[position][0] = disp.setEncryption((short) armId);
				back[position][1] = disp.setEncryption((short) 1);
				return true;
			} else {
				int startId = getSearchStacksId(armId);

				if (startId == -1) {
					int i = 0;
					for (i = 0; i < back.length; i++) {
						if (
								disp.getEncryption(back[i][0]) == 0
								) {
							back[i][0] = disp.setEncryption((short) armId);
							back[i][1] = disp.setEncryption((short) 1);
							return true;
						}
					}
					if (i >= back.length)
						return false;
				} else {
					back[startId][1] = disp
							.setEncryption((short) (disp
									.getEncryption(back[startId][1]) + 1));
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * The parameter hides the field of the same name, and the whole array is scanned.
	 */
	public int getSearchWupinId(short[][] backpack, int WuPinId) {

		for (int j = 0; j < backpack.length; j++) {
			if (
					disp.getEncryption(backpack[j][0]) == WuPinId) {
				return j;
			}
		}

		return -1;

	}

	public int getSearchStacksId(int armId) {
		int startId = -1;

		for (int i = 0; i < currentBackpackNumber; i++) {
			if (
					disp.getEncryption(backpack[i][0]) == armId) {
				// Only types 7 to 18 stack, and a stack below 99 takes one more; any other type
				// always needs a fresh slot.
				if (getArmType(disp.getEncryption(backpack[i][0])) > 6 && getArmType(disp.getEncryption(backpack[i][0])) <= 18) {
					if (
							disp.getEncryption(backpack[i][1]) < 99) {
						startId = i;
						break;
					}
				}

			}

		}
		return startId;
	}

	public int getSearchStacksIdWu(short[][] back, int armId) {
		int startId = -1;

		for (int i = 0; i < back.length; i++) {
			if (
					disp.getEncryption(back[i][0]) == armId) {
				// Only ids in the range 1001 to 6000 stack here; every other id always takes an
				// empty slot.
				if (disp.getEncryption(back[i][0]) > 1000 && disp.getEncryption(back[i][0]) <= 6000) {
					startId = i;
					break;
				}

			}

		}
		return startId;
	}

	/**
	 * Levels 1 to 3 cost 1000 per level, level 4 costs 5000 and level 5 costs 10000; any other
	 * level costs 0.
	 */
	public int getComposeMeny(short id) {
		int meit = 0;
		int level = game.getlevel(id);
		switch (level) {
			case 1:
			case 2:
			case 3:
				meit = level * 1000;
				break;
			case 4:
				meit = 5000;
				break;
			case 5:
				meit = 10000;
				break;

		}
		return meit;
	}

	/**
	 * Five gems of one id make one gem of the next id, made by adding 1 to fields 0 and 1. Returns
	 * 1 for a single compose, the batch total (capped at the menu's batch quantity) for a full
	 * compose, and -1 when nothing was made.
	 */
	public int baoshiCompose(int backid, int bianhao, boolean once)//once代表单合成还是全合成
	{
		int sunub = 0;
		Vector temp = new Vector();
		int id = disp.getEncryption(backbaoshi[backid][0]);
		int number = 0;
		for (int i = 0; i < backbaoshi.length; i++) {

			if (
					disp.getEncryption(backbaoshi[i][0]) == id

					) {
				if (disp.getEncryption(backbaoshi[i][2]) > 5) {
					if (once) {

						backbaoshi[i][2] = disp.setEncryption((short) (disp.getEncryption(backbaoshi[i][2]) - (5 - number)));
						short[] add = new short[backbaoshi[i].length];
						for (int j = 0; j < add.length; j++) {
							add[j] = disp.getEncryption(backbaoshi[i][j]);
						}
						add[2] = 1;
						add[0] += 1;
						add[1] += 1;
						addBack(add);

						return 1;
					} else {
						number += (disp.getEncryption(backbaoshi[i][2]) + number) % 5;
						if (number < 5)
						{
							{
								for (int j = 0; j < temp.size(); j++) {
									Integer entry = (Integer) (temp.elementAt(j));
									removeItemToBackpack(backbaoshi, entry.intValue(), disp.getEncryption(backbaoshi[entry.intValue()][2]));
								}
								short[] add = new short[backbaoshi[i].length];
								for (int j = 0; j < add.length; j++) {
									add[j] = disp.getEncryption(backbaoshi[i][j]);
								}
								// The quota already met means nothing more is consumed; the cap is
								// returned as the result.
								int cha = game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 - sunub;
								if (cha <= 0) return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;

								// Batch yield is the stack count divided by five, capped at the
								// remaining quota; for example, 23 gems give 4 new gems and use
								// 20, or give 2 if only 2 remain in the quota.
								int keyinum = disp.getEncryption(backbaoshi[backid][2]) / 5;
								if (keyinum > cha) {
									keyinum = cha;
								}
								add[2] = (short) (keyinum);
								add[0] += 1;
								add[1] += 1;
								removeItemToBackpack(backbaoshi, i, keyinum * 5);

								addBack(add);
								sunub = sunub + add[2];
								if (sunub >= game.menu.tjp_宝石合成_宝石合成_本次批量合成数量) {
									return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
								}
							}
						}

						if (number != 0) {
							temp.addElement(new Integer(i));
						}
					}

				} else if (disp.getEncryption(backbaoshi[i][2]) < 5) {
					int sheng = 5 - number;
					if (disp.getEncryption(backbaoshi[i][2]) == sheng) {
						number = 0;
						temp.addElement(new Integer(i));
						for (int j = 0; j < temp.size(); j++) {
							Integer entry = (Integer) (temp.elementAt(j));
							removeItemToBackpack(backbaoshi, entry.intValue(), disp.getEncryption(backbaoshi[entry.intValue()][2]));
						}
						short[] add = new short[backbaoshi[i].length];
						for (int j = 0; j < add.length; j++) {
							add[j] = disp.getEncryption(backbaoshi[i][j]);
						}
						if (once) {
							add[2] += 1;
							add[0] += 1;
							add[1] += 1;
							addBack(add);
							sunub = sunub + 1;
							return 1;
						} else {
							int cha = game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 - sunub;
							if (cha <= 0) {
								return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
							}

							add[2] += 1;
							add[0] += 1;
							add[1] += 1;
							addBack(add);
							sunub = sunub + 1;
							if (sunub >= game.menu.tjp_宝石合成_宝石合成_本次批量合成数量) {
								return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
							}
						}
					} else if (disp.getEncryption(backbaoshi[i][2]) > sheng)//有多的
					{
						number = disp.getEncryption(backbaoshi[i][2]) - sheng;
						backbaoshi[i][2] = disp.setEncryption((short) (disp.getEncryption(backbaoshi[i][2]) - sheng));
						for (int j = 0; j < temp.size(); j++) {
							Integer entry = (Integer) (temp.elementAt(j));
							removeItemToBackpack(backbaoshi, entry.intValue(), disp.getEncryption(backbaoshi[entry.intValue()][2]));
						}

						short[] add = new short[backbaoshi[i].length];
						for (int j = 0; j < add.length; j++) {
							add[j] = disp.getEncryption(backbaoshi[backid][j]);
						}
						if (once) {
							add[2] += 1;
							add[0] += 1;
							add[1] += 1;
							addBack(add);
							sunub = sunub + 1;
							temp.addElement(new Integer(i));
							return 1;
						} else {
							int cha = game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 - sunub;
							if (cha <= 0) {
								return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
							}
							add[2] += 1;
							add[0] += 1;
							add[1] += 1;
							addBack(add);
							sunub = sunub + 1;
							temp.addElement(new Integer(i));
							if (sunub >= game.menu.tjp_宝石合成_宝石合成_本次批量合成数量) {
								return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
							}
						}
					} else if (disp.getEncryption(backbaoshi[backid][2]) < sheng) {
						number = number + disp.getEncryption(backbaoshi[backid][2]);
						temp.addElement(new Integer(i));
					}
				} else if (disp.getEncryption(backbaoshi[backid][2]) == 5) {
					for (int j = 0; j < temp.size(); j++) {
						Integer entry = (Integer) (temp.elementAt(j));
						removeItemToBackpack(backbaoshi, entry.intValue(), disp.getEncryption(backbaoshi[entry.intValue()][2]));
					}
					short[] add = new short[backbaoshi[i].length];
					for (int j = 0; j < add.length; j++) {
						add[j] = disp.getEncryption(backbaoshi[i][j]);
					}
					if (once) {
						add[2] = 1;
						add[0] += 1;
						add[1] += 1;
						addBack(add);
						removeItemToBackpack(backbaoshi, i, 5);
						sunub = sunub + 1;
						return 1;
					} else {
						int cha = game.menu.tjp_宝石合成_宝石合成_本次批量合成数量 - sunub;

						if (cha <= 0) {
							return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
						}
						add[2] = 1;
						add[0] += 1;
						add[1] += 1;
						addBack(add);
						removeItemToBackpack(backbaoshi, i, 5);
						sunub = sunub + 1;
						if (sunub >= game.menu.tjp_宝石合成_宝石合成_本次批量合成数量) {
							return game.menu.tjp_宝石合成_宝石合成_本次批量合成数量;
						}

					}
				}
			}

		}
		if (sunub == 0) {
			return -1;
		}

		return sunub;
	}

	int getArmType(int armId) {
		return game.disp.vecGetSetData(game.disp.armVector, armId, 1, 0,
				null, false);

	}

	int getArmLevel(int armId) {
		return game.disp.vecGetSetData(game.disp.armVector, armId, 3,
				0, null, false);
	}

	String getarmName(short[] back) {
		String[] temp = new String[]{""};
		game.disp.vecGetSetData(game.disp.armVector, disp
						.getEncryption(back[1]), 0, 0,
				temp, false);

		// The result takes the form "$" + colour + name + "$"; for example, colour 3 and name A
		// give "$3A$".
		return "$" + disp.getEncryption(back[4]) + temp[0] + "$";
	}

	String getarmName(short backid, short backcolor) {

		String[] temp = new String[]{""};
		game.disp.vecGetSetData(game.disp.armVector, backid, 0, 0,
				temp, false);

		return "$" + backcolor + temp[0] + "$";
	}

}
