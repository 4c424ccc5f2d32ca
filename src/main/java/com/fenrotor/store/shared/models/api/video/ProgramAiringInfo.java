/*
 * Airing details for a program in a view-content response: its id, name, start and end times, one
 * guidance rating and a list of qualifier strings, all filled by Gson from the JSON keys.
 */
package com.fenrotor.store.shared.models.api.video;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class ProgramAiringInfo {

    @SerializedName("ProgramId")
    private String programId;

    @SerializedName("ProgramName")
    private String programName;

    @SerializedName("EndTime")
    private DateTime endTime;

    @SerializedName("StartTime")
    private DateTime startTime;

    @SerializedName("GuidanceRatings")
    private GuidanceRating guidanceRatings;

    @SerializedName("Qualifiers")
    private List<String> qualifiers;
}
