// Stand-in for the protobuf-lite exception thrown on bytes that are no valid message.
package unnamed;

import java.io.IOException;

public class hzh extends IOException {
    public hzh(Throwable cause) {
        super(cause);
    }
}
