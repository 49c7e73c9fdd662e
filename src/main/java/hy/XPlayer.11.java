package hy;

public class XPlayer extends XObj {

    /**
     * Starts at the maximum size and is shared by every XPlayer.
     */
    static int currentBackpackNumber = XPlayer.MAX_BACKPACK_NUMBER;
    public static int cruntWeponid = 0;
    public short[][] backpack;
    private CatDisp disp;

    // 使用宝箱/礼包类物品, 背包放不下时返回 false
    public boolean userBaoxiang(int suxingid) {
        String[] temp = {""};
        switch (suxingid) {
            case 3020:
                {
                    int i = this.game.getRand((disp.armVector.size() - 2) / 2) + 1;
                    short[] a = new short[32];
                    a[0] = (short) GetBaoArmid(this.game.player.getShortDataValue(1));
                    a[1] = this.game.getGoid(a[0]);
                    // a[4] is set to 1 here, 2 in case 3020's sibling 3021, and 3 in 3025;
                    // otherwise these cases match. Equipment uses a 32-slot array filled by
                    // getShuxing, while other items use 4 slots.
                    a[4] = 1;
                    a[2] = 1;
                    this.game.player.getShuxing(a, a[0]);
                    // A full backpack returns false before any message is set.
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3021:
                {
                    int i = this.game.getRand((disp.armVector.size() - 2) / 2) + 1;
                    short[] a = new short[32];
                    a[0] = (short) GetBaoArmid(this.game.player.getShortDataValue(1));
                    a[1] = this.game.getGoid(a[0]);
                    a[4] = 2;
                    a[2] = 1;
                    this.game.player.getShuxing(a, a[0]);
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3022:
                {
                    short[] a = new short[4];
                    short baoid = (short) getKaiBaoshi(2)[0];
                    a[0] = baoid;
                    a[1] = this.game.getGoid(baoid);
                    a[2] = 1;
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3023:
                {
                    short[] a = new short[4];
                    short baoid = (short) getKaiBaoshi(3)[0];
                    a[0] = baoid;
                    a[1] = this.game.getGoid(baoid);
                    a[2] = 1;
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    // The world announcement is filled with the player's name, the box name and
                    // the item name.
                    String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 6),
                            new String[]{this.game.player.Name, "\u4e09\u7ea7\u5b9d\u7bb1", temp[0]});
                    Main.disp.gameUiChat.发送世界公告(str);
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3024:
                {
                    short[] a = new short[4];
                    int jiid = this.game.getRand((disp.skillVector.size() - 2) / 2 - 1) + 1;
                    // 技能书的物品id为技能id + 1000
                    a[0] = (short) (jiid + 1000);
                    a[1] = (short) jiid;
                    a[2] = 1;
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0] + "\u6280\u80fd\u4e66";
                    break;
                }
            case 3025:
                {
                    int i = this.game.getRand((disp.armVector.size() - 2) / 2) + 1;
                    short[] a = new short[32];
                    a[0] = (short) GetBaoArmid(this.game.player.getShortDataValue(1));
                    a[1] = this.game.getGoid(a[0]);
                    a[4] = 3;
                    a[2] = 1;
                    this.game.player.getShuxing(a, a[0]);
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    break;
                }
            case 3026:
                {
                    short[] a = new short[4];
                    int[] b = getKaiBaoshi(0);
                    if (b[0] != -1) {
                        a[0] = (short) b[0];
                        a[1] = this.game.getGoid((short) b[0]);
                        a[2] = (short) b[1];
                        // If the second item below cannot be added, false is returned but this
                        // first item stays in the backpack.
                        if (!addBack(a)) {
                            return false;
                        }
                        this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                        Menu.stringInfo[0] = "\u83b7\u5f97" + b[1] + "\u4e2a" + temp[0];
                    }
                    b = getKaiBaoshi(1);
                    if (b[0] != -1) {
                        a[0] = (short) b[0];
                        a[1] = this.game.getGoid((short) b[0]);
                        a[2] = (short) b[1];
                        if (!addBack(a)) {
                            return false;
                        }
                        this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                        Menu.stringInfo[0] = Menu.stringInfo[0] + "+" + b[1] + "\u4e2a" + temp[0];
                    }
                    int meny = this.game.getRand(5000, 20000);
                    // The amount shown in the message is the same value passed here with field 14.
                    this.game.player.setShortDataValue(meny, 14);
                    Menu.stringInfo[0] = Menu.stringInfo[0] + "+" + meny + "\u91d1\u94b1";
                    break;
                }
            case 3027:
                {
                    short[] a = new short[4];
                    short baoid = (short) getKaiBaoshi(4)[0];
                    a[0] = baoid;
                    a[1] = this.game.getGoid(baoid);
                    a[2] = 1;
                    if (!addBack(a)) {
                        return false;
                    }
                    this.game.disp.vecGetSetData(getVector(a[0]), a[1], 0, 0, temp, false);
                    Menu.stringInfo[0] = "\u83b7\u5f97" + temp[0];
                    String str = CatDisp.format(Main.disp.getSubString(CatDisp.strGameData[39], 6),
                            new String[]{this.game.player.Name, "\u795e\u4e4b\u5b9d\u7bb1", temp[0]});
                    Main.disp.gameUiChat.发送世界公告(str);
                    break;
                }
            default:
                break;
        }
        return true;
    }

    // 返回 {物品id, 数量, 几率}, 没有抽中时物品id为 -1
    public int[] getKaiBaoshi(int type) {
        int[] bao = new int[3];
        bao[0] = -1;
        String[] temp = {""};
        (new String[1])[0] = "";
        disp.vecGetSetData(disp.kaibao, type, 0, 0, temp, false);
        String[] temp1;
        switch (type) {
            case 0:
                {
                    // Entries are separated by '|' and take the form id^count. One is picked with
                    // no chance check, so bao[2] stays 0.
                    temp = disp.splitString(temp[0], '|');
                    int rand = game.getRand(temp.length);
                    temp1 = disp.splitString(temp[rand], '^');
                    bao[0] = Integer.parseInt(temp1[0]);
                    bao[1] = Integer.parseInt(temp1[1]);
                    break;
                }
            case 1:
                {
                    temp = disp.splitString(temp[0], '|');
                    int rand = game.getRand(temp.length);
                    temp1 = disp.splitString(temp[rand], '^');
                    int rand1 = game.getRand(1000);
                    // The third field is a chance out of 1000. A roll at or under it keeps the
                    // entry; otherwise the id stays -1 and the count and chance stay 0.
                    if (rand1 <= Integer.parseInt(temp1[2])) {
                        bao[0] = Integer.parseInt(temp1[0]);
                        bao[1] = Integer.parseInt(temp1[1]);
                        bao[2] = Integer.parseInt(temp1[2]);
                    }
                    break;
                }
            case 2:
            case 3:
            case 4:
                {
                    // 每个候选物品平分 1000 的几率
                    temp = disp.splitString(temp[0], '^');
                    // The 1000 is split into equal slices, one per candidate. With 4 candidates
                    // each slice is 250, so a roll of 0-249 picks the first and 250-499 the
                    // second.
                    int randmei = 1000 / temp.length;
                    int rand = game.getRand(1000);
                    int ji = 0;
                    if (temp.length > 0) {
                        for (int i = 0; i < temp.length; i++) {
                            if (rand >= ji && rand < ji + randmei) {
                                bao[0] = Integer.parseInt(temp[i]);
                                break;
                            }
                            ji += randmei;
                        }
                    }
                    break;
                }
            default:
                break;
        }
        return bao;
    }

    public int IdtoArmid(int id) {
        // For example, id 23 gives (2 + 1) * 100 + 3 = 303, while id 20 takes the other branch and
        // gives 2 * 100 + 10 = 210.
        return id % 10 == 0 ? id / 10 * 100 + 10 : (id / 10 + 1) * 100 + id % 10;
    }

    // 按等级段选出装备等级, 再随机大类: 大类 * 100 + 等级段
    public int GetBaoArmid(int level) {
        String[] temp = {""};
        disp.vecGetSetData(disp.kaibao, 5, 0, 0, temp, false);
        temp = disp.splitString(temp[0], '|');
        int levelid = 0;
        // Each row is min^max with both ends inclusive. The first matching row gives levelid = row
        // index + 1. With no match, levelid stays 0.
        for (int i = 0; i < temp.length; i++) {
            (new String[1])[0] = "";
            String[] temp1 = disp.splitString(temp[i], '^');
            if (level >= Integer.parseInt(temp1[0]) && level <= Integer.parseInt(temp1[1])) {
                levelid = i + 1;
                break;
            }
        }
        // Above 150 the table lookup is overridden with temp.length - 1.
        if (level > 150) {
            levelid = temp.length - 1;
        }
        int bigtype = game.getRand(8) + 1;
        // For example, bigtype 3 and levelid 2 give 302.
        return bigtype * 100 + levelid;
    }

    public void userEquipmentToHero(short[][] backpack, int type, int bagsId) {
        // Here type is 1-based, while arm is indexed from 0.
        int i = type - 1;
        // Only a slot index in [0, currentBackpackNumber) does anything; any other index returns
        // without change.
        if (bagsId >= 0 && bagsId < currentBackpackNumber) {
            // Bonus stats of the item now worn are removed, and those of the incoming item
            // applied, before the swap. After the swap the indexes would point at the other item.
            if (i <= 8) {
                updataEquipmentToHerofujia(arm, i, true);
                updataEquipmentToHerofujia(backpack, bagsId, false);
            }
            // When equipping from a backpack other than the player's, the appearance comes from
            // the incoming item. This happens before the swap, while the item is still in
            // backpack[bagsId].
            if (backpack != game.player.backpack) {
                int backpackArmType = game.player.getArmDataValue(disp.getEncryption(backpack[bagsId][1]), 1, null);
                if (backpackArmType == 2 || backpackArmType == 1) {
                    int newID = game.player.getArmDataValue(disp.getEncryption(backpack[bagsId][1]), 12, null);
                    game.menu.huanzhuang(backpackArmType, newID);
                }
            }
            // 交换背包格子与装备栏的数据
            for (int i1 = 0; i1 < arm[0].length; i1++) {
                short armId = disp.getEncryption(backpack[bagsId][i1]);
                // Each stored value is kept encoded, so the swap decodes both sides and re-encodes
                // before writing. The loop runs arm[0].length times, so a backpack row must be at
                // least that long.
                backpack[bagsId][i1] = disp.setEncryption(disp.getEncryption(arm[i][i1]));
                arm[i][i1] = disp.setEncryption(armId);
            }
            if (backpack == game.player.backpack && disp.getEncryption(arm[i][0]) != 0) {
                int backpackArmType = game.player.getArmDataValue(disp.getEncryption(backpack[bagsId][1]), 1, null);
                if (backpackArmType == 2 || backpackArmType == 1) {
                    int newID = game.player.getArmDataValue(disp.getEncryption(backpack[bagsId][1]), 12, null);
                    game.menu.huanzhuang(backpackArmType, newID);
                }
                game.menu.setoldAram();
            }
            return;
        }
    }

    public void removeEquipmentToHero(int type, boolean isbaoguo) {
        if (type == 2) {
            cruntWeponid = 0;
        }
        // This check uses type + 1, so type 1 clears oldArm and type 0 clears oldWear.
        if (type + 1 == 2) {
            game.menu.oldArm = 0;
        }
        if (type + 1 == 1) {
            game.menu.oldWear = 0;
        }
        game.menu.huanzhuang(3, 0);
        if (type > 8) {
            // Slots above 8 only change stats when they are the current fabao slot, which is
            // Menu.cruntfabaopack offset by 9.
            if (type == Menu.cruntfabaopack + 9) {
                updataEquipmentToHero(disp.getEncryption(arm[type][0]), disp.getEncryption(arm[type][1]), true);
            }
        } else {
            updataEquipmentToHerofujia(arm, type, true);
        }
        if (type != 7 && type != 8 && isbaoguo) {
            // This must run before the loop below zeroes arm[type], because it reads the slot's
            // current contents. Slots 7 and 8 are never returned to the backpack.
            addArmToBackpack(disp.getchengenum(arm[type]), true);
        }
        for (int i = 0; i < arm[type].length; i++) {
            // The empty slot is written in encoded form, not as a plain 0.
            arm[type][i] = disp.setEncryption((short) 0);
        }
        if (type == 6) {
            setAction(nByteData[8], nByteData[9]);
        }
    }

    public void updataEquipmentToHerofujia(short[][] back, int id, boolean isRemove) {
        this.updataEquipmentToHerofujia(back, id, isRemove, false);
    }
}
