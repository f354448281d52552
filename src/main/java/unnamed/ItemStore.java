/*
 * Gives callers the one repository it was built with.
 */
package unnamed;

public final class ItemStore {
    public final ItemRepository repository;

    public ItemStore(ItemRepository repository) {
        this.repository = repository;
    }
}
