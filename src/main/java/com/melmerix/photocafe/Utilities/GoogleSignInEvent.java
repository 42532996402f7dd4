/*
 * Empty class with no fields or methods, so it carries no data beyond its type.
 */
package com.melmerix.photocafe.Utilities;

public class GoogleSignInEvent {
}
