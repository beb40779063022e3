package du.tech.makeramongusanime.object;

import org.json.JSONObject;

public class SanPham {
    public String id,anh,bo,tien;
    public SanPham(JSONObject object) throws Exception{
       id = object.getString("id");
       // replaceAll takes a regex, so "." matches any character, not only a literal dot.
       anh = object.getString("anh").replaceAll(".png","");
      System.out.println("duliet "+anh);
       bo =object.getString("bo");
       tien =object.getString("tien");
    }

}
