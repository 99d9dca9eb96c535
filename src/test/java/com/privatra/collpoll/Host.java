package com.privatra.collpoll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProvider;

import com.privatra.collpoll.stub.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host side of the tests and of the start command: what the device and the college's servers give the app.
 * The stand-in backend (stubs/backend), the settings that point the app at it (ConnectedDevice adds the connectivity
 * broadcast a device keeps sticky), and a user's steps on the screen (type, tap, follow the screen the app opens).
 */
public final class Host {
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();
    private static BackendServer backend;
    private static Object backendFor;

    static {
        retrofitOnMainThread();
    }

    private Host() {
    }

    /**
     * On a device Retrofit sees the Dalvik VM and answers on the main thread; on the test JVM it would answer on
     * OkHttp's thread, where LiveData.setValue throws. The VM name is shown to Retrofit alone, while it picks its
     * platform (once a sandbox), and put back at once.
     */
    private static void retrofitOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * A device has one Application for the life of the process; Robolectric makes a new one for each test, but
     * lifecycle's shared view-model factory keeps the first, so view models would read the first test's settings
     * (its sign-in token). FileProvider keeps the first test's folders in the same way. Each test starts with both
     * forgotten, as a new process would.
     */
    private static void newProcess() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            // ButterKnife's click debounce opens again on the main looper's next turn; a test that ends before that
            // turn would leave it shut for the next (a new process starts with it open).
            Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            // The snackbar queue is one per process: a snackbar an earlier test left on screen would hold back the next.
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
            // So is the Room database: kept, it would show an earlier test's rows (its calendar events and saved
            // filters) before this test's answers come, where each test is a new install with none.
            Field database = com.privatra.collpoll.room.CollPollRoomDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stand-in backend: the one the start command started (system property backend.url), else one in-process,
     * started afresh from its seed for each test (each test has its own application), so no test sees another's writes.
     */
    public static synchronized String baseUrl() {
        String external = System.getProperty("backend.url");
        if (external != null) {
            return external;
        }
        if (backend == null || backendFor != RuntimeEnvironment.getApplication()) {
            // The same port again: clients the app keeps in static fields hold the address.
            int port = 0;
            if (backend != null) {
                port = URI.create(backend.getBaseUrl()).getPort();
                backend.stop();
            }
            try {
                backend = BackendServer.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            backendFor = RuntimeEnvironment.getApplication();
            newProcess();
        }
        return backend.getBaseUrl();
    }

    /** The in-process backend, for tests that check what it now holds. */
    public static BackendServer backend() {
        baseUrl();
        return backend;
    }

    /** Points the app at the stand-in (the portal that lists colleges, the address a college name stands for). */
    public static Context prepare() {
        Context ctx = RuntimeEnvironment.getApplication();
        URI base = URI.create(baseUrl());
        ctx.getSharedPreferences("SharedPrefServers", 0).edit()
                .putString("portalUrl", baseUrl())
                .putString("collegeUrlFormat", base.getScheme() + "://%s:" + base.getPort())
                .commit();
        return ctx;
    }

    /** The name a user types for the seeded college: the stand-in's host. */
    public static String collegeName() {
        return URI.create(baseUrl()).getHost();
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on other threads). */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Lets pending work and answers settle. */
    public static void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Starts the manifest's launcher activity, as the launcher icon does. */
    public static Activity launch() {
        Context ctx = prepare();
        // A new start from the launcher: screens the app opened before are not followed.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        return start(launch);
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The process ends: its screens' windows go with it, so no frame of the next test lays them out. */
    static void endProcess() {
        for (Activity a : new java.util.ArrayList<>(CONTROLLERS.keySet())) {
            View decor = a.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                a.getWindowManager().removeViewImmediate(decor);
            }
        }
        CONTROLLERS.clear();
    }

    /** The user leaves the screen (home button) and comes back to it. */
    public static void leaveAndReturn(Activity a) {
        CONTROLLERS.get(a).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user turns the device: the screen is made again from the state it saved; the new one is returned. */
    public static <A extends Activity> A turn(A a) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(a);
        controller.recreate();
        CONTROLLERS.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked") A turned = (A) controller.get();
        return turned;
    }

    /** The next screen the app opened (waits for it), now started; null if none opened. */
    public static Activity next(long timeoutMs) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMs);
        return next[0] == null ? null : start(next[0]);
    }

    /** The next screen the app opened, of the given class (screens opened before it are started and passed by). */
    public static <A extends Activity> A nextOf(Class<A> cls, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        Activity a;
        while ((a = next(Math.max(1, end - System.currentTimeMillis()))) != null) {
            if (cls.isInstance(a)) {
                return cls.cast(a);
            }
        }
        return null;
    }

    public static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        e.requestFocus();
        e.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the view as a finger does: only a view that is shown, laid out with a width and a height. */
    public static void tap(View v) {
        tappable(v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens home's drawer, as its swipe from the edge or the toolbar's menu button does, and taps its item. */
    public static void tapDrawerItem(Activity home, int id) {
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        tap(home, id);
    }

    /** Taps the row of a list as a finger does: only a row the list shows, with a size. */
    public static void tapItem(android.widget.AdapterView<?> list, View row) {
        int position = list.getPositionForView(tappable(row));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view, once the screen is laid out, if a user could tap it: shown, with a width and a height (a user waits a
     * few seconds for it to appear); else fails.
     */
    public static View tappable(View v) {
        if (v == null) {
            throw new AssertionError("nothing there to tap");
        }
        // A progress dialog over the screen takes the touch: a user waits for it to close.
        if (!waitFor(() -> !loading(v), 10000)) {
            throw new AssertionError("a user cannot tap " + name(v) + ": a progress dialog covers it");
        }
        waitFor(() -> {
            if (v.isShown() && v.isLayoutRequested()) {
                View root = v.getRootView();
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            }
            return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && !blank(v);
        }, 5000);
        if (blank(v)) {
            throw new AssertionError("a user cannot find " + name(v) + ": it shows " + (v instanceof TextView
                    ? "neither a word nor an icon" : "no image and no background"));
        }
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            View hidden = v;
            while (hidden.getVisibility() == View.VISIBLE && hidden.getParent() instanceof View) {
                hidden = (View) hidden.getParent();
            }
            throw new AssertionError("a user cannot tap " + name(v) + ": " + (v.isShown() ? "it is " + v.getWidth()
                    + "x" + v.getHeight() + " px" : "it is not shown (" + (hidden.getVisibility() == View.VISIBLE
                    ? "not on the screen" : name(hidden) + " is hidden") + ")"));
        }
        String unreadable = unreadable(v);
        if (unreadable != null) {
            throw new AssertionError("a user cannot read " + name(v) + ": its text " + unreadable);
        }
        return v;
    }

    /**
     * For a text view that shows a word: its text's colour on the colour it is drawn on ("#FFFFFF on #FFFFFF") where
     * the two can hardly be told apart (a contrast under 2:1); else null, as where it is drawn on an image.
     */
    private static String unreadable(View v) {
        Integer ground = v instanceof TextView && !((TextView) v).getText().toString().trim().isEmpty() ? ground(v) : null;
        if (ground == null) {
            return null;
        }
        int text = ColorUtils.compositeColors(((TextView) v).getCurrentTextColor(), ground);
        return ColorUtils.calculateContrast(text, ground) < 2
                ? String.format("#%06X on #%06X", text & 0xFFFFFF, ground & 0xFFFFFF) : null;
    }

    /**
     * The colour a view is drawn on: its background's fill over its parents', the window's white below; null where one
     * of them is an image.
     */
    private static Integer ground(View v) {
        Integer fill = fill(v.getBackground(), v.getDrawableState());
        android.content.res.ColorStateList tint = v.getBackgroundTintList();
        if (tint == null && v instanceof androidx.core.view.TintableBackgroundView) {
            tint = ((androidx.core.view.TintableBackgroundView) v).getSupportBackgroundTintList();
        }
        if (fill != null && tint != null) { // a tint paints the fill's shape in its own colour
            int t = tint.getColorForState(v.getDrawableState(), fill);
            fill = ColorUtils.setAlphaComponent(t, Color.alpha(t) * Color.alpha(fill) / 255);
        }
        if (fill == null || Color.alpha(fill) == 255) {
            return fill;
        }
        Integer below = v.getParent() instanceof View ? ground((View) v.getParent()) : Integer.valueOf(Color.WHITE);
        return below == null ? null : ColorUtils.compositeColors(fill, below);
    }

    /** A background's colour as drawn now (transparent where it draws nothing), or null where it is an image. */
    private static Integer fill(Drawable d, int[] state) {
        d = d == null ? null : d.getCurrent();
        if (d instanceof android.graphics.drawable.DrawableWrapper) { // an inset
            return fill(((android.graphics.drawable.DrawableWrapper) d).getDrawable(), state);
        } else if (d == null) {
            return Color.TRANSPARENT;
        } else if (d instanceof ColorDrawable) {
            return ((ColorDrawable) d).getColor();
        } else if (d instanceof GradientDrawable) {
            GradientDrawable g = (GradientDrawable) d;
            if (g.getColor() == null) { // a gradient, or a shape with no fill
                return g.getColors() == null ? Integer.valueOf(Color.TRANSPARENT) : null;
            }
            int c = g.getColor().getColorForState(state, Color.TRANSPARENT);
            return ColorUtils.setAlphaComponent(c, Color.alpha(c) * g.getAlpha() / 255);
        } else if (d instanceof LayerDrawable) { // its topmost layer that covers those below (a ripple's mask is not drawn)
            LayerDrawable l = (LayerDrawable) d;
            for (int i = l.getNumberOfLayers() - 1; i >= 0; i--) {
                Integer layer = l.getId(i) == android.R.id.mask ? Integer.valueOf(Color.TRANSPARENT)
                        : fill(l.getDrawable(i), state);
                if (layer == null || Color.alpha(layer) == 255) {
                    return layer;
                }
            }
            return Color.TRANSPARENT;
        }
        return null;
    }

    /** Whether a progress dialog of the view's screen, other than the one holding the view, is showing. */
    private static boolean loading(View v) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.ProgressDialog && d.isShowing() && d.getWindow().getDecorView() != v.getRootView()
                    && screenOf(d.getContext()) == screenOf(v.getContext())) {
                return true;
            }
        }
        return false;
    }

    private static android.content.Context screenOf(android.content.Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** A text view or button with no word, hint or icon, or an image view with no image and no background. */
    private static boolean blank(View v) {
        if (v instanceof TextView && !(v instanceof android.widget.CompoundButton)) {
            TextView t = (TextView) v;
            for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) {
                if (d != null) {
                    return false;
                }
            }
            return t.getText().toString().trim().isEmpty()
                    && (t.getHint() == null || t.getHint().toString().trim().isEmpty());
        }
        return v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() == null
                && v.getBackground() == null;
    }

    /**
     * Taps an item of the screen's options menu (a toolbar action or an overflow entry) as a user does: only an item
     * the toolbar shows, enabled; the Up/menu button only when the toolbar draws it.
     */
    public static void menu(Activity a, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.MenuItem[] item = new android.view.MenuItem[1];
        if (itemId == android.R.id.home) {
            waitFor(() -> toolbars(a.getWindow().getDecorView()).stream().anyMatch(t -> t.getNavigationIcon() != null
                    && t.isShown()), 5000);
        } else {
            waitFor(() -> {
                item[0] = null;
                for (androidx.appcompat.widget.Toolbar t : toolbars(a.getWindow().getDecorView())) {
                    android.view.MenuItem i = t.isShown() ? t.getMenu().findItem(itemId) : null;
                    item[0] = i != null ? i : item[0];
                }
                if (!(a instanceof androidx.appcompat.app.AppCompatActivity)) { // the platform's own action bar
                    android.view.Menu menu = new org.robolectric.fakes.RoboMenu(a);
                    item[0] = a.onCreateOptionsMenu(menu) && a.onPrepareOptionsMenu(menu) ? menu.findItem(itemId) : null;
                }
                return item[0] != null && item[0].isVisible() && item[0].isEnabled();
            }, 5000);
            if (item[0] == null || !item[0].isVisible() || !item[0].isEnabled()) {
                throw new AssertionError("a user cannot tap the menu item "
                        + (itemId > 0x7f000000 ? a.getResources().getResourceEntryName(itemId) : itemId) + ": " + (item[0] == null
                        ? "the toolbar has no such item" : item[0].isVisible() ? "it is disabled" : "it is hidden"));
            }
        }
        // As a tap on the toolbar's item: its own click listener (set by a fragment) acts first, the activity after.
        android.view.MenuItem.OnMenuItemClickListener own = item[0] instanceof androidx.appcompat.view.menu.MenuItemImpl
                ? (android.view.MenuItem.OnMenuItemClickListener) field(item[0], "mClickListener") : null;
        if (own == null || !own.onMenuItemClick(item[0])) {
            shadowOf(a).clickMenuItem(itemId);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static java.util.List<androidx.appcompat.widget.Toolbar> toolbars(View v) {
        java.util.List<androidx.appcompat.widget.Toolbar> found = new java.util.ArrayList<>();
        if (v instanceof androidx.appcompat.widget.Toolbar) {
            found.add((androidx.appcompat.widget.Toolbar) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(toolbars(((ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }

    /** A view as a message names it: its id, class and text. */
    private static String name(View v) {
        String id = "";
        try {
            id = v.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (android.content.res.Resources.NotFoundException e) {
            // a view with no id of the app's: named by its class and text
        }
        String text = textOf(v).trim();
        return id + v.getClass().getSimpleName() + " \"" + (text.length() > 60 ? text.substring(0, 60) + "…" : text) + "\"";
    }

    /** The text a user sees on the screen, top to bottom, one line a view. */
    public static String screenText(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The text of the dialog shown last, or null when none is showing. */
    public static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The visible text of a view and its children, one line a view. */
    public static String textOf(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /**
     * Signs in from the launcher as a user does (tour, log in, the seeded college, login id and password) and returns
     * the screen the app then opens: HomeActivity for most users.
     */
    public static Activity signIn(String loginId, String password) {
        submitLogin(loginId, password);
        Activity home = next(10000);
        settle(1000);
        return home;
    }

    /** From the launcher to the sign-in form of the seeded college, filled in and sent; returns the login screen. */
    public static Activity submitLogin(String loginId, String password) {
        Activity onboarding = launch();
        settle(500);
        tap(onboarding, R.id.loginFooterTextView);
        return submitLogin(nextOf(com.privatra.collpoll.auth.login.LoginActivity.class, 5000), loginId, password);
    }

    /** On the login screen: the seeded college chosen, login id and password filled in and sent. */
    public static Activity submitLogin(Activity login, String loginId, String password) {
        waitFor(() -> login.findViewById(R.id.domainNameEditText) != null, 10000);
        settle(500);
        type(login, R.id.domainNameEditText, collegeName());
        tap(login, R.id.selectCollegeTextView);
        waitFor(() -> login.findViewById(R.id.loginIdEditText) != null, 10000);
        type(login, R.id.loginIdEditText, loginId);
        type(login, R.id.passwordEditText, password);
        tap(login, R.id.submitDetailsTextView);
        return login;
    }

    /** A field of one of the stand-in's records, read by name (its stores are private to the backend's routes). */
    public static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity a, File out) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
