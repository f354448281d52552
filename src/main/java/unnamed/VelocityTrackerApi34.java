/*
 * Reads the tracker's velocity on any axis, as of its last computeCurrentVelocity call.
 */
package unnamed;

import android.view.VelocityTracker;

public final class VelocityTrackerApi34 {
    public static float getAxisVelocity(VelocityTracker tracker, int axis) {
        return tracker.getAxisVelocity(axis);
    }
}
