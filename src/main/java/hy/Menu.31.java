package hy;

public class Menu implements IConst{
	static int gameMenuSelectOffset = -1;
	short[] resdataPaihang;
	/** 每页条数 */
	public int paihangNextNumber;
	/** 当前页 */
	public int paihangUiNext;
	/** 为真时点击交给 doOtherAttribute 处理 */
	boolean isOther;
	CatDisp disp;
	Games game;
	/**
	 * Rectangles in resdataPaihang are stored as x1,y1,x2,y2, so each hit test passes x2-x1 and
	 * y2-y1 as width and height.
	 */
	public void doPaihang(int x,int y,boolean pointerPressed){
		if(pointerPressed){
			if(isOther==true){
				doOtherAttribute(x, y,false, pointerPressed);
			}else{
				if(disp.isunion(x, y, resdataPaihang[0],resdataPaihang[1],
						(resdataPaihang[2]-resdataPaihang[0]),(resdataPaihang[3]-resdataPaihang[1]))){
					disp.changeGameMenuId(-1, 0);
					return;
				}
				int maxcountnumber = 0;//最大页数
				int j,gradh = 70;
				// Ceiling division for the page count: 23 entries at 10 per page gives 3 pages. A
				// paihangNextNumber of zero throws here.
				if (this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect] % this.paihangNextNumber == 0) {
						maxcountnumber = this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]
								/ this.paihangNextNumber;
					} else {
						maxcountnumber = this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]
								/ this.paihangNextNumber + 1;
				}
				// Six tab rectangles, four shorts each, at indices 4 to 27. When tab 6 is
				// selected, a tap on any tab goes back instead.
				for (j = 0; j < 6; j++) {
					if(this.disp.isunion(x, y,resdataPaihang[(4 + 4 * j)],
							resdataPaihang[(4 + 4 * j) + 1],
							(resdataPaihang[(4 + 4 * j) + 2]- resdataPaihang[(4 + 4 * j)]),
							(resdataPaihang[(4 + 4 * j) + 3]- resdataPaihang[(4 + 4 * j) + 1]))) {
						if(game.menu.gameUiSuSuSlect==6){//直接返回上一页
							this.disp.changeGameMenuId(-1, 0);
						}else{
							game.menu.gameUiSuSuSlect = j;
							paihangUiNext = 0;
							this.disp.DataLinking(8, 0);
						}
						return;
					}
				}
				// Four rows, each 70 pixels lower than the one before: row 2 sits 140 below row 0.
				for(j=0;j<4;j++){
					if(this.disp.isunion(x, y,resdataPaihang[48],resdataPaihang[49]+ j * gradh,(resdataPaihang[58]-resdataPaihang[48])
									,(resdataPaihang[59]-resdataPaihang[49]))){//导入排行信息
						// A tap on a row with no leaderProperty entry is ignored.
						if(this.disp.leaderProperty==null||
								j>=this.disp.leaderProperty.length||this.disp.leaderProperty[j]==null)
							return;
						gameMenuSelectOffset = j;
						this.disp.DataLinking(8, 1);
						
						return;
					}
					if(this.disp.isunion(x, y,resdataPaihang[64],resdataPaihang[65]+ j * gradh,(resdataPaihang[66]-resdataPaihang[64])
									,(resdataPaihang[67]-resdataPaihang[65]))){//导入弱点
						if(this.disp.leaderProperty==null||
								j>=this.disp.leaderProperty.length||this.disp.leaderProperty[j]==null)
							return;
						if(this.disp.leaderProperty==null||
							j>=this.disp.leaderProperty.length||this.disp.leaderProperty[j]==null)
							return;
						gameMenuSelectOffset = j;
						this.disp.DataLinking(8, 2);
						return;
					}
					if(this.disp.isunion(x, y,resdataPaihang[68],resdataPaihang[69]+ j * gradh,(resdataPaihang[70]-resdataPaihang[68])
							,(resdataPaihang[71]-resdataPaihang[69]))){//记录用户id并弹出对话框
						if(this.disp.leaderProperty==null||
								j>=this.disp.leaderProperty.length||this.disp.leaderProperty[j]==null)
							return;
						this.disp.emailId = this.disp.leaderProperty[j].getUserId();
						this.disp.setDialog(0);
						return;
					}
				}
				if (this.disp.isunion(x, y, resdataPaihang[72],
					resdataPaihang[73],
					(resdataPaihang[74]- resdataPaihang[72]),
					(resdataPaihang[75]- resdataPaihang[73]))) {
				
				// Page indexes start at 0, so there is no previous page on page 0.
				if (this.paihangUiNext > 0)
					this.disp.DataLinking(8, 4);
				return;
			}
			if (this.disp.isunion(x, y, resdataPaihang[76],resdataPaihang[77],((resdataPaihang[78]- resdataPaihang[76])),
							(resdataPaihang[79]- resdataPaihang[77]))) {
						// With 3 pages, index 2 is the last, so next is ignored there.
						if ((this.paihangUiNext + 1) < maxcountnumber) {
						this.disp.DataLinking(8, 3);
						}
					
			}
		
			}
		}
	}
}
