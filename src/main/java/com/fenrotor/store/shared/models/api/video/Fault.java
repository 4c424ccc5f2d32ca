/*
 * Holds the fault block of a view-content response; Gson fills each private field from the JSON
 * key its annotation names.
 */
package com.fenrotor.store.shared.models.api.video;

import com.google.gson.annotations.SerializedName;

class Fault {
    @SerializedName("Code")
    private int code;

    @SerializedName("Message")
    private String message;

    @SerializedName("Severity")
    private int severity;

    @SerializedName("ExternalCode")
    private String externalCode;

    @SerializedName("Subcode")
    private int subcode;
}
