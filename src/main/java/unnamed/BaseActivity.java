package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

/** An activity whose action bar is a toolbar of its layout. */
public class BaseActivity extends Activity {
    /**
     * Makes the toolbar the platform action bar that getSupportActionBar wraps.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns a new wrapper on each call; it keeps no state beyond the action bar.
     */
    public SupportActionBar getSupportActionBar() {
        return new SupportActionBar(getActionBar());
    }

    /** The toolbar's up arrow leaves the screen. */
    @Override
    public boolean onNavigateUp() {
        // Returning true tells the platform the up press is handled here.
        finish();
        return true;
    }

    public static final class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void showHomeAsUp() {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        public void setDisplayShowTitle(boolean show) {
            actionBar.setDisplayShowTitleEnabled(show);
        }
    }
}
