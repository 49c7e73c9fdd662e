/*
 * Runs a skill-effect animation owned by another object, obj, which is the caster. It steps frames
 * in run(), draws them in draw() and deals damage through XObj.attack on every active tick. The
 * effect removes itself from game.magics once its animation ends. Types 27, 34 and 36 keep looping
 * while the owner's skilluserNum entry for that type stays above zero. A start delay holds back
 * both drawing and stepping. The owner's fight state is reset when the effect is set up for those
 * three types, and on destruction for every type except 27.
 */
package hy;

import sevn.android.api.lcdui.Graphics;

public class Magic extends XObj
{
    private int delayTime = 0;
    private int type = 0;
    /**
     * Passed unchanged to XObj.attack. It stays -1 unless package code assigns it.
     */
    int attackValue = -1;
    private int MAGIC_OFSSETX = 0;
    private int MAGIC_OFSSETY = 0;
    private boolean isPlayerMagic;
    XObj obj;

    
    public Magic(Games g, int d0, int d1, boolean isPlayerMagic,
            XObj obj) {
        super(g, d0, d1);
        this.isPlayerMagic = isPlayerMagic;
        this.obj = obj;

    }

    public int getType()
    {
        return type;
    }

    /**
     * For the sustained types 27, 34 and 36, the caster is put back to action (0,0) with bFight
     * cleared and FightTime set to 20 as soon as the effect starts. For other types this happens
     * only in destory().
     */
    public void setData(int type)
    {
        this.type = type;
        if (type == 27 || type == 34 || type == 36) {
            obj.setAction(0, 0);
            obj.bFight = false;
            game.FightTime = 20;
        }

    }

    public void setoff(int x, int y)
    {
        MAGIC_OFSSETX = x;
        MAGIC_OFSSETY = y;

    }

    public void setDelayTime(int delayTime)
    {
        this.delayTime = delayTime;
    }

    public void setIsPlayerMagic(boolean isPlayerMagic)
    {
        this.isPlayerMagic = isPlayerMagic;
    }

    /**
     * Nothing is drawn while the start delay is running or the row is negative. The frame index is
     * clamped to the row's last frame. Non-player effects always pass true for the flag after
     * clip. Player effects pass false for it only when the owning XPlayer has isMyself set.
     */
    void draw(Graphics g, short[] clip)
    {
        if (nShortData[5] >= 0 && delayTime <= 0) {
            int px = nShortData[0] + game.nWorkData[6];
            int py = nShortData[1] + game.nWorkData[7];
            if (!isPlayerMagic) {
                game.disp.drawFrame(g, nDrawPos[nShortData[5]], px, py, Math
                        .min(nShortData[9], nDrawPos[nShortData[5]].length - 1), -1, clip,
                        false, true, false, false);
            } else {
                game.disp.drawFrame(g, nDrawPos[nShortData[5]], px, py, Math
                        .min(nShortData[9], nDrawPos[nShortData[5]].length - 1), -1, clip,
                        false, ((XPlayer) obj).isMyself ? false : true, false,
                        false);
            }
        }
    }

    /**
     * Only dr is used: it becomes the animation row directly, and na is ignored. The tick counter,
     * the frame index and nMagicPos are cleared before the key-frame data for frame 0 of that row
     * is loaded.
     */
    void setAction(int dr, int na)
    {
        nShortData[3] = 0;
        nByteData[8] = (byte) dr;
        nByteData[9] = 0;
        nMagicPos = null;
        nShortData[9] = 0;
        nShortData[5] = nByteData[8];
        fillKeyFrameData(nShortData[5], nShortData[9]);
    }

    boolean run(int nKey)
    {
        // Each call lowers delayTime, and nothing happens while it was still positive. delayTime
        // keeps falling below zero afterwards, which draw() accepts as "no delay".
        if (delayTime-- > 0)return false;
        int nSpeed, nMax;
        if (nShortData[5] >= 0 && nDrawPos != null) {
            attack(isPlayerMagic);
            // Frames advance every nSpeed ticks, where nSpeed is the low nibble of nObjSpeed times
            // nFreq. For example, nObjSpeed 0x13 and nFreq 2 give 3*2 = 6, so the effect steps
            // every sixth call. nSpeed below 2 steps on every call.
            nSpeed = (nObjSpeed & 0x0f) * nFreq;
            if (nSpeed < 2 || nShortData[3] % nSpeed == 0) {
                nShortData[3] = 0;
                if (nShortData[5] == -1) {
                    if (type != 27) {
                        nShortData[9] = 0;
                        destory();
                        return false;
                    } else {
                        if (obj.skilluserNum[27][SKILL_USERNUM] > 0) {
                            nShortData[9] = 0;
                        }
                    }
                }
                nMax = nDrawPos[nShortData[5]].length;
                // isAtta is set on each frame step and on each destruction at the end of a row.
                if (nShortData[9] + 1 < nMax) {
                    nShortData[9]++;
                    isAtta = true;
                } else {
                    if (type == 27) {
                        if (obj.skilluserNum[27][SKILL_USERNUM] > 0) {
                            nShortData[9] = 0;
                        } else {
                            isAtta = true;
                            nShortData[9] = 0;
                            destory();
                        }
                    } else if (type == 34) {
                        if (obj.skilluserNum[34][SKILL_USERNUM] > 0) {
                            nShortData[9] = (short) (nDrawPos[nShortData[5]].length - 3);
                        } else {
                            isAtta = true;
                            nShortData[9] = 0;
                            destory();
                        }
                    } else if (type == 36) {
                        if (obj.skilluserNum[36][SKILL_USERNUM] > 0) {
                            nShortData[9] = 0;
                        } else {
                            isAtta = true;
                            nShortData[9] = 0;
                            destory();
                        }
                    } else {
                        isAtta = true;
                        nShortData[9] = 0;
                        destory();
                        return false;
                    }
                }
                // Type 0 effects of object class 18 play a sound on frame 1. Type 51 starts a
                // screen change once, when it reaches frame 5, and skips it if a change is already
                // flagged.
                switch (type) {
                    case 00:
                        if (getObjClass() == 18 && nShortData[9] == 1) {
                            game.disp.play(CatDisp.sound_zadi);
                        }
                        break;
                    case 51:
                        if (!game.ischanageScreen
                                && nShortData[5] >= 0
                                && Math
                                        .min(nShortData[9],
                                                nDrawPos[nShortData[5]].length - 1) == 5) {
                            game.ischanageScreen = true;
                            game.chanagenum = 1;
                        }
                        break;
                    default:
                        break;
                }
                fillKeyFrameData(nShortData[5], nShortData[9]);
                game.bUpdate |= 5;
            }
        }
        nShortData[3]++;
        return false;
    }

    /**
     * Besides the base cleanup, it removes this effect from game.magics and clears
     * game.ischanageScreen and XPlayer.isLei. Type 27 skips the owner reset because setData
     * already did it when the effect started.
     */
    public void destory()
    {
         super.destory();
        game.magics.removeElement(this);
        game.ischanageScreen = false;
        XPlayer.isLei = false;
        if (type != 27) {
            obj.setAction(0, 0);
            obj.bFight = false;
            game.FightTime = 20;
        }

    }

    void attack(boolean isPlayer)
    {
        if (isPlayer) {
            super.attack(isPlayer, attackValue, type, obj);
        } else {
            super.attack(isPlayer, attackValue, type, obj);
        }

    }

}
