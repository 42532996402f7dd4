/*
 * Robolectric tests that drive the language, menu, slider and contact screens through the Harness
 * helpers. They check both the views and the requests the fake server recorded. The menu and
 * slider read data that services store, so those tests run GetCategoriesService and
 * GetSliderService before starting the screens. The language is process-wide state: setLanguage
 * changes the default Locale and drops the cached fonts, so a test that switches it checks a
 * freshly started activity.
 */
package com.melmerix.photocafe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerix.photocafe.API.ConnectionDelegates.GetSliderService;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.GetCategoriesService;
import com.melmerix.photocafe.Activities.ContactUsActivity;
import com.melmerix.photocafe.Activities.PhotoCafeApp;
import com.melmerix.photocafe.Activities.SelectCategoryActivity;
import com.melmerix.photocafe.Activities.SelectLanguageActivity;
import com.melmerix.photocafe.Activities.SliderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Language, menu, slider and contact. */
public class CafeTest extends Harness {

    /**
     * Reads the family name Robolectric records for a typeface; for a font loaded from assets, the
     * checks match its file name at the end.
     */
    private String fontOf(TextView view) {
        Typeface typeface = view.getTypeface();
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    @Test
    public void choosingArabicSetsStringsLocaleQueryAndFonts() {
        SelectLanguageActivity language = start(SelectLanguageActivity.class);
        // Before any choice the language is English, so the views carry the Antipasto regular
        // face.
        assertTrue(fontOf((TextView) language.findViewById(R.id.profile_txt)).endsWith("Antipasto_regular.otf"));

        click(language, R.id.btnArabic);

        assertEquals(SelectCategoryActivity.class.getName(), className(shadowOf(language).getNextStartedActivity()));
        assertTrue(language.isFinishing());
        assertEquals("ar", Locale.getDefault().getLanguage());
        // The application's resources switch too, so getString answers in Arabic without a
        // restart.
        assertEquals("الملف الشخصي", language.getApplication().getString(R.string.profile));
        // A new instance is needed to see the change. Its views load Arabic text and, because the
        // font cache has been reset, the DroidKufi font.
        SelectLanguageActivity again = start(SelectLanguageActivity.class);
        TextView profile = again.findViewById(R.id.profile_txt);
        assertEquals("تسجيل الدخول أو التسجيل", profile.getText().toString());
        assertTrue(fontOf(profile).endsWith("DroidKufiRegular.ttf"));
        // A null delegate is enough here; the last recorded request shows the service sent the
        // language of the default Locale.
        run(new GetCategoriesService(null, session()));
        assertEquals("get_categories ar", server.requests.get(server.requests.size() - 1));

        // Switching back shows that the English button sets the Locale to en again.
        click(again, R.id.btnEnglish);
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void menuShowsTheLoadedCategoriesInTheAppLanguage() {
        // The categories must be stored first, since the menu reads them when it is created.
        run(new GetCategoriesService(null, session()));
        ListView categories = start(SelectCategoryActivity.class).findViewById(R.id.categories);
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("Hot drinks", categories.getAdapter().getItem(0));

        // The open list keeps its names; a second instance is started to see the Arabic ones.
        PhotoCafeApp.setLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE.AR);
        categories = start(SelectCategoryActivity.class).findViewById(R.id.categories);
        assertEquals("مشروبات ساخنة", categories.getAdapter().getItem(0));
    }

    @Test
    public void sliderOpensFromTheMenuPagesItsImagesChangesLanguageAndGoesToTheMenu() {
        run(new GetCategoriesService(null, session()));
        run(new GetSliderService(null, session()));
        SelectLanguageActivity language = start(SelectLanguageActivity.class);
        click(language, R.id.btnEnglish);
        // The menu is built from the very intent the language screen started.
        SelectCategoryActivity menu = Robolectric.buildActivity(SelectCategoryActivity.class,
                shadowOf(language).getNextStartedActivity()).setup().get();
        click(menu, R.id.open_slider);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(SliderActivity.class.getName(), className(opened));

        ActivityController<SliderActivity> controller = Robolectric.buildActivity(SliderActivity.class, opened).setup();
        final SliderActivity slider = controller.get();
        ViewPager pager = slider.findViewById(R.id.pager);
        // Two slider items give two pages.
        assertEquals(2, pager.getAdapter().getCount());
        // Images arrive from a background download, so the test polls until the first page shows
        // one.
        waitFor("the first image", () -> {
            ImageView image = pager.getChildAt(0).findViewById(R.id.image);
            return image.getDrawable() != null;
        });
        assertTrue(server.requests.contains("images/slide1.png null"));
        // The second page is checked the same way after paging to it.
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        waitFor("the second image", () -> {
            ImageView image = pager.getChildAt(1).findViewById(R.id.image);
            return image.getDrawable() != null;
        });

        // The Arabic button rebuilds the slider, so the test takes the current activity from the
        // controller again.
        click(slider, R.id.btnArabic);
        SliderActivity recreated = controller.get();
        assertEquals("اذهب إلى القائمة",
                ((TextView) recreated.findViewById(R.id.go_to_menu_text)).getText().toString());

        click(recreated, R.id.go_to_menu);
        assertEquals(SelectCategoryActivity.class.getName(),
                className(shadowOf(recreated).getNextStartedActivity()));
        // Going to the menu leaves the slider open, unlike the language screen, which finishes.
        assertFalse(recreated.isFinishing());
    }

    @Test
    public void contactDialsAfterPermissionAndOpensTheContactScreen() {
        SelectLanguageActivity language = start(SelectLanguageActivity.class);
        click(language, R.id.contact);
        // Without the permission, the first click asks for CALL_PHONE and dials nothing yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(language).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_DIAL, shadowOf(language).getNextStartedActivity().getAction());
        // Refused or not, the answer opens the dialer, which needs no permission.
        language.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Intent.ACTION_DIAL, shadowOf(language).getNextStartedActivity().getAction());

        // Once the permission is granted, a click dials at once, with a tel: URI built from the
        // telephone_link string.
        shadowOf(language.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(language, R.id.contact);
        Intent dial = shadowOf(language).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + language.getString(R.string.telephone_link), dial.getDataString());

        click(language, R.id.location);
        assertEquals(ContactUsActivity.class.getName(), className(shadowOf(language).getNextStartedActivity()));

        // The contact screen is built on its own so its buttons can be tried directly.
        ActivityController<ContactUsActivity> controller = Robolectric.buildActivity(ContactUsActivity.class).setup();
        ContactUsActivity contact = controller.get();
        click(contact, R.id.website);
        assertEquals(contact.getString(R.string.website_link), shadowOf(contact).getNextStartedActivity().getDataString());
        click(contact, R.id.location_img);
        Intent map = shadowOf(contact).getNextStartedActivity();
        assertEquals(contact.getString(R.string.location_link), map.getDataString());
        // The map intent names the Maps activity explicitly as its component.
        assertEquals("com.google.android.maps.MapsActivity", map.getComponent().getClassName());
        click(contact, R.id.telephone);
        assertEquals(Intent.ACTION_DIAL, shadowOf(contact).getNextStartedActivity().getAction());
        // After the permission is denied again, the telephone button on this screen asks for it
        // once more.
        shadowOf(contact.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(contact, R.id.telephone);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        contact.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Intent.ACTION_DIAL, shadowOf(contact).getNextStartedActivity().getAction());

        // Changing the language rebuilds the screen; its title turns Arabic and the telephone text
        // still has a typeface.
        click(contact, R.id.btnArabic);
        contact = controller.get();
        assertEquals("اتصل بنا", ((TextView) contact.findViewById(R.id.contact_title)).getText().toString());
        assertNotNull(((TextView) contact.findViewById(R.id.telephone)).getTypeface());

        // Back leads explicitly to the language screen and finishes this one.
        contact.onBackPressed();
        assertEquals(SelectLanguageActivity.class.getName(), className(shadowOf(contact).getNextStartedActivity()));
        assertTrue(contact.isFinishing());
    }
}
