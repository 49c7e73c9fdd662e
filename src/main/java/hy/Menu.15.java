package hy;

public class Menu implements IConst{
    CatDisp disp;
    Games game;

    // Even offsets from 33 are small pills (5% bonus), odd offsets are large pills (10% bonus)
    public boolean userDan(int id, boolean qiangzhi){
         String[] xiao = {"\u9752\u9f99\u4e39(\u5c0f)", "\u7384\u6b66\u4e39(\u5c0f)", "\u6731\u96c0\u4e39(\u5c0f)",
                 "\u767d\u864e\u4e39(\u5c0f)", "\u70c8\u706b\u4e39(\u5c0f)", "\u75be\u98ce\u4e39(\u5c0f)",
                 "\u4e7e\u5764\u4e39(\u5c0f)"};
         String[] da = {"\u9752\u9f99\u4e39(\u5927)", "\u7384\u6b66\u4e39(\u5927)", "\u6731\u96c0\u4e39(\u5927)",
                 "\u767d\u864e\u4e39(\u5927)", "\u70c8\u706b\u4e39(\u5927)", "\u75be\u98ce\u4e39(\u5927)",
                 "\u4e7e\u5764\u4e39(\u5927)"};
         int[] jia = new int[7];
         jia[0] = 3;
         jia[1] = 4;
         jia[3] = 9;
         jia[4] = 10;
         jia[5] = 12;
         jia[6] = 13;
         int[] dataxiao = {39,42,45,48,51,54,57};
         int[] datada = {40,43,46,49,52,55,58};
         int[] data ={38,41,44,47,50,53,56};
         // For each kind, dataxiao and datada hold the remaining uses of the small and large pill,
         // data holds the bonus currently added, and jia names the stat slot it is added to.
         int ids = id - 33;
         if(ids % 2 ==0){//小丹药
                 // A small pill is refused while the large one of the same kind is running.
                 if(game.player.getShortDataValue(datada[ids / 2]) > 0){//已使用大丹药时
                         setDefshow("\u5f53\u524d\u5df2\u4f7f\u7528" + da[ids / 2] + "\u4e0d\u53ef\u4f7f\u7528" + xiao[ids / 2],0);
                         return false;
                 }
                 // A small pill that is already running only has its counter reset to the table
                 // value; the bonus is not added a second time.
                 if(game.player.getShortDataValue(dataxiao[ids / 2]) > 0){
                         game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),dataxiao[ids / 2]);
                 }else{
                         // The bonus is worked out from the stat before it is added, then stored
                         // so it can be taken back exactly. Example: stat 240 gives 240*50/1000 =
                         // 12; integer division gives 0 for stats below 20.
                         game.player.setShortDataValue(game.player.getShortDataValue(jia[ids / 2]) * 50/1000,data[ids / 2],true,false);
                         game.player.setShortDataValue(game.player.getShortDataValue(data[ids / 2]),jia[ids / 2]);
                         game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),dataxiao[ids / 2]);
                 }
         }else if(game.player.getShortDataValue(dataxiao[ids / 2]) > 0){//已使用小丹药时
                 // Replacing a running small pill needs qiangzhi; otherwise the player is asked
                 // first (mode 3) and nothing changes.
                 if(!qiangzhi){
                         setDefshow("\u5f53\u524d\u5df2\u4f7f\u7528" + xiao[ids / 2] + "\u4f1a\u8986\u76d6\u6210" + da[ids / 2]
                                 + "\u662f\u5426\u786e\u5b9a\u4f7f\u7528\uff1f",3);
                         return false;
                 }
                 // The small bonus is removed first so the 10% is taken from the bare stat, not
                 // from a stat that already holds 5%.
                 game.player.setShortDataValue(-game.player.getShortDataValue(data[ids / 2]), jia[ids / 2]); //当前已有数值减去
                 game.player.setShortDataValue(game.player.getShortDataValue(jia[ids / 2]) * 100/1000,data[ids / 2],true,false);
                 game.player.setShortDataValue(game.player.getShortDataValue(data[ids / 2]),jia[ids / 2]);
                 // The small counter must be zeroed, since both pills share data[i]. A small
                 // counter left running would later subtract the large bonus when it expires.
                 game.player.setShortDataValue(0, dataxiao[ids / 2], true, false);
                 game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),datada[ids / 2]);
         }else if(game.player.getShortDataValue(datada[ids / 2]) > 0 ){//已使用大丹药
                 game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),datada[ids / 2]);
         }else{  //普通状态
                 game.player.setShortDataValue(game.player.getShortDataValue(jia[ids / 2]) * 100/1000,data[ids / 2],true,false);
                 game.player.setShortDataValue(game.player.getShortDataValue(data[ids / 2]),jia[ids / 2]);
                 game.player.setShortDataValue(disp.vecGetSetData(game.disp.zaixianVector,id,4,0,null,false),datada[ids / 2]);
         }
         return true;
    }

    // Counts down the active pills and removes their bonus when they run out
    public void Jiandan(){
        int[] dataxiao = {39,42,45,48,51,54,57};
         int[] datada = {40,43,46,49,52,55,58};
         int[] jia = new int[7];
         jia[0] = 3;
         jia[1] = 4;
         jia[3] = 9;
         jia[4] = 10;
         jia[5] = 12;
         jia[6] = 13;
         int[] data = {38,41,44,47,50,53,56};
         int[] daxiaofei = {13,15,17,19,21,23,25 };
         int[] xiaoxiaofei = {12,14,16,18,20,22,24 };
         for(int i = 0; i < dataxiao.length; i++){
                 // Counters already at zero are skipped, so inactive pills are never pushed below
                 // zero.
                 if(game.player.getShortDataValue(dataxiao[i]) > 0){
                         game.player.setShortDataValue(-1,dataxiao[i]);//剩余次数减1

                         if(game.player.getShortDataValue(dataxiao[i]) <=0){//判断是否为0
                                 game.player.setShortDataValue(-game.player.getShortDataValue(data[i]),jia[i]);
                                 game.player.setShortDataValue(0,data[i],true,false);
                                 // Small pill i gives 12+2i+2021 = 2033+2i, which is 2000 more
                                 // than its pill id. Large pill i gives 2034+2i.
                                 game.menu.setXiaofeiclew(xiaoxiaofei[i] + 2033 - 12, xiaoxiaofei[i],2,7);
                         }
                 }
                 if(game.player.getShortDataValue(datada[i]) >0 ){
                         game.player.setShortDataValue(-1,datada[i]);
                         if(game.player.getShortDataValue(datada[i]) <=0){//判断是否为0
                                 game.player.setShortDataValue(-game.player.getShortDataValue(data[i]),jia[i]);
                                 game.player.setShortDataValue(0,data[i],true,false);
                                 game.menu.setXiaofeiclew(daxiaofei[i] + 2033 - 12, daxiaofei[i],2,7);
                         }
                 }
         }
    }

    /**
     * Type 2 goods are usable except ids 1 to 3. Of type 3, only ids 20 to 27 are usable. Every
     * other type is not.
     */
    public boolean isUseWupin(short id) {
        int type = game.getGotype(id);
        int wupinid = game.getGoid(id);
        switch (type) {
            case 2:
                switch (wupinid) {
                    case 1:
                    case 2:
                    case 3:
                        return false;
                    default:
                        return true;
                }
            case 3:
                switch (wupinid) {
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                        return true;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * Inserts a gem into socket id of item backarmid, or removes it, and adjusts the item's stat
     * slots by the gem's value from column 1 of baoshiVector. All slots are stored encrypted, so
     * each change decrypts, adjusts and re-encrypts. The short cast wraps on overflow.
     */
    public void enchase(short[][] backpack, int backarmid, int id, int baoshiId, boolean isRmove) {
        if (isRmove) {
            // On removal, baoshiId is the gem's goods code. It must be the code that was inserted,
            // or the subtraction will not match the earlier addition.
            int type = game.getGosutype(baoshiId);
            int backid = game.getGoid((short) baoshiId);

            backpack[backarmid][id] = disp.setEncryption((short) 0);
            // Subtype to slot: 0→12, 1→13, 2→15, 3→14, 4→all of 12–15, 5→16, 6→8, 7→17, 8→7, 9→11.
            // Any other subtype changes the socket but no stat.
            switch (type) {
                case 0:
                    backpack[backarmid][12] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][12]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 1:
                    backpack[backarmid][13] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][13]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 2:
                    backpack[backarmid][15] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][15]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 3:
                    backpack[backarmid][14] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][14]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 4:
                    for (int i = 12; i <= 15; i++)
                        backpack[backarmid][i] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][i]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 5:
                    backpack[backarmid][16] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][16]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 6:
                    backpack[backarmid][8] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][8]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 7:
                    backpack[backarmid][17] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][17]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 8:
                    backpack[backarmid][7] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][7]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
                case 9:
                    backpack[backarmid][11] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][11]) - game.disp.vecGetSetData(game.disp.baoshiVector, backid, 1, 0, null, false)));
                    break;
            }
        } else {
            // On insertion, baoshiId indexes player.backbaoshi. Entry [0] is the gem's goods code
            // and entry [1] is its row in baoshiVector.
            backpack[backarmid][id] = disp.setEncryption(disp.getEncryption(game.player.backbaoshi[baoshiId][0]));
            int type = game.getGosutype(disp.getEncryption(game.player.backbaoshi[baoshiId][0]));
            switch (type) {
                case 0:
                    backpack[backarmid][12] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][12]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 1:
                    backpack[backarmid][13] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][13]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 2:
                    backpack[backarmid][15] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][15]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 3:
                    backpack[backarmid][14] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][14]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 4:
                    for (int i = 12; i <= 15; i++) {
                        backpack[backarmid][i] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][i]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    }
                    break;
                case 5:
                    backpack[backarmid][16] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][16]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 6:
                    backpack[backarmid][8] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][8]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 7:
                    backpack[backarmid][17] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][17]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 8:
                    backpack[backarmid][7] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][7]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
                case 9:
                    backpack[backarmid][11] = disp.setEncryption((short) (disp.getEncryption(backpack[backarmid][11]) + game.disp.vecGetSetData(game.disp.baoshiVector, disp.getEncryption(game.player.backbaoshi[baoshiId][1]), 1, 0, null, false)));
                    break;
            }
        }
    }

}
