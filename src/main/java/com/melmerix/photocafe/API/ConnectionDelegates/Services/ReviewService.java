/*
 * Posts a review for the signed-in user, sending the access token and the "Bearer "-prefixed user
 * token as headers. Success changes no session state and only runs the base handling.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.Review;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class ReviewService extends UserService {

    private Review review;

    public ReviewService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    /**
     * Only this constructor supplies the review body; the two-argument one leaves it null, and
     * there is no setter.
     */
    public ReviewService(GeneralDelegation delegate, SessionManager sessionManager, Review review) {
        super(delegate, sessionManager);
        this.review = review;
    }

    @Override
    public Call getCallType() {
        return apiService.review(review,sessionManager.get_accessToken(),
                "Bearer " + sessionManager.get_userToken(),Locale.getDefault().getLanguage());
    }

    @Override
    public void handleSuccess(Response response)
    {
        // No session fields are updated here.
        super.handleSuccess(response);
    }
}
