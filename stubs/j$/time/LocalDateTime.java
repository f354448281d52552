// Stand-in for the desugared java.time.LocalDateTime: hands on to java.time.
package j$.time;

public final class LocalDateTime {
    private final java.time.LocalDateTime value;

    private LocalDateTime(java.time.LocalDateTime value) {
        this.value = value;
    }

    public static LocalDateTime of(int year, int month, int day, int hour, int minute, int second) {
        return new LocalDateTime(java.time.LocalDateTime.of(year, month, day, hour, minute, second));
    }

    public ZonedDateTime atZone(ZoneId zone) {
        return new ZonedDateTime(value.atZone(zone.value));
    }
}
