package hy;
import sevn.android.api.lcdui.Graphics;

public class Menu implements IConst {
	public int ChengjiuCurrent[][];
	public int ChengjiuNumber[][];
	public String chengjiuTi;
	int StringOneX;
	int StringOnelen;
	  int skillColorPoint;//进度条记录移动到的像素点
	  int speeds;//帧计数,控制进度条移动速度
	  boolean isOther;
	  CatDisp disp;
	  Games game;
	  
	  /**
	 * 检查成就是否新达成
	 * @param id 哪个类型
	 * @param suid 哪个基准
	 * @return 新达成时返回true
	 */
	public boolean getChengjiuFinish( int id, int suid) {
			int num = 0;
			if (ChengjiuCurrent[id][suid] == 1) {
				return false;
			} else {
				switch (id) {
				case 0:
					switch (suid) {
					case 0:{
						for (int i = 0; i < disp.chengjiuVector.length; i++) {
							for (int j = 0; j < ChengjiuNumber[i].length; j++) {
								if(i==0&&j==0)
								{
									return false;
								}
								if(ChengjiuCurrent[id][ suid] == 1)
								continue;
								return false;
							}
						}
						num = 100;
					}
						break;
					case 1:
						num = disp.getEncryption(game.player.backshouhu[0][0]);
						break;
					case 2:
						num = disp.getEncryption(game.player.backshouhu[1][0]);
						break;
					case 3:
						num = disp.getEncryption(game.player.backshouhu[2][0]);
						break;
					case 4:
						num = game.player.getShortDataValue( 7);
						break;
					case 5:
						num = game.player.getShortDataValue( 6);
						break;
					case 6:
						num = game.player.getShortDataValue( 8);
						break;
					case 7:
						num = game.player.getShortDataValue( 0);
						break;
					case 8:
						if(game.player.getArmQianLevel(3))
							num=100;
						break;
					case 9:
						if(game.player.getArmQianLevel(5))
							num=100;
						break;
					case 10:
						if(game.player.getArmQianLevel(7))
							num=100;
						break;
					case 11:
						if(game.player.getArmQianLevel(10))
							num=100;
						break;
					case 12:
						if(game.player.getArmQianLevel(15))
							num=100;
						break;
					case 13:
						num = ChengjiuNumber[0][suid];
						break;
					case 14:
						num = ChengjiuNumber[0][suid];
						break;
					case 15:
						num = ChengjiuNumber[0][suid];
						break;
					case 16:
						num = ChengjiuNumber[0][suid];
						break;
					case 17:
						num = ChengjiuNumber[0][suid];
						break;
					case 18:
						num = ChengjiuNumber[0][suid];
						break;
					}
					break;
				case 1:
					switch (suid) {
					case 0:
						num = ChengjiuNumber[1][suid];
						break;
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						num = game.player.getShortDataValue( 1);
						break;
					case 7:
					case 8:
					case 9:
						num = game.player.getShortDataValue( 14);
						break;
					case 10:
						num = ChengjiuNumber[1][suid];
						break;
					case 11:
						if(game.player.getArmTaoColor(0))
							num=100;
						break;
					case 12:
						if(game.player.getArmTaoColor(1))
							num=100;
						break;
					case 13:
						if(game.player.getArmTaoColor(2))
							num=100;
						break;
					case 14:
						if(game.player.getArmTaoColor(3))
							num=100;
						break;
					case 15:
						if(game.player.getArmTaoColor(4))
							num=100;
						break;
					case 16:
						if(game.player.getArmTaoColor(5))
							num=100;
						break;
					case 17:
						num = ChengjiuNumber[1][suid];
						break;
					case 18:
						num = ChengjiuNumber[1][suid];
						break;
					}
					break;
				case 2:
					switch (suid) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						num = game.player.getShortDataValue( 30);
						break;
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
						// Tiers 5 to 9 all share the counter kept at ChengjiuNumber[2][5], so one
						// value is tested against five thresholds.
						num = ChengjiuNumber[2][5];
						break;
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
						num = ChengjiuNumber[2][10];
						break;
					case 15:
						num = ChengjiuNumber[2][15];
						break;
					case 16:
					case 17:
					case 18:
						num = game.player.getShortDataValue( 15);
						break;
					}
					break;
				}
				// Progress counts as reached once num is at least the threshold in column 1 of row
				// suid. Boolean checks set num to 100, so those pass only when that threshold is
				// 100 or less. A suid with no case leaves num at 0.
				int i = (disp.chengjiuVector[id].size() - 2) >> 1;
				if (num >= disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 1, 0,
						null, false)) {
					if (ChengjiuCurrent[id][suid] != 1) {
						// One-element array used as an out slot; the achievement text in column 0
						// is read back from temp[0] after the call.
						String temp[]={""};
						disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 0, 0,
								temp, false);
						chengjiuTi=temp[0];
						// Setting the flag makes this method return false on every later call for
						// the same pair, so each achievement reports true at most once.
						ChengjiuCurrent[id][suid] = 1;
						return true;
					}
				}
			}
			return false;
		}
	
	public int getVipLevel(int spendMeny) {
		int i = 0;
		// (size - 2) / 2 - 1 is the highest level index, e.g. size 12 gives 4. The scan runs
		// downward and returns the highest level whose spend threshold is met.
		for (i = (disp.vVip.size() - 2) / 2 - 1; i >= 0; i--) {
			if (spendMeny >= disp.vecGetSetData(disp.vVip, i, 1, 0,
					null, false))
				return i;
		}
		// Spend below every threshold still gives level 0.
		return 0;
	}
	public int getVipMeny(int level) {
		return disp.vecGetSetData(disp.vVip, level, 1, 0,
				null, false);
	}
	  public void runChengjiu(){
		  for (int i = 0; i < disp.chengjiuVector.length; i++) {
			for (int j = 0; j < ChengjiuNumber[i].length; j++) {
				// Stops at the first newly finished achievement. Any others are found on later
				// calls, because finished ones are already flagged and skipped.
				if(getChengjiuFinish(i, j)){
					game.player.pauseTimer();
					game.getSetStatus(0, 15, true);
					return;
				}
			}
		}
	  }
	  /**
	   * isjia true adds the column 2 reward of this achievement and false subtracts the same
	   * amount, so a true call followed by a false call cancels out. Some achievements credit
	   * several stats.
	   */
	  public void upChengjiu(int id, int suid,boolean isjia) {
		  int jiang;
			switch (id) {
			case 0:
				switch (suid) {
				case 0:
					game.player.getShortDataValue( 0);
					if(isjia){
						game.player.setShortDataValue( 2000, 0);
						game.player.setShortDataValue( 1000, 4);
						game.player.setShortDataValue( 1000, 3);
					}else{
						game.player.setShortDataValue( -2000, 0);
						game.player.setShortDataValue( -1000, 4);
						game.player.setShortDataValue( -1000, 3);
					}
					break;
				case 1:
					game.player.getShortDataValue( 3);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 3);
					}else{
						game.player.setShortDataValue( -jiang, 3);
					}
					break;
				case 2:
					game.player.getShortDataValue( 4);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 4);
					}else{
						game.player.setShortDataValue( -jiang, 4);
					}
					break;
				case 3:
					game.player.getShortDataValue( 0);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 0);
					}else{
						game.player.setShortDataValue( -jiang, 0);
					}
					break;
				case 4:
					game.player.getShortDataValue( 9);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 9);
					}else{
						game.player.setShortDataValue( -jiang, 9);
					}
					break;
				case 5:
					game.player.getShortDataValue( 13);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 13);
					}else{
						game.player.setShortDataValue( -jiang, 13);
					}
					break;
				case 6:
					game.player.getShortDataValue( 10);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 10);
					}else{
						game.player.setShortDataValue( -jiang, 10);
					}
					break;
				case 7:
					game.player.getShortDataValue( 12);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 12);
					}else{
						game.player.setShortDataValue( -jiang, 12);
					}
					break;
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
					game.player.getShortDataValue( 12);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 7);
						game.player.setShortDataValue( jiang, 6);
						game.player.setShortDataValue( jiang, 8);
						game.player.setShortDataValue( jiang, 5);
					}else{
						game.player.setShortDataValue( -jiang, 7);
						game.player.setShortDataValue( -jiang, 6);
						game.player.setShortDataValue( -jiang, 8);
						game.player.setShortDataValue( -jiang, 5);
					}
					break;
				case 13:
					game.player.getShortDataValue( 7);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 7);
					}else{
						game.player.setShortDataValue( -jiang, 7);
					}
					break;
				case 14:
					game.player.getShortDataValue( 29);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 29);
					}else{
						game.player.setShortDataValue( -jiang, 29);
					}
					break;
				case 15:
					game.player.getShortDataValue( 33);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 33);
					}else{
						game.player.setShortDataValue( -jiang, 33);
					}
					break;
				case 16:
					game.player.getShortDataValue( 6);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 6);
					}else{
						game.player.setShortDataValue( -jiang, 6);
					}
					break;
				case 17:
					game.player.getShortDataValue( 8);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 8);
					}else{
						game.player.setShortDataValue( -jiang, 8);
					}
					break;
				case 18:
					game.player.getShortDataValue( 5);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 5);
					}else{
						game.player.setShortDataValue( -jiang, 5);
					}
					break;
				}
				break;
			case 1:
				switch (suid) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					game.player.getShortDataValue( 0);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 0);
					}else{
						game.player.setShortDataValue( -jiang, 0);
					}
					break;
				case 7:
				case 8:
				case 9:
					game.player.getShortDataValue( 35);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 35);
					}else{
						game.player.setShortDataValue( -jiang, 35);
					}
					break;
				case 10:
					game.player.getShortDataValue( 4);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 4);
					}else{
						game.player.setShortDataValue( -jiang, 4);
					}
					break;
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
					game.player.getShortDataValue( 11);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 11);
					}else{
						game.player.setShortDataValue( -jiang, 11);
					}
					break;
				case 17:
				case 18:
					game.player.getShortDataValue( 3);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 3);
					}else{
						game.player.setShortDataValue( -jiang, 3);
					}
					break;
				}
				break;
			case 2:
				switch (suid) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					game.player.getShortDataValue( 11);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 3);
						game.player.setShortDataValue( jiang, 4);
					}else{
						game.player.setShortDataValue( -jiang, 3);
						game.player.setShortDataValue( -jiang, 4);
					}
					break;
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					game.player.getShortDataValue( 36);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 36);
					}else{
						game.player.setShortDataValue( -jiang, 36);
					}
					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					game.player.getShortDataValue( 3);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 3);
					}else{
						game.player.setShortDataValue( -jiang, 3);
					}
					break;
				case 15:
				case 16:
				case 17:
				case 18:
					game.player.getShortDataValue( 9);
					jiang=disp.vecGetSetData(game.disp.chengjiuVector[id], suid, 2, 0, null, false);
					if(isjia){
						game.player.setShortDataValue( jiang, 9);
					}else{
						game.player.setShortDataValue( -jiang, 9);
					}
					break;
				}
				break;
			}
		}
	  public void drawStringOne(Graphics g,int x,int y,int w,int h){
			// Clips to the box so the scrolling text is hidden outside it. The full-screen clip is
			// restored afterwards for later drawing.
			g.setClip(x, y, w, h);
			disp.drawSpecialString(g, stringInfo[0], StringOneX, y, 0,game.color2[0]);	
			g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
		}
		/**
		 * Moves the text 2 px left per call. It wraps to start once its right end passes end, e.g.
		 * len 100 and end 50 resets when StringOneX drops below -50.
		 */
		public void doStringOne(int start,int end){
			StringOneX-=2;
			if(StringOneX+StringOnelen<end){
				StringOneX=start;
			}
		}
		public static String stringInfo[]={
			"",
		};
	public int paihangUiNext;
	public void drawChangeColor(Graphics g,int x,int y,int width,int height,int speed,int type)
	{
		
		// The extra 8 px keeps the 2 px thick bottom and right edges inside the clip.
		g.setClip(x, y, width+8, height+8);
		for(int i=0;i<width;i++)//上下
		{
			if(type==0)
			g.setColor(255,((width-i+skillColorPoint)%width*255/width),0);
			else if(type==1)	
				g.setColor(0,((width-i+skillColorPoint)%width*255/width),0);
			g.fillRect(x+i, y, 1,2);    
			// The bottom edge is drawn in reverse, so the gradient appears to travel around the
			// border.
			g.fillRect(x+width-1-i, y+height, 1,2);
		}
		for(int i=0;i<height;i++)//左右
		{
			if(type==0)
			g.setColor(255,((height-i+skillColorPoint)%height*255/height),0);
			else if(type==1)	
				g.setColor(0,((height-i+skillColorPoint)%height*255/height),0);	
		g.fillRect(x+width-1, y+i, 2,1);
			g.fillRect(x, y+height-1-i, 2,1);
		}
		// speed must not be 0 (integer modulo by zero throws). A larger speed advances the colour
		// less often.
		if (speeds % speed == 0)
			skillColorPoint++;
		speeds++;
		// Both counters wrap at 1000 so they stay bounded.
		if (speeds >= 1000)
			speeds = 0;
		if (skillColorPoint >= 1000)
			skillColorPoint = 0;
		g.setClip(0, 0, CatDisp.decWidth, CatDisp.decHeight);
	}
	 short[] resdataPaihang;
	 public int paihangNextNumber;
	  public void drawUiPaihang(Graphics g){
		  // Maps each ranking tab to its index in getIntData().
		  int[] paidata={1,15,14,16,3,4};
		  	try {
		  		if(isOther){
		  			drawUiOtherAttr(g,false);
		  		}else{
		  		if (this.disp.uiElement != null) {

					int gradh=70;
					this.disp.drawUI(g, this.disp.uiElement,(CatDisp.decWidth>>1),(CatDisp.decHeight>>1),10,-1);
					// Each box takes four consecutive resdataPaihang entries and passes them in
					// the order 0, 2, 1, 3.
					this.disp.drawString(g, resdataPaihang[80], resdataPaihang[82], resdataPaihang[81], resdataPaihang[83],
             	    		"排行",-1);
					String[] attr=disp.splitString( CatDisp.strGameData[22]);
					for (int i = 0; i < 6; i++) {
	             	   // Tab boxes start at entry 4, four entries per tab. The selected tab is
	             	   // drawn in red.
	             	   this.disp.drawString(g, resdataPaihang[i*4+4], resdataPaihang[i*4+4+2], resdataPaihang[i*4+4+1], resdataPaihang[i*4+4+3],
	             			   attr[i]+"榜",game.menu.gameUiSuSuSlect == i?0xff0000:-1);
					}
					for (int i = 0; i < 3; i++) {
		             	   // The first two headings are attr[8] and attr[9]. The third depends on
		             	   // the tab, attr[14 + tab].
		             	   this.disp.drawString(g, resdataPaihang[i*4+32], resdataPaihang[i*4+32+2], resdataPaihang[i*4+32+1], resdataPaihang[i*4+32+3],
		             			  i<2?attr[i+8]: attr[game.menu.gameUiSuSuSlect+14],-1);
					}
					for (int i = 0; i < 4; i++) {
						// Fewer than four loaded entries leave the remaining rows blank instead of
						// throwing.
						if(this.disp.leaderProperty==null)
							continue;
						if(i>=this.disp.leaderProperty.length)
							continue;
						if(this.disp.leaderProperty[i]==null)
							continue;
						   // Rows are 70 px apart. Rank = page * perPage + row + 1, e.g. page 1
						   // with 4 per page puts row 0 at rank 5.
						   this.disp.drawString(g, resdataPaihang[48], resdataPaihang[50], resdataPaihang[49]+i*gradh, resdataPaihang[51]+i*gradh,
			             			 (paihangUiNext*paihangNextNumber+i+1)+"",-1);
					   this.disp.drawUI(g, this.disp.uiElement, resdataPaihang[52], resdataPaihang[53]+i*gradh+((resdataPaihang[55]-resdataPaihang[53])/2), 65, 0);
				 	   // Drawn over the frame at the same position. The VIP level is derived from
				 	   // the entry's spend and shifted by 1.
				 	   this.disp.drawUI(g, this.disp.uiElement, resdataPaihang[52], resdataPaihang[53]+i*gradh+((resdataPaihang[55]-resdataPaihang[53])/2), 65, getVipLevel(this.disp.leaderProperty[i].getExpenditure())+1);
								this.disp.drawString(g, resdataPaihang[52], resdataPaihang[54], resdataPaihang[53]+i*gradh, resdataPaihang[55]+i*gradh,
	             			 this.disp.leaderProperty[i].getUserNickname(),-1);//userName
					this.disp.drawString(g, resdataPaihang[56], resdataPaihang[58], resdataPaihang[57]+i*gradh, resdataPaihang[59]+i*gradh,
								this.disp.leaderProperty[i].getIntData()[paidata[this.disp.game.menu.gameUiSuSuSlect]]+""//分数
	             			,-1);
				} 
					int i1;
					// Page count rounds up, e.g. 10 entries at 4 per page gives 3 pages.
					// paihangNextNumber must not be 0.
					i1 =( this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]%paihangNextNumber==0?this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]/paihangNextNumber:this.disp.game.menu.paihangTotalNumber[this.disp.game.menu.gameUiSuSuSlect]/paihangNextNumber+1);
				  this.disp.drawString(g, resdataPaihang[84], resdataPaihang[86], resdataPaihang[85], resdataPaihang[87],
	          			   (game.menu.paihangUiNext+1)+"/"+i1,-1);
				 this.disp.drawString(g, resdataPaihang[72], resdataPaihang[74], resdataPaihang[73], resdataPaihang[75],
	          			   "上一页",-1);
				 this.disp.drawString(g, resdataPaihang[76], resdataPaihang[78], resdataPaihang[77], resdataPaihang[79],
	          			   "下一页",-1);
		  	}
		  		}
		  	} catch (Exception e) {
				// Any exception while drawing is printed and the rest of this frame's list is
				// skipped.
				e.printStackTrace();
		  	}
	  }
}
