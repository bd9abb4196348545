/*
 * Formats millisecond durations as zero-padded minutes:seconds or minutes:seconds:milliseconds,
 * and parses strings to ints. Integer division splits the count into parts, and the padding
 * helpers format each part.
 */
package com.syvivel.musiceditor.utils;

import android.util.Log;

/** 用于时间格式的转换的类 */
public class TimeConvert
{
	/**String转int*/
	public static int StringToInt(String mString)
	{
		// Stays 0 when parsing fails, for example on "abc", so callers get 0 rather than an
		// exception.
		int mInt = 0;
		try
		{
			mInt = Integer.parseInt(mString);
		} catch (Exception e)
		{
			Log.v("TimeConvert", "String转int失败，错误信息：" + e.toString());
		}
		return mInt;
	}
	/**毫秒数转MS格式(XX:XX)*/
	public static String StringToMS(int mMSTime)
	{
		String mString;
		//先转换成分钟
		int mMinute = mMSTime / 1000 / 60;
		//再转换成秒
		int mSecond = (mMSTime/1000) - mMinute * 60;
		mString = IntToStringForTwo(mMinute) + ":" + IntToStringForTwo(mSecond);
		return mString;
	}
	/**毫秒数转MSM格式(XX:XX:XXX)*/
	public static String StringToMSM(int mMSTime)
	{
		String mString;
		//先转换成分钟
		int mMinute = mMSTime / 1000 / 60;
		//再转换成秒
		int mSecond = (mMSTime/1000) - mMinute * 60;
		//再转换成毫秒
		int mMS = mMSTime - mSecond * 1000 - mMinute * 60 * 1000;
		mString = IntToStringForTwo(mMinute) + ":" + IntToStringForTwo(mSecond) + ":" + IntToStringForThree(mMS);
		return mString;
	}
	/**Int转String,前面自动补0(XX)*/
	public static String IntToStringForTwo(int mInt)
	{
		String mString;
		// Only adds digits, so a minute count of 100 or more prints at full width.
		if(mInt < 10)
		{
			mString = "0" + mInt;
		}
		else
		{
			mString = "" + mInt;
		}
		
		return mString;
	}
	/**Int转String,前面自动补0(XXX)*/
	public static String IntToStringForThree(int mInt)
	{
		String mString;
		// Pads to three digits: 7 becomes "007" and 42 becomes "042".
		if(mInt < 10)
		{
			mString = "00" + mInt;
		}
		else if (mInt < 100)
		{
			mString = "0" + mInt;
		}
		else
		{
			mString = "" + mInt;
		}
		
		return mString;
	}
}
