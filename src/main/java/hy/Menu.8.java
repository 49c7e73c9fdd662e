package hy;
import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst{
	public static int speaktype = 0; // 0 一般对话 1 出招点   
	public static int speakTask = 0; //0 正常 1 是否同意接任务
	CatDisp disp;
	Games game;
	public static int GAME_SU_CZ_STATE = 0; // 世界地图上层状态：1 选择怪物/NPC，2 对话
	short[] resdatanpc;
	short[] resdataDuihua;
	public short[] resdataGonggao;	
	public short[][] resdataShow = new short[2][];
	public int[] mapNpc = new int[4];
	public int[] mapenmid = new int[2];	
	short[] resdatalianxi;
	
	public void drawWorldMap(Graphics g) {
		
		if(!game.drawSmallclew(g)){//画辅助信息层			
			disp.setFont(g,disp.bigFont);
			int lenght=((short[])disp.uiGameLianji.elementAt(1)).length;
			// nTimer/2 advances the animation one frame every two ticks.
			disp.drawUI(g,disp.uiGameLianji,disp.decWidth>>1,disp.decHeight>>1,disp.nTimer/2%lenght,-1);
			 if(taskWorldid!=-1){
			lenght=((short[])disp.uiGameshan.elementAt(1)).length;
			// Each world takes four shorts in resdatalianxi: corner x1,y1 at 4w and x2,y2 at 4w+2.
			// The blink is centred on that box; for world 2, indices 8..11 hold 10,20,50,40,
			// giving centre 30,30.
			int wi=resdatalianxi[(taskWorldid*2+1)*2]-resdatalianxi[taskWorldid*2*2];
			int h=resdatalianxi[(taskWorldid*2+1)*2+1]-resdatalianxi[taskWorldid*2*2+1];
			disp.drawUI(g,disp.uiGameshan,resdatalianxi[taskWorldid*2*2]+wi/2,resdatalianxi[taskWorldid*2*2+1]+h/2,disp.nTimer/2%lenght,-1);		
			 }
	
		// haveMain is not reset for each slot. Once a main-task marker is drawn, it stays true for
		// the later slots in this frame and is passed to the side-task markers.
		boolean haveMain=false;
		String []attr = disp.splitString(disp.strGameData[28]);//对话按钮文字			
		if(GAME_SU_CZ_STATE == 1) { //出招选择怪物层
			disp.drawUI(g,disp.uiElement,disp.decWidth>>1,disp.decHeight>>1,29,-1);	
			// Rectangles are stored as x1,y1,x2,y2 but passed in the order x1,x2,y1,y2.
			disp.drawString(g, resdatanpc[60], resdatanpc[62], resdatanpc[61], resdatanpc[63], "战斗", -1);
			for(int i=0; i<4; i++) {
				// Slots 0 and 1 are enemies from enemyVector (field 16). Slots 2 and 3 are NPCs
				// from disp.mapNpc (field 3).
				int id=game.disp.vecGetSetData(i<2?disp.enemyVector:disp.mapNpc, mapNpc[i], i<2?16:3, 0, null,false);
			int level=0;
			if(i<2)
				level=game.disp.vecGetSetData(disp.enemyVector, mapNpc[i], 1, 0, null,false);
			String []temp = {""};
			game.disp.vecGetSetData(i<2?disp.enemyVector:disp.mapNpc, mapNpc[i], 0, 0, temp,false);
				// Slot icons sit at resdatanpc[(i+2)*2]: slot 0 uses 4,5 and slot 3 uses 10,11.
				disp.drawUI(g, disp.meanIconAll[0], resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, id);
				int npcid=mapNpc[i];
				int testNpcid=game.disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 4, 0, null, false);
				int jiaoNpcid=game.disp.vecGetSetData(game.disp.taskVector,game.mainTask.taskId,5,0,null,false);
				if(game.mainTask.getTestState()==Task.TASK_完成){
					if(testNpcid==npcid)
						disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 12);
				}else if(game.mainTask.getTestState()==Task.TASK_未完成){
					
					if(i>1){
					if(jiaoNpcid==npcid){
						if(game.player.TaskComplete(game.mainTask.taskId, game.disp.taskVector,npcid))
						disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 10);
						else
							disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 11);
						haveMain=true;
					}
					}else{
						if(game.mainTask.tasktype==1){
							disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 4,0,null,false);
							
							int taskEnmey1=disp.vecGetSetData(game.disp.taskVector,game.mainTask.taskId,8,0,null,false);
							// mapenmid has only two entries. It is only read here, where i<2.
							if(!game.player.TaskComplete(game.mainTask.taskId, game.disp.taskVector,0)&&this.mapenmid[i]==taskEnmey1){
								disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 12);
								haveMain=true;
							}
						}
					
					}
				}
				if(game.menpaiTask.getTestState()==Task.TASK_未完成){
					testNpcid=game.disp.vecGetSetData(game.disp.menpaiTask, game.menpaiTask.taskId, 2, 0, null, false);
					if(testNpcid==npcid)
						disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 10);	
				}
				int zhiId=game.disp.vecGetSetData(game.disp.mapNpc, npcid, 4, 0, null,false);
				// Side-task markers only go on NPC slots whose NPC has a side task. The player's
				// short value 1 must reach that task's level.
				if(zhiId!=0&&i > 1){
					int sidelevel=game.disp.vecGetSetData(game.disp.sideTaskVector, zhiId, 1, 0, null,false);
					 if(game.player.getShortDataValue(1)>=sidelevel){
					if(zhiId==game.sideTask.taskId){
						if(game.sideTask.getTestState()==Task.TASK_未接)
							disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 14,null,false,haveMain,false,false);
						else if(game.sideTask.getTestState()==Task.TASK_未完成){
							if(!game.player.TaskComplete(game.sideTask.taskId,game.disp.sideTaskVector,0))
							disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 11, null,false,haveMain,false,false);	
							else
								disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 15, null,false,haveMain,false,false);	
						}
					}else
					disp.drawUI(g, disp.uiMenu, resdatanpc[(i+2)*2], resdatanpc[(i+2)*2+1], 0, 14,null,false,haveMain,false,false);
					 }
				}
				// Labels use resdatanpc[i*4+12..15], so slot 3 uses 24..27. Enemies show a level
				// span of level to level+4; level 10 gives "(10-14)".
				disp.drawString(g, resdatanpc[i*4+12], resdatanpc[i*4+14], resdatanpc[i*4+13], resdatanpc[i*4+15], i<2?temp[0]+"("+level+"-"+(level+4)+")":temp[0], -1);
			}
		}
		if(GAME_SU_CZ_STATE == 2) {	
			 if(cruntTou!=-1){ 				
				 // -1 draws no portrait. 7 uses the second icon set at resdataDuihua[2],[3]. Any
				 // other value is a frame of the first set.
				 if(cruntTou!=7)
					 disp.drawUI(g, disp.meanIconAll[0], resdataDuihua[0], resdataDuihua[1], 0, cruntTou);			 
				 else
					 disp.drawUI(g, disp.meanIconAll[1],  resdataDuihua[2], resdataDuihua[3], 0, 0);
			 }
			 if(speaktype==0){
			 // stringInfo1 must already be split before state 2 with speaktype 0. It starts as
			 // null.
			 if(duiid == stringInfo1.length-1){
				 disp.drawUI(g, disp.uiMenu,disp.decWidth>>1, disp.decHeight>>1, speakTask==0?13:12, -1);
				 if(speakTask==1){
					 disp.drawString(g, resdataDuihua[8],resdataDuihua[10], resdataDuihua[9],  resdataDuihua[11], "拒绝", -1);					 
					 // Inside this branch duiid is always the last index, so attr[6] is always
					 // chosen.
					 disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15],  duiid==stringInfo1.length-1?attr[6]:attr[5], -1);					 
				 }else{
					 disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15],  duiid==stringInfo1.length-1?attr[6]:attr[5], -1);					 
				 }				
			 }else{
				 disp.drawUI(g, disp.uiMenu,disp.decWidth>>1, disp.decHeight>>1, 12, -1);
				
				 disp.drawString(g, resdataDuihua[8],resdataDuihua[10], resdataDuihua[9],  resdataDuihua[11], attr[4], -1);				 
				 disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15],  duiid==stringInfo1.length-1?attr[6]:attr[5], -1);
			 } 
			 }else if(speaktype==1||speaktype==2||speaktype==3) {
				 disp.drawUI(g, disp.uiMenu,disp.decWidth>>1, disp.decHeight>>1, 13, -1);
				 disp.drawString(g, resdataDuihua[12], resdataDuihua[14],resdataDuihua[13], resdataDuihua[15],  attr[7], -1);	
			 }
		  //画放大状态的对话
			 if(GameThread.isSuofang){
					for(int i = 0; i < stringInfo.length; i++)																				
						disp.drawSpecialString(g, stringInfo[i],(int)(resdataDuihua[4]*GameThread.x), (int)(resdataDuihua[5]*GameThread.y)+(disp.nLineH+1)*i,0, game.color2[0],false);																			
				}else
				{
				 for(int i = 0; i < stringInfo.length; i++)
						disp.drawSpecialString(g, stringInfo[i],resdataDuihua[4], resdataDuihua[5]+disp.nLineH*i ,0, game.color2[0]);
				}
		}
		// Restores the normal font set back to bigFont above. It is skipped when drawSmallclew
		// draws instead.
		disp.setFont(g,disp.font);
	}
	}


	static String[] stringInfo1 = null;
	public int duiid = 0;
	public static String[]stringInfo = {""};
	public int cruntTou = 0;
	int taskWorldid;
	/**
	 * Returns the world to mark for the main task, or -1 if there is none. Before the task is
	 * accepted, it uses the giver NPC (field 4). Kill tasks (type 1) point at the enemy's world
	 * until the task is complete, then at the hand-in NPC. Type 5 gives 0 until complete.
	 */
	public int getTestInworld(){
		int taskEnmey=disp.vecGetSetData(disp.taskVector, game.mainTask.taskId, 8, 0, null, false);//任务怪
		int taskNpc=disp.vecGetSetData(disp.taskVector,game.mainTask.taskId,5,0,null,false);//交任务Npc
		int type=game.disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 2,0, null,false);		
		int getworldId;
		if(game.mainTask.taskstate==Task.TASK_未接){
			taskNpc=disp.vecGetSetData(disp.taskVector, game.mainTask.taskId,4,0,null,false);
			getworldId=getworldId(false,taskNpc);
		}else if(game.mainTask.taskstate==Task.TASK_未完成){
			switch (type) {
			case 1:				
				if(game.player.TaskComplete(game.mainTask.taskId, game.disp.taskVector,0)){
				getworldId=getworldId(false,taskNpc);
				}else{
					getworldId=getworldId(true,taskEnmey);
				}
				break;
			case 2:				
				getworldId=getworldId(false, taskNpc);
				break;
			case 3: 				
				getworldId=getworldId(false, taskNpc);
				break;
			case 4:				
				getworldId=getworldId(false, taskNpc);
				break;		
			case 5:				
				if(game.player.TaskComplete(game.mainTask.taskId, game.disp.taskVector, 0))
					getworldId=getworldId(false, taskNpc);
					else
						getworldId=0;
				break;
			default:
				getworldId=-1;
				break;
			}
		}else{
			getworldId=-1;
		}
		return getworldId;
	}
	public int getworldId(boolean Is_enem,int chaxunId){

		// This local array hides the mapNpc field, so the search never changes the slots shown on
		// the map.
		int[] mapNpc=new int[4];
		for(int i=0;i<16;i++){
			String []temp = {""};
			game.disp.vecGetSetData(game.disp.mapworld, i, 1, 0, temp,false);			
			// Fields 1 and 2 must read "a^b" with two integers. Otherwise parseInt or the index of
			// temp[1] throws.
			temp=game.disp.splitString(temp[0],'^');			
			mapNpc[0]=Integer.parseInt(temp[0]);mapNpc[1]=Integer.parseInt(temp[1]);
			
			game.disp.vecGetSetData(game.disp.mapworld, i, 2, 0, temp,false);			
			temp=game.disp.splitString(temp[0],'^');
			mapNpc[2]=Integer.parseInt(temp[0]);mapNpc[3]=Integer.parseInt(temp[1]);
			if(Is_enem){
				// Enemy id 0 marks an empty slot and never matches. NPC id 0 has no such guard.
				// The first of the 16 worlds that matches wins.
				if(chaxunId==mapNpc[0]||chaxunId==mapNpc[1]){
					if(chaxunId!=0){
					return i;
					}
				}
			}else{
				if(chaxunId==mapNpc[2]||chaxunId==mapNpc[3]){
					return i;
				}
			}
		}
		return -1;
	}

	public void setLibaoXinxi(int type,int select) {
		String[] temp=new String[1];
		temp[0]="";
		switch (type) {
		case 0://在线礼包
			if(disp.gamepresent.在线礼包是否领完()){
			stringInfo = disp.specialSplitString("今天的在线礼包已领完！", '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			// The box is centred in a 240x320 area, with width 210 and three lines tall. With
			// decWidth 480, decHeight 800 and nLineH 20, it sits at x 135, y 370, height 63.
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);			
			}else{			
			short id=(short)Main.disp.vecGetSetData(Main.disp.vZxlibao, disp.gamepresent.当前时长编号,1,0,null,false);
			if(disp.gamepresent.显示在线时长礼包()){
				// The gift is claimed before its text is read, so the message says "恭喜获得" for the
				// claimed gift.
				disp.gamepresent.领取在线时长礼包();
				disp.vecGetSetData(disp.vLibao, game.getGoid(id), 1, 0, temp, false);	
				stringInfo = disp.specialSplitString("恭喜获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
				game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);	
			}else
			{
				disp.vecGetSetData(disp.vLibao, game.getGoid(id), 1, 0, temp, false);
				stringInfo = disp.specialSplitString("可获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
				game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);	
			}
			}
			break;
		case 1://VIP礼包
			disp.vecGetSetData(disp.vLibao,game.getGoid((short)disp.vecGetSetData(disp.vVip, 0, 2, 0, null, false)), 1, 0, temp, false);
			stringInfo = disp.specialSplitString("可获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
			break;
		case 2://新手礼包
			disp.vecGetSetData(disp.vLibao,game.getGoid((short)disp.vecGetSetData(disp.vXinshoulibao, 0, 2, 0, null, false)), 1, 0, temp, false);
			stringInfo = disp.specialSplitString("可获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1,2);
			break;	
		case 3://登陆礼包
			// The else below belongs to the inner if. When the login gift was already claimed,
			// nothing runs and stringInfo keeps its old text.
			if(!disp.gamepresent.是否已经领取登陆礼包[select])
			if(disp.gamepresent.是否可以领取登陆礼包[select]){
				disp.gamepresent.获得登陆礼包(select);
			short id=(short)Main.disp.vecGetSetData(Main.disp.vDllibao,select, 1, 0, null, false);
			disp.vecGetSetData(disp.vLibao, game.getGoid((short)id), 1, 0, temp, false);
			stringInfo = disp.specialSplitString("恭喜获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);				
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);							
		}else{
			short id=(short)Main.disp.vecGetSetData(Main.disp.vDllibao,select, 1, 0, null, false);
			disp.vecGetSetData(disp.vLibao, game.getGoid((short)id), 1, 0, temp, false);
			stringInfo = disp.specialSplitString("可以获得|"+temp[0], '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);				
			game.menu.setShow(stringInfo, (disp.decWidth-240)/2+15, (disp.decHeight-320)/2+(320-disp.nLineH*3)/2, 210, disp.nLineH*3+3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);							
		}
			break;
		}
		
	}
	public int gongGaoNuber;
	public int gonggaoseleindex;


	 public void dogonggao(int x,int y,short[] resdataGonggao,boolean pointerPressed){	

			if(pointerPressed){
				// The close area is tested first. A press inside it never also pages.
				if(disp.isunion(x, y,resdataGonggao[0],resdataGonggao[1],resdataGonggao[2]-resdataGonggao[0],resdataGonggao[3]-resdataGonggao[1])){
					disp.TFKZGONGGAO=false;										
				}else
				{										
					if(disp.isunion(x, y,resdataGonggao[16],resdataGonggao[17],resdataGonggao[18]-resdataGonggao[16],resdataGonggao[19]-resdataGonggao[17])){					
						// The index stays within 0..gongGaoNuber-1. If gongao lacks that entry,
						// stringInfo1 keeps the previous notice's text.
						if(gonggaoseleindex>0){						
							gonggaoseleindex--;
							if(disp.gongao!=null&&gonggaoseleindex<disp.gongao.length&&disp.gongao[gonggaoseleindex]!=null)
							stringInfo1 = disp.specialSplitString(disp.gongao[gonggaoseleindex].getNoticeContent(), '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
							
						}
					}
					if(disp.isunion(x, y,resdataGonggao[20],resdataGonggao[21],resdataGonggao[22]-resdataGonggao[20],resdataGonggao[23]-resdataGonggao[21])){
						
						if(gonggaoseleindex<disp.game.menu.gongGaoNuber-1){
							gonggaoseleindex++;
						
							if(disp.gongao!=null&&gonggaoseleindex<disp.gongao.length&&disp.gongao[gonggaoseleindex]!=null)
							stringInfo1 = disp.specialSplitString(disp.gongao[gonggaoseleindex].getNoticeContent(), '|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
						}
					
					}
				}
			}
		}
}
