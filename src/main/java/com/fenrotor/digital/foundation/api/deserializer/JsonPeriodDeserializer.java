/*
 * Gson deserializer that reads a JSON string in ISO-8601 period form into a Joda Period, and
 * returns null for negative values.
 */
package com.fenrotor.digital.foundation.api.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.Period;

public class JsonPeriodDeserializer implements JsonDeserializer<Period> {

	@Override
	public Period deserialize(JsonElement json, Type typeOfT,
	                          JsonDeserializationContext context) throws JsonParseException {

		String periodString = json.getAsString();

		if (periodString.startsWith("-")) { // Negative periods are not supported
			return null;
		}

		// Uses the ISO format, so "PT1H30M" parses to one hour thirty minutes. Malformed text
		// throws IllegalArgumentException rather than JsonParseException.
		return Period.parse(periodString);
	}
}
