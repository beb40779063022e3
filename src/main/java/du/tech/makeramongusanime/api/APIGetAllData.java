/*
 * Runs a blocking OkHttp GET on the AsyncTask background thread and reports the result to a
 * CuaHangActivity. The field data is the only state the two phases share: doInBackground fills it
 * with the response body, and onPostExecute then runs on the main thread and calls layDataXong
 * with data and 0, or layDataLoi if data is null.
 */
package du.tech.makeramongusanime.api;

import android.os.AsyncTask;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import du.tech.makeramongusanime.CuaHangActivity;

import java.io.IOException;

public class APIGetAllData extends AsyncTask<Void , Void,Void> {
    CuaHangActivity activity;
    String data;
    public APIGetAllData(CuaHangActivity ac){
        activity = ac;
        // The activity is told loading has begun as soon as the task is constructed, before
        // execute is called.
        ac.batDauLayData("Lấy Thông Tin Các Tướng");
    }

    @Override
    protected Void doInBackground(Void... voids) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://backend.example/att/makeramongusanime/getAllBoData.php")
                .build();
        try {
            // An IOException or an HTTP error status leaves data null, which onPostExecute reports
            // as a failure instead of passing on.
            Response response = client.newCall(request).execute();
            data = response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            data = null;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if(data!=null){
            activity.layDataXong(data,0);
        }else {
            activity.layDataLoi("Lấy Thông Tin Các Tướng Bị Lỗi");
        }
    }
}
