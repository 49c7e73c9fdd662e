/*
 * Runs the cheat-book training screen: it draws the book, its stats, an experience bar and an
 * optional help panel, and turns pointer releases into training requests. A first tap on a
 * training button opens a confirm prompt tagged with one of the MJ_SHOWTYPE ids; a later release,
 * once Menu.showYes is set, is dispatched on that id. It either spends inspiration for experience
 * directly or hands paid attempts to DataLinking. Level, experience and both attempt counters are
 * shared by drawing, input, level-up and save/load, and resetString must run before the text
 * arrays are drawn.
 */
package hy;

import com.seltenor.sevn.wulingame.uc.GameThread;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import sevn.android.api.lcdui.Graphics;

public class GameCheats implements IConst {
	
	/**
	 * One-based level; every table lookup reads row I_GameCheatsLevel - 1 of vMiji.
	 */
	public int I_GameCheatsLevel = 1; //秘籍修炼当前等级
	/**
	 * Experience inside the current level only, compared against column 2 of the current row.
	 */
	public int I_GameCheatsExp = 0;//秘籍修炼当前经验

	public String S_Help[]; 
	public String show[]; 
	public final static byte 秘籍修炼总数 = 10;
	public final static byte 额外花钱修炼总数 = 5;
	/**
	 * Threshold only: attempts are refused locally when player value 20 is below it, and the
	 * actual spend happens outside this class.
	 */
	public final static short 额外购买次数需要元宝 = 200;
	/**
	 * Free attempts are spent first; the paid counter only drops once this reaches zero.
	 */
	public byte 秘籍修炼剩余次数 = 秘籍修炼总数;
	public byte 额外花钱修炼剩余次数 = 额外花钱修炼总数;
	/**
	 * These ids go to menu.setShow with a prompt and come back through menu.showyesid, so each
	 * must stay distinct.
	 */
	public final byte MJ_SHOWTYPE_普通修炼消费提示 = 0;
	public final byte MJ_SHOWTYPE_普通修炼额外消费提示 = 1;
	public final byte MJ_SHOWTYPE_特殊修炼消费提示 = 2;
	public final byte MJ_SHOWTYPE_特殊修炼额外消费提示 = 3;

	/**
	 * Placeholder until resetString derives the real cap from the size of vMiji.
	 */
	public int MIJIMAXLEVEL = 99;
	/**
	 * While set, doGameCheats only accepts a tap that closes the panel.
	 */
	public boolean B_hlep = false;
	public GameCheats(){	
		resetdata();
	} 
	
	/**
	 * Restores both attempt counters to their totals without touching level or experience.
	 */
	public void resetdata(){
		额外花钱修炼剩余次数 = 额外花钱修炼总数;
		秘籍修炼剩余次数 = 秘籍修炼总数;
	}
	
	public void drawGameCheats(Graphics g) {
		Main.disp.drawUI(g, Main.disp.uiElement, (CatDisp.decWidth) >> 1, (CatDisp.decHeight) >> 1,Main.disp.game.menu.gameUiSuSuSlect+ 52, -1);//舞台
		Main.disp.drawUI(g, Main.disp.vGameCheats, Main.disp.game.menu.resdataGameCheats[12], Main.disp.game.menu.resdataGameCheats[13], 52, -1);//卷草
		// In scaled mode the help panel replaces the whole stats view instead of overlaying it.
		if(GameThread.isSuofang && B_hlep){//缩放适配状态,并且弹出说明
			Main.disp.drawUI(g, Main.disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 44, -1);//秘籍说明，背景104
			if (S_Help != null) {
				Tool.drawSpecialString(g, S_Help, Main.disp.game.menu.resdataTjpHelp[8], Main.disp.game.menu.resdataTjpHelp[9]
						, 0, Main.disp.color[0], false);//帮助信息
			}
		}else{
			if (show != null){
				Tool.drawSpecialString(g, show, Main.disp.game.menu.resdataGameCheats[8], Main.disp.game.menu.resdataGameCheats[9]
						, 0, Main.disp.color[0], false);//帮助信息
			}
			
			Main.disp.drawString(g, Main.disp.game.menu.resdataGameCheats[4], Main.disp.game.menu.resdataGameCheats[6], Main.disp.game.menu.resdataGameCheats[5], Main.disp.game.menu.resdataGameCheats[7], Main.disp.getString(46, 0), -1);//左下说明,普修说明
			Main.disp.drawString(g, Main.disp.game.menu.resdataGameCheats[18], Main.disp.game.menu.resdataGameCheats[20], Main.disp.game.menu.resdataGameCheats[19], Main.disp.game.menu.resdataGameCheats[21], Main.disp.getString(46, 1), -1);//左上按钮,普通修炼
			Main.disp.drawString(g, Main.disp.game.menu.resdataGameCheats[22], Main.disp.game.menu.resdataGameCheats[24], Main.disp.game.menu.resdataGameCheats[23], Main.disp.game.menu.resdataGameCheats[25], Main.disp.getString(46, 2), -1);//右上按钮,特殊修炼
			Main.disp.drawString(g, Main.disp.game.menu.resdataGameCheats[26], Main.disp.game.menu.resdataGameCheats[28], Main.disp.game.menu.resdataGameCheats[27], Main.disp.game.menu.resdataGameCheats[29], Main.disp.getString(46, 3), -1);//帮助
			Main.disp.drawString(g, Main.disp.game.menu.resdataGameCheats[30], Main.disp.game.menu.resdataGameCheats[32], Main.disp.game.menu.resdataGameCheats[31], Main.disp.game.menu.resdataGameCheats[33],Main.disp.getString(46, 4) + ":"+ 秘籍修炼剩余次数, -1);//秘籍修炼剩余次数
			Main.disp.drawString(g, Main.disp.game.menu.resdataGameCheats[34], Main.disp.game.menu.resdataGameCheats[36], Main.disp.game.menu.resdataGameCheats[35], Main.disp.game.menu.resdataGameCheats[37],Main.disp.getString(46, 5) + ":"+ Main.disp.game.player.getShortDataValue(14), -1);//灵感
			Main.disp.drawString(g, Main.disp.game.menu.resdataGameCheats[38], Main.disp.game.menu.resdataGameCheats[40], Main.disp.game.menu.resdataGameCheats[39], Main.disp.game.menu.resdataGameCheats[41],Main.disp.getString(46, 6) + ":"+ Main.disp.game.player.getShortDataValue(20), -1);//元宝
			
			
			// Column 2 is the experience needed to reach the next level, shared with 秘籍增加经验.
			int nextSpen = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 2, 0,null,false);//获取升级经验
			
			short rate[] = new short[4];
			// rate receives the rectangle of element 49, which serves as the full-width bar.
			Main.disp.getItemRect(CatDisp.decWidth >>1 , CatDisp.decHeight >>1,Main.disp.uiElement,49,rate);
			
			// Moves the right edge left by the missing fraction, e.g. left 10, right 110, need
			// 200, have 50 gives 110 - 150*100/200 = 35. The long cast keeps the product from
			// overflowing before the division.
			rate[2] -= (long) (nextSpen - I_GameCheatsExp)*(rate[2] - rate[0])/nextSpen;
			Main.disp.drawUI(g,Main.disp.uiElement, CatDisp.decWidth >>1 , CatDisp.decHeight >>1,49, -1,rate);
			
			// Drawn one line height above the bar's text box so it sits over the bar.
			Main.disp.drawString(g, Main.disp.game.menu.resdataGameCheats[14], Main.disp.game.menu.resdataGameCheats[16], Main.disp.game.menu.resdataGameCheats[15] - Main.disp.nLineH, Main.disp.game.menu.resdataGameCheats[17] - Main.disp.nLineH, I_GameCheatsExp+"/"+nextSpen, -1);
		
			if(B_hlep){//弹出帮助
				Main.disp.drawUI(g, Main.disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 44, -1);//说明，背景104
				if (S_Help != null) {
					for (int i = 0; i < S_Help.length; i++) 
					{
						// Each help line is offset by one line height plus 3 pixels below the
						// panel origin.
						Main.disp.drawSpecialString(g, S_Help[i], Main.disp.game.menu.resdataTjpHelp[8], Main.disp.game.menu.resdataTjpHelp[9] + Main.disp.nLineH*i + 3, 0, Main.disp.color[0]);//帮助信息
					}
				}
			}
		}
	}

	public void doGameCheats( int pointerX, int pointerY, boolean isUp){
		 // Only releases are handled; presses and drags fall through untouched.
		 if (isUp) {
				if(B_hlep){//弹出帮助
					if(Main.disp.isunion(pointerX, pointerY, Main.disp.game.menu.resdataTjpHelp[0], Main.disp.game.menu.resdataTjpHelp[1]
					         , Main.disp.game.menu.resdataTjpHelp[2] - Main.disp.game.menu.resdataTjpHelp[0], Main.disp.game.menu.resdataTjpHelp[3] - Main.disp.game.menu.resdataTjpHelp[1])){//关闭帮助
						B_hlep = false;
					}
					// Returning here blocks every button behind the help panel, whether or not the
					// tap closed it.
					return;
				}
				
				if(Main.disp.isunion(pointerX, pointerY, Main.disp.game.menu.resdataGameCheats[26], Main.disp.game.menu.resdataGameCheats[27]
						, Main.disp.game.menu.resdataGameCheats[28] - Main.disp.game.menu.resdataGameCheats[26], Main.disp.game.menu.resdataGameCheats[29] - Main.disp.game.menu.resdataGameCheats[27])){//帮助
					B_hlep = true;
				}
				
				// A confirmed prompt is processed before the button hit tests of the same release.
				if(Menu.isclew&&Menu.showYes){
					switch (Main.disp.game.menu.showyesid) {
					case MJ_SHOWTYPE_普通修炼消费提示://普修
						Menu.showYes = false;
						Menu.isclew = false;
					// Column 3 is the inspiration cost; player value 14 is checked before any
					// deduction.
					if (Main.disp.game.player.getShortDataValue(14) >= Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 3, 0,null,false) ) {//判断灵感是否足够修炼
							// Column 5 acts as a threshold on this roll; at or below it the
							// experience from column 4 is multiplied by ten.
							int rand = Main.disp.game.getRand(10000);
							int addexp = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 4, 0, null, false);//普通修炼经验
							if (rand <= Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 5, 0, null, false)) {
								addexp*=10;//暴击了
								// The cost is passed negated, so setShortDataValue is used here to
								// subtract it from value 14.
								Main.disp.game.player.setShortDataValue(-Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 3, 0,null,false), 14);//扣除灵感
								秘籍增加经验(addexp);
								String show = CatDisp.format(Main.disp.getString(47, 7), new String[]{""+addexp});
								Main.disp.game.menu.setShow(show, 0, 0);
							} else {
								Main.disp.game.player.setShortDataValue(-Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 3, 0,null,false), 14);//扣除灵感
								秘籍增加经验(addexp);
								String show = CatDisp.format(Main.disp.getString(47, 6), new String[]{addexp+""});
								Main.disp.game.menu.setShow(show, 0, 0);
							}
						} else {
							Main.disp.game.menu.setShow(Main.disp.getString(47, 11), 0, 0);//灵感不足不能修炼
						}			
						break;
					// Paid ordinary attempt: both inspiration and the 200 threshold must pass
					// before DataLinking(21, 0) is called; experience is not granted in this
					// branch.
					case MJ_SHOWTYPE_普通修炼额外消费提示://普通修炼额外消费提示	
						Menu.showYes = false;
						Menu.isclew = false;
						if (Main.disp.game.player.getShortDataValue(14) >= Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 3, 0,null,false) ) {//判断灵感是否足够修炼			
							if(Main.disp.game.player.getShortDataValue(20) >= 额外购买次数需要元宝){
								Main.disp.DataLinking(21, 0);
							}else{
								Main.disp.game.menu.setShow(Main.disp.getString(47, 12), 0, 0);//元宝不足
								return;
							}
						}else{
							Main.disp.game.menu.setShow(Main.disp.getString(47, 11), 0, 0);//灵感不足
							return;
						}
						break; 		
					// Special training does no local balance check and hands everything to
					// DataLinking(21, 1).
					case MJ_SHOWTYPE_特殊修炼消费提示://特修 ,消耗随修炼等级 
						Menu.showYes = false;
						Menu.isclew = false;
						Main.disp.DataLinking(21, 1);
						break;
					case MJ_SHOWTYPE_特殊修炼额外消费提示://特殊修炼额外消费提示
						Menu.showYes = false;
						Menu.isclew = false;
						// Paid special attempt checks only the currency threshold, not
						// inspiration.
						if(Main.disp.game.player.getShortDataValue(20) >= 额外购买次数需要元宝){
							Main.disp.DataLinking(21, 2);
						}else{
							Main.disp.game.menu.setShow(Main.disp.getString(47, 12), 0, 0);//元宝不足
							return;
						}
						break;	
					}
				}
				
				if(Main.disp.isunion(pointerX, pointerY, Main.disp.game.menu.resdataGameCheats[18], Main.disp.game.menu.resdataGameCheats[19]
						, Main.disp.game.menu.resdataGameCheats[20] - Main.disp.game.menu.resdataGameCheats[18], Main.disp.game.menu.resdataGameCheats[21] - Main.disp.game.menu.resdataGameCheats[19])){//普通修炼
					// At the cap a fixed 240 by 320 centred box shows the max-level message and no
					// prompt is opened.
					if (I_GameCheatsLevel >= MIJIMAXLEVEL) {
						String[] data = Main.disp.specialSplitString(Main.disp.getString(47, 9),'|',  Main.disp.bigFont, Main.disp.game.menu.resdataShow[1][6] - Main.disp.game.menu.resdataShow[1][4]);
						Main.disp.game.menu.setShow(data ,(CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 +(320 -  Main.disp.nLineH *3) /2, 240 - 30, Main.disp.nLineH * 3+3, Main.disp.game.COLOR_FRAME_PINK, true, 0,false, -1, -1, 1);
						return;
					} else if (秘籍修炼剩余次数 > 0) { //10次分为两档
						String show = CatDisp.format(Main.disp.getString(47, 1), new String[] { "" + Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 3, 0,null,false) });
						Main.disp.game.menu.setShow(show, 1, MJ_SHOWTYPE_普通修炼消费提示);
					} else if(额外花钱修炼剩余次数 >0){//第二档
						String show = CatDisp.format(Main.disp.getString(47, 3), new String[] { "" + 额外花钱修炼剩余次数, "" + Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 3, 0,null,false) });
						Main.disp.game.menu.setShow(show, 1, MJ_SHOWTYPE_普通修炼额外消费提示);
					}else{
						// Both counters are exhausted, so a message is shown without a prompt.
						Main.disp.game.menu.setShow(Main.disp.getString(47, 5), 0, 0);
					}
				}
				if(Main.disp.isunion(pointerX, pointerY, Main.disp.game.menu.resdataGameCheats[22], Main.disp.game.menu.resdataGameCheats[23]
						, Main.disp.game.menu.resdataGameCheats[24] - Main.disp.game.menu.resdataGameCheats[22], Main.disp.game.menu.resdataGameCheats[25] - Main.disp.game.menu.resdataGameCheats[23])){//特殊修炼
					if (I_GameCheatsLevel >= MIJIMAXLEVEL) {
						String[] data = Main.disp.specialSplitString(Main.disp.getString(47, 9),'|', Main.disp.bigFont, Main.disp.game.menu.resdataShow[1][6] - Main.disp.game.menu.resdataShow[1][4]);
						Main.disp.game.menu.setShow(data , (CatDisp.decWidth - 240) / 2 + 15, (CatDisp.decHeight - 320) / 2 +(320 -  Main.disp.nLineH *3) /2, 240 - 30, Main.disp.nLineH * 3+3, Main.disp.game.COLOR_FRAME_PINK, true, 0,false, -1, -1, 1);
					} else if (秘籍修炼剩余次数 > 0) {//次数大于0
						String show = CatDisp.format(Main.disp.getString(47, 2), new String[] { "" + Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 6, 0,null,false) });
						Main.disp.game.menu.setShow(show, 1, MJ_SHOWTYPE_特殊修炼消费提示);
					} else if(额外花钱修炼剩余次数 >0){//第二档
						// Special training quotes column 6 as its cost instead of column 3.
						String show = CatDisp.format(Main.disp.getString(47, 4), new String[] { "" + 额外花钱修炼剩余次数, "" + Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 6, 0,null,false) });
						Main.disp.game.menu.setShow(show, 1, MJ_SHOWTYPE_特殊修炼额外消费提示);
					}else{
						Main.disp.game.menu.setShow(Main.disp.getString(47, 5), 0, 0);
					}
				} 
			}
		 return;
	}
	/**
	 * Adds experience, levelling up at most once per call. For example, need 100, have 80, gain 50
	 * raises the level and leaves 30; a larger surplus is kept even if it exceeds the next level's
	 * need.
	 */
	public void 秘籍增加经验(int exp) {
		int totalexp = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 2, 0,null, false);//获取此等级所需经验
		if (I_GameCheatsExp + exp >= totalexp) {//升级
			
			int oldshowid = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 1, 0,null, false);//获取秘笈图片id
			I_GameCheatsLevel++;
			int newshowid = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 1, 0,null, false);//获取秘笈图片id
			
			// The book art is reloaded only when the picture id in column 1 differs between the
			// old and new rows.
			if(oldshowid != newshowid){
				 Main.disp.freeUI(Main.disp.vGameCheats);
				 Main.disp.resLoadUI(newshowid,Main.disp.vGameCheats,false);
			}		
			
			I_GameCheatsExp += exp - totalexp;
		}else{
			I_GameCheatsExp += exp;
		}
		
		// Each call consumes one attempt, free ones first, then rebuilds the text and saves.
		if (秘籍修炼剩余次数 > 0) {
			秘籍修炼剩余次数--;
		} else {
			额外花钱修炼剩余次数--;
		}
		resetString();
		Main.disp.game.ThreadSaveGame();
	}
	
	/**
	 * Raises the level by one without touching the stored experience, then consumes an attempt and
	 * saves the same way as 秘籍增加经验.
	 */
	public void 秘笈直接升级() {
		int oldshowid = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 1, 0,null, false);//获取秘笈图片id
		I_GameCheatsLevel++;
		int newshowid = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 1, 0,null, false);//获取秘笈图片id

		if(oldshowid != newshowid){
			 Main.disp.freeUI(Main.disp.vGameCheats);
			 Main.disp.resLoadUI(newshowid,Main.disp.vGameCheats,false);
		}

		if (秘籍修炼剩余次数 > 0) {
			秘籍修炼剩余次数--;
		} else {
			额外花钱修炼剩余次数--;
		}
		resetString();
		Main.disp.game.ThreadSaveGame();
	}
	
	
	/**
	 * 获得秘籍可增加值
	 */
	public int getCheatsNumber(int addType){
		// Maps a bonus type to a table column: a match at index i reads column 9 + i. Index 0
		// stays 0, so an addType of 0 reads column 9.
		byte add_npc_type[] = new byte[10];
		add_npc_type[1] = 3;
		add_npc_type[2] = 7;
		add_npc_type[3] = 6;
		add_npc_type[4] = 5;
		add_npc_type[5] = 8;
		add_npc_type[6] = 10;
		add_npc_type[7] = 9;
		add_npc_type[8] = 11;
		add_npc_type[9] = 12;
		
		String temp[] = {""};
		// Column 20 is read as text; only the exact value "%" switches to percentage mode.
		Main.disp.game.disp.vecGetSetData(Main.disp.game.disp.vMiji, I_GameCheatsLevel - 1, 20, 0,  temp, false);//是否百分比
		
		int data = 0;
		for(int i = 0;i<add_npc_type.length;i++){
			if (addType == add_npc_type[i]) {//根据加成类别获取加成值
				int adddata = Main.disp.game.disp.vecGetSetData(Main.disp.game.disp.vMiji, I_GameCheatsLevel - 1, 9 + i, 0,null, false);	
				
				if(temp[0].equals("%")){
					// Percentage mode scales the player's skill stat, e.g. a table value of 15 and
					// a stat of 200 give 30; integer division truncates.
					data = (adddata * Main.disp.game.player.getShortDataValueSkill(add_npc_type[i])) / 100;
				}else{
					data = adddata;
				}
				break;
			}
		}
		// An addType with no match in the table returns 0.
		return data;
	}
			
	public void resetString() {
		// Derives the cap from the table size, e.g. 202 entries give (202 - 2) / 2 = 100.
		MIJIMAXLEVEL = ( Main.disp.vMiji.size() - 2) / 2;//秘籍等级上限
		
		String temp[] = {""};
		Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 19, 0, temp, false);
		
		// The name from column 19 is wrapped in the "$1...$" markers that the string splitter
		// interprets.
		String shuoming = "$1"+temp[0]+"$";
		shuoming += "|";
		//秘笈说明
		int totalexp = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 2, 0,null,	false);
		shuoming += "["+Main.disp.getString(46, 7)+"]"+I_GameCheatsExp+"/"+totalexp;//=升级经验
		
		// Appends the ten attribute bonuses from columns 9 to 18, each under its label from
		// strings 46, 8 to 17.
		for(int i = 0;i<10;i++ )
		{
			shuoming += "|";
			int tempdata = Main.disp.vecGetSetData(Main.disp.vMiji, I_GameCheatsLevel - 1, 9+i,0, null, false);
			shuoming += "["+Main.disp.getString(46, 8+i)+"]"+"+"+tempdata;//=属性+介绍
		}

		// Splitting on '|' wraps each segment to the width of the text area between
		// resdataGameCheats[8] and [10].
		show = Main.disp.specialSplitString(shuoming, '|', Main.disp.font,Main.disp.game.menu.resdataGameCheats[10] - Main.disp.game.menu.resdataGameCheats[8]);
		S_Help = Main.disp.specialSplitString(Main.disp.getString(47, 0), '|', Main.disp.game.menu.resdataTjpHelp[10] - Main.disp.game.menu.resdataTjpHelp[8]);
	}
	
	/**
	 * The field order here (int, int, byte, byte) must match loadGameCheats exactly.
	 */
	public void saveGameCheats(DataOutputStream ps) throws Exception {	
		ps.writeInt(I_GameCheatsLevel);
		ps.writeInt(I_GameCheatsExp);
		ps.writeByte(秘籍修炼剩余次数);
		ps.writeByte(额外花钱修炼剩余次数);
	}

	/**
	 * Reads back the same order written by saveGameCheats; resetString is not called here.
	 */
	public void loadGameCheats(DataInputStream pis) throws Exception {
		I_GameCheatsLevel = pis.readInt();
		I_GameCheatsExp = pis.readInt();
		秘籍修炼剩余次数 =  pis.readByte();
		额外花钱修炼剩余次数 = pis.readByte();
	}
	
}
