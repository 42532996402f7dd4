/*
 * Lists a user's orders with their date and total, and opens an OrderDetailsFragment dialog for
 * the tapped row. The Orders object given to the constructor is the backing list itself. addData
 * appends further entries into it and refreshes, and the same object is handed to the dialog
 * together with the row index.
 */
package com.melmerix.photocafe.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melmerix.photocafe.Activities.MyOrdersActivity;
import com.melmerix.photocafe.Fragments.OrderDetailsFragment;
import com.melmerix.photocafe.Models.Responses.CallBack.Orders;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.DateHelper;
import com.melmerix.photocafe.view.TextViewCustomFont;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    private Orders data;
    private Context context;

    public OrdersAdapter(Context context, Orders data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public OrdersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_item, parent, false));
    }

    /**
     * Appends into the list inside the Orders passed to the constructor, so any other holder of
     * that object sees the new entries too. notifyDataSetChanged rebinds every row, not just the
     * added range.
     */
    public void addData(Orders data) {
        this.data.getData().addAll(data.getData());
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final OrdersAdapter.ViewHolder holder, final int position) {
        // The order date is narrowed with intValue() before DateHelper turns it into display text.
        holder.date.setText(DateHelper.getDate(data.getData().get(position).getOrderDate().intValue()));
        holder.price.setText(data.getData().get(position).getOrderTotal().toString());
        // position is captured when the row is bound. Because addData only appends, the index of
        // an existing row keeps pointing at the same order.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
                // The dialog receives the whole Orders object plus the index, and picks that
                // entry's products itself.
                orderDetailsFragment.orders = data;
                orderDetailsFragment.pos = position;
                // The cast means this adapter only works when built with a MyOrdersActivity as its
                // context. The dialog is added to that activity's support fragment manager under
                // the tag "Order Details".
                orderDetailsFragment.show(((MyOrdersActivity) context).getSupportFragmentManager(), "Order Details");
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.getData().size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextViewCustomFont date, price;
        private ImageView details;

        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View v) {
            date = (TextViewCustomFont) v.findViewById(R.id.date);
            price = (TextViewCustomFont) v.findViewById(R.id.price);
            details = (ImageView) v.findViewById(R.id.details);

        }

    }
}
