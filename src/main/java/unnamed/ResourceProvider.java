/*
 * Returns the resources of the context it was built with, in that context's current configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceProvider {
    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public Resources defaultResources() {
        return context.getResources();
    }
}
