package app.function;

public interface Transformer extends h1.a_2 {
  /**
   * Maps one object to another; the result may differ in type.
   */
  Object transform(Object obj);
}
