/*
 * Binds notes to rows and keeps the ids of selected notes in selected, reporting each addition and
 * removal to the Listener so the host can keep its own count. A tap opens the note or, in
 * selection mode, toggles it. A long press enters selection mode through the listener and selects
 * the row. The star asks the listener to flip the favourite flag and then redraws that row. The
 * mode flag lives in BrowserPackageHelper, so the host must set and clear it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.browser.BrowserPackageHelper;
import blaze.fast.notepad.notes.notas.R;
import model.Note;

/**
 * Note rows: title, text and a favourite star. A long press starts selection; while
 * BrowserPackageHelper.selectionMode is set, a tap selects or deselects a row instead of opening
 * it.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.Holder> {

    public interface Listener {
        void onAddToFavorites(Note note);

        void onRemoveFromFavorites(Note note);

        void onOpenNote(Note note);

        void onSelectionStarted(Note note);

        void onItemSelected(long id);

        void onItemDeselected(long id);
    }

    public List<Note> notes;
    public Context context;
    public Listener listener;
    /**
     * Holds ids rather than positions, so a selection survives setNotes; ids of notes that have
     * left the list stay here until clearSelected.
     */
    public Set<Long> selected = new HashSet<>();

    public NotesAdapter(List<Note> notes, Context context, Listener listener) {
        this.notes = notes;
        this.context = context;
        this.listener = listener;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    /**
     * Calls onItemSelected for every note, including notes already selected, so the listener must
     * tolerate repeated ids.
     */
    public void selectAll() {
        for (Note note : notes) {
            selected.add(note.id);
            listener.onItemSelected(note.id);
        }
        notifyDataSetChanged();
    }

    /**
     * Nothing is redrawn here; the caller must notify the adapter afterwards or the ticks stay
     * visible.
     */
    public void clearSelected() {
        selected.clear();
    }

    private void toggle(Note note) {
        // remove returns true only if the id was present, so this one lookup decides between
        // deselecting and selecting.
        if (selected.remove(note.id)) {
            listener.onItemDeselected(note.id);
        } else {
            selected.add(note.id);
            listener.onItemSelected(note.id);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_note, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Note note = notes.get(position);
        // resolveBgColor gives "-1" when no colour is stored; Integer.parseInt("-1") is -1, which
        // as ARGB is 0xFFFFFFFF, opaque white. bgColor must be a decimal int string for the parse
        // to succeed.
        holder.itemView.setBackgroundColor(Integer.parseInt(note.resolveBgColor(context)));
        holder.title.setText(note.getTitle());
        holder.content.setText(note.getContent());
        holder.fav.setText(note.favorite ? "\u2605" : "\u2606");
        holder.tick.setVisibility(selected.contains(note.id) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (BrowserPackageHelper.selectionMode)
                toggle(note);
            else
                listener.onOpenNote(note);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // onSelectionStarted is expected to set selectionMode, and the second check runs after
            // it, so the first long press both starts selection mode and selects this row. A long
            // press on a row that is already selected leaves it selected.
            if (!BrowserPackageHelper.selectionMode)
                listener.onSelectionStarted(note);
            if (BrowserPackageHelper.selectionMode && !selected.contains(note.id))
                toggle(note);
            return true;
        });
        holder.fav.setOnClickListener(v -> {
            if (note.favorite)
                listener.onRemoveFromFavorites(note);
            else
                listener.onAddToFavorites(note);
            // The listener changes note.favorite first; redrawing at the holder's current adapter
            // position shows the new star even if the row has moved since it was bound.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title, content, fav;
        public final View tick;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.note_title_tv);
            content = view.findViewById(R.id.note_content_tv);
            fav = view.findViewById(R.id.fav_button);
            tick = view.findViewById(R.id.select_tick);
        }
    }
}
