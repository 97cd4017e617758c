// Stands in for Play services' Feature (an API feature the client asks for).
package feature;

public final class Feature {
}
