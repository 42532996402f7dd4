/*
 * Binds a list of order products to rows of the order_details_item layout, showing price, quantity
 * and a name chosen by the device language.
 */
package com.melmerix.photocafe.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmerix.photocafe.Models.Responses.CallBack.Product;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.view.TextViewCustomFont;

import java.util.List;
import java.util.Locale;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {
    private List<Product> data;
    private Context context;

    public OrderDetailsAdapter(Context context, List<Product> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public OrderDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderDetailsAdapter.ViewHolder holder, int position) {
        // Price and quantity are number objects written out with their own toString(), with no
        // formatting or currency added.
        holder.price.setText(data.get(position).getProductPrice().toString());
        // Any default language code containing "ar" selects the Arabic name, and every other
        // locale falls back to the English one.
        if (Locale.getDefault().getLanguage().contains("ar"))
            holder.name.setText(data.get(position).getProductNameAr());
        else
            holder.name.setText(data.get(position).getProductNameEn());
        // Every row rebinds all three fields, so a recycled row never keeps text from a previous
        // product.
        holder.quantity.setText(data.get(position).getOrderQuantity().toString());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the three text views once per inflated row, so binding only has to set text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextViewCustomFont name, price, quantity;

        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        /**
         * These ids must exist in order_details_item as TextViewCustomFont views; a missing id
         * leaves the field null and a different view type makes the cast throw.
         */
        private void findViews(View v) {
            name = (TextViewCustomFont) v.findViewById(R.id.name);
            price = (TextViewCustomFont) v.findViewById(R.id.price);
            quantity = (TextViewCustomFont) v.findViewById(R.id.quantity);
        }

    }
}
