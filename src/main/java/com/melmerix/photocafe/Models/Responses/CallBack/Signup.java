/*
 * Decodes a sign-up reply into "meta" and a "data" field of the same type the log-in reply uses,
 * with plain accessors.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Signup {

    @SerializedName("meta")
    @Expose
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public LogData getData() {
        return data;
    }

    public void setData(LogData data) {
        this.data = data;
    }

    /**
     * Placement below the accessors does not affect Gson; null when absent.
     */
    @SerializedName("data")
    @Expose
    private LogData data;



}
