package hy;

import android.graphics.Canvas;
import java.util.Vector;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst, Key {
	protected static int[] nArea;
	protected static int[][] nFramePos;
	protected static short[][][] nObjPos;
	protected static int[] nObjSpeed;
	public static int MaxTastNum=177;
	
	private static int pointerXOld = 0;
	private static int pointerYOld = 0;
	public byte nStatus;

	private byte[] keyTable;
	public int nKey;
	private byte nPressed;
	private byte nReleased;
	private int nStop;
	private boolean bSleepThread;
	public boolean isPause;
	

	

	Vector taskVector;  // 任务
	Vector sideTaskVector; //支线任务
	Vector mapworld;	   	 //地图
	Vector mapNpc;         // NPC
	Vector menpaiTask;	 //门派任务  
	
		boolean pointeReleased;
		boolean pointerPressed;
		boolean pointerDragged;
		int isPointerX;
		int isPointerY;
		boolean isONE;
		boolean isDianji;
		boolean isOnPointer;
		public boolean BpointerUp;
		public boolean BpointerDown;
		public boolean BpointerLeft;
		public boolean BpointerRight;
		public boolean Btouch;
		public int Ipointersx;
		public int Ipointersy;
		public int Ipointercx;
		public int Ipointercy;
		public int debugx;
		public int debugy;
		public long keytime;
		public int oldnKey;
		public int keynum;
		public boolean isstrike;
		public Games game;
		public void pointerReleased(int x, int y)
	    {
			isONE = false;
			// While the key-lock notice is shown, a release only dismisses it and no gesture is
			// read.
			if (Menu.showKeyLock)
			{
				Menu.showKeyLock = false;
			}
			else
			{
				// A tap is a release strictly inside the 40x40 box centred on the press point,
				// e.g. press at (100,100) and release at (119,85).
				if(isunion(x, y, Ipointersx-20, Ipointersy-20, 40, 40))
				{
					isDianji = true;
				}
				Ipointercx = x;
				Ipointercy = y;
				debugx = x;
				debugy = y;
				pointeReleased = true;
				pointerDragged = false;
				isPointerX = x;
				isPointerY = y;
				// A swipe needs more than 20 px along its dominant axis; equal X and Y travel sets
				// no direction.
				if(Math.abs(Ipointersx - Ipointercx) > Math.abs(Ipointersy - Ipointercy)
			   && Math.abs(Ipointersx - Ipointercx) > 20 )
				{
				if(Ipointercx > Ipointersx)
				{
					BpointerRight = true;
				}
				else if(Ipointercx < Ipointersx)
				{
					BpointerLeft = true;
				}
				}
				if(Math.abs(Ipointersx - Ipointercx) < Math.abs(Ipointersy - Ipointercy)
						 && Math.abs(Ipointersy - Ipointercy) > 20 )
				{
					if(Ipointercy < Ipointersy)
					{
						BpointerUp = true;
					}
					else if(Ipointercy > Ipointersy)
					{
						BpointerDown = true;
					}
				}
				if(BpointerUp || BpointerDown || BpointerRight || BpointerLeft)
				{
					Btouch = true;
				}
				if(game!=null&&game.menu!=null)
				{
				if(game.menu.gameUiSuSelect == 3 
						|| game.menu.gameUiSuSelect == 4)
				{
					isOnPointer = true;
				}
				else
				{
					// Outside menu states 3 and 4 swipe directions are dropped, so only taps or a
					// drag from tuozhuaiId reach the menu.
					if(game.menu.tuozhuaiId != -1)
					{
				    isOnPointer = true;
					}
					BpointerLeft = false;
					BpointerRight = false;
					BpointerDown = false;
					BpointerUp = false;
				}
				}
				else
				{
					isOnPointer = true;
				}
				
				if(isDianji && game!=null&&game.menu!=null)
				{
					if(game.menu.gameUiSuSelect == 11 
							|| game.menu.gameUiSuSelect == 12)
						{
							isOnPointer = true;
						}
				}
				// Start and end points return to 0 so the next gesture begins fresh.
				Ipointersy = 0;
				Ipointersx = 0;
				Ipointercy = 0;
				Ipointercx = 0;
				isDianji = false;
				clearKey();
			}
	    }
		private void doPlayer(int style, int num){
		}
		static boolean isUnionRect(short r1left, short r1top, short r1right,
			short r1bottom, short r2left, short r2top, short r2right,
			short r2bottom) {
		// Strict comparison: rectangles that only share an edge do not overlap.
		return (r1right > r2left) && (r1left < r2right)
		&& (r1bottom > r2top) && (r1top < r2bottom)
		? true : false;
		}
		public boolean isunion(int x, int y, int x1, int y1, int w, int h) {
			if (x > x1 && x < x1 + w && y > y1 && y < y1 + h) {
				return true;
			}
			return false;
		}
		/**
		 * Arrays are {left, top, right, bottom}; touching edges count as a collision.
		 */
		public boolean isCollision(int[] r1, int[] r2){
	        if(r1[0] > r2[2]){
	            return false;
	        }
	        if(r1[2] < r2[0]){
	            return false;
	        }
	        if(r1[1] > r2[3]){
	            return false;
	        }
	        if(r1[3] < r2[1]){
	            return false;
	        }
	        return true;
	    }
		public void pointerDragged(int x, int y)
	    {
     		debugx = x;
			debugy = y;
			isPointerX = x;
			isPointerY = y;
        	// Once a drag has started it stays a drag until pointerReleased clears the flag.
        	if (pointerDragged)
        	{
        		pointeReleased = false;
        		pointerPressed = false;
        	}
	        else if(Math.abs(pointerXOld - x + pointerYOld - y) > 20)
	        {
	        	pointeReleased = false;
	        	pointerPressed = false;
	        	pointerDragged = true;
	        }
	    }
	protected void keyReleased(int nCode) {
		if (nKey != 0) {
			// nReleased counts from 8 and is not restarted while it is still running.
			nStop = -1;
			if (nReleased <= 0)
				nReleased = 8;
		}
	}

	@SuppressWarnings("static-access")
	protected void keyPressed(int nCode) {
		if (keyTable != null) {
			// keyTable holds pairs of (raw code, mapped code); the first match wins.
			for (int i = 0; i < keyTable.length; i += 2) {
				if (nCode == keyTable[i]) {
					nCode = keyTable[i + 1];
					break;
				}
			}
		}

		// Key 35 only acts while paused, so it resumes and restarts music.
		if (nCode == 35 && isPause) {
			isPause = !isPause;
			if (game != null)
				game.bUpdate = 63;
			if (isPause)
				musicClose();
			else
				musicControl();
		} else if (nKey != nCode) {
			// nPressed is -1 for a fresh press from idle and 0 when one key replaces another or
			// release is still counting down.
			if (nKey == 0 && nReleased <= 0) {
				nPressed = -1;
			} else {
				nPressed = 0;
			}
			nKey = nCode;
			nStop = 0;
			// Double-tap detection on direction keys: the same key pressed again within 1000 ms of
			// the first counted press sets isstrike.
			if(nCode == -1 || nCode == -2 || nCode == -3 || nCode == -4 || nCode == 50 || nCode == 52
					|| nCode == 54 || nCode == 56){
				// nKey must differ from nCode to get here, so a repeat counts only after the key
				// was released in between.
				if(oldnKey == nCode){
					if(!isstrike){
						if(keynum == 0){
							keytime = System.currentTimeMillis();
							keynum++;
						}
						else if(System.currentTimeMillis() - keytime > 1000 || keynum != 1){
						}
						else if(keynum == 1){
							keynum = 0;
							isstrike = true;
						}
					}
				}else{
					// Any other key restarts the count.
					keytime = System.currentTimeMillis();
					keynum = 0;
				}
			}
			oldnKey = nCode;
		}
	}

	protected void hideNotify() {
		// Status 0 and 3 ignore hide and show events.
		if (nStatus == 3 || nStatus == 0)
			return;
		bSleepThread = true;
		musicClose();
		isPause = true;
	}

	protected void showNotify() {
		if (nStatus == 3 || nStatus == 0)
			return;
		bSleepThread = false;
		if (game != null)
			game.bUpdate = 127;
	}

	public int getKeyFrameData(int nIdx) {
		int nData = nFramePos[nIdx][nFramePos[nIdx].length - 1];
		// The last entry of a frame row carries key frame data only when its top 9 bits equal 510;
		// otherwise -1.
		if (((nData >> 23) & 0x01ff) == 510)
			return nData;
		return -1;
	}

	public int getArea(int nIdx) {
		// Any index outside nArea gives 0.
		return (nIdx < 0 ? 0 : (nIdx >= nArea.length ? 0 : nArea[nIdx]));
	}

	public boolean replaceUI(int nIDOld, int nIDNew) {
		boolean bReplace = false;
		if (nIDOld >= 0
				&& nIDNew >= 0
				&& nIDOld <= game.player.vctUI.length - 1
				&& nIDNew <= game.player.vctUI.length - 1) {
			// The slot nIDNew is loaded from the entry at nIDOld; both must be valid indices or
			// nothing happens.
			resLoadUI(nIDNew, game.player.vctUI[nIDOld], true);
			bReplace = true;
		}
		return bReplace;
	}

	// 任务界面文字
	void changeTestId(int id) {

		StringBuffer sb = new StringBuffer();
		game.menu.testsuword = new String[] { "" };

		String[] temp = { "" };
		String s;
		switch (id) {
		case 0: // 主线任务
		{
			vecGetSetData(taskVector, game.mainTask.taskId, 0, 0, temp,
					false);
			int dengji = vecGetSetData(taskVector, game.mainTask.taskId, 1, 0,
					null, false);
			// The final main task is shown without a level.
			if (game.mainTask.taskId == MaxTastNum) {
				sb.append("任务名称:" + temp[0]);
			} else {
				sb.append("任务名称:" + temp[0] + "(Lv " + dengji + ")");
			}
			sb.append("\n");
			vecGetSetData(taskVector, game.mainTask.taskId, 7, 0,temp,false);
			sb.append("任务描述:" + temp[0]);
			// Entries come in pairs after two header entries, e.g. size 10 gives 4 tasks and task
			// 3 is the last, which shows only name and description.
			int vectorSize = ((taskVector.size() - 2) / 2);
			if (game.mainTask.taskId == vectorSize - 1) {
				game.menu.taskWord = specialSplitString(sb.toString(),
						'|', game.menu.resdataTest[22] - game.menu.resdataTest[20]);
				break;
			}

			if (game.player.getTaskPlan(
					game.mainTask.taskId, taskVector, temp)) {
				sb.append("\n");
				sb.append("任务进度:" + temp[0]);
			}

			sb.append("\n");
			// For tasks whose field 2 is 3 the stored state is shown; others are checked live
			// through TaskComplete.
			if(vecGetSetData(taskVector, game.mainTask.taskId, 2,
					0, null, false)==3)
			{
				if(game.mainTask.taskstate==Task.TASK_未接)
					sb.append("任务状态:未接");
				else if(game.mainTask.taskstate==Task.TASK_未完成)
					sb.append("任务状态:未完成");
				else if(game.mainTask.taskstate==Task.TASK_完成)
					sb.append("任务状态:完成");
			}else
			{
				if(game.mainTask.taskstate==Task.TASK_未接)
					sb.append("任务状态:未接");
				else if(game.player.TaskComplete(
						game.mainTask.taskId, taskVector, -1) )
				{
					sb.append("任务状态:完成");
				}
				else
					sb.append("任务状态:未完成");
			}
			sb.append("\n");
			int npc=0;
			// Field 4 names the NPC that gives the task and field 5 the one that takes it back.
			if(game.mainTask.taskstate==Task.TASK_未接)
				npc=  vecGetSetData(taskVector, game.mainTask.taskId, 4, 0,
						null, false);
			else
				npc=  vecGetSetData(taskVector, game.mainTask.taskId, 5, 0,
						null, false);
			vecGetSetData(mapNpc, npc,0, 0,temp,false); //npc名字
			s = temp[0];
			// mapNpc field 2 holds a 1-based map index.
			int mapp = (vecGetSetData(mapNpc, npc,2, 0,null,false)-1);
			vecGetSetData(mapworld, mapp,0, 0,temp,false);  //地图名字
			if(game.mainTask.taskstate==Task.TASK_未接)
				  sb.append("接任务NPC:"+s+"("+temp[0]+")");
			else
				  sb.append("交任务NPC:"+s+"("+temp[0]+")");
			game.menu.taskWord = specialSplitString(sb.toString(), '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			vecGetSetData(taskVector, 1, 7, 0,
					temp, false);
			// 任务说明
			game.menu.testsuword = new String[] { "" };
			s = game.player.getTaskExplan(game.mainTask.taskId, taskVector);
			game.menu.testsuword = specialSplitString(s, '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			break;
		}
		case 1: {// 门派任务
			if (game.menpaiTask.taskstate==Task.TASK_未接) {
				game.menu.taskWord = specialSplitString("无任务", '|',
						(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
				game.menu.testsuword = null;
				break;
			}
			String ss;
			 ss = game.player.getMenTaskshuoming();
			sb.append(ss);
			int cc=vecGetSetData(menpaiTask, game.menpaiTask.taskId,2, 0,null,false);
			// A zero NPC index means the sect task has no hand-in NPC line.
			if(cc!=0)
			{
				vecGetSetData(mapNpc, cc,0, 0,temp,false); //npc名字
				s = temp[0];
				int mapp = (vecGetSetData(mapNpc, cc,2, 0,null,false)-1);
				vecGetSetData(mapworld, mapp,0, 0,temp,false);  //地图名字
				sb.append("交任务NPC:"+s+"("+temp[0]+")");
			}
			game.menu.taskWord = specialSplitString(sb.toString(), '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			// 任务说明
			s= game.player.getMenTaskExplan(false,game.menpaiTask.taskhuan);
			game.menu.testsuword = specialSplitString(s, '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			break;
		}
		case 2: {// 支线任务
			
			if (game.sideTask.taskstate==Task.TASK_未接) {
				game.menu.taskWord = specialSplitString("无任务", '|',
						(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
				game.menu.testsuword = null;
				break;
			}
			
			vecGetSetData(sideTaskVector, game.sideTask.taskId, 0, 0,
					temp, false);
			int dengji = vecGetSetData(sideTaskVector, game.sideTask.taskId, 1,
					0, null, false);
			sb.append("任务名称:" + temp[0] + "(Lv " + dengji + ")");
			sb.append("\n");
			vecGetSetData(sideTaskVector,game.sideTask.taskId, 7, 0,temp,false);
			sb.append("任务描述:" + temp[0]);
			int vectorSize = ((sideTaskVector.size() - 2) / 2);
			if (game.sideTask.taskId == vectorSize - 1) {
				game.menu.taskWord = specialSplitString(sb.toString(),
						'|', game.menu.resdataTest[22] - game.menu.resdataTest[20]);
				break;
			}

			if (game.player.getTaskPlan(
					game.sideTask.taskId, sideTaskVector, temp)) {
				sb.append("\n");
				sb.append("任务进度:" + temp[0]);
			}
			
			sb.append("\n");
			if(vecGetSetData(sideTaskVector, game.sideTask.taskId, 2,
					0, null, false)==3)
			{
				if(game.sideTask.taskstate==Task.TASK_未完成)
					sb.append("任务状态:未完成");
				else if(game.sideTask.taskstate==Task.TASK_完成)
					sb.append("任务状态:完成");
			}else
			{
				if(game.player.TaskComplete(
						game.sideTask.taskId, sideTaskVector, -1) )
				{
					sb.append("任务状态:完成");
				}
				else
					sb.append("任务状态:未完成");
			}
			sb.append("\n");
			int npc=0;
				npc=  vecGetSetData(sideTaskVector, game.sideTask.taskId, 5, 0,
						null, false);
			vecGetSetData(mapNpc, npc,0, 0,temp,false); //npc名字
			s = temp[0];
			int mapp = (vecGetSetData(mapNpc, npc,2, 0,null,false)-1);
			vecGetSetData(mapworld, mapp,0, 0,temp,false);  //地图名字
				  sb.append("交任务NPC:"+s+"("+temp[0]+")");
			game.menu.taskWord = specialSplitString(sb.toString(), '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			vecGetSetData(sideTaskVector, 1, 7, 0,
					temp, false);
			// 任务说明
			s = game.player.getTaskExplan(game.sideTask.taskId, sideTaskVector);
			game.menu.testsuword = specialSplitString(s, '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			break;
		}
		case 3: {

			sb.append("无!");
			game.menu.taskWord = specialSplitString(sb.toString(), '|',
					(game.menu.resdataTest[22] - game.menu.resdataTest[20]));
			game.menu.testsuword = null;
			break;
		}
		default:
			game.menu.taskWord = null;
			game.menu.testsuword = null;
			break;
		}
	}

	public int getDraw(int classid, short[] xywh) {
		short[][] tempMap;
		int tempSpeed;
		int frameID=0;
		for (int i = 0; i < game.nObjItem[1].length; i++) {
			// Bits 4 to 9 of nObjSpeed hold the class id; with no match frame 0 is used.
			if (((nObjSpeed[game.nObjItem[1][i]]) >> 4 & 0x03f) == classid) {
				frameID = game.nObjItem[1][i];
				break;
			}
		}
		tempMap = nObjPos[frameID];
		tempSpeed = nObjSpeed[frameID];
		// The low 4 bits are returned.
		tempSpeed = (tempSpeed & 0x000f) * 1; // 头像
		xywh = tempMap[0];
		return tempSpeed;
	}
	public boolean replaceUI(int nIDOld, int nIDNew, int type) {
		boolean bReplace = false;
		// Equal ids return false without freeing or reloading.
		if (nIDOld != nIDNew && nIDOld >= 0
				&& nIDNew >= 0
				&& nIDOld <= game.player.vctUI.length - 1
				&& nIDNew <= game.player.vctUI.length - 1) {
			// Ids are offsets from armUiStart[0][type]; the old slot is freed before the new one
			// loads.
			freeUI(game.player.vctUI[game.player.armUiStart[0][type]
					+ nIDOld]);
			resLoadUI(game.player.armUiStart[0][type] + nIDNew,
					game.player.vctUI[game.player.armUiStart[0][type] + nIDNew], true);
			// armUiStart[1][type] records the current choice for this type.
			game.player.armUiStart[1][type] = (short) nIDNew;
			bReplace = true;
		}
		return bReplace;
	}
	/**
	 * Same replacement as above, but on the given player and without the equal-id check.
	 */
	public boolean replaceUI(int nIDOld, int nIDNew, int type ,boolean isini,XPlayer paleyer) {
		boolean bReplace = false;
		if (nIDNew >= 0
				&& nIDOld <= paleyer.vctUI.length - 1
				&& nIDNew <= paleyer.vctUI.length - 1) {
			freeUI(paleyer.vctUI[paleyer.armUiStart[0][type]
					+ nIDOld]);
			resLoadUI(paleyer.armUiStart[0][type] + nIDNew,
					paleyer.vctUI[paleyer.armUiStart[0][type] + nIDNew], true);
			paleyer.armUiStart[1][type] = (short) nIDNew;
			bReplace = true;
		}
		return bReplace;
	}
}
