/*
 * Copies the ten, id_chinh and anh strings from a JSON object, throwing JSONException if any key
 * is missing.
 */
package du.tech.makeramongusanime.object;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiChonChinh {
    public String ten,id,anh;
    public BaiChonChinh(JSONObject object) throws JSONException {
        ten = object.getString("ten");
        id = object.getString("id_chinh");
        anh = object.getString("anh");
    }
}
