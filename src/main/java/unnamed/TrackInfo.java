/*
 * Holds a track's summary text, which is empty until set.
 */
package unnamed;

public class TrackInfo extends hyv {
    public static final TrackInfo DEFAULT_INSTANCE = new TrackInfo();
    public String summary = "";
}
