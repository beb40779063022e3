/*
 * Binds each SanPham to an item_san_pham cell that is inflated once and reused afterwards. The
 * cell shows the asset image named by anh through Glide, with a placeholder while it loads, and
 * the price tien followed by "coins".
 */
package du.tech.makeramongusanime.adapterApp;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import du.tech.makeramongusanime.R;
import du.tech.makeramongusanime.object.SanPham;

import java.util.List;

/**
 * Shop cell: the set's image and its price.
 */
public class SanPhamAdapter extends ArrayAdapter<SanPham> {
    public SanPhamAdapter(Context context, int resource, List<SanPham> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only for a new cell; a recycled cell keeps its views and only gets new
        // values.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_san_pham, parent, false);
        }
        // The views are looked up on every bind, since no holder is kept on the cell.
        SanPham sanPham = getItem(position);
        ImageView anh = convertView.findViewById(R.id.anhSanPham);
        // anh holds the name without an extension, so ".png" is appended here.
        Glide.with(getContext()).load(Uri.parse("file:///android_asset/" + sanPham.anh + ".png")).placeholder(R.drawable.loading)
                .into(anh);
        ((TextView) convertView.findViewById(R.id.txtGia)).setText(sanPham.tien + " coins");
        // The same view is returned so the grid can recycle it for later positions.
        return convertView;
    }
}
