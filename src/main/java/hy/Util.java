package hy;

import com.seltenor.sevn.wulingame.uc.GameActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class Util
{
	private static final Random rnd = new Random(System.currentTimeMillis());
	private static final byte[] SQRT_TABLE = {0, 16, 22, 27, 32, 35, 39, 42, 45, 48, 50, 53, 55, 57, 59, 61, 64, 65, 67, 69, 71, 73, 75, 76, 78, 80, 81, 83, 84, 86, 87, 89, 90, 91, 93, 94, 96, 97, 98, 99, 101, 102, 103, 104, 106, 107, 108, 109, 110, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, -128, -128, -127, -126, -125, -124, -123, -122, -121, -120, -119, -118, -117, -116, -115, -114, -113, -112, -112, -111, -110, -109, -108, -107, -106, -106, -105, -104, -103, -102, -101, -101, -100, -99, -98, -97, -96, -96, -95, -94, -93, -93, -92, -91, -90, -89, -89, -88, -87, -86, -86, -85, -84, -83, -83, -82, -81, -80, -80, -79, -78, -78, -77, -76, -75, -75, -74, -73, -73, -72, -71, -71, -70, -69, -69, -68, -67, -67, -66, -65, -64, -64, -63, -63, -62, -61, -61, -60, -59, -59, -58, -57, -57, -56, -55, -55, -54, -53, -53, -52, -52, -51, -50, -50, -49, -48, -48, -47, -47, -46, -45, -45, -44, -44, -43, -42, -42, -41, -41, -40, -39, -39, -38, -38, -37, -37, -36, -35, -35, -34, -34, -33, -32, -32, -31, -31, -30, -30, -29, -29, -28, -27, -27, -26, -26, -25, -25, -24, -24, -23, -22, -22, -21, -21, -20, -20, -19, -19, -18, -18, -17, -16, -16, -15, -15, -14, -14, -13, -13, -12, -12, -11, -11, -10, -10, -9, -9, -8, -8, -7, -7, -6, -6, -5, -5, -4, -4, -3, -3, -2, -2, -1};
	private static final byte[] SINUS_VALUE = { 0, 4, 9, 13, 18, 22, 27, 31, 35, 40, 44, 49, 53, 57, 62, 66, 70, 75, 79, 83, 87, 91, 96, 100, 104, 108, 112, 116, 120, 124, -128, -125, -121, -117, -113, -110, -106, -103, -99, -96, -92, -89, -85, -82, -79, -76, -73, -70, -66, -64, -61, -58, -55, -52, -50, -47, -45, -42, -40, -37, -35, -33, -31, -29, -27, -25, -23, -21, -20, -18, -16, -15, -13, -12, -11, -10, -9, -8, -7, -6, -5, -4, -3, -3, -2, -2, -2, -1, -1, -1, -1, -1, -1, -1, -2, -2, -2, -3, -3, -4, -5, -6, -7, -8, -9, -10, -11, -12, -13, -15, -16, -18, -20, -21, -23, -25, -27, -29, -31, -33, -35, -37, -40, -42, -45, -47, -50, -52, -55, -58, -61, -64, -66, -70, -73, -76, -79, -82, -85, -89, -92, -96, -99, -103, -106, -110, -113, -117, -121, -125, -128, 124, 120, 116, 112, 108, 104, 100, 96, 91, 87, 83, 79, 75, 70, 66, 62, 57, 53, 49, 44, 40, 35, 31, 27, 22, 18, 13, 9, 4 };
	final static short[] ACOS_TABLE = {1000, 996, 984, 965, 939, 906, 866, 819, 766, 707, 642, 573, 500, 422, 342, 258, 173, 87, 0 };
	                                    // 0     5   10   15   20   25   30   35   40   45   50   55   60   65   70   75   80  85  90
	private static final int     acosTable_angleIncrement = 90 / (ACOS_TABLE.length - 1);
	private static ByteArrayOutputStream currentRecordStoreOut = null;

	public static InputStream getResourceAsStream(String res)
	{
		// Drops everything up to and including the first '/', so "/img/a.png" and "res/img/a.png"
		// both open asset "img/a.png".
		int index = res.indexOf("/");
		if(index != -1){
			res= res.substring(index+1);
		}
		InputStream in = null;
		try
		{
			in = GameActivity.getInstance().getResources().getAssets().open(res);
		} catch(IOException e){
			
			e.printStackTrace();
		}
		// Null when the asset cannot be opened; callers must check.
		return in;
	}
	public static String getAppProperty(String key)
	{
		return null;
	}

	/**
	 * The same seed gives the same sequence from random and coinFlip.
	 */
	public static final void setSeed(long seed)
	{
		rnd.setSeed(seed);
	}

	public static final int random(int range)
	{
		// Clearing the sign bit keeps the remainder non-negative, giving 0..range-1; a range of 1
		// or less yields 0.
		return(range > 1) ? (rnd.nextInt() & 0x7FFFFFFF) % range : 0;
	}

	/**
	 * Generates a random number between from and to
	 * 
	 * @param from
	 *            The lower bound, inclusive.
	 * @param to
	 *            The upper bound, inclusive. If to is less than from, to is
	 *            returned.
	 */
	public static final int random(int from, int to)
	{
		return(to < from) ? to : random(to - from + 1) + from;
	}

	/**
	 * Returns the index of one set bit chosen uniformly, or -1 for 0; for 0b1010 it returns 1 or
	 * 3.
	 */
	public static final int selectRandomBit(int mask)
	{
		int count = countBits(mask);
		if(count != 0)
		{
			count = random(count);
			for(int index = 0; index < 32; ++index)
			{
				if((mask & 0x1) == 0x1)
				{
					if(count == 0)
						return index;
					--count;
				}
				// The unsigned shift keeps a set bit 31 from sign-filling the mask.
				mask >>>= 1;
			}
			return -1;
		}
		return -1;
	}

	public static final boolean coinFlip()
	{
		return((rnd.nextInt() & 0x1) == 0);
	}
	/**
	 * Integer square root rounded down; negative x gives -1. Each branch shifts x so the table
	 * index lies in 64..255, e.g. x >= 2^30 uses x>>>24, then scales the entry back up.
	 */
	public static int sqrt(int x)
	{
		int xn = 0;
	    if(x>=65536)
	    { 
	    	if(x>=16777216)
	    	{ 
	    		if(x>=268435456)
	    		{ 
	    			// & 0xFF reads the byte unsigned, since entries above 127 are stored as
	    			// negative bytes.
	    			if(x>=1073741824) {xn = ((int)SQRT_TABLE[x>>>24]&0xFF)<<8; }
	    			else {xn = ((int)SQRT_TABLE[x>>>22]&0xFF)<<7; }
	    		}
	    		else
	    		{ 
	    			if(x>=67108864) {xn = ((int)SQRT_TABLE[x>>>20]&0xFF)<<6; }
	    			else {xn = ((int)SQRT_TABLE[x>>>18]&0xFF)<<5; }
	    		}
	    		// Larger inputs take two Newton steps, smaller ones one; the check after them
	    		// lowers an overshoot by one so the result is the floor.
	    		xn = (xn+1+(x/xn))>>1;
	    		xn = (xn+1+(x/xn))>>1;
	    		if(xn*xn>x) xn--;
	    	}
	    	else
	    	{ 
	    		if(x>=1048576)
	    		{ 
	    			if(x>=4194304) {xn = ((int)SQRT_TABLE[x>>>16]&0xFF)<<4; }
	    			else {xn = ((int)SQRT_TABLE[x>>>14]&0xFF)<<3; }
	    		}
	    		else
	    		{ 
	    			if(x>=262144) {xn = ((int)SQRT_TABLE[x>>>12]&0xFF)<<2; }
	    			else {xn = ((int)SQRT_TABLE[x>>>10]&0xFF)<<1; }
	    		}
	    		xn = (xn+1+(x/xn))>>1;
	    		if(xn*xn>x) xn--;
	    	}
	    }
	    else
	    {
	    	if(x>=256)
	    	{ 
	    		if(x>=4096)
	    		{ 
	    			if(x>=16384) {xn = ((int)SQRT_TABLE[x>>>8]&0xFF)+1; }
	    			else {xn = (((int)SQRT_TABLE[x>>>6]&0xFF)>>1)+1; }
	    		}
	    		else
	    		{ 
	    			if(x>=1024) {xn = (((int)SQRT_TABLE[x>>>4]&0xFF)>>2)+1; }
	    			else {xn = (((int)SQRT_TABLE[x>>>2]&0xFF)>>3)+1; }
	    		}
	    		if(xn*xn>x) xn--;
	    	}
	    	else
	    	{
	    		if(x>=0) {xn = ((int)SQRT_TABLE[x]&0xFF)>>4; }
	    		else xn = -1;
	    	}
	    }
	    return xn;
	}
	public static final int cos(int Angle)
	{
		// cos(a) is read as sin(a + 90) from the same table.
		Angle = Angle + 90;
		int nIndex = Angle / 360;
		Angle -= (nIndex * 360);
		// Integer division truncates toward zero, so negative angles need this extra turn:
		// cos(-210) gives -120 here and 240 after.
		if(Angle < 0)
		{
			Angle = 360 + Angle;
		}
		int value = 0;
		if(Angle < 180)
		{
			value = (int) (SINUS_VALUE[Angle] & 0xFF);
		} else
		{
			nIndex = Angle - 180;
			value = (int) -(SINUS_VALUE[nIndex] & 0xFF);
		}
		
		return value;
	}

	/**
	 * Calculates the sine of an angle from a lookup table, scaled so that 1.0
	 * maps to about 255, without requiring the use of the "double" type or
	 * floating point math.
	 * 
	 * @param angle
	 *            The angle to calculate the sine of in degrees.
	 * @return The scaled sine of the angle.
	 * 
	 */
	public static final int sin(int angle)
	{
		// Java's % keeps the dividend's sign, so -30 becomes 330 below and reads entry 150
		// negated.
		angle = angle % 360;
		if(angle < 0)
		{
			angle += 360;
		}
		int value;
		if(angle < 180)
		{
			value = (SINUS_VALUE[angle] & 0xFF);
		} else {
			value = -(SINUS_VALUE[angle-180] & 0xFF);
		}
		return value;
	}
	/**
	 * Returns the square of an integer value.
	 * 
	 * @param value
	 *            The value to square.
	 */
	public static final int square(int value)
	{
		return value * value;
	}

	/**
	 * Returns the pow of an integer value.
	 */
	public static int pow(int base, int pow)
	{
		int value = 1;

		if(pow > 0)
		{
			while(--pow > 0)
			{
				value *= base;
			}
			value *= base;
		} else if(pow < 0)
		{
			// Negative powers divide in integer steps, so pow(2, -1) is 0 and base 0 throws
			// ArithmeticException; a power of 0 always gives 1.
			while(++pow < 0)
			{
				value /= base;
			}
			value /= base;
		}

		return value;
	}

	/**
	 * Returns the result of (value | (1 << bit)).
	 * 
	 * @param value
	 *            The value to change the bit in
	 * @param bit
	 *            The bit to turn on.
	 */
	public static int setBit(int value, int bit)
	{
		// Java uses only the low 5 bits of an int shift count, so bit 33 acts as bit 1 here and in
		// unsetBit and isBitSet.
		return value | (1 << bit);
	}
	public static int unsetBit(int value, int bit)
	{
		return value & ~(1 << bit);
	}

	/**
	 * Checks if a bit is on or off.
	 * 
	 * @param value
	 *            the value of the bits to check.
	 * @param bit
	 *            the bit of the value to check.
	 */
	public static boolean isBitSet(int value, int bit)
	{
		return ((value & (1 << bit)) != 0);
	}

	/**
	 * Determines how many bits in the passed in value are on or set to "1".
	 * 
	 * @param value
	 *            The value to get the number of bits for.
	 */
	public static int countBits(int value)
	{
		int count = 0;
		while(value != 0)
		{
			if((value & 0x1) != 0)
			{
				count++;
			}
			// The unsigned shift lets negative values reach 0; a signed shift would loop forever
			// on them.
			value >>>= 1;
		}
		return count;
	}
	/**
	 * Constructs a 16-bit number from two 8-bit numbers (as bytes) by
	 * concatenating their bits into a new 16-bit number.
	 * 
	 * @param n1
	 *            The high byte in the desired result, as if n1 is shifted << 8.
	 * @param n2
	 *            The low byte in the desired result.
	 */
	public static short makeShort(int n1, int n2)
	{
		// Prevent negative numbers from affecting the result.
		n1 &= 0xFF;
		n2 &= 0xFF;

		// The cast keeps the sign bit, so a high byte of 0x80 or more gives a negative short:
		// makeShort(0x80, 0) is -32768.
		return(short) ((n1 << 8) | n2);
	}

	/**
	 * Constructs an unsigned 16-bit number from two 8-bit numbers (as bytes) by
	 * concatenating their bits into a new 16-bit number.
	 * 
	 * @param n1
	 *            The high byte in the desired result, as if n1 is shifted << 8.
	 * @param n2
	 *            The low byte in the desired result.
	 */
	public static int makeUnsignedShort(int n1, int n2)
	{
		// Prevent negative numbers from affecting the result.
		n1 &= 0xFF;
		n2 &= 0xFF;

		return(n1 << 8) | n2;
	}

	/**
	 * Constructs an unsigned 16-bit number from two 8-bit numbers (as bytes)
	 * in little-endian order.
	 * 
	 * @param n1
	 *            The low byte in the desired result.
	 * @param n2
	 *            The high byte in the desired result, as if n2 is shifted << 8.
	 */
	public static int makeLittleEndianShort(int n1, int n2)
	{
		// Prevent negative numbers from affecting the result.
		n1 &= 0xFF;
		n2 &= 0xFF;

		return(n2 << 8) | n1;
	}

	/**
	 * Constructs an unsigned 24-bit number from three 8-bit numbers (as bytes)
	 * by concatenating their bits. A result of 0xFFFFFF is returned as -1.
	 * 
	 * @param n1
	 *            The high byte in the desired result, as if n1 is shifted << 16.
	 * @param n2
	 *            the second byte.
	 * @param n3
	 *            the low byte in the desired result.
	 */
	public static int makeJack(int n1, int n2, int n3)
	{
		// Prevent negative numbers from affecting the result.
		n1 &= 0xFF;
		n2 &= 0xFF;
		n3 &= 0xFF;

		int result = (n1 << 16) | (n2 << 8) | (n3 << 0);
		if(result==16777215){
			result=-1;
		}
		return result;
	}
	/**
	 * Constructs an unsigned 32-bit number from four 8-bit numbers (as bytes)
	 * by concatenating their bits into a new 32-bit number.
	 * 
	 * @param b1
	 *            The high byte in the desired result, as if b1 is shifted << 24.
	 *            b2, b3, and b4 shift similarly.
	 * @param b2
	 *            the second byte.
	 * @param b3
	 *            the third byte.
	 * @param b4
	 *            the low byte in the desired result.
	 */
	public static int makeInt(int b1, int b2, int b3, int b4)
	{
		// Prevent negative numbers from affecting the result.
		b1 &= 0xFF;
		b2 &= 0xFF;
		b3 &= 0xFF;
		b4 &= 0xFF;

		// A b1 of 0x80 or more yields a negative int.
		return(b1 << 24) | (b2 << 16) | (b3 << 8) | (b4 << 0);
	}

	/**
	 * Returns the sqare length of the vector defined by x and y.
	 */
	public static long vecSqrLength(long x, long y)
	{
		return x * x + y * y;
	}

	/**
	 * 计算平面向量点积
	 */
	public static long vectorDotProduct(int[] vec1, int[] vec2)
	{
		long dotProduct = (long) vec1[0] * vec2[0] + (long) vec1[1] * vec2[1];
		return dotProduct;
	}

	/**
	 * 计算向量长度
	 */
	public static final int vectorVelocity(int[] vec)
	{
		long squareX = vec[0];
		long squareY = vec[1];
		squareX *= squareX;
		squareY *= squareY;
		long squareAdd = squareX + squareY;
		boolean resize = false;
		int squareTest = (int) squareAdd;
		// When x*x + y*y does not fit an int, the sum is divided by 256 with rounding (+128) and
		// the root is scaled back by 16, since sqrt(256) = 16.
		if(squareAdd != squareTest)
		{
			squareAdd += 128;
			squareAdd >>= 8;
			squareTest = (int) squareAdd;
			resize = true;
		}
		int vel = sqrt(squareTest);
		if(resize)
		{
			vel <<= 4;
		}
		return vel;
	}
	public static int[] vec1 = new int[2];
	public static int[] vec2 = new int[2];
	/** 计算两个向量的夹角 */
	public static final int getVecAngle(int VecX1, int VecY1, int VecX2, int VecY2)
	{
		// Either vector being zero gives 0. This writes the shared vec1 and vec2, so a result held
		// from rotatePoint is overwritten.
		if((VecX1 == 0 && VecY1 == 0) || (VecX2 == 0 && VecY2 == 0))
			return 0;
		int angle = 0;
		vec1[0] = VecX1;
		vec1[1] = VecY1;
		vec2[0] = VecX2;
		vec2[1] = VecY2;

		// When the first vector's x exceeds the second's, the result is placed in 180..359 instead
		// of 0..180.
		if(vec1[0] > vec2[0])
		{
			angle = 180;
		}
		// The cosine is scaled by 1000 to match ACOS_TABLE, which is read in 5-degree steps (90 /
		// 18).
		long cosienValue = (1000 * vectorDotProduct(vec1, vec2)) / (vectorVelocity(vec1) * vectorVelocity(vec2));
		int value = 0;
		if(cosienValue == 1000)
		{
			value = 0;
		} else if(cosienValue == -1000)
		{
			value = 180;
		} else if(angle == 0)
		{
			if(cosienValue >= 0)
			{
				if(cosienValue == 0)
				{
					value = 90;
				} else
				{
					value = getAcosTableIndex((int) cosienValue) * acosTable_angleIncrement;
				}
			} else
			{
				cosienValue = -cosienValue;
				value = 90 + (ACOS_TABLE.length - 1 - getAcosTableIndex((int) cosienValue)) * acosTable_angleIncrement;
			}
		} else
		{
			if(cosienValue <= 0)
			{
				if(cosienValue == 0)
				{
					value = 270;
				} else
				{
					cosienValue = -cosienValue;
					value = 180 + getAcosTableIndex((int) cosienValue) * acosTable_angleIncrement;
				}
			} else
			{
				value = 270 + (ACOS_TABLE.length - 1 - getAcosTableIndex((int) cosienValue)) * acosTable_angleIncrement;
			}
		}
		return value;
	}
	/**
	 * Returns the last index whose entry is >= value: 500 and 423 both give 12, that is 60
	 * degrees; 1000 or more gives 0.
	 */
	public static int getAcosTableIndex(int value)
	{
		for(int index = 1; index < ACOS_TABLE.length; ++index)
		{
			if(value > ACOS_TABLE[index])
			{
				return index - 1;
			}
		}
		return 0;
	}
	/**
	 * Snaps an angle to one of 16 directions. 360 / 16 is 22 in integer math, so a step becomes 23
	 * when that lands on a multiple of 45, giving 0, 22, 45, 67, 90 and so on up to 337.
	 */
	public static int getAngle(int direction){
		final int directions = 16;
		final int initialAngle = 0;
		final int incrementalAngle = 360 / directions;
		
		// clipWrap corrects only one turn, so direction should lie within -360..719.
		int angle = clipWrap( direction, 0, 360 );
		int bestFit = 0;
		int bestFitAngle = Integer.MAX_VALUE;
		
		int currAngle = initialAngle;
		for ( int i = 0; i < directions; i++ )
		{
			int fitness = Math.min( Math.abs( angle - currAngle ), 360 - Math.abs( angle - currAngle ) );
			if ( fitness< bestFitAngle )
			{
				bestFit = currAngle;
				bestFitAngle = fitness;
			}
			int adjust = 0;
			
			// step one degree further so that multiples of 45 are hit exactly
			if ( incrementalAngle == 22 )
				if ( (( currAngle + incrementalAngle + 1 ) % 45 ) == 0 )
					adjust++;
			
			currAngle = clipWrap( currAngle + incrementalAngle + adjust, 0, 360 );
		}

		angle = bestFit;
		return angle;
	}
	
	/**
	 * Returns the shared vec1, which the next rotatePoint or getVecAngle call overwrites. Trig
	 * values are scaled by 255, hence the divisions.
	 */
	public static int[] rotatePoint(int pX, int pY, int angle)
	{
		vec1[0] = (((cos(angle) * pX) / 255) + ((-sin(angle) * pY) / 255));
		vec1[1] = (((sin(angle) * pX) / 255) + ((cos(angle) * pY) / 255));
		return vec1;
	}
	public static int clip(int value, int minValue, int maxValue)
	{
		if(value < minValue)
		{
			value = minValue;
		} else if(value > maxValue)
		{
			value = maxValue;
		}
		return value;
	}

	/**
	 * Shifts by maxValue once, so only values within one range width outside are wrapped:
	 * clipWrap(-10, 0, 360) is 350 but clipWrap(725, 0, 360) is 365.
	 */
	public static int clipWrap(int value, int minValue, int maxValue)
	{
		if(value < minValue)
		{
			value += maxValue;
		} 
		else if(value >= maxValue)
		{
			value -= maxValue;
		}
		return value;
	}
	/**
	 * 获取当前时间
	 * 格式如下：yyyy-MM-dd HH:mm:ss
	 * 此方法对毫秒不处理。
	 */
	public final static String getCurrentTime(){
		Calendar cal = Calendar.getInstance(java.util.TimeZone.getDefault());
		int intHour = cal.get(Calendar.HOUR_OF_DAY);
		int intMinute = cal.get(Calendar.MINUTE);
		int intSecond = cal.get(Calendar.SECOND);
		int intYear = cal.get(Calendar.YEAR);
		int intMonth = cal.get(Calendar.MONTH)+1;
		int intDate = cal.get(Calendar.DAY_OF_MONTH);

		String strHour = String.valueOf(intHour);
		String strMinute = String.valueOf(intMinute);
		String strSecond = String.valueOf(intSecond);
		String strYear = String.valueOf(intYear);
		String strMonth = String.valueOf(intMonth);
		String strDate = String.valueOf(intDate);

		char chr = '0';
		// Hour, minute and second are padded to two digits; year, month and day are not.
		if(strHour.length() < 2){
			strHour = chr + strHour;
		}
		if(strMinute.length() < 2){
			strMinute = chr + strMinute;
		}
		if(strSecond.length() <2){
			strSecond = chr + strSecond;
		}
		return strYear + '-' + strMonth + '-' + strDate+" "+strHour + ':' + strMinute + ':' + strSecond;
	}
	public static final String[] TIME = {"-","-"," ",":",":"};
	/**
	 * 判断字符串是否为时间
	 */
	public static final boolean isTime(String stringTime){
		// Returns true when splitting does not throw and all six fields are numbers. More than six
		// fields overflows st and gives false.
		try{
			//年/月/日/时/分/秒
			String[] st = Main.disp.splitString( stringTime,'/');
			if(st.length<6){
				String[] temp = Main.disp.splitString( stringTime,' ');
				st = new String[6];
				//年月日
				String[] temp2 =Main.disp.splitString(temp[0],'-');
				if(temp2.length<3)
				{
					temp2 = Main.disp.splitString(temp[0],'/');
				}
				//时分秒
				temp = Main.disp.splitString(temp[1],':');
				for ( int i = 0; i < temp2.length; i++ )
				{
					st[i] = temp2[i];
				}
				for ( int i = 0; i < temp.length; i++ )
				{
					st[temp2.length+i] = temp[i];
				}
			}
			for ( int i = 0; i < st.length; i++ )
			{
				Integer.parseInt(st[i]);
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	public static final Calendar getTime(String stringTime){
		//年/月/日/时/分/秒
		String[] st = Main.disp.splitString( stringTime,'/');
		if(st.length<6){
			String[] temp = Main.disp.splitString( stringTime,' ');
			st = new String[6];
			//年月日
			String[] temp2 =Main.disp.splitString(temp[0],'-');
			if(temp2.length<3)
			{
				temp2 = Main.disp.splitString(temp[0],'/');
			}
			//时分秒
			temp = Main.disp.splitString(temp[1],':');
			for ( int i = 0; i < temp2.length; i++ )
			{
				st[i] = temp2[i];
			}
			for ( int i = 0; i < temp.length; i++ )
			{
				st[temp2.length+i] = temp[i];
			}
		}
		// MILLISECOND keeps the current value, since only the six fields below are set; a missing
		// field makes parseInt throw.
		Calendar calendar = Calendar.getInstance();
		//年
		calendar.set( Calendar.YEAR, Integer.parseInt(st[0]));
		//月
		calendar.set( Calendar.MONTH, Integer.parseInt(st[1])-1);
		//日
		calendar.set( Calendar.DAY_OF_MONTH,  Integer.parseInt(st[2]));

		//时
		calendar.set( Calendar.HOUR_OF_DAY, Integer.parseInt(st[3]));
		//分
		calendar.set( Calendar.MINUTE,Integer.parseInt(st[4]));
		//秒
		calendar.set( Calendar.SECOND,Integer.parseInt(st[5]));
		return calendar;
	}
	public static final String getTimeString(long time)
	{
	    time/=60;
	    
	   //分钟
		int minute = (int)(time/60%60);
		//小时
	    int hour = (int)(time/3600)%1000;
		StringBuilder sb = new StringBuilder();
		sb.append("总时长:");
		sb.append(hour).append("小时").append(minute).append("分钟");
		return sb.toString();
	}
	/**
	 * Evaluates a +, -, *, / expression with parentheses and returns the result as a double's
	 * string form. The first ')' closes the innermost pair, whose body is evaluated, spliced back,
	 * and the whole string is evaluated again; "2*(3+4)" becomes "2*7.0" and then "14.0".
	 */
	public static String interceResult(String message){
		String messResule=message;
		char[] IsPassString = message.toCharArray();
		int IndexStart=0;
		int EndStart=0;
		for(int i=0;i<IsPassString.length;i++){
			if('(' ==IsPassString[i]){
				IndexStart=i;
			}
			if(')' ==IsPassString[i]){
				EndStart=i;
				messResule = messResule.substring(IndexStart+1, EndStart);
				messResule=interceResult(message.substring(0,IndexStart)+interceptOperation(messResule,'*', '/')+message.substring(EndStart+1,message.length()));
				return messResule;
			}
			if(i==IsPassString.length-1&&EndStart==0){
				break;
			}
		}
		messResule=interceptOperation(message,'*', '/');	
		return messResule;
	}
	/**
	 * Characters consumed by the last interceptNumIndex or interceptNumEnd call; it is read right
	 * after each call, so these calls must not interleave.
	 */
	private static int intercePosition=0;
	/**
	 * Applies one firstOp or secondOp operator per call, left to right, and recurses on the
	 * rewritten string. Once none is left it switches to '+' and '-', so * and / bind before + and
	 * -.
	 */
	private static String interceptOperation(String operationNumber,char firstOp,char secondOp){
		String mess=operationNumber;
		char[] stringOperation=mess.toCharArray();
		for(int i=0;i<stringOperation.length;i++){
			if(stringOperation[i]==firstOp||stringOperation[i]==secondOp){
				// an operator at index 0 is a sign and is skipped
				if(i!=0){
					double num1=interceptNumIndex(mess.substring(0,i));
					int frontPosition=intercePosition;
					double num2=interceptNumEnd(mess.substring(i+1,stringOperation.length));
					int backPosition=intercePosition;
					// The left operand keeps the operator before it as its sign, so the prefix
					// ends just after that operator; for "1-2*3" the operand is -2 and the prefix
					// is "1-".
					String s =mess.substring(0,i-frontPosition+1);
					String IndexResult="";
					if((s.indexOf('+')==(-1))&&(s.indexOf('*')==(-1))&&(s.indexOf('/')==(-1))&&(s.lastIndexOf('-')==(-1))){
						s="";
					}
					if(s!=""){
					// A minus already taken as the left operand's sign is cut from the prefix so
					// it is not applied twice: "1-2*3" becomes "1" + "-6.0", that is "1-6.0".
					if(s.lastIndexOf('-')==s.length()-1){
						s=s.substring(0,i-frontPosition);	
					}
					}else{
						s=IndexResult;
					}
					mess=s+reslutString(stringOperation[i]+"", num1, num2)+mess.substring(i+backPosition+1);
					// A lone leading minus with no other operator means only a negative number
					// remains, so evaluation stops.
					if(mess.lastIndexOf('-')==0){
						if((mess.indexOf('+')==(-1))&&(mess.indexOf('*')==(-1))&&(mess.indexOf('/')==(-1))){
							break;
						}
					}
					mess=interceptOperation(mess,firstOp,secondOp);	
					break;
				}
			}else{
				if(i==stringOperation.length-1){
					if((mess.indexOf('+')==(-1))&&(mess.indexOf('-')==(-1))){
						break;
					}else{
						mess=interceptOperation(mess,'+','-');
						break;
					}
				}
			}
		}
		return mess;
	}
	/**
	 * Parses the operand at the start of str up to the next operator; an operator at index 0 is
	 * that operand's sign, so "-4+1" yields -4.
	 */
	private static double interceptNumEnd(String str){
		int InrerceIndex=0;
		char[] stringOperation=str.toCharArray();
		boolean ispas=false;
		for(int i=0;i<stringOperation.length;i++){
			switch(stringOperation[i]){
				case '+':
					InrerceIndex=i;
					if(i!=0){
						ispas=true;
					}
					break;
				case '-':
					InrerceIndex=i;
					if(i!=0){
						ispas=true;
					}
					break;
				case '*':
					InrerceIndex=i;
					if(i!=0){
						ispas=true;
					}
					break;
				case '/':
					InrerceIndex=i;
					if(i!=0){
						ispas=true;
					}
					break;
			}
			if(ispas){
				break;
			}
		}
		double a;
		if(InrerceIndex==0){
			a=Double.parseDouble(str);
			intercePosition=str.length();
			if(ispas){
				intercePosition=intercePosition+1;
			}
		}else{
			a=Double.parseDouble(str.substring(0,InrerceIndex));
			intercePosition=str.substring(0,InrerceIndex).length();
		}
		return a;
	}
	private static int[] intercePositionIndex=null;
	private static int[] intercePositionEnd=null;
	/**
	 * Parses the operand at the end of str, starting at its last operator, which stays in the
	 * parsed text as a sign: "1+2" yields 2 and "1-2" yields -2, each consuming 2 characters.
	 */
	private static double interceptNumIndex(String str){
		int InrerceIndex=0;
		boolean temp=false;
		char[] stringOperation=str.toCharArray();
		for(int i=stringOperation.length-1;i>=0;i--){
			switch(stringOperation[i]){
				case '+':
					InrerceIndex=i;
					temp=true;
					break;
				case '-':
					InrerceIndex=i;
					temp=true;
					break;
				case '*':
					InrerceIndex=i;
					temp=true;
					break;
				case '/':
					InrerceIndex=i;
					temp=true;
					break;
			}
			if(temp){
				break;
			}
		}
		double a;
		if(InrerceIndex==0){
			a=Double.parseDouble(str);
			intercePosition=str.length();
		}else{
			a=Double.parseDouble(str.substring(InrerceIndex,str.length()));
			intercePosition=str.substring(InrerceIndex,str.length()).length();
		}
		return a;
	}
	private static double reslutString(String operation,double num1,double num2){
		double sumResult=0;
		if(operation.equals("*")){
			sumResult=num1*num2;
		}
		if(operation.equals("-")){
			sumResult=num1-num2;
		}
		if(operation.equals("/")){
			sumResult=num1/num2;
		}
		if(operation.equals("+")){
			sumResult=num1+num2;
		}
		return sumResult;
	}
	/**
	 * Only the counts of '(' and ')' are compared, not their order.
	 */
	public static boolean ispassString(String messString){
		boolean ispass=false;
		boolean operationIspass=true;
		int ai=0;
		char[] IsString=messString.toCharArray();
		int num1=0,num2=0;
		for(int i=0;i<IsString.length;i++){
			if('(' ==IsString[i]){
				num1++;
			}
			if(')' ==IsString[i]){
				num2++;
			}
			if('/'==IsString[i]){
				// Any divisor text starting with '0' is rejected, including "/0.5".
				if(i+1>=IsString.length||IsString[i+1]=='0'){
					operationIspass=false;
				}
			}
			if(IsString[i]=='+'||IsString[i]=='-'||IsString[i]=='*'||IsString[i]=='/'){
				ai++;
			}
			// A string with no operator gets an extra ')' count so it fails the balance test.
			if(i==IsString.length-1&&ai==0){
				num2++;
			}
		}
		if(operationIspass){
			if(num1==num2){
				ispass=true;
			}
		}
		return ispass;
	}
}
