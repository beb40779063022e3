/*
 * Holds asset image names in arrAnh, the chosen index vitri, and an ImageView that Glide draws
 * into. The constructor never sets ct, anh or arrAnh, so callers assign them before getAnhDau,
 * update or updateLayout. Both random pickers return early on a null or empty list, and only
 * ngauNhien redraws.
 */
package du.tech.makeramongusanime.object;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import du.tech.makeramongusanime.R;

import java.util.ArrayList;
import java.util.Random;

public class ChuDeChon {
    public Context ct;
    public int vitri =0 ,vt=0;
    public String ten,anhDemo;
    public ArrayList<String> arrAnh;
    public ImageView anh;
    public ChuDeChon(String anhDemo,String ten,int vt){
        this.ten =ten;
        this.anhDemo =anhDemo;
        this.vt =vt;
    }
    public String getAnhDau(){
        return arrAnh.get(vitri);
    }

    public void ngauNhien(){
        if(arrAnh ==null || arrAnh.size() ==0){
            return;
        }
        vitri = new Random().nextInt(arrAnh.size());
        update();
    }
    public void ngauNhienBanDau(){
        if(arrAnh ==null || arrAnh.size() ==0){
            return;
        }
        vitri = new Random().nextInt(arrAnh.size());
    }
    public void update(){

        Glide.with(ct).load(Uri.parse("file:///android_asset/" + arrAnh.get(vitri) + ".png")).placeholder(R.drawable.loading)
                .into(anh);

    }
    public void updateLayout(){
        anh.requestLayout();
    }

    public String getAnhDemo() {
        return anhDemo;
    }
}
