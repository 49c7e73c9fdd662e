package hy;

import android.util.Log;
import java.util.Vector;

/**
 * Player task logic: checks and hands in main, sect and side tasks, pays rewards, and keeps
 * per-category kill counters.
 */
public class XPlayer extends XObj {
	private CatDisp disp;

	public static short sMainTaskEnemy = 0;// 0表示主线任务的index
	public static short sMenPaiTaskEnemy = 1;// 1表示门派任务的index
	public static short sSideTaskEnemy = 2;// 2表示支线任务的index
	/**
	 * Indexed only through sMainTaskEnemy, sMenPaiTaskEnemy and sSideTaskEnemy, so it needs at
	 * least three slots.
	 */
	public int[] enemy;// 各类任务已击杀的怪物数量

	//发放门派任务奖励
	public boolean compMenTask() {
		// Maps the running round count onto 1..10, with exact multiples of ten becoming 10. For
		// example, round 23 gives 3 and round 20 gives 10.
		int huan = (game.menpaiTask.taskhuan % 10 == 0 ? 10 : game.menpaiTask.taskhuan % 10);
		boolean isaddsu = true;
		// Only every tenth round pays an item from menpaiBaolv. If that item cannot be added, no
		// experience or money is given and false is returned.
		if (huan % 10 == 0) {
			// The random entry index is bounded by (size - 2) / 2. For example, a size of 12 gives
			// a bound of 5.
			game.menpaiTenjiang = game.getRand((disp.menpaiBaolv.size() - 2) / 2);
			int id = disp.vecGetSetData(disp.menpaiBaolv, game.menpaiTenjiang, 0, 0, null, false);
			int num = disp.vecGetSetData(disp.menpaiBaolv, game.menpaiTenjiang, 1, 0, null, false);
			isaddsu = addBack(super.randomGeSu((short) id, (short) num, 1));
		}
		if (isaddsu) {
			int playerlevel = getShortDataValue(1);// 得到人物等级
			int exp = getMenpaitaskExp(playerlevel, huan);
			game.player.setShortDataValue(exp, 16);// 设置人物经验
			int mony = getMenpaiMony(playerlevel, huan);
			game.player.setShortDataValue(mony, 14);// 设置人物金钱
			game.player.setShortDataValue(huan, 26);
			return true;
		}
		return false;
	}
	//计算门派经验
	public int getMenpaitaskExp(int level, int huan) {
		// Integer division applies after the multiply. For example, level 15 at round 3 gives 100
		// + 45 / 2 = 122.
		return 100 + level * huan / 2;
	}
	//计算门派任务金钱
	public int getMenpaiMony(int level, int huan) {
		// For example, level 20 at round 3 gives 40 + (23 * 2) = 86.
		return 40 + (level + huan) * 2;
	}
	//通过随机生成的物品的ID返回Vector
	public Vector getVector(int shuxingID) {
		Vector wupin;
		int type = game.getGotype(shuxingID);
		switch (type) {
		case 0:
			wupin = disp.armVector;
			break;
		case 1:
			wupin = disp.skillVector;
			break;
		case 2:
			wupin = disp.zaixianVector;
			break;
		case 3:
			wupin = disp.renwuVector;
			break;
		case 4:
			wupin = disp.baoshiVector;
			break;
		case 5:
			wupin = disp.baoshiVector;
			break;
		case 7:
			wupin = disp.vLibao;
			break;
		default:
			wupin = null;
		}
		return wupin;
	}
	//判断主线或门派任务完成
	//return -1：未完成 0：完成主线任务 1：完成门派任务 -2：背包满
	public int detTaskComplete(int npcid, boolean isMain) {
		if (isMain) {
			if (game.mainTask.taskstate == Task.TASK_未完成) {
				boolean iscop = TaskComplete(game.mainTask.taskId, game.disp.taskVector, npcid);
				if (iscop) {
					boolean addsu = compTask(game.mainTask.taskId, game.disp.taskVector);// true表示添加成功
					if (addsu) {
						// Counters are cleared only after the reward was added, so a full bag
						// keeps the progress for another try.
						Cleanenemy(game.mainTask.taskId, game.disp.taskVector, npcid);
						game.Is_TeshuComp = false;

						String[] temp = { "" };
						disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 0, 0, temp, false);
						// Only the first 14 main tasks report the stat and drive the tutorial.
						if (game.mainTask.taskId <= 14) {
							disp.setUmengStat("user_1", game.mainTask.taskId + "_" + temp[0]);
						}
						game.mainTask.changeState(Task.TASK_完成);
						// Column 14 holds the next task id offset by 90. For example, a stored 105
						// leads to task 15.
						int newid = disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 14, 0, null, false)
								- 90;
						// If the next task's column 1 exceeds MAXTEST, the chain jumps to
						// MaxTastNum and oldMaxTast records the cap.
						if (disp.vecGetSetData(game.disp.taskVector, newid, 1, 0, null, false) > CatDisp.MAXTEST) {
							disp.oldMaxTast = CatDisp.MAXTEST;
							game.mainTask.changenextTask(CatDisp.MaxTastNum, 0);
						} else {
							game.mainTask.changenextTask(newid, 0);
						}
						if (game.mainTask.taskId <= 14) {
							game.setJiaocheng(game.mainTask.taskId, false);
						}
						game.saveGame(0, 0);
					} else {
						return -2;
					}
					return 0;
				}
			} 
		} else {
			if (game.menpaiTask.taskstate == Task.TASK_未完成) {
				boolean iscop = TaskComplete(game.menpaiTask.taskId, game.disp.menpaiTask, npcid);
				if (iscop) {
					boolean isaddsu = compMenTask();
					if (isaddsu) {
						game.menpaiTask.changeState(Task.TASK_完成);
						disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 1, 0,
										null, false);
						Cleanenemy(game.menpaiTask.taskId, game.disp.menpaiTask, npcid);
						if (game.mainTask.taskId == game.TaskTeshu_门派任务) {
							game.Is_TeshuComp = true;
						}
						// The next sect task comes from a block of ten ids chosen by player level.
						// For example, level 25 gives (24 / 10) = 2, so the range is 21..30.
						int newid = (getShortDataValue(1) - 1) / 10;
						newid = game.getRand(newid * 10 + 1, newid * 10 + 10);
						game.menpaiTask.changenextTask(newid, 0);
						
						for (int i = 0; i < 100; i++) {
							Log.e("menpairand", "" + game.getRand(newid * 10 + 1, newid * 10 + 10));
						}
				
						game.saveGame(0, 0);
					} else {
						return -2;
					}
				}else{					
					return -1;
				}
				return 1;
			}

			// A sect task already in the done state is handed in here without the condition check.
			if (game.menpaiTask.taskstate == Task.TASK_完成) {
				disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 1, 0, null,
						false);
				boolean isaddsu = compMenTask();
				if (isaddsu) {
					Cleanenemy(game.menpaiTask.taskId, game.disp.menpaiTask, npcid);
					if (game.mainTask.taskId == game.TaskTeshu_门派任务) {
						game.Is_TeshuComp = true;
					}
					int newid = (getShortDataValue(1) - 1) / 10;
					newid = game.getRand(newid * 10 + 1, newid * 10 + 10);
					game.menpaiTask.changenextTask(newid, 0);
					
					for (int i = 0; i < 100; i++) {
						Log.e("menpairand", "" + game.getRand(newid * 10 + 1, newid * 10 + 10));
					}
					
					game.saveGame(0, 0);
				} else {
					return -2;
				}
				return 1;
			}
		}
		
		return -1;
	}

	//判断支线任务完成
	public int detSideTaskComplete(int npcid) {
		boolean iscop = TaskComplete(game.sideTask.taskId, game.disp.sideTaskVector, npcid);
		if (iscop) {
			disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 1, 0, null, false);
			boolean isaddsu = compTask(game.sideTask.taskId, disp.sideTaskVector);
			if (isaddsu) {// true表示添加成功
				Cleanenemy(game.sideTask.taskId, game.disp.sideTaskVector, npcid);
				game.sideTask.changenextTask(0, 0);
				game.saveGame(0, 0);
			} else {
				return -2;
			}
			return 0;
		}
		return -1;
	}

	//判断支线任务完成
	boolean detSideTaskComplete() {
		boolean iscop=false;
		if (game.sideTask.taskstate == Task.TASK_未完成) {
			iscop = TaskComplete(game.sideTask.taskId, game.disp.sideTaskVector, 0);
		}
		return iscop;
	}

	//得到任务类型
	public int getTasktype(int taskId, Vector vector) {
		return disp.vecGetSetData(vector, taskId, 2, 0, null, false);
	}

	//得到任务进度文字，如 "1/5"
	public boolean getTaskPlan(int taskId, Vector vector, String[] temp) {
		int type = getTasktype(taskId, vector);
		int tastType = sMainTaskEnemy;
		if (vector.equals(disp.sideTaskVector)) {
			tastType = sSideTaskEnemy;
		} else if (vector.equals(disp.menpaiTask)) {
			tastType = sMenPaiTaskEnemy;
		}
		switch (type) {
		case 1:
		case 5: {
			// The sect table keeps the target and count in columns 4 and 5. The other tables use
			// columns 8 and 9.
			disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0, null, false);
			int taskEnmeyNumber = disp.vecGetSetData(vector, taskId,
					vector.equals(game.disp.menpaiTask) ? 5 : 9, 0, null, false);
			// The count is capped at the required number, so the text never shows more than the
			// goal (for example, "5/5" and not "7/5").
			temp[0] = (getEnemyAmount(tastType) >= taskEnmeyNumber ? taskEnmeyNumber : getEnemyAmount(tastType))
					+ "/" + taskEnmeyNumber;
			break;
		}
		case 2: {
			int taskArm = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
					null, false);
			int taskArmNumber = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 5 : 9,
					0, null, false);
			temp[0] = (getArmAmount(taskArm) >= taskArmNumber ? taskArmNumber : getArmAmount(taskArm))
					+ "/" + taskArmNumber;
			break;
		}
		case 3:
			if (vector.equals(game.disp.taskVector)) {
				if (game.mainTask.taskstate == Task.TASK_未完成) {
					temp[0] = "0/1";
				} else {
					temp[0] = "1/1";
				}
			}
			if (vector.equals(game.disp.menpaiTask)) {
				if (game.menpaiTask.taskstate == Task.TASK_未完成) {
					temp[0] = "0/1";
				} else {
					temp[0] = "1/1";
				}
			}
			break;
		case 4:
			// Type 4 has no progress text, so the caller gets false.
			return false;
		default:
			break;
		}
		return true;
	}

	//判断任务条件是否达成
	boolean TaskComplete(int taskId, Vector vector, int npcid) {
		boolean isComplete = false;
		int tastType = sMainTaskEnemy;
		if (vector.equals(disp.sideTaskVector)) {
			tastType = sSideTaskEnemy;
		} else if (vector.equals(disp.menpaiTask)) {
			tastType = sMenPaiTaskEnemy;
		}
		// The type sits in column 1 for the sect table and column 2 for the others.
		int type = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 1 : 2, 0, null, false);
		// 非门派任务必须在任务NPC处交付
		if (!vector.equals(game.disp.menpaiTask) && npcid != -1 && npcid != 0) {
			int tasknpc = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 2 : 5, 0, null,
					false);
			if (npcid != tasknpc) {
				return false;
			}
		}
		int tasknpc;
		switch (type) {
		case 1:
		case 5: {
			int taskEnmey = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
					null, false);
			int taskEnmeyNumber = disp.vecGetSetData(vector, taskId,
					vector.equals(game.disp.menpaiTask) ? 5 : 9, 0, null, false);
			if (taskEnmey >= 0 && getEnemyAmount(tastType) >= taskEnmeyNumber) {
				isComplete = true;
			}
			break;
		}
		case 2: {
			int taskArm = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
					null, false);
			int taskArmNumber = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 5 : 9,
					0, null, false);
			if (taskArm >= 0 && getArmAmount(taskArm) >= taskArmNumber) {
				isComplete = true;
			}
			break;
		}
		case 3:
			// A sect talk task already marked done counts as complete whatever the NPC.
			if (tastType == sMenPaiTaskEnemy && game.menpaiTask.taskstate == Task.TASK_完成) {
				isComplete = true;
				break;
			}
			tasknpc = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 2 : 5, 0, null,
					false);
			if (npcid == tasknpc) {
				isComplete = true;
			}
			break;
		case 4:
			if (vector.equals(game.disp.menpaiTask)) {
				int taskEnmey1 = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
						null, false);
				int taskEnmeyNumber1 = disp.vecGetSetData(vector, taskId,
						vector.equals(game.disp.menpaiTask) ? 5 : 9, 0, null, false);
				if (getEnemyAmountnumber(taskEnmey1) >= taskEnmeyNumber1) {
					isComplete = true;
				}
				break;
			}
			tasknpc = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 2 : 5, 0, null,
					false);
			// -1 bypasses the NPC match for this type.
			if (npcid != tasknpc && npcid != -1) {
				isComplete = false;
				break;
			}
			// 特殊主线任务：按守护等级判断
			if (getTeshuMainTask(game.mainTask.taskId)) {
				if (game.mainTask.taskId == game.TaskTeshu_青龙守护) {
					if (disp.getEncryption(game.player.backshouhu[0][0]) >= 2) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_玄武守护) {
					if (disp.getEncryption(game.player.backshouhu[1][0]) >= 2) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_朱雀守护) {
					if (disp.getEncryption(game.player.backshouhu[2][0]) >= 2) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_青龙再现) {
					if (disp.getEncryption(game.player.backshouhu[0][0]) >= 10) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_玄武再现) {
					if (disp.getEncryption(game.player.backshouhu[1][0]) >= 10) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_朱雀再现) {
					if (disp.getEncryption(game.player.backshouhu[2][0]) >= 15) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_青龙关) {
					if (disp.getEncryption(game.player.backshouhu[0][0]) >= 30) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_玄武关) {
					if (disp.getEncryption(game.player.backshouhu[1][0]) >= 30) {
						isComplete = true;
						break;
					}
				} else if (game.mainTask.taskId == game.TaskTeshu_朱雀关
						&& disp.getEncryption(game.player.backshouhu[2][0]) >= 30) {
					isComplete = true;
					break;
				}
				// When no threshold is met, the result falls back to Is_TeshuComp. detTaskComplete
				// sets this flag when a sect task finishes while the main task is TaskTeshu_门派任务.
				isComplete = game.Is_TeshuComp;
			}
			break;
		default:
			break;
		}
		return isComplete;
	}

	//判断是否为特殊主线任务
	public boolean getTeshuMainTask(int id) {
		for (int i = 0; i < game.TaskTS.length; i++) {
			if (id == game.TaskTS[i]) {
				return true;
			}
		}
		return false;
	}

	//发放任务奖励，物品添加失败返回false
	public boolean compTask(int TaskId, Vector vector) {
		int exp = disp.vecGetSetData(vector, TaskId, 13, 0, null, false);
		int mony = disp.vecGetSetData(vector, TaskId, 12, 0, null, false);
		int jiangli = disp.vecGetSetData(vector, TaskId, 10, 0, null, false);
		int num = disp.vecGetSetData(vector, TaskId, 11, 0, null, false);
		boolean isaddwupin = true;
		// A reward id of 0 means no item.
		if (jiangli != 0) {
			// Type-0 items are added once per unit. The last flag passed is 2 for main tasks, 0
			// for side tasks and 1 otherwise.
			if (game.getGotype((short) jiangli) == 0) {
				for (int i = 0; i < num; i++) {
					if (vector.equals(disp.taskVector)) {
						isaddwupin = addBack(super.randomGeSu((short) jiangli, (short) num, 2));
					} else {
						isaddwupin = addBack(super.randomGeSu((short) jiangli, (short) num,
								vector.equals(disp.sideTaskVector) ? 0 : 1));
					}
				}
			} else {
				isaddwupin = addBack(super.randomGeSu((short) jiangli, (short) num,
						vector.equals(disp.sideTaskVector) ? 0 : 1));
			}
		}
		// Experience and money are paid only if the item was added.
		if (isaddwupin) {
			game.player.setShortDataValue(exp, 16);// 设置人物经验
			game.player.setShortDataValue(mony, 14);// 设置人物金钱
			return true;
		}
		return false;
	}

	public int getEnmeyType(int enmey) {
		// Multiples of 5 return 0. Other values return enmey / 5 + 1, so 3 gives 1 and 7 gives 2.
		return enmey % 5 == 0 ? enmey % 5 : enmey / 5 + 1;
	}

	//任务完成后清除任务计数
	public void Cleanenemy(int taskId, Vector vector, int npcid) {
		int type = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 1 : 2, 0, null, false);
		disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0, null, false);
		switch (type) {
		case 1:
		case 5:
			if (vector.equals(game.disp.menpaiTask)) {
				enemy[sMenPaiTaskEnemy] = 0;
				break;
			}
			if (vector.equals(game.disp.sideTaskVector)) {
				enemy[sSideTaskEnemy] = 0;
				break;
			}
			enemy[sMainTaskEnemy] = 0;
			break;
		case 2: {
			int taskArm = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 4 : 8, 0,
					null, false);
			int taskArmNumber = disp.vecGetSetData(vector, taskId, vector.equals(game.disp.menpaiTask) ? 5 : 9,
					0, null, false);
			claerAmount(taskArm, taskArmNumber);
			break;
		}
		case 4:
			if (vector.equals(game.disp.menpaiTask) && vector.equals(game.disp.menpaiTask)) {
				enemy[sMenPaiTaskEnemy] = 0;
			}
			break;
		default:
			break;
		}
	}

	//判断在该npc处可接的任务
	public int dectask(int npcid) {
		boolean iscop = false;
		if (game.mainTask.taskstate == Task.TASK_未接) {
			iscop = decTaskJie(game.mainTask.taskId, game.disp.taskVector, npcid);
			if (iscop) {
				return 0;
			}
		}else if(game.menpaiTask.taskstate == Task.TASK_未接){
			iscop = decTaskJie(game.menpaiTask.taskId, game.disp.taskVector, npcid);
			if (iscop) {
				return 1;
			}
		}
		return -1;
	}

	//任务接收
	public boolean decTaskJie(int taskId, Vector vector, int npcid) {
		int npc = disp.vecGetSetData(vector, taskId, 4, 0, null, false);
		if (npc == npcid) {
			return true;
		}
		return false;
	}

	//游戏过程中怪物死亡判断任务的进展
	void change(int taskEnmey) {
		// A single kill can advance all three categories at once.
		if (isMainTaskEnmey(taskEnmey)) {
			enemy[sMainTaskEnemy]++;
		}
		if (isMenpaiTaskEnmey(taskEnmey)) {
			enemy[sMenPaiTaskEnemy]++;
		}
		if (isSideTaskEnmey(taskEnmey)) {
			enemy[sSideTaskEnemy]++;
		}
	}

	boolean isMainTaskEnmey(int Enmeyid) {
	
			// A main task not yet accepted counts no kills.
			if (game.mainTask.taskstate == Task.TASK_未接) {
				return false;
			}
	
		int type = disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 2, 0, null, false);
		switch (type) {
		case 1:
			int taskEnmey = disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 8, 0, null,
					false);
			disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 9, 0, null, false);
			// Target n covers enemy ids (n - 1) * 5 + 1 through n * 5. For example, n = 3 matches
			// 11..15.
			return (Enmeyid >= (taskEnmey - 1) * 5 + 1 ? true : false) && (Enmeyid <= (taskEnmey - 1) * 5 + 5 ? true : false);

		case 5:// 其他类型的任务怪物任务
			int taskEnmey1 = disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 8, 0, null,
					false);
			int sheng = disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 16, 0, null, false);
			// A column 16 value of 0 counts kills unconditionally, and any other value counts them
			// only while game.bSuc is true. A target of 0 matches any enemy.
			if (sheng == 0) {
				return taskEnmey1 == 0 ? true : taskEnmey1 == Enmeyid;
			}
			if (game.bSuc == true) {
				return taskEnmey1 == 0 ? true : taskEnmey1 == Enmeyid;
			}
		default:
			return false;

		}
	}

	boolean isSideTaskEnmey(int Enmeyid) {
		// Side kills are counted without checking the side task's state.
		int type = disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 2, 0, null, false);
		switch (type) {
		case 1:
			int taskEnmey = disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 8, 0,
					null, false);
			disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 9, 0, null,
					false);
			return (Enmeyid >= (taskEnmey - 1) * 5 + 1 ? true : false) && (Enmeyid <= (taskEnmey - 1) * 5 + 5 ? true : false);

		case 5:// 其他类型的任务怪物任务
			int taskEnmey1 = disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 8, 0, null,
					false);
			int sheng = disp.vecGetSetData(disp.sideTaskVector, game.sideTask.taskId, 16, 0, null, false);
			if (sheng == 0) {
				return taskEnmey1 == 0 ? true : taskEnmey1 == Enmeyid;
			}
			if (game.bSuc == true) {
				return taskEnmey1 == 0 ? true : taskEnmey1 == Enmeyid;
			}
		default:
			break;

		}
		return false;
	}
}
