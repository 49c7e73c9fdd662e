package hy;

//游戏角色主类
public class XPlayer extends XObj{

	public int shortcutslenght;
	private CatDisp disp;
	//=========================================================Player属性变化接口
	//装备时参数放回[装备ID,物品ID]
	public void updataEquipmentToHerofujia(short[][]back,int id,boolean isLead,boolean issave_flay){
		// num is 0, so every "N-num" index reads column N directly; changing num shifts all stat
		// columns together, but not columns 0, 1, 3, 4, 27 (right branch), 29 and 31, which are
		// indexed without it.
		int num =0;
		// Nothing changes unless column 0 of this row decodes to a positive value.
		if(disp.getEncryption(back[id][0])>0){
				// The true branch applies each amount negated and the false branch applies the
				// same amount positive, so calling true after false with an unchanged row cancels
				// the change.
				if(isLead==true){
					// The same amount goes to slots 0 and 17.
					setShortDataValue(-disp.getEncryption(back[id][6-num])
					-getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][6-num]),disp.getEncryption(back[id][3])), 0);
					setShortDataValue(-disp.getEncryption(back[id][6-num])
							-getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][6-num]),disp.getEncryption(back[id][3])), 17);
					setShortDataValue(-disp.getEncryption(back[id][17-num]), 10);
					setShortDataValue(-disp.getEncryption(back[id][8-num]), 9);
					setShortDataValue(-disp.getEncryption(back[id][9-num])
							-getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][9-num]),disp.getEncryption(back[id][3])), 3);
					setShortDataValue(-disp.getEncryption(back[id][10-num])
							-getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][10-num]),disp.getEncryption(back[id][3])), 4);
					// With issave_flay set, slots 5, 6, 7 and 8 and the tier-3 bonus are left
					// alone in both branches.
					if(!issave_flay) {
					setShortDataValue(-disp.getEncryption(back[id][15-num]), 5);
					setShortDataValue(-disp.getEncryption(back[id][12-num]), 7);
					setShortDataValue(-disp.getEncryption(back[id][14-num]), 8);
					}
					setShortDataValue(-disp.getEncryption(back[id][7-num]), 12);
					setShortDataValue(-disp.getEncryption(back[id][11-num]), 13);
					if(!issave_flay) {
					setShortDataValue(-disp.getEncryption(back[id][13-num]), 6);
					}
					setShortDataValue(-disp.getEncryption(back[id][16-num]), 11);
					//辅助
					if(disp.getEncryption(back[id][4])>=3&&!issave_flay){
						switch(disp.getEncryption(back[id][27-num])/1000){
							case 12:setShortDataValue(-getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),7);break;
							case 13:setShortDataValue(-getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),6);break;
							case 14:setShortDataValue(-getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),8);break;
							case 15:setShortDataValue(-getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),5);break;
						}
					}
					if(disp.getEncryption(back[id][4])>=4){
					// The weapon type comes from getArmDataValue on column 1; types other than 1
					// to 6 add no percentage bonus.
					switch(game.player.getArmDataValue((disp.getEncryption(back[id][1])), 1, null)){
					case 1:
					// Percentage of the base stat: base 200 with column 28 plus gethonghuangfujia
					// equal to 15 gives 200*15/100 = 30. Java division truncates toward zero, so
					// the negated form in the true branch removes exactly the same 30.
					case 3:setShortDataValue((-disp.getEncryption(back[id][10-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100), 4);break;
					case 2:
					case 6:setShortDataValue((-disp.getEncryption(back[id][9-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100), 3);break;
					case 4:
					case 5:setShortDataValue((-disp.getEncryption(back[id][6-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100), 0);
					setShortDataValue((-disp.getEncryption(back[id][6-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100), 17);
					break;
					}
					}
					
					
					
					if(disp.getEncryption(back[id][4])>=5){
					// The thousands of column 29 pick the slot: 4 to 10, 5 to 9, 6 to 12, 7 to 13.
					switch(disp.getEncryption(back[id][29])/1000){
					// After removing the column-31 bonus the column is stored as an encoded 0, so
					// a later remove takes off only the getjinhuangfujia part.
					case 4:setShortDataValue(-disp.getEncryption((back[id][31]))-getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),10);back[id][31]=disp.setEncryption((short)0);break;
					case 5:setShortDataValue(-disp.getEncryption((back[id][31]))-getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),9);back[id][31]=disp.setEncryption((short)0);break;
					case 6:setShortDataValue(-disp.getEncryption((back[id][31]))-getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),12);back[id][31]=disp.setEncryption((short)0);break;
					case 7:setShortDataValue(-disp.getEncryption((back[id][31]))-getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),13);back[id][31]=disp.setEncryption((short)0);break;
					}
					}
				}else{
					setShortDataValue(disp.getEncryption(back[id][6-num])
							+getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][6-num]),disp.getEncryption(back[id][3])), 0);
					setShortDataValue(disp.getEncryption(back[id][6-num])
							+getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][6-num]),disp.getEncryption(back[id][3])), 17);
					setShortDataValue(disp.getEncryption(back[id][17-num]), 10);
					setShortDataValue(disp.getEncryption(back[id][8-num]), 9);
					setShortDataValue(disp.getEncryption(back[id][9-num])
							+getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][9-num]),disp.getEncryption(back[id][3])), 3);
					setShortDataValue(disp.getEncryption(back[id][10-num])
							+getQiangnumber(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][10-num]),disp.getEncryption(back[id][3])), 4);
					if(!issave_flay) {
					setShortDataValue(disp.getEncryption(back[id][15-num]), 5);
					setShortDataValue(disp.getEncryption(back[id][12-num]), 7);
					setShortDataValue(disp.getEncryption(back[id][14-num]), 8);
					}
					setShortDataValue(disp.getEncryption(back[id][7-num]), 12);
					setShortDataValue(disp.getEncryption(back[id][11-num]), 13);
					if(!issave_flay) {
					setShortDataValue(disp.getEncryption(back[id][13-num]), 6);
					}
					setShortDataValue(disp.getEncryption(back[id][16-num]), 11);
					//辅助
					if(disp.getEncryption(back[id][4])>=3&&!issave_flay){
						switch(disp.getEncryption(back[id][27])/1000){
							case 12:setShortDataValue(getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),7);break;
							case 13:setShortDataValue(getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),6);break;
							case 14:setShortDataValue(getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),8);break;
							case 15:setShortDataValue(getzifujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][27-num])%1000,disp.getEncryption(back[id][3])),5);break;
						}
					}
					if(disp.getEncryption(back[id][4])>=4){
					switch(game.player.getArmDataValue((disp.getEncryption(back[id][1])), 1, null)){
					case 1:
					case 3:setShortDataValue(disp.getEncryption(back[id][10-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100, 4);break;
					case 2:
					case 6:setShortDataValue(disp.getEncryption(back[id][9-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100, 3);break;
					case 4:
					case 5:setShortDataValue(disp.getEncryption(back[id][6-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100, 0);
					setShortDataValue(disp.getEncryption(back[id][6-num])*(disp.getEncryption(back[id][28-num])+gethonghuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][28-num]),disp.getEncryption(back[id][3])))/100, 17);
					break;
					}
					}
					if(disp.getEncryption(back[id][4])>=5){
					switch(disp.getEncryption(back[id][29])/1000){
					// Column 31 is decoded and encoded again; its value stays the same.
					case 4:setShortDataValue((disp.getEncryption((back[id][31]))+getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3]))),10);back[id][31]=disp.setEncryption(disp.getEncryption((back[id][31])));break;
					case 5:setShortDataValue((disp.getEncryption((back[id][31]))+getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3]))),9);back[id][31]=disp.setEncryption(disp.getEncryption((back[id][31])));break;
					case 6:setShortDataValue(disp.getEncryption((back[id][31]))+getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3])),12);back[id][31]=disp.setEncryption(disp.getEncryption((back[id][31])));break;
					case 7:setShortDataValue((disp.getEncryption((back[id][31]))+getjinhuangfujia(disp.getEncryption(back[id][0]),disp.getEncryption(back[id][29-num]),disp.getEncryption(back[id][3]))),13);back[id][31]=disp.setEncryption(disp.getEncryption((back[id][31])));break;
					}
					}
				}
		}
	}
	private void updataFlayToHero(int armtype,boolean isLead){
		
	}
	public void updataEquipmentToHero(int id,int type,boolean isLead){
		
	}
	//====================================================快捷键辅助
	int setShortcutsKey(int keyId){
		// Returns -2 if keyId is already set, the slot index when it fills a free slot (-1 marks
		// free), or -1 when the first shortcutslenght slots are all taken.
		for(int i=0;i<shortcutslenght;i++){
			if(shortcutsKeySet[i]==keyId){
				return -2;//不重复加
			}
		}
		for(int i=0;i<shortcutslenght;i++){
			if(shortcutsKeySet[i]==-1){
				shortcutsKeySet[i]=keyId;
				// Filling a slot during the equip-skill special task marks that task done and
				// saves at once.
				if(game.mainTask.taskId==game.TaskTeshu_装备技能){
					game.Is_TeshuComp=true;
					game.saveGame(0, 0);
				}
				return i;
			}
		}
		return -1;
	}
	//====================================================技能数据接口
	public int getSkillDataType(int skill,int thislevel,int tasktype){
		int back=0;
		String getskillpeititem[]={""};
		game.disp.vecGetSetData(game.disp.skillVector, skill, tasktype, 0, getskillpeititem, false);
					getskillpeititem=game.disp.splitString(getskillpeititem[0], '^');
						if(getskillpeititem.length<=1)back=Integer.parseInt(getskillpeititem[0]);
						else{
							if(thislevel>0)thislevel--;
							if(getskillpeititem.length>thislevel){
								back=Integer.parseInt(getskillpeititem[thislevel]);
							}
							else back=0;
						}
		return back;	
	}
	//=================================================技能使用
	public void useSkill(int skillId){
		// resdataback holds start x, start y, target x and target y, in that order.
		disp.clearKey();
		bFight=true;
		int chuanCishu;
		int targetX;
		int targetY;
		int startX;
		int startY;
		targetX=game.menu.resdataback[2];
		targetY=game.menu.resdataback[3];
		startX=game.menu.resdataback[0];
		startY=game.menu.resdataback[1];
		int skilllevel=game.disp.getEncryption(skill[skillId][5]);
		game.player.getSkillDataType(skillId, skilllevel, 1);
		game.player.getSkillDataType(skillId, skilllevel, 2);
		// Field 3 is the extra hit count added to the combo and usage counters below.
		chuanCishu=game.player.getSkillDataType(skillId, skilllevel, 3);
		game.player.getSkillDataType(skillId, skilllevel, 4);
		// The use count rises before dispatch, also for skills that go to the super class.
		skilluserNum[skillId][SKILL_USERSHU]++;
	// When isMyself is false, the super class handles the skill and isInterrupt is left as it was.
	if(isMyself==false){
	super.useSkill(skillId,true);
	
	}else{
	switch(skillId){
	case 0:{
		// If arm[1][0] decodes to 0, magic 15 is used; otherwise the magic type is read from
		// weapon data field 13, and type 18 plays no slash sound.
		if(disp.getEncryption(arm[1][0])==0){
			targetY--;
			createMagic(15,skillId,0, true, targetX, targetY);
			disp.play(disp.sound_kanji);
		}else{
		int magicType=getArmDataValue(disp.getEncryption(arm[1][1]), 13, null);
		targetY--;
		createMagic(magicType,skillId, 0, true, targetX, targetY);
		if(getArmDataValue(disp.getEncryption(arm[1][1]), 13, null)!=18)disp.play(disp.sound_kanji);
		}
		}
		break;
	case 23:{//魁花四洒
		// The effect centres halfway between start and target on x and at half the screen height
		// on y, e.g. start 40 and target 200 give x 120.
		createMagic(20, skillId, 0, true, startX+(targetX-startX)/2, disp.decHeight/2);
		disp.playskill(disp.sound_kuihua,skillId);
		}
		break;
	case 24:{//盘山履掠
		game.disp.playskill(game.disp.sound_paishan,skillId);
		createMagic(21, skillId, 0, true, startX+(targetX-startX)/2, disp.decHeight/2);
		
		}
		break;
	case 25:{//四季歌 连打
		createMagic(22, skillId, 0, true, targetX, targetY);
		// With a hit count of 3 the combo grows by 4.
		lianjiNum+=chuanCishu+1;
		skilluserNum[25][SKILL_USERNUM]+=chuanCishu;
		}
		break;
	case 26:{//回春术
		game.disp.playskill(game.disp.sound_huichunshu,skillId);
		if(isMyself==true){
			game.oldcurredtattack=1;
		}else{
			game.oldcurredtattack=0;
		}
		createMagic(23, skillId, 0, true, startX, startY);
		}
		break;
	case 27:{//花甸唯劳
		disp.playskill(disp.sound_huadiweilao,skillId);
		createMagic(24, skillId, 0, true, targetX, targetY);
		if(isMyself==true){
			game.oldcurredtattack=1;
		}else{
			game.oldcurredtattack=0;
		}
		lianjiNum+=chuanCishu+2;
		skilluserNum[27][SKILL_USERNUM]+=chuanCishu+1;
		}
		break;
	case 28:{//掷命一击
		game.disp.playskill(game.disp.sound_zhimingyiji,skillId);
		createMagic(25, skillId, 0, true, targetX, targetY);
		// Skills 28, 34 and 36 replace the counter with the hit count; the others add to it.
		skilluserNum[28][SKILL_USERNUM]=chuanCishu;
		}
		break;
	case 29:{//起死回生
		game.disp.playskill(game.disp.sound_qisihuisheng,skillId);
		createMagic(26, skillId, 0, true, startX, startY);
		if(isMyself==true){
			game.oldcurredtattack=1;
			// Heals 5% of nNPCIntData[0] per skill level into slot 17: level 4 with 1000 gives
			// 1000*20/100 = 200.
			game.player.setShortDataValue(game.player.nNPCIntData[0]*(disp.getEncryption(skill[29][5])*5)/100, 17);
		}else{
			game.oldcurredtattack=0;
			game.Npcplayer.setShortDataValue(game.Npcplayer.nNPCIntData[0]*(disp.getEncryption(skill[29][5])*5)/100, 17);
		}
		}
		break;
	case 30:{//轮回诀
		game.disp.playskill(game.disp.sound_lunhui,skillId);
		createMagic(27, skillId, 0, true, targetX, targetY);
		}
		break;
	case 31:{//火舞摇扬
		game.disp.playskill(game.disp.sound_huowuyaoyang,skillId);
		createMagic(28, skillId, 0, true, targetX, targetY);
		skilluserNum[31][SKILL_USERNUM]+=chuanCishu;
		}
		break;
	case 32:{//赤地之光
		game.disp.playskill(game.disp.sound_jidizhiguang,skillId);
		createMagic(29, skillId, 0, true, targetX, targetY);
		skilluserNum[32][SKILL_USERNUM]+=chuanCishu+1;
		}
		break;
	case 33:{//飞龙逐天
		game.disp.playskill(game.disp.sound_feilongzaitian,skillId);
		// Shifting right by one halves the screen size, placing the effect at screen centre.
		createMagic(30, skillId, 0, true, disp.decWidth>>1, disp.decHeight>>1);
		skilluserNum[33][SKILL_USERNUM]+=chuanCishu;
		}
		break;
	case 34:{//风影箭阵
		game.disp.playskill(game.disp.sound_fengyingjianzhen,skillId);
		createMagic(31, skillId, 0, true, startX, startY);
		skilluserNum[34][SKILL_USERNUM]=chuanCishu;
		}
		break;
	case 35:{//斜斜骷髅
		game.disp.playskill(game.disp.sound_xiexiekulou,skillId);
		createMagic(32, skillId, 0, true, targetX, targetY);
		}
		break;
	case 36:{//风盾术
		game.disp.playskill(game.disp.sound_fengdunshu,skillId);
		createMagic(33, skillId, 0, true, startX, startY);
		skilluserNum[36][SKILL_USERNUM]=chuanCishu;
		}
		break;
	case 37:{//紫电狂雷
		game.disp.playskill(game.disp.sound_zidiankuanglei,skillId);
		createMagic(34, skillId, 0, true, targetX, targetY);
		}
		break;
	case 38:{//封致息
		game.disp.playskill(game.disp.sound_fengzhixi,skillId);
		createMagic(35, skillId, 0, true, targetX, targetY);
		}
		break;
	case 39:{//裂地朱刃
		game.disp.playskill(game.disp.sound_liedizhren,skillId);
		createMagic(36, skillId, 0, true, targetX, targetY);
		}
		break;
	case 40:{//电狂雷
		game.disp.playskill(game.disp.sound_zidiankuanglei,skillId);
		createMagic(37, skillId, 0, true, targetX, targetY);
		}
		break;
	}
	//播放完之后不中断
	isInterrupt=false;
	}
	}
	//============================================
}
