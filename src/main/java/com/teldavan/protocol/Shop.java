/*
 * Describes one shop item with its id, name, info, price and remaining count as text, parsing the
 * numeric ones through s2i on each read, plus an int property array; static total and num are
 * shared.
 */
package com.teldavan.protocol;

public class Shop 
{
	private String goodsId;
	private String goodsName;
	private String goodsInfo;
	private String goodsPrice;
	/**商品剩余数量*/
	private String goodsNum;
	private int[] goodsProperty;
	
	public static int total;
	public static int num;
	
	public Shop( String goodsId, String goodsName, String goodsInfo, 
			String goodsPrice, String goodsNum, int[] goodsProperty )
	{
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.goodsInfo = goodsInfo;
		this.goodsPrice = goodsPrice;
		this.goodsNum = goodsNum;
		this.goodsProperty = goodsProperty;		
	}
	public static int getTotal()
	{
		return total;
	}
	public static int getNum()
	{
		return num;
	}
	public int getGoodsId( )
	{
		return s2i( goodsId );
	}
	public String getGoodsName( )
	{
		return goodsName;
	}
	public String getGoodsInfo( )
	{
		return goodsInfo;
	}
	public int getGoodsPrice( )
	{
		return s2i( goodsPrice );
	}
	/**
	 * A goodsNum of "5" yields 5; a non-numeric value throws NumberFormatException at this call,
	 * not at construction.
	 */
	public int getGoodsNum( )
	{
		return s2i( goodsNum );
	}
	public int[] getGoodsProperty( )
	{
		return goodsProperty;
	}
	private static int s2i( String s )
	{
		return Integer.parseInt( s );
	}
}
