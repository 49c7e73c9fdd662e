/*
 * Animates one snowflake sprite. After a random delay it plays a random animation row at a random
 * offset from its base position, then repeats with new random values. reset() picks the offset,
 * the delay and the row, and run() calls it whenever a row finishes. Drawing is skipped until the
 * delay ends, and also unless setting (2, 0) is above 1 and the flake is not concealed.
 */
package hy;

import sevn.android.api.lcdui.Graphics;

public class Snowflake extends XObj 
{
	int offTime=0;
	int offX=0;
	int offY=0;
	public Snowflake(Games g, int d0, int d1) {
		super(g, d0, d1);

	}
	/**
	 * Picks a new offset, a start delay, and a row from 0 up to nDrawPos.length via setAction's
	 * na. nDrawPos must be non-null here.
	 */
	public void reset(){
		offX=game.getRand(-50,50);
		offY=game.getRand(-30,30);
		offTime=game.getRand(20);
		setAction(0,game.getRand(nDrawPos.length));
		
	}
	
	void draw(Graphics g, short[] clip, boolean isMirr)
    {
        if (nShortData[5] >= 0 && offTime<=0) {
            int px = nShortData[0] + game.nWorkData[6]+offX;
            int py = nShortData[1] + game.nWorkData[7]+offY;
            if(game.getSetStatus(2, 0, false)>1&&!isConceal)
           game.disp.drawFrame(g, nDrawPos[nShortData[5]], px, py, Math
                    .min(nShortData[9], nDrawPos[nShortData[5]].length - 1),
                    -1, clip, false, isMirr, false, false);
        }
    }
	 /**
	  * Unlike Npc, the row here is na itself. The direction is only stored in nByteData[8], with
	  * values above 3 replaced by a random one from 0 to 3.
	  */
	 void setAction(int dr, int na)
	    {
	        int i;
	        i = dr > 3 ? game.getRand(4) : dr;
	        nByteData[8] = (byte) i;
	        nByteData[9] = (byte) na;
	        if (nDrawPos == null) {
	            nShortData[5] = -1;
	        } else {
	            nShortData[9] = 0;
	            nShortData[5] = nByteData[9];
	            fillKeyFrameData(nShortData[5], nShortData[9]);
	        }
	    }
	 
	 boolean run(int nKey)
	    {
		 	// While the start delay runs, only the delay counts down. The frame and tick counters
		 	// stay frozen until it reaches zero.
		 	if(offTime>0)offTime--;
		 	else{
	        int nSpeed, nMax;
	        if (nShortData[5] >= 0 && nDrawPos != null) {
	            nSpeed = (nObjSpeed & 0x0f) * nFreq;
	            if (nSpeed < 2 || nShortData[3] % nSpeed == 0) {
	                nShortData[3] = 0;
	                nMax = nDrawPos[nShortData[5]].length;
	                if (nShortData[9] + 1 < nMax) {
	                    nShortData[9]++;
	                } else {
	                    // At the end of a row the flake restarts with a new offset, delay and row.
	                    // The fillKeyFrameData call that follows then loads frame 0 of the new
	                    // row.
	                    nShortData[9] = 0;
	                    reset();
	                }
	                fillKeyFrameData(nShortData[5], nShortData[9]);
	                game.bUpdate |= 5;
	            }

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
		 	}
	        return false;
	    }
	
}
