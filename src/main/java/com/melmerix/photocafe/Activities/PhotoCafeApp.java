package com.melmerix.photocafe.Activities;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.TextViewCustomFont;

import java.util.Locale;

/**
 * The Application class: holds the app language, which decides the strings, the fonts and the
 * "language" query that the services send.
 */
public class PhotoCafeApp extends Application {

    public enum SUPPORTED_LANGUAGE {
        AR("ar"), EN("en");

        private final String code;

        SUPPORTED_LANGUAGE(String code) {
            this.code = code;
        }
    }

    private static PhotoCafeApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // GetAuthService reads the app id and secret from the session; on a first start only the
        // values that logout stores can be there.
        SessionManager sessionManager = new SessionManager(this);
        if ("".equals(sessionManager.get_appId())) {
            sessionManager.setAppId("YOUR_APP_ID");
            sessionManager.set_secret("YOUR_APP_SECRET");
        }
    }

    /**
     * Sets the default Locale, which the services send, and the app's configuration, so that the
     * next screen, or one recreated, loads this language's strings and fonts.
     */
    public static void setLanguage(SUPPORTED_LANGUAGE language) {
        Locale locale = new Locale(language.code);
        Locale.setDefault(locale);
        Resources resources = instance.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        TextViewCustomFont.resetFonts();
    }

    public static SUPPORTED_LANGUAGE getCurrentLanguage() {
        return SUPPORTED_LANGUAGE.AR.code.equals(Locale.getDefault().getLanguage())
                ? SUPPORTED_LANGUAGE.AR : SUPPORTED_LANGUAGE.EN;
    }
}
