/*
 * Returns resources for a language tag. It copies the activity's current configuration, sets the
 * locale on the copy and builds a configuration context from it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;
import java.util.function.Function;

/** The resources for a language code. */
public final class LocaleResolver implements Function<String, Resources> {
    private final Activity activity;

    public LocaleResolver(Activity activity, int unused) {
        this.activity = activity;
    }

    @Override
    public Resources apply(String language) {
        // Working on a copy leaves the activity's own configuration unchanged; for "de", the
        // result looks strings up in German.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language));
        return activity.createConfigurationContext(configuration).getResources();
    }
}
