/*
 * Drives a scenery character's looping animation and an optional overlay animation drawn above its
 * head. setAction picks the body row from a direction and an action. run() advances the body and
 * overlay frames on their own tick counters and speeds, and drawMagic draws the overlay.
 */
package hy;

import sevn.android.api.lcdui.Graphics;

public class Npc extends XObj
{
    public Npc(Games g, int d0, int d1)
    {
        super(g, d0, d1);
    }

    void setAction(int dr, int na)
    {
        int i;
        // A direction above 3 is replaced by a random one from 0 to 3.
        i = dr > 3 ? game.getRand(4) : dr;
        nByteData[8] = (byte) i;
        nByteData[9] = (byte) na;
        if (nDrawPos == null) {
            nShortData[5] = -1;
        } else {
            nShortData[9] = 0;
            // Rows are grouped four per action, one per direction. Direction 2 with action 1 gives
            // row 2 + 1*4 = 6.
            nShortData[5] = (short) (nByteData[8] + nByteData[9] * 4);
            fillKeyFrameData(nShortData[5], nShortData[9]);
        }
    }

    boolean run(int nKey)
    {
        int nSpeed, nMax;
        if (nShortData[5] >= 0 && nDrawPos != null) {
            nSpeed = (nObjSpeed & 0x0f) * nFreq;
            if (nSpeed < 2 || nShortData[3] % nSpeed == 0) {
                nShortData[3] = 0;
                nMax = nDrawPos[nShortData[5]].length;
                if (nShortData[9] + 1 < nMax) {
                    nShortData[9]++;
                } else {
                    nShortData[9] = 0;
                }
                fillKeyFrameData(nShortData[5], nShortData[9]);
                game.bUpdate |= 5;
            }

            // The overlay uses its own speed and frequency, its own tick counter in nShortData[4]
            // and its frame index in nByteData[17]. It wraps to frame 0 after its last frame, just
            // as the body row does.
            nSpeed = (nMagicSpeed & 0x0f) * nMagicFreq;

            if (nMagicPos != null) {
                if (nSpeed < 2 || nShortData[4] % nSpeed == 0) {
                    nShortData[4] = 0;
                    nMax = nMagicPos.length;
                    if (nByteData[17] + 1 < nMax) {
                        nByteData[17]++;
                    } else {
                        nByteData[17] = 0;
                    }
                    game.bUpdate |= 5;
                }
            }
        }
        nShortData[3]++;
        nShortData[4]++;
        return false;
    }

    void drawMagic(Graphics g, short[] clip)
    {
        if (nMagicPos != null && nDrawPos != null) {
            short[] rect = new short[4];
            // The overlay is raised by the height of frame 0 of row 0, measured from its frame
            // rectangle (rect[3] - rect[1]), so it sits on top of the character.
            game.disp.getFrameRect(0, 0, nDrawPos[0][0], rect, -1);
            game.disp.drawFrame(g, nMagicPos, nShortData[0]
                    + game.nWorkData[6], nShortData[1] + game.nWorkData[7]
                    - (rect[3] - rect[1]),
                    Math.min(nByteData[17], nMagicPos.length - 1), -1, clip);
        }
    }
}
