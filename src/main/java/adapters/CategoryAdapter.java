/*
 * Shows each category as a single TextView row and passes taps and long presses on it, with that
 * row's Category, to the Listener. The list it was given is only read here, never changed.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import blaze.fast.notepad.notes.notas.R;
import model.Category;

/**
 * The drawer's category rows: a tap and a long press go to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    /**
     * Implemented by the drawer's owner; both calls receive the Category bound to the row that was
     * touched.
     */
    public interface Listener {
        void onCategoryClicked(Category category);

        void onCategoryLongClicked(Category category);
    }

    public List<Category> categories;
    public Context context;
    public Listener listener;

    public CategoryAdapter(List<Category> categories, Context context, Listener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_category must itself be a TextView, because the inflated view is cast
        // to one; the holder keeps it as both itemView and name.
        return new Holder((TextView) LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.name);
        // Listeners are set again on every bind, so a recycled row reports the category it shows
        // now rather than an earlier one.
        holder.name.setOnClickListener(v -> listener.onCategoryClicked(category));
        holder.name.setOnLongClickListener(v -> {
            listener.onCategoryLongClicked(category);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
