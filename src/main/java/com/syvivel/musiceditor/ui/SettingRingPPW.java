/*
 * Shows a full-screen popup with three ringtone choices for one file and hands the chosen one to
 * SettingRingUtil. The constructor opens the window at once. Each choice button closes it first,
 * then creates a SettingRingUtil with the context, a kind number and the stored path.
 */
package com.syvivel.musiceditor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.util.SettingRingUtil;

/*******************************************************
 * 设为铃声
 *******************************************************/
public class SettingRingPPW {
	private View view;
	private PopupWindow pop;
	private Context context;
	/**
	 * The file that every choice button passes on.
	 */
	private String path;
	public SettingRingPPW(Context context,String path) {
		//获取上下文
		this.context=context;
		//获取路径
		this.path=path;
		//打开页面
		startPopWin();
	}
	@SuppressLint("InflateParams")
	public void startPopWin() {
		//得到布局
		view = LayoutInflater.from(context).inflate(R.layout.ring_ppw, null);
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
		// Full-screen size replaces the WRAP_CONTENT passed above.
		pop.setHeight(LayoutParams.MATCH_PARENT);
		// Because it is focusable and has a background, the back key also closes it without
		// setting anything.
		pop.setFocusable(true);
		// 如果已经显示就取消掉
		if (pop.isShowing()) {
			pop.dismiss();
		} else {
			pop.showAtLocation(view, Gravity.CENTER, 0, 0);
		}
		//来电铃声
		Button call_btn=(Button) view.findViewById(R.id.call_btn);
		//消息铃声
		Button message_btn=(Button) view.findViewById(R.id.message_btn);
		//闹钟铃声
		Button alarm_btn=(Button) view.findViewById(R.id.alarm_btn);
		//背景
		Button bg_btn=(Button) view.findViewById(R.id.bg_btn);
		//来电铃声点击事件
		call_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
				// The call button passes 2, the message button 1 and the alarm button 0; that
				// number is the only argument that differs between the three, so it must stay in
				// step with SettingRingUtil.
				new SettingRingUtil(context, 2, path);
			}
		});
		//消息铃声点击事件
		message_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
				new SettingRingUtil(context, 1, path);
			}
		});
		//闹钟铃声点击事件
		alarm_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
				new SettingRingUtil(context, 0, path);
			}
		});
		//背景点击事件
		bg_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing here sets no ringtone.
				if (pop.isShowing()) {
					pop.dismiss();
				}
			}
		});
	}
}
