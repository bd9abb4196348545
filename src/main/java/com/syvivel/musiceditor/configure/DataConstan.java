/*
 * Integer codes that tell apart the local, editor and group music pages.
 */
package com.syvivel.musiceditor.configure;

public class DataConstan {

	// 音乐页面常量
	public static final int MUSIC_LIST_PAGE_LOCAL = 1;// 本地路径
	public static final int MUSIC_LIST_PAGE_EDITOR = 2;// 裁剪列表
	public static final int MUSIC_LIST_PAGE_GROUP = 3;// 列表合成

}
