package unnamed;

import java.util.Collection;

public interface ItemRepository {
    /**
     * Every stored item; DataRepository returns them in no set order.
     */
    Collection<MediaItem> getItems();

    /** Stores the item in place of any stored item with the same date. */
    void save(MediaItem item);
}
