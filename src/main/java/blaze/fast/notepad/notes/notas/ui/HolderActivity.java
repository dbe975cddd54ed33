/*
 * Hosts a single fragment chosen by the "code" extra: 10 shows TrashFragment, 20 FavoritesFragment
 * and 30 SettingsFragment. Any other value, including the default 0, leaves the container empty.
 * showFragment adds the fragment with a fade and runs the transaction at once.
 */
package blaze.fast.notepad.notes.notas.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import blaze.fast.notepad.notes.notas.R;

import app.handlers.FavoritesFragment;
import app.handlers.SettingsFragment;

public class HolderActivity extends AppCompatActivity{

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder);
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState != null) return;

        // A missing extra gives 0, which matches no case below.
        int viewCode = getIntent().getIntExtra("code", 0);

        switch (viewCode){

            case 10:
                showFragment(new TrashFragment());
                break;

            case 20:
                showFragment(new FavoritesFragment());
                break;
            case 30:
                showFragment(new SettingsFragment());
                break;
        }

    }

    public void showFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The fade applies to enter and exit; the zeros give no animation when the back stack
        // pops.
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
        ft.add(R.id.fragment_container, fragment);

        ft.commit();

        // Runs the commit at once, so the fragment is attached before onCreate returns.
        fragmentManager.executePendingTransactions();
    }
}
