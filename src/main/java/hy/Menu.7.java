package hy;

import com.seltenor.sevn.wulingame.uc.GameThread;
import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst{	
    public int gongGaoNuber;
	public int gonggaoseleindex;
	
	Games game;
	CatDisp disp;
	
	static String[] stringInfo1 = null;
	
	public int paihangUiNext;
	public short[] resdataGonggao,resdataGameCheats,resdataBoss,resdataYaoqian;
	public int gameUiSuSuSlect;
	
	public void drawGonggao(Graphics g,boolean isemail,short[] resdataGonggao){
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, isemail?51:50, -1);
		disp.setFont(g, disp.bigFont);
		if(disp.gongao!=null&&gonggaoseleindex<disp.gongao.length){//标题
			 // Centers the title in the box: '-' binds tighter than '>>', so this is left + (right
			 // - left - textWidth) / 2. With left 10, right 110 and text width 40, that gives 10 +
			 // 30 = 40.
			 int wenx = resdataGonggao[4]+ (resdataGonggao[6]-resdataGonggao[4]-disp.getWidth(disp.gongao[gonggaoseleindex].getNoticeTitle(), true,g.getFont())>>1);
			 // When scaling, only the box edges are multiplied by the scale. The text width is
			 // measured in the current font and is not scaled.
			 if(GameThread.isSuofang)
				wenx =(int) ( resdataGonggao[4]*GameThread.x)+ ((int) ((resdataGonggao[6]-resdataGonggao[4])*GameThread.x)-disp.getWidth(disp.gongao[gonggaoseleindex].getNoticeTitle(),true, g.getFont())>>1);			 
			 disp.drawSpecialString(g, disp.gongao[gonggaoseleindex].getNoticeTitle(), wenx,(int) ( resdataGonggao[5]*(GameThread.isSuofang?GameThread.y:1.0f)), 0,-1, false); 
		     if(stringInfo1!=null){
	             for(int i=0;i<stringInfo1.length;i++){
	            	int wenx1 =resdataGonggao[8]+ ((resdataGonggao[10]-resdataGonggao[8]) - disp.getWidth(stringInfo1[i], true,g.getFont())>>1);
	            	if(GameThread.isSuofang)
	            		wenx1 =(int)( resdataGonggao[8]* GameThread.x)+ (( (int) ((resdataGonggao[10] - resdataGonggao[8])*GameThread.x)) - disp.getWidth(stringInfo1[i], true, g.getFont())>>1);
	            	// Body lines are stacked nLineH apart, with an extra 3 px below the scaled top
	            	// of the text box.
	            	disp.drawSpecialString(g, stringInfo1[i],wenx1,(int)(resdataGonggao[9]*(GameThread.isSuofang?GameThread.y:1.0f))+disp.nLineH*i+3, 0, game.color2[8],  false);
	             }
		     }
		}		
		// The counter is 1-based, so index 0 of N shows "1/N".
		disp.drawString(g, resdataGonggao[12],resdataGonggao[14],resdataGonggao[13],resdataGonggao[15],(gonggaoseleindex+1)+"/"+gongGaoNuber,-1);
	 	disp.setFont(g, disp.font);
	}	
		
	public void drawHuoDongUI(Graphics g)
    {	
		switch (game.menu.gameUiSuSuSlect)
        {
            case 0:				
                disp.gamecheats.drawGameCheats(g);
                break;
            case 1:            	
                drawOnlineBoss(g);     	
                break;
            case 2:           
                drawYaoqian(g); //挖妖币                
                break;
            case 3:
                disp.gametreasure.drawGameTreasure(g);
             	break;
            case 4:
                disp.gameqiyu.drawGameQiaoyu(g);
            	break;
        }
		
        // There are five tab rectangles of 4 shorts each, starting at index 42, so
        // resdataGameCheats needs at least 62 entries. The selected tab is drawn red.
        for (int i = 0; i < 5; i++)
            disp.drawString(g,resdataGameCheats[42+i * 4],resdataGameCheats[42+i * 4+2],resdataGameCheats[42+i * 4+1],resdataGameCheats[42+i * 4+3], disp.getString(48,i),i == gameUiSuSuSlect ? 0xff0000 : -1);	
    }
		
	/**
	 * For example, a stored value of 3 gives 1000 + 60 = 1060.
	 */
	public int getYaoMeny() { return 1000 + this.game.player.getShortDataValue(1) * 20; }
	public void drawYaoqian(Graphics g) {
		
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 54,-1);
		if (stringInfo1 != null) {
			drawIntro(g, stringInfo1, resdataYaoqian[0],resdataYaoqian[1], resdataYaoqian[2]-resdataYaoqian[0], resdataYaoqian[3]-resdataYaoqian[1], 0, false);
		}		
		// The frame count comes from element 1. The nTimer / 2 % lenght step advances one frame
		// every two ticks and wraps around.
		int lenght = ((short[]) disp.vYaoqian.elementAt(1)).length;
		disp.drawUI(g, disp.vYaoqian, resdataYaoqian[12], resdataYaoqian[13], disp.nTimer / 2 % lenght, -1);		
		disp.drawString(g, resdataYaoqian[4],resdataYaoqian[6],resdataYaoqian[5],resdataYaoqian[7], disp.getString(49,1),-1);
		disp.drawString(g, resdataYaoqian[14],resdataYaoqian[16],resdataYaoqian[15],resdataYaoqian[17], new StringBuilder(String.valueOf(disp.getString(49,3))).append(game.player.getShortDataValue(14)).toString(),-1);
		disp.drawString(g, resdataYaoqian[18],resdataYaoqian[20],resdataYaoqian[19],resdataYaoqian[21], new StringBuilder(String.valueOf(disp.getString(49,4))).append(this.game.player.getShortDataValue(20)).toString(),-1);
		// The displayed remaining count is clamped at zero. YaoNumber 5 shows 0, and 10 shows 3.
		int shengci=disp.YaoNumber - 7;
		if(shengci<0)shengci=0;
		disp.drawString(g, resdataYaoqian[22],resdataYaoqian[24],resdataYaoqian[23],resdataYaoqian[25],new StringBuilder(String.valueOf(disp.getString(49,5))).append(shengci).toString(),-1);
		disp.drawString(g, resdataYaoqian[26],resdataYaoqian[28],resdataYaoqian[27],resdataYaoqian[29],new StringBuilder(String.valueOf(disp.getString(49,6))).append(disp.YaoNumber).toString(),-1);
	}
	
	 public void drawOnlineBoss(Graphics g)
     {
         disp.drawUI(g,  disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 53,-1);

         // With no entries, only the background is drawn and the page counter is skipped.
         if (disp.GameOnlineBoss == null || disp.GameOnlineBoss.length <= 0)//如果没有排行信息                
            return;
                 
         // Four entries per page. Page paihangUiNext covers indices paihangUiNext*4 to
         // paihangUiNext*4+3, and missing or null slots on the last page are skipped.
         for (int i = 0; i < 4 ; i++)//画排行榜                
         {
             if (paihangUiNext * 4 + i >= disp.GameOnlineBoss.length)
                 continue;            
             if (disp.GameOnlineBoss[paihangUiNext * 4 + i] == null)              
                 continue;            
             disp.drawUI(g, disp.meanIconAll[0], resdataBoss[i*2],resdataBoss[i*2+1], 0, disp.GameOnlineBoss[Main.disp.game.menu.paihangUiNext * 4 + i].getData(2,null));         	
             // Single-element array that getData fills with the requested field.
             String[] temp={""};
             disp.GameOnlineBoss[Main.disp.game.menu.paihangUiNext * 4 + i].getData(0,temp);
             // Each row's rectangles are 12 shorts apart. The name uses 12i+8 and the level uses
             // 12i+12.
             disp.drawString(g,resdataBoss[(i*6+4)*2],resdataBoss[(i*6+4)*2+2],resdataBoss[(i*6+4)*2+1],resdataBoss[(i*6+4)*2+3],"昵称:"+ temp[0],-1);
             disp.GameOnlineBoss[Main.disp.game.menu.paihangUiNext * 4 + i].getData(1,temp);
             disp.drawString(g,resdataBoss[(i*6+6)*2],resdataBoss[(i*6+6)*2+2],resdataBoss[(i*6+6)*2+1],resdataBoss[(i*6+6)*2+3],"等级:"+ temp[0],-1);                                  
         }
         disp.drawString(g,resdataBoss[56],resdataBoss[58],resdataBoss[57],resdataBoss[59], new StringBuilder(String.valueOf(paihangUiNext + 1)).append("/").append(Tool.getPageNumber(disp.GameOnlineBoss.length, 4)).toString(), -1);  
     }	
	short[] resdatalibao;
	public void drawLibaoUI(Graphics g) {
		// The small font applies only while scaling and is restored at the end.
		if(GameThread.isSuofang)
		disp.setFont(g, disp.smallFont);
		String[] attr = disp.splitString(CatDisp.strGameData[41]);
		disp.drawUI(g, disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 46, -1);		
		int lenght=((short[]) disp.vLibaoUi.elementAt(1)).length;
        // Anchors the animation at the midpoint of its rectangle.
        disp.drawUI(g, disp.vLibaoUi,resdatalibao[8]+ (resdatalibao[10]- resdatalibao[8])/2,resdatalibao[9]+ (resdatalibao[11]- resdatalibao[9])/2,disp.nTimer / 2 % lenght,-1);
		disp.drawString(g,resdatalibao[20],resdatalibao[22],resdatalibao[21],resdatalibao[23],attr[0],-1);
		 if(GameThread.isSuofang)
			disp.drawString(g,resdatalibao[20],resdatalibao[22],resdatalibao[21]+disp.nLineH+5,resdatalibao[23]+disp.nLineH+5, disp.gamepresent.strTime,0xff0000);
		 else
			disp.drawString(g,resdatalibao[20],resdatalibao[22],resdatalibao[21]+disp.nLineH,resdatalibao[23]+disp.nLineH, disp.gamepresent.strTime,0xff0000);
		disp.drawUI(g, disp.vLibaoUi,resdatalibao[12]+ (resdatalibao[14]- resdatalibao[12])/2,resdatalibao[13]+ (resdatalibao[15]- resdatalibao[13])/2,disp.nTimer / 2 % lenght,-1);
		disp.drawString(g,resdatalibao[24],resdatalibao[26],resdatalibao[25],resdatalibao[27],attr[1],-1);
		disp.drawUI(g, disp.vLibaoUi,resdatalibao[16]+(resdatalibao[18]-resdatalibao[16])/2,resdatalibao[17]+(resdatalibao[19]-resdatalibao[17])/2,disp.nTimer / 2 % lenght,-1);		
		disp.drawString(g,resdatalibao[28],resdatalibao[30],resdatalibao[29],resdatalibao[31],attr[2],-1);
		// Login gifts show only up to day 5. Claimed gifts are hidden, and gifts not yet available
		// stay on static frame 1. attr needs at least 8 entries.
		if(disp.gamepresent.当前天数编号<=5){
		for(int i=0;i<5;i++){
	        if(!disp.gamepresent.是否已经领取登陆礼包[i]){
				disp.drawUI(g, disp.vLibaoUi,resdatalibao[i*4 + 32]+(resdatalibao[i*4 + 34]-resdatalibao[i*4 + 32])/2,resdatalibao[i*4 +33]+(resdatalibao[i*4 + 35]-resdatalibao[i*4 +33])/2,disp.gamepresent.是否可以领取登陆礼包[i] ? disp.nTimer / 2 % lenght : 1,-1);
		        disp.drawString(g,resdatalibao[i*4 + 52],resdatalibao[i*4 + 54],resdatalibao[i*4 +53],resdatalibao[i*4 + 55],attr[3 + i],-1);
			}
		}
		}
		if(GameThread.isSuofang)
		disp.setFont(g, disp.font);
	}	
	
}
