// Stands in for an outlined string helper of Tink's shaded protobuf: appends two strings and returns the text.
package com.google.crypto.tink.shaded.protobuf;

public final class W_2 {
    public static String h(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
