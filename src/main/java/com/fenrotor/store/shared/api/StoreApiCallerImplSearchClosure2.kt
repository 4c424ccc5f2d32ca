/*
 * Carries a fixed options map as the body of an ApiRequest.
 */
package com.fenrotor.store.shared.api

import com.fenrotor.digital.foundation.api.ApiRequest
import com.fenrotor.digital.foundation.models.api.app.LanguageType

class StoreApiCallerImplSearchClosure2(private val options: Map<String, String>) : ApiRequest<Map<String, String>> {

	override fun getRequestBody(): Map<String, String> {
		return options
	}

	/**
	 * Ignores all three arguments, so the body stays exactly the constructor's map.
	 */
	override fun setup(first: String?, second: String?, language: LanguageType?) {
	}
}
