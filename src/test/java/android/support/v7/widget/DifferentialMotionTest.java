/*
 * Checks two motion helpers under Robolectric. The first gives fling thresholds for an event's
 * device, source and axis; for a touchscreen it must give the ViewConfiguration's plain scaled
 * minimum and maximum. The second feeds an event into a VelocityTracker and returns the tracker's
 * velocity on one axis.
 */
package android.support.v7.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;

@RunWith(RobolectricTestRunner.class)
public class DifferentialMotionTest {
    @Test
    public void touchscreenThresholdsAreTheViewConfigurations() {
        Context context = RuntimeEnvironment.getApplication();
        // Device 7 reports a Y range from 0 to 800 for touchscreen input.
        shadowOf(context.getSystemService(InputManager.class)).addInputDevice(InputDeviceBuilder.newBuilder().setId(7)
                .setSources(InputDevice.SOURCE_TOUCHSCREEN).addMotionRange(MotionEvent.AXIS_Y, InputDevice.SOURCE_TOUCHSCREEN, 0, 800, 0, 0, 0).build());
        // The eleventh argument, 7, ties this event to the device registered above.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0, 0, 0, 0, 0, 7, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        // The helper writes the minimum into out[0] and the maximum into out[1].
        int[] out = new int[2];
        DifferentialMotionFlingThresholds.INSTANCE.calculateFlingVelocityThresholds(context, out, event, MotionEvent.AXIS_Y);
        ViewConfiguration vc = ViewConfiguration.get(context);
        assertArrayEquals(new int[] {vc.getScaledMinimumFlingVelocity(), vc.getScaledMaximumFlingVelocity()}, out);
    }

    @Test
    public void velocityOnAnAxisIsTheTrackers() {
        VelocityTracker tracker = VelocityTracker.obtain();
        VelocityTracker reference = VelocityTracker.obtain();
        float velocity = 0;
        for (int i = 0; i < 5; i++) {
            // The events come 10 ms apart and move 20 units each, from y 0 to 80: a steady 2000
            // units per second, so the velocity must be positive.
            MotionEvent event = MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 0, i * 20, 0);
            // The reference tracker sees the same events, so its result serves as the expected
            // value.
            reference.addMovement(event);
            velocity = DifferentialMotionVelocity.INSTANCE.getCurrentVelocity(tracker, event, MotionEvent.AXIS_Y);
        }
        // The events went into the tracker, in units per second; the answer is the tracker's for the axis.
        reference.computeCurrentVelocity(1000);
        assertTrue(tracker.getYVelocity() > 0);
        assertEquals(reference.getYVelocity(), tracker.getYVelocity(), 0.01f);
        assertEquals(tracker.getAxisVelocity(MotionEvent.AXIS_Y), velocity, 0f);
    }
}
