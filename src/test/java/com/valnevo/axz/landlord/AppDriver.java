package com.valnevo.axz.landlord;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnevo.axz.landlord.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Drives the app under Robolectric as a user would: starts screens, follows the app's own navigation, reads texts. */
public class AppDriver {

    private static StubServer server;

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The backend stand-in on the port the app's base-URL setting names; one per JVM. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(8089);
        }
        return server;
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the screen the app last asked for, or returns null when it asked for none. */
    public Activity follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main thread now. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on by the given time, running what falls due. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for background calls to come back until the condition holds; fails after ten seconds. */
    public void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the calls the app has made to come back and be shown. */
    public void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /** The texts a user sees on the screen: the activity's window and any dialog over it. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        collect(dialog.getWindow().getDecorView(), out);
                    }
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0 && !out.contains(text.toString())) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * A landlord account made in the backend stand-in as if registered, logged in on LoginActivity by account,
     * password and captcha as a user does; returns the MainActivity the app opens, on the account's first store.
     */
    public MainActivity signIn(String phone) {
        server().store().addLandlord(phone, phone, PASSWORD);
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.ll_account_change).performClick();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(PASSWORD);
        ((EditText) login.findViewById(R.id.et_vCode)).setText(readCaptcha(login));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        Activity[] main = new Activity[1];
        waitUntil(() -> (main[0] = follow()) != null);
        return (MainActivity) main[0];
    }

    /** Reads the captcha picture of a newly opened LoginActivity, as a user does, once the screen shows it. */
    public String readCaptcha(LoginActivity login) {
        ImageView image = login.findViewById(R.id.iv_code);
        waitUntil(() -> image.getDrawable() != null);
        return server().store().captchaText();
    }

    /** The password of the accounts signIn makes. */
    public static final String PASSWORD = "Abc123!x";

    /** Types into a field of the screen. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view of the screen and waits for what it starts to come back. */
    public void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Waits for the toast with this text. */
    public void toast(String text) {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", shown: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits for the app to start its next screen and opens it. */
    public Activity next() {
        Activity[] next = new Activity[1];
        waitUntil(() -> (next[0] = follow()) != null);
        return next[0];
    }

    /** Closes every screen this driver opened. */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
        idle();
        forgetFileProviderPaths();
    }

    /** FileProvider keeps its roots in a static cache, but each test has its own data folders: start afresh. */
    private static void forgetFileProviderPaths() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
