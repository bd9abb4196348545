package com.syvivel.musiceditor.editororgroup;

import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*******************************************************
 * 获取音乐三个数据
 * @mFirstTime 第一个小时间
 * @mFirstSize 第一个总大小
 * @mFrameTime 中间间隔时间帧
 *******************************************************/
public class MusicMessageForThree {
	private static MediaPlayer mMusicPlayer = new MediaPlayer();
	
	public static List<Object> getMusicMessageForThree(String mMusicPath){
		//定义空收集
		List<Object> listSize = new ArrayList<Object>();
		List<Object> listTime = new ArrayList<Object>();
		//定义帧截取间隔
		int num=1;
		//清空缓存文件
		FileOutputStream fos;
		// The cache file is emptied first because each probe below appends its chunk to it and
		// times the whole file.
		byte[] buff =new byte[0];
		String path=Environment.getExternalStorageDirectory().getPath()+"/音乐剪辑/cache/cache.mp3";
		try {
			fos = new FileOutputStream(path);
			try {
				fos.write(buff);
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		//算法开始
		int jNum=0;
		try {
			FileInputStream fout=new FileInputStream(mMusicPath);
			// Only a hundredth of the available byte count is read. For example, 5,000,000 bytes
			// gives 50,000 bytes, which is 48 chunks of 1024, so i runs from 1 to 46.
			int mMusicAllLength=fout.available()/100;
			byte[] allbuff=new byte[mMusicAllLength];
			fout.read(allbuff, 0, mMusicAllLength);
			fout.close();
			int isNum=(mMusicAllLength/1024)*num;
			for(int i=1;i<(isNum-1);i++){
				buff=new byte[1024];
				for(int j=0;j<1024;j++){
					buff[j]=allbuff[(i*1024*num)+j];
				}
				// nowTime is the duration of all chunks appended so far. A value of 0 means the
				// player could not prepare the file, and that chunk is skipped.
				int nowTime=getMusicAllTimeByte(buff);
				if(nowTime>0){
					listSize.add(i*1024*num);
					listTime.add(nowTime);
					//定点打印
					jNum=jNum+1;
					if(jNum>=5)
					{
						Log.v("搞定", "listSize："+listSize.toString());
						Log.v("搞定", "listTime："+listTime.toString());
						break;
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		//获取第一个小时间
		int mFirstTime;
		//获取第一个总大小
		int mFirstSize;
		//获取中间间隔时间帧
		int mFrameTime;
		//获取集合
		if(listTime.size()!=0 && listTime.size()>4){
			//起始点
			mFirstTime=(Integer) listTime.get(0);
			// Here there are exactly five timings. The frame time is the mean of three gaps, which
			// reduces to (t4 - t1) / 3. For example, times of 26, 52, 78, 104 and 130 give 26.
			mFirstSize=(Integer) listSize.get(0);
			//终点
			int xTime=(((Integer) listTime.get(4))-((Integer) listTime.get(3))+
					((Integer) listTime.get(3))-((Integer) listTime.get(2)));
			//中间部分
			mFrameTime=(xTime+(((Integer) listTime.get(2))-((Integer) listTime.get(1))))/3;
		}else if(listTime.size()>1){
			//起始点
			mFirstTime=(Integer) listTime.get(0);
			// With two to four timings the first gap alone is used, and entries 0 and 1 are
			// read.
			mFirstSize=(Integer) listSize.get(0);
			//中间部分
			mFrameTime=(Integer) listTime.get(1)-(Integer) listTime.get(0);
		}else {
			// Fewer than two timings give no frame time, so the list is empty.
			return new ArrayList<Object>();
		}
		//整合集合
		List<Object> mReturnList = new ArrayList<Object>();
		//首时间
		mReturnList.add(mFirstTime);
		//首大小
		mReturnList.add(mFirstSize);
		//中间间隔时间帧
		mReturnList.add(mFrameTime);
		Log.v("mReturnList", mReturnList.toString());
		// Callers read by index: 0 is the first time, 1 is the first byte offset, and 2 is the
		// frame time. An empty list means the file gave fewer than two timings.
		return mReturnList;
	}
	//获取子音乐时间
	private static int getMusicAllTimeByte(byte[] musicByte) {
		int time=0;
		String path=Environment.getExternalStorageDirectory().getPath()+"/音乐剪辑/cache/cache.mp3";
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(path,true);
			try {
				fos.write(musicByte);
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		try {
			// reset returns the shared player to the idle state that setDataSource requires.
			mMusicPlayer.reset();
			mMusicPlayer.setDataSource(path);
			mMusicPlayer.prepare();
		} catch (IllegalArgumentException | SecurityException
				| IllegalStateException | IOException e) {
			return time;
		}
		time =  mMusicPlayer.getDuration();
		Log.v("当前音乐时长：", time+"");
		return time;
	}
}
