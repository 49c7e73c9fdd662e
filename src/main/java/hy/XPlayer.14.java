package hy;

public class XPlayer extends XObj {
	//任务类型
		public static short sMainTaskEnemy = 0;//主线
		public static short sMenPaiTaskEnemy = 1;//门派
		public static short sSideTaskEnemy = 2;//支线
		private CatDisp disp;

	/**
	 * type 0 and 1 are tower floors, 2 uses the enemy table via Npcobj, 3 uses the selected online
	 * boss. issu selects the win or loss text. Always fills stringInfo1 (task progress),
	 * stringFightEnd1 (results) and stringFightEnd2 (loot).
	 */
	public void randomGeSu(int type,boolean issu){//type塔降妖除魔,issu 胜利为true 失败为false
		// Cleared first so the last fight's text and icons never carry over. Only icon slots 0..2
		// are reset to -1.
		Menu.stringFightEnd1=null;
		Menu.stringFightEnd2=null;
		game.menu.nFightEIcon[0]=-1;
		game.menu.nFightEIcon[1]=-1;
		game.menu.nFightEIcon[2]=-1;
		StringBuffer sb =new StringBuffer();
		StringBuffer sb2 =new StringBuffer();
		StringBuffer sb3 =new StringBuffer();
		// One-element out slot for the text that vecGetSetData writes. It is shared by every
		// lookup in this method, so it holds whatever the latest lookup wrote.
		String temp[]=new String[1];
		temp[0]="";
		String[] attr = disp.splitString(disp.strGameData[27]);
		// Equipment drops replace this with a fresh 32-element array. Other kinds write into
		// whatever array is current, including one left by an earlier equipment row in the same
		// loop.
		short[] itemData=new short[4];
		if(issu){
			switch (type) {
			case 0:
			case 1: {
				sb2.append("$7"+attr[9]+":$");
				if(getShortDataValue(1)<disp.MAXLEVEL){
					if(getTongtianExpNew(getShortDataValue(15))>0){
						sb2.append("\n");
						sb2.append(attr[10]+"+" +getTongtianExpNew(getShortDataValue(15)));
					}
				}
				sb2.append("\n");
				// Money shown is base + base*field35/100 with integer division, e.g. base 200 and
				// field 35 = 15 gives 230; base 50 and 3 gives 51. Line 66 grants the same sum, so
				// change both together.
				sb2.append("$5"+attr[11]+"+"+(getTongtianMony(type)+getTongtianMony(type)*getShortDataValue(35)/100)+"$");
				// oldlevel must be read before the experience is added on the next line; comparing
				// it with field 1 afterwards is the only way a level-up is detected.
				int oldlevel=getShortDataValue(1);
				setShortDataValue(getTongtianExpNew(getShortDataValue(15)), 16);
				int newlevel=getShortDataValue(1);
				if(newlevel>oldlevel){
					if(newlevel>=disp.MAXLEVEL){
						sb2.append("\n");
						sb2.append("等级已达满级！");
						String[] sss = disp.specialSplitString("等级已达满级！", '|', disp.bigFont, game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
						// Centres a three-line box inside a 240x320 area: with decWidth 480, x is
						// 135.
						game.menu.setShow(sss ,(disp.decWidth - 240) / 2 + 15 ,(disp.decHeight - 320) / 2
			                    			+ (320 - disp.nLineH * 3  ) / 2 ,210,disp.nLineH * 3 + 3 , game.COLOR_FRAME_PINK ,true,0, false,-1,-1,1);
					}else{
						sb2.append("\n");
						sb2.append("等级提升至:"+getShortDataValue(1)+"级!");
					}
				}
				sb2.append("\n");
				sb2.append("恭喜你,第"+getShortDataValue(15)+"层闯关成功");
				// Counters 27 and 28 drop by one per won fight, and only while positive. The
				// prompt fires only on the fight that brings them to zero.
				if(getShortDataValue(27)>0){
					setShortDataValue(-1,27);
					if(getShortDataValue(27)<=0){
						game.menu.setXiaofeiclew(2010, 4, 2, 7);
					}
				}
				if(getShortDataValue(28)>0){
					setShortDataValue(-1,28);
					if(getShortDataValue(28)<=0){
						game.menu.setXiaofeiclew(2012, 6, 2, 7);
					}
				}
				setShortDataValue(getTongtianMony(type)+getTongtianMony(type)*getShortDataValue(35)/100,14);
				game.menu.Jiandan();
				int ceng = getShortDataValue(15);
				game.disp.vecGetSetData(game.disp.tongtianVector,// 从中获取值
						ceng,// 数组中的索引 位置
						19,
						0,
						temp, false);
				// Rows are {id, quality}, and a row with id 0 is skipped. If the first id is 0,
				// the whole loot section, header included, is left out.
				int[][]Itemids = GatItim(temp[0], 3, 2, disp.teshuBao, 0);
				// The floor counter moves up by one only after the floor's exp, money and loot
				// table have been read at the old floor (ceng). Moving this earlier would pay out
				// the next floor's rewards.
				setShortDataValue(1, 15);
				setTongTianCeng(getShortDataValue(15));
				if(Itemids[0][0]>0){
					sb3.append("$8战利品:$");
					for (int i = 0; i < Itemids.length; i++) {
						if(Itemids[i][0]==0){
							continue;
						}
						if( game.getGotype( Itemids[i][0] )==0){
//    					获得装备
							itemData = new short[32];
							// Equipment above MAXARM is swapped for column 15 of a lower row. The
							// loop does not stop at the first match, so the id kept comes from the
							// lowest k (at least 1) whose level is within MAXARM.
							if(game.disp.vecGetSetData(game.disp.armVector,game.getGoid((short) Itemids[i][0] ), 3,0,temp,false)>disp.MAXARM){
								for (int k=game.getGoid((short) Itemids[i][0]);k>0;k--) {
									int level=disp.vecGetSetData(disp.armVector, k, 3, 0, null, false);
									if(level<=disp.MAXARM){
										Itemids[i][0]=disp.vecGetSetData(disp. armVector, k, 15, 0, null, false);
									}
								}
							}
							itemData[0]=(short) Itemids[i][0];
							itemData[1]=game.getGoid((short) Itemids[i][0] );
							itemData[4]=(short) Itemids[i][1];
							itemData[2]=1;
							game.player.getShuxing(itemData, Itemids[i][0]);
							// Quality 3 and up is announced to the world chat. colorname is
							// indexed by the quality, so it must stay within 0..5.
							if(itemData[4] >= 3){
								String colorname[] = new String[6]; //白 绿 蓝 紫 红 金
								colorname[0] = "白";
								colorname[1] = "绿";
								colorname[2] = "篮";
								colorname[3] = "紫";
								colorname[4] = "红";
								colorname[5] = "金";
								
								String str1 = Main.disp.getSubString(CatDisp.strGameData[39], 9);
							
								String uiString = CatDisp.format(str1,
										new String[] { game.player.Name,
										game.player.getarmName(itemData[1], itemData[4]),
										colorname[itemData[4]] });
								Main.disp.gameUiChat.发送世界公告(uiString);
							}
							addBack(itemData);
							game.disp.vecGetSetData(game.disp.armVector,itemData[1], 0,0,temp,false);
							// The icon slot is the loot row index i, so only rows 0..2 have a
							// cleared slot.
							game.menu.nFightEIcon[i]=game.disp.vecGetSetData(game.disp.armVector,itemData[1], 2,0,null,false);
							sb3.append("\n");
							// Quality goes in the digit after '$', the same place the headers use
							// 7, 8 and 9.
							sb3.append("$"+itemData[4]+temp[0]+"$x"+itemData[2]);
						}else if(game.getGotype(Itemids[i][0])==2) {
//							获得在线道具
							itemData[0]=(short) Itemids[i][0];
							itemData[1]=game.getGoid((short) Itemids[i][0] );
							itemData[2]=1;
							addBack(itemData);
							game.disp.vecGetSetData(game.disp.zaixianVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[i]=game.disp.vecGetSetData(game.disp.zaixianVector,itemData[1], 3,0,null,false);
							sb3.append("\n");
							sb3.append(""+temp[0]);
						}else if(game.getGotype(Itemids[i][0])==1) {
							//获得技能
							itemData[0]=(short) Itemids[i][0];
							itemData[1]=game.getGoid((short) Itemids[i][0] );
							itemData[2]=1;
							addBack(itemData);
							game.disp.vecGetSetData(game.disp.skillVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[i]=game.disp.vecGetSetData(game.disp.skillVector,itemData[1], 12,0,null,false);
							sb3.append("\n");
							sb3.append(""+temp[0]);
						}else{
//							获得任务物品
							itemData[0]=(short) Itemids[i][0];
							itemData[1]=game.getGoid((short) Itemids[i][0] );
							itemData[2]=1;
							addBack(itemData);
							game.disp.vecGetSetData(game.disp.renwuVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[i]=game.disp.vecGetSetData(game.disp.renwuVector,itemData[1], 3,0,null,false);
							sb3.append("\n");
							sb3.append(""+temp[0]);
						}
					}
				}
				break;
			}
			case 2:
			case 3: {
				int level;
				if(type==2){
					level=game.disp.vecGetSetData(game.disp.enemyVector, game.Npcobj.nByteData[18], 1, 0, null, false);
				}else{
					// Four bosses per ranking page, e.g. page 2, slot 1 gives index 9. Line 360
					// must use the same index.
					level=disp.GameOnlineBoss[ Menu.gameMenuSelectOffset+game.menu.paihangUiNext*4].getData(1,null);
				}
				int oldlevel=getShortDataValue(1);
				sb2.append("$7"+attr[9]+":$");
				if(oldlevel<disp.MAXLEVEL){
					sb2.append("\n");
					if(type==2){
						sb2.append("$9"+attr[10]+"+" +getYeguaiExpNew(game.Npcobj.nByteData[18])+"$");
					}else{
						sb2.append("$9"+attr[10]+"+" +getonlineBossExp()+"$");
					}
				}
				sb2.append("\n");
				if(type==2){
					sb2.append("$9"+attr[11]+"+"+(getYeguaiMony(level)+getYeguaiMony(level)*getShortDataValue(35)/100)+"$");
					sb2.append("\n");
					setShortDataValue(getYeguaiExpNew(game.Npcobj.nByteData[18]), 16);
				}else{
					sb2.append("$9"+attr[11]+"+"+(getonlineBossMony()+getonlineBossMony()*getShortDataValue(35)/100)+"$");
					sb2.append("\n");
					setShortDataValue(getonlineBossExp(), 16);
				}
				int newlevel=getShortDataValue(1);
				if(newlevel>oldlevel){
					if(newlevel>=disp.MAXLEVEL){
						sb2.append("等级已达满级！");
						sb2.append("\n");
						String[] sss = disp.specialSplitString("等级已达满级！", '|', disp.bigFont, game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
						game.menu.setShow(sss ,(disp.decWidth - 240) / 2 + 15 ,(disp.decHeight - 320) / 2
			                    			+ (320 - disp.nLineH * 3  ) / 2 ,210,disp.nLineH * 3 + 3 , game.COLOR_FRAME_PINK ,true,0, false,-1,-1,1);
					}else{
						sb2.append("等级提升至:"+getShortDataValue(1)+"级!");
						sb2.append("\n");
					}
				}
				if(getShortDataValue(34)>0){
					sb2.append("$9剩余生命之源："+getShortDataValue(34)+"$");
				}
				if(type==2){
					if(getShortDataValue(37)>0){
						sb2.append("\n");
						sb2.append("$9剩余挂机次数："+getShortDataValue(37)+"$");
					}
				}
				if(getShortDataValue(27)>0){
					setShortDataValue(-1,27);
					if(getShortDataValue(27)<=0){
						game.menu.setXiaofeiclew(2010, 4, 2, 7);
					}
				}
				if(getShortDataValue(28)>0){
					setShortDataValue(-1,28);
					if(getShortDataValue(28)<=0){
						game.menu.setXiaofeiclew(2012, 6, 2, 7);
					}
				}
				if(type==2){
					setShortDataValue(getYeguaiMony(level)+getYeguaiMony(level)*getShortDataValue(35)/100,14);
				}else{
					setShortDataValue(getonlineBossMony()+getonlineBossMony()*getShortDataValue(35)/100,14);
				}
				game.menu.Jiandan();
				jianNaijiu();
				sb3.append("$8战利品:$");
				if(type==2){
					// For type 2 this passes 5.
					int itemid=getItemIDyeguai1(type*2+1, game.Npcobj.nByteData[18]);
					int guailevel=game.disp.vecGetSetData(game.disp.enemyVector, game.Npcobj.nByteData[18], 1, 0, temp, false);
					if(itemid!=0){
						int color;
						switch (game.getGotype(itemid)) {
						case 0:
							//获得装备
							if(game.disp.vecGetSetData(game.disp.armVector,game.getGoid((short) itemid ), 3,0,temp,false)>disp.MAXARM){
								for (int k=game.getGoid((short) itemid);k>0;k--) {
									level=disp.vecGetSetData(disp.armVector, k, 3, 0, null, false);
									if(level<=disp.MAXARM){
										itemid=disp.vecGetSetData(disp. armVector, k, 15, 0, null, false);
									}
								}
							}
							itemData = new short[32];
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							// Quality tier is the monster level divided by 5, rounded up: level 10
							// gives 2, level 11 gives 3.
							itemData[4]=(short) getItemrand( game.disp.yeguaidiao,( guailevel % 5 )==0 ? guailevel/5:(guailevel/5)+1,4);
							itemData[2]=1;
							game.player.getShuxing(itemData, itemid);
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.armVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.armVector,itemData[1], 2,0,null,false);
							sb3.append("$"+itemData[4]+temp[0]+"$x"+itemData[2]);
							break;
						case 2:
							//获得在线
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							itemData[2]=1;
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.zaixianVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.zaixianVector,itemData[1], 3,0,null,false);
							sb3.append(temp[0]+"x"+itemData[2]);
							break;
						case 1:
							// 获得技能
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							itemData[2]=1;
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.skillVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.skillVector,itemData[1], 12,0,null,false);
							sb3.append(temp[0]+"x"+itemData[2]);
							break;
						case 3:
							//获得任务
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							itemData[2]=1;
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.renwuVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.renwuVector,itemData[1], 3,0,null,false);
							sb3.append(temp[0]+"x"+itemData[2]);
							break;
						case 4:
						case 5:
							//获得宝石
							itemData[0]=(short) itemid;
							itemData[1]=game.getGoid((short) itemid );
							itemData[2]=1;
							addBack(itemData);
							sb3.append("\n");
							game.disp.vecGetSetData(game.disp.baoshiVector,itemData[1], 0,0,temp,false);
							game.menu.nFightEIcon[0]=game.disp.vecGetSetData(game.disp.baoshiVector,itemData[1], 4,0,null,false);
							// Gem level 1 or 2 shows colour 0, and higher levels show level minus
							// 1.
							color=game.getBaoshilevel(itemData[0])-1;
							if(color<2){
								color=0;
							}
							sb3.append("$"+color+temp[0]+"$"+"x"+itemData[2]);
						default:
							break;
						}
						// Bonus roll against cumulative weights from yeguaidl2 rows 0..2. With
						// weights 100, 200, 300, r 0–99 picks row 0, 100–299 row 1, 300–599 row 2,
						// and anything higher drops nothing.
						if(game.Npcobj.nByteData[18]>10){
							int old=0;
							int r = game.getRand(1000);
							int item=0;
							for (int i = 0; i < 3; i++) {
								int num=game.disp.vecGetSetData(game.disp.yeguaidl2, i, 0, 0, temp, false);
								if(r>=old&&r<(old+num)){
									item=getItemID(game.disp.yeguaidl2,i, 1); 
									break;
								}
								old+=num;
							}
							if(item!=0){
								switch (game.getGotype(item)) {
								case 0:
									//获得装备
									if(game.disp.vecGetSetData(game.disp.armVector,game.getGoid((short) item ), 3,0,temp,false)>disp.MAXARM){
										for (int k=game.getGoid((short) item);k>0;k--) {
											level=disp.vecGetSetData(disp.armVector, k, 3, 0, null, false);
											if(level<=disp.MAXARM){
												item=disp.vecGetSetData(disp. armVector, k, 15, 0, null, false);
											}
										}
									}
									itemData = new short[32];
									itemData[0]=(short) item;
									itemData[1]=game.getGoid((short) item );
									// The bonus equipment is always quality 0. It is stored
									// through addArmToBackpack rather than addBack, and its icon
									// goes in slot 1 while the main drop uses slot 0.
									itemData[4]=(short) 0;
									game.player.getShuxing(itemData, item);
									game.player.addArmToBackpack(itemData, false);
									game.disp.vecGetSetData(game.disp.armVector,itemData[1], 0,0,temp,false);
									game.menu.nFightEIcon[1]=game.disp.vecGetSetData(game.disp.armVector,itemData[1], 2,0,null,false);
									// No newline is appended here, so this entry follows the
									// previous loot text on the same line.
									sb3.append("$"+itemData[4]+temp[0]+"$x"+itemData[2]);
									break;
								case 4:
								case 5:
									//获得宝石
									itemData[0]=(short) item;
									itemData[1]=game.getGoid((short) item );
									addBack(itemData);
									game.disp.vecGetSetData(game.disp.baoshiVector,itemData[1], 0,0,temp,false);
									game.menu.nFightEIcon[1]=game.disp.vecGetSetData(game.disp.baoshiVector,itemData[1], 4,0,null,false);
									color=game.getBaoshilevel(itemData[0])-1;
									if(color<2){
										color=0;
									}
									sb3.append("$"+color+temp[0]+"$"+"x"+itemData[2]);
								default:
									break;
								}
							}
						}
						
					}
				}else{
					// Column 19 holds the boss loot list, parsed with '|' and '*' as separators
					// into a single {id, quality} row.
					Main.disp.GameOnlineBoss[ Menu.gameMenuSelectOffset+Main.disp.game.menu.paihangUiNext*4].getData(19,temp);
					int[] id= getItemID(null, temp[0], 0, 0, 2, '|', '*');
					int[][] item=new int[1][2];
					item[0]=id;
					getrandArm(item, sb3);
				}
			}
			default:
				break;
			}
		}else{
			sb2.append("$7"+attr[9]+":$");
			sb2.append("\n");
			switch (type) {
			case 0:
			case 1:
				sb2.append("$9很遗憾！闯关失败！$");
				sb2.append("\n");
				sb2.append("$9赶快加强实力再来闯关吧！$");
				break;
			case 2:
				sb2.append("$9战斗失败！$");
				if(getShortDataValue(17)>0){
					sb2.append("\n");
					sb2.append("$9生命之源已启用!$");
					sb2.append("\n");
					sb2.append("$9剩余生命之源:"+getShortDataValue(34)+"$");
					if(getShortDataValue(37)>0){
						sb2.append("\n");
						sb2.append("$9剩余挂机次数:"+getShortDataValue(37)+"$");
					}
				}else{
					sb2.append("\n");
					sb2.append("$9请先补充生命值,生命值为零时不可进入战斗！$");
				}
				break;
			case 3:
				sb2.append("$9很遗憾！挑战失败！$");
				sb2.append("\n");
				sb2.append("$9赶快加强实力再来闯关吧！$");
				break;
			default:
				break;
			}
			sb3.append("$8战利品:$");
		}
		sb.append("$7"+attr[12]+"$");
		sb.append("\n");
		// Progress appears only for unfinished tasks, and the count is capped at the target: 7
		// kills of 5 shows "5/5(完成)".
		if(game.mainTask.taskstate==Task.TASK_未完成){
			int ty=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 2, 0, null, false);
			if(ty==1){
				int taskEnmey=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 8, 0, null, false);
				int taskEnmeyNumber=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 9, 0, null, false);
				if(taskEnmey>0){
					// The enemy name comes from row taskEnmey*5, e.g. 3 gives row 15. If taskEnmey
					// is 0, temp[0] keeps the previous lookup's text.
					game.disp.vecGetSetData(game.disp.enemyVector, taskEnmey*5, 0, 0, temp, false);
				}
				sb.append("主线:"+(getEnemyAmount(sMainTaskEnemy)>=taskEnmeyNumber ? taskEnmeyNumber:getEnemyAmount(sMainTaskEnemy))+"/"+taskEnmeyNumber+"("+temp[0]+")");
				if(getEnemyAmount(sMainTaskEnemy)>=taskEnmeyNumber){
					sb.append("(完成)");
				}
			}else if(ty==2){
				int taskArm=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 8, 0, null, false);
				int taskArmNumber=disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId,9, 0, null, false);
				int id=game.getGoid((short) taskArm);
				if(taskArm>0){
					switch (game.getGotype(taskArm)) {
					case 2:
						game.disp.vecGetSetData(game.disp. zaixianVector, id, 0, 0, temp, false);
						break;
					case 3:
						game.disp.vecGetSetData(game.disp. renwuVector, id, 0, 0, temp, false);
						break;
					case 4:
					case 5:
						game.disp.vecGetSetData(game.disp. baoshiVector, id, 0, 0, temp, false);
						break;
					default:
						break;
					}
				}
				sb.append("主线:"+(getArmAmount(taskArm)>=taskArmNumber ? taskArmNumber:getArmAmount(taskArm))+"/"+taskArmNumber+"("+temp[0]+")");
				if(getArmAmount(taskArm)>=taskArmNumber){
					sb.append("(完成)");
				}
			}else{
				sb.append("主线:无");
			}
		}else{
			sb.append("主线:无");
		}
		sb.append("\n");
		if(game.menpaiTask.taskstate==Task.TASK_未完成){
			// The sect task table uses columns 1/4/5 for kind, target and count, while the main
			// and side tables use 2/8/9.
			int ty=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 1, 0, null, false);
			if(ty==1){
				int taskEnmey=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4, 0, null, false);
				int taskEnmeyNumber=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 5, 0, null, false);
				if(taskEnmey>0){
					game.disp.vecGetSetData(game.disp.enemyVector, taskEnmey*5, 0, 0, temp, false);
				}
				sb.append("门派:"+(getEnemyAmount(sMenPaiTaskEnemy)>=taskEnmeyNumber ? taskEnmeyNumber :getEnemyAmount(sMenPaiTaskEnemy))+"/"+taskEnmeyNumber+"("+temp[0]+")");
				if(getEnemyAmount(sMenPaiTaskEnemy)>=taskEnmeyNumber){
					sb.append("(完成)");
				}
			}else if(ty==2){
				int taskArm=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4, 0, null, false);
				int taskArmNumber=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId,5, 0, null, false);
				if(taskArm>0){
					int id=game.getGoid((short) taskArm);
					switch (game.getGotype(taskArm)) {
					case 2:
						game.disp.vecGetSetData(game.disp. zaixianVector, id, 0, 0, temp, false);
						break;
					case 3:
						game.disp.vecGetSetData(game.disp. renwuVector, id, 0, 0, temp, false);
						break;
					case 4:
					case 5:
						game.disp.vecGetSetData(game.disp. baoshiVector, id, 0, 0, temp, false);
						break;
					default:
						break;
					}
				}
				sb.append("门派:"+(getArmAmount(taskArm)>=taskArmNumber ? taskArmNumber:getArmAmount(taskArm))+"/"+taskArmNumber+"("+temp[0]+")");
				if(getArmAmount(taskArm)>=taskArmNumber){
					sb.append("(完成)");
				}
			}else if(ty==4){
				int taskEnmey=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4, 0, null, false);
				int taskEnmeyNumber=disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 5, 0, null, false);
				int num=0;
				if(taskEnmey>0){
					// This reads column 4 again, so the level shown equals taskEnmey.
					num=game.disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4, 0, null, false);
				}
				sb.append("门派:"+(getEnemyAmountnumber(taskEnmey)>=taskEnmeyNumber ? taskEnmeyNumber:getEnemyAmountnumber(taskEnmey))+"/"+taskEnmeyNumber+"("+num+"级以上)");
				if(getEnemyAmountnumber(taskEnmey)>=taskEnmeyNumber){
					sb.append("(完成)");
				}
			}
			
		}else{
			sb.append("门派:无");
		}
		sb.append("\n");
		if(game.sideTask.taskstate==Task.TASK_未完成){
			int ty=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 2, 0, null, false);
			if(ty==1){
				int taskEnmey=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 8, 0, null, false);
				int taskEnmeyNumber=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 9, 0, null, false);
				if(taskEnmey>0){
					game.disp.vecGetSetData(game.disp.enemyVector, taskEnmey*5, 0, 0, temp, false);
				}
				sb.append("支线:"+(getEnemyAmount(sSideTaskEnemy)>=taskEnmeyNumber ? taskEnmeyNumber :getEnemyAmount(sSideTaskEnemy))+"/"+taskEnmeyNumber+"("+temp[0]+")");
				if(getEnemyAmount(sSideTaskEnemy)>=taskEnmeyNumber){
					sb.append("(完成)");
				}
			}else if(ty==2){
				int taskArm=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 8, 0, null, false);
				int taskArmNumber=disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 9, 0, null, false);
				int id=game.getGoid((short) taskArm);
				if(taskArm>0){
					switch (game.getGotype(taskArm)) {
					case 2:
						game.disp.vecGetSetData(game.disp. zaixianVector, id, 0, 0, temp, false);
						break;
					case 3:
						game.disp.vecGetSetData(game.disp. renwuVector, id, 0, 0, temp, false);
						break;
					case 4:
					case 5:
						game.disp.vecGetSetData(game.disp. baoshiVector, id, 0, 0, temp, false);
						break;
					default:
						break;
					}
				}
				sb.append("支线:"+(getArmAmount(taskArm)>=taskArmNumber ? taskArmNumber:getArmAmount(taskArm))+"/"+taskArmNumber+"("+temp[0]+")");
				if(getArmAmount(taskArm)>=taskArmNumber){
					sb.append("(完成)");
				}
			}else{
				sb.append("支线:无");
			}
		}else{
			sb.append("支线:无");
		}
		// Each wrap width is the difference of two resdataEnd columns, which is the width of the
		// matching text box.
		game.menu.stringInfo1= disp.specialSplitString(sb.toString(), '|',game.menu.resdataEnd[1][26]-game.menu.resdataEnd[1][24]);
		game.menu.stringFightEnd1=disp.specialSplitString(sb2.toString(), '|',game.menu.resdataEnd[1][30]-game.menu.resdataEnd[1][28]);
		game.menu.stringFightEnd2=disp.specialSplitString(sb3.toString(), '|',game.menu.resdataEnd[1][34]-game.menu.resdataEnd[1][32]);
	}
	

	
	}
