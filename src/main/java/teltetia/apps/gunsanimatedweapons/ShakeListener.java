/*
 * Detects shakes with the legacy accelerometer SensorListener API, which the constructor registers
 * right away through resume. A reading is sampled only if more than 100 ms have passed since the
 * last sampled one. The change in the summed x+y+z is divided by the elapsed time and scaled into
 * a speed. A speed above 350 counts as one force, and three forces with no gap over 500 ms fire
 * onShake, as long as over 1000 ms have passed since the last shake. pause unregisters the
 * listener and resume registers it again.
 */
package teltetia.apps.gunsanimatedweapons;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorListener 
{
    private static final int FORCE_THRESHOLD = 350;

    private static final int TIME_THRESHOLD = 100;

    private static final int SHAKE_TIMEOUT = 500;

    private static final int SHAKE_DURATION = 1000;

    private static final int SHAKE_COUNT = 3;

    private SensorManager mSensorMgr;

    /**
     * Starting at -1 makes the first sample compare against a sum of -3; the huge elapsed time
     * since 0 keeps that speed small.
     */
    private float mLastX=-1.0f, mLastY=-1.0f, mLastZ=-1.0f;

    private long mLastTime;

    private OnShakeListener mShakeListener;

    private Context mContext;

    private int mShakeCount = 0;

    private long mLastShake;

    private long mLastForce;

    public interface OnShakeListener 
    {
            public void onShake();
    }

    public ShakeListener(Context context) 
    {
            mContext = context;
            resume();
    }

    public void setOnShakeListener(OnShakeListener listener)
    {
            this.mShakeListener = listener;
    }

    public void resume() {
            // Throws if no sensor service exists or the accelerometer cannot be registered; on a
            // failed register the listener is removed before throwing.
            mSensorMgr = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            if (mSensorMgr == null) {
                    throw new UnsupportedOperationException("Sensors not supported");
            }
            boolean supported = mSensorMgr.registerListener(this, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);
            if (!supported) {
                    mSensorMgr.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
                    throw new UnsupportedOperationException("Accelerometer not supported");
            }
    }

    public void pause() {
            if (mSensorMgr != null) {
                    mSensorMgr.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
                    // Clearing the manager makes a second pause a no-op; resume fetches it again.
                    mSensorMgr = null;
            }
    }

    public void onAccuracyChanged(int sensor, int accuracy) {
            // ignore
    }

    public void onSensorChanged(int sensor, float[] values) {
            if (sensor != SensorManager.SENSOR_ACCELEROMETER) return;
            long now = System.currentTimeMillis();

            // A gap of over 500 ms since the last force restarts the count.
            if ((now - mLastForce) > SHAKE_TIMEOUT) {
                    mShakeCount = 0;
            }

            if ((now - mLastTime) > TIME_THRESHOLD) {
                    long diff = now - mLastTime;
                    // Example: the sum changes by 4 over 110 ms, so 4 / 110 * 10000 ≈ 364, which
                    // is above 350 and counts as a force.
                    float speed = Math.abs(values[SensorManager.DATA_X] + values[SensorManager.DATA_Y] + values[SensorManager.DATA_Z] - mLastX - mLastY - mLastZ) / diff * 10000;
                    if (speed > FORCE_THRESHOLD) {
                            // The count rises even inside the 1000 ms window. In that case the
                            // next force in the chain fires once the window has passed.
                            if ((++mShakeCount >= SHAKE_COUNT) && (now - mLastShake > SHAKE_DURATION)) {
                                    mLastShake = now;
                                    mShakeCount = 0;
                                    if (mShakeListener != null) {
                                            mShakeListener.onShake();
                                    }
                            }
                            // Each force extends the chain for another 500 ms.
                            mLastForce = now;
                    }
                    mLastTime = now;
                    // Stored only for sampled readings, so each comparison spans more than 100 ms.
                    mLastX = values[SensorManager.DATA_X];
                    mLastY = values[SensorManager.DATA_Y];
                    mLastZ = values[SensorManager.DATA_Z];
            }
    }
}
