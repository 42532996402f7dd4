/*
 * Declares the server endpoints as a Retrofit interface: Retrofit turns each method into a Call
 * whose path is resolved against the client's base URL. Fixed headers come from @Headers, per-call
 * headers from @Header, the JSON body from @Body and query parameters from @Query. Every method
 * takes a language query parameter, which the service classes fill with the device locale's
 * language code, such as "en". Most calls carry the app-level accessToken header, and
 * user-specific calls also carry a userToken header that callers prefix with "Bearer ". Nothing is
 * sent until the returned Call is executed or enqueued.
 */
package com.melmerix.photocafe.API;

import com.melmerix.photocafe.Models.Responses.CallBack.Categories;
import com.melmerix.photocafe.Models.Responses.CallBack.ChangePasswordResponse;
import com.melmerix.photocafe.Models.Responses.CallBack.ForgotPassword;
import com.melmerix.photocafe.Models.Responses.CallBack.LogInResponse;
import com.melmerix.photocafe.Models.Responses.CallBack.Orders;
import com.melmerix.photocafe.Models.Responses.CallBack.RefreshToken;
import com.melmerix.photocafe.Models.Responses.CallBack.ResponseGetAuth;
import com.melmerix.photocafe.Models.Responses.CallBack.Review;
import com.melmerix.photocafe.Models.Responses.CallBack.Signup;
import com.melmerix.photocafe.Models.Responses.Sent.ChangePasswordSent;
import com.melmerix.photocafe.Models.Responses.Sent.EditProfile;
import com.melmerix.photocafe.Models.Responses.Sent.Email;
import com.melmerix.photocafe.Models.Responses.Sent.FbLoginSent;
import com.melmerix.photocafe.Models.Responses.Sent.GetAuth;
import com.melmerix.photocafe.Models.Responses.Sent.GetSlider;
import com.melmerix.photocafe.Models.Responses.Sent.GoogleIDToken;
import com.melmerix.photocafe.Models.Responses.Sent.LogInSent;
import com.melmerix.photocafe.Models.Responses.Sent.OrderSent;
import com.melmerix.photocafe.Models.Responses.Sent.SignupSent;
import com.melmerix.photocafe.Models.Responses.Sent.UserTokenSent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    /**
     * Facebook and Google sign-in answer with the same LogInResponse shape as the email login, so
     * the services that call them read tokens and profile fields the same way.
     */
    @POST("fb_login")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<LogInResponse> fbLogin(
            @Body FbLoginSent fbLoginSent,
            @Header("accessToken") String accessToken,
            @Query("language") String language
    );

    @POST("google_login_android")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<LogInResponse> googleLogin(
            @Body GoogleIDToken googleIDToken,
            @Header("accessToken") String accessToken,
            @Query("language") String language
    );

    @GET("get_slider")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<GetSlider> getSlider(
            @Header("accessToken") String accessToken,
            @Query("language") String language
    );

    @POST("login")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<LogInResponse> logIn(
            @Body LogInSent logInSent,
            @Header("accessToken") String accessToken,
            @Query("language") String language
    );

    /**
     * Unlike most endpoints, signup and reset send only the JSON content type, without the
     * X-Requested-With header.
     */
    @POST("signup")
    @Headers({"Content-Type: application/json"})
    Call<Signup> signUp(
            @Body SignupSent signup,
            @Header("accessToken") String accessToken,
            @Query("language") String language
    );

    /**
     * A profile edit answers with LogInResponse, from which the caller takes the updated name and
     * mobile.
     */
    @POST("edit_profile")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<LogInResponse> editeProfile(
            @Body EditProfile editProfile,
            @Header("accessToken") String accessToken,
            @Header("userToken") String userToken,
            @Query("language") String language
    );

    /**
     * The one endpoint without an accessToken header: it trades the app id and secret in the body
     * for a new access token, so it can't depend on having one.
     */
    @POST("getauth")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<ResponseGetAuth> getAuth(
                @Body GetAuth getAuth,
                @Query("language") String language
    );

    @POST("forgetpassword")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<ForgotPassword> forgotPassword(
            @Body Email email,
            @Header("accessToken") String accessToken,
            @Query("language") String language
    );

    /**
     * Needs three credentials: the access token, the refresh token in the refreshToken header and
     * the current user token in the body.
     */
    @POST("refresh_token")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<RefreshToken> refreshToken(
            @Body UserTokenSent userTokenSent,
            @Header("accessToken") String accessToken,
            @Header("refreshToken") String refreshtoken,
            @Query("language") String language
    );

    /**
     * Sends neither token, only the language.
     */
    @POST("get_categories")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<Categories> getCategeories(
            @Query("language") String language
    );

    @POST("reset")
    @Headers({"Content-Type: application/json"})
    Call<ChangePasswordResponse> changePassword(
            @Body ChangePasswordSent changePasswordSent,
            @Header("userToken") String usertoken,
            @Header("accessToken") String accessToken,
            @Query("language") String language
    );

    /**
     * Posted with no body; the page number travels as a query parameter, and Retrofit leaves out a
     * query parameter whose value is null.
     */
    @POST("get_orders")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<Orders> getOrders(
            @Header("accessToken") String accessToken,
            @Header("userToken") String usertoken,
            @Query("page") Integer page,
            @Query("language") String language
    );

    /**
     * Placing an order and posting a review both answer with LogInResponse, and AddOrderService
     * reads the user's updated level and order counts from it.
     */
    @POST("make_orders")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<LogInResponse> addOrder(
            @Body OrderSent orderSent,
            @Header("accessToken") String accessToken,
            @Header("userToken") String usertoken,
            @Query("language") String language
    );

    @POST("make_review")
    @Headers({"Content-Type: application/json","X-Requested-With: XMLHttpRequest"})
    Call<LogInResponse> review(
            @Body Review review,
            @Header("accessToken") String accessToken,
            @Header("userToken") String usertoken,
            @Query("language") String language
    );

}
