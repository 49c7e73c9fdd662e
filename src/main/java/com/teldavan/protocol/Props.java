/*
 * Holds a prop's kind id, prop id and quantity as ints, fixed at construction since there are no
 * setters.
 */
package com.teldavan.protocol;

public class Props
{
	private int kindId;
	private int propsId;
	private int num;
	public Props( int kId, int pId, int num )
	{
		this.kindId = kId;
		this.propsId = pId;
		this.num = num;
	}
	public int getKindId( )
	{
		return kindId;
	}
	
	public int getPropsId( )
	{
		return propsId;
	}
	
	public int getNum( )
	{
		return num;
	}
}
