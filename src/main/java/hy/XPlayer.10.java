package hy;

public class XPlayer extends XObj {

    private CatDisp disp;

    // 返回参数1编号的武器
    // 参数2表示要获得的索引
    // 参数3返回索引的内容
    int getArmDataValue(int p1, int p2, String[] data) {
        return game.disp
                .vecGetSetData(game.disp.armVector, p1, p2, 0, data, false);
    }

    // 参数1物品ID
    // 参数2索引
    // 参数3返回数据
    int getWupinDataValue(short p1, int p2, String[] data) {
        // Returns -1 for any item type not listed below, so callers can tell an unknown type from
        // a real value.
        int value = -1;
        int type = game.getGotype(p1);
        int id = game.getGoid(p1);
        switch (type) {
        //在线礼包
        case 2:
            value = game.disp.vecGetSetData(game.disp.zaixianVector, id,
                    p2, 0, data, false);
            break;
        //任务道具：索引大于1时减一
        case 3:
            // From index 2 upward this table is read one column earlier: 2 reads 1, 3 reads 2.
            // Indexes 0 and 1 pass unchanged.
            value = game.disp.vecGetSetData(game.disp.renwuVector, id,
                    p2 > 1 ? p2 - 1 : p2, 0, data, false);
            break;
        //宝石
        case 4:
        case 5:
            value = game.disp.vecGetSetData(game.disp.baoshiVector, id,
                    p2, 0, data, false);
            break;
        //礼包
        case 7:
            value = game.disp.vecGetSetData(game.disp.vLibao, id,
                    p2, 0, data, false);
            break;
        default:
            break;
        }
        return value;
    }

    // 参数1武器Id
    // 参数2是精炼等级
    String getArmExplanation(int p1, int p2) {
        StringBuffer sBuffer = new StringBuffer();
        int type, id;
        String[] value = new String[1];
        type = getArmType(p1);
        id = p1;
        // Type 0 yields an empty string.
        if (type != 0) {
            // Cleared before each lookup so the emptiness check below sees only what this lookup
            // wrote.
            value[0] = "";
            getArmDataValue(id, 0, value);
            sBuffer.append(value[0]);
            value[0] = "";
            getArmDataValue(id, 11, value);// 获得描述文字
            if (!value[0].equals("")) {
                sBuffer.append(":");
                sBuffer.append("\n");
                sBuffer.append(value[0]);
            }
            // The trim on return drops a trailing newline, so this only separates the text from
            // the strengthening line.
            if (type < 14)
                sBuffer.append("\n");
            if (type <= 6 && p2 > 0) {
                sBuffer.append("$6强化等级$:$1" + "\n" + p2 + "$" + "\n");
            }
        }
        return sBuffer.toString().trim();
    }

    // 参数1装备数组
    // 参数2装备的Id
    // 参数3是背包还是比较使用
    String getArmExplanation(short[][] p1, int p2, boolean p3) {
        StringBuffer sBuffer = new StringBuffer();
        int type;
        short id;
        String[] value = new String[1];
        String[] sEnum = { "轻武器", "重武器", "特殊武器", "项链", "衣服", "鞋子", "护腕",
                "玉佩" };
        short qiangType = 0;
        // Row layout used below: 0 type code, 1 item id, 3 strengthening level, 2 or 4 colour, 19
        // to 22 hole levels, 23 to 26 inlaid gems, 27 to 29 bonus attributes, 30 durability.
        type = getArmType(disp.getEncryption(p1[p2][1]));
        id = p1[p2][1];
        if (type != 0) {
            value[0] = "1";
            int level = getArmDataValue(disp.getEncryption(id), 3, value);
            sBuffer.append("Lv:" + level + "("
                    + sEnum[game.getGosutype(disp.getEncryption(p1[p2][0]))-1]
                    + ")");
            sBuffer.append("\n");
            sBuffer.append("[名称]");
            getArmDataValue(disp.getEncryption(id), 0, value);
            // The third argument picks column 4 instead of column 2 for the colour. Column 4 is
            // also what getArmValue reads below.
            int color = disp.getEncryption(p1[p2][p3 ? 4 : 2]);
            // The name is shown only for types up to 6. Colours 0 to 5 wrap it in "$n...$" markup,
            // and any other colour leaves it plain.
            if (type <= 6) {
                switch (color) {
                case 0:
                    sBuffer.append("$0" + value[0] + "$");
                    break;
                case 1:
                    sBuffer.append("$1" + value[0] + "$");
                    break;
                case 2:
                    sBuffer.append("$2" + value[0] + "$");
                    break;
                case 3:
                    sBuffer.append("$3" + value[0] + "$");
                    break;
                case 4:
                    sBuffer.append("$4" + value[0] + "$");
                    break;
                case 5:
                    sBuffer.append("$5" + value[0] + "$");
                    break;
                default:
                    sBuffer.append(value[0]);
                    break;
                }
            }
            if (disp.getEncryption(p1[p2][3]) > 0) {
                value[0] = "+" + disp.getEncryption(p1[p2][3]);
                sBuffer.append(value[0]);
            }
            sBuffer.append("\n");
            int u = 0;
            qiangType = disp.getEncryption(p1[p2][0]);
            int Number = getArmValue(qiangType,
                    disp.getEncryption(p1[p2][4]));
            // u records the main stat, with 0 for attack, 1 for defence and 2 for life. It picks
            // the extra-attribute label at string 4 + u, and types outside 1 to 6 leave it at 0.
            switch (type) {
            case 1:
            case 3:
                sBuffer.append("[防御]" + Number
                        + ((disp.getEncryption(p1[p2][3]) > 0) ? (" +" + getQiangnumber(disp.getEncryption(p1[p2][0]), Number, disp.getEncryption(p1[p2][3]))) : ""));
                u = 1;
                break;
            case 2:
            case 6:
                sBuffer.append("[攻击]" + Number
                            + ((disp.getEncryption(p1[p2][3]) > 0 )? (" +" + getQiangnumber(disp.getEncryption(p1[p2][0]), Number, disp
                                .getEncryption(p1[p2][3]))): ""));
                u = 0;
                break;
            case 4:
            case 5:
                sBuffer.append("[生命]" + Number
                            + ((disp.getEncryption(p1[p2][3]) > 0)? (" +" + getQiangnumber(disp.getEncryption(p1[p2][0]), Number, disp
                                .getEncryption(p1[p2][3]))) : ""));
                u = 2;
                break;
            }
            sBuffer.append("\n");
            // 需要耐久
            type = game.player.getArmDataValue(disp
                    .getEncryption(p1[p2][1]), 1, null);
            sBuffer.append("[耐久]"
                    + disp.getEncryption(p1[p2][30]) + "/"
                    + getTotalNaijiu(type));
            if (disp.getEncryption(p1[p2][27]) != 0) {
                sBuffer.append("\n");// 附加属性
                sBuffer.append("[$3附加属性$]");
                // Column 27 holds kind * 1000 + amount. For example, 15042 shows entry 3 of table
                // 16 with "+42".
                sBuffer
                        .append(" "
                                + disp.getString(16, (disp
                                        .getEncryption(p1[p2][27]) / 1000 - 12))
                                + "+" + (disp.getEncryption(p1[p2][27]) % 1000)
                                + ((disp.getEncryption(p1[p2][3]) > 0) ?
                                   " +"
                                + getzifujia(disp.getEncryption(p1[p2][0]),
                                        disp.getEncryption(p1[p2][27]) % 1000,
                                        disp.getEncryption(p1[p2][3]))
                                       : ""));
            }
            if (disp.getEncryption(p1[p2][28]) != 0) {
                sBuffer.append("\n");// 额外属性
                sBuffer.append("[$4额外属性$]");
                // Only the last three digits of column 28 are used, shown as a percent. The label
                // comes from u, not from the stored value.
                sBuffer
                        .append(" "
                                + disp.getString(16, 4 + u)
                                + "+"
                                + (disp.getEncryption(p1[p2][28]) % 1000)
                                + "%"
                                + (disp.getEncryption(p1[p2][3]) > 0 ?
                                   (gethonghuangfujia(disp
                                            .getEncryption(p1[p2][0]), disp
                                            .getEncryption(p1[p2][28]) % 1000,
                                            disp.getEncryption(p1[p2][3])) > 0 ? " +"
                                            + gethonghuangfujia(disp
                                                    .getEncryption(p1[p2][0]),
                                                    disp.getEncryption(p1[p2][28])% 1000,
                                                    disp.getEncryption(p1[p2][3]))+ "%"
                                                    : "")
                                                    : ""));
            }
            if (disp.getEncryption(p1[p2][29]) != 0) {
                sBuffer.append("\n");// 灵魂属性
                sBuffer.append("[$5灵魂属性$]");
                sBuffer
                        .append(" "
                                + disp.getString(17, (disp
                                        .getEncryption(p1[p2][29]) / 1000))
                                + "+"
                                + (disp.getEncryption(p1[p2][29]) % 1000 / 10)
                                + "."
                                + (disp.getEncryption(p1[p2][29]) % 10)
                                + "%"
                                + ((disp.getEncryption(p1[p2][3]) > 0
                                    && getjinhuangfujia(disp.getEncryption(p1[p2][0]),
                                        disp.getEncryption(p1[p2][29]) % 1000,
                                        disp.getEncryption(p1[p2][3]))
                                        > 0) ? " +"
                                        + (getjinhuangfujia(disp.getEncryption(p1[p2][0]),
                                                disp.getEncryption(p1[p2][29])
                                                        % 1000, disp
                                                        .getEncryption(p1[p2][3])) / 10)
                                        + "%"
                                        : ""));
            }
            // A zero level in column 19 means no holes at all. Otherwise hole 1 is always listed,
            // and holes 2 to 4 only when their level column is above 0.
            if (disp.getEncryption(p1[p2][19]) == 0) {
                sBuffer.append("\n");
                // 镶嵌孔
                sBuffer.append("[镶嵌孔]" + "未打孔");
            } else {
                if (disp.getEncryption(p1[p2][23]) == 0) {
                    sBuffer.append("\n");
                    sBuffer.append("[镶嵌孔1]" + "可镶嵌");
                } else {
                    // A gem slot holds a full goods code, so getGoid strips it to the gem table
                    // row.
                    game.disp.vecGetSetData(game.disp.baoshiVector, game
                            .getGoid(disp.getEncryption(p1[p2][23])),
                            0, 0, value, false);
                    sBuffer.append("\n");
                    sBuffer.append("[镶嵌孔1]" + value[0]);
                }
                if (disp.getEncryption(p1[p2][20]) > 0) {
                    if (disp.getEncryption(p1[p2][24]) == 0) {
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔2]" + "可镶嵌");
                    } else {
                        game.disp.vecGetSetData(game.disp.baoshiVector,
                                game.getGoid(disp.getEncryption(p1[p2][24])), 0,
                                0, value, false);
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔2]" + value[0]);
                    }
                }
                if (disp.getEncryption(p1[p2][21]) > 0) {
                    if (disp.getEncryption(p1[p2][25]) == 0) {
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔3]" + "可镶嵌");
                    } else {
                        game.disp.vecGetSetData(game.disp.baoshiVector,
                                game.getGoid(disp.getEncryption(p1[p2][25])), 0,
                                0, value, false);
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔3]" + value[0]);
                    }
                }
                if (disp.getEncryption(p1[p2][22]) > 0) {
                    if (disp.getEncryption(p1[p2][26]) == 0) {
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔4]" + "可镶嵌");
                    } else {
                        game.disp.vecGetSetData(game.disp.baoshiVector,
                                game.getGoid(disp.getEncryption(p1[p2][26])), 0,
                                0, value, false);
                        sBuffer.append("\n");
                        sBuffer.append("[镶嵌孔4]" + value[0]);
                    }
                }
            }
        }
        return sBuffer.toString().trim();
    }

    public String getArmExplanation(short[][] p1, int p2) {
        StringBuffer sBuffer = new StringBuffer();
        String[] value = { "" };
        // The thousands of the type code pick the category. For example, 6005 is category 6.
        int type = disp.getEncryption(p1[p2][0]) / 1000;
        switch (type) {
        case 4:
        case 5:
        case 6:
            game.disp.vecGetSetData(game.disp.baoshiVector, disp
                    .getEncryption(p1[p2][1]), 0, 0, value, false);
            sBuffer.append("名称：" + value[0]);
            sBuffer.append("\n");
            if (type == 6) {// 描述
                sBuffer.append("\n");
                sBuffer.append("描述：");
                sBuffer
                        .append("可以对任意装备进行附星,附星成功后,装备直接获得强化"
                                + (disp.getEncryption(p1[p2][0]) % 100) + "的效果");
            } else {
                game.disp.vecGetSetData(getVector(disp
                        .getEncryption(p1[p2][0])), disp.getEncryption(p1[p2][1]), 3,
                        0, value, false);
                sBuffer.append("描述：" + value[0]);
            }
            break;
        case 2:
            game.disp.vecGetSetData(game.disp.zaixianVector, disp
                    .getEncryption(p1[p2][1]), 0, 0, value, false);
            sBuffer.append("名称：" + value[0]);
            sBuffer.append("\n");
            game.disp.vecGetSetData(game.disp.zaixianVector, disp
                    .getEncryption(p1[p2][1]), 1, 0, value, false);
            sBuffer.append("描述：" + value[0]);
            break;
        default:
            game.disp.vecGetSetData(getVector(disp
                    .getEncryption(p1[p2][0])), disp.getEncryption(p1[p2][1]), 0,
                    0, value, false);
            sBuffer.append("名称：" + value[0]);
            sBuffer.append("\n");
            // 查询对应的道具表索引
            game.disp.vecGetSetData(getVector(disp
                    .getEncryption(p1[p2][0])),
                    disp.getEncryption(p1[p2][1]),
                    ((type == 7 && game.menu.gameUiSuSelect == 15) ? 9
                            : 1), 0, value, false);
            sBuffer.append("描述：" + value[0]);
            break;
        }

        return sBuffer.toString().trim();

    }

    public int getFabaodeng(int p1) {// 参数1是玩家的等级
        // Integer division, so level 59 gives 5.
        return p1/ 10;
    }

    // 参数1是存储的背包表
    // 参数2是指定的法宝位
    public int getkong(short[][] p1, int p2) {
        for (int i = 0; i < 4; i++) {
            // Returns the first hole 0 to 3 whose level is 0, or -1 when all four are drilled.
            if (disp.getEncryption(p1[p2][i + 19]) == 0)// 找到第一个未打的孔
                return i;
        }
        return -1;
    }

    // 参数1是背包表
    // 参数2是装备位置
    // 参数3是宝石ID
    public int getxq(short[][] p1, int p2, int p3) {
        for (int i = 0; i < 4; i++) {
            // A hole qualifies only when it is drilled, holds no gem, and its level is at least
            // the gem's level. Returns 0 to 3, or -1.
            if (disp.getEncryption(p1[p2][i + 23]) == 0// 孔未镶嵌
                    && disp.getEncryption(p1[p2][i + 19]) != 0// 镶嵌孔不能为0
                    && game.getlevel(p3) <= disp.getEncryption(p1[p2][i + 19])) {// 宝石等级不能超过孔的等级
                return i;
            }
        }
        return -1;
    }

    // 孔所需元宝金币
    public int getkongmony(int p1) {
        // Levels 1 to 5 cost 1000 each step and level 6 costs 10000. Anything above 6 returns -1.
        if (p1 <= 5)
            return p1 * 1000;
        else if (p1 == 6)
            return 10000;
        else
            return -1;
    }

    // 镶嵌所需金币
    public int getXiangqianMony(int p1) {
        // For example, 2 gives 2000, 3 gives 4000, 5 gives 44000, 6 gives 100000 and 15 gives
        // 1000000. Above 15 it returns -1.
        if (p1 <= 2)
            return p1 * 1000;
        else if (p1 <= 5)
            return (p1 - 3) * 20000 + 4000;
        else if (p1 <= 15)
            return (p1 - 5) * 100000;
        else
            return -1;
    }

    // 参数1为背包表
    // 参数2为物品ID
    public int searchback(short[][] p1, int p2) {
        for (int i = 0; i < p1.length; i++) {
            // Returns only the first slot with this item id, or -1.
            if (disp.getEncryption(p1[i][1]) == p2)
                return i;
        }
        return -1;
    }

    // 历遍找到该物品ID的个数
    public int searchbacktotalNum(short[][] p1, int p2) {
        int v = 0;
        for (int i = 0; i < p1.length; i++) {
            // Counts in column 2 are summed over every matching slot, so split stacks add up.
            // Returns 0 when none match.
            if (disp.getEncryption(p1[i][1]) == p2)
                v += disp.getEncryption(p1[i][2]);
        }
        return v;
    }

    // 历遍找到该类型的所有物品数量
    // 参数1是背包表
    // 参数2物品的类型
    public int getGoodsNumber(short[][] p1, int p2) {
        int num = 0;
        for (int i = 0; i < p1.length; i++) {
            // Matches on the type code in column 0, not on the item id.
            if (disp.getEncryption(p1[i][0]) == p2)
                num += disp.getEncryption(p1[i][2]);
        }
        return num;
    }

    // 五十级前后公式不同
    // 参数1获得当前等级
    public int getshouhupcailiao(int p1) {
        // For example, level 40 gives 160, level 50 gives 200 and level 60 gives 1440. Multiplying
        // before the division keeps the result exact.
        return p1 < 50 ? (p1 * 4) : (p1 * 4 * (p1 - 48)) / 2;
    }

    // 五十级前后公式不同
    public int getshouhuqian(int p1) {// 参数1是当前等级
        // For example, level 49 gives 72275 and level 50 gives 75250.
        return p1 < 50 ? ((p1 * p1 * 30) + (p1 * 5)) : ((p1 * p1 * 30) + (p1 * 5))
                * (p1 - 48) / 2 ;
    }

    public int getUpshouhu(int p1) {// 参数1是玩家level
        return p1;
    }

    // 获得朱雀守护的效果
    public int getUpZhuqueshouhu(int p1) {
        return p1 + p1;
    }

    public int updateMenpaiskill(int p1, int p2) {
        // 参数1是门派ID
        // 参数2是等级
        int v = 0;
        // Faction ids map to menpailevel rows 0 to 8. An unlisted id returns 0.
        switch (p1) {
        case 7:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 0, p2,
                    0, null, false);
            break;
        case 10:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 1, p2,
                    0, null, false);
            break;
        case 9:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 2, p2,
                    0, null, false);
            break;
        case 31:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 3, p2,
                    0, null, false);
            break;
        case 32:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 4, p2,
                    0, null, false);
            break;
        case 33:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 5, p2,
                    0, null, false);
            break;
        case 38:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 6, p2,
                    0, null, false);
            break;
        case 39:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 7, p2,
                    0, null, false);
            break;
        case 40:
            v = game.disp.vecGetSetData(game.disp.menpailevel, 8, p2,
                    0, null, false);
            break;
        }
        return v;
    }

    ////////////////////////////////////////////////////////////
    //      英雄移动装备飞宝条件发生变化的相关操作
    ///////////////////////////////////////////////////////////

    public void userFlayToHero(int typeup,boolean isRemove){
        // A non-zero type in slot 9 means something is equipped there. Its effect is updated with
        // true only in that case.
        if(isRemove){           
            if(disp.getEncryption(game.player.arm[9][0])!=0){
                updataFlayToHero(typeup,true);
            }
        }else{
            if(disp.getEncryption(game.player.arm[9][0])!=0){
                updataFlayToHero(typeup,true);
            }
            // When not removing, any current effect is handled first with true, then typeup is
            // applied with false, so two effects are never stacked.
            updataFlayToHero(typeup,false);
        }
    }
    
    public void changeFlayHero(int typeup,int typedo){
        // A typedo of -1 means nothing replaces typeup, so only the removal path runs.
        if(typedo!=-1){
            updataFlayToHero(typedo,true);
            updataFlayToHero(typeup,false);
        }else{
            userFlayToHero(typeup,true);
        }
    }
}
