/*
 * Remembers the last listener bound and sets it on every view in its list. unbind passes null,
 * which leaves each view without a click listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Binds taps on the shown text to one listener. */
public final class ViewBinder {
    private final ViewList views;
    public View.OnClickListener listener;

    public ViewBinder(Activity activity, ViewList views, ViewList scrollViews) {
        this.views = views;
    }

    public void bind(View.OnClickListener listener) {
        this.listener = listener;
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public void unbind() {
        bind(null);
    }
}
