/*
 * Hides the tapped view, shows its partner, then writes the activity's item back through its
 * ItemStore repository. That write replaces the stored row with the same date, so the choice is
 * still there when the screen reopens. The flag is true only when saved is 1; any other value
 * stores false.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.accessibility.reveal.activities.ResultActivity;

/** A thumb button: swaps itself for the other one and stores whether the result is saved. */
public final class ButtonClickListener implements View.OnClickListener {
    private final ResultActivity activity;
    private final View clicked;
    private final View other;
    private final int saved;

    public ButtonClickListener(ResultActivity activity, View clicked, View other, int saved) {
        this.activity = activity;
        this.clicked = clicked;
        this.other = other;
        this.saved = saved;
    }

    @Override
    public void onClick(View view) {
        clicked.setVisibility(View.GONE);
        other.setVisibility(View.VISIBLE);
        activity.mediaItem.saved = saved == 1;
        activity.itemStore.repository.save(activity.mediaItem);
    }
}
