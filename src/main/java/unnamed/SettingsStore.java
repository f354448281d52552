/*
 * Reads and writes one boolean in the default preferences, under a key taken from string
 * resources.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.accessibility.reveal.R;

/** The toolbar setting: true while the toolbars are shown. */
public final class SettingsStore {
    private final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    public boolean toolbarsShown() {
        // Before anything has been written, the value comes from the toolbar_default_visibility
        // resource. After a write, the next read returns the written value.
        return PreferenceHelper.getDefaultPreferences(context).getBoolean(context.getString(R.string.wicked_hide_toolbar),
                context.getResources().getBoolean(R.bool.toolbar_default_visibility));
    }

    public void setToolbarsShown(boolean shown) {
        PreferenceHelper.getDefaultPreferences(context).edit().putBoolean(context.getString(R.string.wicked_hide_toolbar), shown).apply();
    }
}
