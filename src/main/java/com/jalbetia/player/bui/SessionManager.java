/*
 * Stores and reads one string flag in a private SharedPreferences file. Activity5 writes it, and
 * Activity2 reads it to choose its route. The editor is created once in the constructor and reused
 * for every write.
 */
package com.jalbetia.player.bui;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static String TAG = SessionManager.class.getSimpleName();

    SharedPreferences pref;

    SharedPreferences.Editor editor;
    Context _context;


    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Used both as the preferences file name and as the key inside it.
     */
    private static final String PREF_NAME = "isre";


    public SessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }


    public void setRated(String rated){

        editor.putString(PREF_NAME, rated);

        // commit writes synchronously on the calling thread and returns only after the value is
        // persisted.
        editor.commit();
    }

    public String getRated(){
        // Returns "non" when the key has never been written, so callers that compare with "oui"
        // treat a fresh install as not rated.
        return pref.getString(PREF_NAME, "non");
    }
}
