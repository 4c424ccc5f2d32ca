package app.tango.o;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Records the events of one sensor type into a {@link SampleBuffer} while it is registered.
 */
final class SensorRecorder implements SensorEventListener {
    private final int sensorType;
    private final SampleBuffer buffer;

    SensorRecorder(int sensorType) {
        this.sensorType = sensorType;
        this.buffer = new SampleBuffer(sensorType);
    }

    void register(SensorManager sensorManager, Handler handler) {
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, handler);
        }
    }

    void unregister(SensorManager sensorManager) {
        sensorManager.unregisterListener(this);
    }

    SampleBuffer getBuffer() {
        return buffer;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        buffer.addSample(event.timestamp, event.values.clone());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
