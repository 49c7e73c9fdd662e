package hy;

import com.teldavan.gtwgamesdk.GTWGame;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import com.seltenor.sevn.wulingame.uc.GameThread;

/**
 * Touch handlers for the friend list, the system menu and its gonglv text pages; every button is a
 * rectangle of four shorts (x1, y1, x2, y2) in a res array.
 */
public class Menu implements IConst {
    /**
     * Shared across instances and starts at -1 until a row or entry has been picked.
     */
    static int gameMenuSelectOffset=-1;
    
    /**
     * Holds the wrapped lines of the last message passed to setShow; every branch overwrites it.
     */
    public static String[] stringInfo = {""};
    static String[] stringInfo2 = null;
    static String[] stringInfo1 = null;
    public boolean isDiannao;
    public byte JiemianState;
    public int gameUiSuSuSlect;
    public int frendUiNext;
    public int frendMoUiNext;
    short[] resdataSystem; //系统按钮
    short[] resdatafriend;
    short[][] resdataSet = new short[2][];

    public short[][] resdataShow = new short[2][];

    int friend_total_num;
    int friend_mototal_num;
    //是否是其他人属性
    boolean isOther;
    int gonglvTextTotal;//总的文本的页数
    int gonglvTextnum;//当前文本页数

    public boolean isGonglv;
    public int gonglvNext;
    CatDisp disp;
    Games game;

    /**
     * Only touch-down events act. While isOther is set, every tap goes to the other-player
     * attribute view instead of the list.
     */
    public void dofriend(int x, int y, boolean isdown) {
        if (!isdown) {
            return;
        }
        if (isOther) {
            doOtherAttribute(x, y, gameUiSuSuSlect == 0, isdown);
            return;
        }
        //返回
        if (disp.isunion(x, y, resdatafriend[0], resdatafriend[1], resdatafriend[2]
                - resdatafriend[0], resdatafriend[3] - resdatafriend[1])) {
            disp.changeGameMenuId(-1, 0);
            return;
        }
        // The two tab buttons start at index 4 and occupy 4..11 of resdatafriend.
        for (int i = 0; i < 2; i++) {
            if (disp.isunion(x, y, resdatafriend[i * 4 + 4], resdatafriend[i * 4 + 4 + 1],
                    resdatafriend[i * 4 + 4 + 2] - resdatafriend[i * 4 + 4], resdatafriend[i * 4 + 4 + 3] - resdatafriend[i * 4 + 4 + 1])) {
                disp.DataLinking(4, i);
                return;
            }
        }
        // Per-row areas sit in blocks of 20 shorts: rows from 12, pk buttons from 32, mail from
        // 52, delete from 84, five rows each.
        for (int i = 0; i < 5; i++) {
            if (disp.isunion(x, y, resdatafriend[i * 4 + 12], resdatafriend[i * 4 + 12 + 1],
                    resdatafriend[i * 4 + 12 + 2] - resdatafriend[i * 4 + 12], resdatafriend[i * 4 + 12 + 3] - resdatafriend[i * 4 + 12 + 1])) {
                gameMenuSelectOffset = i;
                // gameUiSuSuSlect 0 means the friend list (proper, friend), any other value the
                // moproper list; an index past the list length is ignored.
                if (game.menu.gameUiSuSuSlect == 0) {
                    if (disp.proper != null && i < disp.proper.length) {
                        game.Npcplayer = new XPlayer(game, false, disp.proper[i]);
                        game.Npcplayer.Name = disp.proper[i].getUserNickname();
                        isOther = true;
                        disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                    }
                } else {
                    if (disp.moproper != null && i < disp.moproper.length) {
                        game.Npcplayer = new XPlayer(game, false, disp.moproper[i]);
                        game.Npcplayer.Name = disp.moproper[i].getUserNickname();
                        isOther = true;
                        disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                    }
                }
                // A row hit breaks instead of returning, so the paging checks below still run for
                // this tap.
                break;
            }
            //pk按扭
            if (disp.isunion(x, y, resdatafriend[i * 4 + 32], resdatafriend[i * 4 + 32 + 1], resdatafriend[i * 4 + 32 + 2]
                    - resdatafriend[i * 4 + 32], resdatafriend[i * 4 + 32 + 3] - resdatafriend[i * 4 + 32 + 1])) {
                // The health check runs before the durability and upload checks, so a player with
                // no health only ever sees this message.
                if (game.player.getShortDataValue(17) <= 0) {
                    stringInfo = disp.specialSplitString("您的生命值不足,无法战斗！",'|', disp.bigFont,game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
                    // The 240x320 design area is centred on screen with three lines centred inside
                    // it, e.g. decWidth 480, decHeight 480, nLineH 20 gives x 135, y 80 + 130 =
                    // 210.
                    game.menu.setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                            + (320 - 3 * disp.nLineH) / 2,
                            210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                    return;
                }  
                if (game.menu.gameUiSuSuSlect == 0) {
                    if (disp.proper != null&&i<disp.proper.length) {
                        if(game.player.isNaijiuGame()){
                            game.Npcplayer = new XPlayer(game, false, disp.proper[i]);
                            game.Npcplayer.Name = disp.friend[0].getName();
                            if(game.Npcplayer.Is_nodata){
                                stringInfo = disp.specialSplitString("对不起，对方没有上传数据无法pk!",'|', disp.bigFont,game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                                    + (320 - 3 * disp.nLineH) / 2,
                                    210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            return;
                            }
                            // The opponent must be built and checked for Is_nodata before the
                            // frame and map change, so an empty opponent never leaves the current
                            // screen.
                            disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                            isDiannao = false;
                            JiemianState = 2;
                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                        }
                        else{
                            stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！",'|', disp.bigFont,game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
                            setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                                    + (320 - 3 * disp.nLineH) / 2,
                                    210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        }
                    }
                } 
                else {
                    if(game.player.isNaijiuGame()){
                        if (disp.moproper != null&&i<disp.moproper.length) {
                            game.Npcplayer = new XPlayer(game, false, disp.moproper[i]);
                            game.Npcplayer.Name = disp.moproper[i].getUserNickname();
                            if(game.Npcplayer.Is_nodata)
                            {
                                stringInfo = disp.specialSplitString("对不起，对方没有上传数据无法pk!",'|', disp.bigFont,game.menu.resdataShow[1][6]- game.menu.resdataShow[1][4]);
                                setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                                        + (320 - 3 * disp.nLineH) / 2,
                                        210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                return;
                            }

                            disp.setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                            isDiannao = false;
                            JiemianState = 2;
                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                        }
                    }
                    else{
                        stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！",'|', 140);
                        setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                                + (320 - 3 * disp.nLineH) / 2,
                                210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);

                    }
                }
                return;
            }
            
            // Mail and delete hits do not return, so the loop goes on testing the remaining rows.
            if(disp.isunion(x, y, resdatafriend[i * 4 + 52], resdatafriend[i * 4 + 52 + 1], resdatafriend[i * 4 + 52 + 2]
                    - resdatafriend[i * 4 + 52], resdatafriend[i * 4 + 52 + 3] - resdatafriend[i * 4 + 52 + 1])){
                  if (game.menu.gameUiSuSuSlect == 0) {
                      if (disp.proper != null&&i<disp.proper.length) {
                          disp.emailId =disp.proper[i].getUserId();
                          disp.setDialog(0);
                      }
                  }
                  else {
                       if (disp.moproper != null&&i<disp.moproper.length) {
                           disp.emailId =disp.moproper[i].getUserId();
                           disp.setDialog(0);
                      }
                  }
            }else if(disp.isunion(x, y, resdatafriend[i * 4 + 84], resdatafriend[i * 4 + 84 + 1], resdatafriend[i * 4 + 84 + 2]
                    - resdatafriend[i * 4 + 84], resdatafriend[i * 4 + 84 + 3] - resdatafriend[i * 4 + 84 + 1])){
                if (game.menu.gameUiSuSuSlect == 0) {
                    //删除好友界面
                    if(i<disp.friend.length){
                        disp.proc.setUserId(disp.friend[i].getFriendId());
                        disp.DataLinking(4, 7);
                    }
                } else {
                    stringInfo = disp.specialSplitString("请在好友栏里进行删除工作！",'|', 140);
                    setShow(stringInfo, (disp.decWidth - 240) / 2 + 15, ((disp.decHeight - 320) / 2)
                            + (320 - 3 * disp.nLineH) / 2,
                            210, 3 * disp.nLineH + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                }  
            }
        }
        boolean isnext = false;
        // Page count is the list size divided by five, rounded up: 12 friends give 3 pages, 10
        // give 2, 0 give 0.
        if (game.menu.gameUiSuSuSlect == 0) {
            int total = 0;
            if (friend_total_num % 5 > 0) {
                total = friend_total_num / 5 + 1;
            } else {
                total = friend_total_num / 5;
            }
            // isnext is true whenever a move is possible in either direction, and both paging
            // buttons test this one flag. A single page (total 1, index 0) disables both.
            if (frendUiNext < total - 1 || frendUiNext > 0) {
                isnext = true;
            }
        } else {
            int momoto = 0;
            if (friend_mototal_num % 5 > 0) {
                momoto = friend_mototal_num / 5 + 1;
            } else {
                momoto = friend_mototal_num / 5;
            }
            if (frendMoUiNext < momoto - 1 || frendMoUiNext > 0) {
                isnext = true;
            }
        }
        if (disp.isunion(x, y, resdatafriend[72], resdatafriend[73], resdatafriend[74]
                - resdatafriend[72], resdatafriend[75] - resdatafriend[73])) {
            //上翻页
            if (isnext) {
                disp.DataLinking(4, game.menu.gameUiSuSuSlect == 0 ? 2 : 4);
            }
            return;
        }
        if (disp.isunion(x, y, resdatafriend[76], resdatafriend[77], resdatafriend[78]
                - resdatafriend[76], resdatafriend[79] - resdatafriend[77])) {
            if (isnext) {
                disp.DataLinking(4, game.menu.gameUiSuSuSlect == 0 ? 3 : 5);
            }
            return;
        }
    }
    
    /**
     * resdataSet[0] layout: 0..3 back, 8..27 five entries, 28..31 and 32..35 entry paging, 36..39
     * text area, 40..47 text paging.
     */
    public void dogonglv(int x, int y, boolean isdown) {
        if (!isdown) {
            return;
        }
        String[] strtemp = new String[]{""};
        if (disp.isunion(x, y, resdataSet[0][0], resdataSet[0][1], resdataSet[0][2] - resdataSet[0][0], resdataSet[0][3] - resdataSet[0][1])) {
            isGonglv = false;
            return;
        }
        for (int i = 0; i < 5; i++) {
            if (disp.isunion(x, y, resdataSet[0][i * 4 + 8], resdataSet[0][i * 4 + 8 + 1], resdataSet[0][i * 4 + 8 + 2] - resdataSet[0][i * 4 + 8],
                    resdataSet[0][i * 4 + 8 + 3] - resdataSet[0][i * 4 + 8 + 1])) {
                // gonglvNext * 5 + i is the absolute entry index into gonglv.
                game.disp.vecGetSetData(game.disp.gonglv, gonglvNext * 5 + i, 1, 0, strtemp,false);
                // Text is wrapped 10 pixels narrower than the text area.
                stringInfo2 = disp.specialSplitString(strtemp[0], '|',resdataSet[0][38] - resdataSet[0][36] - 10);
                if (GameThread.isSuofang) {
                    // The text area must be at least one line tall, or the integer division
                    // throws. The page index runs from 0 up to and including gonglvTextTotal, e.g.
                    // 25 lines with 10 lines per page give 2, so pages 0..2. Exactly one full page
                    // gives 0.
                    gonglvTextTotal = stringInfo2.length / ((int) ((resdataSet[0][39] - resdataSet[0][37]) * GameThread.y) / disp.nLineH);
                    if (stringInfo2.length == (int) ((resdataSet[0][39] - resdataSet[0][37]) * GameThread.y) / disp.nLineH) {
                        gonglvTextTotal = 0;
                    }
                } else {
                    gonglvTextTotal = stringInfo2.length / ((resdataSet[0][39] - resdataSet[0][37]) / disp.nLineH);
                    if (stringInfo2.length == (resdataSet[0][39] - resdataSet[0][37]) / disp.nLineH) {
                        gonglvTextTotal = 0;
                    }
                }
                gonglvTextnum = 0;
                gameMenuSelectOffset = gonglvNext * 5 + i;
                return;
            }
        }
        if (disp.isunion(x, y, resdataSet[0][28], resdataSet[0][29], resdataSet[0][30] - resdataSet[0][28],
                resdataSet[0][31] - resdataSet[0][29])) {
            // Entry paging only toggles between page 0 and page 1.
            if (gonglvNext > 0) {
                gonglvNext = 0;
            }
            return;
        }
        if (disp.isunion(x, y, resdataSet[0][32], resdataSet[0][33], resdataSet[0][34] - resdataSet[0][32],
                resdataSet[0][35] - resdataSet[0][33])) {
            if (gonglvNext == 0) {
                gonglvNext++;
            }
            return;
        }
        if (disp.isunion(x, y, resdataSet[0][40], resdataSet[0][41], resdataSet[0][42] - resdataSet[0][40], resdataSet[0][43] - resdataSet[0][41])) {
            if (gonglvTextnum > 0) {
                gonglvTextnum--;
            }
            return;
        }
        if (disp.isunion(x, y, resdataSet[0][44], resdataSet[0][45], resdataSet[0][46] - resdataSet[0][44], resdataSet[0][47] - resdataSet[0][45])) {
            if (gonglvTextnum < gonglvTextTotal) {
                gonglvTextnum++;
            }
            return;
        }
    }

    public void doSystem(int x, int y, boolean isdown) {
        // While the sound panel set by case 1 is open, taps here are ignored.
        if (!isdown || disp.isSound) {
            return;
        }
        if (isGonglv) {
            dogonglv(x, y, isdown);
        } else {
            //返回
            if (disp.isunion(x, y, resdataSystem[0], resdataSystem[1], resdataSystem[2] - resdataSystem[0],
                    resdataSystem[3] - resdataSystem[1])) {
                disp.changeGameMenuId(-1, 0);
                return;
            }
            disp.splitString(CatDisp.strGameData[24]);
            for (int i = 0; i < 4; i++) {
                if (disp.isunion(x, y, resdataSystem[i * 4 + 4], resdataSystem[i * 4 + 4 + 1],
                        resdataSystem[i * 4 + 4 + 2] - resdataSystem[i * 4 + 4], resdataSystem[i * 4 + 4 + 3] - resdataSystem[i * 4 + 4 + 1])) {
                    // When gameUiSuSuSlect is 6, any of the four buttons closes the menu, and the
                    // stored selection is left alone.
                    if (game.menu.gameUiSuSuSlect == 6) {
                        disp.changeGameMenuId(-1, 0);
                        return;
                    }
                    // This overwrites the same field the friend screen uses to pick its list.
                    game.menu.gameUiSuSuSlect = i;
                    switch (i) {
                        case 0:
                            gameMenuSelectOffset = 0;
                            isGonglv = true;
                            String[] sub = new String[]{""};
                            // With a gonglv size of 12 there are (12 - 2) / 2 = 5 titles.
                            stringInfo1 = new String[(disp.gonglv.size() - 2) / 2];
                            for (int j = 0; j < stringInfo1.length; j++) {
                                game.disp.vecGetSetData(game.disp.gonglv, j, 0, 0, sub,false);
                                stringInfo1[j] = sub[0];
                            }
                            game.disp.vecGetSetData(game.disp.gonglv, 0, 1, 0, sub,false);
                            stringInfo2 = disp.specialSplitString(sub[0], '|',resdataSet[0][38] - resdataSet[0][36] - 10);
                            // Page count for the first entry always scales the area height by
                            // GameThread.y.
                            gonglvTextTotal = stringInfo2.length / ((int) ((resdataSet[0][39] - resdataSet[0][37]) * GameThread.y) / disp.nLineH);
                            gonglvTextnum = 0;
                            return;
                        //声音
                        case 1:
                            disp.isSound = true;
                            return;
                        //退出
                        case 2:
                            GameActivity.getInstance().exit();
                            return;
                        case 3:
                            GTWGame.OpenUserCenter("客服电话:000-00000000-0000");
                            return;
                        case 5:
                            disp.DataLinking(10, 0);
                            return;
                    }
                }
            }
        }
    }

}
