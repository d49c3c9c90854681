/*
 * Gson adapter for Double that reads a value from either a JSON string or a JSON number, turns an
 * empty string into 0, keeps JSON null as null and writes null back as JSON null.
 */
package com.telvavex.telvavex_android_framework.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DateTypeAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(JsonReader reader) throws IOException {
        // A null token has to be consumed with nextNull, or the reader would stay positioned on
        // it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            // nextString also accepts number tokens, so both 3.5 and "3.5" parse to 3.5.
            String next = reader.nextString();
            if ("".equals(next)) {
                return Double.valueOf(0);
            }
            return Double.parseDouble(next);
        } catch (NumberFormatException e) {
            // Text such as "abc" is rethrown as JsonSyntaxException, so Gson reports it as
            // malformed JSON.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter writer, Double aDouble) throws IOException {
        if(null == aDouble) {
            writer.nullValue();
            return;
        }
        writer.value(aDouble);

    }

}
