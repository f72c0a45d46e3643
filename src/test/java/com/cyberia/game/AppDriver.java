package com.cyberia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.robolectric.Robolectric;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Drives the app under Robolectric as a user would: starts activities as the app asks for them
 * (resolved through the manifest), idles the main looper while the app works, finds views by id
 * name or text, and reports what the screen shows.
 */
public class AppDriver {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<WebView, String> reported = new WeakHashMap<>();
    private TabHost.TabSpec shownTab;
    private final Map<TabHost.TabSpec, ActivityController<? extends Activity>> tabs = new HashMap<>();
    /** The permission request the system would show, until answered. */
    private Intent asked;
    /** The latest intent no activity of the app takes (an installer, a browser): left to the system. */
    private Intent outside;
    private int broadcastsSeen;

    /** Starts the activity the manifest names for MAIN/LAUNCHER. */
    public AppDriver launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * Starts an activity by a URI, or by class name with string extras (CLASS?k=v&..) or a data URI
     * (CLASS|URI), as another app would.
     */
    public AppDriver open(String target) {
        String[] named = target.split("\\|", 2);
        if (named.length > 1) {
            return start(new Intent(Intent.ACTION_VIEW, Uri.parse(named[1])).setClassName(app, named[0]));
        }
        if (target.contains("://")) {
            return start(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        }
        String[] parts = target.split("\\?", 2);
        Intent intent = new Intent().setClassName(app, parts[0]);
        if (parts.length > 1) {
            for (String pair : parts[1].split("&")) {
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? Uri.decode(kv[1]) : "");
            }
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public AppDriver start(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            name = resolve(intent);
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> running = singleTask(name) ? running(cls) : null;
            if (running != null) {
                // singleTask: the running instance takes the intent; the activities above it close
                for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                    ActivityController<? extends Activity> c = it.next();
                    if (c == running) {
                        break;
                    }
                    if (!tabs.containsValue(c)) {
                        it.remove();
                        c.pause().stop().destroy();
                    }
                }
                running.newIntent(intent);
                settle(300);
                return this;
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no class " + name, e);
        }
        settle(300);
        return this;
    }

    private ActivityController<? extends Activity> running(Class<?> cls) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == cls && !c.get().isFinishing()) {
                return c;
            }
        }
        return null;
    }

    /** Whether the manifest declares the activity android:launchMode="singleTask". */
    private static boolean singleTask(String name) {
        try {
            NodeList activities = manifestActivities();
            for (int i = 0; i < activities.getLength(); i++) {
                Element activity = (Element) activities.item(i);
                if (name.equals(activity.getAttribute("android:name"))) {
                    return "singleTask".equals(activity.getAttribute("android:launchMode"));
                }
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static NodeList activityElements;

    /** The manifest's activity elements, read once. */
    private static synchronized NodeList manifestActivities() throws Exception {
        if (activityElements == null) {
            activityElements = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        }
        return activityElements;
    }

    /**
     * The activity whose intent filter in the manifest takes the intent: action, categories and
     * scheme (Robolectric's package manager here knows the activities but not their filters).
     */
    private static String resolve(Intent intent) {
        try {
            NodeList activities = manifestActivities();
            for (int i = 0; i < activities.getLength(); i++) {
                Element activity = (Element) activities.item(i);
                NodeList filters = activity.getElementsByTagName("intent-filter");
                for (int j = 0; j < filters.getLength(); j++) {
                    if (matches((Element) filters.item(j), intent)) {
                        return activity.getAttribute("android:name");
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no activity for " + intent);
    }

    private static boolean matches(Element filter, Intent intent) {
        Set<String> actions = values(filter, "action", "android:name");
        Set<String> categories = values(filter, "category", "android:name");
        Set<String> schemes = values(filter, "data", "android:scheme");
        String scheme = intent.getData() == null ? null : intent.getData().getScheme();
        return actions.contains(intent.getAction())
                && (intent.getCategories() == null || categories.containsAll(intent.getCategories()))
                && (scheme == null ? schemes.isEmpty() : schemes.contains(scheme));
    }

    private static Set<String> values(Element filter, String tag, String attribute) {
        Set<String> out = new LinkedHashSet<>();
        NodeList nodes = filter.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            out.add(((Element) nodes.item(i)).getAttribute(attribute));
        }
        return out;
    }

    /** The rows a content URI gives another app, a line each: column=value, ... */
    public List<String> query(String uri) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                List<String> cells = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    cells.add(cursor.getColumnName(i) + "=" + cursor.getString(i));
                }
                rows.add(String.join(", ", cells));
            }
        }
        return rows;
    }

    /** The broadcasts the app sent since the last call: action, package and extras. */
    public List<String> newBroadcasts() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        List<String> out = new ArrayList<>();
        for (Intent intent : sent.subList(broadcastsSeen, sent.size())) {
            StringBuilder line = new StringBuilder(String.valueOf(intent.getAction()))
                    .append(" to ").append(intent.getPackage() == null ? "any" : intent.getPackage());
            if (intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    line.append(", ").append(key).append("=").append(intent.getExtras().get(key));
                }
            }
            out.add(line.toString());
        }
        broadcastsSeen = sent.size();
        return out;
    }

    /** Lets the app work for the given time: the main looper's clock advances, background threads run. */
    public AppDriver settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStarts();
            reportPages();
            pause(5);
        }
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            followStarts();
            pause(20);
        }
        return this;
    }

    /**
     * Robolectric loads no page: a WebView's client is told that each newly loaded URL started and
     * finished loading, as the WebView would before the page's script runs.
     */
    private void reportPages() {
        for (View root : roots()) {
            WebView web = firstOf(root, WebView.class);
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            WebViewClient client = web == null ? null : shadowOf(web).getWebViewClient();
            if (client != null && url != null && !url.startsWith("javascript:") && !url.equals(reported.put(web, url))) {
                client.onPageStarted(web, url, null);
                client.onPageFinished(web, url);
            }
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main looper in short steps, background threads working meanwhile, until the condition holds. */
    public static void until(String what, BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /**
     * Robolectric's TabHost keeps a TabActivity's tabs without starting their activities: the
     * current tab's activity is started over it, as the tab would show it.
     */
    private void followTabs() {
        TabActivity host = tabHost();
        if (host == null || host.getTabHost().getCurrentTab() < 0) {
            return;
        }
        TabHost.TabSpec spec = shadowOf(host.getTabHost()).getCurrentTabSpec();
        if (spec == null || spec == shownTab) {
            return;
        }
        shownTab = spec;
        ActivityController<? extends Activity> started = tabs.get(spec);
        if (started != null) {
            stack.remove(started);
            stack.push(started);
        } else if (shadowOf(spec).getContentAsIntent() != null) {
            start(shadowOf(spec).getContentAsIntent());
            tabs.put(spec, stack.peek());
        }
    }

    /** The TabActivity on screen: the top activity, or the one whose tab the top activity is. */
    private TabActivity tabHost() {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() instanceof TabActivity) {
                return (TabActivity) c.get();
            }
            if (!tabs.containsValue(c)) {
                return null;
            }
        }
        return null;
    }

    private void followStarts() {
        followTabs();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                asked = next;
            } else if (next.getComponent() == null && !takes(next)) {
                outside = next;
            } else {
                start(next);
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            if (!stack.isEmpty()) {
                handResult(done, stack.peek().get());
                stack.peek().restart().resume();
            }
        }
    }

    /** A finished activity's result goes to the one below, if that one started it for a result. */
    private static void handResult(Activity done, Activity below) {
        if (shadowOf(done).getResultCode() == Activity.RESULT_CANCELED && shadowOf(done).getResultIntent() == null) {
            return; // nothing set: Robolectric can't tell a plain start from one for a result
        }
        try {
            shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notAskedFor) {
            // started without startActivityForResult: no result to hand on
        }
    }

    private static boolean takes(Intent intent) {
        try {
            resolve(intent);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Answers the picker the app left to the system with these files, as the photo picker returns them. */
    public AppDriver pick(String... paths) {
        shadowOf(top()).receiveResult(outside, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
        outside = null;
        return settle(300);
    }

    /** Answers the permission request on screen as the user allowing it. */
    public AppDriver allow() {
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app).grantPermissions(names);
        shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        asked = null;
        return settle(300);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The running activity of that class, the latest first; null if none runs. */
    public <T extends Activity> T activity(Class<T> cls) {
        for (ActivityController<? extends Activity> c : stack) {
            if (cls.isInstance(c.get())) {
                return cls.cast(c.get());
            }
        }
        return null;
    }

    public AppDriver back() {
        top().onBackPressed();
        return settle(300);
    }

    public View find(String idOrText) {
        for (View root : roots()) {
            View v = idOrText.startsWith("@") ? null : byId(root, idOrText);
            if (v == null) {
                v = byText(root, idOrText.startsWith("@") ? idOrText.substring(1) : idOrText);
            }
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view " + idOrText + " on " + describe());
    }

    public AppDriver click(String idOrText) {
        View v = find(idOrText);
        Rect at = new Rect();
        if (idOrText.startsWith("@") && v.getGlobalVisibleRect(at)) {
            // a tap on the text's place: the window's front-most clickable view there takes it
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent e = MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0);
                v.getRootView().dispatchTouchEvent(e);
                e.recycle();
            }
            return settle(300);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle(300);
            }
            v = (View) v.getParent();
        }
        v.performClick();
        return settle(300);
    }

    /** Calls NAME(ARG,...) on the JS bridge `maiyou` of the WebView on screen, as the page's script would. */
    public AppDriver js(String call) throws Exception {
        String name = call.substring(0, call.indexOf('('));
        String inner = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'));
        Object[] args = inner.isEmpty() ? new Object[0] : inner.split(",", -1);
        for (View root : roots()) {
            WebView web = firstOf(root, WebView.class);
            Object bridge = web == null ? null : shadowOf(web).getJavascriptInterface("maiyou");
            if (bridge != null) {
                for (Method m : bridge.getClass().getMethods()) {
                    if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                        m.invoke(bridge, args);
                        return settle(300);
                    }
                }
                throw new AssertionError("the bridge has no " + name + " taking " + args.length + " arguments");
            }
        }
        throw new AssertionError("no WebView with the bridge maiyou on " + describe());
    }

    /** The view itself or its first descendant of that type, or null. */
    private static <T extends View> T firstOf(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AppDriver type(String id, String text) {
        firstOf(find(id), EditText.class).setText(text);
        return settle(100);
    }

    private View byId(View root, String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        return id == 0 ? null : root.findViewById(id);
    }

    private View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // children that may overlap: the later one is drawn in front, so it is looked at first
            boolean frontFirst = g instanceof FrameLayout || g instanceof RelativeLayout || g instanceof ConstraintLayout;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(frontFirst ? g.getChildCount() - 1 - i : i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Views the app put on the window manager itself (a float view, a popup), not activity or dialog windows. */
    private List<View> floats() {
        List<View> floats = new ArrayList<>();
        if (top() != null) {
            WindowManager wm = (WindowManager) top().getSystemService(Context.WINDOW_SERVICE);
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
                if (v.getVisibility() == View.VISIBLE && !v.getClass().getSimpleName().equals("DecorView")) {
                    floats.add(v);
                }
            }
        }
        return floats;
    }

    /** Windows on screen, the front one first: the latest dialog if showing, float views, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.addAll(layers(dialog.getWindow().getDecorView()));
        }
        roots.addAll(floats());
        if (top() != null) {
            roots.addAll(layers(top().getWindow().getDecorView()));
        }
        if (tabHost() != null && tabHost() != top()) {
            roots.addAll(layers(tabHost().getWindow().getDecorView()));
        }
        return roots;
    }

    /**
     * A window's views, the front one first: what the app laid over its content view (a DialogPlus
     * is added to android.R.id.content), the latest first, then the whole window.
     */
    private static List<View> layers(View decor) {
        List<View> layers = new ArrayList<>();
        ViewGroup content = decor.findViewById(android.R.id.content);
        for (int i = content == null ? 0 : content.getChildCount() - 1; i > 0; i--) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                layers.add(content.getChildAt(i));
            }
        }
        layers.add(decor);
        return layers;
    }

    public List<String> texts() {
        Set<String> out = new LinkedHashSet<>();
        for (View root : roots()) {
            collect(root, out);
        }
        return new ArrayList<>(out);
    }

    private void collect(View v, Set<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The last shown dialog that still shows: one closed over another leaves that one in front. */
    private static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Activity owner = shown.get(i).getOwnerActivity();
            if (shown.get(i).isShowing() && (owner == null || !owner.isFinishing())) {
                return shown.get(i);
            }
        }
        return null;
    }

    public String describe() {
        Dialog dialog = shownDialog();
        return "activity: " + (top() == null ? "none" : top().getClass().getName())
                + (dialog != null && dialog.isShowing() ? "\ndialog: " + dialog.getClass().getName() : "")
                + (ShadowToast.getTextOfLatestToast() != null ? "\ntoast: " + ShadowToast.getTextOfLatestToast() : "")
                + (asked != null ? "\npermissions asked: " + String.join(", ", asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")) : "")
                + floats().stream().map(v -> "\nwindow: " + v.getClass().getName()).reduce("", String::concat)
                + (outside != null ? "\nstarted outside the app: " + outside : "")
                + "\ntexts: " + String.join(" | ", texts());
    }

    /** Draws the screen into a PNG: the top activity, with a showing dialog over it. */
    public File snapshot(File file) throws IOException {
        TabActivity host = tabHost();
        View screen = (host != null ? host : top()).getWindow().getDecorView();
        int w = Math.max(screen.getWidth(), 1);
        int h = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (host != null && host != top()) {
            View frame = host.findViewById(android.R.id.tabcontent);
            int[] at = new int[2];
            frame.getLocationInWindow(at);
            canvas.save();
            canvas.clipRect(at[0], at[1], at[0] + frame.getWidth(), at[1] + frame.getHeight());
            top().getWindow().getDecorView().draw(canvas);
            canvas.restore();
        }
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.isShowing()) {
            View front = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.translate((w - front.getWidth()) / 2f, (h - front.getHeight()) / 2f);
            front.draw(canvas);
        }
        for (View front : floats()) {
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) front.getLayoutParams();
            canvas.save();
            canvas.translate(at.x, at.y);
            front.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
