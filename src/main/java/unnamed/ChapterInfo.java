/*
 * Holds a chapter's summary text, which is empty until set.
 */
package unnamed;

public class ChapterInfo extends hyv {
    public static final ChapterInfo DEFAULT_INSTANCE = new ChapterInfo();
    public String summary = "";
}
