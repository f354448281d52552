// Stand-in for the desugar library's Collection default methods: hands on to java.util.
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {
    public static <T> Stream<T> stream(Collection<T> collection) {
        return collection.stream();
    }
}
