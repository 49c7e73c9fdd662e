package hy;
import com.teldavan.protocol.Pvp;

/**
 * 菜单设计类 所有关于菜单，客户端，内容及交互都在这里表现
 **/
public class Menu implements IConst {
    public byte JiemianState;// 大主界面状态
    public static boolean isclew = false;// 游戏中附属消息标号
    public static boolean showYes = false;// 是否显示确定按钮
    public boolean isDiannao;// 是否点击电脑
    short[] resdataothratt;// 人物属性
    CatDisp disp;
    Games game;
    boolean isOther;

    static int gameMenuSelectOffset = -1;// 装备索引

    public static String[] stringInfo = { "" };// 附属内容
    static String[] stringInfo1 = null;// 附属内容
    short[][] resdataTjp = new short[8][];// 锻造图片
    public short[][] resdataShow = new short[2][];// 提示框资源

    public int gameUiSuSelect;// 子界面选择
    public int gameUiSuSuSlect;// 子界面的下级选择
    public int showyesid;// 游戏中的确认按钮事件处理
    public short[][] backzhaixingarm;// 镶星界面锻造装备备份存储
    public short[][] backqianghuaarm;// 强化界面锻造装备备份存储
    public short[][] backtjzhuangbei;//锻造装备备份存储
    public short[][] backqianhuabaoshi;// 宝石备份存储
    public int hesu;// 合成成功与否

    //普通锻造合成
    public void hecheng() {
        // Roll 0..99 when getRand(100) is half-open; values below 25 fail, so roughly a quarter of
        // normal attempts fail.
        int succ = game.getRand(100);
        // The fee is deducted before the roll, so it is paid whether the forge succeeds or fails.
        game.player.setShortDataValue(-game.player.getHechengMony(disp.getEncryption(backtjzhuangbei[0][4]),

                game.getlevel(disp.getEncryption(backtjzhuangbei[0][0]))), 14, false, false);

        // While the special "combine equipment" task is active and not yet completed, the roll is
        // forced to 99 so this attempt always succeeds.
        if (game.mainTask.taskId == game.TaskTeshu_合成装备 && !game.Is_TeshuComp) {
            succ = 99;
        }
       
        // Text width is the gap between two coordinates in the forge layout table, at indices 80
        // and 78.
        int width = (resdataTjp[1][79+1] - resdataTjp[1][77+1]);// 判断文字显示宽度

        // On failure only material rows 1..4 are cleared; the main item in row 0 is kept
        // unchanged.
        if (succ < 25) {// 锻造失败
            hesu = 2;
            int i = 0;
            for (i = 0; i < backtjzhuangbei[0].length; i++) {
                backtjzhuangbei[1][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[2][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[3][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[4][i] = disp.setEncryption((short) 0);

            }
            disp.play(CatDisp.sound_qianghuafi);// 失败音乐
        } else {// 锻造成功
            // The description is built before the grade is raised, so it shows the item as it was
            // before this upgrade.
            stringInfo1 = disp.specialSplitString
                    (game.player.getArmExplanation(backtjzhuangbei, 0, true), '|',
                            width);

            hesu = 1;
            disp.play(CatDisp.sound_qianghuasu);// 成功音乐

            // Field 4 holds the grade. Fields are stored encrypted, so read with getEncryption and
            // write with setEncryption.
            backtjzhuangbei[0][4]=disp.setEncryption((short)(disp.getEncryption(backtjzhuangbei[0][4])+1));//装备升级
            short[] reshe = null;
            // All stats are recomputed from the raised grade and copied over the whole row,
            // replacing every field of row 0.
            reshe = game.player.getShuxing(disp.getchengenum(backtjzhuangbei[0]), disp.getEncryption(backtjzhuangbei[0][0]),true);
            int i;
            for (i = 0; i < backtjzhuangbei[0].length; i++) {
                backtjzhuangbei[0][i] = disp.setEncryption(reshe[i]);
            }
            
            // A world announcement is sent only at grade 3 or above. The color table has 6
            // entries, so the grade indexes it for 0..5 only.
            if (disp.getEncryption(backtjzhuangbei[0][4]) >= 3) {
                String[] color = { "白", "绿", "篮", "紫", "红", "金" };
                    String str=disp.format(Main.disp.getSubString(CatDisp.strGameData[39], 5), new String[] {
                            game.player.Name, game.player.getarmName(backtjzhuangbei[0]),
                            color[disp.getEncryption(backtjzhuangbei[0][4])] });
                    Main.disp.gameUiChat.发送世界公告(str);
            }
            game.player.updateQiang(backtjzhuangbei,  0, disp.getEncryption(backtjzhuangbei[0][3]));

            for (i = 0; i < backtjzhuangbei[0].length; i++) {
                backtjzhuangbei[1][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[2][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[3][i] = disp.setEncryption((short) 0);
                backtjzhuangbei[4][i] = disp.setEncryption((short) 0);
            }
           
        }
        // Both outcomes are saved, so the fee and any cleared materials persist either way.
        game.saveGame(0, 0);
    }

    // 情况4槽,自动放入可合成材料神器
    public void fangruarm() {

        // One entry per candidate found; -1 marks an unused entry.
        int[] select = { -1, -1, -1, -1, -1 };
        int id = -1;
        int i, j;

        for (i = 0; i < game.player.backpack.length; i++) {

            // A backpack item is a candidate only if it is non-empty, field 3 is 0, it has the
            // same grade, its tier is at most one below the main item's, and field 23 gives level
            // 0.
            if (disp.getEncryption(game.player.backpack[i][0]) != 0
                    && disp.getEncryption(game.player.backpack[i][3]) == 0
                    && disp.getEncryption(game.player.backpack[i][4]) == disp.getEncryption(backtjzhuangbei[0][4])// 品阶相同
                    && game.getArmJie(disp.getEncryption(game.player.backpack[i][0])) >= game.getArmJie(disp.getEncryption(backtjzhuangbei[0][0])) - 1

                    && game.getlevel(disp.getEncryption(game.player.backpack[i][23])) == 0
                    && id < 4) {// 最多选出4件
                id++;
                select[id] = i;
            }
        }
        if (id != -1) {
            id = 0;
            // Only empty slots 1..4 are filled, using candidates in backpack order. Occupied slots
            // are skipped and use up no candidate.
            for (i = 1; i < 5; i++) {
                if ((disp.getEncryption(
                        backtjzhuangbei[i][0]) == 0)
                        && select[id] != -1) {
                    for (j = 0; j < game.player.backpack[0].length; j++) {
                        backtjzhuangbei[i][j] = disp.setEncryption(disp.getEncryption(
                                game.player.backpack[select[id]][j]));
                        // The item is moved, not copied: its backpack row is zeroed as it is
                        // placed in the slot.
                        game.player.backpack[select[id]][j] = disp.setEncryption((short) 0);

                    }

                    id++;
                }
            }
        }

    }

    // 情况锻造界面槽
    public void Qiangfanhui(int i) {

        if (i == 0) {// 装备置换
            // Field 32 == 1 marks an item taken off the hero; it goes back to its equip slot
            // instead of the backpack.
            if (disp.getEncryption(backqianghuaarm[0][32]) == 1) {// 框代表是从人物身上拿下的装备
                int place = game.player.getArmDataValue(disp.getEncryption(backqianghuaarm[0][1]), 1, null);
                game.player.userEquipmentToHero(backqianghuaarm, place, i);
            } else {
                boolean isadd = game.player.addArmToBackpack(disp.getchengenum(backqianghuaarm[0]), false);
                if (!isadd) {
                    // If the backpack is full, return without clearing, so the item stays in the
                    // slot.
                    return;
                }
            }

            for (int j = 0; j < backqianghuaarm[0].length; j++) {

                backqianghuaarm[0][j] = disp.setEncryption((short) 0);

            }
        } else {

            // Slot i (i >= 1) maps to gem row i-1. An empty row needs no return.
            if (disp.getEncryption(backqianhuabaoshi[i - 1][0]) == 0) {
                return;
            }

            boolean is = game.player.addBack(disp.getchengenum(backqianhuabaoshi[i - 1]));// 背包增加物品
            // The row is cleared only when the gem was actually added.
            if (is) {// 锻造装备的所有材料进行置零
                for (int k = 0; k < backqianhuabaoshi[i - 1].length; k++) {

                    backqianhuabaoshi[i - 1][k] = disp.setEncryption((short) 0);
                }
            }
        }

    }
    //镶星槽
    public void xiangFanhui(int i) {

        if (i == 0) {// 装备返回
            if (disp.getEncryption(backzhaixingarm[0][32]) == 1) {
                int place = game.player.getArmDataValue(disp.getEncryption(backzhaixingarm[i][1]), 1, null);
                game.player.userEquipmentToHero(backzhaixingarm, place, i);
            } else {
                game.player.addArmToBackpack(disp.getchengenum(backzhaixingarm[0]), false);
            }

            for (int j = 0; j < backzhaixingarm[0].length; j++) {

                backzhaixingarm[0][j] = disp.setEncryption((short) 0);
            }
        } else {
            if (disp.getEncryption(backqianhuabaoshi[i - 1][0]) == 0) {
                return;

            } else {
                // The add result is ignored; the row below is cleared whether or not the gem was
                // added.
                game.player.addBack(disp.getchengenum(backqianhuabaoshi[i - 1]));// 宝石返回
                // 锻造装备的所有材料进行置零
                for (int k = 0; k < backqianhuabaoshi[i - 1].length; k++) {

                    backqianhuabaoshi[i - 1][k] = disp.setEncryption((short) 0);

                }
            }

        }

    }

    //普通锻造槽
    public void fanghui(int i) {

        // The equip-slot index is used only when the item came from the hero.
        int indix = game.player.getArmDataValue(disp.getEncryption(backtjzhuangbei[i][1]), 1, null);// 获取栏位索引
        if (disp.getEncryption(backtjzhuangbei[i][32]) == 1) {// 有穿上身上的装备，则返回到身上
            game.player.userEquipmentToHero(backtjzhuangbei, indix, i);

        } else {
            boolean isadd = game.player.addArmToBackpack(disp.getchengenum(backtjzhuangbei[i]), false);
            if (!isadd) {
                return;
            }
        }

        for (int j = 0; j < backtjzhuangbei[i].length; j++) {
            backtjzhuangbei[i][j] = disp.setEncryption((short) 0);
        }

    }

    // 对方信息界面的操作
    public void doOtherAttribute(int x, int y, boolean isfriend, boolean pointerPressed) {
        int i;
        int[] b = null;
        int gridwid = 46;
        int gridhig = 46;

        // Only presses are handled.
        if (!pointerPressed) {
            return;
        }

        if (isclew && showYes) {// 请重新选择队友，是否继续事件处理
            switch (showyesid) {

                case 0://pk给钱按钮
                    isclew = false;

					disp.setUmengStat(9);
					disp.setUmengStat(13, "竞技场消费",
							20);
					
					// 提交
					disp.DataLinking(13, 2);
                    break;

                default:
                    break;
            }
        } else {// 处理对方信息界面的事件
            if (!disp.isunion(x, y, resdataothratt[0], resdataothratt[1],
                    resdataothratt[2] - resdataothratt[0], resdataothratt[3] - resdataothratt[1])) {

                // Maps grid position i to an arm slot: position 0 uses slot 0, positions 1..5 use
                // slots 5,1,4,3,2.
                b = new int[6];
                b[1] = 5;
                b[2] = 1;
                b[3] = 4;
                b[4] = 3;
                b[5] = 2;
                for (i = 0; i < 6; i++) {
                    // Cell i is centered on the layout pair at (i+2)*2, i.e. indices 4,5 up to
                    // 14,15, with a 46x46 hit box.
                    if ((disp.getEncryption(game.Npcplayer.arm[b[i]][0]) != 0)

                            && (disp.isunion(x, y, resdataothratt[((i + 2) * 2)] - (gridwid / 2),
                                    resdataothratt[((i + 2) * 2) + 1] - (gridhig / 2), gridwid,
                                    gridhig))) {
                        gameMenuSelectOffset = i;

                        disp.changeArmInfo(game.Npcplayer.arm, b[i], resdataothratt[20] - resdataothratt[18], true);
                    }
                }

                if (disp.isunion(x, y, resdataothratt[26], resdataothratt[27], resdataothratt[28] - resdataothratt[26],
                        resdataothratt[29] - resdataothratt[27])) {


                    // Index 17 is read as life; zero or less blocks the fight.
                    if (game.player.getShortDataValue(17) <= 0) {
                        stringInfo = disp.specialSplitString("您的生命值不足,无法战斗！",'|',disp.bigFont,
                                game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
                        // Centers a 240-wide area. With decWidth 480, x is 120+15 = 135. With
                        // decHeight 640 and nLineH 20, y is 160+130 = 290.
                        game.menu.setShow(stringInfo,
                                ((disp.decWidth - 240) / 2) + 15,
                                ((disp.decHeight - 320) / 2)
                                        + ((320 - (disp.nLineH * 3)) / 2),
                                210,
                                (disp.nLineH * 3) + 3,
                                game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
                        return;
                    }else {
                    	
                    	if (game.player.isNaijiuGame()) {
        					// 开始进入战斗
        					isDiannao = false;
        					// Sub-screen 14 with sub-choice 2 is the arena path. It checks the
        					// remaining challenge count before submitting.
        					if(gameUiSuSelect == 14 && game.menu.gameUiSuSuSlect == 2){
        						// JiemianState is set before the count check, so it stays 4 even
        						// when the out-of-challenges prompt returns early.
        						JiemianState = 4;
        						Pvp pvp = disp.pvplist[0];
        						int z = pvp.getResidueTime();
        						if (z <= 0) {
        							stringInfo = disp.specialSplitString("您的挑战次数已用完，继续挑战需要消耗20元宝，是否继续？",
        									'|', 180);
        							setShow(stringInfo, ((disp.decWidth - 240) / 2) + 15,((disp.decHeight - 320) / 2)+((320 - (disp.nLineH * 3)) / 2),210,(disp.nLineH * 3) + 3,game.COLOR_FRAME_PINK, true, 1, false, -1, -1, 1,0);
        							return;
        						} else {
        							disp.DataLinking(13, 2);// 提交
        						}
        					}else{
        						JiemianState = 2;
        					}
        					
        					
        					isOther = false;
        					// The first-PK task is marked complete and saved before the
        					// opponent-data check, so it completes even if the fight is refused
        					// below.
        					if(game.mainTask.taskId == game.TaskTeshu_第一次PK){
    							game.Is_TeshuComp = true;
    							game.saveGame(0, 0);
    						}
        					if (game.Npcplayer.Is_nodata) {
        						stringInfo = disp.specialSplitString("对不起，对方没有上传数据无法pk!",
        								'|', disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
        						setShow(stringInfo, ((disp.decWidth - 240) / 2) + 15,((disp.decHeight - 320) / 2)+((320 - (disp.nLineH * 3)) / 2),210, (disp.nLineH * 3) + 3,game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
        						return;
        					} else {
        						// The battle map is picked at random from getRand(3, 6).
        						game.gotoMap(game.getRand(3, 6), 10, 10, 0);
        					}
        				} else {
        					stringInfo = disp.specialSplitString("对不起，您的装备耐久值不足20%不可进入战斗，请到$1同福客栈$的$2李大嘴$处修理装备！", '|',disp.bigFont, game.menu.resdataShow[1][6] - game.menu.resdataShow[1][4]);
        					setShow(stringInfo, ((disp.decWidth - 240) / 2) + 15, ((disp.decHeight - 320) / 2) + ((320 - (disp.nLineH * 3)) / 2), 210, (disp.nLineH * 3) + 3, game.COLOR_FRAME_PINK, true, 0, false, -1, -1, 1);
        					return;
        				}
                    }
                    	
                } else if (disp.isunion(x, y, resdataothratt[30], resdataothratt[31],
                        resdataothratt[32] - resdataothratt[30],
                        resdataothratt[33] - resdataothratt[31])) {
                    // The recipient is set before the mail dialog opens.
                    disp.emailId = game.Npcplayer.GameIds;

                    disp.setDialog(0);
                } else if (disp.isunion(x, y, resdataothratt[34], resdataothratt[35],
                        resdataothratt[36] - resdataothratt[34],
                        resdataothratt[37] - resdataothratt[35])) {
                    // A friend request is sent only if the player is not already a friend.
                    if (!isfriend) {
                        if (game.mainTask.taskId == game.TaskTeshu_加好友) {
							game.Is_TeshuComp = true;
							game.saveGame(0, 0);
						}
                        disp.proc.setUserId(game.Npcplayer.GameIds);
                        disp.setUmengStat(14);
                        disp.DataLinking(5, 0);// 提交
                    }
                }

            } else {// 点击了人物形象则切换为实际属性展示页面
                // Sub-screen 9 shows mail, so the mail display is cancelled when leaving.
                if (gameUiSuSelect == 9) {
                    game.menu.setEmailString(0, true);// 取消信件显示
                }
                isOther = false;
                gameMenuSelectOffset = 0;
            }
        }

    }
}
