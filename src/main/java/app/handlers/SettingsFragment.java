/*
 * Builds the settings screen: two switches backed by shared preferences, and rows that open the
 * purchase or member screens, a web page, an email composer, a share sheet and a store page. The
 * dark theme key "d_key" and the alphabetical-folders key "a_f_key" both default to false.
 * Changing either switch saves the value, then finishes the current activity and starts
 * MainActivity, so the main screen is rebuilt with the new setting. The premium flag in AppState
 * decides the pro label when the view is built and the target screen each time a row is tapped.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import blaze.fast.notepad.notes.notas.ApplicationClass;
import blaze.fast.notepad.notes.notas.MainActivity;
import blaze.fast.notepad.notes.notas.R;
import blaze.fast.notepad.notes.notas.ui.MemberActivity;
import blaze.fast.notepad.notes.notas.ui.PurchaseActivity;
import blaze.fast.notepad.notes.notas.ui.SpecialPurchaseActivity;
import blaze.fast.notepad.notes.notas.utils.WebViewActivity;

import state.AppState;

public class SettingsFragment extends Fragment {
    /**
     * Taken from getContext in onCreateView and used by every listener below; it stays null until
     * the view is created.
     */
    public Context context;
    public SwitchCompat darkSwitch, alphabeticalSwitch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_new, container, false);
        context = getContext();

        darkSwitch = view.findViewById(R.id.switch_dark);
        alphabeticalSwitch = view.findViewById(R.id.switch_alphabetical_folders);
        TextView tv = view.findViewById(R.id.pro_tv);

        // Without premium the label keeps the text from the layout.
        if (AppState.isPremium)
            tv.setText(getString(R.string.welcome_pro_member));

        // The state is set before the listener is attached, so restoring the saved value does not
        // trigger the save and restart below.
        darkSwitch.setChecked(ApplicationClass.getPrefs(context)
                .preferences.getBoolean("d_key", false));

        darkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ApplicationClass.getPrefs(context)
                        .preferences.edit().putBoolean("d_key", isChecked).apply();
                // The theme is applied before the restart so it takes effect before MainActivity
                // is started again.
                ApplicationClass.applyTheme(context);

                // Restart the main screen so the new theme is applied.
                try {
                    // requireActivity throws if the fragment is no longer attached; the catch then
                    // ends the handler without starting MainActivity.
                    requireActivity().finish();
                    Intent i = new Intent(context, MainActivity.class);
                    context.startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        alphabeticalSwitch.setChecked(ApplicationClass.getPrefs(context)
                .preferences.getBoolean("a_f_key", false));

        alphabeticalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the dark switch, only the preference is saved before the same restart as
                // above.
                ApplicationClass.getPrefs(context)
                        .preferences.edit().putBoolean("a_f_key", isChecked).apply();

                try {
                    requireActivity().finish();
                    Intent i = new Intent(context, MainActivity.class);
                    context.startActivity(i);
                } catch (Exception e) {
                }
            }
        });


        view.findViewById(R.id.premium_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AppState.isPremium is read at tap time, so it follows changes made after this view
                // was built.
                if (AppState.isPremium)
                    context.startActivity(new Intent(context, MemberActivity.class));
                else
                    context.startActivity(new Intent(context, PurchaseActivity.class));
            }
        });

        view.findViewById(R.id.pp_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The page address is passed under the "url" extra key.
                intent.putExtra("url", "https://privacy.example/policy");
                context.startActivity(intent);
            }
        });

        view.findViewById(R.id.feedback_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] to = new String[2];
                to[0] = "feedback@mail.example";
                to[1] = "";

                // ACTION_SENDTO with a bare mailto URI limits the choice to email apps; recipients
                // and subject go in extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Quick Notepad");
                // Checking resolveActivity first skips the launch when no email app is installed,
                // avoiding ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        view.findViewById(R.id.share_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, requireContext().getString(R.string.share_message));
                // A text/plain ACTION_SEND lets the user pick any sharing app for the share
                // message.
                intent.setType("text/plain");
                context.startActivity(intent);
            }
        });

        view.findViewById(R.id.more_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the developer page in whichever app handles the web link.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/developer")));
            }
        });

        // The same share row also has a long press that leads to the member screen or the special
        // purchase screen.
        view.findViewById(R.id.share_view)
                .setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (AppState.isPremium)
                            context.startActivity(new Intent(context, MemberActivity.class));
                        else
                            context.startActivity(new Intent(context, SpecialPurchaseActivity.class));
                        // Returning true consumes the long press, so the share click does not also
                        // run on release.
                        return true;
                    }
                });

        return view;
    }


}
