/*
 * Holds one bag slot with ids and quantity kept as text, which s2i parses to int on each getter
 * call; static total and num are shared across instances.
 */
package com.teldavan.protocol;

public class Bag 
{
	private String  bagId;
	private String typeId;
	private String  goodsId;
	private String goodsNum;
	private byte[] goodsProperty;
	
	public static int total;
	public static int num;
	
	public Bag( String id, String type, String goods, String num,byte[] goodsPro )
	{
		bagId = id;
		typeId = type;
		goodsId = goods;
		goodsNum = num;
		goodsProperty = goodsPro;
	}
	public static int getTotal()
	{
		return total;
	}
	public static int getNum()
	{
		return num;
	}
	public int getBagId()
	{
		return s2i( bagId );
	}
	public int getTypeId()
	{
		return s2i( typeId );
	}
	public int getGoodsId()
	{
		return s2i( goodsId );
	}
	public int getGoodsNum()
	{
		return s2i( goodsNum );
	}
	public byte[] getGoodsProperty()
	{
		return goodsProperty;
	}
	/**
	 * Integer.parseInt turns "12" into 12 and throws NumberFormatException for null or for text
	 * such as "abc".
	 */
	private static int s2i( String s )
	{
		return Integer.parseInt( s );
	}
}
