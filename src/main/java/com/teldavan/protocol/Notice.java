/*
 * Stores a notice title, content and time as strings; static total and num are shared by all
 * notices and read through getTotal and getNum.
 */
package com.teldavan.protocol;

public class Notice
{
	private String noticeTitle;
	private String noticeContent;
	private String noticeTime;
	
	public static int total;
	public static int num;

	public Notice( String title, String content, String time )
	{
		noticeTitle = title;
		noticeContent = content;
		noticeTime = time;
	}
	public static int getTotal()
	{
		return total;
	}
	public static int getNum()
	{
		return num;
	}
	public String getNoticeTitle()
	{
		return noticeTitle;
	}
	public String getNoticeContent()
	{
		return noticeContent;
	}
	public String getNoticeTime()
	{
		return noticeTime;
	}
}
