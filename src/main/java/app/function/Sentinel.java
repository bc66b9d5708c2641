/*
 * Methodless interface extending kotlin.Function; implementers gain only the type.
 */
package app.function;

public interface Sentinel extends kotlin.Function {
}
