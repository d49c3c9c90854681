package com.renvato.telvavex.jike.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a Float that the server may send as a number or a quoted string. JSON null stays null,
 * and an empty string becomes 0f.
 */
public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public Float read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        try {
            String s = jsonReader.nextString();
            if ("".equals(s)) {
                return 0f;
            }
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Float value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.value(value);
    }
}
