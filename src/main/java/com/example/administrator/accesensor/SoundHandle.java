/*
 * Plays sounds through one shared SoundPool and keeps the stream id of the last sound started. It
 * records the ids of three special sounds so that SetRate leaves them unchanged.
 * SetIfPlaySound(false) stops the last stream, and later play calls stop it again instead of
 * playing.
 */
package com.example.administrator.accesensor;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundHandle {
	/**
	 * With at most one stream, starting a new sound can cut off the one playing.
	 */
	private static SoundPool sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	private static boolean isPlaySound = true;
	public static int STREAM_OK,STREAM_OVER,STREAM_BGM;
	private static int streamId;

	public int Load(Context context, int resId) {
		return sp.load(context, resId, 1);
	}

	public static void StopSound(int s) {
		sp.stop(s);
	}	

	public void playByRate(int id, float rate, int loop) {
		if (isPlaySound) {
			streamId = sp
					.play(id, 1.0f, 1.0f, 0, loop, rate);
			if(id == MainActivity.soundId[10]){
				STREAM_OK = streamId;
			}
			if(id == MainActivity.soundId[11]){
				STREAM_OVER = streamId;
			}
			if(id == MainActivity.soundId[12]){
				STREAM_BGM = streamId;
			}
		} else {
			StopSound(streamId);
		}
	}
	
	public void SetRate(float r){
		// Changes the rate of the most recent stream only, and never one of the three recorded
		// streams.
		if(streamId != STREAM_OK && streamId != STREAM_OVER && streamId != STREAM_BGM)
			sp.setRate(streamId, r);
	}	

	public int getStreamId() {
		return streamId;
	}


	public static void SetIfPlaySound(boolean isPlay) {
		isPlaySound = isPlay;
		if (isPlaySound == false) {
			StopSound(streamId);
		}
	}

}
