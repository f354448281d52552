/*
 * Works out the fling velocity bounds for one motion event's device, axis and source, and writes
 * the minimum to out[0] and the maximum to out[1]. On API 34 and later, both values come from the
 * RotaryFlingApi34 helper. Earlier releases first ask RotaryCompat whether the device is valid for
 * that axis and source. A rotary-encoder scroll axis then looks up platform dimension resources,
 * any other valid axis uses the ViewConfiguration defaults, and a rejected device gets bounds that
 * no velocity can satisfy.
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import unnamed.RotaryCompat;
import unnamed.RotaryFlingApi34;

public final class DifferentialMotionFlingThresholds {
   public static final DifferentialMotionFlingThresholds INSTANCE = new DifferentialMotionFlingThresholds();

   /**
    * out needs at least two slots. The minimum and maximum are computed separately, each through
    * the same three-way choice: the API 34 helper, the device check with a resource lookup, or a
    * fixed extreme.
    */
   public final void calculateFlingVelocityThresholds(Context context, int[] out, MotionEvent event, int axis) {
      ViewConfiguration vc = ViewConfiguration.get(context);
      int deviceId = event.getDeviceId();
      int source = event.getSource();
      int minVelocity;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
         minVelocity = RotaryFlingApi34.getScaledMinimumFlingVelocity(vc, deviceId, axis, source);
      } else {
         boolean validDevice = RotaryCompat.isValidInputDevice(deviceId, axis, source);
         if (validDevice) {
            Resources res = context.getResources();
            int resId = 0;
            // Only a scroll axis from a rotary encoder has its own resource. Any other valid axis
            // keeps resId 0 and falls back to the general scaled minimum.
            if (axis == MotionEvent.AXIS_SCROLL && source == InputDevice.SOURCE_ROTARY_ENCODER) {
               resId = RotaryCompat.getPlatformResId(res, "config_viewMinRotaryEncoderFlingVelocity", "dimen");
            }

            if (resId == 0) {
               minVelocity = vc.getScaledMinimumFlingVelocity();
            } else {
               minVelocity = res.getDimensionPixelSize(resId);
               // A negative configured minimum becomes MAX_VALUE, which no velocity can reach.
               if (minVelocity < 0) {
                  minVelocity = Integer.MAX_VALUE;
               }
            }
         } else {
            // A rejected device pairs this MAX_VALUE minimum with the MIN_VALUE maximum set below,
            // so no velocity lies between them.
            minVelocity = Integer.MAX_VALUE;
         }
      }

      out[0] = minVelocity;
      int maxVelocity;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
         maxVelocity = RotaryFlingApi34.getScaledMaximumFlingVelocity(vc, deviceId, axis, source);
      } else {
         boolean validDevice = RotaryCompat.isValidInputDevice(deviceId, axis, source);
         if (validDevice) {
            Resources res = context.getResources();
            int resId = 0;
            if (axis == MotionEvent.AXIS_SCROLL && source == InputDevice.SOURCE_ROTARY_ENCODER) {
               resId = RotaryCompat.getPlatformResId(res, "config_viewMaxRotaryEncoderFlingVelocity", "dimen");
            }

            if (resId == 0) {
               maxVelocity = vc.getScaledMaximumFlingVelocity();
            } else {
               maxVelocity = res.getDimensionPixelSize(resId);
               // A negative configured maximum becomes MIN_VALUE, the mirror of the minimum's
               // fallback.
               if (maxVelocity < 0) {
                  maxVelocity = Integer.MIN_VALUE;
               }
            }
         } else {
            maxVelocity = Integer.MIN_VALUE;
         }
      }

      out[1] = maxVelocity;
   }

   private DifferentialMotionFlingThresholds() {}
}
