// Stand-in for the protobuf-lite message interface.
package unnamed;

public interface iac {
    /** A new builder for this message type. */
    hyv bJ();
}
