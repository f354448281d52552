/*
 * Ends the activity given at construction on any tap, whichever view was tapped.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    private final Activity activity;

    public CloseClickListener(Activity activity, int unused) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
