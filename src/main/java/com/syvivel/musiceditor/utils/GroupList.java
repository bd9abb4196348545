/*
 * Holds the merge list as one static list of maps that GroupMusic reads while joining. Each add,
 * delete or status change runs RefurbishGroup synchronously. That refreshes the home screen's
 * merge list, then rebuilds the cached preview file from the rows ticked at that moment.
 */
package com.syvivel.musiceditor.utils;

import android.os.Environment;

import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.editororgroup.GroupMusic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合成列表：每行有 name、path 和 boolean（勾选时为"true"）。每次改动后重新生成试听文件并刷新合成界面。
 */
public class GroupList {

	private static List<Map<String, Object>> mGroupList = new ArrayList<Map<String, Object>>();

	public static List<Map<String, Object>> GetFiles() {
		return mGroupList;
	}

	/**
	 * 添加音乐，新添加的默认勾选
	 */
	public static void addIteam(String name, String path) {
		// Nothing checks for duplicates: the same path added twice is joined twice.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		map.put("path", path);
		map.put("boolean", "true");
		mGroupList.add(map);
		RefurbishGroup();
	}

	public static void deleteIteam(int position) {
		mGroupList.remove(position);
		RefurbishGroup();
	}

	/**
	 * Any status string is stored, but GroupMusic joins only rows whose value equals "true".
	 */
	public static void updataStatus(int position, String status) {
		mGroupList.get(position).put("boolean", status);
		RefurbishGroup();
	}

	/**
	 * 刷新合成列表，并把勾选的音乐合成为试听文件
	 */
	private static void RefurbishGroup() {
		HomeActivity.InitGroupList();
		GroupMusic.composeMp3(Environment.getExternalStorageDirectory().getPath() + "/音乐剪辑/cache/groupforcache.mp3", 0);
	}
}
