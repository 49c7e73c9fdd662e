/*
 * Holds one wheel slot: item id, quality, draw weight and cell position. Treasure_类型 is set by no
 * constructor or setter here.
 */
package hy;

public class GameTreasureData {
    public short Treasure_ID = 0;
    public short Treasure_品质 = 0;
    public short Treasure_概率 = 0;
    public short Treasure_位置 = 0;
    public short Treasure_类型 = 0;

    public GameTreasureData() {
    }

    public GameTreasureData(short tREASURE_ID, short tREASURE_品质, short tREASURE_概率, short Treasure_位置) {
        Treasure_ID = tREASURE_ID;
        Treasure_品质 = tREASURE_品质;
        Treasure_概率 = tREASURE_概率;
        this.Treasure_位置 = Treasure_位置;
    }

    public void setId(short tREASURE_ID) {
        Treasure_ID = tREASURE_ID;
    }

    public void setpinzhi(short tREASURE_品质) {
        Treasure_品质 = tREASURE_品质;
    }

    public void setgailv(short tREASURE_概率) {
        Treasure_概率 = tREASURE_概率;
    }

    public void setweizhi(short Treasure_位置) {
        this.Treasure_位置 = Treasure_位置;
    }

    public short getId() {
        return Treasure_ID;
    }

    /**
     * Widens the stored short to int, so callers can sum weights or compute cell indices without
     * casting.
     */
    public int getpinzhi() {
        return Treasure_品质;
    }

    public int getgailv() {
        return Treasure_概率;
    }

    public int getweizhi() {
        return Treasure_位置;
    }
}
