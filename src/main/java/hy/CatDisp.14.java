package hy;
import android.graphics.Canvas;
import android.util.Log;
import com.teldavan.activity.LoginAct;
import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.gtwgamesdk.GTWGameError;
import com.teldavan.protocol.Bag;
import com.teldavan.protocol.GameInfo;
import com.teldavan.protocol.GameServer;
import com.teldavan.protocol.LoginData;
import com.teldavan.protocol.Notice;
import com.teldavan.protocol.PKResult;
import com.teldavan.protocol.Property;
import com.teldavan.protocol.Pvp;
import com.teldavan.protocol.Record;
import com.teldavan.protocol.Shop;
import com.teldavan.protocol.UserInfo;
import com.seltenor.sevn.wulingame.uc.GameActivity;
import java.util.Calendar;
import java.util.Vector;

import sevn.android.api.lcdui.Font;
import sevn.android.api.utils.Key;

public class CatDisp extends Canvas implements Runnable, IConst,Key {
    public static GameInfo gameInfo;
    public static int[][] inGameTime = null;
    public static String loadGameTime;
    protected static String[] strGameData;
    public static int MAXLEVEL = 60, MAXARM = 60, MAXTEST = 60, MAXMAP = 60, MAXOLDTAST = 60;
    public static short decWidth = 800, decHeight = 480;
    public static String userName = "";
    public GameServer[] GameServerlist;
    public int[] YaoData;
    public GameCheats gamecheats;
    public GamePresent gamepresent;
    public GameQiaoYu gameqiyu;
    public GameTreasure gametreasure;
    Processes proc;
    public Pvp[] pvplist;
    public boolean Is_Yijianyao = false;
    public long YijianStartTime = 0L;
    public boolean isDrawSelect;
    public int LoadServerId;
    public String LoadServerName;
    public boolean isUpdata;
    public boolean isLinking;
    public String ScurrentTime;
    public String SlinkTime;
    public String SLoginTime;
    public boolean Is_GameAction;
    public boolean Is_IniYanzheng;
    public boolean Is_yanzhengbang;
    public long LUpdateTime;
    public long LXintiaoTime;
    public Property[] emailproper;
    public Shop[][] shoplist;
    public Bag[] bag;
    public Property[] properLeitai;
    public boolean isjingjizijida;
    public Property[] Otherproper;
    public Notice[] gongao;
    public boolean isGuaji;
    PKResult[] PkResult;
    public int[] pkcunzai;
    public String GameId;
    public byte nLineH;
    public Font bigFont;
    Vector zaixianVector;
    Vector mapworld;
    Vector kaibao;
    Vector vLibao;
    Vector vXinshoulibao;
    Vector vMiji;
    boolean isAnimationCompletion;
    boolean loginsu;
    public Games game;
    public GameUiChat gameUiChat;

    // Handles the result of the finished request: proc.id selects the request, proc.suid its sub-step
    public void doLinking(){
        splitString(strGameData[37]);
        try {
            int w = 120;
            if (proc.isLoadend) {
                if (proc.issucc) {
                    switch (proc.id) {
                        case 0: {
                            UserInfo userInfo = GTWGame.getUserInfo();
                            if (userInfo != null) {
                                userName = userInfo.getNickname();
                                GameId = userInfo.getUserId();
                                gamepresent = new GamePresent();
                                gamepresent.init();
                                gamepresent.reset();
                                gametreasure.setTreasureData();
                                loginsu = true;
                                GTWGame.GetSystemTime();
                                game.loadGameOtherData(0);

                                Object obj = GTWGame.GetLoginData();
                                if (isTime(LoginAct.curnTime) && obj != null) {
                                    LoginData loginData = (LoginData) obj;
                                    loadGameTime = loginData.getSystemTime();
                                    if (loadGameTime == null) {
                                        loadGameTime = GTWGame.GetSystemTime();

                                    }
                                    inGameTime = loginData.getIngameTime();
                                    if (inGameTime == null) {
                                        inGameTime = GTWGame.GetUserInGameTime();

                                    }
                                    int 当前天数编号 = inGameTime[2][0] / (60 * 24) + 1;
                                    gamepresent.更新登陆礼包状态(当前天数编号);
                                    gametreasure.YAO_摇的毫秒数 = System.currentTimeMillis();
                                    gametreasure.YAO_在线自动刷新次数 = 1;
                                    byte[] stream = GTWGame.GetUserDefinedData(1);
                                    if ( stream != null&& stream.length > 0) {
                                        String[] str = GameActivity.getInstance().gameThread.cd.splitString(new String(stream), '|', 10000);
                                        MAXLEVEL = Integer.parseInt(str[0]);
                                        MAXTEST = Integer.parseInt(str[1]);
                                        MAXARM = Integer.parseInt(str[2]);
                                        MAXMAP = Integer.parseInt(str[3]);
                                        MAXOLDTAST = Integer.parseInt(str[4]);
                                        Record record = GTWGame.DownloadData();
                                        if (record != null && record.getData() != null) {
                                            if ((record.getMd5() == null
                                                    || !record.getMd5().equals(GTWGame.md5(record.getData()).substring(8, 24)))
                                                    && record.getMd5().length() != 0) {
                                                GameActivity.handleMessagenei = "存档MD5校验失败。";
                                                GameActivity.getInstance().setMessages("Toast");
                                                isLinking = false;
                                                return;
                                            }
                                            if (record.getData().length != 0) {
                                                int reslt = GameActivity.getInstance().gameThread.cd.game.loadGameJIao(record.getData());
                                                if (reslt != 0) {
                                                    if (reslt == 1) {
                                                        GameActivity.handleMessagenei = "校验存档id与用户id不符";
                                                        GameActivity.getInstance().setMessages("Toast");
                                                        isLinking = false;
                                                        loginsu = false;
                                                        return;
                                                    } else {
                                                        GameActivity.handleMessagenei = "校验存档失败";
                                                        GameActivity.getInstance().setMessages("Toast");
                                                        isLinking = false;
                                                        loginsu = false;
                                                        return;
                                                    }

                                                }
                                                if (GameActivity.getInstance().gameThread.cd.game.loadGame(record.getData())) {
                                                    LoginAct.isHaveData = true;
                                                } else {
                                                    LoginAct.isHaveData = true;
                                                }

                                            }
                                        }
                                        Calendar SlinkTimeC = getTime(SLoginTime);
                                        Calendar curnTimeC = getTime(LoginAct.curnTime);
                                        if (SlinkTimeC.get(Calendar.YEAR) != curnTimeC.get(Calendar.YEAR)
                                                || SlinkTimeC.get(Calendar.MONTH) != curnTimeC.get(Calendar.MONTH)
                                                || SlinkTimeC.get(Calendar.DAY_OF_MONTH) != curnTimeC.get(Calendar.DAY_OF_MONTH)) {
                                            SLoginTime = LoginAct.curnTime;
                                            game.saveGameOtherData(0);
                                        }
                                        Is_GameAction = true;

                                        GameActivity.getInstance().gameThread.cd.game.player.setShortDataValue(GTWGame.getGold(), 20, true, false);
                                        game.player.spendMeny = GTWGame.getUserExpenditure();
                                        LUpdateTime = System.currentTimeMillis();
                                        LXintiaoTime = System.currentTimeMillis();
                                        if (Is_yanzhengbang) {
                                            startGame();
                                        } else {
                                            Is_IniYanzheng = true;
                                            setDialog(8);
                                        }

                                        break;
                                    } else {
                                        GameActivity.handleMessagenei = "下载任务数量上限失败！";
                                        GameActivity.getInstance().setMessages("Toast");
                                        isLinking = false;
                                        return;
                                    }
                                }
                                break;

                            } else {
                                GameActivity.handleMessagenei = "下载玩家信息失败，请重新尝试！";
                                GameActivity.getInstance().setMessages("Toast");
                                isLinking = false;
                                return;
                            }
                        }

                        case 1:
                            switch (proc.suid) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 15;

                                    if (proc.suid != -1) {
                                        game.menu.gameUiSuSuSlect = proc.suid;
                                    }
                                    short[][] armInfo;
                                    if (game.menu.gameUiSuSuSlect == 0) {
                                        armInfo = new short[1][32];
                                    } else {
                                        armInfo = new short[1][3];
                                    }

                                    int armId = shoplist[game.menu.gameUiSuSuSlect][0].getGoodsId();
                                    int type = game.getGoid((short) armId);

                                    if (game.menu.gameUiSuSuSlect == 0) {//设展示武器
                                        armInfo[0][0] = (short) armId;
                                        armInfo[0][1] = (short) type;
                                        armInfo[0][4] = 3;
                                        game.player.getShuxing(armInfo[0], armId);
                                        changeArmInfo(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34]
                                                        - game.menu.resdatashop[0][32],
                                                true);
                                    } else if (game.menu.gameUiSuSuSlect == 1
                                            || game.menu.gameUiSuSuSlect == 2
                                            || game.menu.gameUiSuSuSlect == 3) {
                                        armInfo = new short[1][3];
                                        armInfo[0][0] = (short) armId;
                                        armInfo[0][1] = (short) type;

                                        changeArmInfoback(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34]
                                                - game.menu.resdatashop[0][32]);
                                    }
                                    Menu.gameMenuSelectOffset = 0;
                                    break;
                                case 4:
                                    game.menu.gameUiSuSuSlect = proc.suid;
                                    Menu.gameMenuSelectOffset = 0;
                                    int armId23 = bag[0].getGoodsId();
                                    int type23 = game.getGotype(armId23);
                                    int type234 = game.getGoid((short) armId23);
                                    switch (type23) {
                                        case 0:
                                            armInfo = new short[1][32];
                                            armInfo[0][0] = (short) armId23;
                                            armInfo[0][1] = (short) type234;
                                            armInfo[0][4] = 3;
                                            changeArmInfo(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32], true);
                                            break;
                                        case 2:
                                        case 3:
                                            armInfo = new short[1][3];
                                            armInfo[0][0] = (short) armId23;
                                            armInfo[0][1] = (short) type234;
                                            changeArmInfoback(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32]);
                                            break;
                                        case 4:
                                        case 5:
                                        case 7:
                                            armInfo = new short[1][3];
                                            armInfo[0][0] = (short) armId23;
                                            armInfo[0][1] = (short) type234;
                                            changeArmInfoback(getchengenumUn(armInfo), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32]);
                                            break;
                                        default:
                                            break;
                                    }

                                    break;
                                case 5:
                                    game.menu.shoptempdalei = game.menu.shoptempxiaolei = 0;
                                    Menu.stringInfo = specialSplitString("购买成功，已放入在线背包中！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                            + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                default:
                                    game.menu.gameUiSuSuSlect = proc.suid;
                                    game.menu.gameUiNext = 0;
                                    break;
                            }
                            break;
                        case 2:
                            switch (proc.suid) {
                                case 0:
                                    Menu.stringInfo = specialSplitString("获取成功，已经放入背包中！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                            + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 2:
                                case 4:
                                    game.menu.gameUiNext--;
                                    break;
                                case 3:
                                case 5:
                                    game.menu.gameUiNext++;
                                    break;
                                default:
                                    break;
                            }
                            if (proc.suid == 2 || proc.suid == 3) {//展示
                                short[][] armInfo1;
                                if (game.menu.gameUiSuSuSlect == 0) {
                                    armInfo1 = new short[1][32];
                                } else {
                                    armInfo1 = new short[1][3];
                                }
                                int armIdz = shoplist[game.menu.gameUiSuSuSlect][0].getGoodsId();
                                int typez = game.getGoid((short) armIdz);

                                if (game.menu.gameUiSuSuSlect == 0) {//设展示武器
                                    armInfo1[0][0] = (short) armIdz;
                                    armInfo1[0][1] = (short) typez;
                                    armInfo1[0][4] = 3;
                                    game.player.getShuxing(armInfo1[0], armIdz);
                                    changeArmInfo(getchengenumUn(armInfo1), 0, game.menu.resdatashop[0][34]
                                                    - game.menu.resdatashop[0][32],
                                            true);
                                } else if (game.menu.gameUiSuSuSlect == 1
                                        || game.menu.gameUiSuSuSlect == 2
                                        || game.menu.gameUiSuSuSlect == 3) {
                                    armInfo1 = new short[1][3];
                                    armInfo1[0][0] = (short) armIdz;
                                    armInfo1[0][1] = (short) typez;

                                    changeArmInfoback(getchengenumUn(armInfo1), 0, game.menu.resdatashop[0][34]
                                            - game.menu.resdatashop[0][32]);
                                }
                                Menu.gameMenuSelectOffset = 0;
                                break;
                            }
                            if (proc.suid != 4 && proc.suid != 5) {
                                break;
                            }
                            Menu.gameMenuSelectOffset = 0;
                            int armIdzz = bag[0].getGoodsId();
                            int typezz = game.getGotype(armIdzz);
                            int typezz234 = game.getGoid((short) armIdzz);
                            short[][] armInfoz;
                            switch (typezz) {
                                case 0:
                                    armInfoz = new short[1][32];
                                    armInfoz[0][0] = (short) armIdzz;
                                    armInfoz[0][1] = (short) typezz234;
                                    armInfoz[0][4] = 3;
                                    changeArmInfo(getchengenumUn(armInfoz), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32], true);
                                    break;
                                case 2:
                                case 3:
                                    armInfoz = new short[1][3];
                                    armInfoz[0][0] = (short) armIdzz;
                                    armInfoz[0][1] = (short) typezz234;
                                    changeArmInfoback(getchengenumUn(armInfoz), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32]);
                                    break;
                                case 4:
                                case 5:
                                    armInfoz = new short[1][3];
                                    armInfoz[0][0] = (short) armIdzz;
                                    armInfoz[0][1] = (short) typezz234;
                                    changeArmInfoback(getchengenumUn(armInfoz), 0, game.menu.resdatashop[0][34] - game.menu.resdatashop[0][32]);
                                    break;
                                default:
                                    break;
                            }

                            break;
                        case 4:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 6;
                                    game.menu.gameUiSuSuSlect = 0;
                                    break;
                                case 1:
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 6;
                                    game.menu.gameUiSuSuSlect = 1;
                                    break;
                                default:
                                    break;
                            }

                            break;
                        case 5:
                            switch (proc.suid) {
                                case 0:
                                    Menu.stringInfo = specialSplitString("申请发送成功！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 1:
                                    Menu.stringInfo = specialSplitString("添加成功！", '|', w - 20);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 2:
                                    game.menu.setEmailString(1, false);
                                    game.menu.setEmailString(1, true);
                                    break;
                                case 3:
                                    Menu.stringInfo = specialSplitString("发送成功！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 4:
                                    game.menu.setEmailString(2, false);
                                    game.menu.setEmailString(2, true);
                                    break;
                                case 5:
                                    Menu.stringInfo = specialSplitString("删除成功！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    DataLinking(5, 4);
                                    break;
                                case 6:
                                    game.menu.emailUiNext--;
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(2, false);
                                    game.menu.setEmailString(2, true);
                                    break;
                                case 7:
                                    game.menu.emailUiNext++;
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(2, false);
                                    game.menu.setEmailString(2, true);
                                    break;
                                case 8:
                                    game.menu.setEmailString(0, false);
                                    game.menu.setEmailString(0, true);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 6:
                            Menu.isclew = true;
                            game.menu.isShowlen = false;
                            isAnimationCompletion = false;
                            Menu.shopEirrsatat = 0;

                            Menu.stringInfo = specialSplitString("属性上传成功！", '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.showlenguageoffset = 0;
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);

                            break;
                        case 7:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.gameUiSuSuSlect = 1;
                                    Menu.lt_su_state = 0;
                                    setUmengStat(7, "推荐");
                                    break;
                                case 1:
                                    game.menu.gameUiSuSuSlect = 1;
                                    Menu.lt_su_state = 1;
                                    setUmengStat(7, "随机");
                                    break;
                                case 2:
                                    if (Menu.lt_su_su_state == 1) {
                                        Menu.lt_su_su_state = 0;
                                        game.player.Bleitaiyin = true;
                                        game.player.Ileitaishangjin = 0;
                                        game.player.Ileitaistate = 0;
                                        game.player.Sleitaitzname = "";
                                        game.player.Ileitaiyin = Integer.parseInt(game.menu.s_lt_jin);
                                        game.player.setShortDataValue(-game.player.Ileitaiyin, 14);
                                    } else {
                                        Menu.lt_su_su_state = 0;
                                        game.player.Bleitaiyuan = true;
                                        game.player.Ileitaiyuan = Integer.parseInt(game.menu.s_lt_jin);
                                        game.player.IleitaiYuanlevel = Integer.parseInt(game.menu.s_lt_level);
                                    }
                                    game.saveGame(0, 0);
                                    Menu.stringInfo = specialSplitString("创建成功！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 4:
                                    Menu.lt_su_state = 1;
                                    Menu.lt_su_su_state = 0;
                                    break;
                                case 5:
                                    Menu.lt_su_state = 2;
                                    Menu.lt_su_su_state = 0;
                                    break;
                                case 6:
                                    game.player.getPKGeSu(game.player.getShortDataValue(1),
                                            game.Npcplayer.getShortDataValue(1), game.bSuc);
                                    break;
                                case 8:
                                    if (game.player.isNaijiuGame()) {
                                        game.Npcplayer = new XPlayer(game, false, properLeitai[game.menu.tizhanId]);
                                        game.Npcplayer.Name = properLeitai[game.menu.tizhanId].getUserNickname();
                                        setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                        game.menu.isDiannao = false;
                                        game.menu.tizhantype = 1;
                                        game.menu.JiemianState = 3;
                                        game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                        break;
                                    }
                                    Menu.stringInfo = specialSplitString("您的装备耐久不足！不能进入战斗！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 9:
                                    Log.e("sjd", "sdf");
                                    if (PkResult[0].isWin()) {
                                        game.player.Ileitaistate = 1;
                                    } else {
                                        game.player.Ileitaistate = 2;
                                    }
                                    game.player.Ileitaishangjin = PkResult[0].getArenaReward();
                                    game.player.Sleitaitzname = PkResult[0].getChallengerNickname();
                                    game.saveGame(0, 0);
                                    break;
                                case 10:
                                    game.menu.frendUiNext--;
                                    break;
                                case 11:
                                    game.menu.frendUiNext++;
                                    break;
                                default:
                                    break;
                            }

                            break;
                        case 8:
                            switch (proc.suid) {
                                case 0: {
                                    game.menu.paihangUiNext = 0;
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 7;
                                    String[] attr = splitString(strGameData[22]);
                                    setUmengStat(game.menu.gameUiSuSuSlect + 0, attr[game.menu.gameUiSuSuSlect]);
                                    break;
                                }
                                case 1:
                                    game.Npcplayer = new XPlayer(game, false, Otherproper[0]);
                                    game.Npcplayer.Name = Otherproper[0].getUserNickname();
                                    game.menu.isOther = true;
                                    setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                    break;
                                case 2:
                                    if (game.player.isNaijiuGame()) {
                                        game.Npcplayer = new XPlayer(game, false, Otherproper[0]);
                                        game.Npcplayer.Name = Otherproper[0].getUserNickname();
                                        setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                        game.menu.isDiannao = false;
                                        game.menu.JiemianState = 2;
                                        game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                        break;
                                    }
                                    Menu.stringInfo = specialSplitString("您的装备耐久不足！不能进入战斗！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 3:
                                    game.menu.paihangUiNext++;
                                    break;
                                case 4:
                                    game.menu.paihangUiNext--;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 9:
                            Menu.stringInfo1 = specialSplitString(gongao[0].getNoticeContent(),
                                    '|', bigFont,
                                    game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.gonggaoseleindex = 0;
                            switch (proc.suid) {
                                case 0:
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(3, false);
                                    game.menu.setEmailString(3, true);
                                    break;
                                case 1:
                                    game.menu.emailUiNext--;
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(3, false);
                                    game.menu.setEmailString(3, true);
                                    break;
                                case 2:
                                    game.menu.emailUiNext++;
                                    game.menu.emailInfo = new String[][]{{""}, {""}, {""}, {""}};
                                    game.menu.setEmailString(3, false);
                                    game.menu.setEmailString(3, true);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10:
                            Menu.isclew = true;
                            game.menu.isShowlen = false;
                            isAnimationCompletion = false;
                            Menu.shopEirrsatat = 0;
                            Menu.stringInfo = specialSplitString("存档上传成功！", '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.showlenguageoffset = 0;
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 11:
                            if (game.menu.gameUiSelect == 0 && game.menu.gameUiSuSelect == 11) {
                                game.menu.SetEixtTiejiang();
                            }
                            game.savaGameEmail(GameId + "email");
                            GameActivity.getInstance().destroy1();
                            break;
                        case 12:
                            if (emailproper != null && emailproper.length > 0) {
                                Menu.stringInfo1 = null;
                                game.Npcplayer = new XPlayer(game, false, emailproper[0]);
                                game.Npcplayer.Name = emailproper[0].getUserNickname();
                                game.menu.isOther = true;
                                setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                            }
                            break;
                        case 13:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.gameUiSuSuSlect = 2;
                                    Menu.lt_su_state = 0;
                                    Menu.gameMenuSelectOffset = 0;
                                    break;
                                case 1:
                                    game.Npcplayer = new XPlayer(game, false, Otherproper[0]);
                                    game.Npcplayer.Name = Otherproper[0].getUserNickname();
                                    game.menu.isOther = true;
                                    setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                    break;
                                case 2:
                                    if (game.player.isNaijiuGame()) {
                                        game.menu.tijingjiId = Menu.gameMenuSelectOffset;
                                        game.menu.JiemianState = 4;
                                        game.Npcplayer = new XPlayer(game, false, Otherproper[0]);
                                        game.Npcplayer.Name = Otherproper[0].getUserNickname();
                                        setFrame(game.Npcplayer.getShortDataValue(2) == 0 ? 1 : 2);
                                        game.menu.isDiannao = false;
                                        game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                        break;
                                    }
                                    Menu.stringInfo = specialSplitString("您的装备耐久不足！不能进入战斗！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 3:
                                    if (game.bSuc && game.disp.isjingjizijida && pvplist != null && pvplist[0] != null) {
                                        if (Pvp.getOwnRanking() <= 10) {
                                            String text = Main.disp.getSubString(strGameData[39], 1);
                                            String[] str2 = {game.player.Name, game.Npcplayer.Name, "" + Pvp.getOwnRanking()};
                                            String notice = format(text, str2);
                                            Main.disp.gameUiChat.发送世界公告(notice);
                                        }
                                    }
                                    break;
                                case 4:
                                    game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 14:
                            LUpdateTime = System.currentTimeMillis();
                            GameActivity.handleMessagenei = "自动上传数据成功！";
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 15:
                            game.player.zhenquename = true;
                            GameActivity.handleMessagenei = "此名称可以使用！";
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 16:
                            LXintiaoTime = System.currentTimeMillis();
                            break;
                        case 17: {
                            String[] props = new String[1];
                            props[0] = "";

                            short wupinid = (short) Main.disp.vecGetSetData(Main.disp.vXinshoulibao, 0, 2, 0, null, false);
                            vecGetSetData(vLibao, game.getGoid(wupinid), 1, 0, props, false);
                            Menu.stringInfo = specialSplitString("恭喜获得(已放入在线背包)|" + props[0], '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        }
                        case 18: {
                            String[] temp = {""};
                            switch (proc.suid) {
                                case 0:
                                    if (game.game_su_state == 1) {
                                        int hookValue = vecGetSetData(game.disp.zaixianVector,
                                                game.getGoid((short) 2005), 4, 0, null, false);
                                        game.player.setShortDataValue(hookValue, 37);
                                        setUmengStat("Shop", "挂机丹");
                                        isGuaji = true;
                                        game.game_start = System.currentTimeMillis();
                                        game.start_time = 3;
                                        break;
                                    }
                                    int hookValue = vecGetSetData(game.disp.zaixianVector,
                                            game.getGoid((short) 2005), 4, 0, null, false);
                                    game.player.setShortDataValue(hookValue, 37);
                                    setUmengStat("Shop", "挂机丹");
                                    isGuaji = true;
                                    game.menu.isDiannao = true;
                                    game.menu.JiemianState = 1;
                                    int mapid = game.disp.vecGetSetData(game.disp.mapworld, Menu.game_czid, 3, 0, null, false);
                                    game.gotoMap(mapid, 10, 10, 0);
                                    break;
                                case 1:
                                    switch (Menu.gameMenuSelectOffset) {
                                        case 0: {
                                            String str = format(Main.disp.getSubString(strGameData[39], 2),
                                                    new String[]{game.player.Name});
                                            Main.disp.gameUiChat.发送世界公告(str);
                                            game.menu.ChengjiuNumber[2][15] = 1;
                                            game.player.getWupinDataValue((short) 2022, 0, temp);
                                            setUmengStat("Shop", temp[0]);
                                            game.player.setShortDataValue(1, 15, true, false);
                                            isGuaji = false;
                                            game.menu.isDiannao = true;
                                            game.menu.JiemianState = 0;
                                            changeGameMenuId(-1, 0);
                                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                            break;
                                        }
                                        case 1: {
                                            String str = format(Main.disp.getSubString(strGameData[39], 2),
                                                    new String[]{game.player.Name});
                                            Main.disp.gameUiChat.发送世界公告(str);
                                            game.menu.ChengjiuNumber[2][15] = 1;
                                            game.player.getWupinDataValue((short) 2022, 0, temp);
                                            setUmengStat("Shop", temp[0]);
                                            game.player.setShortDataValue(31, 15, true, false);
                                            isGuaji = false;
                                            game.menu.isDiannao = true;
                                            game.menu.JiemianState = 0;
                                            changeGameMenuId(-1, 0);
                                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                            break;
                                        }
                                        case 2: {
                                            String str = format(Main.disp.getSubString(strGameData[39], 2),
                                                    new String[]{game.player.Name});
                                            Main.disp.gameUiChat.发送世界公告(str);
                                            game.menu.ChengjiuNumber[2][15] = 1;
                                            game.player.getWupinDataValue((short) 2022, 0, temp);
                                            setUmengStat("Shop", temp[0]);
                                            game.player.setShortDataValue(81, 15, true, false);
                                            isGuaji = false;
                                            game.menu.isDiannao = true;
                                            game.menu.JiemianState = 0;
                                            changeGameMenuId(-1, 0);
                                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                            break;
                                        }
                                        case 3: {
                                            String str = format(Main.disp.getSubString(strGameData[39], 2),
                                                    new String[]{game.player.Name});
                                            Main.disp.gameUiChat.发送世界公告(str);
                                            game.menu.ChengjiuNumber[2][15] = 1;
                                            game.player.getWupinDataValue((short) 2022, 0, temp);
                                            setUmengStat("Shop", temp[0]);
                                            game.player.setShortDataValue(119, 15, true, false);
                                            isGuaji = false;
                                            game.menu.isDiannao = true;
                                            game.menu.JiemianState = 0;
                                            changeGameMenuId(-1, 0);
                                            game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                    break;
                                case 2:
                                    game.menu.consumeWupin((short) 2018, true);
                                    break;
                                case 3:
                                    game.menu.consumeWupin((short) 2009, true);
                                    break;
                                case 4:
                                    game.menu.consumeWupin((short) 2010, true);
                                    break;
                                case 6:
                                    game.menu.consumeWupin((short) 2012, true);
                                    break;
                                case 8:
                                    game.menu.consumeWupin((short) 2014, true);
                                    break;
                                case 10:
                                    game.menu.consumeWupin((short) 2016, true);
                                    break;
                                case 12:
                                    game.menu.consumeWupin((short) 2033, true);
                                    break;
                                case 13:
                                    game.menu.consumeWupin((short) 2034, true);
                                    break;
                                case 14:
                                    game.menu.consumeWupin((short) 2035, true);
                                    break;
                                case 15:
                                    game.menu.consumeWupin((short) 2036, true);
                                    break;
                                case 16:
                                    game.menu.consumeWupin((short) 2037, true);
                                    break;
                                case 17:
                                    game.menu.consumeWupin((short) 2038, true);
                                    break;
                                case 18:
                                    game.menu.consumeWupin((short) 2039, true);
                                    break;
                                case 19:
                                    game.menu.consumeWupin((short) 2040, true);
                                    break;
                                case 20:
                                    game.menu.consumeWupin((short) 2041, true);
                                    break;
                                case 21:
                                    game.menu.consumeWupin((short) 2042, true);
                                    break;
                                case 22:
                                    game.menu.consumeWupin((short) 2043, true);
                                    break;
                                case 23:
                                    game.menu.consumeWupin((short) 2044, true);
                                    break;
                                case 24:
                                    game.menu.consumeWupin((short) 2045, true);
                                    break;
                                case 25:
                                    game.menu.consumeWupin((short) 2046, true);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case 19:
                            loadServerId();
                            // pick the server whose name has LoadServerName right before the area marker
                            for (int i = 0; i < GameServerlist.length; i++) {
                                int index = GameServerlist[i].getServerName().indexOf("区");
                                if (index != -1 && LoadServerName.equals(GameServerlist[i].getServerName()
                                        .substring(index - 1, index))) {
                                    LoadServerId = i;
                                }
                            }
                            Menu.gameMenuSelectOffset = 0;
                            isDrawSelect = true;
                            Menu.stringInfo1 = specialSplitString(getString(45, 0), '|', bigFont,
                                    game.menu.resdatagetServer[0][10] - game.menu.resdatagetServer[0][8]);
                            break;
                        case 20:
                            game.player.backpack = game.player.kaibao(game.player.backpack, 5);
                            game.player.backbaoshi = game.player.kaibao(game.player.backbaoshi, 5);
                            game.player.backjineng = game.player.kaibao(game.player.backjineng, 5);
                            game.player.backqita = game.player.kaibao(game.player.backqita, 5);
                            XPlayer.currentBackpackNumber = game.player.backqita.length;
                            isAnimationCompletion = false;
                            Menu.shopEirrsatat = 2;
                            game.menu.showlenguageoffset = 0;
                            Menu.stringInfo = specialSplitString("开启成功！", '|', bigFont,
                                    game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            game.saveGame(0, 0);
                            break;
                        case 21:
                            switch (proc.suid) {
                                case 0: {
                                    int rand = Main.disp.game.getRand(10000);
                                    int addexp = Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 4, 0, null, false);
                                    Main.disp.game.player.setShortDataValue(-Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 3, 0, null, false), 14);
                                    if (rand <= Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 5, 0, null, false)) {
                                        gamecheats.秘籍增加经验(addexp * 10);
                                        String str = format(Main.disp.getString(47, 7),
                                                new String[]{"" + addexp * 10});
                                        Main.disp.game.menu.setShow(str, 0, 0);
                                        break;
                                    }
                                    gamecheats.秘籍增加经验(addexp);
                                    String str = format(Main.disp.getString(47, 6),
                                            new String[]{"" + addexp});
                                    Main.disp.game.menu.setShow(str, 0, 0);
                                    break;
                                }
                                case 1:
                                case 2: {
                                    int rand = Main.disp.game.getRand(10000);
                                    int addexp = Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 4, 0, null, false);
                                    if (rand <= Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 7, 0, null, false)) {
                                        gamecheats.秘籍增加经验(addexp * 10);
                                        String str = format(Main.disp.getString(47, 7),
                                                new String[]{"" + addexp * 10});
                                        Main.disp.game.menu.setShow(str, 0, 0);
                                        isLinking = false;
                                        break;
                                    }
                                    if (rand > Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 7, 0, null, false)
                                            && rand <= Main.disp.vecGetSetData(Main.disp.vMiji,
                                            gamecheats.I_GameCheatsLevel - 1, 8, 0, null, false)) {
                                        gamecheats.秘笈直接升级();
                                        String[] temp = {""};
                                        Main.disp.vecGetSetData(Main.disp.vMiji, gamecheats.I_GameCheatsLevel - 1,
                                                19, 0, temp, false);
                                        String str = format(Main.disp.getString(47, 8), new String[]{temp[0]});
                                        Main.disp.game.menu.setShow(str, 0, 0);
                                        break;
                                    }
                                    gamecheats.秘籍增加经验(addexp);
                                    String str = format(Main.disp.getString(47, 6),
                                            new String[]{"" + addexp});
                                    Main.disp.game.menu.setShow(str, 0, 0);
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        case 22:
                            switch (proc.suid) {
                                case 1:
                                    isGuaji = false;
                                    game.menu.isDiannao = true;
                                    game.menu.JiemianState = 5;
                                    changeGameMenuId(-1, 0);
                                    OnlineBoss.isChallengeOnlineBoss[Menu.gameMenuSelectOffset + game.menu.paihangUiNext * 4] = false;
                                    game.gotoMap(game.getRand(3, 6), 10, 10, 0);
                                    break;
                                default:
                                    break;
                            }

                            break;
                        case 23:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.gameUiSuSuSlect = 2;
                                    game.menu.paihangUiNext = 0;
                                    break;
                                case 1: {
                                    int jinbi = game.menu.getYaoMeny()
                                            + game.menu.getYaoMeny() * YaoData[0];
                                    game.menu.setShow("获得银两" + jinbi + ",获得元宝"
                                            + YaoData[1], 0, 0);
                                    break;
                                }
                                case 2: {
                                    YijianStartTime = System
                                            .currentTimeMillis();
                                    int jinbi1 = game.menu.getYaoMeny()
                                            + game.menu.getYaoMeny() * YaoData[0];
                                    game.menu.setShow("获得银两" + jinbi1 + ",获得元宝"
                                            + YaoData[1] + "|是否继续摇？"
                                            + 6
                                            + "秒后自动继续", 0, 0);
                                    break;
                                }
                                case 3:
                                    gametreasure.setTreasureData();
                                    break;
                                case 4:
                                    gameqiyu.B_qiao特殊次数++;
                                    gameqiyu.startYao(3);
                                    break;
                                case 5:
                                    gametreasure.startYao();
                                    break;
                                default:
                                    break;
                            }

                            break;
                        default:
                            break;
                    }
                    if (isTime(ScurrentTime)) {
                        game.loadGameOtherData(0);
                        Calendar SlinkTimeC = getTime(SlinkTime);
                        Calendar curnTimeC = getTime(ScurrentTime);
                        if (SlinkTimeC.get(Calendar.YEAR) != curnTimeC.get(Calendar.YEAR)
                                || SlinkTimeC.get(Calendar.MONTH) != curnTimeC.get(Calendar.MONTH)
                                || SlinkTimeC.get(Calendar.DAY_OF_MONTH) != curnTimeC.get(Calendar.DAY_OF_MONTH)) {
                            SlinkTime = ScurrentTime;
                            game.saveGameOtherData(0);
                        }
                    }
                } else {
                    switch (proc.id) {
                        case 0:
                            if (isUpdata) {
                                Menu.stringInfo = specialSplitString(gameInfo.getUpdateInfo(),
                                        '|',
                                        bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                        + 15, (decHeight - 320) / 2
                                        + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                        game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1,0);
                            } else
                            {
                                GameActivity.handleMessagenei = "登陆失败，请检查网络！";
                                GameActivity.getInstance().setMessages("Toast");
                            }

                            break;

                        case 1:
                            switch (proc.suid) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    game.menu.gameUiSuSuSlect = proc.suid;
                                    game.menu.gameUiNext = 0;
                                    game.menu.shoptempdalei = game.menu.shoptempxiaolei = 0;

                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                            + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 5:
                                    game.menu.shoptempdalei = game.menu.shoptempxiaolei = 0;
                                    Menu.stringInfo = specialSplitString(Processes.result1, '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo,
                                            (decWidth - 240) / 2
                                                    + 15, (decHeight - 320) / 2
                                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                default:

                                    break;
                            }
                            break;
                        case 2:
                            switch (proc.suid) {
                                case 0:
                                case 8:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2
                                            + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 4:
                            if (game.mainTask.taskId == game.TaskTeshu_加好友 && proc.suid == 1) {
                                game.jiaochengCrrId--;
                            }
                            game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                            game.menu.gameUiSuSelect = 6;
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 5:
                            switch (proc.suid) {
                                case 1:
                                    Menu.stringInfo = specialSplitString("添加失败！", '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 2:
                                    game.menu.setEmailString(1, false);
                                    game.menu.setEmailString(1, true);
                                    break;
                                case 4:
                                    game.menu.setEmailString(2, false);
                                    game.menu.setEmailString(2, true);
                                    break;
                                case 8:
                                    game.menu.setEmailString(0, false);
                                    game.menu.setEmailString(0, true);
                                    break;
                                default:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                            }
                            break;
                        case 6:
                        case 10:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 7:
                            switch (proc.suid) {
                                case 0:
                                    if (game.mainTask.taskId == game.TaskTeshu_第一次PK) {
                                        game.jiaochengCrrId--;
                                    } else {
                                        game.menu.gameUiSuSuSlect = 1;
                                        Menu.lt_su_state = 0;
                                    }
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 4:
                                case 5:
                                case 8:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 6:
                                    Menu.stringInfo1 = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                case 7:
                                    break;
                                case 9:
                                    if (!GTWGameError.getError().equals("-1") && (pkcunzai == null || pkcunzai.length == 0)) {
                                        game.player.Ileitaishangjin = game.player.Ileitaiyin;
                                        game.player.Sleitaitzname = "";
                                        game.player.Ileitaistate = 3;
                                    }
                                    break;
                                default:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                            }
                            switch (proc.suid) {

                                case 0:
                                    setUmengStat(7, "推荐");
                                    break;
                                case 1:
                                    setUmengStat(7, "随机");
                                    break;
                            }

                            break;
                        case 8:
                            switch (proc.suid) {
                                case 0:
                                    game.menu.paihangUiNext = 0;
                                    game.menu.gameoldUiSuSelect = game.menu.gameUiSuSelect;
                                    game.menu.gameUiSuSelect = 7;
                                    break;
                                default:
                                    break;
                            }
                            Menu.stringInfo = specialSplitString(GTWGameError.getError()
                                    , '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);

                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 9:
                            game.menu.gonggaoseleindex = 0;
                            switch (proc.suid) {
                                case 0:
                                case 1:
                                case 2:
                                    Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                            bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                                    game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                            + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                            game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 11:
                            if (game.menu.gameUiSelect == 0 && game.menu.gameUiSuSelect == 11) {
                                game.menu.SetEixtTiejiang();
                            }
                            game.savaGameEmail(GameId + "email");
                            GameActivity.getInstance().destroy1();
                            break;
                        case 12:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 13:
                            if (game.mainTask.taskId == game.TaskTeshu_竞技场) {
                                game.jiaochengCrrId--;
                            } else {
                                game.menu.gameUiSuSuSlect = 2;
                                Menu.lt_su_state = 0;
                                Menu.gameMenuSelectOffset = 0;
                            }
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 14:
                            LUpdateTime = System.currentTimeMillis();
                            GameActivity.handleMessagenei = "自动上传数据失败！";
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 15:
                            if (GameActivity.handleMessagenei.equals(""))
                            {
                                GameActivity.handleMessagenei = "此名称不可用";
                            }
                            game.player.zhenquename = false;
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 16:
                            LXintiaoTime = System.currentTimeMillis();
                            break;
                        case 17:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 18:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 19:
                            loadServerId();
                            GameActivity.handleMessagenei = GTWGameError.getError();
                            GameActivity.getInstance().setMessages("Toast");
                            break;
                        case 20: {
                            String tishi = "开启失败，请检查您的余额";
                            Menu.stringInfo = specialSplitString(tishi, '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        }
                        case 21:
                            Menu.stringInfo = specialSplitString("元宝消费失败！", '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 22:
                            Menu.stringInfo = specialSplitString(GTWGameError.getError(), '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        case 23: {
                            Is_Yijianyao = false;
                            String error = GTWGameError.getError();
                            Menu.stringInfo = specialSplitString(error,
                                    '|',
                                    bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                            game.menu.setShow(Menu.stringInfo, (decWidth - 240) / 2 + 15, (decHeight - 320) / 2
                                    + (320 - nLineH * 3) / 2, 210, nLineH * 3 + 3,
                                    game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                            break;
                        }
                        default:
                            break;

                    }
                }
                isLinking = false;

            }
        } catch (NumberFormatException e) {
            isLinking = false;
            e.printStackTrace();
        }
    }

}
