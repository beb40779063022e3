/*
 * Holds a list of pickable categories, parsed from a JSON array, and tracks which image is picked
 * in each. chuyenDoiData must run first: it fills arrChuDeChon, skips entries at position 35,
 * prepends "trong" for positions in arrvtTrong, calls ngauNhienBanDau for positions in arrvtRD,
 * and sorts by vt. The getters and setAnhChon then act on the category at index chonChuDe.
 * layDataAnh and setidAnh turn every category's vitri into an "="-joined string and back, matched
 * by index in sorted order.
 */
package du.tech.makeramongusanime;

import du.tech.makeramongusanime.object.ChuDeChon;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class Data {
    public ArrayList<ChuDeChon> arrChuDeChon;
    /**
     * Index into arrChuDeChon, not a vt value; it must stay below the list's size.
     */
    public int chonChuDe = 0;
    int[] arrvtTrong = {1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 27, 28, 29, 30, 31, 32, 33, 34};
    int[] arrvtRD = {7, 4, 3, 13, 18, 17, 19, 21, 26};

    public ArrayList<String> getArrAnh() {
        return arrChuDeChon.get(chonChuDe).arrAnh;
    }

    public int getAnhChon() {
        return arrChuDeChon.get(chonChuDe).vitri;
    }

    public String getTenChon() {
        return arrChuDeChon.get(chonChuDe).ten;
    }

    public void setAnhChon(int vitri) {
        arrChuDeChon.get(chonChuDe).vitri = vitri;
        // update() is called after each change to vitri.
        arrChuDeChon.get(chonChuDe).update();
    }

    public void chuyenDoiData(String data) throws Exception {
        JSONArray jsonArray = new JSONArray(data);
        arrChuDeChon = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int vt = Integer.parseInt(jsonObject.getString("vitri"));
            if (vt != 35) {
                JSONArray arrData = jsonObject.getJSONArray("arrData");
                ChuDeChon chuDeChon = new ChuDeChon(jsonObject.getString("anh"), jsonObject.getString("ten"), vt);
                chuDeChon.arrAnh = new ArrayList<>();
                // check trong
                boolean coTrong = false;
                for (int j = 0; j < arrvtTrong.length; j++) {
                    if (arrvtTrong[j] == vt) coTrong = true;
                }
                // For these positions the "trong" entry comes first, so each arrData image sits
                // one index higher in arrAnh.
                if (coTrong) chuDeChon.arrAnh.add("trong");
                for (int j = 0; j < arrData.length(); j++) {
                    chuDeChon.arrAnh.add(arrData.getString(j));
                }
                boolean coRD = false;
                for (int j = 0; j < arrvtRD.length; j++) {
                    if (arrvtRD[j] == vt) coRD = true;
                }
                if (coRD) chuDeChon.ngauNhienBanDau();
                arrChuDeChon.add(chuDeChon);
            }
        }
        // Sorted ascending by vt, so list indexes follow vt order whatever the JSON order was.
        Collections.sort(arrChuDeChon, (chuDeChon, t1) -> chuDeChon.vt - t1.vt);
    }

    public String layDataAnh() {
        String data = "";
        // Example: vitri values 0, 2, 5 give "0=2=5". An empty list throws
        // IndexOutOfBoundsException here.
        data += arrChuDeChon.get(0).vitri;
        for (int i = 1; i < arrChuDeChon.size(); i++) {
            data += "=" + arrChuDeChon.get(i).vitri;
        }
        return data;
    }

    public void setidAnh(String data) {
        String[] arrHinh = data.split("=");
        for (int i = 0; i < arrHinh.length; i++) {
            // Part i goes to category i, so the string must come from the same sorted list; more
            // parts than categories throws IndexOutOfBoundsException.
            arrChuDeChon.get(i).vitri = Integer.parseInt(arrHinh[i]);
            arrChuDeChon.get(i).update();
        }
    }
}
