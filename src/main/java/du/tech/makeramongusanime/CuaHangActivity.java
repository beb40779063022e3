/*
 * Runs a shop screen that lists item sets in a grid, sells them for coins, and grants coins
 * through rewarded video ads. onCreate binds the views, shows the player's balance, hooks grid
 * taps, starts an APIGetAllData task and prepares the ad; layDataXong turns a JSON array into the
 * grid's adapter. A tap goes through checkSP, which stores the chosen item's marker, price and set
 * in fields that the purchase dialog later reads. The balance and the owned-items string live in
 * NguoiChoi objects, built fresh for each read and written back with save(). Both an owned item
 * and a completed purchase set MainActivity.idBo and close the screen.
 */
package du.tech.makeramongusanime;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.flatdialoglibrary.dialog.FlatDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import du.tech.makeramongusanime.adapterApp.SanPhamAdapter;
import du.tech.makeramongusanime.api.APIGetAllData;
import du.tech.makeramongusanime.object.NguoiChoi;
import du.tech.makeramongusanime.object.SanPham;

import java.util.ArrayList;

import org.json.JSONArray;

public class CuaHangActivity extends AppCompatActivity implements RewardedVideoAdListener {
    GridView gdvSanPham;
    SanPhamAdapter adapter;
    FlatDialog flatDialogMua;
    FlatDialog flatDialogQuangCao;
    TextView txtTien;
    ArrayList<SanPham> arrSanPham;
    /**
     * Marker of the last tapped item, in the form "=id=".
     */
    String ids = "";
    String bo = "";
    /**
     * Price of the last tapped item, parsed from its text price in checkSP.
     */
    int tien = 0;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cua_hang);
        // anhXa must run before setUp, because setUp writes into txtTien.
        init();
        anhXa();
        setUp();
        setTap();
        new APIGetAllData(this).execute();
        // This runs inside onCreate, so mRewardedVideoAd is already set when onResume, onPause and
        // onDestroy use it.
        setUpQuangCao();
    }

    @Override
    public void onResume() {
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    public void setUpQuangCao() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        tool.testQuangCao();
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // The ad unit string is passed to the SDK as given; a fresh AdRequest is built for each
        // load.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown rewarded ad cannot be shown again, so a new one is loaded as soon as it closes.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        NguoiChoi nguoiChoi = new NguoiChoi(this);
        // Adds the SDK-reported reward amount to the stored balance, saves it, then setUp
        // refreshes the on-screen balance.
        nguoiChoi.tien += rewardItem.getAmount();
        nguoiChoi.save();
        setUp();
        Toast.makeText(this, "you are added " + rewardItem.getAmount() + " coin", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    private void hienQuangCao() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Toast.makeText(this, "Ads are not ready. Try again", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }


    private void anhXa() {
        gdvSanPham = findViewById(R.id.gdvSanPham);
        txtTien = findViewById(R.id.txtTien);
    }

    private void setUp() {
        txtTien.setText("Money : " + new NguoiChoi(this).tien);
    }

    private void setTap() {
        gdvSanPham.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkSP((SanPham) adapterView.getItemAtPosition(i));
            }
        });
    }

    private void checkSP(SanPham sanPham) {
        // The "=" on both sides stops one id from matching part of another: with id 3 the marker
        // is "=3=", which is not found in an owned string like "=13=", but is found in "=1==3=".
        ids = "=" + sanPham.id + "=";
        // parseInt throws NumberFormatException if the item's price text is not a whole number.
        tien = Integer.parseInt(sanPham.tien);
        bo = sanPham.bo;
        NguoiChoi nguoiChoi = new NguoiChoi(this);
        // An item whose marker is already in the owned string is applied at once with no charge.
        if (nguoiChoi.sanPhamDaMua.indexOf(ids) >= 0) {
            MainActivity.idBo = sanPham.bo;
            this.finish();
        } else {
            hoiMua();
        }
    }

    public void hoiMua() {
        flatDialogMua = new FlatDialog(this);
        flatDialogMua.setTitle("Use this set!")
                .setTitleColor(Color.parseColor("#987978"))
                .setSubtitle("Do you want to spend " + tien + " coins to use this set?")
                .setSubtitleColor(Color.parseColor("#403C3A"))
                .setBackgroundColor(Color.parseColor("#FFE3E3"))
                .setFirstButtonColor(Color.parseColor("#836463"))
                .setFirstButtonTextColor(Color.parseColor("#FFE3E3"))
                .setFirstButtonText("OK")
                .setSecondButtonColor(Color.parseColor("#836463"))
                .setSecondButtonTextColor(Color.parseColor("#FFE3E3"))
                .setSecondButtonText("Cancel")
                .withFirstButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NguoiChoi nguoiChoi = new NguoiChoi(CuaHangActivity.this);
                        // The balance is reread here, so coins earned from an ad since the tap are
                        // counted. Example: with 100 coins and a price of 80, the balance becomes
                        // 20 and the marker is appended.
                        if (nguoiChoi.tien >= tien) {
                            nguoiChoi.tien = nguoiChoi.tien - tien;
                            nguoiChoi.sanPhamDaMua += ids;
                            nguoiChoi.save();
                            MainActivity.idBo = bo;
                            finish();
                        } else {
                            // Too few coins opens the offer to watch an ad instead of charging.
                            hienQuangCaoTien();
                        }
                        // Dismisses the dialog on both paths, including after finish().
                        flatDialogMua.dismiss();
                    }
                })
                .withSecondButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flatDialogMua.dismiss();
                    }
                })
                .show();
    }

    public void hienQuangCaoTien() {
        flatDialogQuangCao = new FlatDialog(this);
        flatDialogQuangCao.setTitle("More money")
                .setTitleColor(Color.parseColor("#987978"))
                .setSubtitle("Do you want to watch 1 ad to get 150 coins")
                .setSubtitleColor(Color.parseColor("#403C3A"))
                .setBackgroundColor(Color.parseColor("#FFE3E3"))
                .setFirstButtonColor(Color.parseColor("#836463"))
                .setFirstButtonTextColor(Color.parseColor("#FFE3E3"))
                .setFirstButtonText("OK")
                .setSecondButtonColor(Color.parseColor("#836463"))
                .setSecondButtonTextColor(Color.parseColor("#FFE3E3"))
                .setSecondButtonText("Cancel")
                .withFirstButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hienQuangCao();
                        flatDialogQuangCao.dismiss();
                    }
                })
                .withSecondButtonListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flatDialogQuangCao.dismiss();
                    }
                })
                .show();
    }

    private void init() {

    }

    public void batDauLayData(String duongDan) {
    }

    public void layDataXong(String data, int dem) {
        try {
            // The list is replaced before parsing; if any object fails to parse, the catch leaves
            // the grid on its earlier adapter.
            arrSanPham = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                arrSanPham.add(new SanPham(jsonArray.getJSONObject(i)));
            }
            adapter = new SanPhamAdapter(this, 0, arrSanPham);
            gdvSanPham.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    public void layDataLoi(String data) {
    }

}
