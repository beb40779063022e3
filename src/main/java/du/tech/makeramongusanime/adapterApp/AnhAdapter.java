/*
 * Shows each string as the asset image NAME.png, loaded by Glide into a reused or newly inflated
 * ImageView with a loading placeholder. The cell at chon gets an amber background and every other
 * cell a transparent one.
 */
package du.tech.makeramongusanime.adapterApp;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import du.tech.makeramongusanime.R;

import java.util.List;

/**
 * Grid cells of asset images named without ".png"; the cell at position chon is marked.
 */
public class AnhAdapter extends ArrayAdapter<String> {
    /**
     * Position to mark. A value outside the list, such as -1, marks no cell.
     */
    public int chon;

    public AnhAdapter(Context context, List<String> objects, int chon) {
        super(context, 0, objects);
        this.chon = chon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of item_anh must be an ImageView for this cast to succeed.
        ImageView anh = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_anh, parent, false));
        // Set on every bind because a recycled view may still carry the mark of another position.
        anh.setBackgroundColor(position == chon ? Color.parseColor("#FFB300") : Color.TRANSPARENT);
        Glide.with(getContext()).load(Uri.parse("file:///android_asset/" + getItem(position) + ".png")).placeholder(R.drawable.loading)
                .into(anh);
        return anh;
    }
}
