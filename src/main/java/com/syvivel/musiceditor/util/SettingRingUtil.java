package com.syvivel.musiceditor.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class SettingRingUtil {

	private Context context;
	private int ringType;
	private String path;

	/**
	 * Building the object applies the sound at once, so callers only construct it and keep no
	 * reference.
	 */
	public SettingRingUtil(Context context,int ringType,String path){
		this.context=context;
		this.ringType=ringType;
		this.path=path;
		setRingtone();
	}
	public void setRingtone()
	{
		Log.e("路径2", path);
		File sdfile = new File(path);
		boolean is_ringtone = false;
		boolean is_notification = false;
		boolean is_alarm = false;
		boolean is_music = false;
		String str = "";
		int type = RingtoneManager.TYPE_RINGTONE;
		// ringType selects the flag and the default that is set: 0 alarm, 1 notification, 2 ringtone,
		// 3 music. Any other value leaves every flag false and the message empty. 3 and any other
		// value set the ringtone.
		switch(ringType)
		{
		case 0:
			is_alarm = true;
			type = RingtoneManager.TYPE_ALARM;
			str = "设置闹钟铃声成功！";
			break;
		case 1:
			is_notification = true;
			type = RingtoneManager.TYPE_NOTIFICATION;
			str = "设置通知铃声成功！";
			break;
		case 2:
			is_ringtone = true;
			str = "设置来电铃声成功！";
			break;
		case 3:
			is_music = true;
			str = "设置全部铃声成功！";
		default:
			break;
		}

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, sdfile.getName());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, is_ringtone);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, is_notification);
		values.put(MediaStore.Audio.Media.IS_ALARM, is_alarm);
		values.put(MediaStore.Audio.Media.IS_MUSIC, is_music);

		Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());

		// Removes any existing media row with the same file path first, so the insert below leaves
		// a single entry for this file.
		context.getContentResolver().delete(
				uri,
				MediaStore.MediaColumns.DATA + "=?",
				new String[] { sdfile.getAbsolutePath() });
		Uri newUri = context.getContentResolver().insert(uri, values);

		// Makes the newly inserted row the device's default sound of the chosen type.
		RingtoneManager.setActualDefaultRingtoneUri(
				context,
				type,
				newUri
		);
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}
}
