/*
 * Wraps a Boss record whose data string is a '#'-separated list of fields. getData returns one
 * field by index, using the Onlineboss_ constants, either as text or parsed as an int. A static
 * table of ten challenge flags is shared by every boss and is saved to and loaded from data
 * streams.
 */
package hy;

import com.teldavan.protocol.Boss;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class OnlineBoss extends Boss
{
	public static final byte Onlineboss_名称 = 0;
	public static final byte Onlineboss_等级 = 1;
	public static final byte Onlineboss_头像 = 2;
	public static final byte Onlineboss_HP  = 3;
	public static final byte Onlineboss_体力=4;
	public static final byte Onlineboss_内力=5;
	public static final byte Onlineboss_身法=6;
	public static final byte Onlineboss_出手=7;
	public static final byte Onlineboss_攻击=8;
	public static final byte Onlineboss_防御=9;
	public static final byte Onlineboss_连击=10;
	public static final byte Onlineboss_反击=11;
	public static final byte Onlineboss_命中=12;
	public static final byte Onlineboss_闪避=13;
	public static final byte Onlineboss_暴击=14;
	public static final byte Onlineboss_EXP=15;
	public static final byte Onlineboss_钱=16;
	public static final byte Onlineboss_技能=17;
	public static final byte Onlineboss_刀光=18;
	public static final byte Onlineboss_掉落=19;
	public static boolean[] isChallengeOnlineBoss={true,true,true,true,true,true,true,true,true,true};
	public String[] Changedata;
	
	public OnlineBoss(String strmess,String strmesg,
			int enemies_max_num,int timer_min_num)  
	{
		super(strmess,strmesg, enemies_max_num, timer_min_num);
		Changedata=Main.disp.splitString(strmesg, '#');
	}
	
	/**
	 * The split fields are built lazily from super.getData() when the constructor did not set
	 * them. When cont is non-null, the field's raw text goes into cont[0] and 0 is returned.
	 * Otherwise the field is parsed, so "x#7#..." with type 1 returns 7. A field that is not
	 * numeric throws NumberFormatException.
	 */
	public int getData(int type,String[] cont){
		int data=0;
		if(Changedata==null)
		{
			Changedata=Main.disp.splitString(super.getData(), '#');	
		}
	if(cont!=null)
	cont[0]=Changedata[type];
	else
	data=Integer.parseInt(Changedata[type]);
		return data;
	};
	
	public static void setisChallenge(){
		for(int i=0;i<isChallengeOnlineBoss.length;i++)
			isChallengeOnlineBoss[i]=true;
	}
	
	public static void loadChallenge(DataInputStream in) throws Exception {
        for (int i = 0; i < isChallengeOnlineBoss.length; i++) {
            isChallengeOnlineBoss[i] = in.readBoolean();
            }
	}
	/**
	 * Reads one boolean per flag slot and discards each one. This moves the stream past a block
	 * laid out like saveChallenge's, so the data after it lines up.
	 */
	public static void loadChallengeJiao(DataInputStream in) throws Exception {
		boolean isChallengeJiaoOnlineBoss;	
        for (int i = 0; i < isChallengeOnlineBoss.length; i++) {
        	isChallengeJiaoOnlineBoss = in.readBoolean();
        }
	}
	
	/**
	 * Writes the flags in index order. loadChallenge reads them back in the same order.
	 */
	public static void saveChallenge(DataOutputStream out) throws Exception {
		for (int i = 0; i < isChallengeOnlineBoss.length; i++) {
			out.writeBoolean(isChallengeOnlineBoss[i]);
		}
	}
	
}
