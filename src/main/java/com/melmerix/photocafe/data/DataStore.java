package com.melmerix.photocafe.data;

public class DataStore {

    /**
     * Implemented by screens whose texts follow the app language.
     */
    public interface LanguageChangedListener {
        void onLanguageChanged();
    }
}
