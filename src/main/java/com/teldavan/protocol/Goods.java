/*
 * Holds an item's type and goods ids as text, which s2i parses on each read, plus a property byte
 * array returned as stored.
 */
package com.teldavan.protocol;

public class Goods 
{
	private String typeId;
	private String goodsId;
	private byte[] goodsPro;
	
	public Goods( String type, String goods, byte[] goodsPro )
	{
		this.typeId = type;
		this.goodsId = goods;
		this.goodsPro = goodsPro;
	}
	public int getTypeId()
	{
		return s2i( typeId );
	}
	public int getGoodsId()
	{
		return s2i( goodsId );
	}
	public byte[] getGoodsProperty()
	{
		return goodsPro;
	}
	
	private int s2i( String s )
	{
		return Integer.parseInt( s );
	}
}
