/*
 * Builds an HTML page from the EndingActivity's note and hands it to the shared HtmlPdfWriter,
 * aimed at the given Uri. Styling comes from the activity's text and background colors and from
 * two preferences. "u_f" picks a bundled font file through FontItem.findById, and "u_ts" sets the
 * body font size, default 16. When the writer is free, its context, Uri, busy flag and HTML are
 * filled in and it is posted to the main looper.
 */
package app.handlers;

import android.net.Uri;
import android.os.Handler;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.ui.EndingActivity;

import fontpicker.FontItem;
import pdf.HtmlPdfWriter;

public class EndingHtmlRenderTask implements Runnable{

    public final EndingActivity activity;
    public final Uri uri;
    public EndingHtmlRenderTask(EndingActivity activity, Uri uri){
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        EndingPrintCallback callback = new EndingPrintCallback(activity);
        HtmlPdfWriter htmlPrint;
        // one shared writer, created on first use
        synchronized (HtmlPdfWriter.class) {
            if (HtmlPdfWriter.instance == null) {
                // The callback is used only when the writer is first created; callbacks built by
                // later tasks are dropped.
                HtmlPdfWriter.instance = new HtmlPdfWriter(callback);
            }
            htmlPrint = HtmlPdfWriter.instance;
        }
        String htmlCode =
                "<html><head><style type=\"text/css\">@page{ size:  auto; margin: 0mm; } @font-face {font-family: MyFont;src: url(\"" +
                        "file:///android_asset/font/" +
                        FontItem.findById(ApplicationClass.getPrefs(activity.context).preferences.getInt("u_f",0)).fileName +
                        "\")}" + "body { color: " + activity.textColorHex + "; background-color: " + activity.bgColorHex + "; font-family: MyFont;font-size: " + ApplicationClass.getPrefs(activity).preferences.getInt("u_ts", 16) + ";" + "text-align: justify;}</style></head><body>" +
                        activity.noteContent +
                        "</body></html>";
        // The null check runs after the page is built, but it still throws before any writer state
        // changes.
        if (uri == null) {
            throw new IllegalArgumentException("uri can't be null");
        }
        // a new job is ignored while the writer is still busy
        if (!htmlPrint.busy) {
            htmlPrint.context = activity;
            htmlPrint.uri = uri;
            htmlPrint.busy = true;
            htmlPrint.html = htmlCode;
            new Handler(htmlPrint.context.getMainLooper()).post(htmlPrint);
        }
        // outputUri is set even when the job was skipped because the writer was busy.
        activity.outputUri = uri;
    }
}
