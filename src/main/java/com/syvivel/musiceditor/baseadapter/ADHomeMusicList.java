/*
 * Shows one page of songs, each with a title and artist, and play, stop and more controls. The
 * playing row is found by comparing the page and index saved in MySP with this adapter's page
 * number and the row position. Clicks save the new page and index first, then call
 * MusicPlayOrStop, then HomeActivity.renovateMusicForList where the button has that step. Because
 * every bind reads MySP again, a row that is rebound after a click shows the new state.
 */
package com.syvivel.musiceditor.baseadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.activity.HomeActivity;
import com.syvivel.musiceditor.configure.MySP;
import com.syvivel.musiceditor.customcontrol.MyMusicPlayBar;
import com.syvivel.musiceditor.ui.More_PPW;
import com.syvivel.musiceditor.utils.MusicPlayOrStop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ADHomeMusicList extends BaseAdapter {

	private Context context;
	private int mListNum;
	LayoutInflater inflater;
	/**
	 * mThisPage names the page this adapter shows; mListPage and mListNum are refreshed from
	 * preferences on each getView.
	 */
	private int mListPage, mThisPage = 0;
	private boolean isRunnable = true;
	private Handler handler = new Handler();
	private Runnable updateThread = null;
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

	/**
	 * The given list is used directly, not copied, and each map is read by the keys "song_name",
	 * "artist" and "data".
	 */
	public ADHomeMusicList(Context context, List<Map<String, Object>> list,
			int pageNum) {
		mThisPage = pageNum;
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		mListPage = MySP.getMusicListStatusPage(context);
		mListNum = MySP.getMusicListStatusNum(context);
		// Every call inflates a new row and ignores convertView, so each row gets its own Holder
		// and listener.
		final Holder holder = new Holder();
		convertView = inflater.inflate(R.layout.home_music_list, null);

		holder.playBar = (MyMusicPlayBar) convertView
				.findViewById(R.id.music_list_bar);
		holder.rly = (RelativeLayout) convertView
				.findViewById(R.id.home_music_list_rly);
		holder.mMoreBtn = (Button) convertView
				.findViewById(R.id.music_list_more_btn);
		holder.mPlayBtn = (Button) convertView
				.findViewById(R.id.music_list_paly_btn);
		holder.mStopBtn = (Button) convertView
				.findViewById(R.id.music_list_stop_btn);
		holder.immingzi = (TextView) convertView.findViewById(R.id.title);
		holder.imzuozhe = (TextView) convertView.findViewById(R.id.artist);
		convertView.setTag(holder);

		// The title and artist are cast to String, so these map values must be strings or null.
		holder.immingzi.setText((String) list.get(position).get("song_name"));
		holder.imzuozhe.setText((String) list.get(position).get("artist"));

		// 当前页面
		if (mListPage == mThisPage) {

			// 当前音乐
			if (mListNum == position) {

				// 播放状态
				if (MusicPlayOrStop.isPlay()) {
					// Example: if saved page 2 and index 3 match this adapter's page 2 at position
					// 3, the row shows stop while music plays and play otherwise. Other rows keep
					// the layout's default visibility.
					holder.mStopBtn.setVisibility(View.VISIBLE);
					holder.mPlayBtn.setVisibility(View.GONE);
				} else {
					holder.mPlayBtn.setVisibility(View.VISIBLE);
					holder.mStopBtn.setVisibility(View.GONE);
				}

			}

		}

		if (isRunnable) {
			isRunnable = false;
			handler.post(updateThread);
		}

		// 监听器
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 播放并存储歌曲
				if (v == holder.rly) {
					// The position is saved before playback starts, so the next bind marks this
					// row as current.
					MySP.setMusicListStatus(context, mThisPage, position);
					MusicPlayOrStop.musicPlay((String) list.get(position)
							.get("data"));
					HomeActivity.renovateMusicForList();
				}

				// 显示更多
				if (v == holder.mMoreBtn) {
					// The popup receives the file path, the song name, the page and the position,
					// and can act on that exact entry.
					new More_PPW(
							context,
							list.get(position).get("data").toString(),
							list.get(position).get("song_name").toString(),
							mThisPage, position);
				}

				// 判断是从start还是停止播放
				if (v == holder.mPlayBtn) {
					// The buttons are swapped at once so the row changes before any rebind; the
					// path is passed with 0 as the second argument.
					MySP.setMusicListStatus(context, mThisPage, position);
					holder.mPlayBtn.setVisibility(View.GONE);
					holder.mStopBtn.setVisibility(View.VISIBLE);
					MusicPlayOrStop.musicPausePlay((String) list.get(position)
							.get("data"), 0);
					HomeActivity.renovateMusicForList();
				}
				if (v == holder.mStopBtn) {
					// Stopping also saves this row as current, so its play button still shows
					// after a rebind.
					MySP.setMusicListStatus(context, mThisPage, position);
					holder.mStopBtn.setVisibility(View.GONE);
					holder.mPlayBtn.setVisibility(View.VISIBLE);
					MusicPlayOrStop.musicPauseStop();
				}

			}
		};

		holder.rly.setOnClickListener(listener);
		holder.mMoreBtn.setOnClickListener(listener);
		holder.mPlayBtn.setOnClickListener(listener);
		holder.mStopBtn.setOnClickListener(listener);
		return convertView;
	}

	public class Holder {
		private MyMusicPlayBar playBar;// 播放状态bar
		private RelativeLayout rly;
		private TextView immingzi, imzuozhe;// 歌曲信息
		private Button mPlayBtn, mStopBtn, mMoreBtn;// 开启暂停，更多按钮
	}
}
