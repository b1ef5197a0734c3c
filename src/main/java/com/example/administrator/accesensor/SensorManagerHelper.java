package com.example.administrator.accesensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and reports a shake when the acceleration changes fast enough.
 */
public class SensorManagerHelper implements SensorEventListener {
	/**
	 * The speed a reading must reach to count as a shake: 3000 easy, 5000 normal, 7000 hard.
	 */
	private static int speedThreshold = 5000;
	public int now_speed;
	private OnShakeListener onShakeListener;
	private float lastX, lastY, lastZ;
	private long lastTime;
	private SensorManager sensorManager;

	public SensorManagerHelper(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public static void SetGameLevel(int level) {
		speedThreshold = level;
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// Event timestamps are in nanoseconds; the interval is taken in milliseconds.
		double interval = (event.timestamp - lastTime) / 1000000.0;
		float dx = x - lastX, dy = y - lastY, dz = z - lastZ;
		lastTime = event.timestamp;
		lastX = x;
		lastY = y;
		lastZ = z;
		// Change of acceleration per millisecond, scaled by 10000: a change of 12 m/s² within
		// 24 ms gives 5000.
		int speed = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000);
		if (speed >= speedThreshold) {
			now_speed = speed;
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public interface OnShakeListener {
		void onShake();
	}
}
