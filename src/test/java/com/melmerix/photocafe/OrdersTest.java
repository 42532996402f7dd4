/*
 * Covers placing orders, the paged My Orders list with its details dialog, and the review form,
 * all against the per-test server. Orders are sent directly through AddOrderService with Product
 * lines built by item, so history is set up without the ordering screens. The list and review
 * tests check both what the screens show and what the server logged in server.requests or stored
 * in server.reviews. A refused call is produced by swapping the session's user token for "stale"
 * and then restoring the real one for the retry.
 */
package com.melmerix.photocafe;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.AddOrderService;
import com.melmerix.photocafe.Activities.MyOrdersActivity;
import com.melmerix.photocafe.Activities.PhotoCafeApp;
import com.melmerix.photocafe.Activities.ReviewActivity;
import com.melmerix.photocafe.Models.Responses.CallBack.Product;
import com.melmerix.photocafe.Models.Responses.Sent.OrderSent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders, the review and placing an order. */
public class OrdersTest extends Harness {

    /**
     * Sets only the product id and quantity, the two fields these orders need.
     */
    private Product item(int productId, int quantity) {
        Product product = new Product();
        product.setProductId(productId);
        product.setOrderQuantity(quantity);
        return product;
    }

    /**
     * Sends one order holding all the given lines and waits for the answer. The result is ignored,
     * so a refused order does not fail here but shows up in later counter or list checks.
     */
    private void order(Product... products) {
        AddOrderService addOrder = new AddOrderService(null, session());
        addOrder.setOrderSent(new OrderSent(Arrays.asList(products)));
        run(addOrder);
    }

    @Test
    public void placingAnOrderUpdatesTheLevelCounters() {
        signUp("mona@example.com", "secret1");
        // After the first order the session reads 1 order, level 1, 4 remaining of a level max of
        // 5. Four more orders (5 in all) reach level 2 with 5 remaining again, as updated from
        // each order's answer.
        order(item(1, 2), item(4, 1));
        assertEquals(1, (int) session().get_orders());
        assertEquals(1, (int) session().get_level());
        assertEquals(4, (int) session().get_orderRemain());
        assertEquals(5, (int) session().get_levelMax());

        for (int i = 0; i < 4; i++) {
            order(item(2, 1));
        }
        assertEquals(5, (int) session().get_orders());
        assertEquals(2, (int) session().get_level());
        assertEquals(5, (int) session().get_orderRemain());
    }

    @Test
    public void myOrdersPagesCountsStopsAtTheEndAndShowsDetails() {
        signUp("mona@example.com", "secret1");
        // Twelve orders are placed: the first with two lines (product 1 twice, product 4 once) and
        // eleven with one line each.
        order(item(1, 2), item(4, 1));
        for (int i = 0; i < 11; i++) {
            order(item(3, 1));
        }
        server.requests.clear();
        ActivityController<MyOrdersActivity> controller = Robolectric.buildActivity(MyOrdersActivity.class).setup();
        MyOrdersActivity orders = controller.get();
        final TextView total = orders.findViewById(R.id.total_cnt);
        final RecyclerView list = orders.findViewById(R.id.orders);
        // total_cnt reads 10 after the first page, so page 1 holds ten of the twelve orders.
        waitFor("page 1", () -> "10".equals(total.getText().toString()));

        // A refused page 2 takes the overlay away and is asked for again on the next scroll.
        final View loading = orders.findViewById(R.id.loading_layout);
        String token = session().get_userToken();
        // With a stale token, scrolling to the end asks for page 2 and is refused. The wait
        // requires exactly two logged requests and the overlay hidden again.
        session().set_userToken("stale");
        list.scrollBy(0, 100000);
        waitFor("the refused page 2", () -> server.requests.size() == 2 && loading.getVisibility() == View.GONE);
        session().set_userToken(token);
        // With the token restored, scrolling away and back to the end asks for page 2 again,
        // bringing the count to 12.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitFor("page 2", () -> "12".equals(total.getText().toString()));
        // A further scroll asks for page 3, which comes back empty as the fourth request.
        list.scrollBy(0, 100000);
        waitFor("the empty page 3", () -> server.requests.size() == 4 && loading.getVisibility() == View.GONE);
        // Scrolling to the end once more after the empty page must send nothing. The log still
        // holds exactly four get_orders requests, and the adapter holds 12 items.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitFor("no more pages", () -> loading.getVisibility() == View.GONE);
        assertEquals("12", total.getText().toString());
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("get_orders en", "get_orders en", "get_orders en", "get_orders en"), server.requests);

        list.scrollBy(0, -100000);
        // Position 0 is the first order placed, with two lines. It shows today's date as
        // dd/MM/yyyy in the default locale and its total.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) first.itemView.findViewById(R.id.date)).getText().toString());
        assertEquals("85.5", ((TextView) first.itemView.findViewById(R.id.price)).getText().toString());

        // Switching to Arabic before opening the dialog makes product names arrive in Arabic. The
        // first line is product 1 with its quantity of 2.
        PhotoCafeApp.setLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE.AR);
        click(first.itemView, R.id.details);
        DialogFragment details = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("Order Details");
        RecyclerView products = details.getView().findViewById(R.id.details);
        assertEquals(2, products.getAdapter().getItemCount());
        RecyclerView.ViewHolder product = products.findViewHolderForAdapterPosition(0);
        assertEquals("قهوة تركية", ((TextView) product.itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("2", ((TextView) product.itemView.findViewById(R.id.quantity)).getText().toString());

        // A recreated screen shows the same order's details again.
        controller.recreate();
        details = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("Order Details");
        products = details.getView().findViewById(R.id.details);
        assertEquals(2, products.getAdapter().getItemCount());
    }

    @Test
    public void reviewSendsAnswersAndRatings() {
        signUp("mona@example.com", "secret1");
        ReviewActivity review = start(ReviewActivity.class);
        ((RadioButton) review.findViewById(R.id.yes_ques1)).setChecked(true);
        ((RadioButton) review.findViewById(R.id.no_ques7)).setChecked(true);
        ((RadioButton) review.findViewById(R.id.time2)).setChecked(true);
        ((RadioButton) review.findViewById(R.id.duration4)).setChecked(true);
        ((RadioButton) review.findViewById(R.id.option5)).setChecked(true);
        ((RatingBar) review.findViewById(R.id.atmos_bar)).setRating(4);
        ((RatingBar) review.findViewById(R.id.grooming_bar)).setRating(2);
        ((TextView) review.findViewById(R.id.staffName)).setText("Ali");
        ((TextView) review.findViewById(R.id.review_msg)).setText("Lovely");

        // A refused submit takes the overlay away and says so; the answers stay for another try.
        String token = session().get_userToken();
        // A stale token makes the submit fail. The overlay is hidden, the failure toast shows, the
        // screen stays open and the server stores no review.
        session().set_userToken("stale");
        click(review, R.id.submit_layout);
        waitFor("the failure", () -> review.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals("Review could not be submitted, try again", ShadowToast.getTextOfLatestToast());
        assertTrue(!review.isFinishing() && server.reviews.isEmpty());

        session().set_userToken(token);
        click(review, R.id.submit_layout);
        // With the real token back, the same answers are sent again and the screen closes.
        waitFor("the screen to close", review::isFinishing);

        assertEquals("Review has been submitted successfully", ShadowToast.getTextOfLatestToast());
        // The stored body is checked field by field. The chosen radio buttons arrive as the
        // numbers 1, 2, 2, 4 and 5, the ratings arrive as given, and no friendliness or tasty
        // field is sent.
        JsonObject sent = server.reviews.get(0);
        assertEquals(1, sent.get("serverAttentive").getAsInt());
        assertEquals(2, sent.get("visitMore").getAsInt());
        assertEquals(2, sent.get("waitingTime").getAsInt());
        assertEquals(4, sent.get("dine").getAsInt());
        assertEquals(5, sent.get("recommend").getAsInt());
        assertEquals(4, sent.get("atmosphere").getAsInt());
        assertEquals(2, sent.get("serverGrooming").getAsInt());
        assertEquals("Ali", sent.get("staffName").getAsString());
        assertEquals("Lovely", sent.get("comment").getAsString());
        assertTrue(!sent.has("friendliness") && !sent.has("tasty"));
        // Only the last logged request is compared, since sign-up and the failed submit logged
        // entries before it.
        assertEquals(Collections.singletonList("make_review en"),
                server.requests.subList(server.requests.size() - 1, server.requests.size()));
    }
}
