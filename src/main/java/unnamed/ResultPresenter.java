/*
 * Registers itself through the ViewBinder at construction, so a tap on any bound view reaches
 * onClick. Each tap flips the stored toolbar setting and tells the ResultView to match. release
 * clears those listeners again.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;
import java.util.Optional;

/** Shows or hides the toolbars on a tap on the result and keeps that setting. */
public final class ResultPresenter implements View.OnClickListener {
    private final ResultView view;
    private final ViewBinder viewBinder;
    private final SettingsStore settingsStore;

    public ResultPresenter(ResultView view, ViewBinder viewBinder, ScrollView scrollView, DataRepository dataRepository, SettingsStore settingsStore) {
        this.view = view;
        this.viewBinder = viewBinder;
        this.settingsStore = settingsStore;
        viewBinder.bind(this);
    }

    public void applyLocale(TextView textView, Optional<String> language) {
        // An empty Optional leaves the view's text locale as it was.
        if (language.isPresent()) {
            textView.setTextLocale(Locale.forLanguageTag(language.get()));
        }
    }

    @Override
    public void onClick(View clicked) {
        // The flip starts from the stored value, not from what is on screen: a stored true becomes
        // false, and the toolbars are hidden.
        boolean shown = !settingsStore.toolbarsShown();
        settingsStore.setToolbarsShown(shown);
        view.updateActionButtons(shown);
    }

    public void update() {
        view.requestRootLayout();
    }

    public void release() {
        viewBinder.unbind();
    }
}
