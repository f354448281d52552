// Stand-in for the desugared java.time.ZoneId: hands on to java.time.
package j$.time;

public final class ZoneId {
    final java.time.ZoneId value;

    private ZoneId(java.time.ZoneId value) {
        this.value = value;
    }

    public static ZoneId systemDefault() {
        return new ZoneId(java.time.ZoneId.systemDefault());
    }
}
