/*
 * Empty interface extending kotlin.Function that declares no methods for implementers.
 */
package app.function;

public interface Marker extends kotlin.Function {
}
