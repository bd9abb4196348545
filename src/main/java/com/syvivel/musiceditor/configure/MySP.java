/*
 * Stores small state in SharedPreferences as static helpers. One preferences file holds the
 * current page and index, and another holds the delete status; each missing value reads back as 0.
 * Page 0 matches none of the DataConstan page codes. commit writes the change synchronously, and
 * its result is ignored.
 */
package com.syvivel.musiceditor.configure;

import android.content.Context;
import android.content.SharedPreferences;

public class MySP {

	// 1、存储当前播放位置
	public static void setMusicListStatus(Context context, int page, int num) {
		SharedPreferences preferences = context.getSharedPreferences(
				"list_page_num", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The page and index go into one commit, so a reader never sees one without the other.
		editor.putInt("page", page);
		editor.putInt("num", num);
		editor.commit();
	}

	// 2、获取当前播放位置
	public static int getMusicListStatusPage(Context context) {
		int mListPage = context.getSharedPreferences("list_page_num",
				Context.MODE_PRIVATE).getInt("page", 0);
		return mListPage;
	}

	public static int getMusicListStatusNum(Context context) {
		int mListNum = context.getSharedPreferences("list_page_num",
				Context.MODE_PRIVATE).getInt("num", 0);
		return mListNum;
	}

	// 3、存储正在删除的音乐位置
	public static void setDeleteMusicStatus(Context context, int status) {
		SharedPreferences preferences = context.getSharedPreferences(
				"delete_music_status", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("status", status);
		editor.commit();
	}

	// 4、获取正在删除的音乐位置
	public static int getDeleteMusicStatus(Context context) {
		int mStatus = context.getSharedPreferences("delete_music_status",
				Context.MODE_PRIVATE).getInt("status", 0);
		return mStatus;
	}

}
