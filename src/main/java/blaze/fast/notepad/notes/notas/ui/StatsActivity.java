/*
 * Shows statistics for one note whose id arrives under "id" (0 when absent). onCreate reads the
 * note once from a LiveData query, stores it in the note field and hands the activity to a
 * BackgroundTask on a one-off thread, along with a main-looper Handler. The count fields start at
 * 0, and the text views are bound in onCreate after the observer is registered. For non-premium
 * users, loadAds builds and starts a native ad load whose callbacks receive this activity;
 * onDestroy releases nativeAd when it is set.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import blaze.fast.notepad.notes.notas.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.handlers.StatsBannerCallback;
import app.handlers.StatsNativeAdLoadedListener;

import model.Note;

import viewmodel.NoteViewModel;

import state.AppState;

import tasks.BackgroundTask;

import u4.d2_2;
import u4.e2_2;
import u4.f0_2;
import u4.m_2;
import u4.n3_2;
import u4.o_2;
import u4.p_2;
import u4.u3_2;
import u4.v2_2;
import u4.w2_2;

import v5.ar;
import v5.bs;
import v5.ez;
import v5.kp;
import v5.o70;
import v5.qp;
import v5.w10;
import v5.w70;

import n4.d_2;

public class StatsActivity extends androidx.appcompat.app.AppCompatActivity {

    public long noteId;
    public TextView createdTv, lastModifiedTv, sentencesTv, wordsTv, charactersTv;
    public FrameLayout nativeAdContainer;
    public Note note;
    public int sentenceCount = 0;
    public int wordCount = 0;
    public int characterCount = 0;
    public b5.b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);

        // A missing extra gives 0, which is queried like any other id; a null result then skips
        // the task.
        this.noteId = getIntent().getLongExtra("id", 0);

        NoteViewModel viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        LiveData<Note> liveData = viewModel.repository.noteDao.getNoteById(noteId);
        // LiveData delivers only once the activity is started, which is after onCreate finishes,
        // so the text views below are bound before the task can run.
        liveData.observe(this, new Observer<Note>() {
            @Override
            public void onChanged(Note newNote) {
                StatsActivity.this.note = newNote;
                if (newNote != null) {
                    // A new single-thread executor is made for each run and shut down once its
                    // task ends. The task gets a main-looper Handler so it can post results back
                    // to the UI thread.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executorService.execute(new BackgroundTask(StatsActivity.this, handler, 1));
                    executorService.shutdown();
                }
                // Only the first value is needed
                liveData.removeObserver(this);
            }
        });
        createdTv = findViewById(R.id.created_tv);
        lastModifiedTv = findViewById(R.id.lm_tv);
        sentencesTv = findViewById(R.id.sentences_tv);
        wordsTv = findViewById(R.id.words_tv);
        charactersTv = findViewById(R.id.characters_tv);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When ads are disabled nothing is loaded and nativeAd stays null, which onDestroy allows
        // for.
        if(!AppState.isPremium){
            loadAds();
        }

        findViewById(R.id.selected_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void loadAds(){
        m_2 client = o_2.f.b;

        ez adapter = new ez();
        f0_2 builder = new u4.i_2(client, StatsActivity.this, "ca-app-pub-0000000000000000/0000000001", adapter).d(StatsActivity.this, false);
        StatsNativeAdLoadedListener adLoadedListener = new StatsNativeAdLoadedListener(this);
        // Each builder step has its own try, so a RemoteException in one step is only logged and
        // the later steps still run.
        try {
            // Native ad results go to a StatsNativeAdLoadedListener that holds this activity.
            builder.b2(new w10(adLoadedListener));
        } catch (RemoteException e) {
            w70.h("Failed to add google native ad listener", e);
        }

        StatsBannerCallback bannerCallback = new StatsBannerCallback(this);
        try {
            builder.z0(new n3_2(bannerCallback));
        } catch(RemoteException e) {
            w70.h("Failed to set AdListener.", e);
        }

        try {
            builder.H0(new bs(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            w70.h("Failed to specify native ad options", e);
        }

        d_2 nativeAdLoader;
        try {
            // If building fails, a loader is still made around a fallback, so the request below
            // always has a loader.
            nativeAdLoader = new d_2(this, builder.b(), u3_2.a);
        } catch (RemoteException e) {
            w70.e("Failed to build AdLoader.", e);
            w2_2 fallback = new w2_2();
            nativeAdLoader = new d_2(this, new v2_2(fallback), u3_2.a);
        }

        d2_2 requestBuilder = new d2_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e2_2 adRequest = new e2_2(requestBuilder);

        qp.c(nativeAdLoader.b);
        kp flag = qp.b8;
        // When both checks return true, the load goes through o70.b's execute and the method
        // returns early; otherwise it is sent directly below on this thread.
        if ((Boolean) ar.c.e()) {
            if ((Boolean) p_2.d.c.a(flag)) {
                o70.b.execute(new w4.m_2(nativeAdLoader, adRequest, 1));
                return;
            }
        }
        try {
            // A RemoteException here is logged and the method ends without a retry.
            nativeAdLoader.c.A0(nativeAdLoader.a.a(nativeAdLoader.b, adRequest));
        } catch (RemoteException e) {
            w70.e("Failed to load ad.", e);
        }


    }

    @Override
    public void onDestroy() {
        // nativeAd may still be null if no ad arrived. It is released before super.onDestroy.
        if(nativeAd != null){
            nativeAd.a();
        }
        super.onDestroy();
    }
}
