/*
 * Shows a swipeable pager of images supplied by ImagesAdapter, with buttons to switch language and
 * to open the category menu. A language tap resets the custom fonts, stores the new language in
 * PhotoCafeApp and calls recreate(), so onCreate inflates the layout again with strings for that
 * language. onLanguageChanged, the DataStore callback, refreshes only the go-to-menu label.
 */
package com.melmerix.photocafe.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerix.photocafe.Adapters.ImagesAdapter;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.data.DataStore;
import com.melmerix.photocafe.view.TextViewCustomFont;

public class SliderActivity extends AppCompatActivity implements View.OnClickListener, DataStore.LanguageChangedListener{

    private ViewPager viewPager;
    private ImagesAdapter imagesAdapter;
    private Button eng,arabic;
    private LinearLayout goToMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        imagesAdapter=new ImagesAdapter(getSupportFragmentManager(),this);
        viewPager=(ViewPager)findViewById(R.id.pager);
        viewPager.setAdapter(imagesAdapter);
        eng=(Button)findViewById(R.id.btnEnglish);
        arabic=(Button)findViewById(R.id.btnArabic);
        eng.setOnClickListener(this);
        arabic.setOnClickListener(this);
        goToMenu=(LinearLayout)findViewById(R.id.go_to_menu);
        goToMenu.setOnClickListener(this);

    }

    @Override
    public void onLanguageChanged() {
        System.out.println("Language Listner");
        ((TextView)goToMenu.findViewById(R.id.go_to_menu_text)).setText(this.getString(R.string.go_to_menu));
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        switch (viewId) {
            case R.id.btnArabic:
                changeLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE.AR);
                break;
            case R.id.btnEnglish:
                System.out.println("clicked");
                changeLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE.EN);
                break;
            case R.id.go_to_menu:
                Intent i = new Intent(this, SelectCategoryActivity.class);
                startActivity(i);
                // The slider is not finished here, so back from the menu returns to it.
                break;

        }


    }

    private void changeLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE lang) {
        TextViewCustomFont.resetFonts();
        PhotoCafeApp.setLanguage(lang);
        // recreate() destroys and rebuilds this activity, which also rebuilds the pager and click
        // listeners with the new language's resources.
        recreate();
    }


}
