// Stand-in for the immutable list of the collections library, holding views.
package unnamed;

import android.view.View;

import java.util.AbstractList;

public final class ViewList extends AbstractList<View> {
    private final View[] views;

    private ViewList(View[] views) {
        this.views = views;
    }

    /**
     * Null views are kept here, unlike Guava's ImmutableList, which throws NullPointerException.
     */
    public static ViewList of(View... views) {
        return new ViewList(views.clone());
    }

    public static ViewList singleton(View view) {
        return new ViewList(new View[] {view});
    }

    @Override
    public View get(int index) {
        return views[index];
    }

    @Override
    public int size() {
        return views.length;
    }
}
