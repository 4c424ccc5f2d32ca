/*
 * Maps the default locale's language code to a LanguageType. "fr" gives FRENCH, and "en" or any
 * other code, such as "de", falls back to ENGLISH.
 */
package com.fenrotor.digital.foundation.application;

import com.fenrotor.digital.foundation.models.api.app.LanguageType;

import java.util.Locale;

import javax.inject.Inject;

public class LanguageProvider {
	@Inject
	public LanguageProvider() {
	}

	public String getLanguageCode() {
		return Locale.getDefault().getLanguage();
	}

	public LanguageType getLanguageType() {
		switch (getLanguageCode()) {
			case "en":
				return LanguageType.ENGLISH;

			case "fr":
				return LanguageType.FRENCH;

			default:
				return LanguageType.ENGLISH;
		}
	}
}
