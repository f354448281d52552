// Stand-in for the desugar library's Date conversions: hands on to java.util.Date.
package j$.util;

import java.time.Instant;
import java.util.Date;

public final class DesugarDate {
    public static Date from(Instant instant) {
        return Date.from(instant);
    }
}
