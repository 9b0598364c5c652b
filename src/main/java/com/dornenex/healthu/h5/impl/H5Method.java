/*
 * Holds one call request as Gson maps it: the JSON keys method, parameter and callback_id fill the
 * three public fields, and the getters hand name and parameter to the H5Call interface. @Keep
 * stops code shrinking from renaming or removing the class, which reflection-based parsing depends
 * on.
 */
package com.dornenex.healthu.h5.impl;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import unnamed.H5Call;

@Keep
public class H5Method implements H5Call {

    @SerializedName("method")
    public String name;

    @SerializedName("parameter")
    public String parameter;

    @SerializedName("callback_id")
    public String callbackId;

    /**
     * Gson builds the object with this constructor when parsing, so any key missing from the JSON
     * leaves its field null.
     */
    public H5Method() {
    }

    public String getCallback() {
        return this.callbackId;
    }

    @Override
    
    public String getName() {
        return this.name;
    }

    @Override
    
    public String getParameter() {
        return this.parameter;
    }

    public H5Method(String name) {
        this.name = name;
    }

    public H5Method(String name, String parameter) {
        this.name = name;
        this.parameter = parameter;
    }

    public H5Method(String name, String parameter, String callbackId) {
        this.name = name;
        this.parameter = parameter;
        this.callbackId = callbackId;
    }
}
