// Stand-in for the desugared java.time.ZonedDateTime: hands on to java.time.
package j$.time;

import java.time.Instant;

public final class ZonedDateTime {
    private final java.time.ZonedDateTime value;

    ZonedDateTime(java.time.ZonedDateTime value) {
        this.value = value;
    }

    public Instant toInstant() {
        return value.toInstant();
    }
}
