package hy;

// This file holds one excerpt of the Menu class: the game menu's handling of
// touch input for the cheats, online boss, yaoqian and gift panels. The
// members below are declared in other parts of the class and are used here:
//   public void setLibaoXinxi(int type, int select)
//   public void setShow(String s, int type, int showyesid)
public class Menu implements IConst
{
    public short[] resdataJubaopen;
    public short[] resdataBoss;
    public short[] resdataGameCheats;
    short[] resdatalibao;
    Games game;
    CatDisp disp;
    public int gameUiSuSuSlect;
    public int paihangUiNext;
    public short[] resdataYaoqian;

    /**
     * Runs the active tab's own handler first, then checks the shared tab strip with the same
     * touch. Tabs are not switched while the qiyu panel is shaking or the treasure panel is
     * moving.
     */
    public void doHuoDong(final int n, final int n2, final boolean b) {
        switch (game.menu.gameUiSuSuSlect) {
            case 0: {
                this.disp.gamecheats.doGameCheats(n, n2, b);
                break;
            }
            case 1: {
                this.doOnlineBoss(n, n2, b);
                break;
            }
            case 2: {
                this.doYaoqian(n, n2, b);
                break;
            }
            case 3: {
                this.disp.gametreasure.doGameTreasure(n, n2, b);
                break;
            }
            case 4: {
                this.disp.gameqiyu.doGameQiaoyu(n, n2, b);
                break;
            }
        }
        if (b && !this.disp.gameqiyu.isYao && !this.disp.gametreasure.Is_move) {
            // Rects are stored as x1,y1,x2,y2 and passed as x,y,width,height. A press inside rect
            // 0..3 calls changeGameMenuId(-1, 0), and tab buttons are tested only outside it.
            if (!Main.disp.isunion(n, n2, Main.disp.game.menu.resdataGameCheats[0], Main.disp.game.menu.resdataGameCheats[1], Main.disp.game.menu.resdataGameCheats[2] - Main.disp.game.menu.resdataGameCheats[0], Main.disp.game.menu.resdataGameCheats[3] - Main.disp.game.menu.resdataGameCheats[1])) {
                // Five tab rects start at index 42 with a stride of 4, so tab 3 is at 42..45 + 12
                // = 54..57.
                for (int i = 0; i < 5; ++i) {
                    if (this.disp.isunion(n, n2, this.resdataGameCheats[i * 4 + 42], this.resdataGameCheats[i * 4 + 42 + 1], this.resdataGameCheats[i * 4 + 42 + 2] - this.resdataGameCheats[i * 4 + 42], this.resdataGameCheats[i * 4 + 42 + 3] - this.resdataGameCheats[i * 4 + 42 + 1])) {
                        // Tab 2 leaves gameUiSuSuSlect unchanged. It only sets the text and calls
                        // DataLinking(23, 0).
                        if (i == 2) {
                            this.game.menu.stringInfo1 = this.disp.specialSplitString(this.disp.getString(49, 0), '|', this.resdataYaoqian[2] - this.resdataYaoqian[0]);
                            this.disp.DataLinking(23, 0);
                            return;
                        }
                        this.game.menu.gameUiSuSuSlect = i;
                        Main.disp.game.menu.gameMenuSelectOffset = 0;
                        this.paihangUiNext = 0;
                        if (i == 1) {
                            // gameUiSuSuSlect is already 1 here, so an empty boss list calls
                            // DataLinking(22, 0) with that tab selected.
                            if (this.disp.GameOnlineBoss == null || this.disp.GameOnlineBoss.length < 1) {
                                this.disp.DataLinking(22, 0);
                                return;
                            }
                        }
                        else if (i == 4) {
                            this.disp.gameqiyu.setString();
                            return;
                        }
                        if (i == 3) {
                            this.game.menu.stringInfo1 = Main.disp.specialSplitString(Main.disp.getString(50, 0), '|', Main.disp.game.menu.resdataJubaopen[2] - Main.disp.game.menu.resdataJubaopen[0]);
                            // The treasure data is refreshed only once the time since the last
                            // shake reaches 刷新时间 × YAO_在线自动刷新次数.
                            if (System.currentTimeMillis() - this.disp.gametreasure.YAO_摇的毫秒数 >= this.disp.gametreasure.刷新时间 * this.disp.gametreasure.YAO_在线自动刷新次数) {
                                this.disp.gametreasure.setTreasureData();
                            }
                        }
                        return;
                    }
                }
            }
            else {
                this.disp.changeGameMenuId(-1, 0);
            }
        }
    }

    public int getYaoQianMeny() {
        // The cost grows as YaoNumber falls. YaoNumber 7 gives 20, 5 gives 60 and 0 gives 160. Any
        // value above 7 gives 0.
        return (this.disp.YaoNumber - 7 <= 0) ? ((7 - this.disp.YaoNumber) * 20 + 20) : 0;
    }

    static int gameMenuSelectOffset = -1;

    public void doYaoqian(final int n, final int n2, final boolean b) {
        if (b) {
            if (Menu.isclew) {
                // After more than 6000 ms of one-click shaking, DataLinking(23, 2) is called and
                // the prompt is cleared, before any dialog button is handled.
                if (this.disp.Is_Yijianyao && System.currentTimeMillis() - this.disp.YijianStartTime > 6 * 1000) {
                    this.disp.Is_Yijianyao = true;
                    this.disp.DataLinking(23, 2);
                    Menu.isclew = false;
                    return;
                }
                // This branch does not return, so the same press is also tested against the shake
                // button below.
                if (Menu.showYes) {
                    switch (this.showyesid) {
                        case 1: {
                            Menu.isclew = false;
                            this.disp.Is_Yijianyao = true;
                            this.disp.DataLinking(23, 2);
                            break;
                        }
                        case 2: {
                            Menu.isclew = false;
                            this.disp.DataLinking(23, 1);
                            break;
                        }
                    }
                }
            }
            if (this.disp.isunion(n, n2, this.resdataYaoqian[4], this.resdataYaoqian[5], this.resdataYaoqian[6] - this.resdataYaoqian[4], this.resdataYaoqian[7] - this.resdataYaoqian[5])) {
                if (this.disp.YaoNumber <= 0) {
                    Main.disp.game.menu.setShow(Main.disp.getString(49, 10), 0, 0);
                }
                else {
                    // Passes showyesid 2, which case 2 above handles with DataLinking(23, 1).
                    Main.disp.game.menu.setShow(CatDisp.format(Main.disp.getString(49, 7), new String[] { this.getYaoQianMeny() + "" }), 1, 2);
                }
            }
        }
    }

    public static boolean isclew = false;
    public static boolean showYes = false;
    public int showyesid;

    public void doOnlineBoss(final int n, final int n2, final boolean b) {
        if (b) {
            if (this.disp.GameOnlineBoss == null || this.disp.GameOnlineBoss.length <= 0) {
                return;
            }
            for (int i = 0; i < 4; ++i) {
                // Slots are read from index 16 with a stride of 12. Slot i on page p uses boss
                // index p*4 + i, so page 2, slot 1 is index 9. Indexes past the list end and null
                // entries are ignored.
                if (this.disp.isunion(n, n2, this.resdataBoss[i * 6 * 2 + 16], this.resdataBoss[i * 6 * 2 + 16 + 1], this.resdataBoss[i * 6 * 2 + 16 + 2] - this.resdataBoss[i * 6 * 2 + 16], this.resdataBoss[i * 6 * 2 + 16 + 3] - this.resdataBoss[i * 6 * 2 + 16 + 1]) && this.paihangUiNext * 4 + i < this.disp.GameOnlineBoss.length && this.disp.GameOnlineBoss[this.paihangUiNext * 4 + i] != null) {
                    if (this.game.player.getShortDataValue(1) >= this.disp.GameOnlineBoss[this.paihangUiNext * 4 + i].getData(1, null)) {
                        if (OnlineBoss.isChallengeOnlineBoss[this.paihangUiNext * 4 + i]) {
                            // Stores the slot position on the current page, not the absolute boss
                            // index.
                            Menu.gameMenuSelectOffset = i;
                            this.disp.DataLinking(22, 1);
                        }
                        else {
                            setShow("该BOSS的挑战机会已经耗尽,今天不能继续挑战该BOSS.", 0, 0);
                        }
                    }
                    else {
                        setShow("您的等级低于boss等级,请先提升等级！", 0, 0);
                    }
                }
            }
            if (this.disp.isunion(n, n2, this.resdataBoss[60], this.resdataBoss[61], this.resdataBoss[62] - this.resdataBoss[60], this.resdataBoss[63] - this.resdataBoss[61])) {
                if (this.paihangUiNext > 0) {
                    --this.paihangUiNext;
                }
            }
            if (this.disp.isunion(n, n2, this.resdataBoss[64], this.resdataBoss[65], this.resdataBoss[66] - this.resdataBoss[64], this.resdataBoss[67] - this.resdataBoss[65])) {
                // Advances only while a further page exists according to
                // Tool.getPageNumber(length, 4).
                if (this.paihangUiNext + 1 < Tool.getPageNumber(this.disp.GameOnlineBoss.length, 4)) {
                    ++this.paihangUiNext;
                }
            }
        }
    }
    static String[] stringInfo1 = null;

    public void doLibao(final int n, final int n2, final boolean b) {
        if (b) {
            if (!this.disp.isunion(n, n2, this.resdatalibao[0], this.resdatalibao[1], this.resdatalibao[2] - this.resdatalibao[0], this.resdatalibao[3] - this.resdatalibao[1])) {
                // A confirmed dialog with showyesid 2 consumes the press and calls setDialog(8).
                if (Menu.isclew && Menu.showYes) {
                    switch (this.showyesid) {
                        case 2: {
                            Menu.isclew = false;
                            this.disp.setDialog(8);
                            return;
                        }
                    }
                }
                for (int i = 0; i < 3; ++i) {
                    // Three type buttons start at index 8 with a stride of 4, and each opens its
                    // type with select 0.
                    if (this.disp.isunion(n, n2, this.resdatalibao[i * 4 + 8], this.resdatalibao[i * 4 + 8 + 1], this.resdatalibao[i * 4 + 8 + 2] - this.resdatalibao[i * 4 + 8], this.resdatalibao[i * 4 + 8 + 3] - this.resdatalibao[i * 4 + 8 + 1])) {
                        this.setLibaoXinxi(i, 0);
                        return;
                    }
                }
                // Day buttons are active only while 当前天数编号 is at most 5. This loop does not
                // return, so every matching rect calls setLibaoXinxi.
                if (this.disp.gamepresent.当前天数编号 <= 5) {
                    for (int j = 0; j < 5; ++j) {
                        if (this.disp.isunion(n, n2, this.resdatalibao[j * 4 + 32], this.resdatalibao[j * 4 + 32 + 1], this.resdatalibao[j * 4 + 32 + 2] - this.resdatalibao[j * 4 + 32], this.resdatalibao[j * 4 + 32 + 3] - this.resdatalibao[j * 4 + 32 + 1])) {
                            this.setLibaoXinxi(3, j);
                        }
                    }
                }
            }
            else {
                this.disp.changeGameMenuId(-1, 0);
            }
        }
    }
}
