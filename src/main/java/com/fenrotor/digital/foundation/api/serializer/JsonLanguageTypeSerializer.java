/*
 * Gson serializer that writes a LanguageType as the primitive returned by getOrdinal, so the wire
 * value follows that method rather than Gson's default form for the type.
 */
package com.fenrotor.digital.foundation.api.serializer;

import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class JsonLanguageTypeSerializer implements JsonSerializer<LanguageType> {
	@Override
	public JsonElement serialize(LanguageType src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src.getOrdinal());
	}
}
