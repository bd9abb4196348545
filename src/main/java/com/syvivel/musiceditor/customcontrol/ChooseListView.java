/*
 * A ListView that listens to its own scrolling; when scrolling stops it selects the first visible
 * item, which snaps that item into place. Only the attribute constructor turns off overscroll.
 * Anyone who later calls setOnScrollListener replaces this listener, and the snapping stops.
 */
package com.syvivel.musiceditor.customcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 自定义listview，滚动停止时对齐到首个可见条目
 */
public class ChooseListView extends ListView implements AbsListView.OnScrollListener {

	public ChooseListView(Context context) {
		super(context);
		init();
	}

	public ChooseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(View.OVER_SCROLL_NEVER);
		this.init();
	}

	public void init() {
		super.setOnScrollListener(this);
	}

	/**
	 * 停止滚动时，对齐item位置
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			Log.v("ChooseListView", "停止滚动了");
			// 列表当前POS
			int position = getFirstVisiblePosition();
			// setSelection moves the partly scrolled first item to the top; the values after it
			// are only logged.
			setSelection(position);
			// 总条目
			int mAllIteam = getCount();
			// 获取当前ListView高度
			int mHeight = view.getHeight();
			Log.v("ChooseListView", "当前高度：" + mHeight + ";当前行数：" + position
					+ ";总行数：" + mAllIteam);
			Log.v("ChooseListView", "scrollState：" + scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
