/*
 * Immutable outcome of a server call: an integer status, a string error code, a message and
 * details. The constructors taking only a status or explicit strings replace null text with the
 * N/A defaults. The Throwable and AppError constructors copy their text as given, so it may be
 * null. Only a status equal to SUCCESS counts as success, so SUCCESS_FROM_SIGN_UP and every other
 * code report false from isSuccess().
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.error.AppError;

public class ApiResult {
    /**
     * Negative statuses are assigned by this class itself: NOT_AVAILABLE when only an error code
     * is known and EXCEPTION_THROWN for a Throwable.
     */
    public static final int NOT_AVAILABLE = -1;
    public static final int EXCEPTION_THROWN = -2;
    public static final int SESSION_TOKEN_RENEWAL_FAILED = -3;
    public static final int NOT_CONNECTED = -4;

    public static final int ATTEMPTS_LIMIT_REACHED = 12;
    public static final int ATTEMPTS_LIMIT_REACHED_2 = 14;

    public static final int USER_NOT_ACTIVATED_ACCOUNT = 5;

    public static final int FAILED_TO_MAP_TO_CSG_ENDPOINT = 3;

    public static final int SUCCESS = 1;
    public static final int WRONG_PASSWORD = 2;
    public static final int WRONG_EMAIL = 10;
    public static final int ACCOUNT_LOCKED = 11;
    public static final int APP_SESSION_EXPIRED = 16;
    public static final int USER_SESSION_EXPIRED = 26;
    public static final int USER_ALREADY_EXISTS = 29;
    public static final int SUCCESS_FROM_SIGN_UP = 32;
    public static final int PASSWORD_EXPIRED = 101;
    public static final int ACTIVE_DEVICES_LIMIT_REACHED = 58;

    public static final int SERVER_ERROR = 500;
    public static final int INVALID_RESPONSE = 901;
    public static final int INVALID_CKC_RESPONSE = 902;

    public static final String NA_ERROR_CODE = "NA";

    private static final String NA_MESSAGE ="N/A";
    private static final String NA_MESSAGE_DETAILS = "Unable to communicate with server";

    private static final String NOT_CONNECTED_MESSAGE = "Not Connected";
    private static final String NOT_CONNECTED_MESSAGE_DETAILS = "Device has no internet access";

    public static final String SESSION_TOKEN_MESSAGE = "Failed to renew session token";

    private final int status;
    private final String errorCode;
    private final String message;
    private final String messageDetails;

    /**
     * Only NOT_CONNECTED gets its own texts, and any other status, including SUCCESS, gets the N/A
     * pair. Example: new ApiResult(-4) reads "Not Connected", and new ApiResult(1) reads "N/A".
     */
    public ApiResult(int status) {
        this.status = status;
        this.errorCode = NA_ERROR_CODE;
        if (status == NOT_CONNECTED) {
            this.message = NOT_CONNECTED_MESSAGE;
            this.messageDetails = NOT_CONNECTED_MESSAGE_DETAILS;
        } else {
            this.message = NA_MESSAGE;
            this.messageDetails = NA_MESSAGE_DETAILS;
        }
    }

    /**
     * The status here is always NOT_AVAILABLE, so isSuccess() is false whatever the code, and each
     * null argument falls back to its default.
     */
    public ApiResult(String errorCode, String message, String messageDetails){
        this.status = NOT_AVAILABLE;
        this.errorCode = errorCode == null ? NA_ERROR_CODE : errorCode;
        this.message = message == null ? NA_MESSAGE : message;
        this.messageDetails = messageDetails == null ? NA_MESSAGE_DETAILS : messageDetails;
    }

    public ApiResult(int status, String message, String messageDetails){
        this.status = status;
        this.errorCode = NA_ERROR_CODE;
        this.message = message == null ? NA_MESSAGE : message;
        this.messageDetails = messageDetails == null ? NA_MESSAGE_DETAILS : messageDetails;
    }

    /**
     * The message is the exception's simple class name, for example "IOException". The details
     * stay null if getMessage() is null, and a null error throws a NullPointerException.
     */
    public ApiResult(Throwable error) {
        this.status = EXCEPTION_THROWN;
        this.errorCode = NA_ERROR_CODE;
        this.message = error.getClass().getSimpleName();
        this.messageDetails = error.getMessage();
    }

    /**
     * The status takes the AppError's code, so an AppError code of 1 makes isSuccess() true.
     */
    public ApiResult(AppError appError) {
        this.status = appError.getErrorCode();
        this.errorCode = NA_ERROR_CODE;
        this.message = appError.getErrorMessage();
        this.messageDetails = appError.getErrorDetails();
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public String getMessage(){
        return message;
    }

    public String getMessageDetails() {
        return messageDetails;
    }
}
