/*
 * Wraps one static MediaPlayer shared by every screen. mMusicPath records which file is prepared,
 * so repeat calls can resume or toggle instead of reloading. musicPlay toggles: a new path loads
 * and starts it, and the loaded path stops it. The editor and merge variants load when needed,
 * seek to a time and start. They then post a Runnable that pushes progress to HomeActivity every
 * 100 ms while playing.
 */
package com.syvivel.musiceditor.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.syvivel.musiceditor.activity.HomeActivity;

import java.io.IOException;

/**
 * 停止、播放音乐类
 * 
 *
 */
public class MusicPlayOrStop {
	
	//mMusicPlayer:MediaPlayer对象
	//mMusicPath:正在播放的音乐路径
	private static MediaPlayer mMusicPlayer = new MediaPlayer();
	/**
	 * An empty string means no file is loaded. A path is set only once it has been prepared; the
	 * same path counts as already loaded, and the player is then neither reset nor prepared again.
	 */
	private static String mMusicPath = "";
	
	/**
	 * The no-argument Handler binds to the looper of the thread that loads this class, so the
	 * progress runnables run on that thread.
	 */
	public static Handler mEditorHandler = new Handler();    //定时器
	
	/**
	 * Each progress runnable reposts whatever this field holds when it runs, not necessarily
	 * itself.
	 */
	public static Runnable mEditorUpdateThread = null; 
	
	public static void musicPlay(String musicPath){
		if(!mMusicPath.equals(musicPath)){
			// Cleared before reset, so a load that throws leaves no path recorded and the next
			// call with that path tries again.
			mMusicPath = "";
			mMusicPlayer.reset();
		try {
			mMusicPlayer.setDataSource(musicPath);
			mMusicPlayer.prepare();
			mMusicPath = musicPath;
			mMusicPlayer.start();
			int musicTime = mMusicPlayer.getDuration();
			Log.v("mMusicPath","" + musicTime);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		}else{
			// A second call with the loaded path stops playback. Since the path is then cleared,
			// the call after that reloads from the start.
			mMusicPath = "";
			musicStop();
		}
	}
	
	
	public static void musicStop(){
		mMusicPlayer.stop();
		// A stopped player must be prepared again before it can start.
		mMusicPath = "";
	}
	
	public static int getPlayPosition(){
		return mMusicPlayer.getCurrentPosition();
	}
	
	public static boolean isPlay(){
		return mMusicPlayer.isPlaying();
	}
	
	//-----------------------------------------------------编辑界面
	
	/**
	 * 播放+暂停功能
	 * @param musicPath 音乐路径
	 */
	public static void musicPausePlay(String musicPath,int mPlayTimt){
		if(!mMusicPath.equals(musicPath)){
			mMusicPath = "";
			mMusicPlayer.reset();
			try {
				mMusicPlayer.setDataSource(musicPath);
				mMusicPlayer.prepare();
				mMusicPath = musicPath;
				mMusicPlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			// With the path already loaded, start resumes from wherever pause left the player.
			mMusicPlayer.start();
		}
	}
	
	public static void musicPausePlayForEditor(String musicPath,int mPlayTimt){
		if(!mMusicPath.equals(musicPath)){
			mMusicPath = "";
			mMusicPlayer.reset();
			try {
				mMusicPlayer.setDataSource(musicPath);
				mMusicPlayer.prepare();
				mMusicPath = musicPath;
				// seekTo runs after prepare, since the player must be prepared to seek; mPlayTimt
				// is in milliseconds.
				mMusicPlayer.seekTo(mPlayTimt);
				mMusicPlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			mMusicPlayer.seekTo(mPlayTimt);
			mMusicPlayer.start();
		}
		//编辑界面进度条更新
		mEditorUpdateThread = new Runnable() {

			@Override
			public void run() {
				// The chain ends on the first tick that finds the player not playing. A later play
				// call posts a new runnable.
				if(isPlay()){
					HomeActivity.RefurbishPlayTime();
					// Reposting every 100 ms gives about ten progress updates per second.
					mEditorHandler.postDelayed(mEditorUpdateThread, 100);
				}
			}
		};
		mEditorHandler.post(mEditorUpdateThread);
	}
	
	public static void musicSeekTo(int mPlayTimt){
		mMusicPlayer.seekTo(mPlayTimt);
	}
	
	/**
	 * 暂停功能
	 */
	public static void musicPauseStop(){
		// mMusicPath is kept, so the next pause-play call for the same path resumes instead of
		// reloading.
		mMusicPlayer.pause();
	}
	
	public static int musicDuration(){
		return mMusicPlayer.getDuration();
	}
	public static void setMusicTime(int mPlayTimt){
		mMusicPlayer.seekTo(mPlayTimt);
	}
	
	
	//--------------------------------------------------------合成类
	
	public static void musicPausePlayForGroup(String musicPath,int mPlayTimt){
		if(!mMusicPath.equals(musicPath)){
			mMusicPath = "";
			mMusicPlayer.reset();
			try {
				mMusicPlayer.setDataSource(musicPath);
				mMusicPlayer.prepare();
				mMusicPath = musicPath;
				mMusicPlayer.seekTo(mPlayTimt);
				mMusicPlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			mMusicPlayer.seekTo(mPlayTimt);
			mMusicPlayer.start();
		}
		//合成界面进度条更新
		mEditorUpdateThread = new Runnable() {

			@Override
			public void run() {
				if(isPlay()){
					// Unlike the editor loop, this one passes the current position in milliseconds
					// to HomeActivity.
					HomeActivity.RefurbishGroupPlayTime(getPlayPosition());
					mEditorHandler.postDelayed(mEditorUpdateThread, 100);
				}
			}
		};
		mEditorHandler.post(mEditorUpdateThread);
	}

}
