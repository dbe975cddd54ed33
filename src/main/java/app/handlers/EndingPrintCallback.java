/*
 * An empty HtmlPdfWriter.Callback that ignores the activity passed in.
 */
package app.handlers;

import blaze.fast.notepad.notes.notas.ui.EndingActivity;

public class EndingPrintCallback implements pdf.HtmlPdfWriter.Callback{

    public EndingPrintCallback(EndingActivity activity ){
    }

}
