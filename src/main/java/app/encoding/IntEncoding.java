/*
 * Lists the integer encodings that a protobuf field tag can carry.
 */
package app.encoding;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
