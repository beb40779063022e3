/*
 * Shows a character as a stack of image layers, one per category of the active set, and lets the
 * user pick a category, then an image in it, or randomize every layer at once. taiBo parses the
 * set's asset JSON into a new Data, rebuilds the layers above the first child of khungNhanVat, and
 * restores the picks saved under the set id. onPause writes the picks back under the same id.
 * onResume reloads only when the static idBo, which the shop changes, names a set other than the
 * loaded one. Each change rebuilds both grid adapters through hienChuDe.
 */
package du.tech.makeramongusanime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import du.tech.makeramongusanime.adapterApp.AnhAdapter;
import du.tech.makeramongusanime.object.ChuDeChon;
import du.tech.makeramongusanime.object.NguoiChoi;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Main screen: the set in use stacked as one image layer per category, ordered by vt.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The set in use; the shop sets it before it finishes.
     */
    public static String idBo = "bo1";
    /**
     * Id of the set now loaded. It is null until the first onResume, so the first resume always
     * calls taiBo.
     */
    String boHienTai;
    Data data;
    FrameLayout khungNhanVat;
    TextView txtTen;
    GridView gdvChuDe, gdvAnh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        khungNhanVat = findViewById(R.id.khungNhanVat);
        txtTen = findViewById(R.id.txtTen);
        gdvChuDe = findViewById(R.id.gdvChuDe);
        gdvAnh = findViewById(R.id.gdvAnh);
        // Position i of the category grid becomes the chosen category, and both grids are rebuilt
        // to show it.
        gdvChuDe.setOnItemClickListener((adapterView, view, i, l) -> {
            data.chonChuDe = i;
            hienChuDe();
        });
        gdvAnh.setOnItemClickListener((adapterView, view, i, l) -> {
            data.setAnhChon(i);
            hienChuDe();
        });
        findViewById(R.id.btnNgauNhien).setOnClickListener(v -> {
            for (ChuDeChon chuDeChon : data.arrChuDeChon) chuDeChon.ngauNhien();
            hienChuDe();
        });
        findViewById(R.id.btnCuaHang).setOnClickListener(v -> startActivity(new Intent(this, CuaHangActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning with the same idBo keeps the current Data and layers as they are.
        if (!idBo.equals(boHienTai)) taiBo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keyed by the loaded set rather than by idBo, which may already name another set, so
        // picks stay with the set they were made in.
        luuAnh().edit().putString(boHienTai, data.layDataAnh()).apply();
    }

    SharedPreferences luuAnh() {
        return getSharedPreferences(NguoiChoi.MY_PREFS_NAME, MODE_PRIVATE);
    }

    /**
     * Loads the set idBo from its asset JSON, one layer per category, and restores its saved picks.
     */
    void taiBo() {
        boHienTai = idBo;
        data = new Data();
        try (InputStream in = getAssets().open(idBo + ".json")) {
            // The "\\A" delimiter makes next() return the whole stream as one token. An empty or
            // missing asset ends in a RuntimeException.
            data.chuyenDoiData(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Child 0 comes from the layout and stays. Every layer of the previous set is removed, so
        // a reload never stacks two sets.
        khungNhanVat.removeViews(1, khungNhanVat.getChildCount() - 1);
        for (ChuDeChon chuDeChon : data.arrChuDeChon) {
            chuDeChon.ct = this;
            chuDeChon.anh = new ImageView(this);
            // Layers are added in Data's order, so later categories draw on top of earlier ones.
            khungNhanVat.addView(chuDeChon.anh, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            chuDeChon.update();
        }
        String daLuu = luuAnh().getString(idBo, null);
        // Saved picks replace the defaults only when this set was saved before.
        if (daLuu != null) data.setidAnh(daLuu);
        hienChuDe();
    }

    /**
     * Rebuilds the category grid from each category's demo image with chonChuDe marked, then shows
     * the chosen category's name and its image list with the chosen image marked.
     */
    void hienChuDe() {
        ArrayList<String> anhDemo = new ArrayList<>();
        for (ChuDeChon chuDeChon : data.arrChuDeChon) anhDemo.add(chuDeChon.getAnhDemo());
        gdvChuDe.setAdapter(new AnhAdapter(this, anhDemo, data.chonChuDe));
        txtTen.setText(data.getTenChon());
        gdvAnh.setAdapter(new AnhAdapter(this, data.getArrAnh(), data.getAnhChon()));
    }
}
