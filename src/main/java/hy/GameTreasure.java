/*
 * Runs an 18-cell prize wheel. setTreasureData fills each GameTreasureData slot with an item id,
 * quality, draw weight and cell position from the data tables. startYao picks a slot by weight and
 * works out how many single-cell steps the highlight must take to land on it. doGameTreasure is
 * called repeatedly: while spinning it steps the shared highlight offset
 * Main.disp.game.menu.gameMenuSelectOffset and pays out at the end, and otherwise it handles taps
 * on the two buttons and the confirm dialog. drawGameTreasure draws the same offset.
 * saveGameTreasure and loadGameTreasure keep the spin count and the slots across sessions in one
 * shared field order.
 */
package hy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import sevn.android.api.lcdui.Graphics;

public class GameTreasure implements IConst {
    /**
     * One entry per wheel slot; the length must equal YAO_总格数 because positions and the wrap of
     * the highlight offset use that count.
     */
    GameTreasureData[] treasures = new GameTreasureData[18];
    public short[] ARM_COLOR = {1, 1, 1, 2, 2, 2, 3, 3, 4, 5};//装备品质
    public int selectIndex = 0;
    /**
     * Feeds the cost formula in getTreasureMeny and goes up by one on each spin.
     */
    public int Yaocishu = 1;//当前摇宝次数
    public int YaoGlod = 1;//摇宝金钱单位
    public int startYaoSpeed = 0;
    
    public long 刷新时间 = 1000 * 60 * 30;

    public final int YAO_初始速度 = 1;
    public final int YAO_结束速度 = 10;
    public final int YAO_减速的个数 = 10;
    public final int YAO_总格数 = 18;
    /**
     * Steps still left before the highlight stops; set by startYao and counted down in
     * doGameTreasure.
     */
    public int danlun = 0;
    public int YAO_加速度 = 0;
    public int YAO_当前速度 = 0;
    public long YAO_摇的毫秒数 = 0;
    public int YAO_在线自动刷新次数 = 1;
    /**
     * Counts calls to doGameTreasure between steps; a step happens once it reaches YAO_当前速度, so a
     * larger speed value makes the wheel move slower.
     */
    public int Yao_zhen = 0;
    public boolean Is_move = false;

    public GameTreasure() {
        for (int i = 0; i < treasures.length; i++) {
            treasures[i] = new GameTreasureData();
        }
    }

    /**
     * Picks a slot by weighted draw: each slot owns a band of width getgailv() laid end to end.
     * With weights 100 and 200, a roll of 150 skips slot 0 (0..99) and lands in slot 1 (100..299).
     * Any roll at or past the total of all weights falls through to slot 0, so the weights should
     * add up to cover the roll range.
     */
    public int getTreasureIndex() {
        int rand = Tool.getRand(1000);
        int startrand = 0;
        for (int i = 0; i < treasures.length; i++) {
            if (rand >= startrand && rand < startrand + treasures[i].getgailv()) {
                return i;
            }
            startrand += treasures[i].getgailv();
        }
        return 0;
    }

    /**
     * Must run only after setTreasureData or loadGameTreasure has filled the slots. Yaocishu is
     * raised here, so the next price is for the following spin.
     */
    public void startYao() {
        selectIndex = getTreasureIndex();
        // 至少转两圈后停在选中的格子上
        if (Main.disp.game.menu.gameMenuSelectOffset >= treasures[selectIndex].getweizhi()) {
            // Target at or behind the highlight: from offset 5 to cell 2 this gives 18-(5-2)+18 =
            // 33 steps, and 5+33 = 38, which wraps to 2. Equal cells give 36 steps, two full
            // turns.
            danlun = YAO_总格数 - (Main.disp.game.menu.gameMenuSelectOffset - treasures[selectIndex].getweizhi()) + YAO_总格数;
        } else {
            // Target ahead of the highlight: from offset 2 to cell 5 this gives 5-2+18 = 21 steps,
            // and 2+21 = 23, which wraps to 5.
            danlun = treasures[selectIndex].getweizhi() - Main.disp.game.menu.gameMenuSelectOffset + YAO_总格数;
        }
        YAO_加速度 = 0;
        YAO_当前速度 = YAO_初始速度;
        Is_move = true;
        Yaocishu++;
    }

    /**
     * Price of the next spin in the currency at player field 14. Below six spins it is
     * 50n³−100n²+1500n: n=1 gives 1450, n=2 gives 3000, n=5 gives 11250. From six on it is 20n, so
     * n=6 gives 120.
     */
    public int getTreasureMeny() {
        if(Yaocishu>=6){
            return Yaocishu*20;
        }
        return Yaocishu * 50 * Yaocishu * Yaocishu - Yaocishu * 100 * Yaocishu + Yaocishu * 1500;
    }

    /**
     * With YaoGlod at 1 this is 20, checked against player field 20.
     */
    public int getTreasureGlod() {
        return YaoGlod * 20;
    }

    /**
     * Rebuilds all 18 slots. The table row is (player field 1 − 1)/10, so a value of 25 reads row
     * 2. The values from Tool.getRandaverage are used as indices into arrays of the first
     * argument's length. weizhi gives each slot its own entry, so cell positions come from that
     * one array.
     */
    public void setTreasureData() {
        int[] armcolor = Tool.getRandaverage(ARM_COLOR.length, ARM_COLOR.length);
        int[] armping = Tool.getRandaverage(8, 5);
        int[] weizhi = Tool.getRandaverage(18, 18);
        for (int i = 0; i < 5; i++) {
            String[] temp = {""};
            // Column armping[i]+1 holds a '^'-separated record; its first two fields become the
            // ids of slots 2i and 2i+1.
            Main.disp.vecGetSetData(Main.disp.vJubaopen, (Main.disp.game.player.getShortDataValue(1) - 1) / 10, armping[i] + 1, 0, temp, false);
            temp = Main.disp.game.disp.splitString(temp[0], '^');
            treasures[i * 2].setId((short) Integer.parseInt(temp[0]));
            treasures[i * 2].setpinzhi(ARM_COLOR[armcolor[i * 2]]);
            treasures[i * 2 + 1].setId((short) Integer.parseInt(temp[1]));
            treasures[i * 2 + 1].setpinzhi(ARM_COLOR[armcolor[i * 2 + 1]]);
            // The weight column is the quality minus one, so quality 1 reads column 0 and quality
            // 5 reads column 4.
            int gailv = Main.disp.vecGetSetData(Main.disp.vJubaopengailv, 0, ARM_COLOR[armcolor[i * 2]] - 1, 0, null, false);
            treasures[i * 2].setgailv((short) gailv);
            gailv = Main.disp.vecGetSetData(Main.disp.vJubaopengailv, 0, ARM_COLOR[armcolor[i * 2 + 1]] - 1, 0, null, false);
            treasures[i * 2 + 1].setgailv((short) gailv);
            treasures[i * 2].setweizhi((short) weizhi[i * 2]);
            treasures[i * 2 + 1].setweizhi((short) weizhi[i * 2 + 1]);
        }
        String[] temp = {""};
        // Slots 10–13 take four fields of column 9, with weights from columns 5–8. These slots
        // never set a quality, so they keep whatever value was last set or loaded.
        Main.disp.vecGetSetData(Main.disp.vJubaopen, (Main.disp.game.player.getShortDataValue(1) - 1) / 10, 9, 0, temp, false);
        temp = Main.disp.game.disp.splitString(temp[0], '^');
        int[] aid = Tool.getRandaverage(temp.length, 4);
        for (int i = 0; i < 4; i++) {
            treasures[i + 10].setId((short) Integer.parseInt(temp[aid[i]]));
            int gailv = Main.disp.vecGetSetData(Main.disp.vJubaopengailv, 0, i + 5, 0, null, false);
            treasures[i + 10].setgailv((short) gailv);
            treasures[i + 10].setweizhi((short) weizhi[i + 10]);
        }
        for (int i = 0; i < 4; i++) {
            String[] temp1 = {""};
            // Slots 14–17 each take one random field from columns 10–13 and reuse weight columns
            // 5–8.
            Main.disp.vecGetSetData(Main.disp.vJubaopen, (Main.disp.game.player.getShortDataValue(1) - 1) / 10, i + 10, 0, temp1, false);
            temp1 = Main.disp.game.disp.splitString(temp1[0], '^');
            aid = Tool.getRandaverage(temp1.length, 1);
            treasures[i + 14].setId((short) Integer.parseInt(temp1[aid[0]]));
            int gailv = Main.disp.vecGetSetData(Main.disp.vJubaopengailv, 0, i + 5, 0, null, false);
            treasures[i + 14].setgailv((short) gailv);
            treasures[i + 14].setweizhi((short) weizhi[i + 14]);
        }
    }

    public void doGameTreasure(int x, int y, boolean pointerPressed) {
        if (Is_move) { //如果是摇宝中
            // Starting from Yao_zhen 0 at speed 1, the first call only counts and the second moves
            // one cell, so at that speed the wheel steps on every second call.
            if (Yao_zhen >= YAO_当前速度) {
                Yao_zhen = 0;
                if (danlun <= 0) { //到达指定格子停下来
                    short[] a = new short[4];
                    // Type 0 items go in as a 32-short record that getShuxing fills with
                    // attributes before addBack. Other items use a 4-short record of id, name id
                    // and count.
                    if (Main.disp.game.getGotype(treasures[selectIndex].getId()) == 0) {
                        a = new short[31 + 1];
                        a[0] = treasures[selectIndex].getId();//id
                        a[1] = Main.disp.game.getGoid(treasures[selectIndex].getId());//名字id
                        a[4] = (short) treasures[selectIndex].getpinzhi();//品质
                        a[2] = 1; //数量
                        Main.disp.game.player.getShuxing(a, a[0]);
                        Main.disp.game.player.addBack(a);
                        Main.disp.game.menu.setShow("恭喜获得" + Main.disp.game.player.getarmName(a[1], a[4]), 0, 1);
                        //发送世界信息
                        if (a[4] >= 3) {
                            String[] color = {"白", "绿", "篮", "紫", "红", "金"};
                            String str = Main.disp.format(Main.disp.getSubString(Main.disp.strGameData[0x27], 13),new String[]{ Main.disp.game.player.Name, Main.disp.game.player.getarmName(a[1], a[4]), color[a[4]]});
                            Main.disp.gameUiChat.发送世界公告(str);
                        }
                    } else {
                        a[0] = treasures[selectIndex].getId();
                        a[1] = Main.disp.game.getGoid(treasures[selectIndex].getId());
                        a[2] = 1; //数量
                        Main.disp.game.player.addBack(a);
                        String[] temp = {""};
                        Main.disp.game.player.getWupinDataValue(a[0], 0, temp);
                        Main.disp.game.menu.setShow("恭喜获得" + temp[0], 0, 1);
                    }
                    // Saves first and then clears Is_move, so taps are ignored until the prize is
                    // stored.
                    Main.disp.game.ThreadSaveGame();
                    Is_move = false;
                } else {
                    Main.disp.game.menu.gameMenuSelectOffset++;

                    // Wraps 17 back to 0, keeping the offset a valid cell for drawing.
                    if (Main.disp.game.menu.gameMenuSelectOffset >= YAO_总格数) {
                        Main.disp.game.menu.gameMenuSelectOffset = 0;
                    }
                    danlun--;
                    if (danlun <= YAO_减速的个数) {
                        YAO_当前速度 += YAO_加速度;
                    }
                }
            } else {
                Yao_zhen++;
            }
        } else {
            if (pointerPressed) {
                // While the dialog is up, taps only answer it. showyesid picks the action, and the
                // button handlers below pass 1, 3 or 2 as the last argument of setShow.
                if (Main.disp.game.menu.isclew) {//弹出框占用点击
                    if (Main.disp.game.menu.showYes) {

                        switch (Main.disp.game.menu.showyesid) {
                            case 1:
                                if (Main.disp.game.player.getShortDataValue(14) < getTreasureMeny()) {
                                    Main.disp.game.menu.setShow(Main.disp.getString(50, 8), 0, 0);
                                } else {//开始摇宝
                                    Main.disp.game.menu.isclew = false;
                                    // A negative amount is passed to take the price off field 14.
                                    // getTreasureMeny is read again here before startYao raises
                                    // Yaocishu, so the amount charged matches the amount checked.
                                    Main.disp.game.player.setShortDataValue(-getTreasureMeny(), 14);
                                    startYao();
                                }
                                break;
                            case 2:
                                if (Main.disp.game.player.getShortDataValue(20) < getTreasureGlod()) {
                                    Main.disp.game.menu.setShow("元宝不足", 0, 0);
                                } else {
                                    Main.disp.game.menu.isclew = false;
                                    Main.disp.DataLinking(0X17, 3);
                                }
                                break;
                            case 3:
                                if (Main.disp.game.player.getShortDataValue(20) < getTreasureGlod()) {
                                    Main.disp.game.menu.setShow("元宝不足", 0, 0);
                                } else {
                                    Main.disp.game.menu.isclew = false;
                                    Main.disp.DataLinking(0X17, 5);
                                }
                                break;
                        }
                    }
                } else {
                    // Entries 40–43 are the spin button's corners (x1, y1, x2, y2); width and
                    // height are the differences. All four backpacks must report free room,
                    // otherwise a message is shown and nothing else happens.
                    if (Main.disp.isunion(x, y, Main.disp.game.menu.resdataJubaopen[40], Main.disp.game.menu.resdataJubaopen[41], Main.disp.game.menu.resdataJubaopen[42] - Main.disp.game.menu.resdataJubaopen[40], Main.disp.game.menu.resdataJubaopen[43] - Main.disp.game.menu.resdataJubaopen[41])) {

                        if (Main.disp.game.player.backpackIsFull(Main.disp.game.player.backbaoshi, 0) <= 0) {
                            Main.disp.game.menu.setShow(Main.disp.getString(50, 3), 0, 0);
                            return;
                        }
                        if (Main.disp.game.player.backpackIsFull(Main.disp.game.player.backpack, 0) <= 0) {
                            Main.disp.game.menu.setShow(Main.disp.getString(50, 4), 0, 0);
                            return;
                        }
                        if (Main.disp.game.player.backpackIsFull(Main.disp.game.player.backjineng, 0) <= 0) {
                            Main.disp.game.menu.setShow(Main.disp.getString(50, 5), 0, 0);
                            return;
                        }
                        if (Main.disp.game.player.backpackIsFull(Main.disp.game.player.backqita, 0) <= 0) {
                            Main.disp.game.menu.setShow(Main.disp.getString(50, 6), 0, 0);
                            return;
                        }
                        // From six spins on, the prompt uses dialog id 3, which checks field 20
                        // and calls DataLinking instead of spending field 14.
                        if(Yaocishu>=6){
                            String str = Main.disp.format(Main.disp.getString(50, 9), new String[]{"" + getTreasureMeny()});
                            Main.disp.game.menu.setShow(str, 1, 3);
                        }else{
                        String str = Main.disp.format(Main.disp.getString(50, 7), new String[]{"" + (getTreasureMeny())});
                        Main.disp.game.menu.setShow(str, 1, 1);
                        }
                    }
                    // Entries 44–47 are the second button's corners; it always asks to spend
                    // getTreasureGlod() under dialog id 2.
                    if (Main.disp.isunion(x, y, Main.disp.game.menu.resdataJubaopen[44], Main.disp.game.menu.resdataJubaopen[45], Main.disp.game.menu.resdataJubaopen[46] - Main.disp.game.menu.resdataJubaopen[44], Main.disp.game.menu.resdataJubaopen[47] - Main.disp.game.menu.resdataJubaopen[45])) {
                        Main.disp.game.menu.setShow("需消耗" + getTreasureGlod() + "元宝，是否继续？", 1, 2);

                    }
                }
            }
        }
    }

    public void drawGameTreasure(Graphics g) {
        Main.disp.drawUI(g, Main.disp.uiElement, CatDisp.decWidth >> 1, CatDisp.decHeight >> 1, 55, -1);
        Main.disp.game.menu.drawIntro(g, Main.disp.game.menu.stringInfo1, Main.disp.game.menu.resdataJubaopen[0],
                Main.disp.game.menu.resdataJubaopen[1],
                Main.disp.game.menu.resdataJubaopen[2] - Main.disp.game.menu.resdataJubaopen[0],
                Main.disp.game.menu.resdataJubaopen[3] - Main.disp.game.menu.resdataJubaopen[1], 0, false);
        for (int i = 0; i < treasures.length; i++) {
            int id = Tool.getWupIcon(treasures[i].getId());
            // Cell k is drawn at entries (k+2)*2 and (k+2)*2+1, so cells 0–17 use entries 4–39.
            // That leaves 0–3 for the intro box and 40–47 for the buttons.
            Main.disp.drawUI(g, Main.disp.uiElement, Main.disp.game.menu.resdataJubaopen[(treasures[i].getweizhi() + 2) * 2],
                    Main.disp.game.menu.resdataJubaopen[((treasures[i].getweizhi() + 2) * 2) + 1], 61, id);
        }
        Main.disp.drawUI(g, Main.disp.uiElement, Main.disp.game.menu.resdataJubaopen[(Main.disp.game.menu.gameMenuSelectOffset + 2) * 2],
                Main.disp.game.menu.resdataJubaopen[((Main.disp.game.menu.gameMenuSelectOffset + 2) * 2) + 1], 66, -1);
        // drawString takes both x corners before both y corners, unlike the isunion calls.
        Main.disp.drawString(g, Main.disp.game.menu.resdataJubaopen[40], Main.disp.game.menu.resdataJubaopen[42], Main.disp.game.menu.resdataJubaopen[41], Main.disp.game.menu.resdataJubaopen[43], Main.disp.getString(50, 1), -1);
        Main.disp.drawString(g, Main.disp.game.menu.resdataJubaopen[44], Main.disp.game.menu.resdataJubaopen[46], Main.disp.game.menu.resdataJubaopen[45], Main.disp.game.menu.resdataJubaopen[47], Main.disp.getString(50, 2), -1);
    }

    /**
     * The field order must match loadGameTreasure exactly: spin count, one reserved long, then id,
     * quality, weight and position for each of the 18 slots. Treasure_类型 is not written.
     */
    public void saveGameTreasure(DataOutputStream out) throws Exception {
        out.writeInt(Yaocishu);//当前摇宝次数
        out.writeLong(0);//保留字段
        for (int i = 0; i < treasures.length; i++) {
            out.writeShort(treasures[i].Treasure_ID);
            out.writeShort(treasures[i].Treasure_品质);
            out.writeShort(treasures[i].Treasure_概率);
            out.writeShort(treasures[i].Treasure_位置);
        }
    }

    public void loadGameTreasure(DataInputStream in) throws Exception {
        Yaocishu = in.readInt();//当前摇宝次数
        // The reserved long is read and discarded so that the slot data lines up.
        in.readLong();//保留字段
        for (int i = 0; i < treasures.length; i++) {
            treasures[i].setId(in.readShort());
            treasures[i].setpinzhi(in.readShort());
            treasures[i].setgailv(in.readShort());
            treasures[i].setweizhi(in.readShort());
        }
    }
}
