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
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.dialog.AccountAuthDialogFragment;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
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

    /** Waits for the calls the app has made to come back and be shown: the server is quiet (at most ten seconds). */
    public void settle() {
        long start = System.currentTimeMillis();
        while (true) {
            idle();
            long now = System.currentTimeMillis();
            if (now - start >= 10_000 || now - start >= 400 && server().quietFor(150)) {
                break;
            }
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

    /** The texts of the visible text views under view, each once. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** Adds the texts of the text views under view that a user sees to out, each once. */
    public static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !hidden(view)) {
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

    /** Taps a view of the screen that a user sees and waits for what it starts to come back. */
    public void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.isShown() || hidden(view)) {
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " is not on the screen");
        }
        view.performClick();
        settle();
    }

    /** Waits for the toast with this text, also when it shows it in a view of its own (as ToastUtils may). */
    public void toast(String text) {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()) || text.equals(toastText()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", shown: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps a view and lets the main thread run (ButterKnife takes one tap a turn of the main loop). */
    public void tap(View view) {
        view.performClick();
        idle();
    }

    /** The text of a text view of the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root that a user sees showing exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && !hidden(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view no user can see: it has no size, or lies wholly outside a parent that does not scroll. */
    public static boolean hidden(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return true;
        }
        int left = 0, top = 0, right = view.getWidth(), bottom = view.getHeight();
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            left += child.getLeft() - parent.getScrollX();
            right += child.getLeft() - parent.getScrollX();
            top += child.getTop() - parent.getScrollY();
            bottom += child.getTop() - parent.getScrollY();
            if (parent instanceof android.widget.ScrollView || parent instanceof androidx.core.widget.NestedScrollView
                    || parent instanceof android.widget.HorizontalScrollView || parent instanceof RecyclerView
                    || parent instanceof android.widget.AbsListView || parent.getClass().getName().contains("ViewPager")) {
                return false;
            }
            if (right <= 0 || bottom <= 0 || left >= parent.getWidth() || top >= parent.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /** Every view under view, itself first. */
    public static List<View> all(View view) {
        return all(view, View.class);
    }

    /** Every view of the type under view, itself first. */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> views = new ArrayList<>();
        if (type.isInstance(view)) {
            views.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return views;
    }

    /** A row of a list as a user sees it scrolled to: drawn by its adapter at the list's width; with no size (and no
     *  texts) while the list itself is not on the screen. */
    public static View row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        if (list.isShown() && !hidden(list)) {
            row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        }
        return row;
    }

    /** The position of the row of the list that shows the text. */
    public static int rowWith(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The number of rows of the screen's list (list_view). */
    public static int rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    /** The list (recycle_view) under root, laid out on a phone-sized screen so its rows exist. */
    public static RecyclerView list(View root) {
        return layout(root.findViewById(R.id.recycle_view));
    }

    /** Lays the list out on a phone-sized screen so its rows exist. */
    public static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** The texts of the rows of the list (recycle_view) under root. */
    public static List<String> rowTexts(View root) {
        return texts(list(root));
    }

    /** Taps the row of the screen's list (recycle_view, else rv_data) that shows the text. */
    public void clickRowWithText(Activity activity, String text) {
        clickRowWithText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row of the list (recycle_view, else rv_data) under root that shows the text. */
    public void clickRowWithText(View root, String text) {
        RecyclerView rv = root.findViewById(R.id.recycle_view) != null ? list(root) : layout(root.findViewById(R.id.rv_data));
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains(text)) {
                rv.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the menu (cl_menu) of the row of the page's list that shows the text, and picks an entry of it. */
    public void menu(Activity activity, Fragment page, String rowText, int entry) {
        RecyclerView rv = list(page.getView());
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            if (texts.contains(rowText)) {
                rv.getChildAt(i).findViewById(R.id.cl_menu).performClick();
                settle();
                dialogView(activity, entry).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + rowText);
    }

    /** A view of the shown dialog that holds the text (waits for it). */
    public View dialogWith(String text, int id) {
        View[] view = new View[1];
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains(text) && (view[0] = d.findViewById(id)) != null));
        return view[0];
    }

    /** A shown view of the dialog fragment over the activity (waits for it); MainActivity's certification prompt, which
     *  shows about 2 s after it opens, is left out (tests reach it by type). */
    public View dialogView(Activity activity, int id) {
        View[] view = new View[1];
        waitUntil(() -> (view[0] = dialogButton(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), id)) != null);
        return view[0];
    }

    private static View dialogButton(List<Fragment> fragments, int id) {
        for (Fragment f : fragments) {
            View inner = f.isAdded() ? dialogButton(f.getChildFragmentManager().getFragments(), id) : null;
            if (inner != null) {
                return inner;
            }
            if (f instanceof DialogFragment && !(f instanceof AccountAuthDialogFragment) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View view = ((DialogFragment) f).getDialog().findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The dialog fragment of the type that the screen shows (the last one shown), or null. */
    public static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The dialog fragment the screen shows last; fails when none shows. */
    public static DialogFragment dialog(Activity activity) {
        DialogFragment shown = shown((FragmentActivity) activity, DialogFragment.class);
        if (shown == null) {
            throw new AssertionError("no dialog");
        }
        return shown;
    }

    /** Taps the entry with this name in the list picker (ListSelectDialogFragment) the screen shows, once it shows. */
    public void pick(FragmentActivity activity, String name) {
        waitUntil(() -> shown(activity, ListSelectDialogFragment.class) != null);
        ListView list = shown(activity, ListSelectDialogFragment.class).getDialog().findViewById(R.id.list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** Opens the list picker (ListSelectDialogFragment) with the view and taps the entry. The picker copies the entries the
     *  screen loads when it shows, so one opened before them (or not opened yet: LoginActivity opens none before two
     *  subjects came) is closed and opened again until the entry is in it, as a user would. */
    public void pick(FragmentActivity activity, int opener, String name) {
        waitUntil(() -> {
            tap(activity.findViewById(opener));
            ListSelectDialogFragment picker = shown(activity, ListSelectDialogFragment.class);
            if (picker == null) {
                return false;
            }
            ListView list = picker.getDialog().findViewById(R.id.list_view);
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(list.getItemAtPosition(i))) {
                    return true;
                }
            }
            picker.dismiss();
            idle();
            return false;
        });
        pick(activity, name);
    }

    /** Turns the first wheel of the picker shown over the screen to a choice and confirms it (tv_sure). */
    public void pickOption(Activity activity, int index) {
        settle();
        List<View> views = all(activity.getWindow().getDecorView());
        for (View v : views) {
            if (v instanceof com.contrarywind.view.WheelView && v.isShown()) {
                ((com.contrarywind.view.WheelView) v).setCurrentItem(index);
                break;
            }
        }
        View sure = activity.getWindow().getDecorView().findViewById(R.id.tv_sure);
        for (View v : views) {
            if (v.getId() == R.id.tv_sure && v.isShown()) {
                sure = v;
            }
        }
        sure.performClick();
        settle();
    }

    /** A field of a screen that a reply fills and the screen does not show. */
    public static Object stored(Activity screen, String name) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id of the landlord account signIn made for the phone. */
    public static String landlordId(String phone) {
        return (String) server().store().one("landlordInfo", "phone", phone).get("id");
    }

    /** The text of the latest toast, also when it shows it in a view of its own (as ToastUtils may). */
    public static String toastText() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest.getView() != null) {
            for (TextView view : all(latest.getView(), TextView.class)) {
                if (view.getText().length() > 0) {
                    return view.getText().toString();
                }
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the app to start its next screen and opens it; fails naming the latest toast when none comes. */
    public Activity next() {
        Activity[] next = new Activity[1];
        try {
            waitUntil(() -> (next[0] = follow()) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no next screen; toast: " + toastText());
        }
        return next[0];
    }

    /** Closes every screen this driver opened, once the calls they made have come back (not into the next test). Screens
     *  that drop their EventBus subscription only when finishing (ApartmentDetailActivity) drop it here too. */
    public void close() {
        settle();
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(controller.get())) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(controller.get());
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
