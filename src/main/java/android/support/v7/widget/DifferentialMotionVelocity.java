/*
 * Adds a motion event to a VelocityTracker and reads back the tracker's velocity on one axis, in
 * pixels per second.
 */
package android.support.v7.widget;

import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import unnamed.VelocityTrackerApi34;

public final class DifferentialMotionVelocity {
   public static final DifferentialMotionVelocity INSTANCE = new DifferentialMotionVelocity();

   public final float getCurrentVelocity(VelocityTracker vt, MotionEvent ev, int axis) {
      float velocity;
      vt.addMovement(ev);
      // Units of 1000 give pixels per second. The call must follow addMovement so that the new
      // event is counted.
      vt.computeCurrentVelocity(1000);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
         velocity = VelocityTrackerApi34.getAxisVelocity(vt, axis);
      } else if (axis == MotionEvent.AXIS_X) {
         velocity = vt.getXVelocity();
      } else if (axis == MotionEvent.AXIS_Y) {
         velocity = vt.getYVelocity();
      } else {
         velocity = 0.0F;
      }

      return velocity;
   }

   private DifferentialMotionVelocity() {}
}
