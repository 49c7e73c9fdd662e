package hy;
import java.util.Vector;

public class XPlayer extends XObj {

	public static byte[][] testMainTaskWay;				// 测试任务接受提交完成

	public static byte[][] testSideTaskWay;				// 测试任务接受提交完成

	public static Vector haveSideTask;

	static int currentMainId = -1;						// 当前进行的任务ID

	public static short sMainTaskEnemy = 0;

	public static short sMenPaiTaskEnemy = 1;

	public static short sSideTaskEnemy = 2;

	public int tongtianceng;

	private CatDisp disp;

	/**
	 * Sums the bonus from skills 1 to 22. When skillVector column 13 is "%", the skill value is a
	 * percentage of the base stat from getShortDataValueSkill.
	 */
	public int getSkillDataAttribute(int npcattributetype) {
		int data = 0;
		int edata;
		for (int i = 1; i <= 22; i++) {
			String temp[] = { "" };
			// 是否百分比
			game.disp.vecGetSetData(game.disp.skillVector, i, 13, 0, temp,
					false);
			// Types 3, 4, 0 and 11 get this weighted bonus in addition to the general bonus below.
			// For example, type 3 with flat value 4 adds 4*5 + 4 = 24.
			if (npcattributetype == 3) {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]), 7);
				if (temp[0].equals("%")) {
					data = data + edata * 5 * getShortDataValueSkill(7) / 100;
				} else {
					data += edata * 5;
				}
			}
			if (npcattributetype == 4) {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]), 6);
				if (temp[0].equals("%")) {
					data = data + edata * 5 * getShortDataValueSkill(6) / 100;
				} else {
					data += edata * 5;
				}
			}
			if (npcattributetype == 0) {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]), 5);
				if (temp[0].equals("%")) {
					data = data + edata * 10 * getShortDataValueSkill(5) / 100;
				} else {
					data += edata * 10;
				}
			}
			if (npcattributetype == 11) {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]), 8);
				if (temp[0].equals("%")) {
					data = data + getShortDataValueSkill(8) * edata / 100;
				} else {
					data += edata;
				}
			}
			if (npcattributetype == 11 || npcattributetype == 9
					|| npcattributetype == 10 || npcattributetype == 12
					|| npcattributetype == 13) {
				int edata1 = getSkillData(i, disp.getEncryption(skill[i][5]),
						npcattributetype);
				data += edata1;
			} else {
				edata = getSkillData(i, disp.getEncryption(skill[i][5]),
						npcattributetype);
				if (temp[0].equals("%")) {
					data = data + getShortDataValueSkill(npcattributetype)
							* edata / 100;
				} else {
					data += edata;
				}
			}
		}
		return data;
	}

	/** 更具技能种类判断是否有数值 */
	public int getSkillData(int skillid, int level, int npcattributetype) {
		int data = getSkilldata(skillid, level);
		if (data == -1) {
			data = 0;
		} else {
			switch (skillid) {
			case 1:
				if (npcattributetype == 7) {
					return data;
				}
				break;
			case 2:
				if (npcattributetype == 6) {
					return data;
				}
				break;
			case 3:
				if (npcattributetype == 8) {
					return data;
				}
				break;
			case 4:
				if (npcattributetype == 5) {
					return data;
				}
				break;
			case 5:
				if (npcattributetype == 7 && npcattributetype == 6
						&& npcattributetype == 8 && npcattributetype == 5) {
					return data;
				}
				break;
			case 6:
				if (npcattributetype == 35) {
					return data;
				}
				break;
			case 7:
				if (npcattributetype == 12) {
					data = 10 * data;
					return data;
				}
				break;
			case 8:
				if (npcattributetype == 13) {
					data = 10 * data;
					return data;
				}
				break;
			case 9:
				if (npcattributetype == 10) {
					data = 10 * data;
					return data;
				}
				break;
			case 10:
				if (npcattributetype == 9) {
					data = 10 * data;
					return data;
				}
				break;
			case 11:
				if (npcattributetype == 11) {
					data = 10 * data;
					return data;
				}
				break;
			case 12:
				if (npcattributetype == 4) {
					return data;
				}
				break;
			case 13:
				if (npcattributetype == 3) {
					return data;
				}
				break;
			case 20:
				if (npcattributetype == 3) {
					return data;
				}
				break;
			case 21:
				if (npcattributetype == 4) {
					return data;
				}
				break;
			case 22:
				if (npcattributetype == 0) {
					return data;
				}
				break;
			}
			data = 0;
		}
		return data;
	}

	/**
	 * Ids 0 and 23 to 40 have fixed values. Other ids below 40 read the player's skill table. Ids
	 * above 40 return -1.
	 */
	public int getSkilldata(int skillid, int level) {
		int addDate;
		switch (skillid) {
		case 0:
			addDate = 15;
			break;
		case 23:
			addDate = 20;
			break;
		case 24:
			addDate = 21;
			break;
		case 25:
			addDate = 22;
			break;
		case 26:
			addDate = 23;
			break;
		case 27:
			addDate = 24;
			break;
		case 28:
			addDate = 25;
			break;
		case 29:
			addDate = 26;
			break;
		case 30:
			addDate = 27;
			break;
		case 31:
			addDate = 28;
			break;
		case 32:
			addDate = 29;
			break;
		case 33:
			addDate = 30;
			break;
		case 34:
			addDate = 31;
			break;
		case 35:
			addDate = 32;
			break;
		case 36:
			addDate = 33;
			break;
		case 37:
			addDate = 34;
			break;
		case 38:
			addDate = 35;
			break;
		case 39:
			addDate = 36;
			break;
		case 40:
			addDate = 37;
			break;
		default:
			if (skillid < 40) {
				addDate = game.player.getSkillDataType(skillid, level, 1);
			} else {
				addDate = -1;
			}
			break;
		}
		return addDate;
	}

	/**
	 * 武器耐久度
	 */
	public int getTotalNaijiu(int armType) {
		// Types 4 and 5 keep the default 80. Unknown types give 0.
		int i = 80;
		switch (armType) {
		case 1:
			i = 84;
			break;
		case 2:
			i = 90;
			break;
		case 3:
			i = 84;
			break;
		case 4:
		case 5:
			break;
		case 6:
			i = 90;
			break;
		default:
			i = 0;
			break;
		}
		return i;
	}

	/**
	 * Decimal factors are scaled by 100 and divided back in int arithmetic. Level 10 gives
	 * 2*1000+200 = 2200. Level 40 gives 230*64000/100+800 = 148000. The int product stays in range
	 * only up to level 175. Level 0 gives 0.
	 */
	public int xpForLevel(int level) {
		int value = 0;
		// 等级1~30,2*level*level*level+20*level
		if (level >= 1 && level <= 30) {
			value = 2 * level * level * level + 20 * level;
		} else if (level >= 31 && level <= 40) {
			// 2.3*level*level*level +20*level
			value = 230 * level * level * level / 100 + 20 * level;

		} else if (level >= 41 && level <= 50) {
			// 2.6*level*level*level +20*level
			value = 260 * level * level * level / 100 + 20 * level;
		} else if (level >= 51 && level <= 60) {
			// 3*level*level*level +20*level
			value = 300 * level * level * level / 100 + 20 * level;
		} else if (level >= 61 && level <= 70) {
			// 3.4*level*level*level +20*level
			value = 340 * level * level * level / 100 + 20 * level;
		} else if (level >= 71 && level <= 80) {
			// 3.7*level*level*level +20*level
			value = 370 * level * level * level / 100 + 20 * level;
		} else if (level >= 81 && level <= 150) {
			// 4*level*level*level +20*level
			value = 400 * level * level * level / 100 + 20 * level;
		} else {
			value = 400 * level * level * level / 100 + 20 * level;
		}
		return value;
	}

	void resetTimer() {

		// Timer ids 0 to 17.
		for (int j = 0; j < 18; ++j) {

			resetTimer(j);

		}

	}

	void resetTimer(int timeId) {

		TimerHandler.resetTimer(timeId);

	}

	void resumeTimer() {
		for (int j = 0; j < 18; ++j) {

			resumeTimer(j);
		}

	}

	void resumeTimer(int timeId) {
		TimerHandler.resumeTimer(timeId);

	}

	void pauseTimer() {
		for (int j = 0; j < 18; ++j) {

			pauseTimer(j);
		}

	}

	void pauseTimer(int timeId) {
		TimerHandler.pauseTimer(timeId);

	}

	public void cleanEnemy(int taskId, int taskType) {


	}

	// Task 任务

	public void changeTask(int taskId, int type, int value, int taskType) {
		// 任务状态改变 taskType[0:正常 1:支线]
		if (taskType == 0) {
			// Claiming a reward (type 2) leaves currentMainId unchanged, so the main task still
			// counts as current.
			if (type != 2) {// 不是领取奖励
				currentMainId = taskId;// 记录当前接任务的ID
			}
		}

		if (value != 0) {// 设置任务信息 type信息类型 value信息值
			if (taskType == 0) {
				// A negative status byte has every bit set and would read as accepted, completed
				// and submitted, so it is reset to 0 before any bit is changed.
				if (testMainTaskWay[taskId][0] < 0) {
					testMainTaskWay[taskId][0] = 0;
				}
				// Status bits: 0 accepted, 1 completed, 2 submitted. For example, type 1 with
				// value 1 ORs in 0x02.
				testMainTaskWay[taskId][0] |= value << type;// 标记任务状态
			} else {
				if (testSideTaskWay[taskId][0] < 0) {
					testSideTaskWay[taskId][0] = 0;
				}
				testSideTaskWay[taskId][0] |= value << type;// 标记任务状态
			}
		} else {
			if (taskType == 0) {
				if (testMainTaskWay[taskId][0] < 0) {
					testMainTaskWay[taskId][0] = 0;
				}
				// A value of 0 clears the single bit named by type.
				testMainTaskWay[taskId][0] &= ~(1 << type);// 标记任务状态
			} else {
				if (testSideTaskWay[taskId][0] < 0) {
					testSideTaskWay[taskId][0] = 0;
				}
				testSideTaskWay[taskId][0] &= ~(1 << type);// 标记任务状态
			}
		}
		if (taskType == 1) {
			switch (type) {
			case 0:// 接任务
				if (value == 1) {
					haveSideTask.addElement(new Integer(taskId));// 添加支线任务到已领列表
				}
				break;
			case 2:// 领取奖励
				if (value == 1) {
					// Removal matches by equals, so a new Integer with the same id removes the
					// entry added on acceptance.
					XPlayer.haveSideTask.removeElement(new Integer(taskId));
				}
				break;
			}
		}

		// NPC markers are recomputed after every status change so they show the new bits.
		changeTaskSign();
	}

	public void setTongTianCeng( int ceng ) {
		int oldTongtianceng = tongtianceng;
		// Floors 31, 81 and 111 map to tiers 1, 2 and 3. The tier never goes down: with tier 2
		// stored, setTongTianCeng(40) keeps 2.
		if (ceng >= 111) {
			tongtianceng = 3;
		}else if (ceng >= 81) {
			tongtianceng = 2;
		}else if (ceng >= 31) {
			tongtianceng = 1;
		}else{
			tongtianceng = 0;
		}
		if( tongtianceng < oldTongtianceng ) {
			tongtianceng = oldTongtianceng;
		}
	}
	
	public int getTongTianCeng( ) {
		return tongtianceng;
	}
	
	public void setUpTask(int taskId, int mapId, int triggerId, int taskType) {
		// 设置任务出现的条件 （地图、触发）
		if (taskType == 0) {
			// Map and trigger ids are narrowed to byte. Only values from -128 to 127 keep their
			// value for the comparisons in changeTaskSign.
			testMainTaskWay[taskId][1] = (byte) mapId;
			testMainTaskWay[taskId][2] = (byte) triggerId;
		} else {
			testSideTaskWay[taskId][1] = (byte) mapId;
			testSideTaskWay[taskId][2] = (byte) triggerId;
		}
		changeTaskSign();
	}

	/**
	 * Main tasks are checked only for currentMainId 1 or above, so task 0 and the unset -1 are
	 * never polled. Side tasks are polled for every id in haveSideTask.
	 */
	boolean detectionTaskChange(int taskType) {
		boolean result = false;
		if (taskType == 0) {

			if (currentMainId > 0 && currentMainId < testMainTaskWay.length) {
				if (detectionMainTaskChange(currentMainId)) {
					result = true;
				}
			}
		} else {
			for (int i = 0; i < haveSideTask.size(); i++) {
				int taskId = ((Integer) haveSideTask.elementAt(i)).intValue();

				if (detectionSideTaskChange(taskId)) {
					result = true;
				}
			}
		}
		if (result) {
			changeTaskSign();
		}
		return result;
	}

	/**
	 * For each NPC, the current main task takes priority when its map (column 1) equals
	 * getSetStatus(2, 0, false) and the NPC's nByteData[7] equals its trigger (column 2).
	 * Otherwise the first side task that matches the same way is used. If none matches, the marker
	 * is -1.
	 */
	void changeTaskSign() {
		for (int j = 0; j < Games.npcs.size(); j++) {
			XObj xObj = (XObj) Games.npcs.elementAt(j);
			int k = 0;
			if (currentMainId == -1
					|| testMainTaskWay[currentMainId][1] != game
							.getSetStatus(2, 0, false) || xObj.nDrawPos == null
					|| xObj.nByteData[7] != testMainTaskWay[currentMainId][2]) {
				k = 0;
				for (; k < testSideTaskWay.length; k++) {
					if (testSideTaskWay[k][1] == game.getSetStatus(2, 0, false)
							&& (xObj.nDrawPos != null)
							&& (xObj.nByteData[7] == testSideTaskWay[k][2])) {
						xObj.setTaskType(testSideTaskWay[k][0]);
						break;
					}
				}
				if (k == testSideTaskWay.length)// 没有支线任务
				{
					xObj.setTaskType(-1);
				}
			}

			else {
				xObj.setTaskType(testMainTaskWay[currentMainId][0]);
			}
		}
	}

	boolean detectionMainTaskChange(int taskId) {
		boolean result = false;

		// The completed bit is flipped only for an accepted, unsubmitted task that has a checkable
		// goal and whose live result differs from the stored bit.
		if (isAcceptTask(taskId, testMainTaskWay)
				&& !isSubmitTask(taskId, testMainTaskWay)// 已经接任务未提交
				&& isDetection(taskId, game.disp.taskVector)// 检查任务
				&& detectionTaskComplete(taskId, game.disp.taskVector) != isCompleteTask(
						taskId, testMainTaskWay)) {
			changeTask(taskId, 1, detectionTaskComplete(taskId,
					game.disp.taskVector) ? 1 : 0, 0);

			// 是否继续触发?
			if (detectionTaskComplete(taskId, game.disp.taskVector)) {
				// On completion, a type-14 trigger is queued for every nItemInfo entry from index
				// 1, and status flag 13 is raised only if the queue is not empty.
				for (int i = 1; i < Games.nItemInfo.length; i++) {
					TriggerData triggerData = new TriggerData(i, 14,
							game.getSetNPCStatus(-1, i, 0, false), null,
							false);
					game.triggerVector.addElement(triggerData);
				}
				if (game.triggerVector.size() > 0) {
					game.getSetStatus(0, 13, true);
				}
				if (game.IS_TASK_NUM2 == 0) {
					// Setting IS_TASK_NUM2 from 0 to -1 stops this refresh from repeating on later
					// checks.
					game.IS_TASK_NUM2 = -1;
				}
			}
			result = true;
		} else if (game.IS_TASK_NUM2 == 0) {
			for (int i = 1; i < Games.nItemInfo.length; i++) {
				TriggerData triggerData = new TriggerData(i, 14, game
						.getSetNPCStatus(-1, i, 0, false), null, false);
				game.triggerVector.addElement(triggerData);
			}
			if (game.triggerVector.size() > 0) {
				game.getSetStatus(0, 13, true);
			}
			game.IS_TASK_NUM2 = -1;
		}
		return result;
	}

	boolean detectionSideTaskChange(int taskId) {
		boolean result = false;
		if (isAcceptTask(taskId, testSideTaskWay)
				&& !isSubmitTask(taskId, testSideTaskWay)) {// 已经接任务未提交
			// 检查任务
			if ((isDetection(taskId, game.disp.sideTaskVector))) {

				if (detectionTaskComplete(taskId, game.disp.sideTaskVector) != isCompleteTask(
						taskId, testSideTaskWay)) {
					result = true;

					boolean complete = detectionTaskComplete(taskId,
							game.disp.sideTaskVector);
					changeTask(taskId, 1, complete ? 1 : 0, 1);
					// 是否继续触发?
					if (detectionTaskComplete(taskId, game.disp.sideTaskVector)) {

						for (int i = 1; i < Games.nItemInfo.length; i++) {
							TriggerData triggerData = new TriggerData(i, 14,
									game.getSetNPCStatus(-1, i, 0, false), null,
									false);
							game.triggerVector.addElement(triggerData);
						}
						if (game.triggerVector.size() > 0) {
							game.getSetStatus(0, 13, true);
						}
					}

				}
			}
		}
		return result;
	}

	boolean isAcceptTask(int taskId, byte[][] task) {
		return (task[taskId][0] >> 0 & 0x01) != 0;
	}

	boolean isSubmitTask(int taskId, byte[][] task) {
		return (task[taskId][0] >> 2 & 0x01) != 0;
	}

	boolean isCompleteTask(int taskId, byte[][] task) {
		return (task[taskId][0] >> 1 & 0x01) != 0;
	}

	boolean isDetection(int taskId, Vector vector) {
		int taskEnmey = disp.vecGetSetData(vector, taskId, 1, 0, null, false);
		int taskEnmeyNumber = disp.vecGetSetData(vector, taskId, 2, 0, null,
				false);
		int taskArm = disp.vecGetSetData(vector, taskId, 3, 0, null, false);
		int taskArmNumber = disp.vecGetSetData(vector, taskId, 4, 0, null,
				false);

		// A task is checkable only if it names an enemy or an item (not -1) and a count that is
		// not zero.
		if (taskEnmey != -1 || taskArm != -1) {
			if (taskEnmeyNumber != 0 || taskArmNumber != 0) {
				return true;
			}
		}
		return false;
	}

	/** 检测任务是否完成 */
	boolean detectionTaskComplete(int taskId, Vector vector) {
		boolean isComplete = false;
		boolean isComplete1 = false;

		int taskEnmey = disp.vecGetSetData(vector, taskId, 1, 0, null, false);
		int taskEnmeyNumber = disp.vecGetSetData(vector, taskId, 2, 0, null,
				false);
		int taskArm = disp.vecGetSetData(vector, taskId, 3, 0, null, false);
		int taskArmNumber = disp.vecGetSetData(vector, taskId, 4, 0, null,
				false);

		// The enemy counter is chosen by which table was passed: main, sect, or side.
		int tastType = sMainTaskEnemy;
		if (vector.equals(disp.sideTaskVector)) {
			tastType = sSideTaskEnemy;
		} else if (vector.equals(disp.menpaiTask)) {
			tastType = sMenPaiTaskEnemy;
		}

		if (taskArm >= 0 && (getArmAmount(taskArm) >= taskArmNumber)) {
			isComplete = true;
		}
		if (taskEnmey >= 0 && (getEnemyAmount(tastType) >= taskEnmeyNumber)) {
			isComplete1 = true;
		}

		// The item goal and the enemy goal must both be met. A negative id in either column keeps
		// this false.
		return isComplete && isComplete1;

	}

	/**
	 * 弹出对话框玩家需要获得的物品 和 获得经验以及银两
	 */
	public String getTaskExplan(int TaskId, Vector vector) {
		StringBuffer sb = new StringBuffer();
		String[] temp = { "" };
		sb.append("任务完成!获得奖励");
		sb.append("\n");
		int exp = disp.vecGetSetData(vector, TaskId, 13, 0, null, false);
		if (exp > 0) {
			sb.append("经验" + '+' + exp);
		}
		sb.append("\n");
		int mony = disp.vecGetSetData(vector, TaskId, 12, 0, null, false);
		if (mony > 0) {
			sb.append("银两" + '+' + mony);
		}
		int jiangli = disp.vecGetSetData(vector, TaskId, 10, 0, null, false);
		if (jiangli != 0) {
			// The reward item's name is read into temp[0] and wrapped in $2...$ markup.
			disp.vecGetSetData(getVector(jiangli), game
					.getGoid((short) jiangli), 0, 0, temp, false);
			int num = disp.vecGetSetData(vector, TaskId, 11, 0, null, false);
			sb.append("\n");
			sb.append("$2" + temp[0] + "$" + ":" + 'x' + num);
		}
		return sb.toString();
	}

	/**
	 * 门派任务
	 */
	public String getMenTaskshuoming() {
		StringBuffer sb = new StringBuffer();
		String temp[] = { "" };
		int huan;
		// The round number cycles from 1 to 10: a count of 20 shows 10 and 23 shows 3.
		if (game.menpaiTask.taskhuan % 10 == 0) {
			huan = 10;
		} else {
			huan = game.menpaiTask.taskhuan % 10;
		}
		getShortDataValue(1);
		sb.append("第" + huan + "环");
		disp.vecGetSetData(disp.menpaiTask, game.menpaiTask.taskId, 0, 0, temp,
				false);
		sb.append("\n");
		sb.append("名称：" + temp[0]);
		disp.vecGetSetData(disp.menpaiTask, game.menpaiTask.taskId, 3, 0, temp,
				false);
		sb.append("\n");
		sb.append("描述：" + temp[0]);
		sb.append("\n");
		String[] s = new String[3];
		s[0] = "未接";
		s[1] = "未完成";
		s[2] = "已完成";
		boolean iscop = TaskComplete(game.menpaiTask.taskId,
				game.disp.menpaiTask, 0);
		if (iscop) {
			sb.append("状态：" + s[2]);
		} else {
			sb.append("状态：" + s[game.menpaiTask.taskstate]);
		}
		sb.append("\n");
		int type = disp.vecGetSetData(disp.menpaiTask, game.menpaiTask.taskId,
				1, 0, null, false);
		if (type == 1 && type == 4) {
			disp.vecGetSetData(disp.menpaiTask,
					game.menpaiTask.taskId, 4, 0, null, false);
			int taskEnmeyNumber = disp.vecGetSetData(disp.menpaiTask,
					game.menpaiTask.taskId, 5, 0, null, false);
			int cun = getEnemyAmount(sMenPaiTaskEnemy);
			// When the count exceeds the target, the target is shown instead, so progress never
			// reads above 100%.
			sb.append("进度:" + (cun * 100 / taskEnmeyNumber > 100 ? taskEnmeyNumber : cun) + "/" + taskEnmeyNumber);
		} else if (type == 2) {
			int taskArm = disp.vecGetSetData(disp.menpaiTask,
					game.menpaiTask.taskId, 4, 0, null, false);
			int taskArmNumber = disp.vecGetSetData(disp.menpaiTask,
					game.menpaiTask.taskId, 5, 0, null, false);
			int cun = getArmAmount(taskArm);
			sb.append("进度:" + ( cun * 100 / taskArmNumber > 100 ? taskArmNumber : cun ) + "/" + taskArmNumber);
		}
		return sb.toString();
	}

	/**
	 * 门派任务奖励说明
	 */
	public String getMenTaskExplan(boolean iscomp, int tasthuan) {
		StringBuffer sb = new StringBuffer();
		String[] temp = { "" };
		String[] attr = disp.splitString(CatDisp.strGameData[20]);
		int huan;
		if (tasthuan % 10 == 0) {
			huan = 10;
		} else {
			huan = tasthuan % 10;
		}
		int playerlevel = getShortDataValue(1);
		if (iscomp) {
			sb.append("任务完成，获得");
		} else {
			sb.append("奖励：");
		}
		sb.append("\n");
		sb.append("经验+" + getMenpaitaskExp(playerlevel, huan));
		sb.append("\n");
		sb.append("银两+" + getMenpaiMony(playerlevel, huan));
		sb.append("\n");
		sb.append("门派声望+" + huan);
		sb.append("\n");
		// Only round 10 adds an item reward. When the task is complete, the actual item and count
		// from menpaiBaolv are shown; otherwise a random-treasure placeholder is shown.
		if (huan % 10 == 0) {
			if (iscomp) {
				int id = disp.vecGetSetData(disp.menpaiBaolv,
						game.menpaiTenjiang, 0, 0, null, false);
				int num = disp.vecGetSetData(disp.menpaiBaolv,
						game.menpaiTenjiang, 1, 0, null, false);
				disp.vecGetSetData(getVector(id), game
						.getGoid((short) id), 0, 0, temp, false);
				sb.append("$2" + temp[0] + "$" + 'x' + num);
			} else {
				sb.append("$2随机宝物$");
			}
		}
		if (!iscomp) {
			sb.append("\n");
			sb.append(attr[17]);
		}
		return sb.toString();
	}

}
