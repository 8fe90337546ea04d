/*
 * Base type of a JSON tree whose kind is found with instanceof checks against JsonPrimitive,
 * JsonObject, JsonNull and JsonArray. Each getAs method casts after its check and otherwise throws
 * IllegalStateException naming the element. toString serializes the element through JsonStreams
 * into a lenient JsonWriter.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement
{
  public boolean isJsonPrimitive() {
    return this instanceof JsonPrimitive;
  }

  public boolean isJsonObject() {
    return this instanceof JsonObject;
  }

  public boolean isJsonNull() {
    return this instanceof JsonNull;
  }

  public boolean isJsonArray() {
    return this instanceof JsonArray;
  }

  public JsonPrimitive getAsJsonPrimitive() {
    if (isJsonPrimitive()) {
      return (JsonPrimitive)this;
    }
    // Concatenating this calls toString, so the message contains the element's full serialized
    // JSON.
    throw new IllegalStateException("Not a JSON Primitive: " + this);
  }

  public JsonObject getAsJsonObject() {
    if (isJsonObject()) {
      return (JsonObject)this;
    }
    throw new IllegalStateException("Not a JSON Object: " + this);
  }

  public JsonArray getAsJsonArray() {
    if (isJsonArray()) {
      return (JsonArray)this;
    }
    throw new IllegalStateException("Not a JSON Array: " + this);
  }

  @Override
  public String toString()
  {
    try
    {
      final StringWriter stringWriter = new StringWriter();
      final JsonWriter jsonWriter = new JsonWriter(stringWriter);
      // Lenient mode lets the writer emit values such as NaN or infinities that strict mode
      // rejects.
      jsonWriter.setLenient(true);
      JsonStreams.write(this, jsonWriter);
      return stringWriter.toString();
    }
    catch (IOException localIOException)
    {
      // StringWriter does no real I/O, so an IOException here is unexpected and is rethrown as an
      // AssertionError.
      throw new AssertionError(localIOException);
    }
  }
}
