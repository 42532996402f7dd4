/*
 * Supplies a fragment pager with one ImageFragment per entry of the slider list held statically in
 * ModelSave.getSlider. The page count and each page's type and url are all read from that shared
 * list, so it must be filled before the pager is attached.
 */
package com.melmerix.photocafe.Adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melmerix.photocafe.Fragments.ImageFragment;
import com.melmerix.photocafe.Utilities.ModelSave;

public class ImagesAdapter extends FragmentPagerAdapter {
    private Context context;
    private ImageFragment fragment;

    public ImagesAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call, and the field only ever holds the most recent
        // one.
        fragment = new ImageFragment();
        fragment.type = ModelSave.getSlider.getData().get(position).getType();
        fragment.link = ModelSave.getSlider.getData().get(position).getUrl();
        return fragment;
    }

    @Override
    public int getCount() {
        return ModelSave.getSlider.getData().size();
    }
}
