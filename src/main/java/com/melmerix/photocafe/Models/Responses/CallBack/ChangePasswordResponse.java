package com.melmerix.photocafe.Models.Responses.CallBack;

/**
 * The answer to a password change: like ForgotPassword, a meta block and a data list that the app
 * does not read.
 */
public class ChangePasswordResponse extends ForgotPassword {
}
