package pdf;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes an HTML page as a PDF: the page is rendered in an off-screen WebView and the WebView's
 * print output goes into the chosen uri. When the file is written, busy is cleared and the uri is
 * posted as a String on the default EventBus. One job at a time: the caller sets context, uri,
 * html and busy, then posts the writer to the main looper.
 */
public class HtmlPdfWriter implements Runnable {

    /** Told about the writer's jobs; it has no calls of its own. */
    public interface Callback {
    }

    public static HtmlPdfWriter instance;

    public final Callback callback;
    public Context context;
    public Uri uri;
    public String html;
    public boolean busy;

    public HtmlPdfWriter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // As in printing, the adapter is made only once the page has finished loading.
                write(view.createPrintDocumentAdapter("note"));
            }
        });
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    // The two result callbacks have hidden constructors in the public SDK; this build compiles
    // against the full framework jar, where they are public.
    private void write(final PrintDocumentAdapter adapter) {
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try {
                    final ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");
                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, pfd, new CancellationSignal(),
                            new PrintDocumentAdapter.WriteResultCallback() {
                                @Override
                                public void onWriteFinished(PageRange[] pages) {
                                    finish(pfd, true);
                                }

                                @Override
                                public void onWriteFailed(CharSequence error) {
                                    finish(pfd, false);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    busy = false;
                }
            }
        }, null);
    }

    private void finish(ParcelFileDescriptor pfd, boolean written) {
        try {
            pfd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        busy = false;
        if (written) {
            EventBus.getDefault().post(uri.toString());
        }
    }
}
