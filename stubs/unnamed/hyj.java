// Stand-in for the protobuf-lite extension registry; these messages have no extensions.
package unnamed;

public final class hyj {
    private static final hyj EMPTY = new hyj();

    public static hyj a() {
        return EMPTY;
    }
}
