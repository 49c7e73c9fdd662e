package hy;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class XPlayer extends XObj {

	static int currentMainId = -1;
	
	static boolean isSj = false;
	static boolean isDing = false;

	//存档点
	public int[] nSavePointnumber;
	
	int skillXzMoveTime;//旋风斩技能需要移动的时间

	private CatDisp disp;

	//判断电脑是否采取的行动
	boolean getaction(){
		if(game.menu.isDiannao){
			return getShortDataValue(1) > game.Npcobj.getShortDataValue(0);			
		}
		//数值相同时随机决定
		if(getShortDataValue(8) == game.Npcplayer.getShortDataValue(8)){
			// On a tie the outcome is a coin flip.
			return game.getRand(100) >= 50 ? true : false;
		}
		return getShortDataValue(8) > game.Npcplayer.getShortDataValue(8);
	}

	public void compose(short[] com){
		int type = getArmId(com[0]);
		int otherarmtype = getArmtype(com[0]);
		int ptyp=1;
		// Base bonus range: the table value is doubled, then a roll is drawn between 1 (ptyp) and
		// that doubled value.
		int buchang = (game.disp.vecGetSetData(game.disp.armVector, type, com[4] + 4, 0, null, false)) * 2;
		int rand = game.getRand(ptyp, buchang);
		int lv = game.getlevel(com[0]);
		int[] suijiattr = new int[] { 12, 13, 14, 15 };
		// 按装备类型加值，品质为4时再按百分比追加
		switch (otherarmtype) {
		case 1:
			com[9] += rand;
			if (com[4] == 4) {
				// Quality 4 adds getRand(30) + 1 percent of the already raised value, truncated
				// toward zero. For example, 200 with a roll giving 10 percent becomes 220. The
				// fields are shorts, so += narrows silently.
				com[9] += (com[9] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 2:
			com[9] += rand;
			if (com[4] == 4) {
				com[9] += (com[9] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 3:
			com[9] += rand;
			if (com[4] == 4) {
				com[9] += (com[9] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 4:
			com[9] += rand;
			if (com[4] == 4) {
				com[9] += (com[9] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 5:
			com[10] += rand;
			if (com[4] == 4) {
				com[10] += (com[10] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 6:
			com[8] += rand;
			if (com[4] == 4) {
				com[10] += (com[10] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 7:
			com[7] += rand;
			if (com[4] == 4) {
				com[6] += (com[6] * (game.getRand(30) + 1)) / 100;
			}
			break;
		case 8:
			com[11] += rand;
			if (com[4] == 4) {
				com[6] += (com[6] * (game.getRand(30) + 1)) / 100;
			}
			break;
		}
		if (com[4] == 3) {// 随机一条附加属性加值
			int rands = game.getRand(4);
			if(lv < 8){
				// The level bonus is continuous across the split. Level 5 gives 7, level 7 gives
				// 9, level 8 gives 10 and level 10 gives 14.
				com[suijiattr[rands]] += lv + 2;
			}else {
				com[suijiattr[rands]] += (lv - 8)*2 +10;
			}
		}
		// All four extra attributes (indices 12 to 15) are summed, cleared, and the whole total
		// goes into one randomly chosen slot, so the sum is kept. The level bonus is then added on
		// top.
		if (com[4] == 4) {// 把4条附加属性合并，并加到随机一条上
			int zong = 0;
			for (int i = 0; i < 4; i++) {
				if (com[suijiattr[i]] != 0) {
					zong += com[suijiattr[i]];
					com[suijiattr[i]] = 0;
				}
			}
			int ran = game.getRand(4);
			com[suijiattr[ran]] += zong;
			if(lv < 8){
				com[suijiattr[ran]] += lv + 2;
			}else {
				com[suijiattr[ran]] += (lv - 8)*2 +10;
			}

		}
		if (com[4] == 5) {// 同上合并，另外重新随机com[6]
			int zong = 0;
			for (int i = 0; i < 4; i++) {
				if (com[suijiattr[i]] != 0) {
					zong += com[suijiattr[i]];
					com[suijiattr[i]] = 0;
				}
			}
			int ran = game.getRand(4);
			com[suijiattr[ran]] += zong;
			if(lv < 8){
				com[suijiattr[ran]] += lv + 2;
			}else {
				com[suijiattr[ran]] += (lv - 8)*2 +10;
			}
			// This overwrites com[6] outright, after the merge.
			com[6] = (short)(game.getRand(10) + 1);
		}
	}

	//初始化
	void reset() {
		init(0);
	}

	//清除技能
	void cleanSkill() {
		skillXzMoveTime = 0;
		isSj = false;
		isDing = false;
		game.ischanageScreen = false;
		Games.magics.removeAllElements();
		game.drawObjs.removeAllElements();
		// The draw list is rebuilt with the player first, then every NPC in list order.
		game.insert(game.player);
		for(int m =0;m<Games.npcs.size();m++){
			game.insert((XObj) Games.npcs.elementAt(m));
		}
	}

	boolean addObj(int iObj, int iValue, boolean bSet) {
		return true;
	}

	void addAttr(int iAttr, int iNum, int iObjType) {
	}

	void recoverLogic() {
	}

	public void recoverHp() {
		 if (game.menu.JiemianState== 0) {
           setShortDataValue(getShortDataValue(0), 17);
       } else {
           if (getShortDataValue(34) > 0) {
               // The gap between slot 0 and slot 17 is capped by the pool in slot 34. For example,
               // a gap of 50 with a pool of 30 moves 30.
               int cha = getShortDataValue(0) - getShortDataValue(17);
               if (getShortDataValue(34) < cha) {
            	   cha= getShortDataValue(34);
            	   game.menu.setXiaofeiclew(2018,2,2,7);
               }

               // The gap is zero or negative when slot 17 already reaches slot 0; then nothing is
               // moved. The same amount goes positive to slot 17 and negative to slot 34.
               if (cha>0) {
                   setShortDataValue(cha, 17);
                   setShortDataValue(-cha, 34);
               }
           }
       }
	}

	/**
	 * The read order must mirror saveGamestat exactly, since the stream is sequential.
	 */
	void loadGamestat(DataInputStream in) throws Exception {// 装入游戏进度
		nShortData = (short[]) game.disp.loadData(in, 0, 2);
		nByteData = (short[]) game.disp.loadData(in, 0, 2);
		nMagicPos = (short[]) game.disp.loadData(in, 0, 2);
		currentMainId = in.readInt();
	}

	void saveGamestat(DataOutputStream out) throws Exception {// 保存游戏进度
		game.disp.writeData(out, nShortData, 2);
		game.disp.writeData(out, nByteData, 2);
		game.disp.writeData(out, nMagicPos, 2);
		out.writeInt(currentMainId);
	}

	//装入游戏（教程以下版本）
	boolean loadGameJIao(DataInputStream in) throws Exception {// 装入游戏
		int i=0;
		super.loadGame(in);
		// These reads only advance the stream past fields of the older layout. Their count and
		// order must match what that layout wrote.
		in.readInt();in.readInt();in.readInt();in.readInt();//老版本读档占位，不要了
		in.readInt();in.readInt();in.readInt();in.readInt();
		in.readInt();in.readInt();in.readInt();
		in.readBoolean();
		game.disp.loadData(in, 0, 1);
		game.disp.loadData(in, 0, 1);
		int[] backqita = new int[2];
		int[] backbaoshi = new int[2];
		int[] backjineng = new int[2];
		int[] backpack = new int[2];
		// The stored count fixes how many rows each of the next four loops reads. The preset inner
		// widths are replaced by whatever arrays are loaded.
		int TMAX_BACKPACK_NUMBER=in.readInt();
		backpack[0] = TMAX_BACKPACK_NUMBER;    
		backpack[1] = 32;
		
		short[][]Sbackpack = new short[backpack[0]][backpack[1]];
		backjineng[0]=TMAX_BACKPACK_NUMBER;
		backjineng[1]=4;
		short[][] Sbackjineng = new short[backjineng[0]][backjineng[1]];
		backbaoshi[0]=TMAX_BACKPACK_NUMBER;
		backbaoshi[1]=4;
		short[][] Sbackbaoshi = new short[backbaoshi[0]][backbaoshi[1]];
		backqita[1] = 4;
		backqita[0] = TMAX_BACKPACK_NUMBER;    
		short[][] Sbackqita = new short[backqita[0]][backqita[1]];
		int[] Abackqbackshouhutita = new int[2];
		Abackqbackshouhutita[0] = 3;
		Abackqbackshouhutita[1] = 4;
		short[][]Sbackshouhu = new short[Abackqbackshouhutita[0]][Abackqbackshouhutita[1]];
		for(i=0;i<Sbackpack.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackpack[i]=aa;
		}
		for(i=0;i<Sbackbaoshi.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackbaoshi[i]=aa;
		}
		for(i=0;i<Sbackqita.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackqita[i]=aa;
		}
		for(i=0;i<Sbackjineng.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackjineng[i]=aa;
		}
		for(i=0;i<Sbackshouhu.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);
			Sbackshouhu[i]=aa;
		}
		int[]vecNeedPointsCh = new int[2];
		vecNeedPointsCh[0] = 6;
		vecNeedPointsCh[1] = 32;
		short[][]Sarm = new short[vecNeedPointsCh[0]][vecNeedPointsCh[1]];
		for(i=0;i<Sarm.length;i++){
			short[]aa=(short[]) game.disp.loadData(in, 0, 2);//武器
			Sarm[i]=aa;
		}
		int[] skills = new int[2];
		// Row counts come from the current skill and menu arrays, so they must equal what the save
		// holds, or every later read shifts.
		skills[0] = skill.length;
		skills[1] = skill[0].length;
		int[][]Iskill = new int[skills[0]][skills[1]];
		for(i=0;i<Iskill.length;i++){
			int[]aa=(int[]) game.disp.loadData(in, 0, 1);//技能
			Iskill[i]=aa;
		}

		int[]cc = (int[]) game.disp.loadData(in, 0, 1);
		int[]dd = (int[]) game.disp.loadData(in, 0, 1);
		for(i=0;i<game.menu.ChengjiuCurrent.length;i++){
			int[]aa = (int[]) game.disp.loadData(in, 0, 1);//成就当前进度
		}

		in.readInt();in.readInt();in.readInt();
		in.readBoolean();in.readBoolean();in.readBoolean();//老版本教程的三个占位
		in.readInt();in.readInt();in.readInt();//老版本教程的三个占位

		// The name is stored as an int length followed by that many chars.
		int nameLen = in.readInt();
        String name = "";
        for (i = 0; i < nameLen; i++) {
            name += in.readChar();
        }

		in.readInt();in.readInt();in.readInt();in.readInt();
		// Clamps a -1 tutorial progress to 0.
		if(game.jiaochengCrrId <0){
			game.jiaochengCrrId =0;//避免教程进度为-1
		}
		in.readInt();in.readInt();
		for(i=0;i< nSavePointnumber.length;i++){
			in.readInt();//读取老版本人物自定义存档点
		}

		in.readInt();in.readBoolean();
		// Each block exists only from its save version on. Note that the checks from 6 onward use
		// a strict "<".
		if(2 <= game.InVersionjiao){
			for(i=0;i<game.menu.ChengjiuNumber.length;i++){
				int[]aa = (int[]) game.disp.loadData(in, 0, 1);
			}
		}

		if(3<= game.InVersionjiao){
			for(i=0;i<game.menu.backtjzhuangbei.length;i++){
				short[]aa=(short[])game.disp.loadData(in, 0, 2);
			}

			for(i=0;i<game.menu.backqianghuaarm.length;i++){
				short[]aa=(short[])game.disp.loadData(in, 0, 2);
			}

			for(i=0;i<game.menu.backzhaixingarm.length;i++){
				short[]aa=(short[])game.disp.loadData(in, 0, 2);
			}

			for(i=0;i<game.menu.backqianhuabaoshi.length;i++){
				short[]aa=(short[])game.disp.loadData(in, 0, 2);
			}
		}

		if (5 <= game.InVersionjiao) {
			in.readUTF();
		}

		//礼包
		if (4 <= game.InVersionjiao) {
			GamePresent present = new GamePresent();
			present.init();
			present.loadGameCheck(in);
		}
		//存档作弊相关
		if (5 <= game.InVersionjiao) {
			GameCheats gamecheats = new GameCheats();
			gamecheats.loadGameCheats(in);
		}
		if (6 < game.InVersionjiao) {
			OnlineBoss.loadChallengeJiao(in);
		}
		if (7 < game.InVersionjiao) {
			GameTreasure gamecheats = new GameTreasure();
			gamecheats.loadGameTreasure(in);
		}
		if (8 < game.InVersionjiao) {
			GameQiaoYu gameqi = new GameQiaoYu();
			gameqi.loadGameTreasure(in);
		}
		return true;
	}

}
