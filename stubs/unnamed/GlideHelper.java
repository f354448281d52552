// Stand-in for the image loader's entry point: requests that read pictures through the
// ContentResolver.
package unnamed;

import android.content.Context;

public final class GlideHelper {
    private final Context context;

    private GlideHelper(Context context) {
        this.context = context;
    }

    public static GlideHelper with(Context context) {
        return new GlideHelper(context);
    }

    public GlideRequest createRequest() {
        return new GlideRequest(context);
    }
}
