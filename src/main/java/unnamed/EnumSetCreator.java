/*
 * Gson object factory that produces an empty EnumSet for a declared type such as EnumSet<Color>,
 * taking the enum class from the first type argument.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetCreator implements ObjectFactory<Object> {

  public final Type type;

  public EnumSetCreator(Type type) {
    this.type = type;
  }

  @Override
  public Object createInstance() {
    if (type instanceof ParameterizedType) {
      ParameterizedType parameterizedType = (ParameterizedType) type;
      Type elementType = parameterizedType.getActualTypeArguments()[0];
      // A raw EnumSet, or an argument that is a type variable or wildcard, ends in
      // JsonIOException, since EnumSet.noneOf needs a concrete Class.
      if (elementType instanceof Class) {
        return EnumSet.noneOf((Class) elementType);
      } else {
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
      }
    } else {
      throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }
  }
}
