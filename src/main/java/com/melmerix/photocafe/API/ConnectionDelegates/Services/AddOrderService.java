/*
 * Places an order from the OrderSent given beforehand. On success it copies the user's contact
 * details, level and order counters from the returned LogInResponse into the session. setOrderSent
 * must run before the call is built, because getCallType sends whatever orderSent holds at that
 * moment.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.LogInResponse;
import com.melmerix.photocafe.Models.Responses.Sent.OrderSent;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class AddOrderService extends UserService {

    private OrderSent orderSent;

    public AddOrderService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    public OrderSent getOrderSent() {
        return orderSent;
    }

    public void setOrderSent(OrderSent orderSent) {
        this.orderSent = orderSent;
    }

    @Override
    public Call getCallType() {
        // The userToken header is the stored user token after "Bearer ": a stored token "abc" is
        // sent as "Bearer abc".
        return apiService.addOrder(
                orderSent,
                sessionManager.get_accessToken(),
                "Bearer " + sessionManager.get_userToken(),
                Locale.getDefault().getLanguage()
        );
    }

    @Override
    public void handleSuccess(Response response) {

        // Assumes the body, its data and its user data are all present. The session is updated
        // before the base handling runs, so anything that handling triggers sees the new level and
        // counts.
        LogInResponse logInResponse = (LogInResponse) response.body();
        sessionManager.set_mobile(logInResponse.getData().getUserData().getMobile());
        sessionManager.set_email(logInResponse.getData().getUserData().getEmail());
        sessionManager.set_fullname(logInResponse.getData().getUserData().getFullName());

        sessionManager.set_level(logInResponse.getData().getUserData().getLevel());
        sessionManager.set_orders(logInResponse.getData().getUserData().getOrders());
        sessionManager.set_orderRemain(logInResponse.getData().getUserData().getOrderRemain());
        sessionManager.set_levelMax(logInResponse.getData().getUserData().getLevelMax());

        super.handleSuccess(response);
    }
}
