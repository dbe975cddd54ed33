/*
 * Feeds a RecyclerView with one row per font, showing each font's name drawn in that font plus a
 * crown badge on premium fonts for users without premium. Rows are inflated in onCreateViewHolder
 * and their views cached in FontViewHolder. onBindViewHolder then fills a row and attaches a
 * FontClickListener that hands the tapped font to the adapter's AdapterCallback. The premium flag
 * is read from AppState on every bind, so the badge follows that flag whenever rows are rebound.
 */
package fontpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import blaze.fast.notepad.notes.notas.R;

import java.util.ArrayList;

import state.AppState;

public class FontAdapter extends RecyclerView.Adapter {

    public ArrayList<FontItem> items;
    public Context context;

    public AdapterCallback callback;

    public FontAdapter(ArrayList<FontItem> items, Context context, AdapterCallback callback) {
        this.items = items;
        this.context = context;

        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FontViewHolder mHolder = (FontViewHolder) holder;
        FontItem font = items.get(position);

        mHolder.titleView.setText(font.name);
        mHolder.titleView.setTypeface(font.loadTypeface(context));

        // The crown shows only for a premium font while the user lacks premium; every other case
        // hides it, which also clears a badge left over from a recycled row.
        if(!AppState.isPremium){
            if(font.premium){
                mHolder.crownIcon.setVisibility(View.VISIBLE);
            } else {
                mHolder.crownIcon.setVisibility(View.GONE);
            }
        } else {
            mHolder.crownIcon.setVisibility(View.GONE);
        }

        mHolder.container.setOnClickListener(new FontClickListener(this, font));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(view);
    }

    public interface AdapterCallback {
        void selectFont(FontItem fontItem);


    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ConstraintLayout container;
        public ImageView crownIcon;


        public FontViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.title_tv);
            container = v.findViewById(R.id.super_container);
            crownIcon = v.findViewById(R.id.crown_iv);
        }
    }

}
