package unnamed;

/**
 * Unset fields are 0, and the default instance has all six at 0.
 */
public class DateTime extends hyv {
    public static final DateTime DEFAULT_INSTANCE = new DateTime();
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    /** Whether any part of the date is set. */
    public final boolean hasContent() {
        return year != 0 || month != 0 || day != 0 || hour != 0 || minute != 0 || second != 0;
    }
}
