package hy;
import java.lang.reflect.Array;

public class XPlayer extends XObj{
  int getEnemyAmount(int tasktype){
  	return enemy[tasktype];  	
  }
  /**
   * Column 1 of the task row picks the rule and column 4 is the bound. For rule 1, ids come in
   * blocks of five: s = 3 accepts 11 to 15. For rule 4, any id of s or above passes. Every other
   * rule returns false.
   */
  boolean isMenpaiTaskEnmey(int Enmeyid){
		 boolean isok = false;
		 int level = disp.vecGetSetData(game.disp.menpaiTask,
		 game.menpaiTask.taskId, 1,
		 0, null, false);    
		 int s = disp.vecGetSetData(disp.menpaiTask,
		 game.menpaiTask.taskId, 4, 0, null, false);
		 disp.vecGetSetData(disp.menpaiTask,
		 game.menpaiTask.taskId, 5, 0, null, false);
		 switch(level){
		 case 1:
		 isok =  (Enmeyid >= ((s - 1) * 5 + 1)
				 && Enmeyid <= ((s - 1) * 5 + 5));
		 break;
		 case 4:
		 isok =  (Enmeyid >= s);
		 break;   
		 }
		 return isok;
  	 };
  	 int getEnemyAmountnumber(int level){
  	 	return enemy[sMenPaiTaskEnemy];
  	 }
  	 void claerAmount(int Amount,int number){
  	 	int type = game.getGotype(Amount);
  	 	// Type 1 removes from the skill pack, 2 and 3 from the other pack, and 4 to 6 from the gem
  	 	// pack. Other types remove nothing.
  	 	switch (type) {
		case 1:
			removeItemToBackpacknum(backjineng, Amount, number);
			break;
		case 2:
			removeItemToBackpacknum(backqita, Amount, number);
			break; 
		case 3:
			removeItemToBackpacknum(backqita, Amount, number);
			break;
		case 4:
			removeItemToBackpacknum(backbaoshi, Amount, number);
			break; 
		case 5:
			removeItemToBackpacknum(backbaoshi, Amount, number);
			break; 
		case 6:
			removeItemToBackpacknum(backbaoshi, Amount, number);
			break;	
		default:
			break;
		}
    };
    /**
	 * 获取数量需要的那个背包
	 * 
	 * @param wupinid
	 * @return
	 */
	public short[][] getWupinshort(int wupinid) {
		int type = game.getGotype(wupinid);
		short[][] data = null;
		// Id 2001 goes to the gem pack before its type is checked. Types other than 0 to 5 return
		// null.
		if (wupinid==2001) {
			data = backbaoshi;
			return data;
		}
		switch (type) {
		case 1:
			data = backjineng;
			break;
		case 2:
			data = backqita;
			break;
		case 3:
			data = backqita;
			break;
		case 4:
			data = backbaoshi;
			break;
		case 5:
			data = backbaoshi;
			break;
		case 0:
			data = backpack;
			break;
		}
		return data;
	}
 	  boolean getArmQianLevel(int qianglevel){//装备强化
 	  	int qiang = 0;
 	  	// True only when every slot's enhancement level (column 3) reaches qianglevel. An empty
 	  	// arm array gives true.
 	  	for (int i = 0; i < arm.length; i++) {
 	  		if (disp.getEncryption(arm[i][3]) >= qianglevel) {
 	  			qiang = qiang + 1;
 	  		}//确保所有装备强化等级都不低于传过来的数值 
 	  	}
 	  	 if (qiang == arm.length) {
 	       return true;
 	     }
 		 return false;
 	  };
 	 boolean getArmTaoColor(int color){//装备颜色
 		int quan = 0;
 		// Every slot must have column 4 equal to color and a nonzero id. An empty arm array gives
 		// true.
 		for (int i = 0; i < arm.length; i++) {
 	  		if (disp.getEncryption(arm[i][4]) == color 
 	  				&& disp.getEncryption(arm[i][0]) != 0) {
 	  			quan = quan + 1;
 	  		}
 	  		
 	  	}
 		if(quan==arm.length){
 			return true;
 		}
 		return false;	
 	  };
 	  int getArmAmount(int ArmId){/*背包道具*/ 
 	  	int amount = 0;
 	  	int type = game.getGotype(ArmId);
 	  	// Sums column 2 over the first currentBackpackNumber slots whose id matches. Types outside
 	  	// 1 to 5 give 0.
 	  	switch (type) {
		case 1:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backjineng[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backjineng[i][2]);
				}
			}
			break;
		case 2:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backqita[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backqita[i][2]);
				}
			}
			break;
		case 3:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backqita[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backqita[i][2]);
				}
			}
			break;   
		case 4:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backbaoshi[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backbaoshi[i][2]);
				}
			}
			break;
		case 5:
			for (int i = 0; i < currentBackpackNumber; i++) {
				if (disp.getEncryption(backbaoshi[i][0]) == ArmId) {
					amount = amount + disp.getEncryption(backbaoshi[i][2]);
				}
			}
			break;   
		default:
			break;
		}
    	 	return amount;
    	 };
   public static void sort(int values[]) {
    // Ascending bubble sort in place; each value is then printed.
    for (int i = 0; i < values.length; i++) {
      for (int j = 0; j < values.length - i - 1; j++) {
        if (values[j] > values[j + 1]) {
          int temp = values[j];
          values[j] = values[j + 1];
          values[j + 1] = temp;
        }
      }
    }
    for (int i = 0; i < values.length; i++) {
      System.out.println("" + values[i]);
    }
  }
  public void sortBackpack() {
    for (int i = 0; i < backpack.length; i++) {
      // Bubble sort by column 4, largest first. Ties are ordered by column 0, largest first.
      for (int j = 0; j < backpack.length - i - 1; j++) {
        int qian = disp.getEncryption(backpack[j][4]);
        int hou = disp.getEncryption(backpack[j + 1][4]);
        if (qian < hou) {
          short temp[] = backpack[j];
          backpack[j] = backpack[j + 1];
          backpack[j + 1] = temp;
          // Swapping rows moves the menu cursor with them, so the same item stays selected after
          // sorting.
          if (game.menu.gameMenuSelectOffset == j) {
			game.menu.gameMenuSelectOffset = j + 1;
		}
          else if (game.menu.gameMenuSelectOffset == j + 1) {
			game.menu.gameMenuSelectOffset = j;
		}
        }
        else if (qian == hou) {
          if (disp.getEncryption(backpack[j][0]) < disp.getEncryption(backpack[j + 1][0])) {
            short temp[] = backpack[j];
            backpack[j] = backpack[j + 1];
            backpack[j + 1] = temp;
            if (game.menu.gameMenuSelectOffset == j) {
			game.menu.gameMenuSelectOffset = j + 1;
		}
              else if (game.menu.gameMenuSelectOffset == j + 1) {
			game.menu.gameMenuSelectOffset = j;
		}
          }
        }
      }
    }
  }
  public void sortBackbaoshi() { //宝石背包
	  for (int i = 0; i < backbaoshi.length; i++) {
	      for (int j = 0; j < backbaoshi.length - i - 1; j++) {
	        int qian = disp.getEncryption(backbaoshi[j][1]);
	        int hou = disp.getEncryption(backbaoshi[j + 1][1]);
	        // Rows with id 0 are pushed one step toward the end on each pass, so empty slots
	        // finish last. Filled rows are ordered by column 1, largest first.
	        if (disp.getEncryption(backbaoshi[j][0]) == 0) { //放到最后面
			   short temp[] = backbaoshi[j];
	          backbaoshi[j] = backbaoshi[j + 1];
	          backbaoshi[j + 1] = temp;
	          if (game.menu.gameMenuSelectOffset == j) {
	        	  game.menu.gameMenuSelectOffset = j + 1;
	          }
	        }else if (qian < hou) {
	          short temp[] = backbaoshi[j];
	          backbaoshi[j] = backbaoshi[j + 1];
	          backbaoshi[j + 1] = temp;
	          if (game.menu.gameMenuSelectOffset == j) {
	                game.menu.gameMenuSelectOffset = j + 1;
	          }
	        }
	      }
	    }
  }
  public void sortBackGoods(short [][]backbaoshi) { //物品背包
	  for (int i = 0; i < backbaoshi.length; i++) {
	      for (int j = 0; j < backbaoshi.length - i - 1; j++) {
	        int qian = disp.getEncryption(backbaoshi[j][1]);
	        int hou = disp.getEncryption(backbaoshi[j + 1][1]);
	        // Empty rows move toward the end first. Filled rows are then ordered by column 1,
	        // largest first.
	        if (disp.getEncryption(backbaoshi[j][0]) == 0) { //放到最后面
			   short temp[] = backbaoshi[j];
	          backbaoshi[j] = backbaoshi[j + 1];
	          backbaoshi[j + 1] = temp;
	          if (game.menu.gameMenuSelectOffset == j) {
	        	  game.menu.gameMenuSelectOffset = j + 1;
	          }
	        }
	        else if (qian < hou) {
	          short temp[] = backbaoshi[j];
	          backbaoshi[j] = backbaoshi[j + 1];
	          backbaoshi[j + 1] = temp;
	          if (game.menu.gameMenuSelectOffset == j) {
	        	  game.menu.gameMenuSelectOffset = j + 1;
	          }
	        }  
	      }
	    }
  }
  public void sortingBackpack() {
    int i = 0;
    int j = 0;
    // Compacts the first currentBackpackNumber slots: i stops on an empty slot (count 0), j finds
    // the next filled slot after it, and the two rows are swapped. Slots past
    // currentBackpackNumber are untouched.
    while (i < currentBackpackNumber && j < currentBackpackNumber) {
      //跳过有东西的格子，找到空的格子
      if (disp.getEncryption(backpack[i][2]) != 0) {
        i++;
      } else {
        if (j < i) {
            j = i + 1;

        } else {
            j++;
        }
        //跳过空的格子找到有东西的格子
        for (; j < currentBackpackNumber; j++) {
          if (disp.getEncryption(backpack[j][2]) != 0) {
            break;
          }
        }

        //交换起来
        if (j < currentBackpackNumber) {
          short temp[] = backpack[j];
          backpack[j] = backpack[i];
          backpack[i] = temp;
        }
        i++;
      }
    }
  } 
  public boolean addwupinforback(int goodsid){
	int id = goodsid;
	short[] sh = new short[4];
	int type = disp.game.getGotype(id);
	// Type 0 builds a 32-short row and goes through addArmToBackpack. Types 2 to 5 build a 4-short
	// row. Type 1 and unknown types add nothing, yet the method still returns true.
	switch (type) {
	case 0:
		sh = new short[32];
		sh[0] = (short) id;
		// The amount comes from disp.dialognumber, so it must be set before this call.
		sh[2] = (short) disp.dialognumber;
		sh[1] = disp.game.getGoid((short) id);
		sh[4] = 0;
		disp.game.player.getShuxing(sh,id);
		disp.game.player.addArmToBackpack(sh, false);
		break;
	case 2:
		sh[0] = (short) id;
		sh[1] = disp.game.getGoid((short) id);
		sh[2] = (short) disp.dialognumber;
		disp.game.player.addBack(sh);
		break; 
	case 3:
		sh[0] = (short) id;
		sh[1] = disp.game.getGoid((short) id);
		sh[2] = (short) disp.dialognumber;
		disp.game.player.addBack(sh);
		break;
	case 4:
		sh[0] = (short) id;
		sh[1] = disp.game.getGoid((short) id);
		sh[2] = (short) disp.dialognumber;
		disp.game.player.addBack(sh);
		break; 
	case 5:
		sh[0] = (short) id;
		sh[1] = disp.game.getGoid((short) id);
		sh[2] = (short) disp.dialognumber;
		disp.game.player.addBack(sh);
		break;
	}
	return true;
  };
  public boolean addwupinforback(int goodsid,int num){
		int id = goodsid;
		int number  = num;
		short[] sh = new short[4];
		int type = disp.game.getGotype(id);
		switch (type) {
		case 0:
			sh = new short[32];
			sh[0] = (short) id;
			sh[2] = (short) number;
			sh[1] = disp.game.getGoid((short) id);
			sh[4] = 0;
			disp.game.player.getShuxing(sh,id);
			disp.game.player.addArmToBackpack(sh, false);
			break;
		case 2:
			sh[0] = (short) id;
			sh[1] = disp.game.getGoid((short) id);
			sh[2] = (short) number;
			disp.game.player.addBack(sh);
			break; 
		case 3:
			sh[0] = (short) id;
			sh[1] = disp.game.getGoid((short) id);
			sh[2] = (short) number;
			disp.game.player.addBack(sh);
			break;
		case 4:
			sh[0] = (short) id;
			sh[1] = disp.game.getGoid((short) id);
			sh[2] = (short) number;
			disp.game.player.addBack(sh);
			break; 
		case 5:
			sh[0] = (short) id;
			sh[1] = disp.game.getGoid((short) id);
			sh[2] = (short) number;
			disp.game.player.addBack(sh);
			break;
		}
		return true;
	  };
  public boolean getbackFull(int id){
	  int type = game.getGotype(id);
	  int number = game.getGoid((short) id);
	  switch (type) {
	case 0:
		  // For the main backpack, number is the count of free slots. A false return means the
		  // message has already been shown.
		  number = game.player.backpackIsFull(game.player.backpack, id);
		  if (number == 0) {
		       game.menu.stringInfo = disp.specialSplitString(
		           "装备背包已满，无法取出物品！", '|', disp.bigFont,
				game.menu.resdataShow[1][6]
				- game.menu.resdataShow[1][4]);
		       // The message box is centred in a 240x320 area: x is offset by 240/16 = 15 and the
		       // width is 240 - 30 = 210.
		       game.menu.setShow(game.menu.stringInfo, 
		        		(CatDisp.decWidth - 240) / 2 + 240 / 16,
		                 (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 
						 240 - 240 / 8, disp.nLineH * 3 + 3, 
						 game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
		       return false;
		}
		break;
	case 1:
		number = game.player.backpackIsFull(game.player.backjineng, id);
		if (number == 0) {
		       game.menu.stringInfo = disp.specialSplitString(
		           "技能背包已满，无法取出物品！", '|', disp.bigFont,
				game.menu.resdataShow[1][6]
				- game.menu.resdataShow[1][4]);
		       game.menu.setShow(game.menu.stringInfo, 
		        		(CatDisp.decWidth - 240) / 2 + 240 / 16,
		                 (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 
						 240 - 240 / 8, disp.nLineH * 3 + 3, 
						 game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
		       return false;
		}      
		break;               
	case 2:
		// These item ids are type 2 but are checked against the gem pack, not the other pack.
		if (id == 2001||id == 2002||id == 2002||id == 2026||id == 2024) {
			number = game.player.backpackIsFull(game.player.backbaoshi, id);
            if (number == 0) {
                game.menu.stringInfo = disp.specialSplitString("其他背包已满，无法取出物品！",
                        '|', disp.bigFont,
                        game.menu.resdataShow[1][6]
                                - game.menu.resdataShow[1][4]);
                game.menu.setShow(game.menu.stringInfo, (CatDisp.decWidth - 240) / 2
                        + 240 / 16, (CatDisp.decHeight - 320) / 2
                        + (320 - disp.nLineH * 3) / 2, 240 - 240 / 8,
                        disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0,
                        false, -1, -1, 1);
                return false;
            
            }
		}else{
			number = game.player.backpackIsFull(game.player.backqita, id);
            if (number == 0) {
                game.menu.stringInfo = disp.specialSplitString("其他背包已满，无法取出物品！",
                        '|', disp.bigFont,
                        game.menu.resdataShow[1][6]
                                - game.menu.resdataShow[1][4]);
                game.menu.setShow(game.menu.stringInfo, (CatDisp.decWidth - 240) / 2
                        + 240 / 16, (CatDisp.decHeight - 320) / 2
                        + (320 - disp.nLineH * 3) / 2, 240 - 240 / 8,
                        disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0,
                        false, -1, -1, 1);
                return false;
            }
		}
		break;          
	case 3:
		number = game.player.backpackIsFull(game.player.backqita, id);
		if (number == 0) {
		       game.menu.stringInfo = disp.specialSplitString(
		           "其他背包已满，无法取出物品！", '|', disp.bigFont,
				game.menu.resdataShow[1][6]
				- game.menu.resdataShow[1][4]);
		       game.menu.setShow(game.menu.stringInfo, 
		        		(CatDisp.decWidth - 240) / 2 + 240 / 16,
		                 (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 
						 240 - 240 / 8, disp.nLineH * 3 + 3, 
						 game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
		       return false;
		}      
		break;    
	case 4:
	case 5:	
	case 6:	
		number = game.player.backpackIsFull(game.player.backbaoshi, id);
		if (number == 0) {
		       game.menu.stringInfo = disp.specialSplitString(
		           "其他背包已满，无法取出物品！", '|', disp.bigFont,
				game.menu.resdataShow[1][6]
				- game.menu.resdataShow[1][4]);
		       game.menu.setShow(game.menu.stringInfo, 
		        		(CatDisp.decWidth - 240) / 2+ 240 / 16,
		                 (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2, 
						 240 - 240 / 8, disp.nLineH * 3 + 3, 
						 game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
		       return false;
		}break;
	default:
		break;
	}
	return true;
  }  
	private int getSearchStacksId(int itemId, int i) {
		// i is the starting index, not a loop local. A stack is joinable only when its type is
		// above 8 and it holds fewer than 99. The result is -1 when no slot qualifies.
		for (i = i; i < currentBackpackNumber; i++) {
			if (disp.getEncryption(backpack[i][1]) == itemId
					&& getArmType(disp.getEncryption(backpack[i][1])) > 8
					&& disp.getEncryption(backpack[i][2]) < 99) {
				return i;
			}
		}
		return -1;
	}
	public boolean backpackIsFull() {
		for (int i = 0; i < backpack.length; i++) {
			if (disp.getEncryption(backpack[i][0]) == 0) {
				return false;
			}
		}
		return true;
	}
	public int backpackIsFull(short[][] getPaoShiBackPack,int id) {
		int sNumber = 0;
		if ( getPaoShiBackPack == backpack) {
			for (int i = 0; i < getPaoShiBackPack.length; i++) {
				if (disp.getEncryption(
						getPaoShiBackPack[i][0]) == 0) {
					sNumber = sNumber + 1;
				}
			}
			return sNumber;
		}
			for (int i = 0; i < getPaoShiBackPack.length; i++) {
				// Outside the main backpack a slot counts as room when it is empty or already
				// holds the same id in 1001 to 6000. A result of 0 means there is no room.
				if (disp.getEncryption(
						getPaoShiBackPack[i][0]) == id
						&& disp.getEncryption(getPaoShiBackPack[i][0]) > 1000
						&& disp.getEncryption(getPaoShiBackPack[i][0]) <= 6000) {
					sNumber = sNumber + 1;
				} else if (disp.getEncryption(
						getPaoShiBackPack[i][0]) == 0) {
					sNumber = sNumber + 1;
				}
			}
		return sNumber;
	}
	/**
	 * 获取背包剩余格子数
	 */
	public int getBackpackRemainCount() {
		int remainCount = 0;
		for (int i = 0; i < currentBackpackNumber; i++) {
			if (disp.getEncryption(backpack[i][0]) == 0)
				remainCount++;
		}
		return remainCount;
	}
	public void removeItemToBackpack(short[][] back,int backpackId) {
		if (backpackId != -1) { //消耗品
			// Counts are stored encoded, so the value is decoded, lowered and encoded again. When
			// it reaches 0 the whole row is zeroed, which frees the slot.
			back[backpackId][2] = disp.setEncryption((short) (disp.getEncryption(back[backpackId][2]) - 1));// num 数量
			if (disp.getEncryption(back[backpackId][2]) == 0) {
				for (int i = 0; i < back[backpackId].length; i++) {
					back[backpackId][i] = disp.setEncryption((short) 0);
				}
			}
		}
	}
	public void removeItemToBackpack(short[][] back,int backpackId,int number) {
		if (backpackId != -1) {
			// Taking more than the stack holds also clears the row, because the check is <= 0.
			back[backpackId][2] = disp.setEncryption((short) (disp.getEncryption(back[backpackId][2]) - number));
			if(disp.getEncryption(back[backpackId][2])<=0)
			{
				for (int i = 0; i < back[backpackId].length; i++) {
					back[backpackId][i] = disp.setEncryption((short) 0);
				}
			}
		}
	}
	public void removeItemToBackpacknum(short[][] back,int shuxing,int number) {
		int numb = number;
		// Takes the amount from matching stacks in array order. Needing 5 with stacks of 3 and 4
		// clears the first stack and leaves 2 in the second.
		for (int i = 0; i < back.length; i++) {
			if (disp.getEncryption(back[i][0]) == shuxing) {
				if(numb<=0){
					break;
				}
				if ( disp.getEncryption(back[i][2]) >= numb) {
					removeItemToBackpack(back, i, numb);
					numb = 0;//结束
				} else {
					// 先记下这一堆的数量，移除后格子会被清零
					int count = disp.getEncryption(back[i][2]);
					removeItemToBackpack(back, i, count);
					numb -= count;
				}
			}
		}
	}
	public int getUnlockMeny(int num) {
		// 每级解锁费用翻倍
		return num == 0 ? 200 : getUnlockMeny(num - 1) * 2;
	}
	public short[][] kaibao(short[][] p,int Unlock){
    	int unlock = Unlock;
		int[] len = new int[2];
    	short [][]back;
		// The new array has `unlock` more rows of the same width. p must have at least one row.
		len[0] = p.length + unlock;
		len[1] = p[0].length;

		back = (short[][]) Array.newInstance(short.class, len);
		disp.setArrayDefault(back,disp.getEncryption((short)0));
		for (int i = 0; i < p.length; i++) {
			// Existing rows are reused by reference, so the old and new arrays share them. Only
			// the added rows come from setArrayDefault.
			back[i] = p[i];
			for (int j = 0; j < p[0].length; j++) {
				back[i][j] = p[i][j];
			}
		}
		return back;
	};
	public void removeItemToBackpack(int backpackId,int removenum) {
		if (backpackId != -1) {
			// This overload treats column 1 of the main backpack as the count, and it clears the
			// row only at exactly 0.
			backpack[backpackId][1] = disp.setEncryption((short) (disp.getEncryption(backpack[backpackId][1]) - removenum));
			if(disp.getEncryption(backpack[backpackId][1])==0)
			{
				for (int i = 0; i < backpack[backpackId].length; i++) {
					backpack[backpackId][i] = disp.setEncryption((short) 0);
				}
			}
		}
	}     
	/**
	 * Static, so every XPlayer shares one usable slot count. Loops bound by it skip the slots past
	 * it.
	 */
	static int currentBackpackNumber = XPlayer.MAX_BACKPACK_NUMBER;
  	public static short sMenPaiTaskEnemy = 1;//任务种类
	public int []enemy;
	/**
	 * Every cell is stored encoded and must be read with getEncryption and written with
	 * setEncryption. Column 0 is the item id, and 0 marks an empty slot.
	 */
	public short[][]backpack,backbaoshi,backjineng,backqita;
	private CatDisp disp;
}
