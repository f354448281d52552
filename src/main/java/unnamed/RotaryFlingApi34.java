package unnamed;

import android.view.ViewConfiguration;

/** The fling thresholds that the platform gives per device, axis and source from API 34. */
public final class RotaryFlingApi34 {
    /**
     * The per-device overloads exist only from API 34, so callers check the level first.
     */
    public static int getScaledMinimumFlingVelocity(ViewConfiguration vc, int deviceId, int axis, int source) {
        return vc.getScaledMinimumFlingVelocity(deviceId, axis, source);
    }

    public static int getScaledMaximumFlingVelocity(ViewConfiguration vc, int deviceId, int axis, int source) {
        return vc.getScaledMaximumFlingVelocity(deviceId, axis, source);
    }
}
