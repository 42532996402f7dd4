/*
 * Downloads and shows one image each time its view is created. OkHttp fetches link on its own
 * thread, the bytes are decoded there, and the bitmap is handed to the main thread. type and link
 * live in public fields and in the saved state, so the adapter's values survive a recreation.
 */
package com.melmerix.photocafe.Fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melmerix.photocafe.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One slider page: shows the image at link. ImagesAdapter sets type and link; they are saved with
 * the fragment, so a recreated pager shows the same item.
 */
public class ImageFragment extends Fragment {
    public String type;
    public String link;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null on first creation, which keeps the values the adapter set; on recreation
        // the saved values are restored.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            link = savedInstanceState.getString("link");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("link", link);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image, container, false);
        final ImageView image = (ImageView) v.findViewById(R.id.image);
        // OkHttp calls back on its own thread, and views may only be changed on the main one.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Downloaded off the main thread; the bitmap is shown on it.
        new OkHttpClient().newCall(new Request.Builder().url(link).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download is only printed; the image stays empty.
                System.out.println("Image :" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The stream is decoded before close. A body that is not an image decodes to null,
                // which leaves the view blank.
                final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        image.setImageBitmap(bitmap);
                    }
                });
            }
        });
        return v;
    }
}
