/*
 * Shows a full-screen confirm dialog with a given title and message, and reports the choice
 * through an OnPPWClickListener. The constructor opens it at once. Confirm and cancel each close
 * the window and then call the listener. The background button and the back key only close it, so
 * in those cases the listener gets no call.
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
import android.widget.TextView;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.api.OnPPWClickListener;

/*******************************************************
 * 弹框
 *******************************************************/
public class Tankuang_PPW {
	private View view;
	private PopupWindow pop;
	private Context context;
	/**
	 * Must not be null: confirm and cancel call it without a check.
	 */
	private OnPPWClickListener onPPWClickListener=null;
	private String title;
	private String content;
	public Tankuang_PPW(Context context,String title,String content,OnPPWClickListener onPPWClickListener) {
		//获取上下文
		this.context=context;
		//获取回调
		this.onPPWClickListener=onPPWClickListener;
		//获取标题
		this.title=title;
		//获取内容
		this.content=content;
		//打开页面
		startPopWin();
	}
	@SuppressLint("InflateParams")
	public void startPopWin() {
		//得到布局
		view = LayoutInflater.from(context).inflate(R.layout.tankuang, null);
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
		pop.setHeight(LayoutParams.MATCH_PARENT);
		// Because it is focusable and has a background, the back key closes it, just as the
		// background button does.
		pop.setFocusable(true);
		// 如果已经显示就取消掉
		if (pop.isShowing()) {
			pop.dismiss();
		} else {
			pop.showAtLocation(view, Gravity.CENTER, 0, 0);
		}
		//确定按钮
		Button true_btn=(Button) view.findViewById(R.id.true_btn);
		//取消按钮
		Button false_btn=(Button) view.findViewById(R.id.false_btn);
		//背景
		Button bg_btn=(Button) view.findViewById(R.id.bg_btn);
		//标题
		TextView title_tv=(TextView) view.findViewById(R.id.title_tv);
		//提示内容
		TextView content_tv=(TextView) view.findViewById(R.id.content_tv);
		//赋值
		title_tv.setText(title);
		// The texts come from the constructor, are set once the window is showing, and never
		// change afterwards.
		content_tv.setText(content);
		//点击空白框
		bg_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					// No callback here.
					pop.dismiss();
				}
			}
		});
		//确认按钮
		true_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
				// Confirm carries no input here, so an empty string is passed; Tankuang_PPW1 uses
				// the same callback to pass typed text.
				onPPWClickListener.onConfirm("");
			}
		});
		//取消按钮
		false_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pop.isShowing()) {
					pop.dismiss();
				}
				// The window is closed first, so the listener runs after the dialog is already
				// gone.
				onPPWClickListener.onCancel();
			}
		});
	}
}
