package hy;

import java.util.Vector;

public class Menu implements IConst{
    CatDisp disp;
    Games game;
    
    static int gameMenuSelectOffset = -1;
    static int[] weapon = null;
    public static int GAME_SU_CZ_STATE = 0;
    public static int speaktype = 0;//0|1|2|3
    public static int speakTask = 0;//0|1
    public static String[] stringInfo = { "" };
    static String[] stringInfo1 = null;
    short[] resdataDuihua;      //对话框
    public short[][] resdataShow = new short[2][];
    public int duiid = 0;
    public int cruntTou = 0;
    public int[] mapNpc = new int[4];
    public int daqianNpc = 0;
    public int gameUiSelect;
    int showlenguageoffset;
    int shopRow;
    
    /**
     * Handles talking to npcid. The main task is checked first, then the sect task, then the NPC's
     * side task. Accepting or turning in the main task returns early, but plain chat (speaktype 1)
     * falls through, so a later branch may replace the text.
     */
    public void doworldcaozuo(int npcid) {
        
        // 执行主线任务对话
        int testNpcid = game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                .taskId, 4, 0, null, false);
        
        if (game.mainTask.getTestState() == Task.TASK_未接) {//未接
            //在接任务对话
            if (testNpcid == npcid) {
                int tastlevel = game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                        .taskId, 1, 0, null, false);
                if (game.player.getShortDataValue(1) >= tastlevel) {

                    String[] temp = { "" };
                    String[] temp1 = { "" };
                    // The wrap width is entry 6 minus entry 4 of the dialog frame data.
                    int w = resdataDuihua[6] - resdataDuihua[4];
                    game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                            .taskId, 6, 0, temp, false);
                    game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                            .taskId, 7, 0, temp1, false);
                    // Field 6 splits into several pages; the task description from field 7 is
                    // always the last page.
                    stringInfo1 = disp.splitString(temp[0] + "|" + "任务描述:\n" + temp1[0],
                            '|');
                    // getNPCTou cuts the speaker prefix off stringInfo1[duiid], so it must run
                    // before that page is wrapped below.
                    cruntTou = getNPCTou(stringInfo1[duiid]);

                    cruntTou = game.disp.vecGetSetData(disp.mapNpc, cruntTou,3,0,null,false);

                    stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                    // 2 keeps the dialog open; doworldduihua sets 1 when it ends. speaktype: 0
                    // accept, 1 chat, 2 main turn-in, 3 side turn-in.
                    GAME_SU_CZ_STATE = 2;
                    speaktype = 0;
                    speakTask = 0;
                    daqianNpc=npcid;
                    return;
                }
                //指定对话
            } else {
                String[] temp = { "" };
                int w = resdataDuihua[6] - resdataDuihua[4];
                game.disp.vecGetSetData(game.disp.mapNpc, npcid, 1, 0, temp, false);
                
                        
                stringInfo1 = disp.splitString(temp[0],  '|');
                cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid,3,0,null,false);
                stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                GAME_SU_CZ_STATE = 2;
                speaktype = 1;
            }
        } else if(game.mainTask.getTestState() ==Task.TASK_未完成)
        {//交任务对话
            
            //得到交付任务的NPCid
            int tastJiaoNpc=
                game.disp.vecGetSetData(game.disp.taskVector, game.mainTask.taskId, 5, 0, null, false);
            int taskId=game.mainTask.taskId;
            // -2 means the bag is full, 0 complete and -1 not complete.
            int comp= game.player.detTaskComplete(npcid,true);
            
            if(comp==-2)//背包已满
            {
                
                String[] temp1 = disp.specialSplitString("背包已满，请清理后在交任务。", '|',disp.bigFont,
                        game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                // Puts a 210-wide, three-line box 15 in from a centred 240x320 area. On a 240x320
                // screen with nLineH 20 this is x 15, y 130, height 63.
                setShow(temp1,
                        (CatDisp.decWidth - 240) / 2 + 15,
                        (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
                        210,
                        disp.nLineH * 3 + 3,
                        game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
                return;
            }else if(comp==0)
            {
                Vector v = new Vector();
                if (comp == 0)
                   v = disp.taskVector;
                                
                if(tastJiaoNpc==npcid)
                {
                    
                    cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid, 3,0,null,false);
                    
                    int w = resdataDuihua[6] - resdataDuihua[4];
                    stringInfo = disp.splitString(game.player.getTaskExplan(taskId,v), disp.bigFont, w);
                    GAME_SU_CZ_STATE = 2;
                    speaktype = 2;
                    daqianNpc = npcid;
                    String[] temp = { "" };
                    disp.vecGetSetData(disp.taskVector, game.mainTask
                            .taskId, 15, 0, temp, false);
                    // Field 15 is an optional turn-in message, shown only when it is not empty.
                    if(temp!=null&&!temp[0].equals(""))
                    {

                        temp = disp.specialSplitString(temp[0], '|', disp.bigFont,
                                game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        setShow(temp,
                                (CatDisp.decWidth - 240) / 2 + 15,
                                (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
                                210,
                                disp.nLineH * 3 + 3,
                                game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
                    }
                    return;
                }
                
                
            }else if(comp==-1)//未完成
            {
                
                String[] temp = { "" };
                int w = resdataDuihua[6] - resdataDuihua[4];
                game.disp.vecGetSetData(game.disp.mapNpc, npcid, 1, 0, temp, false);
                
                
                stringInfo1 = disp.splitString(temp[0],  '|');
                cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid,3,0,null,false);
                stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                GAME_SU_CZ_STATE = 2;
                speaktype = 1;
            }
        }
        
        //执行门派任务对话
        if (game.menpaiTask.getTestState() ==Task.TASK_未完成) {
            testNpcid = game.disp.vecGetSetData(game.disp.menpaiTask,
                    game.menpaiTask.taskId, 2, 0, null, false);
            // 当前NPC是门派任务的目标，标记门派任务完成
            
            if (testNpcid == npcid) {
                int w = resdataDuihua[6] - resdataDuihua[4];
                stringInfo = disp.splitString("我知道了,你快回门派交任务吧!", w);
                cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid, 3,0,null,false);
                
                // Just talking to the sect target completes the sect task.
                game.menpaiTask.changeState(Task.TASK_完成);
                
                GAME_SU_CZ_STATE = 2;
                speaktype = 2;
                daqianNpc=npcid;
                return;
            }
        }
        int zhiId = game.disp.vecGetSetData(game.disp.mapNpc, npcid, 4, 0, null,
                false);
        // Field 4 of an NPC record is its side task id; 0 means none.
        if (zhiId != 0) {
            int sidelevel = game.disp.vecGetSetData(game.disp.sideTaskVector,
                    zhiId, 1, 0, null, false);
            if (game.player.getShortDataValue(1) >= sidelevel) {
                if (game.sideTask.taskId == zhiId) 
                {
                  //交支线任务对话
                    if (game.sideTask.getTestState() == Task.TASK_未完成
                            &&game.player.detSideTaskComplete()
                            ) {
                        
                        cruntTou = game.disp.vecGetSetData(disp.mapNpc, npcid, 3,0,null,false);;
                        int w = resdataDuihua[6] - resdataDuihua[4];
                        
                        
                        stringInfo=disp.splitString(game.player.getTaskExplan(game.sideTask.taskId,disp.sideTaskVector), disp.bigFont, w);
                        GAME_SU_CZ_STATE = 2;
                        speaktype = 3;
                        daqianNpc = npcid;
                    }
                    //未接任务对话
                } else {
                    String[] temp = { "" };
                    String[] temp1 = { "" };
                    int w = resdataDuihua[6] - resdataDuihua[4];
                    game.disp.vecGetSetData(game.disp.sideTaskVector, zhiId, 6, 0, temp, false);
                    game.disp.vecGetSetData(game.disp.sideTaskVector, zhiId, 7, 0, temp1, false);
                    stringInfo1 = disp.splitString(temp[0] + "|" + "任务描述:\n" + temp1[0],
                            '|');
                    cruntTou = getNPCTou(stringInfo1[duiid]);
                    
                    
                    cruntTou = game.disp.vecGetSetData(disp.mapNpc, cruntTou,3,0,null,false);;
                    
                    stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                    GAME_SU_CZ_STATE = 2;
                    speaktype = 0;
                    speakTask = 1;
                    daqianNpc = npcid;
                }
            }
        }
        // Runs on every path that did not return, so doworldduihua always knows the NPC last
        // spoken to.
        daqianNpc = npcid;
    }
    
    
    
    /**
     * 对话继续
     */
    public void nextduihua() {
        int w = resdataDuihua[6] - resdataDuihua[4];
        // Must run before the wrap below so the wrapped page no longer holds the speaker prefix.
        cruntTou = getNPCTou(stringInfo1[duiid]);
        // 0 is not looked up in mapNpc but replaced by 0 or 6 depending on getShortDataValue(2);
        // -1 is kept as is.
        if(cruntTou==0)
        {
            if(game.player.getShortDataValue(2)==0)
            {
                cruntTou = 0;
            }else{
                cruntTou = 6;
            }
        }else if(cruntTou!=-1)cruntTou = game.disp.vecGetSetData(disp.mapNpc, cruntTou,3,0,null,false);;
        stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
    }
    
    /**
     * 对话框中点击了确认键
     */
    public void doworldduihua() {
        
        if (speaktype == 0) {
            // Each confirm advances one page; only the last page accepts the task.
            if (duiid < stringInfo1.length - 1) {
                duiid++;
                nextduihua();
            } else {
                if (speakTask == 0) {
                    int tastlevel = game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                            .taskId, 1, 0, null, false);
                    // The level is checked again because the dialog can outlast the check made
                    // when it opened.
                    if (game.player.getShortDataValue(1) < tastlevel) {
                        
                        duiid = 0;
                        GAME_SU_CZ_STATE = 1;
                        String[] ss = disp.specialSplitString("抱歉您的等级还未达到要求，请升至"
                                + tastlevel + "级后在继续任务", '|',disp.bigFont,
                                game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        int i = (CatDisp.decWidth - 240) / 2 + 15;
                        int i1 = (CatDisp.decHeight - 320) / 2;
                        this.setShow(ss, i, i1 + (320 - disp.nLineH * 3) / 2,
                                210, disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
                        
                    } else {
                        game.mainTask.changeState(Task.TASK_未完成);
                        game.mainTask.tasktype = game.disp.vecGetSetData(game.disp.taskVector,
                                game.mainTask.taskId, 2, 0, null, false);

                        // Saved right after acceptance so the new task state persists.
                        game.saveGame(0,0);

                        duiid = 0;
                        GAME_SU_CZ_STATE = 1;
                        
                    }
                } else {
                    int zhiId = game.disp.vecGetSetData(game.disp.mapNpc, daqianNpc, 4,
                            0, null, false);
                    // Holding a different side task first asks before overwriting it.
                    if (game.sideTask.taskId != zhiId&&game.sideTask.taskId!=0) {
                        // This local hides the static stringInfo field.
                        String[] stringInfo = disp.specialSplitString(
                               "确定要覆盖当前支线任务吗",'|', 300);
                        showlenguageoffset = 0;
                        int i = (CatDisp.decWidth - 240) / 2 + 15;
                        int i1 = (CatDisp.decHeight - 320) / 2;
                        setShow(stringInfo, i, i1
                                + (320 - disp.nLineH * 3) / 2, 210,
                                disp.nLineH * 3 + 3, game.COLOR_FRAME_PINK, true, 1, false,-1,-1,1,3);
                        
                    } else {
                        game.sideTask.changenextTask(zhiId, Task.TASK_未完成);
                        game.sideTask.tasktype = game.disp.vecGetSetData(game.disp.sideTaskVector,
                                game.sideTask.taskId, 2, 0, null, false);
                        
                        duiid = 0;
                        GAME_SU_CZ_STATE = 1;
                        
                    }
                    
                }
            }
        } else if (speaktype == 2) {
            
            
            int type = game.player.dectask(daqianNpc);
            // 0 chains straight into the next main task's accept dialog without closing, so duiid
            // is reset first.
            if (type == 0){             
                duiid = 0;
                String[] temp = { "" };
                String[] temp1 = { "" };
                int w = resdataDuihua[6] - resdataDuihua[4];
                game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                        .taskId, 6, 0, temp, false);
                game.disp.vecGetSetData(game.disp.taskVector, game.mainTask
                        .taskId, 7, 0, temp1, false);
                stringInfo1 = disp.splitString(temp[0] + "|" + "任务描述："+"\n" + temp1[0],
                        '|');
                cruntTou = getNPCTou(stringInfo1[duiid]);
                
                cruntTou = game.disp.vecGetSetData(disp.mapNpc, cruntTou,3,0,null,false);;
                
                stringInfo = disp.splitString(stringInfo1[duiid], disp.bigFont, w);
                speaktype = 0;
                speakTask = 0;
            } else {
                duiid = 0;
                GAME_SU_CZ_STATE = 1;
            }
        }else if(speaktype==3)
        {

            int comp= game.player.detSideTaskComplete(daqianNpc);
            // When the bag is full the dialog stays open (state remains 2) and only the popup
            // shows.
            if(comp==-2)//背包已满
            {
                String[] temp1 = disp.specialSplitString("背包已满，请清理后在交任务。", '|',disp.bigFont,
                        game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                setShow(temp1,
                        (CatDisp.decWidth - 240) / 2 + 15,
                        (CatDisp.decHeight - 320) / 2 + (320 - disp.nLineH * 3) / 2,
                        210,
                        disp.nLineH * 3 + 3,
                        game.COLOR_FRAME_PINK, true, 0, false,-1,-1,1);
            }else{
                duiid = 0;
                GAME_SU_CZ_STATE = 1;
            }
        }else {
            duiid = 0;
            GAME_SU_CZ_STATE = 1;
        }
    }
    
    /**
     * Picks the head id for one dialog page and may strip the speaker prefix from
     * stringInfo1[duiid] (not from s), so s must be that same entry. "^N^..." gives 0 or 31
     * depending on getShortDataValue(2), "^12^..." gives 12, and "Name:text" gives Name's record
     * index, or -1 if no name matches. An empty s throws.
     */
    public int getNPCTou(String s) {
        int touid = 0;
        char c = s.charAt(0);
        String s1 = "";
        int index = s.indexOf(":");
        if (c == '^') {
            s1 = s.substring(1);
            int n = s1.indexOf("^");
            if (s1.substring(0, n).equals("N")) {
                if ( game.player.getShortDataValue(2)==0) {
                    touid = 0;
                    
                    if (index != -1) {
                        stringInfo1[duiid] = stringInfo1[duiid].substring( index+1);
                    }
                }else {
                    
                    touid = 31;
                    if (index != -1) {
                        stringInfo1[duiid] = stringInfo1[duiid].substring( index+1);
                    }
                }
            } else {
                touid = Integer.parseInt(s1.substring(0, n));
                // Skips the closing '^' and the character after it; the result is not used
                // further.
                s1 = s1.substring(n+2);
            }
        } else {
            // 按名字找 NPCID
            if (index != -1) {
                s1 = s.substring(0, index);
            }
            // Only the first (size - 2) / 2 records are searched by name; a size of 10 checks
            // records 0 to 3.
            int len = (disp.mapNpc.size() - 2) >> 1;
            for (int i = 0; i < len; i++) {
                String[] temp = { "" };
                game.disp.vecGetSetData(game.disp.mapNpc, i, 0, 0, temp, false);
                if (s1.equals(temp[0])) {
                    touid = i;
                    if (index != -1) {
                        
                        stringInfo1[duiid] = stringInfo1[duiid].substring( index+1);
                    }
                    return touid;
                }
            }
            return -1;
        }
        return touid;
    }
    
    
    
    // 切换游戏菜单
    void changeGameMenuId(int state) {
        gameUiSelect = state;
        // 0 leaves no entry selected (-1); any other menu starts on entry 0.
        if (gameUiSelect == 0) {
            gameMenuSelectOffset = -1;
        } else {
            gameMenuSelectOffset = 0;
        }
        Games.nGameStatus[3] = 0;
    }
    
    
    
    
    
    /**
     * weapon is sized by max only on the first call; later calls reuse it and zero it. So a row
     * may list at most that many ids, and unused slots stay 0.
     */
    void changeWeaponStoreArm(int id, int max, Vector v) {
        // 读取商店当前行的武器列表
        
        if (weapon == null)
            weapon = new int[max];
        else
            for (int i = 0; i < weapon.length; i++) {
                weapon[i] = 0;
            }
        
        String[] temp = { "" };
        disp.vecGetSetData(v, shopRow, id, 0, temp, false);
        // Ids may be separated by '\n' or '|'. An empty field leaves every slot 0, and a
        // non-numeric id throws NumberFormatException.
        temp=disp.splitString(temp[0], '\n', '|');
        int lenght=temp.length;
        if(lenght>1||(lenght==1&&!temp[0].equals(""))){
            for(int i=0;i<lenght;i++){
                weapon[i]=Integer.parseInt(temp[i]);
            }
        }else return;
    }
    
    
}
