package com.fenrotor.digital.foundation.models.api.utility

import com.fenrotor.digital.foundation.api.ApiResult
import com.fenrotor.digital.foundation.models.api.utility.userAgreement.UserAgreementRequest
import com.fenrotor.digital.foundation.models.domain.utility.UserAgreement
import com.fenrotor.digital.foundation.services.networking.ApiCaller
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UtilityProvider @Inject constructor(private val apiCaller: ApiCaller) {

    fun loadUserAgreement(success: (UserAgreement) -> Unit, failure: (ApiResult) -> Unit) {
        apiCaller.loadUserAgreement(
            UserAgreementRequest(),
            Consumer { response -> success(response.build()) },
            Consumer { result -> failure(result) }
        )
    }
}
