package com.example.administrator.accesensor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays the game as a player would: launches MainActivity, taps, shakes the phone through the
 * sensor manager and waits for the game's own thread.
 */
class Player {
    final ActivityController<MainActivity> controller;
    MainActivity activity;
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private long time = 1_000_000_000L;
    private boolean moved;

    Player() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        reading(0);
    }

    /** One accelerometer reading whose change from the last one has the given speed. */
    void shake(int speed) {
        time += 120_000_000_000L / speed;
        moved = !moved;
        reading(moved ? 12 : 0);
    }

    private void reading(float x) {
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, 0, 0}).setTimestamp(time).build());
    }

    /** Turns the phone: the screen is destroyed and built again in the same process. */
    void turn() {
        controller.recreate();
        activity = controller.get();
        reading(moved ? 12 : 0);
    }

    void tapFab() {
        activity.findViewById(R.id.fab).performClick();
    }

    /** Taps an item of the drawer's menu. */
    void select(int itemId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
    }

    GameSet openSettings() {
        select(R.id.nav_manage);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(GameSet.class, intent).setup().get();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int progress() {
        return MainActivity.getPb().getProgress();
    }

    /** Runs what the game's thread posts to the screen until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("waited 10 s in vain");
    }

    /** Lets a second pass, drawing each frame as the phone would, so animations run. */
    void idle() {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            draw();
        }
    }

    /** Draws what the screen shows. */
    Bitmap draw() {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Presses and releases a key. */
    void press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    static ShadowSoundPool sounds() {
        return shadowOf((SoundPool) ReflectionHelpers.getStaticField(SoundHandle.class, "sp"));
    }
}
