/*
 * Creates each shared object once from one Context and returns the same instances from its
 * getters. The ItemStore wraps the DataRepository made here, so a write through
 * itemStore().repository reaches the same database that dataRepository() returns.
 */
package unnamed;

import android.content.Context;

/** Makes the app's shared objects once. */
public final class AppComponent {
    private final ResourceProvider resourceProvider;
    private final DataRepository dataRepository;
    private final ItemStore itemStore;
    private final SettingsStore settingsStore;

    public AppComponent(Context context) {
        resourceProvider = new ResourceProvider(context);
        dataRepository = new DataRepository(context);
        itemStore = new ItemStore(dataRepository);
        settingsStore = new SettingsStore(context);
    }

    public ResourceProvider resourceProvider() {
        return resourceProvider;
    }

    public ItemStore itemStore() {
        return itemStore;
    }

    public DataRepository dataRepository() {
        return dataRepository;
    }

    public SettingsStore settingsStore() {
        return settingsStore;
    }
}
