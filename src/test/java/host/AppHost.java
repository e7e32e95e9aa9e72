package host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.FileProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import common.api.AbsRetrofitManager;
import common.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the app's host here, as a device would be. It boots the app from its manifest (the
 * application, then the launcher activity), follows every activity the app starts or finishes, and
 * acts as a user. The start command runs {@link #run()} on stdin; the job tests drive it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /** background tasks of the app (RxJava) running now */
    private static final AtomicInteger RUNNING = new AtomicInteger();
    private static AppHost last;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;
    private final Set<Notification> notificationsSeen = new HashSet<>();
    /** The app's started services, by class: created once, ended with the app's process. */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int serviceStarts;
    /** What the app handed to other apps (a browser, a chooser...). */
    public final List<Intent> outside = new ArrayList<>();

    /** The start command: reads show, tap, type, back, wait, the gestures below, restart, quit on stdin. */
    @Test
    public void run() throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] cmd = line.trim().split("\\s+", 3);
            try {
                switch (cmd[0]) {
                    case "show": System.out.print(show()); break;
                    case "tap": tap(line.trim().substring(4)); break;
                    case "type": type(cmd[1], cmd.length > 2 ? cmd[2] : ""); break;
                    case "back": back(); break;
                    case "wait": await(); break;
                    case "press": press(line.trim().substring(6)); break;
                    case "swipe": swipeLeft(line.trim().substring(6)); break;
                    case "scroll": scroll(line.trim().substring(7)); break;
                    case "more": loadMore(cmd[1]); break;
                    case "enter": enter(cmd[1]); break;
                    case "pick": pick(line.trim().substring(5)); break;
                    case "restart": restart(); break;
                    case "": break;
                    default: System.out.println("? show | tap <id or \"text\"> [#n] | type <id> <text> | back | wait | press <target> | swipe <target>"
                            + " | scroll <target> | more <id> | enter <id> | pick <value> [#n] | restart | quit");
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e);
            }
            for (String toast : newToasts()) System.out.println("toast: " + toast);
            for (String notification : newNotifications()) System.out.println("notification: " + notification);
        }
    }

    /** Opens the launcher activity of the manifest, as tapping the app's icon does. */
    public AppHost start() {
        if (last != null) last.close(); // the app's earlier process ends: its screens and their timers go
        last = this;
        RxJavaPlugins.setScheduleHandler(task -> {
            Application owner = app();
            return () -> {
                if (app() != owner) return; // the process (test) that scheduled it is gone
                RUNNING.incrementAndGet();
                try {
                    task.run();
                } finally {
                    RUNNING.decrementAndGet();
                }
            };
        });
        // a fresh process: no screen left from an earlier test in this JVM still listens on the app's event bus,
        // and no session cookie is kept
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(AbsRetrofitManager.class, "COOKIES").clear();
        // a fresh device: FileProvider keeps the storage roots of the last test's device
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        try { // the user allows what the app asks for
            shadowOf(app()).grantPermissions(app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        open(launch, -1);
        settle();
        return this;
    }

    /** The app's process ends and its icon is tapped again on the same device (storage and preferences stay). */
    public AppHost restart() {
        return start();
    }

    /** The app as a user who agreed to the terms and logged in before opens it (it logs in again by itself). */
    public static AppHost signedIn(String phone) {
        SPUtils.putBoolean(app(), "agree_protocol", true);
        SPUtils.putString(app(), "TAG_NAME", phone);
        SPUtils.putString(app(), "TAG_PASSWORD", "123456");
        return new AppHost().start().await();
    }

    /** Opens a screen through its own Intent over the current one, as a caller in the app would. */
    public AppHost open(Intent intent) {
        open(intent, -1);
        settle();
        return this;
    }

    /** Hosts a fragment in a plain AppCompat activity, as MainActivity hosts its tabs (added, then shown to the user); a dialog shows over it. */
    public AppHost open(Fragment fragment) {
        open(new Intent(app(), AppCompatActivity.class), -1);
        FragmentManager fm = ((AppCompatActivity) top()).getSupportFragmentManager();
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(fm, null);
        } else {
            fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
            fragment.setUserVisibleHint(true);
        }
        settle();
        return this;
    }

    private void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone with its test
            }
        }
        stack.clear();
        requestCodes.clear();
        for (ServiceController<? extends Service> service : services.values()) {
            try {
                service.destroy();
            } catch (RuntimeException e) {
                // already gone with its test
            }
        }
        services.clear();
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(new ArrayList<>());
        Schedulers.shutdown(); // and the background timers the app left running
        Schedulers.start();
        for (long until = System.currentTimeMillis() + 3000; RUNNING.get() > 0 && System.currentTimeMillis() < until; ) {
            Thread.yield(); // what was under way ends with the old process
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets background requests and short timers finish (about three seconds of device time). */
    public AppHost await() {
        ShadowChoreographer.setPaused(true); // frames (animations) come as the time passes, not at once
        for (int i = 0; i < 30; i++) {
            tick(30);
        }
        ShadowChoreographer.setPaused(false);
        return this;
    }

    /** 100 ms of device time; background work (requests) running now ends first, as it would meanwhile. */
    private void tick(long sleep) {
        long until = System.currentTimeMillis() + 3000;
        try {
            do {
                Thread.sleep(sleep);
            } while (RUNNING.get() > 0 && System.currentTimeMillis() < until);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        follow();
        draw();
    }

    /** Draws the top screen and the dialog over it as a device does each frame: scrolls (a pager turning its page) move on in draw. */
    private void draw() {
        Dialog dialog = dialog();
        for (View decor : new View[]{top() == null ? null : top().getWindow().getDecorView(), dialog == null ? null : dialog.getWindow().getDecorView()}) {
            if (decor != null && decor.getWidth() > 0 && decor.getHeight() > 0) decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    public AppHost tap(String target) {
        View view = find(target);
        // a user's taps are frames apart: ButterKnife's double-tap guard has let go (its release is a main-looper
        // message, which Robolectric drops when a test ends)
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ClickableSpan link = link(view, target);
        if (link != null) {
            link.onClick(view);
            settle();
            return this;
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) { // a row of a list: the list takes the tap
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int at = list.getPositionForView(view);
                list.performItemClick(view, at, list.getItemIdAtPosition(at));
                settle();
                return this;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
        return this;
    }

    /** Swipes left across the screen at the height of the view, as a user opens a list row's menu. */
    public AppHost swipeLeft(String target) {
        View view = find(target), root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        return drag(root, root.getWidth() * 0.9f, y, root.getWidth() * 0.1f, y);
    }

    /** Drags the screen up by half its height from the bottom of the view's visible part, as a user brings rows below the fold into view. */
    public AppHost scroll(String target) {
        View view = find(target), root = view.getRootView();
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        float from = seen.bottom - 1;
        return drag(root, seen.centerX(), from, seen.centerX(), Math.max(0, from - root.getHeight() / 2f));
    }

    /** A finger's drag in eight moves, held still before it lifts (no fling). */
    private AppHost drag(View root, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 9; i++) {
            float f = Math.min(i, 8) / 8f;
            MotionEvent e = MotionEvent.obtain(t, t + i * 16 + (i == 9 ? 300 : 0), i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
        return this;
    }

    /** Presses and holds on the view (or the nearest one around it that takes a long press). */
    public AppHost press(String target) {
        View view = find(target);
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        settle();
        return this;
    }

    /** The keyboard's action key (search, done...) in a text field. */
    public AppHost enter(String id) {
        TextView field = (TextView) find(id);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
        return this;
    }

    /** Turns a picker wheel ("#n" picks the n-th) to a value, a label it shows or a number, as a user's flick does. */
    public AppHost pick(String value) {
        int hash = value.lastIndexOf(" #");
        NumberPicker wheel = (NumberPicker) find("NumberPicker" + (hash > 0 ? value.substring(hash) : ""));
        value = hash > 0 ? value.substring(0, hash).trim() : value.trim();
        String[] labels = wheel.getDisplayedValues();
        int to = labels == null ? Integer.parseInt(value) : wheel.getMinValue() + Arrays.asList(labels).indexOf(value);
        if (to < wheel.getMinValue()) throw new AssertionError("no value " + value + " on the wheel");
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ClassParameter.from(int.class, to), ClassParameter.from(boolean.class, true));
        settle();
        return this;
    }

    public AppHost type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
        return this;
    }

    public AppHost back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else top().onBackPressed();
        settle();
        return this;
    }

    /** Pulls a list's refresh layout up past its end, as a user does for the next page. */
    public AppHost loadMore(String id) {
        ((RefreshLayout) find(id)).autoLoadMore();
        return await();
    }

    /** What a user sees: the top screen (or the dialog or popup over it), one line per visible view. */
    public String show() {
        StringBuilder out = new StringBuilder();
        out.append(dialog() != null ? "dialog over " : popup() != null ? "popup over " : "").append(top() == null ? "(no screen)" : top().getClass().getSimpleName()).append('\n');
        if (top() != null) describe(window(), out, 1);
        return out.toString();
    }

    /** Notifications posted since last asked: title and text. */
    public List<String> newNotifications() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (notificationsSeen.add(n)) texts.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return texts;
    }

    public List<String> newToasts() {
        List<String> texts = new ArrayList<>();
        List<Toast> toasts = shadowOf(app()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            texts.add(String.valueOf((Object) ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text")));
        }
        return texts;
    }

    /** Waits a tenth of a second at a time, up to the given seconds, until what the user sees holds the text (a timer's or a poll's result). */
    public boolean awaitShown(String text, int seconds) {
        for (int i = 0; i < seconds * 10 && !show().contains(text); i++) {
            tick(100);
        }
        return show().contains(text);
    }

    /** The views matching an id name, a "quoted text" or a type (NumberPicker), in the dialog if one shows; "#n" picks the n-th. */
    public View find(String target) {
        int nth = 1;
        int hash = target.lastIndexOf(" #");
        if (hash > 0) {
            nth = Integer.parseInt(target.substring(hash + 2).trim());
            target = target.substring(0, hash).trim();
        }
        List<View> found = new ArrayList<>();
        collect(window(), target, found);
        if (found.size() < nth) throw new AssertionError("no view " + target + (nth > 1 ? " #" + nth : "") + " on\n" + show());
        return found.get(nth - 1);
    }

    /** The link (a clickable span) whose text is the quoted target, in a text view. */
    private static ClickableSpan link(View view, String target) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) ((TextView) view).getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (("\"" + text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + "\"").equals(target)) return span;
        }
        return null;
    }

    /** Hidden, or beside the screen (a pager's other pages). */
    private static boolean unseen(View view) {
        if (view.getVisibility() != View.VISIBLE) return true;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return view.getWidth() > 0 && (at[0] >= view.getRootView().getWidth() || at[0] + view.getWidth() <= 0);
    }

    private void collect(View view, String target, List<View> found) {
        if (unseen(view)) return;
        boolean quoted = target.startsWith("\"") && target.endsWith("\"") && target.length() > 1;
        if (quoted ? view instanceof TextView && (((TextView) view).getText().toString().equals(target.substring(1, target.length() - 1))
                || link(view, target) != null) : target.equals(idName(view)) || target.equals(view.getClass().getSimpleName())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), target, found);
        }
    }

    private void describe(View view, StringBuilder out, int depth) {
        if (unseen(view)) return;
        String id = idName(view);
        String text = "";
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            text = tv.getText().length() > 0 ? "\"" + tv.getText() + "\"" : tv.getHint() != null ? "hint \"" + tv.getHint() + "\"" : "";
        }
        if (id != null || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(id == null ? "" : id + " ").append(view.getClass().getSimpleName())
                    .append(text.isEmpty() ? "" : " " + text.replace('\n', ' '))
                    .append(view instanceof Checkable && ((Checkable) view).isChecked() ? " [checked]" : "")
                    .append(view.isEnabled() ? "" : " [disabled]").append(view.isSelected() ? " [selected]" : "").append('\n');
            depth++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out, depth);
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The window on top: a dialog, else a popup, else the top screen. */
    private View window() {
        return dialog() != null ? dialog().getWindow().getDecorView() : popup() != null ? popup().getContentView().getRootView() : top().getWindow().getDecorView();
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && onTop(popup.getContentView().getContext()) ? popup : null;
    }

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && onTop(shown.get(i).getContext())) return shown.get(i);
        }
        return null;
    }

    /** A window shows over the screen it belongs to only (a window of no screen shows over any). */
    private boolean onTop(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return !(context instanceof Activity) || context == top();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Opens the activities the app started and closes the ones it finished, handing results back. */
    private void follow() {
        for (boolean changed = true; changed; ) {
            changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> closing = stack.remove(i).pause();
                // As on a device, a finished screen is stopped and destroyed once the one below is back.
                new Handler(Looper.getMainLooper()).postDelayed(() -> closing.stop().destroy(), 500);
                int requestCode = requestCodes.remove(i);
                if (requestCode >= 0 && i > 0) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(activity.getIntent(),
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().start().resume();
                changed = true;
            }
            Intent service = shadowOf(app()).getNextStartedService();
            if (service != null) {
                startService(service);
                changed = true;
            }
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                camera(next);
                changed = true;
            } else if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).peekNextStartedActivityForResult();
                int requestCode = -1;
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    requestCode = shadowOf(top()).getNextStartedActivityForResult().requestCode;
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                        requestCodes.remove(requestCodes.size() - 1);
                    }
                }
                open(next, requestCode);
                changed = true;
            } else if (next != null) {
                System.out.println("(outside the app: " + next + ")");
                outside.add(next);
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As the system does: the service is created on its first start and listed as running; each start reaches onStartCommand. */
    private void startService(Intent intent) {
        ServiceController<? extends Service> service = services.get(intent.getComponent().getClassName());
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(intent.getComponent().getClassName(), service);
            List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
            for (ServiceController<? extends Service> s : services.values()) {
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = new ComponentName(app(), s.get().getClass());
                running.add(info);
            }
            shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        }
        service.get().onStartCommand(intent, 0, ++serviceStarts);
    }

    /** The camera app: a small plain picture written where the intent asks, then result OK. */
    private void camera(Intent intent) {
        Activity caller = top();
        shadowOf(caller).getNextStartedActivityForResult();
        try (OutputStream out = app().getContentResolver().openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap photo = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.GRAY);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, null);
    }

    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
