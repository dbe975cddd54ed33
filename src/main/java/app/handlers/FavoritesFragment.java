/*
 * Lists the user's favorite notes in a RecyclerView and shows an empty-state view when there are
 * none. onCreateView builds the adapter and creates the view model. The adapter's callbacks change
 * a note's favorite flag through the NoteViewModel or open the note in EditorActivity. onResume
 * picks a favorites query from the DAO by the "kus" sort preference and attaches the shared
 * observer, which feeds each emitted list to the adapter. onPause detaches that observer again.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NotesAdapter;
import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.ui.EditorActivity;
import toast.ToastUtils;
import model.Note;
import repository.NoteRepository;
import viewmodel.NoteViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment {

    public RecyclerView recyclerView;
    public NotesAdapter adapter;
    /**
     * Set from getContext() in onCreateView and used by the adapter callbacks for toasts and
     * intents.
     */
    public Context context;
    public LinearLayout emptyStateHolder;
    public NoteViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fav_list, container, false);
        context = getContext();
        recyclerView = rootView.findViewById(R.id.notes_recycler_view);
        emptyStateHolder = rootView.findViewById(R.id.empty_state_holder);
        adapter = new NotesAdapter(new ArrayList<Note>(), context,
                new NotesAdapter.Listener() {

                    @Override
                    public void onAddToFavorites(Note note) {
                        // The note object from the adapter is changed in place and then written
                        // through the view model.
                        note.favorite=true;
                        viewModel.update(note);
                        ToastUtils.showToast(context,"Added To Favorites",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onRemoveFromFavorites(Note note) {
                        note.favorite=false;
                        viewModel.update(note);
                        ToastUtils.showToast(context,"Removed From Favorites",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onOpenNote(Note note) {
                        Intent intent = new Intent(context, EditorActivity.class);
                        intent.putExtra("id", note.id);
                        context.startActivity(intent);
                    }

                    // Selection events from the adapter are ignored in this list.
                    @Override
                    public void onItemSelected(long id) {

                    }

                    @Override
                    public void onItemDeselected(long id) {

                    }

                    @Override
                    public void onSelectionStarted(Note note) {

                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list, and rows appear only once the observer delivers
        // data after onResume.
        recyclerView.setAdapter(adapter);
        // The view model is created from this fragment. onResume reads its repository.
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        return rootView;
    }

    /**
     * The query currently observed, replaced each time onResume runs.
     */
    public LiveData<List<Note>> liveData;

    public Observer<List<Note>> observer = new Observer<List<Note>>() {
        @Override
        public void onChanged(List<Note> notes) {
            // A null list is treated as empty: the empty-state view is shown and an empty list is
            // passed to the adapter.
            if(notes == null){
                notes = new ArrayList<>();
            }
            if (notes.size() > 0) {
                emptyStateHolder.setVisibility(View.GONE);
            } else {
                emptyStateHolder.setVisibility(View.VISIBLE);
            }
            adapter.setNotes(notes);
        }
    };

    /**
     * This assumes onResume has already run and set liveData. Otherwise liveData is null here.
     */
    @Override
    public void onPause() {
        super.onPause();
        liveData.removeObserver(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching from the previous query first stops a query chosen under an older sort mode
        // from updating the adapter.
        if(observer != null && liveData != null){
            liveData.removeObserver(observer);
        }
        NoteRepository repository = viewModel.repository;
        // the favorites query depends on the sort mode kept in the preferences
        int sortMode = ApplicationClass.getPrefs(repository.context).preferences.getInt("kus", 0);
        LiveData<List<Note>> data;
        // Example: a "kus" of 300 uses getFavoritesBySort300. The default 0, or any value other
        // than 100, 200, 300, 500 and 600 (such as 400), falls back to getFavorites.
        switch (sortMode) {
            case 100:
                data = repository.noteDao.getFavoritesBySort100();
                break;
            case 200:
                data = repository.noteDao.getFavoritesBySort200();
                break;
            case 300:
                data = repository.noteDao.getFavoritesBySort300();
                break;
            case 500:
                data = repository.noteDao.getFavoritesBySort500();
                break;
            case 600:
                data = repository.noteDao.getFavoritesBySort600();
                break;
            default:
                data = repository.noteDao.getFavorites();
                break;
        }
        liveData = data;
        // The observer is attached again each time onResume runs, so a changed sort mode takes effect
        // then.
        liveData.observe(getViewLifecycleOwner(), observer);
    }
}
