/*
 * Turns a Kotlin class reference into its Java class, swapping a primitive class for its wrapper
 * so that the result can describe boxed values.
 */
package app.reflect;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public abstract class ClassUtils {
  // Maps a primitive class to its wrapper class; other classes are returned as they are.
  public static final Class toObjectClass(KClass classReference) {
    // Fails when the receiver is null, before the cast below runs.
    Intrinsics.checkNotNullParameter(classReference, "<this>");
    // The reference must be class-based, or this cast throws ClassCastException.
    Class type = ((ClassBasedDeclarationContainer) classReference).getJClass();
    if (!type.isPrimitive()) {
      return type;
    }
    String str = type.getName();
    // Dispatches on the hash of the name, then confirms the name with equals so that a colliding
    // string cannot pick the wrong wrapper. For int.class the name "int" yields Integer.class; a
    // primitive name that matches no case is returned unchanged.
    switch (str.hashCode()) {
      case -1325958191:
        if (!str.equals("double")) {
          return type;
        }
        type = Double.class;
        break;
      case 104431:
        if (!str.equals("int")) {
          return type;
        }
        type = Integer.class;
        break;
      case 3039496:
        if (!str.equals("byte")) {
          return type;
        }
        type = Byte.class;
        break;
      case 3052374:
        if (!str.equals("char")) {
          return type;
        }
        type = Character.class;
        break;
      case 3327612:
        if (!str.equals("long")) {
          return type;
        }
        type = Long.class;
        break;
      case 3625364:
        if (!str.equals("void")) {
          return type;
        }
        type = Void.class;
        break;
      case 64711720:
        if (!str.equals("boolean")) {
          return type;
        }
        type = Boolean.class;
        break;
      case 97526364:
        if (!str.equals("float")) {
          return type;
        }
        type = Float.class;
        break;
      case 109413500:
        if (!str.equals("short")) {
          return type;
        }
        type = Short.class;
        break;
      default:
        return type;
    }
    return type;
  }
}
