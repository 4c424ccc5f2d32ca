package com.fenrotor.digital.foundation.api.deserializer;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;

public class JsonDateDeserializer implements JsonDeserializer<DateTime> {

	private final ErrorLogger errorLogger;

	public JsonDateDeserializer(ErrorLogger errorLogger) {
		this.errorLogger = errorLogger;
	}

	@Override
	public DateTime deserialize(JsonElement json, Type typeOfT,
	                            JsonDeserializationContext context) throws JsonParseException {

		try {
			return DateTime.fromString(json.getAsString());
		} catch (ParseException e) { // An unreadable date is logged and left out
			errorLogger.logError(e);
			return null;
		}
	}
}
