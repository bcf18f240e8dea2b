/*
 * Parameterized Robolectric test that finds the view-binding classes of four packages on the test
 * classpath and inflates each one through its static inflate method inside a themed activity.
 * bindings() scans the classpath directories and the constructor stores one class name per run.
 * inflatesThroughBinding() then picks the three-argument or two-argument inflate. A failure caused
 * by a ClassNotFoundException for a class listed in held-out.txt becomes a skipped test rather
 * than a failed one.
 */
package ru.alrevo.mobile;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.ixvevio.extensions.builders.IxveVioBuilder;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout through its view-binding class: the layout must hold each view the
 * binding looks up, with the binding's view class (else InflateException, ClassCastException or
 * "Missing required view").
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsInflateTest {

    /**
     * Only directories reached through a file: URL are scanned, so a binding inside a jar in these
     * packages is not found.
     */
    private static final String[] BINDING_PACKAGES = {
        "com.zensavia.core.databinding",
        "ru.alrevo.accountComponent.databinding",
        "ru.alrevo.mobile.databinding",
        "ru.alrevo.mobile.tradingplatform.databinding",
    };

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() throws Exception {
        // A TreeSet merges names found in more than one classpath directory and keeps the
        // parameter order sorted by name.
        TreeSet<String> names = new TreeSet<>();
        ClassLoader loader = BindingLayoutsInflateTest.class.getClassLoader();
        for (String pkg : BINDING_PACKAGES) {
            Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                if (!"file".equals(dir.getProtocol())) continue;
                String[] files = new File(dir.toURI()).list();
                if (files == null) continue;
                for (String file : files) {
                    // Nested classes compile to Outer$Inner.class, so names containing $ are
                    // excluded. For example, FooBinding.class yields pkg.FooBinding, while
                    // FooBinding$1.class is skipped.
                    if (file.endsWith("Binding.class") && !file.contains("$")) {
                        names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
                    }
                }
            }
        }
        List<Object[]> result = new ArrayList<>();
        for (String name : names) result.add(new Object[] {name});
        return result;
    }

    private final String bindingClass;

    public BindingLayoutsInflateTest(String bindingClass) {
        this.bindingClass = bindingClass;
    }

    @Test
    public void inflatesThroughBinding() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create(), so the theme attributes the layouts use resolve during
        // inflation.
        controller.get().setTheme(R.style.Theme_App);
        AppCompatActivity activity = controller.create().get();
        // the app does this when it builds its trading component (TradingComponentsHolder)
        IxveVioBuilder.init(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);

        Class<?> binding = Class.forName(bindingClass);
        // Most bindings have inflate(LayoutInflater, ViewGroup, boolean). Passing false inflates
        // with the parent's layout params without adding the view to it.
        Method attaching = findMethod(binding, LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
        try {
            if (attaching != null) {
                attaching.invoke(null, inflater, parent, false);
            } else {
                // <merge> layouts: only inflate(inflater, parent) exists, and it attaches
                binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class).invoke(null, inflater, parent);
            }
        } catch (InvocationTargetException e) {
            // A class listed in held-out.txt makes the test skip. Any other cause is rethrown as a
            // failure that names the binding.
            skipIfViewClassHeldOut(e.getCause());
            throw new AssertionError(bindingClass + " does not inflate: " + e.getCause(), e.getCause());
        }
    }

    /**
     * Returns null instead of throwing, so the caller can fall back to the two-argument inflate.
     */
    private static Method findMethod(Class<?> type, Class<?>... parameters) {
        try {
            return type.getMethod("inflate", parameters);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * A custom view whose source is held out of the build (held-out.txt) cannot be inflated yet;
     * any other missing class is a fault of the layout.
     */
    private static void skipIfViewClassHeldOut(Throwable failure) throws Exception {
        // Walks the whole cause chain, because the ClassNotFoundException may be wrapped, for
        // example inside an InflateException.
        for (Throwable t = failure; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException && t.getMessage() != null) {
                // The exception message is the class name, so com.example.FooView becomes
                // com/example/FooView, which matches the line com/example/FooView.kt or
                // com/example/FooView.java. held-out.txt is read relative to the working
                // directory.
                String path = t.getMessage().trim().replace('.', '/');
                List<String> heldOut = Files.readAllLines(Paths.get("held-out.txt"));
                boolean held = heldOut.stream().map(String::trim)
                    .anyMatch(line -> line.equals(path + ".kt") || line.equals(path + ".java"));
                // assumeFalse throws an AssumptionViolatedException when held is true, which JUnit
                // reports as a skip. Otherwise the loop goes on down the chain.
                Assume.assumeFalse("class held out: " + t.getMessage(), held);
            }
        }
    }
}
