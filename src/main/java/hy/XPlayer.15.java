package hy;
import java.util.Vector;

/**
 * 该类描述了游戏中玩家相关的属性
 */
public class XPlayer extends XObj
{
  // 当前携带的背包格数，随着游戏进行而逐渐变化
  static int currentBackpackNumber = MAX_BACKPACK_NUMBER;
  private CatDisp disp;
    /**
   * 背包中的技能类物品
   */
  public short[][] backjineng;
  /**
   * 背包中的其他物品
   */
  public short[][] backqita;
  /**
   * 背包中的宝石类物品
   */
  public short[][] backbaoshi;
  /**
   * 随机掉落的装备
   * @param Itemids
   * @param sb
   */
  public void getrandArm(int[][] Itemids,StringBuffer sb){
      String[] temp = {""};
      short[] a = new short[4];
      // Nothing is listed unless the first entry is nonzero. Zero ids further on are skipped.
      if(Itemids[0][0]>0){
          sb.append("$8战利品:$");
          for(int i=0;i<Itemids.length;i++){
              if(Itemids[i][0]==0){
                  continue;
              }
              if(game.getGotype(Itemids[i][0])==0){
                  // Equipment needs a 32-slot record. Other types reuse whatever array a currently
                  // holds.
                  a = new short[32];
                  
                  // When this equipment's column 3 exceeds CatDisp.MAXARM, the id is replaced by
                  // column 15 of rows at or below MAXARM. The loop walks every lower row id
                  // without stopping, so the match at the lowest row id wins.
                  if(game.disp.vecGetSetData(game.disp.armVector, game.getGoid((short)Itemids[i][0]), 3, 0, null,false)>CatDisp.MAXARM){
                      for(int j = game.getGoid((short)Itemids[i][0]); j > 0; j--){
                          int cengid = disp.vecGetSetData(disp.armVector, j, 3, 0, null,false);
                          if(cengid<=CatDisp.MAXARM)
                          Itemids[i][0] = disp.vecGetSetData(disp.armVector, j, 15, 0, null,false);
                      }
                   }
                  a[0] =(short) Itemids[i][0];
                  a[1] = game.getGoid((short)Itemids[i][0]);
                  a[4] = (short) Itemids[i][1];
                  a[2] = 1;
                  game.player.getShuxing(a, Itemids[i][0]);
                  // Quality 3 and up is announced. It indexes the six colour names, so it must be
                  // 0 to 5.
                  if(a[4]>=3){
                      String[] color = {"白","绿","篮","紫","红","金"};


                      String str = Main.disp.getSubString(CatDisp.strGameData[39], 9);
                      str = CatDisp.format(str,
                              new String[] {game.player.Name,
                                            game.player.getarmName(a[1], a[4]),
                                            color[a[4]]});
                      Main.disp.gameUiChat.发送世界公告(str);
                  }
                  addBack(a);
                  game.disp.vecGetSetData(game.disp.armVector,a[1], 0, 0, temp,false);
                  
                  // Icons are stored by drop index, so nFightEIcon must be at least as long as
                  // Itemids.
                  game.menu.nFightEIcon[i]= game.disp.vecGetSetData(game.disp.armVector,a[1], 2, 0, null,false);
                  sb.append("\n");
                  sb.append("$"+a[4]+temp[0]+"$x"+a[2]);
              }else if(game.getGotype(Itemids[i][0])==2){
                  a[0] =(short) Itemids[i][0];
                  a[1] = game.getGoid((short)Itemids[i][0]);
                  a[2] = 1;
                  addBack(a);
                  game.disp.vecGetSetData(game.disp.zaixianVector,a[1], 0, 0, temp,false);
                  game.menu.nFightEIcon[i]= game.disp.vecGetSetData(game.disp.zaixianVector,a[1], 3, 0, null,false);
                  sb.append("\n");
                  sb.append(""+temp[0]);
              }else if(game.getGotype(Itemids[i][0])==1){
                  a[0] =(short) Itemids[i][0];
                  a[1] = game.getGoid((short)Itemids[i][0]);
                  a[2] = 1;
                  addBack(a);
                  game.disp.vecGetSetData(game.disp.skillVector,a[1], 0, 0, temp,false);
                  game.menu.nFightEIcon[i]= game.disp.vecGetSetData(game.disp.skillVector,a[1], 12, 0, null,false);
                  sb.append("\n");
                  sb.append(""+temp[0]);
              }else{
                  a[0] =(short) Itemids[i][0];
                  a[1] = game.getGoid((short)Itemids[i][0]);
                  a[2] = 1;
                  addBack(a);
                  game.disp.vecGetSetData(game.disp.renwuVector,a[1], 0, 0, temp,false);
                  game.menu.nFightEIcon[i]= game.disp.vecGetSetData(game.disp.renwuVector,a[1], 3, 0, null,false);
                  sb.append("\n");
                  sb.append(""+temp[0]);
              }
          }
      }
  }
  public boolean addBack(short a[]){
      boolean isTrue = false;
      int sz = 0;
      // Types 4 to 6 go to gems, 1 to skills, 3 to others, and 2 or 7 to gems only for the listed
      // ids. Type 0 goes to the equipment backpack, and any other type returns false.
      sz = game.getGotype(a[0]);
      switch(sz)
      {
          case 4:
          case 5:
          case 6:
              isTrue = addwupinToback(backbaoshi, a);
              break;
          case 1:
              isTrue = addwupinToback(backjineng, a);
              break;
          case 3:
              isTrue = addwupinToback(backqita,a);
              break;
          case 7:
              if(a[0]==2001 || (a[0] ==2002)||(a[0] ==2002)||(a[0] ==2026)||(a[0] ==2024)){
                  isTrue = addwupinToback(backbaoshi, a);
              }else{
                  isTrue = addwupinToback(backqita, a);
              }
              break;
          case 2:
              if(a[0]==2001 || (a[0] ==2002)||(a[0] ==2002)||(a[0] ==2026)||(a[0] ==2024)){
                  isTrue = addwupinToback(backbaoshi, a);
              }else{
                  isTrue = addwupinToback(backqita, a);
              }
              break;
          case 0:
              isTrue = game.player.addArmToBackpack(a,false);
              break;
     }
      return isTrue;
  }
  /**
   * 根据等级获取普通经验
   * @param level
   */
  public int getPutongExp(int level){
      
      // Level 10 gives (100 + 30) * 15 / 100 = 19, halved to 9 when the player is more than 5
      // levels above.
      int getexp = ( level*level + 30 )*15/100;
      //玩家等级与小怪等级相差大于5为一半经验
      if((getShortDataValue(1)-level>5)){
                 getexp = (getexp*50/100);
       }else{
          //等级大于怪物10级为十分之一经验
          if((getShortDataValue(1)-level)>10){
                 getexp = (getexp*10/100);
                 if(getexp<1){
                     getexp = 1;
                 }
             }
       }
      return getexp;
    }
  public int getPutongMony(int level){
    int getMeny = level*2; 
      return getMeny;
  }
  public int getdTongtianExp(int nKind){
      int ceng = getShortDataValue(15);
      int level = getShortDataValue(1);
      int getexp = 0;
      if(nKind==0){
          // Level 10, floor 3, kind 0: 39 + 60 + 200 = 299, then 299 / 3 = 99. Slot 27 is checked
          // before 28, so tripling applies only when 27 is not positive; otherwise the result
          // doubles.
          getexp =  ( level*level + 30 )*30/100  +ceng*20 + 200;
      }else{
          getexp =  ( level*level + 30 )*45/100  +ceng*40 + 500;
      }
      getexp = getexp/3;
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }
      return getexp*2;
  }
  public int getTongtianExpNew(int ceng){
      int getexp = game.disp.vecGetSetData(game.disp.tongtianVector,ceng, 14, 0 ,null, false);
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }
      return getexp*2;
  }
  /**
   * pk  经验  
   */
  public int getPkExp(int level){ 
      int getexp = ( level*level + 30 )*15/100 ;
      if(Math.abs(getShortDataValue(1)-level)!=0){
          // Both multiplying and dividing by 1000 amount to dividing by the level gap: level 20
          // gives 64, and a gap of 4 gives 16.
          getexp =    getexp*1000/Math.abs(getShortDataValue(1)-level)/1000 ;
      }
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }
      return getexp;
  }
  /**
   * pk  荣耀
   */
  public int getPkRongyao(int enemy,int level,boolean isFind){
      if(!isFind){
          // Enemy 55 gives 5 honour, which is returned in full if slot 30 is at least 5, otherwise
          // 5 minus slot 30.
          int rongyao = enemy/10;
          if(rongyao==0){
              rongyao = 1;
          }
          if(game.player.getShortDataValue(30) >= rongyao){
              return rongyao;
          }else{
             return rongyao - game.player.getShortDataValue(30) ;
          }
      }else{
          // Level 23 gives 9. Slot 31 doubles it and is checked before slot 32, which triples it.
          int rong_yao = level/5+5;
          if(getShortDataValue(31)>0){
              return rong_yao*2;
          }
          if(getShortDataValue(32)>0){
              return rong_yao*3;
          }
          return rong_yao;
      }
  }
  /**
   * 根据等级获取野怪 经验
   * @param level
   */
  public int getYeguaiExp(int level){
      int getexp = ( level*level + 30 )*15/100 + 20;
      if((getShortDataValue(1)-level)>5){
                 // The base is divided by the level gap: level 10 with a gap of 8 gives 2 + 20 =
                 // 22, against 39 normally.
                 getexp = ( level*level + 30 )*1000/(getShortDataValue(1)-level)*15/100/1000  + 20;
       }
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }    
      return getexp;
  }
  //获取在线BOSS战经验
  public int getonlineBossExp(){
      // Four bosses are listed per page: page 2 at offset 1 reads entry 9. Column 15 is experience
      // and column 16 is money.
      return Main.disp.GameOnlineBoss[Menu.gameMenuSelectOffset+Main.disp.game.menu.paihangUiNext*4].getData(15,null);
  }
  //获取在线BOSS战的钱
  public int getonlineBossMony(){
      return Main.disp.GameOnlineBoss[Menu.gameMenuSelectOffset+Main.disp.game.menu.paihangUiNext*4].getData(16,null);
  }
  
  /**
   * 根据野怪id获取野怪 经验
   * @param enemy
   */
  public int getYeguaiExpNew(int enemy){
      int getexp = game.disp.vecGetSetData(game.disp.enemyVector, enemy, 14, 0 ,null, false);
      int enemyLeve = game.disp.vecGetSetData(game.disp.enemyVector, enemy, 1, 0 ,null, false);
      // A gap of 10 or more forces 1 before the multipliers, so at most 3 is returned.
      if(getShortDataValue(1)-enemyLeve>=10){
          getexp = 1;
      }
      if(getShortDataValue(27)>0){
          return getexp*2;
      }
      if(getShortDataValue(28)>0){
          return getexp*3;
      }
      return getexp;
  }
  /**
   * 获取通天塔当前层的 钱
   * @param isBoss
   */
  public int getTongtianMony(int isBoss){
      int ceng = getShortDataValue(15);
      return disp.vecGetSetData(disp.tongtianVector,ceng, 15, 0 ,null, false);
  }
  /**
   * 根据等级获取技能升级需要的钱
   * @param skKind
   * @param SkinLeve
   */
  public int getSkillUpMeny(int skKind,int SkinLeve){
      // Level 3 costs 6000, and skKind does not affect the price.
      return  SkinLeve*2000;

  }
  /**
   * 获取野怪掉落的 钱
   * @param level
   */
  public int getYeguaiMony(int level){
      if(getShortDataValue(1)-level>=10){
         return 1;
      }else{
      // The table row comes from Npcobj.nByteData[18], not from level.
      return game.disp.vecGetSetData(game.disp.enemyVector, game.Npcobj.nByteData[18], 15, 0 ,null, false);
      }
  }
  /**
   * 种类id
   */
  public int getItemIDyeguai1(int leve1,int entid){
       String temp[]={""};
       int selet = -1;
       int guailevel = game.disp.vecGetSetData(game.disp.enemyVector,entid, 1, 0,temp ,false);
      // Rows 0 to 3, column 0, hold "min^max" level ranges, and the first range containing leve1
      // is used. With no match, no item drops.
      for(int i=0;i<4;i++){
      game.disp.vecGetSetData(game.disp.yeguaidl1,i, 0, 0 ,temp, false);
      temp = game.disp.splitString(temp[0], '^');
      int xiaxian =  Integer.parseInt(temp[0]);
      int shangxian =  Integer.parseInt(temp[1]);
       if(leve1>=xiaxian&&leve1<=shangxian){
           selet = i;
           break;
       }
      }
      int num = 0;
      if(selet != -1){
      game.disp.vecGetSetData(game.disp.yeguaidl1,selet, 1, 0 ,temp, false);
      temp = game.disp.splitString(temp[0],'^');
      int getran = game.getRand(1000);
      int ac = 0;
      for(int i = 0;i < temp.length;i++){
          // Weights accumulate bucket by bucket. Because the lower test is strict, a roll of 0 or
          // one equal to a running total skips that bucket, and if no bucket takes the roll, num
          // stays 0 (no drop).
          if(getran >ac && getran < ac + Integer.parseInt(temp[i])){
              num = i;
              break;
          }else{
              ac += Integer.parseInt(temp[i]);
          }
      }
      }
      
      int itemid = 0;
      switch(num){
          case 0:
              itemid = 0;
              break;
          case 1:
              // The row is guailevel / 5 rounded up: level 12 uses row 3, level 10 row 2. Bucket 1
              // takes the first id in column 0; buckets 2 to 4 pick uniformly from columns 1 to 3.
              game.disp.vecGetSetData(game.disp.yeguaidiao,(guailevel%5==0)?(guailevel/5):(guailevel/5+1), num - 1, 0 ,temp, false);
              temp = game.disp.splitString(temp[0],'^');
              itemid = Integer.parseInt(temp[0]);
              break;
          case 2:
              itemid = getItemId(game.disp.yeguaidiao,(guailevel%5==0)?(guailevel/5):(guailevel/5+1),num - 1);
              break;
          case 3:
              itemid = getItemId(game.disp.yeguaidiao,(guailevel%5==0)?(guailevel/5):(guailevel/5+1),num - 1);
              break;
          case 4:
              itemid = getItemId(game.disp.yeguaidiao,(guailevel%5==0)?(guailevel/5):(guailevel/5+1),num - 1);
              break;
      }
      return itemid;
  }
  
  public int getItemId(Vector Vec,int levelid,int iteId){
      String[] temp = {""};
      game.disp.vecGetSetData(Vec, levelid, iteId, 0 ,temp, false);
      temp = game.disp.splitString(temp[0],'^');
      int sta = 0;
      int ran = game.getRand(1000);
      // Each entry gets an equal 1000 / n share of the roll. With 3 entries the share is 333, so a
      // roll of 999 matches none and 0 is returned.
      int sp = 1000/temp.length;
      for(int i=0;i<temp.length;i++){
          if(ran >=sta && ran <sta+sp){
              return Integer.parseInt(temp[i]);
          }
          sta+=sp;
      }
      return 0;
  }
  /**
   * 根据规则和rand数值随机取出一组值,规则为以qiege分隔的若干组，每组以qiegeitem分隔为：rand、值1、值2
   * @param Vec 为null时直接使用item作为规则
   * @param item
   * @param guailevel
   * @param iteId
   * @param length 返回数组的长度
   * @param qiege
   * @param qiegeitem
   * @return int[] item[0]、item[1]为选中组的值1、值2
   */
  public int[] getItemID(Vector Vec,String item,int guailevel,int iteId,int length,char qiege,char qiegeitem){
      int[] item1 = new int[length];
      String[] temp = {""};
      if(Vec == null){
      temp[0] = item;
      }else{
          game.disp.vecGetSetData(Vec, guailevel, iteId, 0 ,temp, false);
      }
      temp = game.disp.splitString(temp[0],qiege);
      int ran = game.getRand(1000);
      if(temp.length > 1){
    	 String[] temp1={""};
          int crunttotol = 0;
          for(int i=0;i<temp.length;i++){
              temp1 = game.disp.splitString(temp[i],qiegeitem);
              if(temp1 == null || temp1.equals("")){
                  continue;
              }
              int crunRand = Integer.parseInt(temp1[0]);
              crunttotol+=crunRand;
          }
      int oldrand = 0;
      for(int i=0;i<temp.length;i++){
          temp1 = game.disp.splitString(temp[i],qiegeitem);
          if(temp1 == null || temp1.equals("")){
              continue;
          }
          int crunRand = Integer.parseInt(temp1[0]);
          // Weights are scaled to a 1000 range: weights 1 and 3 become 250 and 750. A single group
          // leaves item1 all zeros, and a chosen group needs length of at least 2.
          crunRand  = crunRand*1000/crunttotol;
          if(ran >=oldrand && ran < oldrand + crunRand){
              item1[0] = Integer.parseInt(temp1[1]);
              item1[1] = Integer.parseInt(temp1[2]);
              break;
          }
          oldrand+=crunRand;
      }
      }
      return item1;
  }
  /***
   * 根据规则和rand数值随机取出一个序号。规则为：rand^rand^rand（rand之和为1000）
   * @param vector
   * @param levelId
   * @param iteId
   * @return
   */
  public int getItemrand(Vector vector,int levelId,int iteId){
          String[] temp={""};
          int num = 0;
          game.disp.vecGetSetData(vector, levelId, iteId, 0 ,temp, false);
          temp = game.disp.splitString(temp[0],'^');
          int getran = game.getRand(1000);
          int ac = 0;
          for(int i = 0;i < temp.length;i++){
              if(getran >ac && getran < ac + Integer.parseInt(temp[i])){
                  num = i;
                  break;
              }else{
                  ac += Integer.parseInt(temp[i]);
              }
          }
          return num;
      }
  /***
   * 根据规则和rand数值随机取出一个id值，规则为：ID^rand^ID^rand（rand之和为1000）
   * @param vector
   * @param levelId
   * @param iteId
   * @return
   */
  public int getItemID(Vector vector,int levelId,int iteId){
          int itemid = 0;
          String[] temp={""};
          game.disp.vecGetSetData(vector, levelId, iteId, 0 ,temp, false);
          temp = game.disp.splitString(temp[0],'^');
          int ran = game.getRand(1000);
          int sta = 0;
          // Pairs are ID^weight, so the list must have an even count. Otherwise, or when the roll
          // passes every weight, 0 is returned.
          if(temp.length > 1 && temp.length%2==0){
          for(int i=0;i<temp.length/2;i++){
              if(ran >=sta && ran <sta+Integer.parseInt(temp[i*2+1])){
                  itemid = Integer.parseInt(temp[i*2]);
                  break;
              }
              sta+=Integer.parseInt(temp[i*2+1]);
          }
          }
          return itemid;
      }
      
  /**
   * 设置当前背包的格子数目
   * @param backpackNumber
   */
  void changeBackpackNumber(int backpackNumber)
  {
    // 先设置当前携带数量
    currentBackpackNumber = backpackNumber;
    // Rows hold 7 slots, rounded up. 22 slots give 4 rows and equipmentRow 7, and anything up to
    // 21 slots keeps 6.
    int rowNumber = currentBackpackNumber / 7 +
                    (currentBackpackNumber % 7 == 0 ? 0 : 1);
    if (rowNumber > 3)
    {
      game.menu.equipmentRow = rowNumber + 6 - 3;
    }
    else
    {
      game.menu.equipmentRow = 6;
    }
  }
  /**
   * 玩家特有：当hp减为0时的处理
   */
  @Override
  void hurt(int hurtValue,XObj hurtObj)
  {
    // Every hit deals at least 1 and at most the current HP, so HP lands on exactly 0 rather than
    // below it.
    if (hurtValue <= 0)
    {
      hurtValue = 1;
    }

    // 17为当前生命值
    if (hurtValue > getShortDataValue(17))
    {
      hurtValue = getShortDataValue(17);
    }

     setShortDataValue( -hurtValue, 17);

    if (getShortDataValue(17)<= 0)
    {
      // 按比例回复生命（0为最大生命值）
      if(nByteData[16] > 0
         &&
         nByteData[16] >
         getShortDataValue(17) * 100 / getShortDataValue(0))
      {
        // Max HP is divided by 100 first: 30% of 250 gives 30 * 2 = 60, but any max below 100
        // gives 0, which the next check raises to 1.
        hurtValue = nByteData[16] * (getShortDataValue(0) / 100);
        setShortDataValue(hurtValue,17,true,false);
        if (getShortDataValue(17) <= 0)
        {
          setShortDataValue(1, 17,true,false);
        }
      }
      else
      {
        setAction(nByteData[8], 4);
      }
    }
    else
    {
      // 转向攻击者的反方向
      if (hurtObj.getObjClass() != 33
          && hurtObj.getObjClass() != 31)
      {
        // (d + 2) % 4 is the opposite of the attacker's facing among four directions, e.g. 3
        // becomes 1. Objects of class 33 or 31 leave the facing unchanged.
        nByteData[8] = (byte) ((hurtObj.nByteData[8] + 2) % 4);
      }
      setAction(nByteData[8], 2);
    }
  }

  /**
   * 玩家特有：返回玩家速度
   * 骑马会影响速度
   */
  @Override
  int getObjSpeed()
  {
    int speednum = 0;
    int a = getHorse();
    if(a==0){
       speednum = 0;
    }else{
       speednum = 50;
    }
    // Riding adds 50 * 6 / 100 = 3, giving speed 11 instead of 8.
    speednum = speednum*(6)/(100);
    int speed = 8 + speednum;
    return speed;
  }
}
