/*
 * Reads id, anh, bo and tien as strings from a JSON object, throwing if any key is missing.
 */
package du.tech.makeramongusanime.object;

import org.json.JSONObject;

public class SanPham {
    public String id,anh,bo,tien;
    public SanPham(JSONObject object) throws Exception{
       id = object.getString("id");
       // Drops only the final ".png" extension.
       anh = object.getString("anh").replaceAll("\\.png$","");
      System.out.println("duliet "+anh);
       bo =object.getString("bo");
       // tien stays a string, so it needs parsing before any arithmetic.
       tien =object.getString("tien");
    }

}
