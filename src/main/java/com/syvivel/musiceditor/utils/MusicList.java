/*
 * Keeps three static lists of song maps that HomeActivity's three adapters display. One list holds
 * songs from the media database, and two hold mp3 files found under two folders on external
 * storage, one for clips and one for merged music. Every map carries song_name, artist, data (the
 * file path) and duration. The Init and Refurbish methods assign freshly built lists to the
 * fields. RefurbishAll then notifies all three adapters, and DeleteMusic removes one file and its
 * entry by index.
 */
package com.syvivel.musiceditor.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.configure.DataConstan;
import com.syvivel.musiceditor.editororgroup.MusicAllTime;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicList {
	
	/**
	 * Holds media-database songs only; rows whose path contains "/音乐剪辑" are filtered out, so the
	 * app's own output stays in the other two lists.
	 */
	public static List<Map<String, Object>> mLoacalList = new ArrayList<Map<String, Object>>();
	public static List<Map<String, Object>> mEditorList = new ArrayList<Map<String, Object>>();
	public static List<Map<String, Object>> mGroupList = new ArrayList<Map<String, Object>>();

	public static void InitAllList(Context context){
		mLoacalList = getLocalMusicListAll(context);
		File sdcardDir = Environment.getExternalStorageDirectory();
		// Both folders are searched through every subfolder for names ending in "mp3"; a missing
		// folder yields an empty list.
		mEditorList = GetFiles(sdcardDir.getPath()+"/音乐剪辑/剪辑片段", "mp3", true);
		mGroupList = GetFiles(sdcardDir.getPath()+"/音乐剪辑/合成音乐", "mp3", true);
	}
	public static void RefurbishLoacl(Context context){
		mLoacalList = getLocalMusicListAll(context);
	}
	public static void RefurbishEditor(){
		File sdcardDir = Environment.getExternalStorageDirectory();
		mEditorList = GetFiles(sdcardDir.getPath()+"/音乐剪辑/剪辑片段", "mp3", true);
	}
	public static void RefurbishGroup(){
		File sdcardDir = Environment.getExternalStorageDirectory();
		mGroupList = GetFiles(sdcardDir.getPath()+"/音乐剪辑/合成音乐", "mp3", true);
	}
	/**
	 * nowPage is a DataConstan page id and picks the local, clip or merged list. nowNum must be a
	 * valid index in that list. The entry is removed even when the file was not found or not
	 * deleted, and any other page value changes no list.
	 */
	public static void DeleteMusic(int nowPage,int nowNum,String musicPath,Context context){
		Log.v("musicPath", musicPath);
		File deleteFile = new File(musicPath);
		if (deleteFile.delete()){
			Toast.makeText(context, R.string.strings_delete_success, Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(context, R.string.strings_delete_wrong, Toast.LENGTH_LONG).show();			
		}
		switch (nowPage) {
		case DataConstan.MUSIC_LIST_PAGE_LOCAL:
			mLoacalList.remove(nowNum);					
			// HomeActivity's static adapter must already exist here, or this call throws.
			HomeActivity.mLocalMusicAD.notifyDataSetChanged();
			// The local list comes from the media database, so the deleted file is scanned as well.
			HomeActivity.scanSdCard(musicPath);
			break;

		case DataConstan.MUSIC_LIST_PAGE_EDITOR:
			mEditorList.remove(nowNum);
			HomeActivity.mEditorMusicAD.notifyDataSetChanged();
			break;
			
		case DataConstan.MUSIC_LIST_PAGE_GROUP:
			mGroupList.remove(nowNum);
			HomeActivity.mGroupMusicAD.notifyDataSetChanged();
			break;	
		}
	}
	public static void RefurbishAll(Context context){
		InitAllList(context);
		HomeActivity.mLocalMusicAD.notifyDataSetChanged();
		HomeActivity.mEditorMusicAD.notifyDataSetChanged();
		HomeActivity.mGroupMusicAD.notifyDataSetChanged();
	}
	/**
	 * Walks the entries of Path in listFiles order, keeps files whose path ends with Extension and
	 * recurses into subfolders whose path has no "/.". With IsIterative false, the loop stops at
	 * the first file entry, whether it matched or not.
	 */
	private static List<Map<String, Object>> GetFiles(String Path, String Extension,boolean IsIterative)  //搜索目录，扩展名，是否进入子文件夹

	{

	         List<Map<String, Object>> lstFile = new ArrayList<Map<String, Object>>();

	         File[] files = new File(Path).listFiles();
	         // listFiles gives null for a missing or unreadable folder, so that case returns an
	         // empty list instead of throwing.
	         int size = (files == null)?0:files.length;
	         for(int i=0;i<size;i++){
	        	 File f = files[i];
	        	 
	        	  if(f.isFile()){
	        		  
	        		  // Only the last Extension.length() characters are compared,
	        		  // case-sensitively: "a.mp3" matches, "a.MP3" does not, and neither does a
	        		  // name ending in "mp3" without a dot.
	        		  if(f.getPath().substring(f.getPath().length() - Extension.length()).equals(Extension)){//判断扩展名
	        			  
	        			  int s = Path.length();
	        			  int s1 = f.getPath().length();
	        			  // Cuts off the folder and its slash at the front and four characters at
	        			  // the end. For example, Path "/sd/clips" (9 chars) and file
	        			  // "/sd/clips/x.mp3" (15 chars) give substring(10, 11), which is "x".
	        			  String songName = f.getPath().substring(s + 1, s1 - 4);
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("song_name", songName);
							// These files are not read from the media database, so the folder path
							// fills the artist field.
							map.put("artist", Path);
							map.put("data", Path+"/"+songName+".mp3");
							// The path is rebuilt from Path, the name and ".mp3". For Extension
							// "mp3" this equals f's own path, and the duration is read from that
							// file.
							map.put("duration", MusicAllTime.getMusicAllTimePath(Path+"/"+songName+".mp3"));
							lstFile.add(map);
	        		  }

	                 if(!IsIterative)break;

	        	 }else if(f.isDirectory()&&f.getPath().indexOf("/.")==-1){

	                // The subfolder becomes Path in the recursive call, so names found there have
	                // no slash and their artist is that subfolder.
	                lstFile.addAll(GetFiles(f.getPath(), Extension, IsIterative));

	        	 }
	         }

	     return lstFile;

	}
	
	/**
	 * Queries every external audio row, ordered by title descending. Each row becomes a map like
	 * the file maps, with duration taken as text from the database.
	 */
	public static List<Map<String, Object>> getLocalMusicListAll(Context context){
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		
		Cursor mAudioCursor = context.getContentResolver().
				query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				    		null, null, null, 
				    		 MediaStore.Audio.Media.TITLE + " DESC"
				    		 );
		// A null cursor counts as zero rows. The loop runs getCount times, so each moveToNext
		// lands on a valid row.
		int size = (mAudioCursor == null)?0:mAudioCursor.getCount();
		for(int i=0;i<size;i++){
			mAudioCursor.moveToNext();
			
			int nameIdx = mAudioCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
			int artistIdx = mAudioCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
			int durationIdx = mAudioCursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
			int dataIdx = mAudioCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
			
			String songName = mAudioCursor.getString(nameIdx);
			String artist = mAudioCursor.getString(artistIdx);
			String duration = mAudioCursor.getString(durationIdx);
			String songData = mAudioCursor.getString(dataIdx);
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("song_name", songName);
			map.put("artist", artist);
			map.put("duration", duration);
			map.put("data", songData);
			
			// Drops anything under a "/音乐剪辑" folder, which covers both folders the other lists
			// scan.
			if(songData.indexOf("/音乐剪辑")==-1){
				list.add(map);
			}
		}
		if (mAudioCursor != null) {
			mAudioCursor.close();
		}
		
		return list;
	}

}
