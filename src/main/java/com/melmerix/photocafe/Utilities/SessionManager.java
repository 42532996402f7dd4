/*
 * Persists session, profile, order and level counters, review ratings, passwords and tokens as
 * key-value pairs in one private SharedPreferences file named PhotoCafe. The constructor opens the
 * file and takes one Editor that every setter reuses. Each setter puts a single key and commits at
 * once, so the value is on disk before the setter returns. Getters read straight from the
 * preferences and fall back to 0, 0L, an empty string or false when a key was never written or was
 * wiped by clear.
 */
package com.melmerix.photocafe.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    // LogCat tag
    private static String TAG = SessionManager.class.getSimpleName();

    // Shared Preferences
    SharedPreferences pref;

    /**
     * Obtained once in the constructor and shared by all setters; any edit pending on it is
     * flushed by the next commit.
     */
    SharedPreferences.Editor editor;
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREF_NAME = "PhotoCafe";

    /**
     * Key strings are what is stored on disk: changing one makes values saved under the old string
     * unreachable through these getters.
     */
    private static final String _orders = "orders";
    private static final String _level = "level";
    private static final String _levelMax = "levelMax";
    private static final String _orderRemain = "orderRemain";

    /**
     * Keys for the five review scores and the review message, one slot each, so each new save
     * overwrites the previous one.
     */
    private static final String _food_rating = "food_rating";
    private static final String _decor_rating = "decor_rating";
    private static final String _service_rating = "service_rating";
    private static final String _clean_rating = "clean_rating";
    private static final String _staff_rating = "staff_rating";
    private static final String _message_rating = "message_rating";

    /**
     * Stored with putLong, unlike age, which is kept as a String under its own key.
     */
    private static final String _dateOfBirth = "dateofbirth";

    private static final String _mobile = "mobile";

    private static final String _password = "password";

    private static final String _appId = "appId";

    private static final String _secret = "secret";

    private static final String _language = "language";

    private static final String _refreshToken = "refreshToken";

    private static final String _accessToken = "accessToken";

    /**
     * The stored key spelling differs from the constant name; keep it as is, or earlier saved
     * choices will read back as false.
     */
    private static final String _language_choosed = "languaged_choosed";

    private static final String _email = "email";

    private static final String _fullname = "fullname";

    private static final String _imageurl = "imageurl";

    private static final String _age = "age";

    private static final String _profile_image_path = "profile_image_path";

    private static final String _userToken = "userToken";

    private static final String _old_password = "old_password";

    private static final String _new_password = "new_password";


    /**
     * Mode 0 equals Context.MODE_PRIVATE, and every instance built on the same file name reads and
     * writes the same stored data.
     */
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Removes every key, tokens and language choice included, so afterwards every getter returns
     * its default; commit writes the empty state before returning.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }


    /**
     * The Integer is unboxed for putInt, so passing null throws NullPointerException before
     * anything is written.
     */
    public void set_orders(Integer _orders) {
        editor.putInt(SessionManager._orders, _orders);
        // commit changes
        editor.commit();
    }

    /**
     * Returns 0 when the key is missing, which cannot be told apart from a stored 0.
     */
    public Integer get_orders() {
        return pref.getInt(_orders, 0);
    }

    public void set_level(Integer _level) {
        editor.putInt(SessionManager._level, _level);
        // commit changes
        editor.commit();
    }

    public Integer get_level() {
        return pref.getInt(_level, 0);
    }

    public void set_levelMax(Integer _levelMax) {
        editor.putInt(SessionManager._levelMax, _levelMax);
        // commit changes
        editor.commit();
    }

    public Integer get_levelMax() {
        return pref.getInt(_levelMax, 0);
    }

    public void set_orderRemain(Integer _orderRemain) {
        editor.putInt(SessionManager._orderRemain, _orderRemain);
        // commit changes
        editor.commit();
    }

    public Integer get_orderRemain() {
        return pref.getInt(_orderRemain, 0);
    }


    public void set_food_rating(Integer _food_rating) {
        editor.putInt(SessionManager._food_rating, _food_rating);
        // commit changes
        editor.commit();
    }

    public Integer get_food_rating() {
        return pref.getInt(_food_rating, 0);
    }


    public void set_decor_rating(Integer _decor_rating) {
        editor.putInt(SessionManager._decor_rating, _decor_rating);
        // commit changes
        editor.commit();
    }

    /**
     * Reads the same key that set_decor_rating writes, despite the different spelling of the
     * method name.
     */
    public Integer get_decore_rating() {
        return pref.getInt(_decor_rating, 0);
    }


    public void set_service_rating(Integer _service_rating) {
        editor.putInt(SessionManager._service_rating, _service_rating);
        // commit changes
        editor.commit();
    }

    public Integer get_service_rating() {
        return pref.getInt(_service_rating, 0);
    }

    public void set_clean_rating(Integer _clean_rating) {
        editor.putInt(SessionManager._clean_rating, _clean_rating);
        // commit changes
        editor.commit();
    }

    public Integer get_clean_rating() {
        return pref.getInt(_clean_rating, 0);
    }


    public void set_staff_rating(Integer _staff_rating) {
        editor.putInt(SessionManager._staff_rating, _staff_rating);
        // commit changes
        editor.commit();
    }

    public Integer get_staff_rating() {
        return pref.getInt(_staff_rating, 0);
    }



    /**
     * Unlike the numeric ratings, the message defaults to an empty string when it was never saved.
     */
    public void set_message_rating(String _message_rating) {
        editor.putString(SessionManager._message_rating, _message_rating);
        // commit changes
        editor.commit();
    }

    public String get_message_rating() {
        return pref.getString(_message_rating, "");
    }



    /**
     * Unboxed for putLong, so a null date of birth throws; get_dateOfBirth returns 0 when nothing
     * was stored.
     */
    public void set_dateOfBirth(Long _dateOfBirth) {
        editor.putLong(SessionManager._dateOfBirth, _dateOfBirth);
        // commit changes
        editor.commit();
    }

    public Long get_dateOfBirth() {
        return pref.getLong(_dateOfBirth, 0);
    }


    public void set_mobile(String _mobile) {
        editor.putString(SessionManager._mobile, _mobile);
        // commit changes
        editor.commit();
    }

    public String get_mobile() {
        return pref.getString(_mobile, "");
    }



    public void set_password(String _password) {
        editor.putString(SessionManager._password, _password);
        // commit changes
        editor.commit();
    }

    public String get_password() {
        return pref.getString(_password, "");
    }


    /**
     * Same put-and-commit pattern as the other setters; get_appId reads this value back from the
     * appId key.
     */
    public void setAppId(String appId) {
        editor.putString(SessionManager._appId, appId);
        // commit changes
        editor.commit();
    }

    public String get_appId() {
        return pref.getString(_appId, "");
    }


    public void set_secret(String _secret) {
        editor.putString(SessionManager._secret, _secret);
        // commit changes
        editor.commit();
    }

    public String get_secret() {
        return pref.getString(_secret, "");
    }


    public void setLanguage(String language) {
        editor.putString(SessionManager._language, language);
        // commit changes
        editor.commit();
    }

    public String getLanguage() {
        return pref.getString(_language, "");
    }


    /**
     * The refresh and access tokens sit under separate keys, so each must be updated on its own.
     */
    public void set_refreshToken(String _refreshToken) {
        editor.putString(SessionManager._refreshToken, _refreshToken);
        // commit changes
        editor.commit();
    }

    public String get_refreshToken() {
        return pref.getString(_refreshToken, "");
    }

    public void setAccessToken(String accessToken) {
        editor.putString(SessionManager._accessToken, accessToken);
        // commit changes
        editor.commit();
    }

    public String get_accessToken() {
        return pref.getString(_accessToken, "");
    }


    /**
     * False until set_language_choosed(true) is called, and again after clear.
     */
    public Boolean get_language_choosed() {
        return pref.getBoolean(_language_choosed, false);
    }


    public void set_language_choosed(Boolean language_choosed) {
        editor.putBoolean(SessionManager._language_choosed, language_choosed);
        // commit changes
        editor.commit();
    }


    public void set_email(String email) {
        editor.putString(SessionManager._email, email);
        // commit changes
        editor.commit();
    }

    public String get_email() {
        return pref.getString(_email, "");
    }



    /**
     * Written and read under the fullname key, separate from the full_name key that EditProfile
     * sends to the server.
     */
    public void set_fullname(String fullname) {
        editor.putString(SessionManager._fullname, fullname);
        // commit changes
        editor.commit();
    }

    public String get_fullname() {
        return pref.getString(_fullname, "");
    }


    public void set_imgurl(String imgurl) {
        editor.putString(SessionManager._imageurl, imgurl);
        // commit changes
        editor.commit();
    }

    public String get_imgurl() {
        return pref.getString(_imageurl, "");
    }

    /**
     * Kept as free text, so no format is enforced; an empty string means no age was saved.
     */
    public void set_age(String age) {
        editor.putString(SessionManager._age, age);
        // commit changes
        editor.commit();
    }

    public String get_age() {
        return pref.getString(_age, "");
    }



    /**
     * Holds a path string only; nothing here checks that the file exists.
     */
    public void set_profile_image_path(String profile_image_path) {
        editor.putString(SessionManager._profile_image_path, profile_image_path);
        // commit changes
        editor.commit();
    }

    public String get_profile_image_path() {
        return pref.getString(_profile_image_path, "");
    }


    /**
     * Stored under userToken, separate from the accessToken and refreshToken keys.
     */
    public void set_userToken(String userToken) {
        editor.putString(SessionManager._userToken, userToken);
        // commit changes
        editor.commit();
    }

    public String get_userToken() {
        return pref.getString(_userToken, "");
    }



    /**
     * The old and new password slots are independent of the password key, and each keeps its value
     * until overwritten or cleared.
     */
    public void set_old_password(String old_password) {
        editor.putString(SessionManager._old_password, old_password);
        // commit changes
        editor.commit();
    }

    public String get_old_password() {
        return pref.getString(_old_password, "");
    }



    public void set_new_password(String new_password) {
        editor.putString(SessionManager._new_password, new_password);
        // commit changes
        editor.commit();
    }

    /**
     * Returns an empty string when no new password was saved or after clear.
     */
    public String get_new_password() {
        return pref.getString(_new_password, "");
    }



}
