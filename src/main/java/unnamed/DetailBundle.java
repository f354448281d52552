/*
 * Holds a detailed result's text fields, each empty until set, and a thumbnail that may be null.
 */
package unnamed;

public class DetailBundle extends hyv {
    public static final DetailBundle DEFAULT_INSTANCE = new DetailBundle();
    public String name = "";
    public String description = "";
    public String creator = "";
    public String publisher = "";
    public ThumbnailInfo thumbnail;
}
