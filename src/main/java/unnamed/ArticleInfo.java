/*
 * Holds an article's summary text, which is empty until set.
 */
package unnamed;

public class ArticleInfo extends hyv {
    public static final ArticleInfo DEFAULT_INSTANCE = new ArticleInfo();
    public String summary = "";
}
