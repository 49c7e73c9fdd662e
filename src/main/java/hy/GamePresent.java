/*
 * Runs two reward schedules from tables held by Main.disp: a chain of online-time gifts and a row
 * of daily login gifts. For online gifts, 更新在线时长礼包状态 compares timer 2 with the current entry's
 * minutes and sets the claimable flag and countdown text. 领取在线时长礼包 then grants that gift, moves to
 * the next index and restarts the timer. For login gifts, 更新登陆礼包状态 unlocks days and grants the
 * type 0 ones at once, and each granted day is recorded so it is paid once. saveGame and loadGame
 * write and read the index, timer, day and claimed flags in one fixed order.
 */
package hy;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 在线时长礼包与登陆礼包
 */
public class GamePresent {
public static final byte 最大领取登陆礼包天数 = 5;

	/**是否可以领取登陆礼包*/
	public boolean[] 是否可以领取登陆礼包;
	/**是否已经领取登陆礼包*/
	public boolean[] 是否已经领取登陆礼包; 
	
	/**当前时长编号*/
	byte 当前时长编号 = 0;  
	/**剩余时间*/
	public String strTime = ""; 
	/**是否可以领取礼包*/
	public boolean 是否可以领取礼包 = false; 
	/**当前天数编号*/
	public int 当前天数编号 = 1;
	
	
	public void init(){
		初始化登陆礼包();
	}
	
	/**
	 * Reads past the same fields loadGame reads, in the same order, without keeping them, so the
	 * stream stays aligned for whatever reads after it.
	 */
	public void loadGameCheck(DataInputStream in) throws Exception{
		in.readByte();
		in.readLong();
		in.readInt();
        Main.disp.loadData(in, 0, 4); 
	}
	
	public void loadGame(DataInputStream in)throws Exception{
		当前时长编号 = in.readByte(); 
		// Timer 2 is cleared before the saved value is applied, so the result depends only on what
		// saveGame stored from getTimer(2).
		TimerHandler.resetTimer(2);
		TimerHandler.reduceTimer(2, -in.readLong());
		当前天数编号 = in.readInt();
        是否已经领取登陆礼包 = (boolean[])Main.disp.loadData(in, 0, 4);
        // When loadData gives null, an all-false array sized from the login-gift table replaces
        // it, so isGetArm and 获得登陆礼包 can still index it.
        if(是否已经领取登陆礼包==null){
        	int length = Main.disp.resDataLenght(Main.disp.vDllibao);
        	 是否已经领取登陆礼包 = (new boolean[length]);
        }
	}
	
	public void saveGame(DataOutputStream out)throws Exception{
		// write(int) keeps only the low byte, which matches the readByte in loadGame.
		out.write(当前时长编号);
		out.writeLong(TimerHandler.getTimer(2));
		out.writeInt(当前天数编号);
		Main.disp.writeData(out, 是否已经领取登陆礼包, 4);
	}
	
	public void reset(){
		是否可以领取礼包 = false;
		当前时长编号 = 0;
		strTime = "";
		try{
			TimerHandler.resetTimer(2);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 在线时长礼包是否领完
	 * @return
	 */
	public boolean 在线礼包是否领完(){
		int length = Main.disp.resDataLenght(Main.disp.vZxlibao);
		if(当前时长编号>=length)
			return true;
		return false;
	}
	
	/**
	 * 显示在线时长礼包
	 * @return
	 */
	public boolean 显示在线时长礼包(){
		int length = Main.disp.resDataLenght(Main.disp.vZxlibao);
		if(当前时长编号>=length)
			return false;
		更新在线时长礼包状态();
		byte type =(byte)Main.disp.vecGetSetData(Main.disp.vZxlibao,当前时长编号, 2, 0, null, false);
		short id =(short) Main.disp.vecGetSetData(Main.disp.vZxlibao, 当前时长编号, 1, 0, null, false);
		// Type 0 gifts go to consumeWupin here, when the gift is shown and its time has come; 领取在线时长礼包
		// then moves on to the next gift. Every other type is only handed out by 领取在线时长礼包.
		if(type==0&&是否可以领取礼包){
			Main.disp.game.menu.consumeWupin(id,true);
		}
		return 是否可以领取礼包;
	}
	
	/**
	 * 领取在线时长礼包状态
	 * 
	 */
	public void 领取在线时长礼包(){
		if(是否可以领取礼包){
			byte type =(byte)Main.disp.vecGetSetData(Main.disp.vZxlibao,当前时长编号, 2, 0, null, false);
			short id =(short) Main.disp.vecGetSetData(Main.disp.vZxlibao, 当前时长编号, 1, 0, null, false);
			if(type!=0){
				Main.disp.game.menu.consumeWupin(id,true);
			}
			// Advancing the index and restarting timer 2 makes the next gift's wait count from the
			// moment of this claim.
			当前时长编号++;
			是否可以领取礼包 = false;
			TimerHandler.resetTimer(2);
		}
	}

	/**
	 * 更新在线时长礼包状态
	 */
	public void 更新在线时长礼包状态(){
		int length = Main.disp.resDataLenght(Main.disp.vZxlibao);
		strTime = "";
		if(当前时长编号>=length){
			是否可以领取礼包 = false;
			return;
		}
		// Column 0 is the wait in minutes, turned into milliseconds for timer 2: 5 minutes gives
		// 300000.
		long time =(Main.disp.vecGetSetData(Main.disp.vZxlibao,当前时长编号, 0, 0, null, false)*1000*60); 

		if( TimerHandler.getTimer(2) < time){
			// A gift already marked claimable keeps its state and shows empty text.
			if(!是否可以领取礼包){
				// Seconds left are split into minutes and seconds without zero padding: 125
				// seconds shows as 2:5.
				long sec = (time-TimerHandler.getTimer(2))/1000; 
				int s =(int)(sec%60); 
				int m =(int)(sec/60%60); 
				strTime = m+":"+s;
				是否可以领取礼包 = false;
			}else{
				strTime = "";
			}
		}
		else{
			strTime = "";
			是否可以领取礼包 = true;
		}
	}
	

	private void 初始化登陆礼包(){
		int length = Main.disp.resDataLenght(Main.disp.vDllibao);
		是否可以领取登陆礼包 = new boolean[length];
		是否已经领取登陆礼包 = new boolean[length];
		当前天数编号 = 1;
		 
	}
	
	/**
	 * Returns true in every case; only type 0 entries are granted here, so other types wait for a
	 * direct call to 获得登陆礼包.
	 */
	public boolean 显示登陆礼包(int ID){ 
		byte type =(byte)Main.disp.vecGetSetData(Main.disp.vDllibao, ID, 2, 0, null, false);
		short id =(short) Main.disp.vecGetSetData(Main.disp.vDllibao, ID, 1, 0, null, false);
			if(type==0){
				获得登陆礼包(ID);
			}
		return true;
	}
	/**
	 * 是否可以领取礼品才显示
	 * @return
	 */
	public boolean isGetArm(){
		boolean result = false;
		// Looks for the first day that is unlocked but not yet claimed.
		for(int i=0;i<是否已经领取登陆礼包.length;i++){
			if(!是否已经领取登陆礼包[i]){
				if(是否可以领取登陆礼包[i]){
					result = true;
					break;
				}
			}
		}
		return result;
	}
   /**
	* 领取新手激活码礼包
	*/
	public void 领取新手激活码礼包(){
		// Column 2 of the first row of vXinshoulibao gives the item id that is granted.
		short wupinId =(short) Main.disp.vecGetSetData(Main.disp.vXinshoulibao, 0, 2, 0, null, false);
		Main.disp.game.menu.consumeWupin(wupinId,true);
	}
	/**
	 * 获得登陆礼包
	 * @param ID 登陆礼包编号
	 */
	public void 获得登陆礼包(int ID){
		// Pays at most once per day index, and only after 更新登陆礼包状态 has unlocked that day; an ID
		// outside the table length makes the array access throw.
		if(!是否已经领取登陆礼包[ID]){
			if(是否可以领取登陆礼包[ID]){
				byte type =(byte)Main.disp.vecGetSetData(Main.disp.vDllibao, ID, 2, 0, null, false);
				short id =(short) Main.disp.vecGetSetData(Main.disp.vDllibao, ID, 1, 0, null, false);
				if(type==0){
					Main.disp.game.menu.consumeWupin(id,true);
				}else{
					Main.disp.game.menu.consumeWupin(id,true);
				}
				是否已经领取登陆礼包[ID] = true;
			}
		}
	}
	/**
	 * 更新登陆礼包状态
	 * @param day
	 */
	public void 更新登陆礼包状态(int day){
		当前天数编号 = day;
		// Unlocks indexes 0 to day-1, capped at the table length: day 3 unlocks 0, 1 and 2 and
		// grants any of them of type 0 not yet claimed.
		for(int i=0;i<day&&i<是否可以领取登陆礼包.length;i++){
			是否可以领取登陆礼包[i] = true;
			显示登陆礼包(i);
		}
	}
}
