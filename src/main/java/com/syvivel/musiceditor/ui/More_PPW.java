/*
 * Shows a full-screen popup menu of actions for one music file and runs the one the user picks.
 * The constructor stores the file's path, display name, page and list position, then opens the
 * window at once, so callers only need to create an instance. Each button closes the window and
 * acts on the stored path: send it to the editor, add it to the merge list, open it in another
 * app, show the ringtone menu, or ask for confirmation and delete it.
 */
package com.syvivel.musiceditor.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.api.OnPPWClickListener;
import com.syvivel.musiceditor.configure.MySP;
import com.syvivel.musiceditor.editororgroup.MusicAllTime;
import com.syvivel.musiceditor.utils.GroupList;
import com.syvivel.musiceditor.utils.MusicList;
import com.syvivel.musiceditor.utils.MusicPlayOrStop;

import java.io.File;

/*******************************************************
 * 更多
 *******************************************************/
public class More_PPW {
	private View view;
	private PopupWindow pop;
	private Context context;
	/**
	 * The file that every action works on; name goes with it to the editor and to the merge list.
	 */
	private String path;
	private String name;
	/**
	 * Page and position are used only by delete, which passes them with the path to
	 * MusicList.DeleteMusic.
	 */
	private int page;
	private int position;
	public More_PPW(Context context,String path,String name,int page,int position) {
		//获取上下文
		this.context=context;
		//获取路径
		this.path=path;
		//获取名字
		this.name=name;
		//页面
		this.page=page;
		//位置
		this.position=position;
		//打开页面
		startPopWin();
	}
	@SuppressLint("InflateParams")
	public void startPopWin() {
		//得到布局
		view = LayoutInflater.from(context).inflate(R.layout.more_ppw, null);
		//设置popWindow大小
		pop = new PopupWindow(view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		//设置背景，使外部点击生效
		pop.setBackgroundDrawable(new ColorDrawable());
		//设置动画
		pop.setAnimationStyle(R.style.AlphaBottom);
		//外部响应
		pop.setOutsideTouchable(true);
		// 设置宽和高
		pop.setWidth(LayoutParams.MATCH_PARENT);
		// These sizes replace the WRAP_CONTENT given to the constructor, so the window covers the
		// whole screen.
		pop.setHeight(LayoutParams.MATCH_PARENT);
		// Because a background is set, a focusable window also takes key input, so the back key
		// closes it without running any action.
		pop.setFocusable(true);
		// 如果已经显示就取消掉
		if (pop.isShowing()) {
			pop.dismiss();
		} else {
			pop.showAtLocation(view, Gravity.CENTER, 0, 0);
		}
		//剪辑
		Button editor_btn=(Button) view.findViewById(R.id.editor_btn);
		//合成
		Button group_btn=(Button) view.findViewById(R.id.group_btn);
		//路径
		Button path_btn=(Button) view.findViewById(R.id.path_btn);
		//铃声
		Button ring_btn=(Button) view.findViewById(R.id.ring_btn);
		//删除
		Button delete_btn=(Button) view.findViewById(R.id.delete_btn);
		//背景
		Button bg_btn=(Button) view.findViewById(R.id.bg_btn);
		//背景点击事件
		bg_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing is the only effect here.
				if (pop.isShowing()) {
					pop.dismiss();
				}
			}
		});
		//剪辑按钮点击事件
		editor_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
				// The editor gets the file name, the value MusicAllTime derives from the path, the
				// path and the display name; then any playback is stopped and -1, -1 is recorded
				// as the list status.
				Log.v("pop", "点击剪辑按钮");
				//数据传递
				HomeActivity.InitEditorMessage(MusicAllTime.getFileName(path), 
										MusicAllTime.getMusicAllTimePath(path), path, name);
				if(MusicPlayOrStop.isPlay()){
					MusicPlayOrStop.musicStop();
				}
				//记录播放列表
				MySP.setMusicListStatus(context, -1, -1);
			}
		});
		//合成按钮点击事件
		group_btn.setOnClickListener(new OnClickListener() {
			// Unlike the other actions, the entry is added and the toast is shown before the
			// window closes; the toast uses the context, not the window.
			@Override
			public void onClick(View v) {
				//添加合成
				GroupList.addIteam(name, path);
				//提示
				Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
				//收回窗口
				if (pop.isShowing()) {
					pop.dismiss();
				}
				//日志
				Log.v("pop", "点击合成按钮");
			}
		});
		//路径按钮点击事件
		path_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//收回窗口
				if (pop.isShowing()) {
					pop.dismiss();
				}
				//打印上级路径
				File file=new File (path);
				// Only the parent folder is logged; the intent below opens the file itself.
				Log.e("pop", "文件路径"+file.getParent());
				//打开文件
				Intent intent = new Intent(); 
				intent.setAction(Intent.ACTION_VIEW);
				Uri uri = Uri.fromFile(file);
				intent.setDataAndType(uri,"audio/*"); 
				try {
					// If no such app is installed, startActivity throws, and a toast reports it so
					// the app does not crash.
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(context, "没有可以打开音乐的应用", Toast.LENGTH_SHORT).show();
				}
			}
		});
		//铃声按钮点击事件
		ring_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//日志
				Log.v("pop", "设为铃声");
				//收回窗口
				if (pop.isShowing()) {
					pop.dismiss();
				}
				// The ringtone menu gets the same path and opens itself from its constructor.
				new SettingRingPPW(context, path);
				
			}
		});
		//删除按钮点击事件
		delete_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//收回窗口
				if (pop.isShowing()) {
					pop.dismiss();
				}
				//日志
				Log.v("pop", "点击删除按钮");
				//弹出删除框
				new Tankuang_PPW(context, "删除音乐", "音乐删除之后不可恢复，是否确认删除？", new OnPPWClickListener() {
					// Deletion runs only on confirm, with the page and position this menu was
					// given; cancel, the background and the back key leave the file alone.
					@Override
					public void onConfirm(String str) {
						//点击确认按钮
						MusicList.DeleteMusic(page, position, path, context);
					}
					@Override
					public void onCancel() {
						//点击取消按钮
					}
				});
			}
		});
	}
}
