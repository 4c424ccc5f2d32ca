package com.fenrotor.store.shared.models.api.library;

import com.google.gson.annotations.SerializedName;

public class Person {

    @SerializedName("Name")
    private String name;

    @SerializedName("Role")
    private String role;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
