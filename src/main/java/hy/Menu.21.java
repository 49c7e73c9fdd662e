package hy;

public class Menu implements IConst{
	 CatDisp disp;
	/*------------------------- 全局参数 -------------------------*/

	Games game;
	static int gameMenuSelectOffset = -1;
	public static String[] stringInfo = { "" };
	static String[] stringInfo2=null;
	static String[] stringInfo1=null;
	public  static boolean isclew = false;
	public static boolean showYes = false;
	public short[][] resdataShow = new short[2][];

	public int gameUiSuSuSlect;
	short resdataSkill[];
	public boolean isdokey;
	public boolean isShowlen;
	public int showyesid;
	/**
	 * Handles a touch at (x, y) on the skill screen and does nothing unless b is true. A skill id
	 * comes from the tab: tab 0 maps offset n to id n+23 and tab 1 maps it to n+1.
	 */
	public void doSkill(int x,int y,boolean b){
		int i, j;
		if(b){
			// While a prompt is up (isclew), a touch only resolves that prompt, and every other
			// region on the screen is ignored.
			if(isclew){
				if(showYes){
					switch (showyesid) {
					case 3:
						// 消耗一个2009号物品
						int tongid=game.player.getSearchStacksIdWu(game.player.backqita, 2009);
						if(tongid!=-1){
							// Reads the item id before removing one from the stack, because the
							// removal may empty slot tongid.
							consumeWupin(disp.getEncryption(game.player.backqita[tongid][0]),true);
							game.player.removeItemToBackpack(game.player.backqita, tongid, 1);
						}else{
							disp.DataLinking(18, 3);
						}
						showYes=false;
						isclew=false;
						break;

					default:
						break;
					}
				}
			}else{

				//----- 更新功能键区域数据
				int hang = 3, lie = 5;
				int gridW = 46, gridH = 46;
				int tmp = resdataSkill[36] - resdataSkill[34];
				int tmp1 = resdataSkill[14] - resdataSkill[12];
				// Even spacing for 5 cells across the grid. For example, a width of 290 gives (290
				// - 5*46) / 6 = 10 px per gap.
				int tempGap = (tmp1 - lie * gridW) / (lie + 1);
				int tempHig = resdataSkill[15] - resdataSkill[13];
				// Same spacing rule for the 3 rows, measured against the grid height.
				int tempGap2 = (tempHig - hang * gridH) / (hang + 1);
				if (b) {
					//----- 返回键
					if (disp.isunion(x, y, resdataSkill[0], resdataSkill[1], resdataSkill[2]
							- resdataSkill[0], resdataSkill[3] - resdataSkill[1])) {
						disp.changeGameMenuId(-1, 0);
					} else if (disp.isunion(x, y, resdataSkill[4], resdataSkill[5], resdataSkill[6]
							- resdataSkill[4], resdataSkill[7] - resdataSkill[5])) {
						// 第一页的技能编号从23开始
						game.menu.gameUiSuSuSlect=0;
						gameMenuSelectOffset = 0;
						disp.getDownnum = 0;
						// Tab 0 ids start at 23, so offset 0 selects skill 23. Switching tabs also
						// resets the selection and the scroll row.
						int skillid=gameMenuSelectOffset+22+1;
						stringInfo2=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,true);
						stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,false);
						isdokey=false;
					}  else if (disp.isunion(x, y, resdataSkill[8], resdataSkill[9], resdataSkill[10]
							- resdataSkill[8], resdataSkill[11] - resdataSkill[9])) {
						game.menu.gameUiSuSuSlect=1;
						gameMenuSelectOffset = 0;
						disp.getDownnum = 0;
						int skillid=1;
						stringInfo2=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,true);
						stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,false);
						isdokey=false;
					} else if (!isdokey && disp.isunion(x, y, resdataSkill[16], resdataSkill[17], resdataSkill[18]
							- resdataSkill[16], resdataSkill[19] - resdataSkill[17])) {
						int skillid=0;
						if(game.menu.gameUiSuSuSlect==0){
							skillid=gameMenuSelectOffset+22+1;
						}else{
							skillid=gameMenuSelectOffset+1;
						}
						int xing=disp.getEncryption(game.player.skill[skillid][0]);
						int menpai=disp.getEncryption(game.player.skill[skillid][1]);
						boolean iserr=false;
						boolean suc=false;
						String eirr="";
						int skillbookid=game.player.searchback(game.player.backjineng,skillid);
						// Learning needs level 0 (skill[...][5]). Any higher level falls to the
						// "already learned" message.
						if(disp.getEncryption(game.player.skill[skillid][5])==0){
							// An xing of 0 means any gender. Otherwise it must equal value 2 plus
							// 1, so a value of 0 requires xing 1.
							if(xing!=game.player.getShortDataValue(2)+1&&xing!=0){
								iserr=true;
								eirr="抱歉,您不能学习本性别要求的技能";
							}else if(menpai==game.player.menpai){
								if(game.player.getShortDataValue(26)<game.player.updateMenpaiskill(skillid, disp.getEncryption(game.player.skill[skillid][5])+1)){
									iserr=true;
									eirr="抱歉,您的门派声望不够";
								}else{
									suc=true;
									game.player.setShortDataValue(-game.player.updateMenpaiskill(skillid, disp.getEncryption(game.player.skill[skillid][5])+1), 26,false,false);
								}
							}else{
								if(skillbookid==-1){
									iserr=true;
									eirr="抱歉,您没有此技能书";
								}else{
									if(disp.getEncryption(game.player.skill[skillid][5])>0){
										iserr=true;
										eirr="本技能已学习";
									}else{
										suc=true;
									}
								}
							}
							if(iserr){
								isclew=true;
								isShowlen=false;
								stringInfo=disp.specialSplitString(eirr, '|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
										210,
										disp.nLineH*3+3,
										game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1, 1);
							}
							if(suc){
								if(disp.getEncryption(game.player.skill[skillid][5])<16){
								isclew=true;
								isShowlen=false;
								stringInfo=disp.specialSplitString("成功学习了本技能！", '|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
										210,
										disp.nLineH*3+3,
										game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1, 1);
								// The level goes up before the info text is rebuilt, so the panel
								// shows the new level and the next one.
								game.player.skillLevelUp(skillid);
								game.player.removeItemToBackpack(game.player.backjineng, skillbookid);
								stringInfo2=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,true);
								stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,false);

								}else{
									isclew=true;
									isShowlen=false;
									stringInfo=disp.specialSplitString("等级已达最高级！", '|', disp.bigFont,
											game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
									setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
											(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
											210,
											disp.nLineH*3+3,
											game.COLOR_FRAME_PINK,
											true, 0, false, -1, -1, 1);
								}
							}
							// Saves after every learn attempt, even a failed one.
							game.saveGame(0, 0);
						}else{
							isclew=true;
							isShowlen=false;
							stringInfo=disp.specialSplitString("已经学习了本技能！", '|', disp.bigFont,
									game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
									210,
									disp.nLineH*3+3,
									game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1, 1);
						}
					} else if (!isdokey && disp.isunion(x, y, resdataSkill[20], resdataSkill[21],  resdataSkill[22]
							- resdataSkill[20], resdataSkill[23] - resdataSkill[21])) {
						int skillid=0;
						if(game.menu.gameUiSuSuSlect==0){
							skillid=gameMenuSelectOffset+22+1;
						}else{
							skillid=gameMenuSelectOffset+1;
						}
						int xing=disp.getEncryption(game.player.skill[skillid][0]);
						// Menpai is read from skillVector field 6 here. A value above 0 marks a
						// sect skill, and learning from another sect costs 5 times the money.
						int menpai=disp.vecGetSetData(disp.skillVector,(int)skillid,6,0,null,false);
						// The book item id is the skill id plus 1000, so skill 23 uses item 1023.
						int skillbookid=skillid+1000;
						int skillbooknum=game.player.getArmAmount((short)skillbookid);
						boolean iserr=false;
						boolean suc=false;
						if(disp.getEncryption(game.player.skill[skillid][5])<=0){
							isclew=true;
							isShowlen=false;
							stringInfo=disp.specialSplitString("本技能还未学习！", '|', disp.bigFont,
									game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
									(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
									210,
									disp.nLineH*3+3,
									game.COLOR_FRAME_PINK,
									true, 0, false, -1, -1, 1);
							// Returns before the save because nothing has changed.
							return ;
						}else{
							// The base cost is for the current level. A 200 cost becomes 1000 for
							// another sect's skill.
							int nextlevelyuan=game.player.getSkillUpMeny(skillid,disp.getEncryption(game.player.skill[skillid][5]));
							if(menpai>0){
								if(menpai!=game.player.menpai){
									nextlevelyuan*=5;
								}
							}
							String eirr="";
							if(xing!=game.player.getShortDataValue(2)+1&&xing!=0){
								iserr=true;
								eirr="抱歉,您不能升级本性别要求的技能";
							}else if(menpai==game.player.menpai){
								// For the own menpai the checks run in this order: reputation,
								// book present, book count, level cap 16, money. For other skills
								// they run: book present, cap, money, book count.
								if(game.player.getShortDataValue(26)<game.player.updateMenpaiskill(skillid, disp.getEncryption(game.player.skill[skillid][5])+1)){
									iserr=true;
									eirr="抱歉,您的门派声望不够";
								}else{
									if(skillbooknum==0){
										iserr=true;
										eirr="抱歉,您没有此技能书";
									}else{
										if(skillbooknum<game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[skillid][5])+1)){
											iserr=true;
											eirr="技能书不够";
										}else{
											if(disp.getEncryption(game.player.skill[skillid][5])>=16){
												iserr=true;
												eirr="本技能已达到最高级";
											}else{
												if(game.player.getShortDataValue(14)<nextlevelyuan){
													iserr=true;
													eirr="抱歉,您的金钱不够";
												}else{
													suc=true;
													// Reputation is deducted here, at check time. Money
													// and books are deducted in the success branch
													// below.
													game.player.setShortDataValue(-game.player.updateMenpaiskill(skillid, disp.getEncryption(game.player.skill[skillid][5])+1), 26,false,false);
												}
											}
										}
									}
								}
							}else{
								if(skillbooknum==0){
									iserr=true;
									eirr="抱歉,您没有此技能书";
								}else{
									if(disp.getEncryption(game.player.skill[skillid][5])>=16){
										iserr=true;
										eirr="本技能已达到最高级";
									}else{
										if(game.player.getShortDataValue(14)<nextlevelyuan){
											iserr=true;
											eirr="抱歉,您的金钱不够";
										}else{
											if(skillbooknum<game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[skillid][5])+1)){
												iserr=true;
												eirr="技能书不够";
											}else{
												suc=true;
											}
										}
									}
								}
							}
							if(iserr){
								isclew=true;
								isShowlen=false;
								stringInfo=disp.specialSplitString(eirr, '|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
										210,
										disp.nLineH*3+3,
										game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1, 1);
							}
							if(suc){
								if(menpai==game.player.menpai){
									// The book count is taken for level + 1 before skillLevelUp.
									// Raising the level first would charge for the level after.
									game.player.claerAmount(skillbookid, game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[skillid][5])+1));
									game.player.setShortDataValue(-nextlevelyuan, 14);
								}else{
									game.player.claerAmount(skillbookid, game.player.getSkillnextBooknum(disp.getEncryption(game.player.skill[skillid][5])+1));
									game.player.setShortDataValue(-nextlevelyuan, 14);
								}
								game.player.skillLevelUp(skillid);
								isclew=true;
								isShowlen=false;
								stringInfo=disp.specialSplitString("本技能升级成功！", '|', disp.bigFont,
										game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
										(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
										210,
										disp.nLineH*3+3,
										game.COLOR_FRAME_PINK,
										true, 0, false, -1, -1, 1);

									stringInfo2=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,true);
									stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,false);
								}
							game.saveGame(0, 0);
						}

					} else  if (disp.isunion(x, y, resdataSkill[24], resdataSkill[25], resdataSkill[26]
							- resdataSkill[24], resdataSkill[27] - resdataSkill[25])) {
						// When isdokey is set, gameMenuSelectOffset holds a shortcut slot index,
						// and this button clears that slot.
						if (isdokey) {
							game.player.shortcutsKeySet[gameMenuSelectOffset] = -1;
						} else {
							isdokey = false;
							// Only tab 0 skills can be placed in the shortcut bar.
							if(game.menu.gameUiSuSuSlect == 0) {
								// 把技能放入快捷栏
								int skillid = 0;
								if(game.menu.gameUiSuSuSlect == 0){
									skillid = gameMenuSelectOffset+22+1;
								}else{
									skillid = gameMenuSelectOffset+1;
								}
								if(disp.getEncryption(game.player.skill[skillid][5])==0){
									stringInfo = disp.specialSplitString("本技能还没有学习，无法装备！", '|', disp.bigFont,
											game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
									setShow(stringInfo, (CatDisp.decWidth - 240) / 2 + 15,
											(CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
											210, disp.nLineH * 3 + 3,
											game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
								}else{

									int su=game.player.setShortcutsKey(skillid);
									// -1 means no free slot. If some slots are still locked
									// (shortcutslenght below the array length), the player is
									// offered the 2009 / 3 prompt that case 3 above consumes.
									// Otherwise the bar is full. -2 means the skill is already in
									// the bar.
									if(su==-1){
										if (game.player.shortcutslenght<game.player.shortcutsKeySet.length){
											game.menu.setXiaofeiclew(2009, 3, 2, 7);
										}else{
											isclew=true;
											isShowlen=false;
											stringInfo=disp.specialSplitString("快捷栏已满！", '|', disp.bigFont,
													game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
											setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
													(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
													210,
													disp.nLineH*3+3,
													game.COLOR_FRAME_PINK,
													true, 0, false, -1, -1, 1);
										}
									}else if(su==-2){
										isclew=true;
										isShowlen=false;
										stringInfo=disp.specialSplitString("本技能在快捷栏中已存在！", '|', disp.bigFont,
												game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
										setShow(stringInfo,(CatDisp.decWidth-240)/2+15,
												(CatDisp.decHeight-320)/2+(320-disp.nLineH*3)/2,
												210,
												disp.nLineH*3+3,
												game.COLOR_FRAME_PINK,
												true, 0, false, -1, -1, 1);
									}
								}
							}
							game.saveGame(0, 0);
						}
					}else{
						/*-------------------- 快捷组合键 ------------------*/
						int tmp2 = resdataSkill[14] - resdataSkill[32];
						// The shortcut bar is laid out as 5 slots between resdataSkill[32] and
						// resdataSkill[14].
						int tempGap1 = (tmp2 - gridW * 5) / 6;
						for (i = 0; i < game.player.shortcutsKeySet.length; ++i) {
							if (disp.isunion(x, y, resdataSkill[32] + tempGap1 + (gridW + tempGap1) * i,
									resdataSkill[33] + tempGap2, gridW, gridH)) {
								if (game.player.shortcutsKeySet[i] != -1) {
									isdokey = true;
									// From here gameMenuSelectOffset is a slot index, not a skill
									// offset. The learn and upgrade buttons check !isdokey for
									// this reason.
									gameMenuSelectOffset = i;
									stringInfo2=disp.changeSkillInfo(game.player.shortcutsKeySet[i],disp.getEncryption(game.player.skill[game.player.shortcutsKeySet[i]][5]) ,tmp,disp.getEncryption(game.player.skill[game.player.shortcutsKeySet[i]][1])==game.player.menpai,true);
									stringInfo1=disp.changeSkillInfo(game.player.shortcutsKeySet[i],disp.getEncryption(game.player.skill[game.player.shortcutsKeySet[i]][5])+1 ,tmp,disp.getEncryption(game.player.skill[game.player.shortcutsKeySet[i]][1])==game.player.menpai ,false);
								} else{
									// Tapping an empty locked slot, one past shortcutslenght,
									// offers the same unlock prompt.
									if(i>game.player.shortcutslenght-1){
										game.menu.setXiaofeiclew(2009, 3, 2, 7);
									}
								}
								// Returns so the skill grid below is not tested for the same
								// touch.
								return;
							}
						}
						/* ---------------------- 技能格子 ----------------- */
						for (i = 0; i < hang; i++) {// 行
							for (j = 0; j < lie; j++) {// 列
								// Cell index includes the scroll. Row 1, column 2 with getDownnum
								// 1 gives 5 + 2 + 5 = 12.
								int e = i * lie + j + (disp.getDownnum)*lie;
								if (disp.isunion(
										x,
										y,
										resdataSkill[12] + tempGap / 2 + (gridW + tempGap) * j,
										resdataSkill[13] + tempGap2
												/ 2 + (tempGap2 + gridH) * i, gridW + tempGap,
										gridH + tempGap2)) {
									isdokey=false;
									int skillid;
									if(this.game.menu.gameUiSuSuSlect==0){
										skillid=e+22+1;
									}else{
										skillid=e+1;
									}
									// Tab 0 has 18 skills (ids 23 to 40) and tab 1 has 22 (ids 1
									// to 22). A cell past the end selects nothing.
									if((this.game.menu.gameUiSuSuSlect==0?(e< 18):(e<22))) {
										// Info text is rebuilt only when the selection changes.
										if (gameMenuSelectOffset != e) {
											stringInfo2=disp.changeSkillInfo(
													skillid,disp.getEncryption(game.player.skill[skillid][5]) ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai,true);
											stringInfo1=disp.changeSkillInfo(skillid,disp.getEncryption(game.player.skill[skillid][5])+1 ,tmp,disp.getEncryption(game.player.skill[skillid][1])==game.player.menpai ,false);
											gameMenuSelectOffset = e;
										}
										return;
									}
									// Leaves only the column loop. The row loop continues.
									break;
								}
							}
						}
						// Largest scroll row, showing 3 rows at a time. 18 skills make 4 rows, so
						// the limit is 1. 22 skills make 5 rows, so the limit is 2.
						int rowsi=0;
						if(this.game.menu.gameUiSuSuSlect==0){
							if(18%lie==0){
								rowsi=18/lie-3;
							}else{
								rowsi=18/lie-3+1;
							}
						}else{
							if(22%lie==0){
								rowsi=22/lie-3;
							}else{
								rowsi=22/lie-3+1;
							}
						}
						// The scroll flags are consumed here so that each one moves the list by
						// one row only.
						if (disp.BpointerUp) {
							disp.BpointerUp = false;
							/* ---------------------- 翻页功能 ------------------ */
							if(disp.getDownnum < rowsi)  {
								disp.getDownnum ++;
							}
						}
						if (disp.BpointerDown) {
							disp.BpointerDown = false;
							if(disp.getDownnum > 0) {
								disp.getDownnum--;
							}
						}

						if(b){
						    // The arrow area is split in two: the upper half scrolls up and the
						    // lower half scrolls down, each clamped to the range 0 to rowsi.
						    if(disp.isunion(x,y,resdataSkill[46]-20,resdataSkill[47]-20,resdataSkill[48]+30-resdataSkill[46],(resdataSkill[49]-resdataSkill[47])/2)){
								if(disp.getDownnum > 0)  {
									disp.getDownnum --;
								}
								return;
							}else if(disp.isunion(x,y,resdataSkill[46]-10,resdataSkill[47]+(resdataSkill[49]-resdataSkill[47])/2,resdataSkill[48]+20-resdataSkill[46],(resdataSkill[49]-resdataSkill[47])/2)){
								if(disp.getDownnum < rowsi)  {
									disp.getDownnum ++;
								}
								return ;
							}
						}
					}
				}
			}
		}
	}
}
