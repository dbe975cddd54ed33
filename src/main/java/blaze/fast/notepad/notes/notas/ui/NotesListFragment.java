/*
 * Shows the notes list with a normal top bar and a selection top bar, and handles multi-select,
 * deletion, sorting, favorites and opening notes. onCreateView binds the views and creates the
 * adapter, sort dialog and view model. onResume then calls reloadNotes, which picks a LiveData
 * query from categoryId and the stored sort mode and attaches notesObserver. onPause clears the
 * selection and detaches that observer. Adapter callbacks fill selectedIds, and
 * DeleteSelectedNotesListener reads it when a delete is confirmed.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.MainActivity;
import blaze.fast.notepad.notes.notas.R;

import app.handlers.InterstitialLoadCallback;
import app.handlers.ReaderBackPressCallback;

import app.browser.BrowserPackageHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import model.Note;
import toast.ToastUtils;
import repository.NoteRepository;
import state.AppState;
import viewmodel.NoteViewModel;
import adapters.NotesAdapter;

public class NotesListFragment extends Fragment {

    public interface Host {

    }
    public Host hostCallback;
    /**
     * Ids picked in selection mode. The list is replaced with a fresh one rather than cleared, and
     * onItemSelected keeps it free of duplicates.
     */
    public ArrayList<Long> selectedIds;
    public static final int DEFAULT_STATE = 0;
    public ConstraintLayout topBar;
    public ConstraintLayout topBarContext;
    public RecyclerView notesRecyclerView;
    public NotesAdapter notesAdapter;
    public NoteViewModel noteViewModel;
    public LiveData<List<Note>> notesLiveData;
    /**
     * LiveData calls this on the main thread for each new query result. A null list is treated as
     * empty, so the adapter never receives null.
     */
    public Observer<List<Note>> notesObserver = new Observer<List<Note>>() {
        @Override
        public void onChanged(List<Note> notes) {
            if(notes == null)
                notes = new ArrayList<>();

            if(notes.size() > 0){
                emptyStateHolder.setVisibility(View.GONE);
                // Updated only for non-empty lists, so an empty result leaves the previous count
                // in place.
                AppState.noteCount = notes.size();
                // Only for non-premium users, and only while the ad field is null: each non-empty
                // update repeats the request until that field is assigned.
                if(!AppState.isPremium && ad == null){
                    loadAds();
                }
            }else {
                emptyStateHolder.setVisibility(View.VISIBLE);
            }
            notesAdapter.setNotes(notes);

        }
    };
    public LinearLayout emptyStateHolder;
    public TextView selectedTv;
    public TextView titleTv;
    public Activity hostActivity;
    /**
     * 0 means all notes. Any other value limits reloadNotes to that category and is sent to the
     * editor as "cat_id".
     */
    public long categoryId = 0;
    public Context context;
    public DeleteConfirmDialog deleteDialog;
    public SortDialogFragment sortDialog;
    public x4.a_2 ad;

    public NotesListFragment() {}

    /**
     * The drawer button needs this host, so the empty constructor leaves that button unusable.
     */
    public NotesListFragment(Host hostCallback){
        this.hostCallback = hostCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_list, container,false);
        context = getContext();
        FloatingActionButton fab = view.findViewById(R.id.add_note_fab);
        notesRecyclerView = view.findViewById(R.id.notes_recycler_view);
        emptyStateHolder = view.findViewById(R.id.empty_state_holder);
        topBar = view.findViewById(R.id.top_bar);
        topBarContext = view.findViewById(R.id.top_bar_context);
        selectedTv = view.findViewById(R.id.selected_tv);
        titleTv = view.findViewById(R.id.tt);
        selectedIds = new ArrayList<>();
        hostActivity = getActivity();

        ReaderBackPressCallback backPressCallback = new ReaderBackPressCallback(this, true);
        // Registered with the view lifecycle owner, so the back-press callback goes away with the
        // view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);

        view.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MasterSearchActivity.class));
            }
        });

        view.findViewById(R.id.drawer_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs hostCallback to be a MainActivity.MainActivityHost; a null host or any
                // other type fails here.
                DrawerLayout drawerLayout = ((MainActivity.MainActivityHost)hostCallback).activity.drawerLayout;
                // Open the start drawer if it is closed, otherwise close
                if(!drawerLayout.isDrawerOpen(Gravity.START)){
                    drawerLayout.openDrawer(Gravity.START);
                }else {
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }
        });

        view.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });


        view.findViewById(R.id.select_all_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is emptied before the adapter's selectAll, so only ids delivered
                // afterwards through onItemSelected end up in it.
                selectedIds = new ArrayList<>();
                notesAdapter.selectAll();
                Toast.makeText(context,"All Notes Selected",Toast.LENGTH_SHORT).show();
            }
        });

        view.findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is made on each tap, and its listener reads selectedIds when the
                // user confirms, not at this point.
                deleteDialog = new DeleteConfirmDialog(context, null, new DeleteSelectedNotesListener(NotesListFragment.this));
                if(!deleteDialog.isAdded() && !deleteDialog.isVisible())
                    deleteDialog.show(getParentFragmentManager(), "");
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "Notes "+ AppState.noteCount);
                // Every fourth note shows the interstitial when one is loaded
                if(AppState.noteCount % 4 == 0){
                    Log.d("TAG", "Notes % 4 == 0");
                    if(ad != null){
                        ad.e(hostActivity);
                    }else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        openEditor(NotesListFragment.this);
                    }
                }else {
                    openEditor(NotesListFragment.this);
                }
            }
        });

        view.findViewById(R.id.tt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.findViewById(R.id.sort_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing only when the dialog is neither added nor visible keeps repeated taps
                // from opening a second copy.
                if(sortDialog != null){
                    if(!sortDialog.isAdded() && !sortDialog.isVisible()){
                        sortDialog.show(getParentFragmentManager(),"");
                    }
                }
            }
        });

        sortDialog = new SortDialogFragment(context, new SortDialogFragment.SortListener() {
            @Override
            public void onSortChanged() {
                // Rereads the stored sort mode by running the whole query selection again.
                reloadNotes();
            }
        });

        notesAdapter = new NotesAdapter(new ArrayList<>(), context, new NotesAdapter.Listener() {
            @Override
            public void onRemoveFromFavorites(Note note) {
                // Changes the row's own Note object, then persists it through the view model.
                note.favorite = false;
                noteViewModel.update(note);
                ToastUtils.showToast(context, "Removed From Favorites", Toast.LENGTH_SHORT);
            }

            @Override
            public void onItemSelected(long id) {
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id);
                }
                updateSelectionCount();
            }

            @Override
            public void onSelectionStarted(Note note) {
                enableActionMode(note);
            }

            @Override
            public void onOpenNote(Note note) {
                Intent intent = new Intent(context, EditorActivity.class);
                // Passes only the note id under "id"; openEditor passes "cat_id" instead.
                intent.putExtra("id", note.id);
                context.startActivity(intent);
            }

            @Override
            public void onAddToFavorites(Note note) {
                note.favorite = true;
                noteViewModel.update(note);
                ToastUtils.showToast(context, "Added To Favorites", Toast.LENGTH_SHORT);
            }

            @Override
            public void onItemDeselected(long id) {
                // Boxing makes remove() match by value; remove(int) would treat the id as an
                // index. An id that isn't present is simply not found.
                try {
                    selectedIds.remove(Long.valueOf(id));
                } catch (Exception ignored) {
                }
                updateSelectionCount();
            }
        });

        notesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        notesRecyclerView.setAdapter(notesAdapter);

        // Scoped to this fragment and created before onResume, so reloadNotes always finds the
        // view model ready.
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        return view;
    }


    private void loadAds(){

        n4.e_2.a_2 adRequestBuilder = new n4.e_2.a_2();
        final n4.e_2 adRequest = new n4.e_2(adRequestBuilder);

        // The load result goes to an InterstitialLoadCallback that holds this fragment.
        x4.a_2.b(context, "ca-app-pub-0000000000000000/0000000002", adRequest, new InterstitialLoadCallback(this));
    }


    @Override
    public void onPause() {
        // Lifecycle callback: leave selection mode and stop observing the notes
        super.onPause();
        clearSelection();
        // onResume always runs before onPause and calls reloadNotes, so notesLiveData is set here.
        notesLiveData.removeObserver(notesObserver);
    }

    @Override
    public void onResume() {
        // Lifecycle callback: observe the notes again
        super.onResume();
        // Rebuilding the query picks up any category or sort change made while the fragment was
        // paused.
        reloadNotes();
    }


    /**
     * BrowserPackageHelper.selectionMode is set here and cleared in clearSelection.
     */
    private void enableActionMode(Note note){

        BrowserPackageHelper.selectionMode = true;
        topBarContext.setVisibility(View.VISIBLE);
        topBar.setVisibility(View.GONE);
        // Redraw all rows
        notesAdapter.notifyDataSetChanged();
    }

    /**
     * Called from the back button, onPause and after a confirmed delete, so it must work even when
     * nothing is selected. It empties the selections in both the fragment and the adapter, then
     * refreshes the count label.
     */
    public final void clearSelection(){
        BrowserPackageHelper.selectionMode = false;
        topBarContext.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
        selectedIds = new ArrayList<>();
        notesAdapter.clearSelected();
        notesAdapter.notifyDataSetChanged();
        updateSelectionCount();
    }

    /**
     * Detaches the observer from the previous query first, so repeated calls from onResume and
     * sort changes never leave two sources feeding the adapter.
     */
    public final void reloadNotes(){
        if(notesObserver != null && notesLiveData != null){
            notesLiveData.removeObserver(notesObserver);
        }
        NoteRepository repository = noteViewModel.repository;
        LiveData<List<Note>> data;
        // The all-notes query ignores the sort mode; only category lists read it.
        if (categoryId == 0L) {
            data = repository.getAllNotes();
        } else {
            // Sort mode saved under "kus"; other values use the default query
            int sortMode = ApplicationClass.getPrefs(repository.context).preferences.getInt("kus", 0);
            // Example: a stored value of 400 matches no branch and falls through to
            // getCategoryNotes.
            if (sortMode == 100) {
                data = repository.noteDao.getCategoryNotesMode100(categoryId);
            } else if (sortMode == 200) {
                data = repository.noteDao.getCategoryNotesMode200(categoryId);
            } else if (sortMode == 300) {
                data = repository.noteDao.getCategoryNotesMode300(categoryId);
            } else if (sortMode == 500) {
                data = repository.noteDao.getCategoryNotesMode500(categoryId);
            } else if (sortMode == 600) {
                data = repository.noteDao.getCategoryNotesMode600(categoryId);
            } else {
                data = repository.noteDao.getCategoryNotes(categoryId);
            }
        }
        notesLiveData = data;
        // Using the view lifecycle owner also stops delivery when the view is destroyed, even
        // without onPause.
        data.observe(getViewLifecycleOwner(), notesObserver);

    }

    /**
     * Static and public, taking the fragment as an argument, so code outside this class can open
     * the editor with the fragment's category.
     */
    public static void openEditor(NotesListFragment fragment){
        Intent intent = new Intent(fragment.context, EditorActivity.class);
        intent.putExtra("cat_id",fragment.categoryId);
        fragment.context.startActivity(intent);
    }


    public final void updateSelectionCount(){
        // Recreates the list if it is null, so the label always shows a number; for example, three
        // picks give "3 Selected".
        if(selectedIds == null){
            selectedIds = new ArrayList<>();
        }
        selectedTv.setText(selectedIds.size()+" Selected");
        Log.d("Selected ids", selectedIds.toString());
    }
}
