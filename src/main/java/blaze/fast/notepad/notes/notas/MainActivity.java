/*
 * Runs the main screen: a navigation drawer whose header lists categories, a notes list fragment,
 * a native ad, a purchase check and a launch counter. onCreate wires the drawer and fragment and
 * loads an ad unless AppState.isPremium is set. It also queries purchases through a manager built
 * on ApplicationClass.instance.billingClient and increments the "k_count" preference. onResume
 * picks the alphabetical or default category query from "a_f_key" and attaches categoriesObserver,
 * which copies each list into categoryAdapter; onPause detaches it. The purchase result writes
 * AppState.isPremium, which later loadNativeAd calls read.
 */
package blaze.fast.notepad.notes.notas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CategoryAdapter;

import app.browser.BrowserPackageHelper;

import app.handlers.EditCategoryDialog;
import app.handlers.NativeAdDialogFragment;

import blaze.fast.notepad.notes.notas.ui.DeleteConfirmDialog;
import blaze.fast.notepad.notes.notas.ui.NotesListFragment;
import blaze.fast.notepad.notes.notas.ui.SpecialPurchaseActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import callbacks.CategoryDialogListener;
import listeners.AddCategoryClickListener;
import listeners.CategoryClickHandler;
import listeners.FavoritesClickListener;
import listeners.RecycleBinClickListener;
import listeners.ReviewInfoListener;
import listeners.SettingsClickListener;

import model.Category;

import state.AppState;

import u4.d2_2;
import u4.e2_2;
import u4.p_2;

import v5.ar;
import v5.bs;
import v5.kp;
import v5.o70;
import v5.qp;
import v5.w70;

import viewmodel.NoteViewModel;

import w4.m_2;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public EditCategoryDialog editCategoryDialog;
    public DrawerLayout drawerLayout;
    public NoteViewModel viewModel;
    public DeleteConfirmDialog deleteDialog;
    public jd.a_2 subscriptionManager;
    public NativeAdDialogFragment newCategoryDialog;
    public b5.b_2 nativeAd;
    public n4.d_2 nativeAdLoader;
    public CategoryAdapter categoryAdapter;
    public NotesListFragment notesFragment;
    /**
     * Holds the size of the last list delivered to categoriesObserver.
     */
    public int categoryCount = 0;
    /** The parent that a new category gets: 0, the top level. */
    public long currentParent = 0;
    /**
     * Null until the first onResume, then reassigned on each resume to one of two DAO queries.
     */
    public LiveData<List<Category>> categoriesLiveData;
    public Snackbar snackbar;
    public ReviewManager reviewManager;
    public Observer<List<Category>> categoriesObserver = new Observer<List<Category>>() {
        // A null list is treated as empty. The adapter gets its own copy, and categoryCount follows
        // the list size.
        @Override
        public void onChanged(List<Category> data) {
            if (data == null)
                data = new ArrayList<>();

            categoryAdapter.categories = new ArrayList<>(data);
            categoryAdapter.notifyDataSetChanged();
            MainActivity.this.categoryCount = data.size();
            Log.e("TAG", "observe refresh called");
        }
    };

    @Override
    public void onBackPressed(){
        // Looks the drawer up again instead of using the drawerLayout field; both come from
        // R.id.drawer_layout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes the start drawer if it is open. Only when it is closed does the exit check
        // below run.
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        }else {
            // Whether the snackbar is currently shown or queued
            boolean shownOrQueued = snackbar.isShownOrQueued();
            // A press while the snackbar is showing or queued, or while
            // BrowserPackageHelper.selectionMode is set, goes back. Any other press shows the
            // snackbar.
            if (shownOrQueued || BrowserPackageHelper.selectionMode) {
                getOnBackPressedDispatcher().onBackPressed();
            } else {
                snackbar.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created once here. onBackPressed reads the snackbar with no null check, so this must run
        // first.
        snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.press_back_again, Snackbar.LENGTH_SHORT);

        drawerLayout = findViewById(R.id.drawer_layout);

        // The category list and the add, favorites, recycle bin and settings entries all sit in
        // the first header view of the navigation view.
        View navLayout = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);

        RecyclerView recyclerViewCategories = navLayout.findViewById(R.id.cat_recycler_view);
        categoryAdapter = new CategoryAdapter(new ArrayList<>(), MainActivity.this
                , new CategoryClickHandler(MainActivity.this));

        recyclerViewCategories.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));

        recyclerViewCategories.setAdapter(categoryAdapter);

        // Scoped to this activity. onResume reaches the DAO through viewModel.repository.noteDao.
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);

        // Must exist before loadNativeAd runs, because the ad callback writes each loaded ad into
        // newCategoryDialog.nativeAd.
        newCategoryDialog = new NativeAdDialogFragment(this, new CategoryDialogListener(this));

        navLayout.findViewById(R.id.add_layout_main).setOnClickListener(new AddCategoryClickListener(this));

        navLayout.findViewById(R.id.fav_layout_main).setOnClickListener(new FavoritesClickListener(this));

        navLayout.findViewById(R.id.recycle_layout_main).setOnClickListener(new RecycleBinClickListener(this));

        navLayout.findViewById(R.id.settings_view).setOnClickListener(new SettingsClickListener(this));

        notesFragment = new NotesListFragment(new MainActivityHost(this));

        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, notesFragment);
        transaction.commit();
        // Runs the pending add at once, so notesFragment is attached before the rest of onCreate.
        fragmentManager.executePendingTransactions();


        // Runs before the purchase query below, so the premium check inside sees whatever
        // AppState.isPremium held before this launch's result arrives.
        loadNativeAd();


        // Relies on ApplicationClass.instance, which the application constructor set before any
        // activity exists.
        subscriptionManager = new jd.a_2(this, ApplicationClass.instance.billingClient);

        subscriptionManager.b();

        jd.v_2.d_2 request = new jd.v_2.d_2();
        request.a();

        jd.v_2.a_2 listener = new jd.v_2.a_2() {

            @Override
            public void a(jd.v_2.c_2 purchases) {
                // subscribed ends true if any of the four f(type).b(id) checks is true. The result
                // overwrites AppState.isPremium either way.
                boolean subscribed = purchases.f("subs").b("pro_sub_monthly");

                subscribed |= purchases.f("subs").b("pro_sub_yearly");

                subscribed |= purchases.f("inapp").b("pro_in_app");

                subscribed |= purchases.f("inapp").b("pro_in_app_special");

                AppState.isPremium = subscribed;

                if (subscribed) {
                } else {
                    // For a non-premium result, SpecialPurchaseActivity opens when the stored
                    // "k_count" is a multiple of 21, including 0. For example, 21 or 42 opens it
                    // and 22 does not. The count is read when this callback runs.
                    if (ApplicationClass.getPrefs(MainActivity.this).preferences.getLong("k_count", 0) % 21 == 0 &&
                            !AppState.isPremium) {
                        startActivity(new Intent(MainActivity.this, SpecialPurchaseActivity.class));
                    }
                }

            }
        };

        jd.c_2 action_d = (jd.c_2) subscriptionManager.a();

        action_d.b(request, listener);


        Context contextWrapper = getApplicationContext();
        if (contextWrapper == null) contextWrapper = this;

        reviewManager = ReviewManagerFactory.create(contextWrapper);


        // A missing key counts as 0, so the first onCreate stores 1. Every later onCreate call
        // stores one more.
        long launchCount = ApplicationClass.getPrefs(this).preferences.getLong("k_count", 0) + 1;
        ApplicationClass.getPrefs(this).preferences.edit().putLong("k_count", launchCount).apply();

        // Only a new count of exactly 11 matches, so the review flow is requested on the eleventh
        // onCreate and never again.
        if (launchCount == 11) {
            // Request the in-app review flow
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewInfoListener(this));
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the last ad kept by loadNativeAd. Ads that arrive after this are destroyed by
        // the load callback itself, since isDestroyed() is then true.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // categoriesLiveData is always assigned here, because onResume runs before onPause.
        categoriesLiveData.removeObserver(categoriesObserver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume categoriesLiveData is still null, so this step is skipped.
        if (categoriesObserver != null && categoriesLiveData != null)
            categoriesLiveData.removeObserver(categoriesObserver);


        // The query is chosen only here, so changing "a_f_key" takes effect the next time the
        // activity resumes.
        boolean alphaFilter = ApplicationClass.getPrefs(this).preferences.getBoolean("a_f_key", false);
        Log.e("TAG", "Is Alphabetical Requested " + alphaFilter);

        if (alphaFilter)
            categoriesLiveData = viewModel.repository.noteDao.getAlphabetical();
        else
            categoriesLiveData = viewModel.repository.noteDao.getAll();


        // The removals at the top of onResume and in onPause keep the observer attached to only
        // the current query. An earlier query can then no longer overwrite the adapter.
        categoriesLiveData.observe(this, categoriesObserver);
    }

    public final void loadNativeAd() {
        // Premium users get no request, and nativeAd keeps its previous value.
        if (AppState.isPremium)
            return;

        n4.d_2.a_2 adLoader =
                new n4.d_2.a_2(this, "ca-app-pub-0000000000000000/0000000000");

        adLoader.b(new b5.b_2.c_2() {
            @Override
            public void a(b5.b_2 ad) {

                // If the activity is gone, the new ad is destroyed and dropped. Otherwise it
                // replaces the held ad, which is destroyed first.
                if (isDestroyed()) {
                    ad.a();
                    return;
                }
                // Destroy the previously stored ad
                if (nativeAd != null) {
                    nativeAd.a();
                }

                nativeAd = ad;
                // The dialog holds the same object as nativeAd, so the next replacement or
                // onDestroy acts on the dialog's ad too.
                newCategoryDialog.nativeAd = ad;
            }
        });

        adLoader.c(new n4.c_2() {
            @Override
            public void c(n4.j_2 error) {
                // Load errors are only logged with error.b as the message, and nativeAd is left
                // unchanged.
                Log.e("TAG", error.b);
            }
        });

        try {
            // If H0 throws, the error is logged and loading continues without these options.
            adLoader.b.H0(new bs(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            w70.h("Failed to specify native ad options", e);
        }

        nativeAdLoader = adLoader.a();

        d2_2 builder = new d2_2();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e2_2 adRequest = new e2_2(builder);

        // When ar.c and the qp.b8 flag both hold, the load is handed to o70.b and the method
        // returns. Otherwise A0 runs on this thread, and a RemoteException is only logged.
        qp.c(nativeAdLoader.b);
        if ((Boolean) ar.c.e()) {
            kp flag = qp.b8;
            if ((Boolean) p_2.d.c.a(flag)) {
                o70.b.execute(new m_2(nativeAdLoader, adRequest, 1));
                return;
            }
        }
        try {
            nativeAdLoader.c.A0(nativeAdLoader.a.a(nativeAdLoader.b, adRequest));
        } catch (RemoteException e) {
            w70.e("Failed to load ad.", e);
        }
    }

    /**
     * The notes list's host: the drawer button reaches this activity through it.
     */
    public static class MainActivityHost implements NotesListFragment.Host {
        /**
         * Keeps a strong reference to the activity for as long as the fragment holds this host.
         */
        public final MainActivity activity;

        public MainActivityHost(MainActivity activity) {
            this.activity = activity;
        }
    }
}
