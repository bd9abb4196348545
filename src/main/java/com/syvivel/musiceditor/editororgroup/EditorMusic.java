package com.syvivel.musiceditor.editororgroup;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.onfile.CheapMP3;

import java.io.File;

/*******************************************************
 * 剪辑相关类
 *******************************************************/
public class EditorMusic {
	/**
	 * 执行剪辑
	 * @param mMusicPath 路径
	 * @param mFileName 文件名
	 * @param mStartTime 开始时间
	 * @param mStopTime 结束时间
	 * @param allTime 音乐全时间长
	 */
	public static void startEditorMusic(String mMusicPath,String mFileName,int mStartTime,int mStopTime,int allTime){
		//生成路径
		String mSavePath=Environment.getExternalStorageDirectory().getPath()+"/音乐剪辑/剪辑片段/"+mFileName+".mp3";
		//执行剪辑
		File inFile = new File (mMusicPath);
		File outFile = new File (mSavePath);
		CheapMP3 mp3 = new CheapMP3();  // 创建类
		try {
			mp3.ReadFile(inFile);				// 读取MP3
			mp3.WriteFileForSeconds(outFile, mStartTime, mStopTime,allTime);		// 按起止时间截取片段
		} catch (Exception e) {
			e.printStackTrace();
			// A failed cut leaves no partial clip and sends no message.
			outFile.delete();
			return;
		} 
		Log.e("路径0",mSavePath);
		//开始融合片段，发送消息
		Message msg=new Message();
		msg.what=1;
		Bundle bundle=new Bundle();
		bundle.putString("path",mSavePath);
		msg.setData(bundle);
		HomeActivity.setHandler.sendMessage(msg);
	}
}
