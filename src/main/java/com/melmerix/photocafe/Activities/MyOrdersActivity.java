/*
 * Shows the signed-in user's orders in a vertical list and loads them one page at a time as the
 * user scrolls. onCreate shows the loading overlay and asks GetOrdersService for page 1. The
 * scroll listener asks for the next page when the list end is reached. The activity receives each
 * answer through the GeneralDelegation callbacks, where onSuccess either builds the adapter or
 * appends to it. The loading flag is shared between the listener and the callbacks, so a new page
 * is requested only after the previous answer has arrived.
 */
package com.melmerix.photocafe.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.GetOrdersService;
import com.melmerix.photocafe.Adapters.OrdersAdapter;
import com.melmerix.photocafe.Models.Responses.CallBack.Orders;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.TextViewCustomFont;

import retrofit2.Response;

public class MyOrdersActivity extends AppCompatActivity implements GeneralDelegation {
    RecyclerView orders;
    private SessionManager sessionManager;
    OrdersAdapter adapter;
    private RelativeLayout loading_layout;
    private GetOrdersService getOrdersService;
    /**
     * True only while another page may be requested. The callbacks set it, and the scroll listener
     * clears it as soon as it starts a request, so scrolling cannot start a second request before
     * the first one answers.
     */
    private boolean loading = false;
    private TextViewCustomFont total_cnt;
    /**
     * Running count of orders received across all pages, shown in total_cnt.
     */
    private Integer total = 0;

    LinearLayoutManager mLayoutManager;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);


        ModelSave.setOrientation(this);

        sessionManager = new SessionManager(this);

        loading_layout = (RelativeLayout) findViewById(R.id.loading_layout);
        total_cnt = (TextViewCustomFont) findViewById(R.id.total_cnt);
        loading_layout.setVisibility(View.VISIBLE);

        orders = (RecyclerView) findViewById(R.id.orders);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orders.setLayoutManager(mLayoutManager);
        getOrdersService = new GetOrdersService(this, sessionManager);
        // Page 1 goes first because onSuccess checks for page 1 to decide whether to create the
        // adapter or append to it.
        getOrdersService.setPage(1);
        getOrdersService.execute();
        orders.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                           @Override
                                           public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                               super.onScrolled(recyclerView, dx, dy);

                                               // Only downward scrolls can trigger paging; upward
                                               // or purely horizontal movement is ignored.
                                               if(dy > 0) //check for scroll down
                                               {
                                                   // Example: 5 rows on screen, the first visible at
                                                   // position 15 and 20 items in total gives 5 + 15 >=
                                                   // 20, so the end has been reached.
                                                   visibleItemCount = mLayoutManager.getChildCount();
                                                   totalItemCount = mLayoutManager.getItemCount();
                                                   pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                                                   visibleItemCount = mLayoutManager.getChildCount();
                                                   totalItemCount = mLayoutManager.getItemCount();
                                                   pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                                                   // load the next page once the end of the list is reached
                                                   if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount)
                                                   {
                                                       if(loading == true) {
                                                           loading_layout.setVisibility(View.VISIBLE);
                                                           // The next page number is derived from the service's
                                                           // current page, which onFailure rolls back after a
                                                           // failed request.
                                                           int page = getOrdersService.getPage() + 1;
                                                           System.out.println("page" + page);
                                                           getOrdersService.setPage(page);
                                                           getOrdersService.execute();
                                                           loading = false;
                                                       }
                                                   }
                                               }
                                           }
        });
    }

    @Override
    public void onSuccess(Response response) {
        Orders data = (Orders) response.body();
        // Every page adds its size to the total, so an empty page leaves the total unchanged.
        total = total + data.getData().size();
        total_cnt.setText(total.toString());
        loading_layout.setVisibility(View.GONE);
        if(getOrdersService.getPage() == 1) {
             loading = true;
             // A page-1 answer always builds a fresh adapter from its data and installs it on the
             // list.
             adapter  = new OrdersAdapter(this, data);
             orders.setAdapter(adapter);
        } else {
            // An empty later page means there is nothing more to fetch, so loading stays false and
            // later scrolls request nothing.
            if(data.getData().size() != 0) {
                loading = true;
                adapter.addData(data);
            } else {
                loading = false;
            }
        }
    }

    @Override
    public void onFailure(Response response) {
        loading_layout.setVisibility(View.GONE);
        // A failed later page is asked for again on the next scroll to the end. A failed first
        // page built no adapter, so loading stays false and nothing more is requested.
        if(getOrdersService.getPage() > 1) {
            // Stepping the page back means the listener's +1 asks for the same failed page again.
            getOrdersService.setPage(getOrdersService.getPage() - 1);
            loading = true;
        }
    }
}
