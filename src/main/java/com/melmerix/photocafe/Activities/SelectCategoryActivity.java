/*
 * Builds the menu list once, in onCreate, from the categories held in ModelSave. They must be
 * loaded before this screen starts, and a language change shows only on a new instance.
 */
package com.melmerix.photocafe.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melmerix.photocafe.Models.Responses.CallBack.Category;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu: the categories that the splash screen loaded, named in the app language, and the way
 * to the slider.
 */
public class SelectCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        ModelSave.setOrientation(this);

        // Every language but Arabic gets the English names, since getCurrentLanguage returns EN
        // for all others.
        boolean arabic = PhotoCafeApp.getCurrentLanguage() == PhotoCafeApp.SUPPORTED_LANGUAGE.AR;
        List<String> names = new ArrayList<>();
        for (Category category : ModelSave.getCategories().getData()) {
            // Names keep the server's order, so list position i is category i.
            names.add(arabic ? category.getCategoryNameAr() : category.getCategoryNameEn());
        }
        ListView categories = (ListView) findViewById(R.id.categories);
        categories.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        findViewById(R.id.open_slider).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so Back from the slider returns to the menu.
                startActivity(new Intent(SelectCategoryActivity.this, SliderActivity.class));
            }
        });
    }
}
