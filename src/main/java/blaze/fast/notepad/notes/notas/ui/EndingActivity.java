/*
 * Runs one export, share or print action for the current note and shows its progress and result.
 * The "action_code" extra picks the action in onCreate: 10 and 20 ask the user for a save location
 * through the two result launchers, 30 and 40 post a delayed task, and tapping the status view
 * later opens the saved file or prints. The note text comes from the shared NoteHolder and is
 * cleared in onDestroy. Styling comes from the "bg_color" extra, turned into background and
 * contrasting text hex strings for the print HTML. Non-premium users also get a native ad, and
 * String events from the default EventBus drive the saved-status update while the screen is
 * started.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.handlers.EndingBannerCallback;
import app.handlers.EndingExportTask;
import app.handlers.EndingHtmlRenderTask;
import app.handlers.EndingNativeAdLoadedListener;
import app.handlers.EndingRefreshTask;
import app.handlers.EndingSavedStatusTask;
import app.handlers.EndingShareTask;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import fontpicker.FontItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.AppState;
import state.NoteHolder;

import toast.ToastUtils;

public class EndingActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; the listeners and launcher callbacks use it for toasts and
     * for starting viewers.
     */
    public Context context;
    /**
     * Equals the 0 default read for "action_code", a value that matches no case in the action
     * switch.
     */
    public static final int NO_CODE = 0;
    /**
     * Picks the action branch in onCreate and the viewer type when the status view is tapped.
     */
    public int actionCode;
    /**
     * When still null, a tap on the status view opens nothing.
     */
    public Uri outputUri = null;
    /**
     * Destroyed in onDestroy when non-null to release the ad.
     */
    public NativeAd nativeAd;
    public ImageView actionIv;
    public TextView statusTv;
    public TextView detailsTv;
    public TextView selectedTv;
    public ProgressBar loadingBar;
    public ImageView completedIv;
    /**
     * Six-digit uppercase hex of the background's RGB bits, with alpha removed, used as the print
     * page background.
     */
    public String bgColorHex;
    /**
     * Either black or white, chosen in onCreate for contrast with the background.
     */
    public String textColorHex;
    /**
     * Snapshot of the shared note text taken in onCreate, inserted into the print HTML.
     */
    public String noteContent;
    public FrameLayout nativeAdContainer;
    /** The off-screen print WebView, held so it is not collected before its page finishes. */
    public WebView printWebView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ending);

        actionIv = findViewById(R.id.action_iv);
        statusTv = findViewById(R.id.status_tv);
        detailsTv = findViewById(R.id.details_tv);
        loadingBar = findViewById(R.id.rotate_loading);
        completedIv = findViewById(R.id.completed_iv);
        selectedTv = findViewById(R.id.selected_tv);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        context = this;
        noteContent = NoteHolder.get().content;
        // With no extra the code is 0, so no action starts, but the views and any ad still load.
        actionCode = getIntent().getIntExtra("action_code", 0);

        // The extra must be a decimal int string; a missing or non-numeric value makes parseInt
        // throw NumberFormatException here. Masking keeps only RGB, so -1 (opaque white,
        // 0xFFFFFFFF) becomes 0xFFFFFF and formats as "#FFFFFF".
        int bgColor = Integer.parseInt(getIntent().getStringExtra("bg_color"));
        bgColor = bgColor & 0xffffff;
        bgColorHex = String.format("#%06X", bgColor);

        // black text on light backgrounds, white text on dark ones
        int colorVal = Integer.parseInt(getIntent().getStringExtra("bg_color"));
        // "lightBackground" is true when weighted darkness is below half, which selects black text. White
        // gives 1 - 255/255 = 0, so it gets black text. Pure blue gives 1 - 0.114 = 0.886, so it
        // gets white text.
        boolean lightBackground = 1.0 - (.299 * Color.red(colorVal) + .587 * Color.green(colorVal) + .114 * Color.blue(colorVal)) / 255.0 < .5;
        textColorHex = lightBackground ? "#000000" : "#ffffff";

        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        findViewById(R.id.status_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // This check is separate from the Uri check below, so for print each tap calls
                // printNote whether or not outputUri is set.
                if(actionCode == 40){
                    printNote();
                }

                if (outputUri != null) {

                    switch (actionCode){

                        case 10:
                        // Codes 10 and 30 both open the output as a PDF.
                        case 30:

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(outputUri, "application/pdf");
                            // NO_HISTORY keeps the viewer off the back stack, and the read grant
                            // lets the viewer app open this content Uri.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            try {
                                context.startActivity(intent);
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            break;

                        case 20:

                            Intent txtIntent = new Intent(Intent.ACTION_VIEW);
                            txtIntent.setDataAndType(outputUri, "text/*");
                            txtIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            try {
                                context.startActivity(txtIntent);
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            break;

                    }

                }

            }
        });

        // Only non-premium users load a native ad; both listeners get this activity so they can
        // fill the ad container.
        if(!AppState.isPremium){

            AdLoader adLoader = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                    .forNativeAd(new EndingNativeAdLoadedListener(this))
                    .withAdListener(new EndingBannerCallback(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build());

        }

        switch (actionCode){

            case 10:

                selectedTv.setText("Export PDF");
                actionIv.setImageResource(R.drawable.ic_pdf);

                // ACTION_CREATE_DOCUMENT lets the user choose where to save, with the suggested
                // name prefilled; the chosen Uri comes back to pdfLauncher.
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_TITLE, "quick_notepad.pdf");

                pdfLauncher.launch(intent);

                break;

            case 20:

                selectedTv.setText("Export TXT");
                actionIv.setImageResource(R.drawable.ic_txt);

                Intent txtIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                txtIntent.addCategory(Intent.CATEGORY_OPENABLE);
                txtIntent.setType("text/plain");
                txtIntent.putExtra(Intent.EXTRA_TITLE, "quick_notepad.txt");

                txtLauncher.launch(txtIntent);

                break;

            case 30:

                selectedTv.setText("Share");
                actionIv.setImageResource(R.drawable.ic_share);
                // After 3000 ms the share task runs on the main thread with this activity; no file
                // picker is involved.
                new Handler(Looper.getMainLooper()).postDelayed(new EndingShareTask(this), 3000);

                break;

            case 40:

                selectedTv.setText("Print Now");
                actionIv.setImageResource(R.drawable.ic_print);
                // Printing itself waits for a tap on the status view; this task only runs after
                // 3000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new EndingRefreshTask(this), 3000);

                break;

        }

    }

    @Override
    public void onDestroy() {

        // Empties the shared holder so the note text does not outlive this screen.
        NoteHolder.get().content = "";

        if(nativeAd != null){
            nativeAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Built in a field initializer so registration happens during construction, before the
     * activity is STARTED, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> pdfLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null && data.getData() != null) {
                            // The render task gets this activity and the chosen Uri and runs on
                            // the main thread after 3000 ms.
                            new Handler(Looper.getMainLooper()).postDelayed(new EndingHtmlRenderTask(EndingActivity.this, data.getData()), 3000);
                        } else {
                            // The screen stays open on this path; only the toast reports the
                            // problem.
                            ToastUtils.showToast(context, "Uri Error", Toast.LENGTH_SHORT);
                        }
                    } else {
                        // A cancelled picker closes the screen, and the toast still shows because
                        // it only needs the context.
                        finish();
                        ToastUtils.showToast(context, "No File Chosen...", Toast.LENGTH_SHORT);
                    }
                }
            });

    /**
     * Same flow as pdfLauncher but posts EndingExportTask for the chosen text file Uri.
     */
    public ActivityResultLauncher<Intent> txtLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null && data.getData() != null) {
                            new Handler(Looper.getMainLooper()).postDelayed(new EndingExportTask(EndingActivity.this, data.getData()), 3000);
                        } else {
                            ToastUtils.showToast(context, "Uri Error", Toast.LENGTH_SHORT);
                        }
                    } else {
                        finish();
                        ToastUtils.showToast(context, "No File Chosen...", Toast.LENGTH_SHORT);
                    }

                }
            });

    /**
     * Any String posted to the default bus while this activity is registered triggers the
     * saved-status task on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        runOnUiThread(new EndingSavedStatusTask(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events only arrive while the
        // screen is started, and the bus does not keep the activity after it stops.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds an off-screen WebView, loads the styled note HTML, and once the page has loaded marks
     * the task complete and hands a print adapter to PrintManager. It creates a WebView, so it
     * must be called on the main thread.
     */
    public final void printNote(){

        printWebView = new WebView(this);

        printWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The success state is shown as soon as the page loads, before the system
                        // print dialog is used.
                        statusTv.setText("Success !");
                        detailsTv.setText("Print Task Complete");
                        loadingBar.setVisibility(View.INVISIBLE);
                        completedIv.setVisibility(View.VISIBLE);
                    }
                });

                PrintManager printManager = (PrintManager) EndingActivity.this.getSystemService(Context.PRINT_SERVICE);

                String jobName = getString(R.string.app_name) + " Document";

                // The adapter is taken from the field, which holds the same WebView that loaded
                // the page.
                PrintDocumentAdapter printAdapter = printWebView.createPrintDocumentAdapter(jobName);

                try {
                    printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
                } catch (Exception ignored){

                }

            }

        });

        // Zero page margins, a font face loaded from the app's asset fonts chosen by preference
        // "u_f" (default id 0), the computed text and background colors, and a font size from
        // preference "u_ts" (default 16). The note text is placed into the body as it is.
        String htmlContent = new StringBuilder("<html><head><style type=\"text/css\">@page{ size:  auto; margin: 0mm; } @font-face {font-family: MyFont;src: url(\"")
                .append("file:///android_asset/font/" + FontItem.findById(ApplicationClass.getPrefs(context).preferences.getInt("u_f", 0)).fileName)
                .append("\")}body { color: ").append(textColorHex)
                .append("; background-color: ").append(bgColorHex)
                .append("; font-family: MyFont;font-size: ").append(ApplicationClass.getPrefs(this).preferences.getInt("u_ts", 16))
                .append(";text-align: justify;}</style></head><body>")
                .append(noteContent).append("</body></html>")
                .toString();

        printWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

    }


}
