// Stand-in for the protobuf-lite message base class. Messages are written to bytes with Java
// serialization instead of the protobuf wire format; a message is its own builder.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.Arrays;

public abstract class hyv implements iac, Serializable {
    /** Method 6 asks for the default instance, which is the message it is called on. */
    public Object E(int method) {
        return this;
    }

    @Override
    public hyv bJ() {
        return this;
    }

    /** Parses bytes into a new message of this type. */
    public hyv d(byte[] bytes, hyj registry) throws hzh {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return getClass().cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new hzh(e);
        }
    }

    public hyv m() {
        return this;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Equality and hash come from the serialized bytes, unlike protobuf-lite, which compares
     * fields.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof hyv && Arrays.equals(toByteArray(), ((hyv) other).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}
