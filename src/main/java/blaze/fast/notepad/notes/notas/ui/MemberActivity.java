/*
 * Subscription screen with two actions: one opens the store's account subscriptions page in a
 * viewer app, the other closes the screen. If no installed app can handle the view intent, the
 * exception is caught and logged, and the screen stays as it is.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import blaze.fast.notepad.notes.notas.R;

public class MemberActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_new);

        findViewById(R.id.manage_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ActivityNotFoundException is thrown when no app can open the web address; it is
                // only logged.
                try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")));
                } catch (ActivityNotFoundException e){
                    e.printStackTrace();
                }

            }
        });

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
