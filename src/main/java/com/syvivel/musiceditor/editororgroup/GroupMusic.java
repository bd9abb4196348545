/*
 * Joins the ticked rows of GroupList's shared static list into one MP3 by copying every frame of
 * each source, in list order, into a single output stream. A save hands the path to the home
 * screen's handler, and a preview instead refreshes the merge page with the new file's duration.
 */
package com.syvivel.musiceditor.editororgroup;

import android.os.Bundle;
import android.os.Message;

import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.onfile.CheapMP3;
import com.syvivel.musiceditor.utils.GroupList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/*******************************************************
 * 合成相关类
 *******************************************************/
public class GroupMusic {
	/**
	 * 按列表顺序把勾选的音乐逐帧接成一个MP3
	 * @param mSavePath 保存路径
	 * @param type 1：保存，完成后发送消息；0：试听文件，完成后刷新合成界面的时间条
	 */
	public static void composeMp3(String mSavePath, int type) {
		try {
			// The output is created or truncated before any source is read, so with no ticked rows
			// it ends up as an empty file.
			FileOutputStream out = new FileOutputStream(mSavePath);
			try {
				for (Map<String, Object> map : GroupList.GetFiles()) {
					if (map.get("boolean").equals("true")) {
						CheapMP3 mp3 = new CheapMP3();
						mp3.ReadFile(new File(map.get("path").toString()));
						// Frames are copied as found, with no re-encoding; a source that fails to
						// read ends the loop and leaves the earlier sources' frames in the file.
						mp3.WriteFrames(out, 0, mp3.getNumFrames());
					}
				}
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (type == 1) {
				// A failed save leaves no partial file and sends no message.
				new File(mSavePath).delete();
				return;
			}
		}
		if (type == 1) {
			// 第2页是合成音乐列表
			Message msg = new Message();
			msg.what = 2;
			Bundle bundle = new Bundle();
			bundle.putString("path", mSavePath);
			msg.setData(bundle);
			HomeActivity.setHandler.sendMessage(msg);
		} else {
			// A preview that failed part way also gets here, and the duration is that of whatever
			// was written, or 0 if the player cannot prepare it.
			HomeActivity.InitGroupMessage(MusicAllTime.getMusicAllTimePath(mSavePath));
		}
	}
}
