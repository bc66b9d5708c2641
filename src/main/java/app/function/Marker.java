package app.function;

/**
 * Declares no members beyond those of the type it extends.
 */
public interface Marker extends h1.a_2 {
}
