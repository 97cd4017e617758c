/*
 * Annotation type that ProtobufTag implements directly to carry a tag number.
 */
package app.encoding;

public @interface Protobuf {
}
