/*
 * Drains a progress bar by one unit per tick on a background thread and ties the current sound's
 * playback rate to the bar's level. SetLevel sets the tick delay and MainActivity's food amount
 * for each level. The loop reads and writes MainActivity's static fields, and it posts message 0
 * (reset after running out of food) or 1 (level 21 reached) to the shared handler.
 */
package com.example.administrator.accesensor;

import android.os.Handler;

public class ProgressBarThread extends Thread {
	private static int level;
	private static int waitTime;
	private static int food;
	public static boolean isRun = true;
	// Static, so the one running thread reports to the newest screen: a screen built again
	// (after a rotation) hands in its handler, and its own thread is never started.
	private static Handler handler;

	public ProgressBarThread(Handler handler, int level) {
		super();
		SetLevel(level);
		ProgressBarThread.handler = handler;
	}

	@Override
	public void run() {
		while (true) {
			if (isRun) {
				food = MainActivity.pb.getProgress() - 1;
				MainActivity.setFood(food);
				MainActivity.pb.setProgress(food);
				if (MainActivity.pb.getProgress() <= 50) {
					// At or below 50, progress maps linearly onto a rate of 0.5 to 1.0, e.g. 25
					// gives 0.75.
					MainActivity.rate = (MainActivity.pb.getProgress() / 50f) * 0.5f + 0.5f;
					MainActivity.soundHandle.SetRate(MainActivity.rate);

				} else if (MainActivity.pb.getProgress() > 50) {
					// Above 50 the rate keeps rising from 1.0, e.g. 75 gives (25/50)+1 = 1.5.
					MainActivity.rate = (MainActivity.pb.getProgress() - 50f) / 50f + 1f;
					MainActivity.soundHandle.SetRate(MainActivity.rate);

				}

				try {
					// waitTime is the tick length, so a shorter wait drains the bar faster.
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// food ran out before the last level: reset the game
				if (MainActivity.pb.getProgress() == 0 && MainActivity.getScore() != 0 && MainActivity.game_level < 21) {
					SetLevel(1);
					SoundHandle.StopSound(MainActivity.soundHandle.getStreamId());
					MainActivity.isDialog = true;

					MainActivity.game_level = 1;
					handler.sendEmptyMessage(0);

					MainActivity.scores = 0;
					MainActivity.shake_count = 0;
				}

				// last level reached
				if (MainActivity.game_level == 21 && MainActivity.isSure) {
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					MainActivity.isDialog = true;

					handler.sendEmptyMessage(1);
					// Stops draining: the loop keeps running but skips its body until isRun is
					// true again.
					isRun = false;
					MainActivity.scores = 0;
					MainActivity.shake_count = 0;
				}
			}
		}
	}

	/**
	 * foodAdd resets to 7 on level 1 and drops by one on each call for level 5, 10, 15, 16 or 18,
	 * so stepping up level by level leaves it at 2. waitTime falls by 2 per level, e.g. level 10
	 * gives 80 and level 17 gives 58.
	 */
	public static void SetLevel(int l) {
		MainActivity.game_level = l;
		level = l;
		if (level == 1) {
			MainActivity.foodAdd = 7;
		}
		if (level < 16) {
			if (level % 5 == 0) {
				MainActivity.foodAdd--;
			}
			waitTime = 100 - (level * 2);
		} else if (level < 19) {
			if (level % 2 == 0) {
				MainActivity.foodAdd--;
			}
			waitTime = 92 - (level * 2);
		} else if (level == 19) {
			waitTime = 60;
		} else {
			waitTime = 45;
		}
	}
}
