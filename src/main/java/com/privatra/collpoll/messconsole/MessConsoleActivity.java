/*
 * Runs a two-screen flow inside one frame: a password screen and a code screen, swapped by
 * fragment transactions. currentFragmentTag and previousFragmentTag record which screen is showing
 * and how it was reached. The password fragment reports success through onLaunchCodeScreen or
 * onExitConsole, and both act only while the password screen is current. Pressing back on the code
 * screen asks for confirmation before returning to the password screen, and a correct password
 * entered there then leaves the console instead of reopening the code screen.
 */
package com.privatra.collpoll.messconsole;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.messconsole.fragments.MessAuthenticationFragment;
import com.privatra.collpoll.messconsole.fragments.MessCodeFragment;
import com.privatra.collpoll.util.AlertUtil;

public class MessConsoleActivity extends AbstractActivity implements MessAuthenticationFragment.MessConsoleInteractionListener {
    public static final String MESS_CODE_FRAGMENT = "messCodeFragment";
    public static final String MESS_AUTH_FRAGMENT = "messAuthFragment";
    /**
     * Bundle key under which currentFragmentTag is saved; previousFragmentTag is saved under
     * previousStateKey.
     */
    private String stateKey = "currentFragment";
    private String previousStateKey = "previousFragment";
    /**
     * null means the password screen was the first fragment added, which lets back leave the
     * activity; MESS_CODE_FRAGMENT means the password screen was reached from the code screen.
     */
    private String previousFragmentTag;
    private String currentFragmentTag;
    private FragmentManager fragmentManager;
    @BindView(R.id.messConsoleFrameLayout)
    FrameLayout messConsoleFrameLayout;

    private void showAuthFragment() {
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // An empty frame means first launch. Otherwise the code screen is replaced, and the
            // new fragment receives currentFragmentTag, which still holds MESS_CODE_FRAGMENT
            // because the tag is updated only after the commit.
            if (messConsoleFrameLayout.getChildCount() > 0) {
                previousFragmentTag = MESS_CODE_FRAGMENT;
                fragmentTransaction
                        .replace(R.id.messConsoleFrameLayout, MessAuthenticationFragment.newInstance(this, currentFragmentTag),
                                MESS_AUTH_FRAGMENT)
                        .commit();
            } else {
                previousFragmentTag = null;
                // On first launch the fragment is given MESS_AUTH_FRAGMENT, so a correct password
                // leads on to onLaunchCodeScreen.
                fragmentTransaction
                        .add(R.id.messConsoleFrameLayout, MessAuthenticationFragment.newInstance(this, MESS_AUTH_FRAGMENT),
                                MESS_AUTH_FRAGMENT)
                        .commit();
            }
            currentFragmentTag = MESS_AUTH_FRAGMENT;
        }
    }

    private void showCodeFragment() {
        if (fragmentManager != null) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.messConsoleFrameLayout, MessCodeFragment.newInstance(), MESS_CODE_FRAGMENT)
                    .commit();
            previousFragmentTag = MESS_AUTH_FRAGMENT;
            currentFragmentTag = MESS_CODE_FRAGMENT;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_console);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // A non-null bundle means the fragment manager restores the fragment that was showing, and
        // adding another here would stack a second password screen.
        if (savedInstanceState == null) {
            showAuthFragment();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentFragmentTag = savedInstanceState.getString(stateKey);
        previousFragmentTag = savedInstanceState.getString(previousStateKey);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(stateKey, currentFragmentTag);
        outState.putString(previousStateKey, previousFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLaunchCodeScreen() {
        // Has an effect only while the password screen is showing, so the code screen is never
        // replaced by itself.
        if (currentFragmentTag != null && currentFragmentTag.equals(MESS_AUTH_FRAGMENT)) {
            showCodeFragment();
        }
    }

    @Override
    public void onExitConsole() {
        if (currentFragmentTag != null && currentFragmentTag.equals(MESS_AUTH_FRAGMENT)) {
            // Calls the superclass handler directly, which bypasses this class's onBackPressed and
            // its confirmation dialog.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Trace: at launch current is AUTH and previous is null, so back exits. After a correct
        // password, current is CODE and back asks first. Confirming makes current AUTH and
        // previous CODE, so back from there takes the else branch and returns to the code screen
        // without a password.
        if (currentFragmentTag != null) {
            if (currentFragmentTag.equals(MESS_CODE_FRAGMENT)) {
                AlertUtil.getAlertDialog(
                        this,
                        null,
                        getString(R.string.mess_exit_warning),
                        getString(android.R.string.yes))
                        .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> resetToAuthFragment(dialogInterface, i))
                        .setNegativeButton(android.R.string.no, (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();
            } else if (currentFragmentTag.equals(MESS_AUTH_FRAGMENT) && previousFragmentTag == null) {
                super.onBackPressed();
            } else {
                showCodeFragment();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Matches the dialog click-listener signature; the dialog and button index are not used.
     */
    private void resetToAuthFragment(DialogInterface dialogInterface, int i) {
        showAuthFragment();
    }
}
