package hy;

public class Menu implements IConst{

	short[] resdataMenpai;//门派
	
	public static boolean isclew = false;
	public static String[] stringInfo = {""};  //显示信息文本
	public boolean isShowlen;  //判断显示长短

	CatDisp disp;
	Games game;
	int[][] menpaiskill;  //门派技能
	
	public short[][] resdataShow = new short[2][];
	static String[] stringInfo2 = null;  //显示信息文本
	static String[] stringInfo1 = null;  //显示信息文本
	static int gameMenuSelectOffset = -1;// 选择的编号
	public int gameUiSuSuSlect;
	public byte zhonglei;
	
	
	/**
	 * 门派
	 */
	public void doMenpai(int x, int y, boolean isPoint) {
		// Touch handler for the sect screen; it does nothing unless isPoint is set. Each hit test
		// returns at once, so a touch triggers at most one button. The back button and tab icons
		// are tested before the controls of the open page.
		int i;
		if (!isPoint) {
			return;
		}
		if (disp.isunion(x, y, game.menu.resdataMenpai[0], game.menu.resdataMenpai[1], game.menu.resdataMenpai[2]-game.menu.resdataMenpai[0],
				game.menu.resdataMenpai[3]-game.menu.resdataMenpai[1])) {
			disp.changeGameMenuId(-1, 0);//返回主菜单
			return;
		}
		int with = game.menu.resdataMenpai[26]-game.menu.resdataMenpai[24];//后面的索要的宽度
		for (i = 0; i < 5; i++) {// 5个菜单图标 根据背景图来改坐标
			// resdataMenpai holds rectangles as x1,y1,x2,y2, and isunion gets x2-x1 and y2-y1 as
			// width and height. Tab i uses indices i*4+4 to i*4+7, so five tabs cover 4 to 23.
			if (disp.isunion(x, y, resdataMenpai[i*4+4], resdataMenpai[i*4+4 + 1], resdataMenpai[i*4+4 + 2]-resdataMenpai[i*4+4], resdataMenpai[i*4+4 + 3]-resdataMenpai[i*4+4+1])) {// 是否点到菜单
				gameUiSuSuSlect = i;
				// Opening any tab resets the selection to the first entry, so the info built just
				// below is for entry 0.
				gameMenuSelectOffset = 0;
				/** 切换到信息等 */
				if (i==0) {
					stringInfo2 = disp.changeMenpaiInfo(0, 0, with);//门派
					stringInfo1 = disp.changeMenpaiInfo(1, 0, with);
				}else if (i==1) {
					int index=0;
					index =  menpaiskill[game.player.menpai][gameMenuSelectOffset];  //门派技能
					stringInfo2 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5]),with,
							disp.getEncryption(game.player.skill[index][1])!=0, true);  //描述信息 门派技能
					stringInfo1 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5])+1,with, disp.getEncryption(game.player.skill[index][1])!=0, false); //属性描述信息
				}else if (i ==2) {  //门派任务
					stringInfo1 = disp.specialSplitString(game.player.getMenTaskExplan(false, game.menpaiTask.taskhuan), '|', with);
					stringInfo2 = disp.specialSplitString(game.player.getMenTaskshuoming(), '|', with);
				}else if (i ==3) {
					stringInfo2 = disp.changeMenpaiInfo(4 ,0,with);//守护神兽
					stringInfo1 = disp.changeMenpaiInfo(5 ,0,with);
				}
				
				if (i == 4) {//返回
					disp.changeGameMenuId(-1, 0);
				}
				return;
			}
		}
		boolean iserr = false;
		boolean suc = false;
		String eirr = "";
		switch (gameUiSuSuSlect) {
		
		case 1: //技能
		{
			for (i = 0; i <3; i++) {// 三个技能
				// Skill icons are fixed 46x46 squares, with only their top-left corner stored at
				// 30+i*2.
				if (disp.isunion(x, y, resdataMenpai[30+i*2], resdataMenpai[30+i*2+1], 46, 46)) {//技能
					if (gameMenuSelectOffset !=i) {
						gameMenuSelectOffset =i;
						int index=0;
						index =  menpaiskill[game.player.menpai][gameMenuSelectOffset];  //门派技能
						stringInfo2 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5]),with,
								disp.getEncryption(game.player.skill[index][1])!=0, true);  //描述信息
						stringInfo1 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5])+1, with,disp.getEncryption(game.player.skill[index][1])!=0, false); //属性描述信息
					}
					return;
				}else {  //升级技能等
					int index=0;
					int booknum= 0;  //技能书
					int nextlevelyuan= 0;  //升级需要的银
					//升级
					index =  menpaiskill[game.player.menpai][gameMenuSelectOffset];  //门派技能id
					// The skill book item id is the skill id plus 1000.
					int booktypeID = index + 1000;
					booknum = game.player.getArmAmount((short)booktypeID);
					nextlevelyuan = game.player.getSkillUpMeny(index, disp.getEncryption(game.player.skill[index][5]));
					if (disp.isunion(x, y, resdataMenpai[4*i+36], resdataMenpai[4*i+36+1], resdataMenpai[4*i+36+2]-resdataMenpai[4*i+36], resdataMenpai[4*i+36+3]-resdataMenpai[4*i+36+1])) {//学习
						// The special task is completed and saved before the selection check
						// below, so it completes even when the press is then rejected.
						if (i==0 && game.mainTask.taskId == game.TaskTeshu_学习技能) {  //特殊任务：学习技能
							game.Is_TeshuComp = true;
							game.saveGame(0, 0);
						}
						// A learn button only works for the skill that is currently selected.
						if (gameMenuSelectOffset !=i) {
							isclew = true;
							isShowlen = false;
							// Prompt text is wrapped to the width
							// resdataShow[1][6]-resdataShow[1][4].
							stringInfo =disp.specialSplitString("请选择对应技能进行操作！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
							// The prompt is centered in a 240x320 area. Example: nLineH 20 gives a
							// box 63 high at y offset (320-60)/2 = 130, with x inset 15.
							setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
							return;
						}
						
						// Skill level is in skill[index][5] and is read through getEncryption; 16
						// is the highest level.
						if (disp.getEncryption(game.player.skill[index][5])<16) {
							// Level 0 or below means not yet learned. Learning checks only sect
							// reputation in short data 26.
							if (disp.getEncryption(game.player.skill[index][5])<=0) {  //学习
								if (game.player.getShortDataValue(26)<game.player.updateMenpaiskill(index, disp.getEncryption(game.player.skill[index][5])+1)) {
									iserr = true;
									eirr ="抱歉,您的门派声望不够";
								}else {
									suc = true;
									// The reputation cost is passed as a negative value to
									// subtract it.
									game.player.setShortDataValue(-game.player.updateMenpaiskill(index, disp.getEncryption(game.player.skill[index][5])+1), 26, false,false);
								}
								
							}else {//upgrade
								// An upgrade checks, in this order: reputation, owning the book,
								// the book count for the next level, and money in short data 14.
								if (game.player.getShortDataValue(26)<game.player.updateMenpaiskill(index, disp.getEncryption(game.player.skill[index][5])+1)) {
									iserr = true;
									eirr ="抱歉,您的门派声望不够";
								}else if (booknum==0) {
									iserr = true;
									eirr ="抱歉,您没有此技能书";
								}else if (booknum<game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[index][5])+1)) {
									iserr = true;
									eirr ="技能书不够";
								}else if(disp.getEncryption(game.player.skill[index][5])>= 16){
									iserr = true;
									eirr ="本技能已达到最高级";
								}else if(game.player.getShortDataValue(14)<nextlevelyuan){
									iserr = true;
									eirr ="抱歉,您的金钱不够";
								}else {
									suc = true;
									game.player.setShortDataValue(-game.player.updateMenpaiskill(index, disp.getEncryption(game.player.skill[index][5])+1), 26, false,false);
								}
							}
						}else{
							iserr = true;
							eirr ="抱歉,本技能以为最高级";
						}
						
						if (iserr) {  //错误回显
							isclew = true;
							isShowlen = false;
							stringInfo =disp.specialSplitString(eirr, '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
							setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
						}
						
						if (suc) {//成功
							if (disp.getEncryption(game.player.skill[index][5])<16) {
								isclew = true;
								isShowlen = false;
								stringInfo =disp.specialSplitString("成功学习了本技能！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
								setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
								// Level up comes after the prompt is set and before the info
								// refresh, so both info panes show the new level; stringInfo1
								// shows level+1.
								game.player.skillLevelUp(index); //升级
								stringInfo2 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5]),with,
										disp.getEncryption(game.player.skill[index][1])!=0, true);  //描述信息 门派技能
								stringInfo1 = disp.changeSkillInfo(index, disp.getEncryption(game.player.skill[index][5])+1,with, disp.getEncryption(game.player.skill[index][1])!=0, false); //属性描述信息
							}else {
								if (i==0 && game.mainTask.taskId == game.TaskTeshu_学习技能) {  //特殊任务：学习技能
									game.Is_TeshuComp = true;
									game.saveGame(0, 0);
								}
								
								isclew = true;
								isShowlen = false;
								stringInfo =disp.specialSplitString("等级已达最高级！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
								setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
							}
							
							
						}
						return;
					}
				}
			}
			
		}break;
		case 2: //任务
		{
			//退出按钮
			if (disp.isunion(x, y, resdataMenpai[44], resdataMenpai[45], resdataMenpai[46]-resdataMenpai[44], resdataMenpai[47]- resdataMenpai[45])) {
				return;
			}
			//按钮组1 即变化的功能按钮
			if (disp.isunion(x, y, resdataMenpai[52], resdataMenpai[53], resdataMenpai[54]-resdataMenpai[52], resdataMenpai[55]- resdataMenpai[53])) {
				boolean iscop;
				// taskstate 0 means no task is accepted. Accepting it saves the game, then reads
				// the type from column 1 of the task table.
				if (game.menpaiTask.taskstate==0) {  //没有接任务
					game.menpaiTask.changeState(Task.TASK_未完成);  //修改状态
					game.saveGame(0, 0);
					game.menpaiTask.tasktype = game.disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 1, 0, null, false); //得到类型 	
					stringInfo1 = disp.specialSplitString(game.player.getMenTaskExplan(false, game.menpaiTask.taskhuan), '|', with);
					stringInfo2 = disp.specialSplitString(game.player.getMenTaskshuoming(), '|', with);  //任务说明
				}else {
					iscop = game.player.TaskComplete(game.menpaiTask.taskId, game.disp.menpaiTask, 0);//任务 检测
					if (iscop) {//任务完成
						if (game.menpaiTask.taskhuan%10==0) {
						}else {
						}
						
						int com = game.player.detTaskComplete(0, false);//交任务
						// -2 from detTaskComplete means the backpack is full. Nothing below runs
						// in that case.
						if (com==-2) {
							String[] temp1=disp.specialSplitString("背包已满，请清理后在交任务。",'|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
							setShow(temp1, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
							return;
						}
						// The hand-in dialog uses ring taskhuan-1, while the new task text below
						// uses taskhuan.
						stringInfo =disp.specialSplitString(game.player.getMenTaskExplan(true, game.menpaiTask.taskhuan-1), '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);;  //任务对话
						setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
						//接受下一个任务
						//裁剪为小尺寸文本
						stringInfo1 = disp.specialSplitString(game.player.getMenTaskExplan(false, game.menpaiTask.taskhuan), '|', with);
						stringInfo2 = disp.specialSplitString(game.player.getMenTaskshuoming(), '|', with);  //任务说明
					}else {  //门派任务未完成
						stringInfo =disp.specialSplitString("没有达到任务要求！", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);;  //任务对话
						setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
					}
				}
			}
		}break;
		case 3: //守护神兽
		{
			// Material item ids for the three guardian beasts, indexed by the selected beast.
			int zhong[] = new int[3];
			zhong[0] = 3017;
			zhong[1] = 3018;
			zhong[2] = 3019;
			for (i = 0; i < 3; i++) { //3个守护神兽
				if (disp.isunion(x, y, resdataMenpai[60+4*i], resdataMenpai[60+4*i+1], resdataMenpai[60+4*i+2]-resdataMenpai[60+4*i], resdataMenpai[60+4*i+3]-resdataMenpai[60+4*i+1])) {
					if (gameMenuSelectOffset!=i) {
						stringInfo2 = disp.changeMenpaiInfo(4 ,i,with);//守护神兽
						stringInfo1 = disp.changeMenpaiInfo(5 ,i,with);
						gameMenuSelectOffset =i;
					}
					return;
				}
			}
			int index = 0;
			index = menpaiskill[game.player.menpai][gameMenuSelectOffset];  //门派技能
			if (disp.isunion(x, y, resdataMenpai[56], resdataMenpai[57], resdataMenpai[58]-resdataMenpai[56], resdataMenpai[59]-resdataMenpai[57])) {//升级
				
				int booknum= 0;  //材料数量
				int qian = 0;
				int cailiao = 0;
				
				//升级
				booknum = game.player.getGoodsNumber(game.player.backqita, zhong[gameMenuSelectOffset]);
				
				// Costs are looked up for the next level only when a material is held; otherwise
				// both stay 0 and the first error branch applies.
				if (booknum!=0) {  //　不为０时
					qian = game.player.getshouhuqian(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])+1);  //银两
					cailiao = game.player.getshouhupcailiao(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])+1);
				}
				if (booknum==0) {
					iserr = true;
					eirr ="抱歉,没有此项材料";
				}else if (booknum<cailiao) {
					iserr = true;
					eirr ="抱歉,材料不足";
				}else if(game.player.getShortDataValue(14)<qian){  //银两不足
					iserr = true;
					eirr ="抱歉,银两不足";
				}
				
				if (iserr) {  //错误回显
					isclew = true;
					isShowlen = false;
					stringInfo =disp.specialSplitString(eirr, '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
					setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
					return;
				}
				
				
				// Money and materials are removed before the level is raised, so a failed check
				// above leaves everything unchanged.
				game.player.setShortDataValue(-qian, 14);
				
				game.player.removeItemToBackpacknum(game.player.backqita, zhong[gameMenuSelectOffset], cailiao);
				isclew = true;
				isShowlen = false;
				
				//设置数据
				game.player.backshouhu[gameMenuSelectOffset][0] = disp.setEncryption((short) (disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])+1)); //等级
				// Each beast raises a different stat: beast 0 adds to short data 3, beast 1 to 4,
				// and beast 2 to 0 with its own formula. The same bonus is stored encoded in
				// backshouhu[n][3].
				switch (gameMenuSelectOffset) {
				case 0:
					game.player.setShortDataValue(game.player.getUpshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])), 3);
					game.player.backshouhu[gameMenuSelectOffset][3]=disp.setEncryption((short) game.player.getUpshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])));
					break;
				case 1:
					game.player.setShortDataValue(game.player.getUpshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])), 4);
					game.player.backshouhu[gameMenuSelectOffset][3]=disp.setEncryption((short) game.player.getUpshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])));
					break;
				case 2:
					game.player.setShortDataValue(game.player.getUpZhuqueshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])), 0);
					game.player.backshouhu[gameMenuSelectOffset][3]=disp.setEncryption((short) game.player.getUpZhuqueshouhu(disp.getEncryption(game.player.backshouhu[gameMenuSelectOffset][0])));
					break;
				default:
					break;
				}
				stringInfo =disp.specialSplitString("升级成功", '|', disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
				setShow(stringInfo, (CatDisp.decWidth-240)/2+15, (CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH *3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
				
				
				stringInfo2 = disp.changeMenpaiInfo(4 ,gameMenuSelectOffset,with);//守护神兽
				stringInfo1 = disp.changeMenpaiInfo(5 ,gameMenuSelectOffset,with);
				
			}
			
			
		}break;
		}
		switch (game.menu.gameUiSuSuSlect) {
		
		}
	}
}
