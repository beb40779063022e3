/*
 * Loads the tien integer and sanPhamDaMua string from private SharedPreferences on construction,
 * defaulting to 100 and an empty string when absent. Changes to the public fields persist only
 * when save is called, which writes both asynchronously through apply.
 */
package du.tech.makeramongusanime.object;

import android.content.Context;
import android.content.SharedPreferences;

public class NguoiChoi {
    Context ct;
    public int tien;
    public String sanPhamDaMua;
    public static  String MY_PREFS_NAME ="sdaswqeti";
    public NguoiChoi(Context c){
        ct =c;
        get();

    }
    public void  get(){
        SharedPreferences prefs = ct.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        tien = prefs.getInt("tien", 100);
        sanPhamDaMua = prefs.getString("sanPhamDaMua","");
    }
    public void save(){
        SharedPreferences.Editor editor = ct.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("tien", tien);
        editor.putString("sanPhamDaMua", sanPhamDaMua);
        editor.apply();
    }
}
