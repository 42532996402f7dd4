/*
 * Maps a log-in reply's "meta" and "data" JSON keys onto typed fields for Gson, exposing them
 * through plain getters and setters.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.melmerix.photocafe.Models.Responses.Meta;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogInResponse {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Null whenever the reply omits "data".
     */
    @SerializedName("data")
    @Expose
    private LogData data;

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

}
