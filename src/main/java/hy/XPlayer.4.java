package hy;

import java.io.DataInputStream;
import java.util.Calendar;

public class XPlayer extends XObj {
	static int		currentMainId			= -1;
	static int		MAX_BACKPACK_NUMBER		= 30;
	static int		currentBackpackNumber	= 30;
	private CatDisp disp;
	public int[]	enemy;
	public short[][] backpack;
	public short[][] backbaoshi;
	public short[][] backjineng;
	public short[][] backqita;
	public short[][] backshouhu;
	public int		tongtianceng;
	public int[]	nSavePointnumber;
	public boolean	Bleitaiyin;
	public boolean	Bleitaiyuan;
	public int		Ileitaiyin;
	public int		Ileitaiyuan;
	public int		Ileitaistate;
	public int		Ileitaishangjin;
	public String	Sleitaitzname;
	public int		IleitaiYinlevel;
	public int		IleitaiYuanlevel;
	public int		shortcutslenght;
	public short[][] armUiStart;
	
	protected static int[] nAdditionalSkillData		= new int[6];
	
	@Override
	void loadGame(DataInputStream in) throws Exception {

		// These three negated values are applied while the previous game's bonus slots are still
		// set. Line 42 clears the slots, so this step must come first.
		setShortDataValue(-nAdditionalSkillData[5], 7);
		setShortDataValue(-nAdditionalSkillData[0], 3);
		setShortDataValue(-nAdditionalSkillData[1], 4);


		nAdditionalSkillData[5] = nAdditionalSkillData[0] = nAdditionalSkillData[1] = 0;

		// Everything is read in one fixed order. Each read below must stay in the same position as
		// its matching write, or every later field shifts.
		super.loadGame(in);
		currentMainId = in.readInt();

		game.mainTask.taskstate = in.readInt();
		game.mainTask.taskId = in.readInt();
		game.mainTask.tasktype = in.readInt();
		// A negative main task id counts as no saved task. The task then restarts at id 87 with
		// state 1 and type 3.
		if (game.mainTask.taskId<0) {
			game.mainTask.taskstate = 1;
			game.mainTask.taskId = 87;
			game.mainTask.tasktype = 3;
		}

		game.menpaiTask.taskstate = in.readInt();
		game.menpaiTask.taskId = in.readInt();
		game.menpaiTask.tasktype = in.readInt();
		game.menpaiTask.taskhuan = in.readInt();

		game.sideTask.taskId = in.readInt();
		game.sideTask.taskstate = in.readInt();
		game.sideTask.tasktype = in.readInt();
		game.Is_TeshuComp = in.readBoolean();

		enemy = (int[]) game.disp.loadData(in, 0, 1);
		
		nNPCIntDataChange = (int[]) game.disp.loadData(in, 0, 1);
		for (int i = 0; i < nNPCIntDataChange.length; i++)
			nNPCIntDataChange[i] = disp.setEncryption(nNPCIntDataChange[i]);
		
		// Bounded by nNPCIntData's length, so the loaded change array must be at least that long.
		// It stores encrypted values and is decrypted again here.
		for (int i = 0; i < nNPCIntData.length; i++)
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[i]), i,true,true);
		
		// Single-element array that carries the string back out of vecGetSetData.
		String[] tem = { "" };
		disp.vecGetSetData(disp.vJunxian,game.player.getShortDataValue(59),0,0,tem, false);
		game.player.junxian=tem[0];
		
		// The saved bag size decides the row count of all four bag arrays. Rows are replaced by
		// loadData, so the 32 and 4 widths only set the row count.
		MAX_BACKPACK_NUMBER = in.readInt();
		currentBackpackNumber = MAX_BACKPACK_NUMBER;

		backpack = new short[MAX_BACKPACK_NUMBER][32];
		backjineng = new short[MAX_BACKPACK_NUMBER][4];
		backbaoshi = new short[MAX_BACKPACK_NUMBER][4];
		backqita = new short[MAX_BACKPACK_NUMBER][4];
		backshouhu = new short[3][4];
		
		int i, j;
		for (i = 0; i < backpack.length; i++)
			backpack[i] = (short[])game.disp.loadData(in, 0,2);
		
		boolean isset;
		for (i = 0; i < backpack.length; i++) {
			// 第0、2、3项相同时整条清零
			isset = false;
			// Each row needs at least four entries, since indices 2 and 3 are read.
			if (backpack[i][0] == backpack[i][2] && backpack[i][0] == backpack[i][3]) {
				isset = true;
			}
			for (j = 0; j < backpack[i].length; j++) {
				if (isset)
					backpack[i][j] = disp.setEncryption((short) 0);
				else
					backpack[i][j] = disp.setEncryption(backpack[i][j]);

			}

		}
		for (i = 0; i < backbaoshi.length; i++)
			backbaoshi[i] = (short[])game.disp.loadData(in, 0, 2);
		for (i = 0; i < backbaoshi.length; i++) {
			isset = false;
			if (backbaoshi[i][0] == backbaoshi[i][2] && backbaoshi[i][0] == backbaoshi[i][3]) {
				isset = true;
			}
			for (j = 0; j < backbaoshi[i].length; j++) {
				// Negative entries stay unencrypted unless the whole row is zeroed.
				if (backbaoshi[i][j] >= 0)
					backbaoshi[i][j] = disp.setEncryption(backbaoshi[i][j]);
				if (isset)
					backbaoshi[i][j] = disp.setEncryption((short)0);
			}

		}
		for (i = 0; i < backqita.length; i++)
			backqita[i] = (short[])game.disp.loadData(in, 0, 2);
		for (i = 0; i < backqita.length; i++) {
			isset = false;
			if (backqita[i][0] == backqita[i][2] && backqita[i][0] == backqita[i][3]) {
				isset = false;
			}
			for (j = 0; j < backqita[i].length; j++) {
				if (backqita[i][j] >= 0)
					backqita[i][j] = disp.setEncryption(backqita[i][j]);
				if (isset)
					backqita[i][j] = disp.setEncryption((short)0);
			}
		}

		
		for (i = 0; i < backjineng.length; i++)
			backjineng[i] = (short[])game.disp.loadData(in, 0, 2);
		for (i = 0; i < backjineng.length; i++) {
			isset = false;
			if (backjineng[i][0] == backjineng[i][2] && backjineng[i][0] == backjineng[i][3]) {
				isset = true;
			}
			for (j = 0; j < backjineng[i].length; j++) {
				if (backjineng[i][j] >= 0)
					backjineng[i][j] = disp.setEncryption(backjineng[i][j]);
				if (isset)
					backjineng[i][j] = disp.setEncryption((short)0);
			}

		}
		
		// Saves older than version 1 are padded up to 30 slots, but only when the shortfall is a
		// multiple of 5. For example, 20 slots get 10 added. backshouhu keeps its 3 rows.
		if ( game.nversionload < 1 ) {
			
			int add = 30 - game.player.backpack.length;
			if (add > 0 && add%5 == 0) {
				//背包处理
				game.player.backpack = game.player.kaibao(game.player.backpack,add);
				game.player.backbaoshi = game.player.kaibao(game.player.backbaoshi, add);
				game.player.backjineng = game.player.kaibao(game.player.backjineng, add);
				game.player.backqita = game.player.kaibao(game.player.backqita, add);
			}
			
			// The current bag count follows the padded length, not the stored maximum.
			currentBackpackNumber = game.player.backqita.length;
		}
		
		for (i = 0; i < backshouhu.length; i++)
			backshouhu[i] = (short[])game.disp.loadData(in, 0, 2);
		for (i = 0; i < backshouhu.length; i++) {
			for (j = 0; j < backshouhu[i].length; j++) {
				if (backshouhu[i][j] >= 0)
					backshouhu[i][j] = disp.setEncryption(backshouhu[i][j]);
			}

		}
		
		for (i = 0; i < arm.length; i++) {
			if ( arm[i] == null );
			arm[i] = (short[]) game.disp.loadData(in, 0,2);
			
			for (int k = 0; k < arm[i].length; k++) {
				isset = false;
				if (arm[i][0] == arm[i][2] && arm[i][0] == arm[i][3]) {
					isset = true;
				}
				if (isset)
					arm[i][k] = disp.setEncryption((short) 0);
				else
					arm[i][k] = disp.setEncryption(arm[i][k]);
			}
			
			// Reads decrypted entries 6 to 11, so each arm row needs at least 12 entries.
			for (j = 0; j < 6; j++) {
				if (disp.getEncryption(arm[i][j+6]) == 0) continue;
				game.disp.vecGetSetData(game.disp.armVector, disp.getEncryption(arm[i][0]), i+4, game.disp.vecGetSetData(game.disp.armVector, disp.getEncryption(arm[i][0]), i+4, 0, null, false), null, true);
			}

			// The first UI column starts at 25 when data value 2 is zero and at 35 otherwise. The
			// second coordinate is 45 either way.
			if (this.getShortDataValue(2) == 0) {
				armUiStart[0][1] = (short) 25;
				armUiStart[0][2] = (short) 45;
			} else {
				armUiStart[0][1] = (short) 35;
				armUiStart[0][2] = (short) 45;
			}
			
			int newID;
			
			for (int k = 0; k < arm.length; k++) {
				if (k==0||k==1) {
					newID = getArmDataValue(disp.getEncryption(arm[k][1]),12,null);
					disp.replaceUI(armUiStart[1][k+1], (int)newID,k + 1,true, this);
				}
			}
		}

		for (i = 0; i < skill.length; i++)
			skill[i] = (int[])game.disp.loadData(in, 0,1);
		for (i = 0; i < skill.length; i++) {
			for (j = 0; j < skill[i].length; j++) {
				if (skill[i][j] >= 0) {
					skill[i][j] = disp.setEncryption(skill[i][j]);
				}

			}

		}
		
		// The loaded skill bonuses replace the ones cleared at the top of this method.
		nAdditionalSkillData = (int[])game.disp.loadData(in, 0,1);

		shortcutsKeySet = (int[])game.disp.loadData(in, 0,1);
		
		for (i = 0; i < game.menu.ChengjiuCurrent.length; i++)
			game.menu.ChengjiuCurrent[i] = (int[])game.disp.loadData(in, 0,1);
		
		shortcutslenght = in.readInt();
		tongtianceng = in.readInt();
		menpai = in.readInt();
		
		game.isOneGame = in.readBoolean();
		Bleitaiyin = in.readBoolean();
		Bleitaiyuan = in.readBoolean();
		Ileitaiyin = in.readInt();
		Ileitaishangjin = in.readInt();
		Ileitaistate = in.readInt();
		// The name is stored as a length followed by that many chars. A length of zero or less
		// gives an empty name.
		int len = in.readInt();
		String temp = "";
		for (i = 0; i < len; i++)
			temp = temp+in.readChar();
		Sleitaitzname = temp;
		Ileitaiyuan = in.readInt();
		IleitaiYinlevel = in.readInt();
		IleitaiYuanlevel = in.readInt();

		game.jiaochengCrrId = in.readInt();
		// A negative tutorial id is clamped to 0.
		if (game.jiaochengCrrId < 0)
			game.jiaochengCrrId = 0;

		chenghao_data[0] = in.readInt();
		chenghao_data[1] = in.readInt();
		
		for (i = 0; i < nSavePointnumber.length; i++)
			nSavePointnumber[i] = in.readInt();
		
		disp.oldMaxTast = in.readInt();
		disp.isgameActivation = in.readBoolean();
		if (game.nversionload >= 2) {
			for (i = 0; i < game.menu.ChengjiuNumber.length; i++)
				game.menu.ChengjiuNumber[i] = (int[])game.disp.loadData(in, 0,1);
		}
		

		// Saves up to version 2 rebuild base stats from hero row 0 and re-equip every arm slot.
		if (game.nversionload <= 2) {
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					0, 0, null, false), 0, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					2, 0, null, false), 3, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					3, 0, null, false), 4, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					12, 0, null, false), 9, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					13, 0, null, false), 10, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					14, 0, null, false), 11, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					15, 0, null, false), 12, true, true);
			setShortDataValue(disp.vecGetSetData(disp.heroVector, 0,
					16, 0, null, false), 13, true,true);

			// Indexed by menpai minus 1, so menpai must be 1, 2 or 3. Those values map to 12, 10
			// and 9.
			int[] add = new int[] { 12, 10, 9 };

			game.player.setShortDataValue(50, add[game.player.menpai - 1]);

			setShortDataValue(disp.getEncryption(nNPCIntDataChange[5]), 5,true,false);
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[6]), 6,true,false);
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[7]), 7,true,false);
			setShortDataValue(disp.getEncryption(nNPCIntDataChange[8]), 8,true,false);

			for (i = 0; i < arm.length; i++)
				updataEquipmentToHerofujia(arm, i, false, true);
		}
		
		if (game.nversionload >= 3) {
			
			for (i = 0; i < game.menu.backtjzhuangbei.length; i++)
				game.menu.backtjzhuangbei[i] = (short[])game.disp.loadData(in, 0,2);
			for (i = 0; i < game.menu.backtjzhuangbei.length; i++) {
				isset = false;
				if (game.menu.backtjzhuangbei[i][0] == game.menu.backtjzhuangbei[i][2] && game.menu.backtjzhuangbei[i][0] == game.menu.backtjzhuangbei[i][3]) {
					isset = true;
				}
				for (j = 0; j < game.menu.backtjzhuangbei[i].length; j++) {
					if (isset)
						game.menu.backtjzhuangbei[i][j] = disp.setEncryption((short) 0);
					else
						game.menu.backtjzhuangbei[i][j] = disp.setEncryption(game.menu.backtjzhuangbei[i][j]);
				}
			}
			
			for (i = 0; i < game.menu.backqianghuaarm.length; i++)
				game.menu.backqianghuaarm[i] = (short[])game.disp.loadData(in, 0,2);
			for (i = 0; i < game.menu.backqianghuaarm.length; i++) {
				isset = false;
				if (game.menu.backqianghuaarm[i][0] == game.menu.backqianghuaarm[i][2] && game.menu.backqianghuaarm[i][0] == game.menu.backqianghuaarm[i][3]) {
					isset = true;
				}
				for (j = 0; j < game.menu.backqianghuaarm[i].length; j++) {
					if (isset)
						game.menu.backqianghuaarm[i][j] = disp.setEncryption((short) 0);
					else
						game.menu.backqianghuaarm[i][j] = disp.setEncryption(game.menu.backqianghuaarm[i][j]);
				}
			}
			
			for (i = 0; i < game.menu.backzhaixingarm.length; i++)
				game.menu.backzhaixingarm[i] = (short[])game.disp.loadData(in, 0,2);
			for (i = 0; i < game.menu.backzhaixingarm.length; i++) {
				isset = false;
				if (game.menu.backzhaixingarm[i][0] == game.menu.backzhaixingarm[i][2] && game.menu.backzhaixingarm[i][0] == game.menu.backzhaixingarm[i][3]) {
					isset = true;
				}
				for (j = 0; j < game.menu.backzhaixingarm[i].length; j++) {
					if (isset)
						game.menu.backzhaixingarm[i][j] = disp.setEncryption((short) 0);
					else
						game.menu.backzhaixingarm[i][j] = disp.setEncryption(game.menu.backzhaixingarm[i][j]);
				}
			}
			
			for (i = 0; i < game.menu.backqianhuabaoshi.length; i++)
				game.menu.backqianhuabaoshi[i] = (short[])game.disp.loadData(in, 0,2);
			for (i = 0; i < game.menu.backqianhuabaoshi.length; i++) {
				isset = false;
				// Unlike the other bags, only entries 0 and 2 are compared here.
				if (game.menu.backqianhuabaoshi[i][0] == game.menu.backqianhuabaoshi[i][2]) {
					isset = true;
				}
				for (j = 0; j < game.menu.backqianhuabaoshi[i].length; j++) {
					if (isset)
						game.menu.backqianhuabaoshi[i][j] = disp.setEncryption((short) 0);
					else
						game.menu.backqianhuabaoshi[i][j] = disp.setEncryption(game.menu.backqianhuabaoshi[i][j]);
				}
			}
		}		
		String time = null;
		// The session time is set only once and then shared, so every load in the same run is
		// compared against the first load's time.
		if (CatDisp.loadGameTime==null) {
			CatDisp.loadGameTime = Util.getCurrentTime();
		}
		if (game.nversionload >= 5)
			time = in.readUTF();
		String str = time;		// 读取的时间
		String str2 = CatDisp.loadGameTime;			// 当前时间
		Calendar oldCalendar=Util.getTime(str);
		Calendar currentCalendar=Util.getTime(str2);
		boolean isdayChange = true;
		// Any difference in year, month or day counts as a new day, including a saved time later
		// than the session time.
		if (oldCalendar.get(Calendar.YEAR)==currentCalendar.get(Calendar.YEAR)&&
				oldCalendar.get(Calendar.MONTH)==currentCalendar.get(Calendar.MONTH)&&
				oldCalendar.get(Calendar.DAY_OF_MONTH)==currentCalendar.get(Calendar.DAY_OF_MONTH)) {
			isdayChange = false;
		}
		
		if (game.nversionload >= 4) 
			disp.gamepresent.loadGame(in);
		// Each reset runs after its module has loaded, so a new day overwrites the freshly loaded
		// data. Moving a reset earlier would let the saved values survive.
		if (isdayChange) {
			disp.gamepresent.reset();
		}
		// Divides by 60 and by 24, then adds 1. For example, 1500 gives 1500/60 = 25, then 25/24 =
		// 1, plus 1 = day 2.
		int 当前天数编号=CatDisp.inGameTime[2][0] / 60 / 24+1;
		Main.disp.gamepresent.更新登陆礼包状态(当前天数编号);
		
		
		if (game.nversionload >= 5) 
			disp.gamecheats.loadGameCheats(in);
		if (game.nversionload > 6) {
			OnlineBoss.loadChallenge(in);
		}
		if (isdayChange) {
			disp.gamecheats.resetdata();
			OnlineBoss.setisChallenge();
		}
		if (game.nversionload > 7) {
			// Treasure data is set up before the saved values are read into it.
			disp.gametreasure.setTreasureData();
			disp.gametreasure.loadGameTreasure(in);
		}
		if (isdayChange) {
			disp.gametreasure.Yaocishu=1;
			disp.gametreasure.YaoGlod=1;
		}
		if (game.nversionload > 8) {
			disp.gameqiyu.loadGameTreasure(in);
		}
		if (isdayChange) {
			disp.gameqiyu.setdefdata();
		}
	}
}
