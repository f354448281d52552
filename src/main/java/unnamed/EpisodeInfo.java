/*
 * Holds an episode's summary text, which is empty until set.
 */
package unnamed;

public class EpisodeInfo extends hyv {
    public static final EpisodeInfo DEFAULT_INSTANCE = new EpisodeInfo();
    public String summary = "";
}
