/*
 * Gson adapter for Double values that maps JSON null to Java null in both directions and reads
 * numbers or numeric strings through Double.parseDouble.
 */
package com.renvato.telvavex.jike.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DateTypeAdapter extends TypeAdapter<Double> {
    @Override
    public Double read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        String s;
        try {
            // nextString also accepts a NUMBER token and returns its text, so both 3.5 and "3.5"
            // parse to 3.5.
            s = jsonReader.nextString();
            // Empty text is read as 0.0 instead of failing the parse.
            if ("".equals(s)) {
                return 0.0;
            }
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" is rethrown as JsonSyntaxException, the error type
            // Gson callers expect from malformed input.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Double aDouble) throws IOException {
        if (aDouble == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.value(aDouble);
    }
}
