package unnamed;

import android.content.res.Resources;
import android.view.InputDevice;

public final class RotaryCompat {
    /** Whether the device exists and reports a motion range for the axis and source. */
    public static boolean isValidInputDevice(int deviceId, int axis, int source) {
        InputDevice device = InputDevice.getDevice(deviceId);
        return device != null && device.getMotionRange(axis, source) != null;
    }

    /** The id of a resource of the platform package, or 0. */
    public static int getPlatformResId(Resources res, String name, String type) {
        // The lookup is by name at run time, so a resource the platform lacks gives 0, not an
        // error.
        return res.getIdentifier(name, type, "android");
    }
}
