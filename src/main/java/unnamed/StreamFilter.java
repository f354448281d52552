/*
 * Treats an item without a date as carrying the default date, the same substitution DataRepository
 * makes when it picks a row key.
 */
package unnamed;

import java.util.function.Predicate;

/** Matches a stored item with the given date. */
public final class StreamFilter implements Predicate<MediaItem> {
    private final DateTime dateTime;

    public StreamFilter(DateTime dateTime, int unused) {
        this.dateTime = dateTime;
    }

    @Override
    public boolean test(MediaItem item) {
        return dateTime.equals(item.dateTime == null ? DateTime.DEFAULT_INSTANCE : item.dateTime);
    }
}
