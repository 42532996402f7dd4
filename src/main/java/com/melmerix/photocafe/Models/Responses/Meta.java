package com.melmerix.photocafe.Models.Responses;

/**
 * The "meta" block that every response carries beside its data. The app reads none of it, so Gson
 * fills no field here.
 */
public class Meta {
}
