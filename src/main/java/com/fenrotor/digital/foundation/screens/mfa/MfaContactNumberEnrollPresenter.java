/*
 * Drives the MFA contact-number enrollment screen. It asks the API for the stored contact number
 * and sends an MFA token to a number by a chosen method, reporting each outcome to the view. Both
 * network calls go through ApiCaller with one success callback and one failure callback. A
 * transport failure and an unsuccessful result in the response both end in
 * view.showErrorsWithContactNumber with a message. On a successful send, the choice between the
 * SMS and the voice-call view callback comes from the method string the caller passed in, not from
 * the response.
 */
package com.fenrotor.digital.foundation.screens.mfa;

import android.content.SharedPreferences;

import com.fenrotor.digital.foundation.models.api.account.mfa.GetMfaContactNumberRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.SendMfaTokenRequest;
import com.fenrotor.digital.foundation.models.api.account.mfa.SendMfaTokenResponse;
import com.fenrotor.digital.foundation.services.networking.ApiCaller;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.ErrorState;

import javax.inject.Inject;

public class MfaContactNumberEnrollPresenter {
    private static final String APP_TOKEN_KEY = "ApplicationToken";
    private final MfaContactNumberEnrollView view;
    private final SharedPreferences sharedPreferences;
    private final ErrorLogger errorLogger;
    private final ApiCaller apiCaller;
    private final ErrorState errorState;

    @Inject
    public MfaContactNumberEnrollPresenter(MfaContactNumberEnrollView view,
                                           SharedPreferences sharedPreferences,
                                           ErrorLogger errorLogger,
                                           ApiCaller apiCaller,
                                           ErrorState errorState) {
        this.view = view;
        this.sharedPreferences = sharedPreferences;
        this.errorLogger = errorLogger;
        this.apiCaller = apiCaller;
        this.errorState = errorState;
    }

    /**
     * The request carries no fields. On success, the number from the response goes to
     * view.getContactNumber; on failure, only the error message reaches the view.
     */
    public void getMfaContactNumber() {
        GetMfaContactNumberRequest request = new GetMfaContactNumberRequest();

        apiCaller.getMfaContactNumber(request,
                response -> view.getContactNumber(response.getMfaContactNumber()),
                result -> view.showErrorsWithContactNumber(result.getMessage()));
    }

    public void sendCode(String mfaContact, String mfaContactMethod) {
        // An empty contact stops here with an empty error message, and no request is sent.
        if(mfaContact.isEmpty()) {
            view.showErrorsWithContactNumber("");
            return;
        }

        SendMfaTokenRequest request = new SendMfaTokenRequest(
                mfaContact,
                mfaContactMethod);

        // mfaContactMethod is captured by the lambda so the success handler can still pick the
        // view route once the response arrives.
        apiCaller.sendMfaToken(request,
                response -> sendMfaTokenSuccess(response, mfaContactMethod),
                result -> view.showErrorsWithContactNumber(result.getMessage()));
    }

    private void sendMfaTokenSuccess(SendMfaTokenResponse response, String mfaContactMethod) {
        // Reaching the success callback is not enough. The response's own result flag decides
        // between routing the user onward and showing its message as an error.
        if(response.getResult().isSuccess()) {
            // Only an exact, case-sensitive match with the SMS method string selects SMS. Any
            // other value, including one the enum does not define, goes to sendCodeByCall.
            if(mfaContactMethod.equals(MfaContactMethod.SMS.getContactMethod())) {
                view.sendCodeBySMS();
            } else {
                view.sendCodeByCall();
            }
        } else {
            view.showErrorsWithContactNumber(response.getResult().getMessage());
        }
    }
}
