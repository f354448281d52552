package unnamed;

public class ThumbnailInfo extends hyv {
    public static final ThumbnailInfo DEFAULT_INSTANCE = new ThumbnailInfo();
    /** 1 when source holds a URI string. */
    public int sourceCase;
    /**
     * Holds a String URI when sourceCase is 1, as StartResultScreen builds it.
     */
    public Object source;
}
