package hy;

import com.teldavan.gtwgamesdk.GTWGame;
import com.teldavan.protocol.Property;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Player state: the hero's stats, equipment, guardians, skills and shortcut keys, plus their
 * packing for upload to and download from the GTWGame service. Most cells hold disp-encrypted
 * values, so read them through getEncryption and write them through setEncryption.
 */
public class XPlayer extends XObj {

    public int[] enemy;
    public Vector[] vctUI;
    public short[][] armUiStart;
    public short[][] backpack;//背包数据
    public short[][] backqita;//杂物
    public short[][] backbaoshi;//宝石
    public short[][] backshouhu;//守护
    public short[][] backjineng;//技能
    public static Vector haveSideTask;
    static int currentMainId = -1;
    public static byte[][] testMainTaskWay;
    public static byte[][] testSideTaskWay;
    static int MAX_BACKPACK_NUMBER = 30;
    static int currentBackpackNumber = MAX_BACKPACK_NUMBER;
    public static int cruntWeponid = 0;//装备中武器的ID

    protected static int[] nAdditionalSkillData = new int[6];//加点后技能数据
    public int[] beifenData;

    boolean isLevelUp;
    public boolean Is_nodata;
    public int tongtianceng;

    private CatDisp disp;

    /**
     * Builds the hero from row `row` of heroVector. Call it after disp is set and after
     * armUiStart, backqita and backjineng exist, since this method does not allocate those three.
     */
    void init(int row) {
        currentMainId = -1;

        // Slot count is reset to the current number, but backpack below is always sized to
        // MAX_BACKPACK_NUMBER.
        changeBackpackNumber(currentBackpackNumber);
        enemy = new int[3];
        backpack = new short[MAX_BACKPACK_NUMBER][32];
        game.disp.setArrayDefault(backpack, game.disp.setEncryption((short) 0));

        backbaoshi = new short[MAX_BACKPACK_NUMBER][4];
        game.disp.setArrayDefault(backbaoshi, game.disp.setEncryption((short) 0));

        backshouhu = new short[3][4];
        game.disp.setArrayDefault(backshouhu, game.disp.setEncryption((short) 0));

        // These two keep the size they already had; only their contents are reset.
        game.disp.setArrayDefault(backqita, game.disp.setEncryption((short) 0));
        game.disp.setArrayDefault(backjineng, game.disp.setEncryption((short) 0));
        game.menu.chenghao_data[1] = -1;
        game.menu.chenghao_data[2] = 10;

        arm = new short[6][32];
        disp.setArrayDefault(arm, disp.setEncryption((short) 0));
        nAdditionalSkillData = new int[6];
        shortcutsKeySet = new int[]{-1, -1, -1, -1, -1};
        // Each of these vectors yields (size - 2) / 2 records, so a size of 50 gives 24 rows. The
        // same rule sizes the skill arrays below.
        testMainTaskWay = new byte[(disp.taskVector.size() - 2) / 2][3];//记录所有主任务当前走到的位置
        testSideTaskWay = new byte[(disp.sideTaskVector.size() - 2) / 2][3];//记录所有支线任务当前走到的位置
        // Side-task positions start at -1, while main-task positions keep their default of 0.
        for (int i = 0; i < testSideTaskWay.length; i++) {
            for (int j = 0; j < testSideTaskWay[i].length; j++) {
                testSideTaskWay[i][j] = -1;
            }
        }
        haveSideTask = new Vector();

        // Target data indexes for hero columns 2 and up. Column 2 goes to index 3 and column 11 to
        // index 1. Only 14 entries exist, so the row may carry at most 16 such columns before the
        // equipment block.
        int[] dataid = {3, 4, 24, 5, 6, 7, 8, 19, 14, 1, 9, 10, 11, 13};

        int heroLenght = ((int[]) disp.heroVector.elementAt(1)).length;
        nNPCIntData = new int[79];//公用数据区
        nNPCIntDataChange = new int[79];//公用数据区，存放要变化的数据
        nNPCIntDataChange = disp.getchengenumUn(nNPCIntDataChange);//初始化
        // Skips the last 17 columns: 14 equipment columns, 2 coordinates and the name.
        for (int i = 0; i < heroLenght - 14 - 2 - 1; i++) {//14(后14为装备)+2（坐标）+1（名字）
            if (i == 0) {//ID

                setShortDataValue((int) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)), 0, true, true);
            } else if (i == 1) {//主角五行
                setShortDataValue((int) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)), 23, true, true);
            } else {
                setShortDataValue((int) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)), dataid[i - 2], false, true);
            }

        }
        // Reads the fixed column 32, not a column counted from the row end.
        setShortDataValue((int) (disp.vecGetSetData(disp.heroVector, row, 32, 0, null, false)), 20, false, true);//当天
        // Index 1 is written by the loop above, so this must run after it.
        setShortDataValue(xpForLevel(getShortDataValue(1)), 24, true, true);//初始时把奖励经验还原
        setShortDataValue(0, 25, true, true);//扫荡任务次数

        setShortDataValue(1, 15, true, true);
        int armlen = 12;
        // Reads 6 columns starting 14 from the row end into arm[0..5][0]. The offset i -
        // (heroLenght - 14) runs from 0 to 5.
        for (int i = heroLenght - armlen - 2; i < heroLenght - arm.length - 2; i++) {
            if (i - (heroLenght - armlen - 2) != 9) {
                arm[i - (heroLenght - armlen - 2)][0] = disp.setEncryption((short) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)));
                updataEquipmentToHero(disp.getEncryption(arm[i - (heroLenght - armlen - 2)][0]), disp.getEncryption(arm[i - (heroLenght - armlen - 2)][1]), false);//初始装备
                int backpackArmType = getArmDataValue(disp.getEncryption(arm[i - (heroLenght - armlen - 2)][0]), 1, null);
                // An arm whose type field (1) is 3 sets cruntWeponid from its field 12.
                if (backpackArmType == 3) {
                    cruntWeponid = getArmDataValue(disp.getEncryption(arm[i - (heroLenght - armlen - 2)][0]), 12, null);
                }
            } else {
                arm[i - (heroLenght - arm.length - 2)][0] = disp.setEncryption((short) (disp.vecGetSetData(disp.heroVector, row, i, 0, null, false)));
                if (disp.getEncryption(arm[i - (heroLenght - arm.length - 2)][0]) != 0) {//骑乘
                    getArmDataValue(disp.getEncryption(arm[i - (heroLenght - arm.length - 2)][0]), 1, null);
                }
            }
        }
        vctUI = new Vector[disp.nResPos[4].length];
        for (int i = 0; i < vctUI.length; i++) {
            vctUI[i] = new Vector();
        }
        // No step above in this method writes index 2, so the value set before init decides this
        // branch.
        if (getShortDataValue(2) == 0) {// 性别0男
            armUiStart[0][1] = 25;
            armUiStart[0][2] = 45;
        } else {
            armUiStart[0][1] = 35;
            armUiStart[0][2] = 45;
        }

        for (int i = 0; i < arm.length; i++) {
            // Only arm rows 0 and 1 replace UI parts.
            if (i == 0 || i == 1) {
                int newID = getArmDataValue(disp.getEncryption(arm[i][1]), 12, null);
                disp.replaceUI(armUiStart[1][i + 1], newID, i + 1, true, this);
            }

        }
        // Copies index 0, which the loop set from hero column 0, so it must follow the loop.
        setShortDataValue(getShortDataValue(0), 17, true, true);//初始生命伤害

        skillWord = new String[(disp.skillVector.size() - 2) / 2][2];
        skill = new int[(disp.skillVector.size() - 2) / 2][6];
        disp.setArrayDefault(skill, disp.setEncryption((short) 0));
        skillconsume = new int[(disp.skillVector.size() - 2) / 2][16];
        for (int i = 0; i < (disp.skillVector.size() - 2) / 2; i++) {
            String[] temp = new String[1];
            temp[0] = "";
            disp.vecGetSetData(disp.skillVector, i, 0, 0, temp, false);
            skillWord[i][0] = temp[0];
            disp.vecGetSetData(disp.skillVector, i, 11, 0, temp, false);
            skillWord[i][1] = temp[0];
            skill[i][0] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 5, 0, null, false));
            skill[i][1] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 6, 0, null, false));
            skill[i][2] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 7, 0, null, false));
            skill[i][3] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 8, 0, null, false));
            skill[i][4] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 9, 0, null, false));
            skill[i][5] = disp.setEncryption(disp.vecGetSetData(disp.skillVector, i, 10, 0, null, false));

            skillconsume[i][1] = disp.vecGetSetData(disp.skillVector, i, 1, 0, null, false);//消耗mp
            skillconsume[i][2] = disp.vecGetSetData(disp.skillVector, i, 2, 0, null, false);//冷却时间
            skillconsume[i][3] = disp.vecGetSetData(disp.skillVector, i, 3, 0, null, false);//LV
            skillconsume[i][4] = disp.vecGetSetData(disp.skillVector, i, 4, 0, null, false);//需求LV
        }
        for (int i = 0; i < shortcutsKeySet.length; i++) {
            shortcutsKeySet[i] = -1;
        }
        String[] temp = new String[1];
        temp[0] = "";
        disp.vecGetSetData(disp.heroVector, row, 30, 0, temp, false);
        // Column 30 holds "id^level" pairs. A string with an odd number of parts is ignored whole,
        // and a part that is not a number throws NumberFormatException.
        String[] temp1 = disp.splitString(temp[0], '^');
        if (temp1.length > 1 && temp1.length % 2 == 0) {
            for (int i = 0; i < temp1.length / 2; i++) {
                // Ids 23 and 24 are the same skill split by gender: a male hero (index 2 == 0)
                // gets 23, any other value gets 24, whichever id the string names.
                if (Integer.parseInt(temp1[i * 2]) == 23 || Integer.parseInt(temp1[i * 2]) == 24) {
                    if (getShortDataValue(2) == 0)//0男
                    {
                        skill[23][5] = disp.setEncryption(Integer.parseInt(temp1[i * 2 + 1]));
                    } else {
                        skill[24][5] = disp.setEncryption(Integer.parseInt(temp1[i * 2 + 1]));
                    }
                } else {
                    skill[Integer.parseInt(temp1[i * 2])][5] = disp.setEncryption(Integer.parseInt(temp1[i * 2 + 1]));
                }
            }
        }
        temp1 = new String[1];
        temp1[0] = "";
        // The column two from the end holds "skillId^key" pairs for the shortcut bar.
        disp.vecGetSetData(disp.heroVector, row, heroLenght - 2, 0, temp1, false);
        temp1 = disp.splitString(temp1[0], '^');

        if (temp1.length > 1 && temp1.length % 2 == 0) {
            for (int i = 0; i < temp1.length / 2; i++) {
                // The gender skill always goes to slot 0, whatever key it names.
                if (Integer.parseInt(temp1[i * 2]) == 23 || Integer.parseInt(temp1[i * 2]) == 24) {
                    if (getShortDataValue(2) == 0)//0男
                    {
                        shortcutsKeySet[0] = 23;
                    } else {
                        shortcutsKeySet[0] = 24;
                    }
                } else {
                    // Key 1 maps to slot 0, key 3 to slot 1, key 7 to slot 2 and key 9 to slot 3.
                    // Other keys are dropped, and slot 4 stays -1.
                    switch (Integer.parseInt(temp1[i * 2 + 1])) {

                        case 9:
                            shortcutsKeySet[3] = Integer.parseInt(temp1[i * 2]);
                            break;
                        case 1:
                            shortcutsKeySet[0] = Integer.parseInt(temp1[i * 2]);
                            break;
                        case 7:
                            shortcutsKeySet[2] = Integer.parseInt(temp1[i * 2]);
                            break;
                        case 3:
                            shortcutsKeySet[1] = Integer.parseInt(temp1[i * 2]);
                            break;

                    }
                }
            }
        }

        for (int i = 0; i < nAdditionalSkillData.length; i++) {
            nAdditionalSkillData[i] = 0;
        }
        isLevelUp = false;
        // These are written directly instead of through setShortDataValue.
        nShortData[7] = 0;
        nShortData[8] = 0;
        nCritValueID = 0;
        setAction(nByteData[8], nByteData[9]);//换装备后一定要设置的

    }

    /**
     * Re-reads skill levels and shortcuts from a hero row. Unlike init, it zeroes the other
     * gender's variant of skill 23/24.
     */
    public void initSkill(int row) {
        String[] temp = new String[1];
        temp[0] = "";
        disp.vecGetSetData(disp.heroVector, row, 30, 0, temp, false);
        temp = disp.splitString((String) (temp[0]), '^');
        if (temp.length > 1 && temp.length % 2 == 0) {
            for (int i = 0; i < temp.length / 2; i++) {
                if (Integer.parseInt(temp[i * 2]) == 23 || Integer.parseInt(temp[i * 2]) == 24) {
                    if (getShortDataValue(2) == 0)//0男
                    {
                        skill[23][5] = disp.setEncryption(Integer.parseInt(temp[i * 2 + 1]));
                        skill[24][5] = disp.setEncryption(0);
                    } else {
                        skill[24][5] = disp.setEncryption(Integer.parseInt(temp[i * 2 + 1]));
                        skill[23][5] = disp.setEncryption(0);
                    }
                } else {

                    skill[Integer.parseInt(temp[i * 2])][5] = disp.setEncryption(Integer.parseInt(temp[i * 2 + 1]));
                }

            }
        }

        int heroLenght = ((int[]) disp.heroVector.elementAt(1)).length;
        disp.vecGetSetData(disp.heroVector, row, heroLenght - 2, 0, temp, false);
        temp = disp.splitString((String) (temp[0]), '^');
        if (temp.length > 1 && temp.length % 2 == 0) {
            for (int i = 0; i < temp.length / 2; i++) {
                if (Integer.parseInt(temp[i * 2]) == 23 || Integer.parseInt(temp[i * 2]) == 24) {
                    if (getShortDataValue(2) == 0)//0男
                    {
                        shortcutsKeySet[0] = 23;
                    } else {
                        shortcutsKeySet[0] = 24;
                    }
                } else {
                    switch (Integer.parseInt(temp[i * 2 + 1])) {

                        case 9:
                            shortcutsKeySet[3] = Integer.parseInt(temp[i * 2]);
                            break;
                        case 1:
                            shortcutsKeySet[0] = Integer.parseInt(temp[i * 2]);
                            break;
                        case 7:
                            shortcutsKeySet[2] = Integer.parseInt(temp[i * 2]);
                            break;
                        case 3:
                            shortcutsKeySet[1] = Integer.parseInt(temp[i * 2]);
                            break;

                    }
                }

            }
        }
    }

    /**
     * Data indexes 0 to 15 and 30, in that order, go into a 20-slot array. Slots 17 to 19 stay 0.
     * DownloadProperty reads them back in the same order.
     */
    public int[] get24int() {
        int[] data = new int[17];
        data[1] = 1;
        data[2] = 2;
        data[3] = 3;
        data[4] = 4;
        data[5] = 5;
        data[6] = 6;
        data[7] = 7;
        data[8] = 8;
        data[9] = 9;
        data[10] = 10;
        data[11] = 11;
        data[12] = 12;
        data[13] = 13;
        data[14] = 14;
        data[15] = 15;
        // Index 30 is the 17th value, so anything reading this array must keep that position.
        data[16] = 30;
        int[] upint = new int[20];
        for (int i = 0; i < 17; i++) {
            upint[i] = getShortDataValue(data[i]);
        }
        return upint;
    }

    public String UploadProperty() {
        int[] upint = get24int();
        return GTWGame.UploadProperty(upint, this.getDataByte());
    }

    /**
     * Leaderboards 1 to 6 receive, in order: index 1, tongtianceng, index 14, index 30, index 3
     * and index 4.
     */
    public void UpSubmitScore() {
        int[] updata = new int[]{getShortDataValue(1), this.tongtianceng, this.getShortDataValue(14),
            getShortDataValue(30), getShortDataValue(3), getShortDataValue(4)};
        for (int i = 0; i < updata.length; i++) {
            GTWGame.SubmitScore(i + 1, updata[i]);
        }
    }

    /**
     * The layout must match the read order in DownloadProperty exactly: a deflated zip with one
     * entry holding, for each arm row, the first 26 shorts, then guardian column 0 for each row,
     * then the shortcut keys as shorts, then skill column 5 for each skill as ints, then
     * beifenData as ints. Values are decrypted before writing.
     */
    public byte[] getDataByte() {
        // Only the length (26) of this array is used, as the count of arm columns written per row.
        // Its contents are unused.
        int[] down = new int[26];
        down[1] = 3;
        down[2] = 4;
        down[3] = 7;
        down[4] = 8;
        down[5] = 9;
        down[6] = 10;
        down[7] = 11;
        down[8] = 12;
        down[9] = 13;
        down[10] = 14;
        down[11] = 15;
        down[12] = 16;
        down[13] = 17;
        down[14] = 19;
        down[15] = 20;
        down[16] = 21;
        down[17] = 22;
        down[18] = 23;
        down[19] = 24;
        down[20] = 25;
        down[21] = 26;
        down[22] = 27;
        down[23] = 28;
        down[24] = 29;
        down[25] = 30;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ZipOutputStream zipout = new ZipOutputStream(bos);
            zipout.setMethod(ZipOutputStream.DEFLATED);
            zipout.putNextEntry(new ZipEntry("zip"));
            DataOutputStream dop = new DataOutputStream(zipout);
            // Assumes every arm row has at least 26 columns. init allocates 32.
            short[][] tempback = new short[arm.length][arm[0].length];
            for (int i = 0; i < tempback.length; i++) {
                for (int j = 0; j < tempback[i].length; j++) {
                    tempback[i][j] = disp.getEncryption(arm[i][j]);
                }
            }
            for (int i = 0; i < tempback.length; i++) {
                for (int j = 0; j < down.length; j++) {
                    dop.writeShort(tempback[i][j]);
                }
            }
            tempback = new short[backshouhu.length][backshouhu[0].length];
            for (int i = 0; i < tempback.length; i++) {
                for (int j = 0; j < tempback[i].length; j++) {
                    tempback[i][j] = disp.getEncryption(backshouhu[i][j]);
                }
            }
            for (int i = 0; i < tempback.length; i++) {
                dop.writeShort(tempback[i][0]);
            }
            for (int i = 0; i < shortcutsKeySet.length; i++) {
                // Narrowed to short, so key values must fit in 16 bits. -1 survives the narrowing.
                dop.writeShort(shortcutsKeySet[i]);
            }
            int[][] intempback = new int[skill.length][skill[0].length];
            for (int i = 0; i < intempback.length; i++) {
                for (int j = 0; j < intempback[i].length; j++) {
                    intempback[i][j] = disp.getEncryption(skill[i][j]);
                }
            }
            for (int i = 0; i < intempback.length; i++) {
                dop.writeInt(intempback[i][5]);
            }
            for (int i = 0; i < beifenData.length; i++) {
                dop.writeInt(beifenData[i]);
            }
            // Closing the stream finishes the zip entry, so it must happen before toByteArray.
            // After an IOException, the bytes written so far are returned.
            dop.close();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bos.toByteArray();
    }

    /**
     * Restores the state packed by get24int and getDataByte. skill.length and the lengths of
     * shortcutsKeySet and beifenData must match the uploading side, or later fields are read
     * misaligned. The int data must hold at least 17 values.
     */
    public void DownloadProperty(Property proper) {

        int[] down = new int[26];
        down[1] = 3;
        down[2] = 4;
        down[3] = 7;
        down[4] = 8;
        down[5] = 9;
        down[6] = 10;
        down[7] = 11;
        down[8] = 12;
        down[9] = 13;
        down[10] = 14;
        down[11] = 15;
        down[12] = 16;
        down[13] = 17;
        down[14] = 19;
        down[15] = 20;
        down[16] = 21;
        down[17] = 22;
        down[18] = 23;
        down[19] = 24;
        down[20] = 25;
        down[21] = 26;
        down[22] = 27;
        down[23] = 28;
        down[24] = 29;
        down[25] = 30;

        int[] data = new int[17];
        data[1] = 1;
        data[2] = 2;
        data[3] = 3;
        data[4] = 4;
        data[5] = 5;
        data[6] = 6;
        data[7] = 7;
        data[8] = 8;
        data[9] = 9;
        data[10] = 10;
        data[11] = 11;
        data[12] = 12;
        data[13] = 13;
        data[14] = 14;
        data[15] = 15;
        data[16] = 30;
        this.Name = proper.getUserNickname();
        int[] tempint = proper.getIntData();
        for (int i = 0; i < 17; i++) {
            this.nNPCIntData[data[i]] = tempint[i];
            setShortDataValue(tempint[i], data[i], true, true);
        }

        // Is_nodata is only ever set to true here, never cleared.
        if (proper.getBytesData() == null) {
            this.Is_nodata = true;
        } else {
            ByteArrayInputStream bis = new ByteArrayInputStream(proper.getBytesData());
            try {
                ZipInputStream zipis = new java.util.zip.ZipInputStream(bis);
                // Only the first entry is read, matching the single entry the writer creates.
                zipis.getNextEntry();
                DataInputStream ins = new DataInputStream(zipis);
                for (int i = 0; i < arm.length; i++) {
                    for (int j = 0; j < down.length; j++) {
                        arm[i][j] = ins.readShort();
                    }
                    // Column 1 from the stream is discarded and derived again from the arm id in
                    // column 0.
                    arm[i][1] = game.getGoid(arm[i][0]);//重新设置五行
                }
                for (int i = 0; i < arm.length; i++) {
                    for (int j = 0; j < arm[i].length; j++) {
                        // Only non-negative values are re-encrypted; negative ones are stored as
                        // read.
                        if (arm[i][j] >= 0) {
                            arm[i][j] = disp.setEncryption(arm[i][j]);
                        }
                    }
                }
                for (int i = 0; i < this.backshouhu.length; i++) {
                    backshouhu[i][0] = ins.readShort();
                }
                for (int i = 0; i < backshouhu.length; i++) {
                    for (int j = 0; j < backshouhu[i].length; j++) {
                        if (backshouhu[i][j] >= 0) {
                            backshouhu[i][j] = disp.setEncryption(backshouhu[i][j]);
                        }
                    }
                }
                for (int i = 0; i < shortcutsKeySet.length; i++) {
                    shortcutsKeySet[i] = ins.readShort();
                }
                for (int i = 0; i < skill.length; i++) {
                    skill[i][5] = ins.readInt();
                }
                for (int i = 0; i < skill.length; i++) {
                    for (int j = 0; j < skill[i].length; j++) {
                        if (skill[i][j] >= 0) {
                            skill[i][j] = disp.setEncryption(skill[i][j]);
                        }
                    }
                }
                for (int i = 0; i < beifenData.length; i++) {
                    beifenData[i] = ins.readInt();
                }
                ins.close();
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
