/*
 * Receives the outcome of a review-info request and, only when it succeeded, hands the ReviewInfo
 * to the activity's reviewManager to launch the flow over that activity. A failed request is
 * dropped without any message.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import blaze.fast.notepad.notes.notas.MainActivity;

/**
 * Launches the in-app review flow once its request succeeds.
 */
public class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // getResult is read only after isSuccessful, because on a failed task it throws instead of
        // returning.
        if (task.isSuccessful())
            activity.reviewManager.launchReviewFlow(activity, task.getResult());
    }
}
