package hy;
import com.seltenor.sevn.wulingame.uc.GameThread;

import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst {

	public static int GAME_SU_CZ_STATE = 0;
	public static int speaktype = 0;// 0,普通对话 1,战斗对话 2.传送
	public static int speakTask = 0;//标记 对话结束后的走向 0,老实对话 1,继续下面的剧情
	public static int game_czid = 0;
	public static boolean isclew = false;
	public static boolean showYes = false;
	
	public byte JiemianState;//1打怪,0同福客栈
	
	CatDisp disp;
	Games game;	
	int taskWorldid;
	public int showyesid;

	short[] resdatalianxi;
	short[] resdatanpc;
	short[] resdataDuihua;
	public static String[] stringInfo = {""};
	static String[] stringInfo1 = null;
	public 	short[][] resdataShow=new  short[2][];
	
	public int duiid=0;
	public int cruntTou=0;
	public int[] mapNpc = new int[4];
	public int[] mapenmid = new int[2];
	public int daqianNpc=0;
	public boolean isDiannao;
	static int gameMenuSelectOffset = -1;
	
	/**
	 * 世界地图事件处理
	 */
	public void doWorldMap(int x, int y, boolean pointerPressed) {
		if(pointerPressed){
			// While a prompt is up, only its confirm button acts. showyesid selects the action:
			// the last setShow argument 0, 4, 5 or 6 below leads to the case with that number.
			if(isclew){
				if(showYes ){
					switch (showyesid) {
					case 0:
					     isclew=false;
						 // Item 2006 is preferred over 2005, and -1 means neither is in the bag.
						 // The chosen item's count field is written into player slot 37, which
						 // line 193 later reads as remaining auto-battle uses.
						 int id=game.player.getSearchStacksIdWu(game.player.backqita, 2006);
						if(id==-1){
						 id=game.player.getSearchStacksIdWu(game.player.backqita, 2005);
						 if(id!=-1){
							 int w=disp.vecGetSetData(game.disp.zaixianVector, game.getGoid((short)2005), 4, 0,null, false);
							 game.player.setShortDataValue( w, 37);
						 }
						}else{
							int w=disp.vecGetSetData(game.disp.zaixianVector, game.getGoid((short)2006), 4, 0,null, false);
							game.player.setShortDataValue(w, 37);
						}
						game.player.removeItemToBackpack(game.player.backqita, id);
						disp.setUmengStat("Shop", "挂机丹");
						disp.isGuaji=true;
						isDiannao=true;
						JiemianState=1;
						int mapid=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
						game.gotoMap(mapid, 10, 10, 0);
					break;	
					case 3:
						isclew=false;
						int zhiId=game.disp.vecGetSetData(game.disp.mapNpc, daqianNpc, 4, 0,null, false);
						game.sideTask.changenextTask(zhiId,Task.TASK_未完成);
						game.sideTask.tasktype=game.disp.vecGetSetData(game.disp.sideTaskVector, game.sideTask.taskId, 2, 0,null, false);
						duiid=0;
						GAME_SU_CZ_STATE=1;
						
					break;
					case 4:
						isclew=false;
						isDiannao=true;
						JiemianState=1;
						GAME_SU_CZ_STATE = 0;
						int mapid1=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
						game.gotoMap(mapid1, 10, 10, 0);
						
					break;
					case 5:
						isclew=false;
						disp.isGuaji=true;
						isDiannao=true;
						JiemianState=1;
						int mapid2=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
						game.gotoMap(mapid2, 10, 10, 0);
					break;
					case 6: 
						isclew=false;
						disp.DataLinking(18, 0);
	                   showYes=false;
					break;
					default:
						break;
					}		
				}			
			}else {
			switch(GAME_SU_CZ_STATE){
			case 0:
				// Rectangles are stored as corner pairs, so width is x2-x1 and height is y2-y1.
				if(disp.isunion(x, y, resdatalianxi[0], resdatalianxi[1], resdatalianxi[2] - resdatalianxi[0], resdatalianxi[3] - resdatalianxi[1])){
	              disp.changeGameMenuId(-1, 0);
	      		}else{
	      		    for (int i = 1; i < 20; i++) {
	      		    	// Area i occupies four shorts from i*4: top-left at i*4 and i*4+1,
	      		    	// bottom-right at i*4+2 and i*4+3. For i=3 that is indices 12 to 15. Index
	      		    	// 19 reaches 79, so the table needs at least 80 entries.
	      		    	int wi=resdatalianxi[(i*2+1)*2]-resdatalianxi[i*2*2];
	      		    	int h=resdatalianxi[(i*2+1)*2+1]-resdatalianxi[i*2*2+1];
						if(disp.isunion(x, y,resdatalianxi[i*2*2],resdatalianxi[i*2*2+1], wi , h)){
						   // Areas above 15, or above MAXMAP/10, only show a notice. With MAXMAP
						   // 80, only areas 1 to 8 open.
						   if(i>15||i>disp.MAXMAP/10){
							    stringInfo = disp.specialSplitString("暂未开放！",'|',disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
								// Centres a 240x320 panel. With decWidth 480, x is 135.
								game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1);
						   return ;
						   }
						   GAME_SU_CZ_STATE = 1;
						   game_czid=i;
						   String[] temp={""};
						   game.disp.vecGetSetData(game.disp.mapworld, i, 1, 0,temp, false);
						   String[] temp1=game.disp.splitString(temp[0],'^');//1地图id决定怪,2地图key
						   // A first field above 1 maps as n*5-4, so 3 becomes 11. A value of 0 or
						   // 1 is kept unchanged. The second field is always mapped, so 2 becomes
						   // 6.
						   if(Integer.parseInt(temp1[0])>1){
						   mapNpc[0]=Integer.parseInt(temp1[0])*5-4;
						   }else{
							   mapNpc[0]=Integer.parseInt(temp1[0]);
						   }
						   mapNpc[1]=Integer.parseInt(temp1[1])*5-4;
						   mapenmid[0]= Integer.parseInt(temp1[0]);
						   mapenmid[1]= Integer.parseInt(temp1[1]);
						   // temp1 is reused as the output buffer for field 2. Its first two parts
						   // become the map id and key of the NPC slots.
						   game.disp.vecGetSetData(game.disp.mapworld, i, 2, 0,temp1, false);
						   temp1=game.disp.splitString(temp1[0],'^');//3,4地图id,地图key,5,6任务的npc,地图page
						   mapNpc[2]=Integer.parseInt(temp1[0]);
						   mapNpc[3]=Integer.parseInt(temp1[1]);
						   break;
						}
	      		    }
				}
				break;
			case 1:
				if(disp.isunion(x, y, resdatanpc[0], resdatanpc[1], resdatanpc[2] - resdatanpc[0], resdatanpc[3] - resdatanpc[1])){
					game.menu.taskWorldid=game.menu.getTestInworld();
					       GAME_SU_CZ_STATE = 0;
		      	}else{
		      		for (int i = 0; i < 4; i++) {
		      			// For slot i, the fight button starts at 28+i*4 and the second button at
		      			// 44+i*4. Slots 0 and 1 are monsters, and slots 2 and 3 go to
		      			// doworldcaozuo or dialogue.
		      			if(disp.isunion(x, y,resdatanpc[28+i*4],  resdatanpc[28+i*4+1], resdatanpc[28+i*4+2] - resdatanpc[28+i*4], resdatanpc[28+i*4+3] - resdatanpc[28+i*4+1])){
		      				if(i>1){
		      					doworldcaozuo(mapNpc[i]);
		      					return;
		      				} 
		      			    if(game.player.getShortDataValue(17)<=0){
		      			    	        stringInfo = disp. specialSplitString("您的生命值不足,无法战斗！",'|',disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
		      			    	        game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1);
		      			    	        return ;
		      			    }
		      			    if (!game.player.isNaijiuGame()) {							
								stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！", '|',
										disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
								setShow(stringInfo, (disp.decWidth - 240) / 2 + 15,
										(disp.decHeight - 320) / 2 + (320 - 3 * disp.nLineH) / 2, 210,
										disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1);
								return ;
							}
		      			   int level=0;
		      			    if(i<2){
		      			       level=game.disp.vecGetSetData(disp.enemyVector, mapNpc[i], 1, 0,null, false);	
		      			    }
		      			    // Warns only when the monster is more than one level above the player.
		      			    // At player level 10, a level 12 monster gives 16>15 and warns, while
		      			    // level 11 gives 15>15 and goes straight in.
		      			    if(level+4>game.player.getShortDataValue(1)+5){
		      			    	daqianNpc=mapNpc[i];
		      			    	stringInfo = disp. specialSplitString("挑战的怪物比较危险  最好再提升下自己的级别,是否继续挑战？",'|',140);
		      			    	setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1,1,4);;
		      			    	return ;
		      			    }
		      			    // daqianNpc must be set before gotoMap so the entered map knows which
		      			    // monster was chosen.
		      			    daqianNpc=mapNpc[i];
		      			    isDiannao=true;
		      			  	JiemianState=1;
		      			  	GAME_SU_CZ_STATE = 0;
		      			  	int mapid=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
		    				game.gotoMap(mapid, 10, 10, 0);
		      				// Only the first button hit is handled.
		      				break;
		      				}else if(disp.isunion(x, y,resdatanpc[44+i*4],  resdatanpc[44+i*4+1], resdatanpc[44+i*4+2] - resdatanpc[44+i*4], resdatanpc[44+i*4+3] - resdatanpc[44+i*4+1])){
		      					if(i>1){
		      						    String[] temp={""};
		      				            int w = resdataDuihua[6] - resdataDuihua[4];
		      				        	game.disp.vecGetSetData(game.disp.mapNpc, mapNpc[i] , 1, 0,temp, false);
		      							stringInfo1 =disp.splitString(temp[0], '|');
		      							cruntTou = game.disp.vecGetSetData(disp.mapNpc, mapNpc[i], 3, 0,null, false);
		      							stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
		      							GAME_SU_CZ_STATE = 2;
		      							speaktype=1;
		      							return;
		      					}else {
		      						if (game.player.isNaijiuGame()) {
		      							// While slot 37 is still positive, auto-battle starts
		      							// without asking to use another item.
		      							if(game.player.getShortDataValue(37)>0){
		      								int level=0;
		      							    if(i<2){
		      							       level=game.disp.vecGetSetData(disp.enemyVector, mapNpc[i], 1, 0,null, false);	
		      							    }
		      							    if(level+4>game.player.getShortDataValue(1)+5){
		      							    	daqianNpc=mapNpc[i];
		      							    	stringInfo = disp. specialSplitString("挑战的怪物比较危险  最好再提升下自己的级别,是否继续挑战？",'|',140);
		      							    	setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1,1,5);;
		      							    	return ;
		      							    }
		      								disp.isGuaji=true;
		      								daqianNpc=mapNpc[i];
		      								isDiannao=true;
		      								JiemianState=1;
		      								int mapid=game.disp.vecGetSetData(game.disp.mapworld, game_czid, 3, 0,null, false);
		      								game.gotoMap(mapid, 10, 10, 0);
		      								return;
		      							}else {
		      								// useid records which item was found, so the prompt
		      								// shows that item's count.
		      								int id=game.player.getSearchStacksIdWu(game.player.backqita, 2006);
		      								int useid=0;
		      								if(id==-1){
		      								 id=game.player.getSearchStacksIdWu(game.player.backqita, 2005);
		      								 if(id!=-1) useid=2005;
		      								}else useid=2006;
		      								if(id==-1){
		      									 String[] temp={""};
		      									 int meny=disp.vecGetSetData(game.player.getVector(2005), game.getGoid((short)2005), 7, 0,null, false);
		      									 String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[40], 0), new String[] { meny + "" });
		      										gameMenuSelectOffset = i;
		      										stringInfo = disp.specialSplitString(str, '|',disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
		      										game.menu.setShow(stringInfo, (disp.decWidth - 240) / 2 + 15,
		      												(disp.decHeight - 320) / 2 + (320 - 3 * disp.nLineH) / 2, 210,
		      												disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1,1,6);;
		      										break;
		      								}
		      							    daqianNpc=mapNpc[i];
		      							    stringInfo = disp. specialSplitString("挂机需要消耗挂机丹一枚，可挂机"+disp.vecGetSetData(game.disp.zaixianVector, game.getGoid((short)useid), 4, 0,null, false)+"次,是否使用？",'|',140);
		      							    setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1,1,0);;
		      							    break;
		      							}
		      						}
		      						// Reached only when the durability check fails, because every
		      						// other path above returns or breaks out of the loop first.
		      						stringInfo = disp. specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！",'|',disp.bigFont, game.menu.resdataShow[1][6]-game.menu.resdataShow[1][4]);
		      						setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-3*disp.nLineH)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1,1);
		      					break;
		      					}
		      				}
		      			}
		      		}
		      		break;
			case 2:
				if(disp.isunion(x, y, resdataDuihua[8], resdataDuihua[9], resdataDuihua[10]-resdataDuihua[8], resdataDuihua[11]-resdataDuihua[9])){
					    //继续对话
					    if(speaktype==0){
					    	 // Continue jumps straight to the last line instead of stepping one
					    	 // line. With four lines, duiid goes from 0 to 3.
					    	 if(duiid<stringInfo1.length-1){
						    	duiid=stringInfo1.length-1;
								nextduihua();
					    	 }else {
					    		 // At the last line, speakTask 1 resets to the first line and
					    		 // returns to the NPC list.
					    		 if(speakTask==1){
					    			    duiid=0;
					    		        GAME_SU_CZ_STATE = 1;
								}
							}	
					    }
				}else  if(disp.isunion(x, y, resdataDuihua[12], resdataDuihua[13], resdataDuihua[14]-resdataDuihua[12], resdataDuihua[15]-resdataDuihua[13])){
					doworldduihua();
				}
				
				break;
			}
			}
		}
	}
	/**
	 * Draws the dialogue panel in state 2, and the corner button when status 0 reads 6.
	 */
	public void drawTongfukezhan(Graphics g) {
		disp.setFont(g, disp.bigFont);
		String[] attr =disp.splitString( CatDisp.strGameData[28]);
		if (GAME_SU_CZ_STATE == 2) {
			// -1 means no portrait. Portrait 7 uses the second icon set at its own position.
			if (cruntTou != -1) {
				if (cruntTou != 7) {
					disp.drawUI(g, disp.meanIconAll[0], resdataDuihua[0],resdataDuihua[1], 0, cruntTou);
				} else {
					disp.drawUI(g, disp.meanIconAll[1], resdataDuihua[2],resdataDuihua[3], 0, 0);
				}
			}
			if (speaktype == 0) {
				// On the last line only one close button (frame 13) is drawn. Earlier lines get
				// next and continue (frame 12).
				if (duiid == stringInfo1.length - 1) {
					// 画继续或关闭按钮
					disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 13, -1);
					disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15], duiid == stringInfo1.length - 1 ? attr[6] : attr[5], -1);			
				} else {
					// 画下一句与继续
					disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 12, -1);
					disp.drawString(g, resdataDuihua[8],resdataDuihua[10], resdataDuihua[9], resdataDuihua[11],attr[4], -1);
					disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15], duiid == stringInfo1.length - 1 ? attr[6] : attr[5], -1);
				}
			} else if (speaktype == 1 || speaktype == 2) {
				// 画关闭按钮
				disp.drawUI(g, disp.uiMenu, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 13, -1);
				disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15], attr[7], -1);
			}
			// While the small notice is drawn, the dialogue text is skipped.
			if (game.drawSmallclew(g))
				return;
			for (int i = 0; i < stringInfo.length; i++) {
				// In scaled mode only the base point is scaled. The nLineH line offset is not.
				if(GameThread.isSuofang){
					disp.drawSpecialString(g,stringInfo[i], (int)(resdataDuihua[4]*GameThread.x), (int)(resdataDuihua[5]*GameThread.y)+disp.nLineH * i, 0,game.color2[0],false);
				}else{
					disp.drawSpecialString(g,stringInfo[i],resdataDuihua[4],resdataDuihua[5]+disp.nLineH * i,0,game.color2[0]);
				}
				}
		}
		if(game.getSetStatus(0, 0, false)==6){
			// Frame 21 shows the pressed state while the pointer is held inside the button
			// rectangle.
			disp.drawUI(g, disp.uiMenu, CatDisp.decWidth, CatDisp.decHeight, disp.isunion(disp.isPointerX, disp.isPointerY,672, 427, 122, 49) && (disp.pointerPressed || disp.pointerDragged)?21:20,-1);

		}
		// Restores the default font after the bigFont set at the start.
		disp.setFont(g, disp.font);
	}

	
}
