/*
 * Shows a menu popup just above a song row and wires its six entries: open in the editor, add to
 * the merge list, open the containing folder, share, set as ringtone and delete. Each entry's
 * handler dismisses the popup as part of its click. Deleting either asks first in a dialog or
 * deletes at once, depending on a saved MySP status. Ticking the dialog's check item sets that
 * status so later deletes skip the dialog. The latest context is kept statically and used by the
 * dialog, toasts, the folder intent and the URI lookup.
 */
package com.syvivel.musiceditor.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.configure.MySP;
import com.syvivel.musiceditor.editororgroup.MusicAllTime;
import com.syvivel.musiceditor.ui.SettingRingPPW;

import java.io.File;

public class MusicListPopupWindow {
	
	/**
	 * Set only by startPopWin, so showDeleteMusicDialog and queryUriforAudio need a prior
	 * startPopWin call.
	 */
	private static Context context=null;
	
	@SuppressLint("InflateParams")
	public static void startPopWin(final Context content,final View v,final String musicPath
			,final int nowPage,final int nowNum,final String musicName){
		context = content;
		View view;
		final PopupWindow pop;
		   view = LayoutInflater.from(content).inflate(R.layout.music_more_menu, null);
		   pop = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);

		   pop.setBackgroundDrawable(new BitmapDrawable());
		   pop.setOutsideTouchable(true);
		   pop.setFocusable(true);

		   	if(pop.isShowing()){
		   		pop.dismiss();
		    //判断当前popupwindow的状态,是否是可见状态
		   }else{
			   // A negative y moves the popup up from v's bottom edge. For a row measured at 100
			   // px, y is -160, so the menu sits 160 px above the row's bottom.
			   int y = (int) (v.getMeasuredHeight() * -1.6);
		       pop.showAsDropDown(v, 0, y);
		   }
		   			
		   RelativeLayout mBtn1 = (RelativeLayout)view.findViewById(R.id.music_more_rly1);//剪辑
		   mBtn1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(pop.isShowing()){
				    pop.dismiss();
		    }
				Log.v("pop","点击剪辑按钮");
				// The editor gets the file name, the total time and the path. Any playing track is
				// stopped after that, and the list status in MySP is set to -1, -1.
				HomeActivity.InitEditorMessage(MusicAllTime.getFileName(musicPath), MusicAllTime.getMusicAllTimePath(musicPath),musicPath,musicName);
				if(MusicPlayOrStop.isPlay()){
					MusicPlayOrStop.musicStop();
				}
		        MySP.setMusicListStatus(content, -1, -1);
			}
		});
		   RelativeLayout mBtn2 = (RelativeLayout)view.findViewById(R.id.music_more_rly2);//合成
		   mBtn2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GroupList.addIteam(musicName, musicPath);
				// The success toast is shown unconditionally after addIteam returns.
				ShowToast("添加成功");
				if(pop.isShowing()){
				    pop.dismiss();
		   }
				Log.v("pop","点击合成按钮");
			}
		});
		   RelativeLayout mBtn3 = (RelativeLayout)view.findViewById(R.id.music_more_rly3);//路径
		   mBtn3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(pop.isShowing()){
				    pop.dismiss();
		   }
				Log.v("pop","文件路径");
				Intent intent = new Intent();
	            intent.setAction(Intent.ACTION_VIEW);
	            File file = new File(musicPath);
	            String path = file.getParent();
	            File folder = new File(path);
	            // The parent folder is sent as a file URI with ACTION_VIEW. If no app can handle
	            // it, a toast is shown instead of letting the exception escape.
	            intent.setData(Uri.fromFile(folder));
	            try {
	            	context.startActivity(intent);
	            } catch (ActivityNotFoundException e) {
	            	Toast.makeText(context, "没有可以打开文件夹的应用", Toast.LENGTH_SHORT).show();
	            }
			}
		});
		   RelativeLayout mBtn4 = (RelativeLayout)view.findViewById(R.id.music_more_rly4);//分享
		   mBtn4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(pop.isShowing()){
				    pop.dismiss();
		   }
				// Both popups are opened, TestPPW1 first and then TestPPW.
				TestPPW1.startPopWin(content);
				TestPPW.startPopWin(content);
				Log.v("pop","分享");
			}
		});
		   RelativeLayout mBtn5 = (RelativeLayout)view.findViewById(R.id.music_more_rly5);//设置铃声
		   mBtn5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.v("pop","设为铃声");
				if(pop.isShowing()){
				    pop.dismiss();
		   }
				// Only the constructor's effect is used; the new SettingRingPPW object is not
				// kept.
				new SettingRingPPW(context,musicPath);
			}
		});
		   RelativeLayout mBtn6 = (RelativeLayout)view.findViewById(R.id.music_more_rly6);//删除
		   mBtn6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(pop.isShowing()){
				    pop.dismiss();
		   }
				Log.v("pop","点击删除按钮");
				int status = MySP.getDeleteMusicStatus(content);
				Log.v("musicPW", "status" + status);
				// Status 0 means ask first; any other value deletes at once. The dialog is what
				// sets it to 1.
				if(status == 0){
					showDeleteMusicDialog(nowPage, nowNum, musicPath);
				}else{
					MusicList.DeleteMusic(nowPage,nowNum, musicPath, context);
				}
			}
		});
	}
	
	/**
	 * Builds a delete-confirmation dialog with one check item. The check state lives in the array
	 * captured by the listeners, so it is read when the positive button is pressed. Cancel does
	 * nothing.
	 */
	public static void showDeleteMusicDialog(final int nowPage,final int nowNum
			,final String musicPath){
		final String items[] = { context.getString(R.string.strings_do_not_prompt) };
		final boolean[] defaultSelectedStatus = new boolean[2];
		final StringBuilder sb = new StringBuilder();
		new AlertDialog.Builder(context)
		.setTitle(R.string.strings_delete_title)
		.setMultiChoiceItems(items, defaultSelectedStatus, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				defaultSelectedStatus[which] = isChecked;
			}
		})
		.setPositiveButton(R.string.strings_delete,
		new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With a single item, the listener only ever receives which = 0, so at most
				// items[0] gets appended.
				for (int i = 0; i < defaultSelectedStatus.length; i++) {
					if (defaultSelectedStatus[i]){
						sb.append(items[i]);
					}
				}
				// The text matches only when the box was ticked. In that case, status 1 is saved
				// before deleting, so later deletes skip this dialog.
				if(sb.toString().equals(context.getString(R.string.strings_do_not_prompt))){
					Log.v("musicPW", "不再显示提示框");
					MySP.setDeleteMusicStatus(context, 1);
				}
				MusicList.DeleteMusic(nowPage, nowNum, musicPath, context);
			}
		})
		.setNegativeButton(R.string.strings_cancel, null)
		.show();
	}
	
	/**
	 * Finds the media row whose DATA equals the file's absolute path and reads its first column as
	 * an integer id. It then builds EXTERNAL_CONTENT_URI plus "/" plus the id; for example, id 42
	 * gives ".../media/42". The result is null when the query returns null or no row matches.
	 */
	public static Uri queryUriforAudio(String path){
        Uri uri=null;
        File f = new File(path);
        String where = MediaStore.Audio.Media.DATA + "=?";
        Cursor mediaCursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, where,
                new String[] { f.getAbsolutePath() }, null);          
                if (mediaCursor != null)
                {
                    int id=-1;
                    mediaCursor.moveToFirst();
                    // For an empty result, moveToFirst leaves the cursor after the last row, so id
                    // becomes -1 and no URI is built.
                    id = (mediaCursor.isAfterLast() ? -1 : mediaCursor.getInt(0));
                    mediaCursor.close();
                    mediaCursor = null;
                    if (id != -1) {
                        String uriString = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + id;
                        uri = Uri.parse(uriString);
                    }
                }
            return uri;
    }
	
	private static void ShowToast(String mShowStr){
		Toast.makeText(context, mShowStr, Toast.LENGTH_SHORT).show();
		
	}

}
