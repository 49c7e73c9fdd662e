package hy;

//菜单类
//游戏所有菜单的功能处理都在这里

public class Menu implements IConst{
	
	static int gameMenuSelectOffset = -1;//选中物品的偏移值
	
	public static String[] stringInfo = {""};//界面显示的提示信息

	/**
	 * Must be allocated before consumeWupin runs, since items write [0][14], [0][15] and [1][10].
	 */
	public int[][] ChengjiuNumber;//成就记录
	CatDisp disp;
	Games game;
	
	
	/**
	 * Splits id into type (id/1000) and item number (id%1000); 2029 gives type 2, item 29. Types 2
	 * and 7 have their own tables, and every other type goes to the box switch at the bottom.
	 * Returns true when the item took effect. Cases 30 and 32 remove the selected item themselves
	 * and still return false.
	 */
	public boolean consumeWupin(short id, boolean qiangzhi){
		// A fresh array on every call, so the later stringInfo[0] writes never change an array
		// handed out by an earlier call.
		stringInfo = new String[]{"成功使用了本物品！"};
		int wupinid = id%1000;
		int type = id/1000;
		if(type == 2)
		switch(wupinid){
		case 1:
		case 2:
			{
				stringInfo = new String[]{"不能在此使用"};
				return false;
				}
		case 3:
			{
				//重置加点
				int[] numVector = {7, 6, 5, 8};
				// Slot i of numVector pairs with slot i of nSavePointnumber. The saved count is
				// taken out of the stat field and put into field 19, and it is zeroed only after
				// both calls have read it.
				for(int i=0; i<numVector.length; i++){
					game.player.setShortDataValue(-game.player.nSavePointnumber[i], numVector[i]);
					game.player.setShortDataValue(game.player.nSavePointnumber[i], 19);
					game.player.nSavePointnumber[i] = 0;
				}
				stringInfo = new String[]{"使用成功,可以重新加点了"};
				}
		break;
			case 4:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 14);
					stringInfo = new String[]{"使用成功,获得"+disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false)+"银两"};
					}
				break;
			case 5:
			case 6:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 37);
					stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(37)+"次"};
					}break;
			case 7:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 18);
					}
				break;
			case 8:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 18);
					}
				break;
			case 9:
				{
					// The bar only grows up to shortcutsKeySet.length. Reaching exactly that
					// length sets achievement [1][10].
					if(game.player.shortcutslenght < game.player.shortcutsKeySet.length){
						game.player.shortcutslenght++;
						if(game.player.shortcutslenght == game.player.shortcutsKeySet.length){
							ChengjiuNumber[1][10] = 1;
						}
					}else{
						stringInfo[0] = "技能快捷栏已满！";
						return false;
					}
					}break;
			case 10:
			case 11:
				{
					//已有另一种倍数效果时，需确认后才覆盖使用
					if(game.player.getShortDataValue(28) > 0){
						if(qiangzhi){
							game.player.setShortDataValue((short)0, 28, true,false);
							game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 27);
							stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(27)+"次"};
						}else{
							setDefshow("当前已有三倍功效如强制使用会覆盖三倍效果，是否确定覆盖使用？", 3);
							return false;
						}
					}else{
						game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 27);
						stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(27)+"次"};
					}
					}
				break;
			case 12:
			case 13:
				{
				if(game.player.getShortDataValue(27) > 0){
					if(qiangzhi){
						game.player.setShortDataValue((short)0, 27, true,false);
						game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 28);
						stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(28)+"次"};
						ChengjiuNumber[0][14] = 1;
					}else{
						setDefshow("当前已有双倍功效如强制使用会覆盖双倍效果，是否确定覆盖使用？", 3);
						return false;
					}
				}else{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 28);
					stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(28)+"次"};
					ChengjiuNumber[0][14] = 1;
				}
				}
				break;
			case 14:
			case 15:
			{
				if(game.player.getShortDataValue(32) > 0){
					if(qiangzhi){
						game.player.setShortDataValue((short)0, 32, true,false);
						game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 31);
						stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(31)+"次"};
					}else{
						setDefshow("当前已有三倍功效如强制使用会覆盖三倍效果，是否确定覆盖使用？", 3);
						return false;
					}
				}else{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 31);
					stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(31)+"次"};
				}
				}
			break;
			case 16:
			case 17:
				{
					if(game.player.getShortDataValue(31) > 0){
						if(qiangzhi){
							game.player.setShortDataValue((short)0, 31, true,false);
							game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 32);
							stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(32)+"次"};
							ChengjiuNumber[0][15] = 1;
						}else{
							setDefshow("当前已有双倍功效如强制使用会覆盖双倍效果，是否确定覆盖使用？", 3);
							return false;
						}
					}else{
						game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 32);
						stringInfo = new String[]{"使用成功,剩余次数"+game.player.getShortDataValue(32)+"次"};
						ChengjiuNumber[0][15] = 1;
					}
				}
			break;

			case 18:
			case 19:
			case 20:
			case 21:
				{
					game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false), 34);
					game.player.recoverHp();
					//当前任务要求使用药品时完成该任务
					if(game.mainTask.taskId == game.TaskTeshu_使用药品){
						game.Is_TeshuComp = true;
						game.saveGame(0, 0);
					}
				}
				break;
			case 22:
				stringInfo = new String[]{"不能在此使用"};
				return false;
			case 23:
				{
					// Refused when no durability is missing.
					if(game.player.getFewnaijiu()!=0){
						game.player.setNaijiu();
					}else{
						stringInfo = new String[]{"装备耐久是满的！"};
						return false;
					}
				}
				break;
			case 24:
			case 25:
			case 26:
			case 27:
				stringInfo = new String[]{"不能在此使用"};
				return false;
				
			case 30:
				{
					//消耗物品
					game.player.removeItemToBackpack(game.player.backqita, gameMenuSelectOffset);
					//得到物品
					short[] itim = new short[4];
					itim[0] = 2029;
					itim[1] = game.getGoid(itim[0]);
					itim[2] = (short) disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false);
					game.player.addBack(itim);
					//弹窗提示
					stringInfo = new String[]{"使用成功,获得"+itim[2]+"把命运钥匙！"};
				}
				return false;
			case 28:
				{
					//得到物品
					short[] itim = new short[4];
					itim[0] = 2027;
					itim[1] = game.getGoid(itim[0]);
					itim[2] = (short) disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false);
					game.player.addBack(itim);
					//弹窗提示
					stringInfo = new String[]{"使用成功,获得"+itim[2]+"把紫晶钥匙！"};
				}
				break;
			case 29:
				{
					stringInfo = new String[]{"不能在此使用"};
					return false;
				}
			case 31:
				{
					stringInfo = new String[]{"不能在此使用"};
					return false;
				}
				
			case 32:
				{
					//消耗物品
					game.player.removeItemToBackpack(game.player.backqita, gameMenuSelectOffset);
					//得到物品
					short[] itim = new short[4];
					itim[0] = 2031;
					itim[1] = game.getGoid(itim[0]);
					itim[2] = (short) disp.vecGetSetData(game.disp.zaixianVector, wupinid, 4,0, null, false);
					game.player.addBack(itim);
					//弹窗提示
					stringInfo = new String[]{"使用成功,获得"+itim[2]+"把神之钥匙！"};
				}
				return false;
				
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
				return userDan(wupinid, qiangzhi);
				
			default :
				{
					// Ids above 46 are packs whose contents come from column 6 as rows of three:
					// item id, value for itim[4], and count. An empty list, or a first id of 0,
					// adds nothing but still returns true.
					if(wupinid>46){
						//礼包：取出礼包内的物品列表
						String[] Argstdata = {""};
						disp.vecGetSetData(game.disp.zaixianVector, wupinid, 6,0, Argstdata, false);
					int[][] wupin = game.player.getItimCut(Argstdata[0],3,'|','^');
					short[] itim = new short[4];
					if(wupin!=null && wupin[0][0]>0){
						for(int i=0; i<wupin.length; i++){
							if(wupin[i][0]!=0){
							if(game.getGotype(wupin[i][0])==0){
								// Gear (type 0) needs the 32-slot record; other kinds use the
								// 4-slot one.
								itim = new short[32];
								itim[0] = (short)wupin[i][0];
								itim[1] = game.getGoid((short)wupin[i][0]);
								itim[4] = (short)wupin[i][1];
								itim[2] = (short)wupin[i][2];
								game.player.addBack(itim);
							}else if(game.getGotype(wupin[i][0])==2){
								itim[0] = (short)wupin[i][0];
								itim[1] = game.getGoid((short)wupin[i][0]);
								itim[2] = (short)wupin[i][2];
								game.player.addBack(itim);
							}else{
								itim[0] = (short)wupin[i][0];
								itim[1] = game.getGoid((short)wupin[i][0]);
								itim[2] = (short)wupin[i][2];
								game.player.addBack(itim);
							}
							}
						}
					}
					break;
					}
					stringInfo = new String[]{"不能在此使用"};
					return false;
				}
			}
		else if(type == 7){
			String[] Argstdata = {""};
			//礼包：取出礼包内的物品列表
			disp.vecGetSetData(disp.vLibao, wupinid, 7,0, Argstdata, false);
			int[][] wupin = game.player.getItimCut(Argstdata[0],3,'|','^');
				//检测物品是否可被开启
				int kailevel = disp.vecGetSetData(disp.vLibao, wupinid, 10,0, Argstdata, false);
				if(kailevel>0&&game.player.getShortDataValue(1)<kailevel){
					stringInfo = new String[]{"对不起您的等级没达到要求！"};
					return false;
				}
				for(int i=0; i<wupin.length; i++){
					if(wupin[i][0]!=0){
						short[] itim = new short[game.player.backbaoshi[0].length];
						if(game.getGotype(wupin[i][0])==0){
							itim = new short[32];
							if(game.disp.vecGetSetData(game.disp.armVector, game.getGoid((short)wupin[i][0]), 3,0, null, false)>CatDisp.MAXARM){//等级超出上限时改用不超上限的武器
								for(int j=game.getGoid((short)wupin[i][0]); j>0; j--){
									int lv = disp.vecGetSetData(disp.armVector, j, 3,0, null, false);
									if(lv<=CatDisp.MAXARM){
										wupin[i][0] = disp.vecGetSetData(disp.armVector, j, 15,0, null, false);
									}
								}
							}
							//按数量逐个加入背包
							for(int j=0; j<wupin[i][2]; j++){
								itim[0] = (short)wupin[i][0];
								itim[1] = game.getGoid((short)wupin[i][0]);
								itim[4] = (short)wupin[i][1];
								itim[2] = 1;
								
								game.player.getShuxing(itim, wupin[i][0]);
								game.player.addBack(itim);
							}
						}else{
						if(game.getGotype(wupin[i][0])==2){
							itim[0] = (short)wupin[i][0];
							itim[1] = game.getGoid((short)wupin[i][0]);
							itim[2] = (short)wupin[i][2];
							game.player.addBack(itim);
						}else{
							itim[0] = (short)wupin[i][0];
							itim[1] = game.getGoid((short)wupin[i][0]);
							itim[2] = (short)wupin[i][2];
							game.player.addBack(itim);
						}
						}
					}
				}
				// Rewards from columns 5, 6 and 8 are applied only after all items are added.
				game.player.setShortDataValue(disp.vecGetSetData(disp.vLibao, wupinid, 5,0, null, false), 16);
				game.player.setShortDataValue(disp.vecGetSetData(disp.vLibao, wupinid, 6,0, null, false), 14);
				game.player.setShortDataValue(disp.vecGetSetData(disp.vLibao, wupinid, 8,0, null, false), 30);
				stringInfo = new String[]{"成功使用了本物品！"};
				return true;
		}else switch(wupinid){
			case 20:
				if(!game.player.userBaoxiang(3020)){return false;}
				break;
			case 21:
				if(!game.player.userBaoxiang(3021)){return false;}
				break;
			case 22:
				if(!game.player.userBaoxiang(3022)){return false;}
				break;
			case 23:
				if(!game.player.userBaoxiang(3023)){return false;}
				break;
			case 24:
				if(!game.player.userBaoxiang(3024)){return false;}
				break;
			case 25:
				{
				int yaoshi = game.player.getSearchWupinId(game.player.backqita,2027);
				if(yaoshi!=-1){
					if(!game.player.userBaoxiang(3025)){return false;}
					game.player.removeItemToBackpack(game.player.backqita, yaoshi);
				}else{
					stringInfo[0] = "没有找到紫晶钥匙！";
					return false;
				}
				}break;
			case 26:
				{
				int yaoshi = game.player.getSearchWupinId(game.player.backqita,2029);
				if(yaoshi!=-1){
					if(!game.player.userBaoxiang(3026)){return false;}
					game.player.removeItemToBackpack(game.player.backqita, yaoshi);
				}else{
					stringInfo[0] = "没有找到命运钥匙！";
					return false;
				}
				}break;
			case 27:
				{
				int yaoshi = game.player.getSearchWupinId(game.player.backqita,2031);
				if(yaoshi!=-1){
					if(!game.player.userBaoxiang(3027)){return false;}
					game.player.removeItemToBackpack(game.player.backqita, yaoshi);
				}else{
					stringInfo[0] = "没有找到神之钥匙！";
					return false;
				}
				}break;
			default :
				stringInfo = new String[]{"不能在此使用"};
				return false;
				
			}
		return true;
		}

	
}
