/*
 * Gets a file's duration through one static MediaPlayer shared by every call, and takes a file
 * name from a path.
 */
package com.syvivel.musiceditor.editororgroup;

import android.media.MediaPlayer;

import java.io.File;

/*******************************************************
 * 获取音乐时长和文件名
 *******************************************************/
public class MusicAllTime {
	private static MediaPlayer mMusicPlayer = new MediaPlayer();

	/**
	 * 音乐总时长（毫秒），文件无法准备时为0
	 */
	public static int getMusicAllTimePath(String path) {
		try {
			// reset returns the shared player to its idle state, the only state in which
			// setDataSource is accepted after an earlier file.
			mMusicPlayer.reset();
			mMusicPlayer.setDataSource(path);
			mMusicPlayer.prepare();
		} catch (Exception e) {
			return 0;
		}
		return mMusicPlayer.getDuration();
	}

	/**
	 * 路径中的文件名
	 */
	public static String getFileName(String path) {
		return new File(path).getName();
	}
}
