/*
 * Replaces WebView and PrintManager under Robolectric so printing can be tested end to end. A page
 * loaded with loadDataWithBaseURL yields a TextPdfAdapter holding that page's text without tags.
 * Printer.print keeps the job name and the adapter in static fields, overwriting the previous ones
 * and never clearing them. A test can then drive onLayout and onWrite on the kept adapter and read
 * the written file.
 */
package testing;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the WebView renderer in tests (Robolectric's WebView renders nothing): a loaded
 * page finishes at once, and its print adapter writes the page's text as a minimal one-page PDF.
 * {@link Printer} stands in for the print service: PrintManager keeps the last job it was given.
 */
@Implements(WebView.class)
public class PrintingWebViewShadow extends ShadowWebView {

    /**
     * Set at construction so that every later load on this view reports a successful finish to the
     * page's client.
     */
    public PrintingWebViewShadow() {
        performSuccessfulPageLoadClientCallbacks();
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        // (?s) lets '.' cross newlines, so multi-line style blocks are dropped whole; the
        // non-greedy match stops at the first closing tag, and the second branch strips any other
        // tag. Example: "<p>Hi</p><style>p{}</style>" gives "Hi". The page must have been loaded
        // with loadDataWithBaseURL.
        return new TextPdfAdapter(getLastLoadDataWithBaseURL().data.replaceAll("(?s)<style.*?</style>|<[^>]*>", ""));
    }

    public static class TextPdfAdapter extends PrintDocumentAdapter {
        public final String text;

        TextPdfAdapter(String text) {
            this.text = text;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                LayoutResultCallback callback, Bundle extras) {
            // Layout ends at once, with the content reported as changed.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder("page").build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                WriteResultCallback callback) {
            // PDF literal strings need '(', ')' and backslash escaped with a backslash, so "a(b)"
            // becomes "a\(b\)". The text is drawn at 40,800 in 12-point font F1.
            String content = "BT /F1 12 Tf 40 800 Td (" + text.replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
            // The object chain runs from the catalog to the page list, then to one 595 by 842
            // point page, which points to content stream 4 and Helvetica font 5.
            String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                    + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R"
                    + "/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                    + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                    + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\n"
                    + "trailer<</Root 1 0 R>>\n%%EOF\n";
            // The stream closes on both paths. Success echoes the requested pages; an IOException
            // is reported as a failure with its message.
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                out.write(pdf.getBytes(StandardCharsets.UTF_8));
                callback.onWriteFinished(pages);
            } catch (IOException e) {
                callback.onWriteFailed(e.getMessage());
            }
        }
    }

    @Implements(PrintManager.class)
    public static class Printer {
        public static String lastJobName;
        public static PrintDocumentAdapter lastAdapter;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            lastJobName = printJobName;
            lastAdapter = documentAdapter;
            return null;
        }
    }
}
