/*
 * Shows the products of a chosen order in a vertical list by passing that order's product list
 * straight to OrderDetailsAdapter.
 */
package com.melmerix.photocafe.Fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.melmerix.photocafe.Adapters.OrderDetailsAdapter;
import com.melmerix.photocafe.Models.Responses.CallBack.Orders;
import com.melmerix.photocafe.R;

/**
 * Dialog listing the products of one order. The caller must set orders and pos before showing it;
 * they are saved with the dialog's state, so a recreated dialog gets them back.
 */
public class OrderDetailsFragment extends DialogFragment {
    public Orders orders;
    public int pos;
    RecyclerView details;
    OrderDetailsAdapter orderDetailsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the pair written by onSaveInstanceState before onCreateView reads them. On
            // a first creation the bundle is null and the values set by the caller are kept.
            orders = new Gson().fromJson(savedInstanceState.getString("orders"), Orders.class);
            pos = savedInstanceState.getInt("pos");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The entire Orders object is written as one JSON string, not just the selected entry, so
        // Gson must be able to serialize it and rebuild it as Orders.
        outState.putString("orders", new Gson().toJson(orders));
        outState.putInt("pos", pos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_details, container, false);
        details = (RecyclerView) v.findViewById(R.id.details);
        // pos indexes orders.getData() and must be a valid index there, or this line throws before
        // the view is returned.
        orderDetailsAdapter = new OrderDetailsAdapter(getActivity(), orders.getData().get(pos).getProducts());
        details.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        details.setAdapter(orderDetailsAdapter);
        return v;
    }
}
