/*
 * Hosts the editor for one note. onCreate takes the note and category ids from the intent, falling
 * back to ids saved in the instance state. It then builds the toolbar, the helper dialogs and the
 * colour palettes, and either inserts a blank note or observes the stored one once and binds it.
 * The note's background colour drives the window bars and a dark-or-light tint of text and icons
 * through bindNote, applyWindowColors and updateIconTints. For non-premium users two native ads
 * are requested and handed to the text style and colour dialogs. onPause copies the editor text
 * into the note, and onDestroy releases the ads.
 */
package blaze.fast.notepad.notes.notas.ui;

import util.ApkSignatureReader;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.handlers.EditorActivityRef;
import app.handlers.EditorCloseClickListener;
import app.handlers.EditorPrimaryPanelClickListener;
import app.handlers.EditorRedoClickListener;
import app.handlers.EditorSecondaryPanelClickListener;
import app.handlers.EditorUndoClickListener;
import app.ui.ColorChooserDialog;

import base.BaseActivity;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.db.MyRoomDatabase;

import adformats.InterstitialAd;

import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import fontpicker.FontItem;

import java.util.Calendar;

import repository.InsertNoteTask;
import repository.NoteRepository;
import repository.SaveNoteTask;

import model.Note;

import ads.AdError;
import ads.NativeAdLoader;
import ads.OnAdFailedListener;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import state.AppState;
import utils.ColorUtils;
import utils.UndoRedoHelper;
import state.NoteHolder;

import viewmodel.NoteViewModel;

import adrequest.AdRequest;
import adrequest.AdRequestBuilder;
import adrequest.AdsSettings;

import adsdk.AdLogger;
import adsdk.AdUtils;
import adsdk.ConfigKey;
import adsdk.FeatureFlags;
import adsdk.NativeAdOptionsParcel;
import adsdk.ThreadPools;

import adtasks.AdLoadTask;

/**
 * Editor screen for a single note. It receives the background colour picker's results through
 * ColorPickerDialogListener. The helper dialogs and ad loaders created in onCreate write back into
 * the public fields below.
 */
public class EditorActivity extends BaseActivity implements ColorPickerDialogListener {

    /**
     * Id of the note being edited, read from the intent extra "id" with savedNoteId as the
     * default. A value of 0 makes onCreate build and insert a new note.
     */
    public long noteId = 0;
    public long categoryId = 0;
    /**
     * Set only when an existing note is loaded in onCreate. onPause uses it to decide whether a
     * length change bumps modifiedAt.
     */
    public boolean isExistingNote = false;
    /**
     * Ids restored from the instance state under "nid" and "cid". They are only defaults for the
     * intent extras, so an intent carrying "id" or "cat_id" takes precedence.
     */
    public long savedNoteId = 0;
    public long savedCategoryId = 0;

    public NoteViewModel noteViewModel;
    /**
     * For an existing note this stays null until the LiveData query first delivers. bindNote,
     * onPause, onSaveInstanceState and onDestroy check for null before using it.
     */
    public Note note;

    public ConstraintLayout rootLayout;
    public EditText noteEditor;
    public Calendar calendar;
    /**
     * Full-screen overlay and dimmer whose alpha comes from stored preferences in
     * applyPreferences.
     */
    public View entireScreenView;
    public View entireScreenViewDimmer;

    public ImageView undoButton,redoButton,optionsButton,doneButton,colorButton;

    /**
     * Ads currently held for the two dialogs. Each is destroyed before being replaced in its load
     * callback, and again in onDestroy.
     */
    public InterstitialAd textStyleDialogAd;
    public NativeAdLoader textStyleDialogAdLoader;
    public InterstitialAd colorDialogAd;
    public NativeAdLoader colorDialogAdLoader;
    /**
     * Built on noteEditor in onCreate, right after the editor view is looked up.
     */
    public UndoRedoHelper undoRedoHelper;

    public TextStyleDialogFragment textStyleDialog;
    public OptionsPopupFragment optionsPopup;
    public EyeComfortDialog eyeComfortDialog;
    public ColorChooserDialog colorChooserDialog;

    /**
     * Premium users may apply any colour. Others may apply only one found in presetColors by
     * ApkSignatureReader.contains; any other choice opens PurchaseActivity and leaves the
     * background unchanged. An applied colour is stored on the note as its decimal string, so
     * 0xFF000000 becomes "-16777216", which later code parses back with Integer.parseInt. The icon
     * tints are refreshed on every path.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        if (AppState.isPremium){
            selectedColor = color;
            rootLayout.setBackgroundColor(selectedColor);
            note.bgColor = String.valueOf(selectedColor);
            applyWindowColors(selectedColor);
        }

        else {
            if (ApkSignatureReader.contains(presetColors,color)){
                selectedColor = color;
                rootLayout.setBackgroundColor(selectedColor);
                note.bgColor = String.valueOf(selectedColor);
                applyWindowColors(selectedColor);
            }

            else {
                Intent intent = new Intent(this,PurchaseActivity.class);
                startActivity(intent);
            }
        }

        updateIconTints();
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Uses white text and icons when ColorUtils.isDark reports the note's resolved background as
     * dark, and black otherwise. resolveBgColor returns a string that must parse as an int, since
     * a non-numeric value makes Integer.parseInt throw NumberFormatException here.
     */
    public final void updateIconTints() {
        if (ColorUtils.isDark(Integer.parseInt(note.resolveBgColor(this)))){
            noteEditor.setTextColor(ContextCompat.getColor(EditorActivity.this,R.color.white));
            doneButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.white)));
            undoButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.white)));
            redoButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.white)));
            colorButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.white)));
            optionsButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.white)));
        }

        else {
            noteEditor.setTextColor(ContextCompat.getColor(EditorActivity.this,R.color.black));
            doneButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.black)));
            undoButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.black)));
            redoButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.black)));
            colorButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.black)));
            optionsButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(EditorActivity.this,R.color.black)));
        }
    }

    /**
     * Skipped entirely for premium users. The loaded ad goes to colorDialogAd and to the
     * ColorChooserDialog, so colorChooserDialog must exist before this runs.
     */
    public final void loadColorDialogAd() {
        if (AppState.isPremium) return;

        NativeAdLoader.NativeAdLoaderBuilder builder = new NativeAdLoader.NativeAdLoaderBuilder(EditorActivity.this, "YOUR_AD_UNIT_ID");
        builder
                .withLoadCallback(new InterstitialAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd ad) {

                        // An ad can arrive after the activity is gone: it is then released and not
                        // attached. Otherwise an earlier ad still held is released first.
                        if (isDestroyed()) {
                            ad.destroy();
                            return;
                        }
                        if (colorDialogAd != null) {
                            colorDialogAd.destroy();
                        }

                        colorDialogAd = ad;
                        colorChooserDialog.nativeAd = ad;
                    }
                });

        builder.withFailedListener(new OnAdFailedListener() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                // Failures are only logged. colorDialogAd keeps any earlier ad, and the dialog's
                // nativeAd is not touched.
                Log.e("TAG",adError.message);
            }
        });

        // If setting these options throws RemoteException, the error is logged and the load still
        // goes ahead.
        try {
            builder.loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLogger.error("Failed to specify native ad options", e);
        }

        NativeAdLoader adLoader = builder.build();
        colorDialogAdLoader = adLoader;
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequest request = new AdRequest(requestBuilder);

        AdUtils.validateContext(adLoader.context);
        // load on the background executor when both flags allow it
        if ((Boolean) FeatureFlags.loadOnExecutor.get()) {
            ConfigKey configKey = AdUtils.adLoadConfigKey;
            if ((Boolean) AdsSettings.instance.flags.get(configKey)) {
                ThreadPools.executor.execute(new AdLoadTask(adLoader, request,1));
                return;
            }
        }
        // This path runs when either flag is false: the request is mapped with the loader's
        // context and sent on the calling thread. A RemoteException here is only logged.
        try {
            adLoader.service.loadAd(adLoader.requestMapper.map(adLoader.context, request));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load ad.", e);
        }
    }

    /**
     * Skipped entirely for premium users. The loaded ad goes to textStyleDialogAd and to the
     * TextStyleDialogFragment, so textStyleDialog must exist before this runs.
     */
    public final void loadTextStyleDialogAd() {
        if (AppState.isPremium) return;

        NativeAdLoader.NativeAdLoaderBuilder builder = new NativeAdLoader.NativeAdLoaderBuilder(EditorActivity.this, "YOUR_AD_UNIT_ID");
        builder
                .withLoadCallback(new InterstitialAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd ad) {

                        // Same late-arrival rule as above, applied to textStyleDialogAd.
                        if (isDestroyed()) {
                            ad.destroy();
                            return;
                        }
                        if (textStyleDialogAd != null) {
                            textStyleDialogAd.destroy();
                        }

                        textStyleDialogAd = ad;
                        textStyleDialog.nativeAd = ad;
                    }
                });

        builder.withFailedListener(new OnAdFailedListener() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                // Logged only, as in loadColorDialogAd. textStyleDialogAd and the dialog keep
                // whatever they held before.
                Log.e("TAG",adError.message);
            }
        });

        // Same options, logging and choice between executor and direct load as in
        // loadColorDialogAd.
        try {
            builder.loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLogger.error("Failed to specify native ad options", e);
        }

        NativeAdLoader adLoader = builder.build();
        textStyleDialogAdLoader = adLoader;
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequest request = new AdRequest(requestBuilder);

        AdUtils.validateContext(adLoader.context);
        // load on the background executor when both flags allow it
        if ((Boolean) FeatureFlags.loadOnExecutor.get()) {
            ConfigKey configKey = AdUtils.adLoadConfigKey;
            if ((Boolean) AdsSettings.instance.flags.get(configKey)) {
                ThreadPools.executor.execute(new AdLoadTask(adLoader, request,1));
                return;
            }
        }
        try {
            adLoader.service.loadAd(adLoader.requestMapper.map(adLoader.context, request));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load ad.", e);
        }
    }

    // Applies the stored display preferences to the editor screen
    public void applyPreferences() {

        // overlay and dimmer opacity
        entireScreenView.setAlpha(ApplicationClass.getPrefs(this).preferences.getInt("u_wa",0)/(float) 10);
        // Preferences are stored as integer steps. The dimmer alpha is u_da divided by 15, so 6
        // gives 0.4, while the overlay above divides u_wa by 10. Both default to 0, which is fully
        // transparent.
        entireScreenViewDimmer.setAlpha(ApplicationClass.getPrefs(this).preferences.getInt("u_da",0)/(float) 15);

        // setup font size
        noteEditor.setTextSize(ApplicationClass.getPrefs(this).preferences.getInt("u_ts",16));
        // setup line spacing
        noteEditor.setLineSpacing(0.0f, ApplicationClass.getPrefs(this).preferences.getFloat("u_ls", 1.0f));

        // setup text typeface (font)
        noteEditor.setTypeface(ResourcesCompat.getFont(this, FontItem.findById(ApplicationClass.getPrefs(this).preferences.getInt("u_f", 0)).fontResId));
    }

    /**
     * Replaced in onCreate by 10 free and 20 premium colour ints. The zeroed arrays here only
     * exist until then.
     */
    public int[] presetColors = new int[10];
    public int[] premiumColors = new int[20];
    /**
     * Stays 0 until onColorSelected applies a colour. showColorPicker treats 0 as no selection and
     * starts from presetColors[0].
     */
    public int selectedColor;
    /**
     * Both branches build the same arguments except the starting "color": presetColors[0] when
     * selectedColor is 0, and selectedColor otherwise. With classCode 2 the dialog opens as
     * TYPE_PRESETS filled with premiumColors. Any other classCode is passed through as the dialog
     * type and shows presetColors. The id 100 returns as dialogId in onColorSelected, which does
     * not read it.
     */
    public static void showColorPicker(EditorActivity activity,int classCode) {

        if (activity.selectedColor == 0){
            int[] presets = activity.presetColors;
            int[] premiums = activity.premiumColors;

            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            args.putInt("id", 100);
            args.putInt("dialogType", classCode == 2 ? ColorPickerDialog.TYPE_PRESETS : classCode);
            args.putInt("color", presets[0]);
            args.putIntArray("presets", classCode == 2 ? premiums : presets);
            args.putIntArray("presets_premium", premiums);
            args.putBoolean("alpha", false);
            args.putBoolean("allowCustom", false);
            args.putBoolean("allowPresets", true);
            args.putInt("dialogTitle", R.string.cpv_default_title);
            args.putBoolean("showColorShades", false);
            args.putInt("colorShape", 1);
            args.putInt("presetsButtonText", R.string.cpv_presets);
            args.putInt("customButtonText", R.string.cpv_custom);
            args.putInt("selectedButtonText", R.string.cpv_select);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
        }

        else {
            int[] presets = activity.presetColors;
            int[] premiums = activity.premiumColors;

            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            args.putInt("id", 100);
            args.putInt("dialogType", classCode == 2 ? ColorPickerDialog.TYPE_PRESETS : classCode);
            args.putInt("color", activity.selectedColor);
            args.putIntArray("presets", classCode == 2 ? premiums : presets);
            args.putIntArray("presets_premium", premiums);
            args.putBoolean("alpha", false);
            args.putBoolean("allowCustom", false);
            args.putBoolean("allowPresets", true);
            args.putInt("dialogTitle", R.string.cpv_default_title);
            args.putBoolean("showColorShades", false);
            args.putInt("colorShape", 1);
            args.putInt("presetsButtonText", R.string.cpv_presets);
            args.putInt("customButtonText", R.string.cpv_custom);
            args.putInt("selectedButtonText", R.string.cpv_select);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved ids only take effect when the intent lacks the matching extras.
        if (savedInstanceState != null){
            savedNoteId = savedInstanceState.getLong("nid",0);
            savedCategoryId = savedInstanceState.getLong("cid",0);
        }

        noteId = getIntent().getLongExtra("id",savedNoteId);
        categoryId = getIntent().getLongExtra("cat_id",savedCategoryId);

        setContentView(R.layout.activity_editor);

        // setup root layout
        rootLayout = findViewById(R.id.root_layout);

        // setup note editor
        noteEditor = findViewById(R.id.editor);
        entireScreenView = findViewById(R.id.entire_screen_view);
        entireScreenViewDimmer = findViewById(R.id.entire_screen_view_dimmer);
        undoRedoHelper = new UndoRedoHelper(noteEditor);

        undoButton = findViewById(R.id.action_undo);
        redoButton = findViewById(R.id.action_redo);
        optionsButton = findViewById(R.id.action_options);
        doneButton = findViewById(R.id.action_done);
        colorButton = findViewById(R.id.action_color);

        // A transparent editor lets rootLayout's colour, set in bindNote or onColorSelected, show
        // through behind the text.
        noteEditor.setBackgroundColor(Color.TRANSPARENT);

        // These helpers must be created before loadTextStyleDialogAd and loadColorDialogAd, whose
        // callbacks write into them.
        optionsPopup = new OptionsPopupFragment(this, optionsButton, new EditorReferenceListener(EditorActivity.this));
        textStyleDialog = new TextStyleDialogFragment(EditorActivity.this, new EditorReferenceCallback(EditorActivity.this));
        eyeComfortDialog = new EyeComfortDialog(EditorActivity.this, new EditorRefreshListener(EditorActivity.this));
        colorChooserDialog = new ColorChooserDialog(EditorActivity.this,new EditorActivityRef(this));

        // Ten free colours. onColorSelected accepts only these from non-premium users, and the
        // picker shows them unless classCode is 2.
        int[] presets = new int[]{
                ContextCompat.getColor(EditorActivity.this,R.color.white),
                ContextCompat.getColor(EditorActivity.this,R.color.azure),
                ContextCompat.getColor(EditorActivity.this,R.color.antique_white),
                ContextCompat.getColor(EditorActivity.this,R.color.blue_miniso_1),
                ContextCompat.getColor(EditorActivity.this,R.color.dark_sea_green),
                ContextCompat.getColor(EditorActivity.this,R.color.amethyst_purple),
                ContextCompat.getColor(EditorActivity.this,R.color.cornflower_blue),
                ContextCompat.getColor(EditorActivity.this,R.color.cold),
                ContextCompat.getColor(EditorActivity.this,R.color.crimson),
                ContextCompat.getColor(EditorActivity.this,R.color.black),
        };
        presetColors = presets;

        // Twenty further colours. They are offered as the presets when classCode is 2 and passed
        // as presets_premium in both branches of showColorPicker.
        int[] premiums = new int[]{
                ContextCompat.getColor(EditorActivity.this,R.color.alice_blue),
                ContextCompat.getColor(EditorActivity.this,R.color.aquamarine),
                ContextCompat.getColor(EditorActivity.this,R.color.blue),
                ContextCompat.getColor(EditorActivity.this,R.color.coral),
                ContextCompat.getColor(EditorActivity.this,R.color.greenYellow),
                ContextCompat.getColor(EditorActivity.this,R.color.teal),
                ContextCompat.getColor(EditorActivity.this,R.color.olive),
                ContextCompat.getColor(EditorActivity.this,R.color.pale_violet_red),
                ContextCompat.getColor(EditorActivity.this,R.color.orange_red),
                ContextCompat.getColor(EditorActivity.this,R.color.slate_gray),
                ContextCompat.getColor(EditorActivity.this,R.color.peru),
                ContextCompat.getColor(EditorActivity.this,R.color.olive_drab),
                ContextCompat.getColor(EditorActivity.this,R.color.plum),
                ContextCompat.getColor(EditorActivity.this,R.color.wheat),
                ContextCompat.getColor(EditorActivity.this,R.color.indian_red),
                ContextCompat.getColor(EditorActivity.this,R.color.beige),
                ContextCompat.getColor(EditorActivity.this,R.color.indigo),
                ContextCompat.getColor(EditorActivity.this,R.color.midnight_blue),
                ContextCompat.getColor(EditorActivity.this,R.color.sea_green),
                ContextCompat.getColor(EditorActivity.this,R.color.silver),
        };

        premiumColors = premiums;

        calendar = Calendar.getInstance();

        // Setup top toolbar components
        undoButton.setOnClickListener(new EditorUndoClickListener(this));

        redoButton.setOnClickListener(new EditorRedoClickListener(this));

        doneButton.setOnClickListener(new EditorCloseClickListener(EditorActivity.this));

        colorButton.setOnClickListener(new EditorSecondaryPanelClickListener(this));

        optionsButton.setOnClickListener(new EditorPrimaryPanelClickListener(this));

        // Runs after the views are looked up, because it sets alpha, text size, line spacing and
        // typeface on them.
        applyPreferences();

        // load the note if it exists, otherwise create a new one
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);

        // A new note is built in memory with the category, creation and modification times set to
        // now and empty strings elsewhere. It is queued for insertion on the database write
        // executor and bound at once. noteId takes noteRef.id as it stands when the task is
        // queued.
        if (noteId == 0){
            Note noteRef = new Note(categoryId, System.currentTimeMillis(), System.currentTimeMillis(),"", "",
                    false,false,false,"","","", "");
            NoteRepository repository = noteViewModel.repository;
            MyRoomDatabase.databaseWriteExecutor.execute(new InsertNoteTask(repository, noteRef));
            noteId = noteRef.id;
            note = noteRef;
            bindNote();
            AppState.attachEditor(this,noteEditor);
        }

        else {
            // For an existing note, the observer takes the first emitted value, binds it and
            // removes itself. Later database changes therefore do not overwrite what the user is
            // typing.
            isExistingNote = true;
            LiveData<Note> liveNote = noteViewModel.repository.noteDao.getNoteById(noteId);
            liveNote.observe(EditorActivity.this, new Observer<Note>() {
                @Override
                public void onChanged(Note value) {
                    note = value;
                    bindNote();
                    liveNote.removeObserver(this);
                }
            });
        }

        // Both dialogs were created above, so the load callbacks can attach their ads to them.
        loadTextStyleDialogAd();
        loadColorDialogAd();

        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Text shared from another app as text/plain replaces the editor content. For an existing
        // note, bindNote runs later when the query returns, and it may replace this text if the
        // stored content has text.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText != null) {
                    noteEditor.setText(sharedText);
                }
            }
        }
    }

    /**
     * Fills the editor only when the stored content has text, so an empty note keeps what is
     * already there, such as shared text. The resolved colour string is written back into bgColor,
     * then applied to the window bars and icon tints.
     */
    public final void bindNote(){
        if (note==null) return;

        if (ApkSignatureReader.hasText(note.getContent())){
            noteEditor.setText(note.getContent());
        }

        rootLayout.setBackgroundColor(Integer.parseInt(note.resolveBgColor(EditorActivity.this)));

        // store the resolved background color on the note
        note.bgColor = note.resolveBgColor(EditorActivity.this);
        applyWindowColors(Integer.parseInt(note.resolveBgColor(EditorActivity.this)));
        updateIconTints();
    }

    /**
     * The bars are painted only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
     * FLAG_TRANSLUCENT_STATUS cleared. Without both, setStatusBarColor has no visible effect.
     */
    public final void applyWindowColors(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys "nid" and "cid" must match those read back in onCreate. A stored note that is
        // still loading keeps its ids in the intent.
        if (note != null) {
            outState.putLong("nid",note.id);
            outState.putLong("cid",note.categoryId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // A loaded note with neither content nor title is handed to SaveNoteTask with argument 0
        // on the write executor.
        if (note != null && !ApkSignatureReader.hasText(note.getContent()) && !ApkSignatureReader.hasText(note.getTitle())){
            NoteRepository repository = noteViewModel.repository;
            MyRoomDatabase.databaseWriteExecutor.execute(new SaveNoteTask(repository, note, 0));
        }
        // Both held ads are released whether or not the note was handed to SaveNoteTask.
        if (colorDialogAd!=null) {
            colorDialogAd.destroy();
        }

        if (textStyleDialogAd!=null) {
            textStyleDialogAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs before onDestroy, so the editor text is already on the note when onDestroy checks it
     * for content.
     */
    @Override
    public void onPause() {

        // For example, an existing note stored with 12 characters and an editor holding 15 differ
        // in length, so modifiedAt is bumped. Changing one letter keeps the length at 12 and
        // leaves modifiedAt as it was.
        int contentLength = ApkSignatureReader.hasText(noteEditor.getText().toString()) ? noteEditor.getText().toString().length() : 0;

        if (note != null) {
            if (note.getContent().length() != contentLength && isExistingNote) {
                note.modifiedAt = System.currentTimeMillis();
            }

            if (ApkSignatureReader.hasText(noteEditor.getText().toString())) {
                note.content = noteEditor.getText().toString();
            } else {
                note.content = "";
            }

            // Only notes with text are updated here. An emptied note is left for onDestroy, which
            // passes it to SaveNoteTask.
            if (ApkSignatureReader.hasText(note.getContent())) {
                noteViewModel.update(note);
            }
        }
        super.onPause();
    }

    /**
     * With no text in the editor, it shows a message and closes the options popup. Otherwise it
     * opens EndingActivity. The text travels through NoteHolder rather than the intent, so
     * EndingActivity has to read it from there.
     */
    public static void proceedToEnding(EditorActivity activity, int actionCode){
        // content is not present
        if (!ApkSignatureReader.hasText(activity.noteEditor.getText().toString())){
            Snackbar.make(activity.findViewById(android.R.id.content),R.string.no_content,Snackbar.LENGTH_LONG).show();
            if (activity.optionsPopup!=null) {
                activity.optionsPopup.dismiss();
            }
        }
        else {
            Intent intent = new Intent(activity,EndingActivity.class);
            intent.putExtra("action_code",actionCode);
            intent.putExtra("bg_color",activity.note.resolveBgColor(activity));
            // The text is placed on the shared NoteHolder instance before startActivity is called,
            // so it is set before EndingActivity starts.
            NoteHolder.get().content = activity.noteEditor.getText().toString();
            activity.startActivity(intent);
        }
    }
}
