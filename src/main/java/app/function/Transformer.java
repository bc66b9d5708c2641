/*
 * Function interface with one method that maps any object to another object.
 */
package app.function;

public interface Transformer extends kotlin.Function {
  Object transform(Object obj);
}
