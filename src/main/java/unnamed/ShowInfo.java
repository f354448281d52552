/*
 * Holds a show's summary text, which is empty until set.
 */
package unnamed;

public class ShowInfo extends hyv {
    public static final ShowInfo DEFAULT_INSTANCE = new ShowInfo();
    public String summary = "";
}
