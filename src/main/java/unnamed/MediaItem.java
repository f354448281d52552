package unnamed;

public class MediaItem extends hyv {
    public static final MediaItem DEFAULT_INSTANCE = new MediaItem();
    public String languageCode = "";
    /** Which field of the item oneof is set: 3 to 7 a summary result, 8 a DetailBundle. */
    public int itemCase;
    /**
     * Its type follows itemCase. dateTime may be null and is then read as the default.
     */
    public Object item;
    public DateTime dateTime;
    public boolean saved;
}
