/*
 * Hosts the app's home screen, with three tabs: a trim editor, a music browser paged over local,
 * trimmed and composed tracks, and a player for composed audio. onCreate first creates the storage
 * folders and then builds the widgets in an order the code depends on: the pager's page views must
 * exist before the lists inside them are looked up, and those lists must exist before adapters are
 * set on them. Most widgets, adapters and the context are kept in static fields, so static methods
 * such as InitEditorMessage, RefurbishPlayTime, InitGroupMessage and setHandler can be called from
 * other classes and update whatever the latest created activity shows. In the editor, start, stop
 * and playhead seek bars share one millisecond scale, with start kept at least 100 below stop and
 * the playhead kept between them. Playback goes through MusicPlayOrStop, saving goes to
 * EditorMusic or GroupMusic, and setHandler receives a finished save by reloading the lists and
 * showing a finish dialog.
 */
package com.syvivel.musiceditor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.syvivel.musicecut.R;
import com.syvivel.musiceditor.api.OnPPWClickListener;
import com.syvivel.musiceditor.baseadapter.ADHomeGroupList;
import com.syvivel.musiceditor.baseadapter.ADHomeMusicList;
import com.syvivel.musiceditor.configure.DataConstan;
import com.syvivel.musiceditor.editororgroup.EditorMusic;
import com.syvivel.musiceditor.editororgroup.GroupMusic;
import com.syvivel.musiceditor.ui.SettingRingPPW;
import com.syvivel.musiceditor.ui.Tankuang_PPW;
import com.syvivel.musiceditor.ui.Tankuang_PPW1;
import com.syvivel.musiceditor.util.FileUtil;
import com.syvivel.musiceditor.utils.EditorChooseTimePopupWindow;
import com.syvivel.musiceditor.utils.MusicList;
import com.syvivel.musiceditor.utils.MusicPlayOrStop;
import com.syvivel.musiceditor.utils.TimeConvert;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends Activity implements View.OnClickListener {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		// Set before any Init call, because InitMusicListWidget and the static helpers below read
		// this field.
		contextHome = HomeActivity.this;
		// One dialog is created here and reused by showFinishWindows for every finished save.
		mADForFinish = new AlertDialog.Builder(HomeActivity.this).create();
		initSDCardPath();//初始化路径
		startTabHost();//初始化tabhost
		InitImageView();
		InitTextView();
		// InitViewPager must come before InitMyMusicView, which searches the page views inflated
		// here, and InitMyMusicView must come before InitMusicListWidget, which sets adapters on
		// the lists it finds.
		InitViewPager();
		InitMyMusicView();
		InitMusicListWidget();
		InitEditorWidget();
		InitGroupWidget();
	}

	/**
	 * Handles the editor and group controls registered in InitEditorWidget and InitGroupWidget;
	 * both time labels open the same time picker, anchored on the label that was tapped.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finish_and_save_btn:
			showSetName();
			break;
		case R.id.editor_play_btn:
			PlayMusic();
			break;
		case R.id.editor_stop_btn:
			PauseMusic();
			break;
		case R.id.editor_play_show_sk:
			// A tap on the playhead bar applies the same clamp as its seek listener, keeping it
			// between start and stop before seeking.
			if (mEditorPlayShowSk.getProgress() > mEditorStopControlSk.getProgress())
				mEditorPlayShowSk.setProgress(mEditorStopControlSk.getProgress());
			if (mEditorPlayShowSk.getProgress() < mEditorStartControlSk.getProgress())
				mEditorPlayShowSk.setProgress(mEditorStartControlSk.getProgress());
			RefurbishEditorPlayTime(mEditorPlayShowSk.getProgress());
			break;
		case R.id.group_finish_and_save_btn:
			showSetGroupName();
			break;
		case R.id.group_play_btn:
			GroupPlayMusic();
			break;
		case R.id.group_stop_btn:
			GroupPauseMusic();
			break;
		case R.id.editor_start_time_tv:
		case R.id.editor_stop_time_tv:
			EditorChooseTimePopupWindow.startPopWin(this, v);
			break;
		}
	}

	/**
	 * 初始化编辑界面需要的控件
	 */
	private void InitEditorWidget() {
		// Looks up the editor controls; the control bars take touch input, and the show bars
		// mirror their values for display.
		mEditorFinishAndSaveBtn = (Button) findViewById(R.id.finish_and_save_btn);
		mEditorStartTimeTv = (TextView) findViewById(R.id.editor_start_time_tv);
		mEditorStopTimeTv = (TextView) findViewById(R.id.editor_stop_time_tv);
		mEditortitleTv = (TextView) findViewById(R.id.editor_title_tv);
		mEditorPlayBtn = (Button) findViewById(R.id.editor_play_btn);
		mEditorStopBtn = (Button) findViewById(R.id.editor_stop_btn);
		mEditorStartControlSk = (SeekBar) findViewById(R.id.editor_start_control_sk);
		mEditorStartShowSk = (SeekBar) findViewById(R.id.editor_start_show_sk);
		mEditorStopControlSk = (SeekBar) findViewById(R.id.editor_stop_control_sk);
		mEditorStopShowSk = (SeekBar) findViewById(R.id.editor_stop_show_sk);
		mEditorPlayShowSk = (SeekBar) findViewById(R.id.editor_play_show_sk);
		mEditorPlayBgSk = (SeekBar) findViewById(R.id.editor_play_bg_sk);
		mEditorPlayBtn.setOnClickListener(this);
		mEditorStopBtn.setOnClickListener(this);
		mEditorStartTimeTv.setOnClickListener(this);
		mEditorStopTimeTv.setOnClickListener(this);
		mEditorFinishAndSaveBtn.setOnClickListener(this);
		mEditorPlayShowSk.setOnClickListener(this);
		// Keeps start at most stop minus 100, so a selection is always at least 100 long; for
		// example, with stop at 5000, dragging start to 4950 snaps it back to 4900.
		mEditorStartControlSk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					if (mEditorStartControlSk.getProgress() > (mEditorStopControlSk.getProgress() - 100))
						mEditorStartControlSk.setProgress(mEditorStopControlSk.getProgress() - 100);
					RefurbishEditorStartTime(mEditorStartControlSk.getProgress());
				}
				// Runs outside the fromUser check, so a setProgress call from code that changes
				// the value also pauses playback.
				PauseMusic();
			}
		});
		// Clamps the dragged playhead into the selection; with start 1000 and stop 3000, a drag to
		// 3500 becomes 3000 before RefurbishEditorPlayTime seeks.
		mEditorPlayShowSk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					if (mEditorPlayShowSk.getProgress() > mEditorStopControlSk.getProgress())
						mEditorPlayShowSk.setProgress(mEditorStopControlSk.getProgress());
					if (mEditorPlayShowSk.getProgress() < mEditorStartControlSk.getProgress())
						mEditorPlayShowSk.setProgress(mEditorStartControlSk.getProgress());
					RefurbishEditorPlayTime(mEditorPlayShowSk.getProgress());
				}
			}
		});
		mEditorStopControlSk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					// 结束位置至少比开始位置晚100
					if (mEditorStopControlSk.getProgress() <= (mEditorStartControlSk.getProgress() + 100))
						mEditorStopControlSk.setProgress(mEditorStartControlSk.getProgress() + 100);
					RefurbishEditorStopTime(mEditorStopControlSk.getProgress());
				}
				// Pauses on every change to the stop bar, the same as for the start bar.
				PauseMusic();
			}
		});
	}

	/**
	 * 初始化合成界面控件
	 */
	private void InitGroupWidget() {
		mGroupPlayBtn = (Button) findViewById(R.id.group_play_btn);
		mGroupStopBtn = (Button) findViewById(R.id.group_stop_btn);
		mGroupFinishAndSaveBtn = (Button) findViewById(R.id.group_finish_and_save_btn);
		mGroupPlaySB = (SeekBar) findViewById(R.id.group_play_sb);
		mGroupStartTimeTv = (TextView) findViewById(R.id.group_start_time_tv);
		mGroupStopTimeTv = (TextView) findViewById(R.id.group_stop_time_tv);
		mGroupList = (ListView) findViewById(R.id.group_music_lv);
		mGroupPlayBtn.setOnClickListener(this);
		mGroupStopBtn.setOnClickListener(this);
		mGroupFinishAndSaveBtn.setOnClickListener(this);
		// Moving this bar does not seek; releasing it pauses, and the next GroupPlayMusic call
		// resumes from the bar's progress.
		mGroupPlaySB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
				GroupPauseMusic();
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
	}

	/**
	 * 初始化音乐列表容器和数据
	 */
	public static void InitMusicListWidget() {
		// Reloads all three lists through MusicList and replaces their adapters rather than
		// notifying the old ones; setHandler calls it again after a save so new files show up.
		MusicList.InitAllList(contextHome);
		mLocalMusicAD = new ADHomeMusicList(contextHome, MusicList.mLoacalList, DataConstan.MUSIC_LIST_PAGE_LOCAL);
		mHomeMusicLocalList.setAdapter(mLocalMusicAD);
		mEditorMusicAD = new ADHomeMusicList(contextHome, MusicList.mEditorList, DataConstan.MUSIC_LIST_PAGE_EDITOR);
		mHomeMusicEditorList.setAdapter(mEditorMusicAD);
		mGroupMusicAD = new ADHomeMusicList(contextHome, MusicList.mGroupList, DataConstan.MUSIC_LIST_PAGE_GROUP);
		mHomeMusicGroupList.setAdapter(mGroupMusicAD);

	}

	/**
	 * 初始化音乐列表界面
	 */
	private void InitMyMusicView() {
		mHomeMusicLocalList = (ListView) HomeMusicLocalView.findViewById(R.id.home_music_local_list);
		mHomeMusicEditorList = (ListView) HomeMusicEditorView.findViewById(R.id.home_music_editor_list);
		mHomeMusicGroupList = (ListView) HomeMusicGroupView.findViewById(R.id.home_music_group_list);
		// Resets the stored page and num in "list_page_num" to 0 each time the activity is
		// created.
		SharedPreferences pagePreferences = getSharedPreferences("list_page_num", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pagePreferences.edit();
		editor.putInt("page", 0);
		editor.putInt("num", 0);
		editor.commit();
	}

	/**
	 * 初始化tabhost
	 */
	@SuppressLint("InflateParams")
	private void startTabHost() {
		// Tab order is editor 0, music 1, group 2, and other methods switch tabs by these indices.
		View homeTabWidgetOne = LayoutInflater.from(this).inflate(R.layout.home_tabwidget_editor, null);
		TextView homeTabWidgetOneTextView = (TextView) homeTabWidgetOne.findViewById(R.id.home_tabwidget_editor_tv);
		homeTabWidgetOneTextView.setText(R.string.home_editor);
		View homeTabWidgetTwo = LayoutInflater.from(this).inflate(R.layout.home_tabwidget_music, null);
		TextView homeTabWidgetTwoTV = (TextView) homeTabWidgetTwo.findViewById(R.id.home_tabwidget_music_tv);
		homeTabWidgetTwoTV.setText(R.string.home_music);
		View homeTabWidgetThree = LayoutInflater.from(this).inflate(R.layout.home_tabwidget_group, null);
		TextView homeTabWidgetThreeTV = (TextView) homeTabWidgetThree.findViewById(R.id.home_tabwidget_group_tv);
		homeTabWidgetThreeTV.setText(R.string.home_group);

		tabHost = (TabHost) this.findViewById(R.id.home_tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("editor").setIndicator(homeTabWidgetOne).setContent(R.id.tab1));
		tabHost.addTab(tabHost.newTabSpec("music").setIndicator(homeTabWidgetTwo).setContent(R.id.tab2));
		tabHost.addTab(tabHost.newTabSpec("group").setIndicator(homeTabWidgetThree).setContent(R.id.tab3));
		// 默认音乐列表
		tabHost.setCurrentTab(1);
	}

	/**
	 * Width of the cursor drawable, used with offset to place the cursor and to find the step per
	 * page.
	 */
	private int bmpW;
	private View HomeMusicLocalView, HomeMusicEditorView, HomeMusicGroupView;
	private ImageView imageView;
	private TextView textView1, textView2, textView3;
	/**
	 * Left margin that centres the cursor under the first of the three titles.
	 */
	private int offset = 0;
	/**
	 * Page the cursor currently sits under, which is where the next slide animation starts.
	 */
	private int currIndex = 0;
	private static ViewPager viewPager;
	/**
	 * Pages in the order local, trimmed, composed; showFinishWindows passes its page straight to
	 * setCurrentItem, so it indexes this order.
	 */
	private List<View> views;

	/**
	 * 初始化viewpager截面
	 */
	@SuppressLint("InflateParams")
	private void InitViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager);
		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		HomeMusicLocalView = inflater.inflate(R.layout.home_music_local, null);
		HomeMusicEditorView = inflater.inflate(R.layout.home_music_editor, null);
		HomeMusicGroupView = inflater.inflate(R.layout.home_music_group, null);
		views.add(HomeMusicLocalView);
		views.add(HomeMusicEditorView);
		views.add(HomeMusicGroupView);
		viewPager.setAdapter(new MyViewPagerAdapter(views));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	private void InitTextView() {
		textView1 = (TextView) findViewById(R.id.text1);
		textView2 = (TextView) findViewById(R.id.text2);
		textView3 = (TextView) findViewById(R.id.text3);
		// Each title label selects the page with the same index.
		textView1.setOnClickListener(new MyOnClickListener(0));
		textView2.setOnClickListener(new MyOnClickListener(1));
		textView3.setOnClickListener(new MyOnClickListener(2));
	}

	private void InitImageView() {
		imageView = (ImageView) findViewById(R.id.cursor);
		DisplayMetrics dm = new DisplayMetrics();
		// The bitmap is decoded only to read its width.
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.blue_drop).getWidth();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// With a 1080-pixel screen and a 60-pixel cursor, offset is (360 - 60) / 2 = 150, which
		// centres the cursor in the first third.
		offset = (screenW / 3 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		imageView.setImageMatrix(matrix);
	}

	// 截面容器适配器
	public class MyViewPagerAdapter extends PagerAdapter {
		private List<View> mListViews;

		/**
		 * Keeps the three already inflated page views; instantiateItem adds the stored view rather
		 * than inflating a new one, so isViewFromObject can compare by identity.
		 */
		public MyViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mListViews.get(position));
		}

		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		public int getCount() {
			return mListViews.size();
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	// 截面监听
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Step between page positions; these initializers run when InitViewPager creates the
		 * listener, so InitImageView must already have set offset and bmpW; with the numbers
		 * above, 150 * 2 + 60 = 360, one third of the screen.
		 */
		int one = offset * 2 + bmpW;
		int two = one * 2;

		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int position) {
			// Slides from the old page's x to the new one's, for example 0 to 720 when going from
			// page 0 to page 2 with a step of 360; setFillAfter keeps the cursor at the end
			// position.
			Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
			currIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(300);
			imageView.startAnimation(animation);
		}
	}

	private class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int position) {
			index = position;
		}

		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	}

	/**
	 * Kept in a field so onConfirm can reopen the same name dialog when the chosen file already
	 * exists.
	 */
	private Tankuang_PPW1 tankuang_PPW1 = null;

	/**
	 * Empty until InitEditorMessage loads a track; PlayMusic does nothing while it is empty.
	 */
	private static String mMusicPath = "";
	private static String mMusicName = "";
	/**
	 * Static so the static methods below, called from other classes, can reach the views; each
	 * onCreate overwrites them.
	 */
	private static Button mEditorFinishAndSaveBtn;
	private static Button mEditorPlayBtn;
	private static Button mEditorStopBtn;
	private static SeekBar mEditorStartControlSk;
	private static SeekBar mEditorStartShowSk;
	private static SeekBar mEditorStopControlSk;
	private static SeekBar mEditorStopShowSk;
	private static SeekBar mEditorPlayShowSk;
	private static SeekBar mEditorPlayBgSk;
	private static TextView mEditorStartTimeTv;
	private static TextView mEditorStopTimeTv;
	private static TextView mEditortitleTv;
	private static Button mGroupPlayBtn;
	private static Button mGroupStopBtn;
	private static Button mGroupFinishAndSaveBtn;
	private static SeekBar mGroupPlaySB;
	private static TextView mGroupStartTimeTv;
	private static TextView mGroupStopTimeTv;
	private static ListView mGroupList;
	public static ADHomeMusicList mLocalMusicAD;
	public static ADHomeMusicList mEditorMusicAD;
	public static ADHomeMusicList mGroupMusicAD;
	private static Context contextHome;
	private static AlertDialog mADForFinish;
	private static ListView mHomeMusicLocalList;
	private static ListView mHomeMusicEditorList;
	private static ListView mHomeMusicGroupList;
	private static TabHost tabHost;

	/**
	 * msg.what gives the pager page to show and the "path" entry gives the saved file; the lists
	 * are reloaded before the dialog so the new file is already listed when the user chooses to
	 * view it.
	 */
	public static Handler setHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.v("HomeActivity", "接收到了传过来的信息");
			int page = msg.what;
			Bundle bundle = msg.getData();
			String str = bundle.getString("path");
			Log.e("路径1", str + "");
			InitMusicListWidget();
			showFinishWindows(str, page);
		}
	};

	/**
	 * 刷新界面
	 */
	public static void renovateMusicForList() {
		// Requires InitMusicListWidget to have created the three adapters.
		mGroupMusicAD.notifyDataSetChanged();
		mEditorMusicAD.notifyDataSetChanged();
		mLocalMusicAD.notifyDataSetChanged();
	}

	/**
	 * Broadcasts a scan request for the file at the given path so the media scanner indexes it.
	 */
	public static void scanSdCard(String path) {
		IntentFilter intentfilter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_STARTED);
		intentfilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
		intentfilter.addDataScheme("file");
		contextHome.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key opens the exit prompt, and the activity finishes only on confirm.
		// The back key is consumed here; every other key goes on to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new Tankuang_PPW(HomeActivity.this, "退出", "是否退出？", new OnPPWClickListener() {
				public void onConfirm(String str) {
					finish();
				}

				public void onCancel() {
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化路径如果不存在就新建
	 */
	private void initSDCardPath() {
		// mkdir creates one level only, so the root folder must be created before the three
		// subfolders, in this order.
		String fileDir = Environment.getExternalStorageDirectory().getPath();
		// 我的音乐
		File mMyMusicPath = new File(fileDir + "/音乐剪辑");
		// 确保没有该文件时自动创建该目录
		if (!mMyMusicPath.exists()) {
			mMyMusicPath.mkdir();
		}
		// 创建编辑过的音乐路径
		File mEditorePath = new File(fileDir + "/音乐剪辑/剪辑片段");
		if (!mEditorePath.exists()) {
			mEditorePath.mkdir();
		}
		// 创建合成音乐的路径
		File mComposePath = new File(fileDir + "/音乐剪辑/合成音乐");
		if (!mComposePath.exists()) {
			mComposePath.mkdir();
		}
		// 创建临时文件的存放路径
		File mCachePath = new File(fileDir + "/音乐剪辑/cache");
		if (!mCachePath.exists()) {
			mCachePath.mkdir();
		}
	}

	/**
	 * 弹出文字消息
	 * 
	 * @param mShowStr
	 *            :文字消息
	 */
	private static void ShowToast(String mShowStr) {
		// Uses the static context, so it needs onCreate to have run.
		Toast.makeText(contextHome, mShowStr, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 初始化音乐信息，
	 * 
	 * @param mTitle
	 *            ：标题
	 * @param mMusicAlltime
	 *            ：总时间
	 * @param mMusicPathStr
	 *            ：路径
	 * @param mMusicNameStr
	 *            :音乐名
	 */
	public static void InitEditorMessage(String mTitle, int mMusicAlltime, String mMusicPathStr, String mMusicNameStr) {
		// Loads a track into the editor and switches to the editor tab, selecting the whole track:
		// stop goes to the total length, while start and the playhead go to 0.
		mMusicPath = mMusicPathStr;
		mMusicName = mMusicNameStr;
		tabHost.setCurrentTab(0);
		mEditortitleTv.setText(mTitle);
		mEditorStopTimeTv.setText(TimeConvert.StringToMSM(mMusicAlltime));
		// Maximums are set before any progress because SeekBar clamps setProgress to the current
		// max, which could still be the previous track's length.
		mEditorStartControlSk.setMax(mMusicAlltime);
		mEditorStartShowSk.setMax(mMusicAlltime);
		mEditorStopControlSk.setMax(mMusicAlltime);
		mEditorStopShowSk.setMax(mMusicAlltime);
		mEditorPlayBgSk.setMax(mMusicAlltime);
		mEditorPlayShowSk.setMax(mMusicAlltime);
		// Stop is moved to the end before start is reset, so the start bar's 100 gap rule never
		// meets a stale stop value.
		mEditorStopShowSk.setProgress(mMusicAlltime);
		mEditorStopControlSk.setProgress(mMusicAlltime);
		mEditorPlayBgSk.setSecondaryProgress(mEditorStopControlSk.getProgress());
		mEditorPlayBgSk.setProgress(mEditorStartControlSk.getProgress());
		mEditorStartControlSk.setProgress(0);
		mEditorStartShowSk.setProgress(0);
		mEditorPlayShowSk.setProgress(0);
		mEditorPlayBgSk.setProgress(0);
		mEditorStartTimeTv.setText(TimeConvert.StringToMSM(0));
	}

	/**
	 * 刷新编辑界面的数字
	 * 
	 * @param mMun
	 *            ：毫秒数
	 */
	public void RefurbishEditorStartTime(int mMun) {
		// Moves the playhead to the new start and copies the value to every bar that shows it; on
		// the background bar, primary progress is start and secondary is stop, which draws the
		// selected range.
		mEditorPlayShowSk.setSecondaryProgress(mMun);
		mEditorPlayShowSk.setProgress(mMun);
		mEditorPlayBgSk.setProgress(mMun);
		mEditorStartShowSk.setProgress(mMun);
		mEditorStartControlSk.setProgress(mMun);
		mEditorStartTimeTv.setText(TimeConvert.StringToMSM(mMun));
		mEditorPlayBgSk.setSecondaryProgress(mEditorStopControlSk.getProgress());
		mEditorPlayBgSk.setProgress(mEditorStartControlSk.getProgress());
	}

	/**
	 * 刷新编辑界面的数字停止
	 * 
	 * @param mMun
	 *            ：毫秒数
	 */
	public void RefurbishEditorStopTime(int mMun) {
		// Pulls the playhead back when the new stop falls before it, so it stays inside the
		// selection.
		if (mEditorPlayShowSk.getProgress() > mMun) {
			mEditorPlayShowSk.setProgress(mMun);
			mEditorPlayBgSk.setProgress(mMun);
		}
		mEditorStopShowSk.setProgress(mMun);
		mEditorStopControlSk.setProgress(mMun);
		mEditorStopTimeTv.setText(TimeConvert.StringToMSM(mMun));
		mEditorPlayBgSk.setSecondaryProgress(mEditorStopControlSk.getProgress());
		mEditorPlayBgSk.setProgress(mEditorStartControlSk.getProgress());
	}

	public void RefurbishEditorPlayTime(int mMun) {
		// A playing track moves to the playhead now; a paused one starts from it on play.
		if (MusicPlayOrStop.isPlay())
			MusicPlayOrStop.musicSeekTo(mMun);
	}

	/**
	 * 播放音乐
	 */
	public void PlayMusic() {
		if (!mMusicPath.equals("")) {
			// Starts or resumes the loaded track from the playhead position rather than from the
			// selection start.
			MusicPlayOrStop.musicPausePlayForEditor(mMusicPath, mEditorPlayShowSk.getProgress());
			Log.v("mEditorStopShowSk.getProgress()", mEditorPlayShowSk.getProgress() + "");
			// A track that could not be loaded does not play, and the play button stays.
			if (MusicPlayOrStop.isPlay()) {
				mEditorStopBtn.setVisibility(View.VISIBLE);
				mEditorPlayBtn.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 停止音乐
	 */
	public static void PauseMusic() {
		// Static so the seek listeners and RefurbishPlayTime can stop playback and restore the
		// play button.
		MusicPlayOrStop.musicPauseStop();
		mEditorPlayBtn.setVisibility(View.VISIBLE);
		mEditorStopBtn.setVisibility(View.GONE);
	}

	/**
	 * 播放合成音乐
	 */
	public void GroupPlayMusic() {
		// Unlike PlayMusic, the buttons swap before playback starts, and the fixed cache file is
		// played from the group bar's current progress.
		mGroupStopBtn.setVisibility(View.VISIBLE);
		mGroupPlayBtn.setVisibility(View.GONE);
		File sdcardDir = Environment.getExternalStorageDirectory();
		String mGroupMusicPath = sdcardDir.getPath() + "/音乐剪辑/cache/groupforcache.mp3";
		MusicPlayOrStop.musicPausePlayForGroup(mGroupMusicPath, mGroupPlaySB.getProgress());
	}

	public static void GroupPauseMusic() {
		MusicPlayOrStop.musicPauseStop();
		mGroupPlayBtn.setVisibility(View.VISIBLE);
		mGroupStopBtn.setVisibility(View.GONE);
	}

	public static void RefurbishPlayTime() {
		// Moves the playhead to the player's position and pauses once it reaches stop; with stop
		// at 30000, a position of 30020 pauses.
		int mPauseTime = MusicPlayOrStop.getPlayPosition();
		mEditorPlayShowSk.setProgress(mPauseTime);
		if (mPauseTime >= mEditorStopControlSk.getProgress()) {
			PauseMusic();
		}
	}

	public static void showFinishWindows(final String mMusicPath, final int page) {
		// The content view is set on the window after show(), and the listeners are attached on
		// every call, so they capture this call's path and page.
		mADForFinish.show();
		mADForFinish.getWindow().setContentView(R.layout.finish_windows);
		mADForFinish.getWindow().findViewById(R.id.finish_win_set_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Any exception while opening the ringtone popup only shows a generic toast,
					// and the dialog closes either way.
					new SettingRingPPW(contextHome, mMusicPath);
				} catch (Exception e) {
					Toast.makeText(contextHome, "未知错误", Toast.LENGTH_SHORT).show();
				}
				mADForFinish.cancel();
			}
		});
		mADForFinish.getWindow().findViewById(R.id.finish_win_see_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Switches to the music tab at index 1, then to the page named in the message.
				tabHost.setCurrentTab(1);
				viewPager.setCurrentItem(page);
				mADForFinish.cancel();
			}
		});
	}

	public void closeFinishWindows() {
		mADForFinish.dismiss();
	}

	/**
	 * 输入保存文件信息输入框
	 */
	public void showSetName() {
		// The default name is "片段-" plus the source name; a name whose file already exists in the
		// trimmed folder shows a toast and reopens the dialog, while a new name passes start, stop
		// and the track's length to EditorMusic.
		tankuang_PPW1 = new Tankuang_PPW1(this, "请输入音乐的保存名称", "片段-" + mMusicName, new OnPPWClickListener() {
			public void onConfirm(String name) {
				File sdcardDir = Environment.getExternalStorageDirectory();
				String mGroupMusicPath = sdcardDir.getPath() + "/音乐剪辑/剪辑片段/" + name + ".mp3";
				if (!new FileUtil().isFile(mGroupMusicPath)) {
					EditorMusic.startEditorMusic(mMusicPath, name, mEditorStartControlSk.getProgress(), mEditorStopControlSk.getProgress(), mEditorStopControlSk.getMax());
				} else {
					ShowToast("歌曲已经存在，请输入新的名称");
					tankuang_PPW1.startPopWin();
				}
			}

			public void onCancel() {
			}
		});
	}

	/**
	 * 输入保存文件信息输入框
	 */
	public void showSetGroupName() {
		// Same flow as showSetName, but the result goes to the composed music folder and
		// GroupMusic builds it.
		tankuang_PPW1 = new Tankuang_PPW1(this, "请输入音乐的保存名称", "她叫我小林-", new OnPPWClickListener() {
			public void onConfirm(String name) {
				File sdcardDir = Environment.getExternalStorageDirectory();
				String mGroupMusicPath = sdcardDir.getPath() + "/音乐剪辑/合成音乐/" + name + ".mp3";
				if (!new FileUtil().isFile(mGroupMusicPath)) {
					GroupMusic.composeMp3(mGroupMusicPath, 1);
				} else {
					ShowToast("歌曲已经存在，请输入新的名称");
					tankuang_PPW1.startPopWin();
				}
			}

			public void onCancel() {
			}
		});
	}

	/**
	 * 初始化合成界面的滑动时间条长度
	 */
	public static void InitGroupMessage(int mGroupAllTime) {
		// Sets the max before the progress, so the reset to 0 uses the new length; the start label
		// is reset to the literal "0:00".
		mGroupPlaySB.setMax(mGroupAllTime);
		mGroupPlaySB.setProgress(0);
		mGroupStartTimeTv.setText("0:00");
		mGroupStopTimeTv.setText(TimeConvert.StringToMS(mGroupAllTime));
	}

	public static void RefurbishGroupPlayTime(int mGroupPlayTime) {
		// Updates both the bar and the elapsed time label from one value.
		mGroupPlaySB.setProgress(mGroupPlayTime);
		mGroupStartTimeTv.setText(TimeConvert.StringToMS(mGroupPlayTime));
	}

	public static void InitGroupList() {
		// Pauses before the list is replaced, which also resets the play and stop buttons.
		GroupPauseMusic();
		ADHomeGroupList groupList = new ADHomeGroupList(contextHome);
		mGroupList.setAdapter(groupList);
	}

}
