package com.renvato.telvavex.jike.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.function.Function;

/**
 * Reads a number that the server may send as a number or a quoted string. JSON null stays null,
 * and an empty string becomes the given empty value.
 */
abstract class LenientNumberTypeAdapter<N extends Number> extends TypeAdapter<N> {
    private final N empty;
    private final Function<String, N> parse;

    LenientNumberTypeAdapter(N empty, Function<String, N> parse) {
        this.empty = empty;
        this.parse = parse;
    }

    @Override
    public N read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        try {
            String s = jsonReader.nextString();
            if ("".equals(s)) {
                return empty;
            }
            return parse.apply(s);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, N value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.value(value);
    }
}
