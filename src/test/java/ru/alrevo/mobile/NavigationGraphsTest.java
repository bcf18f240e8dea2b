/*
 * Robolectric test that inflates every graph in R.navigation with a NavInflater backed by graph,
 * fragment and dialog navigators. It collects all failures instead of stopping at the first one.
 * For each graph it checks recursively that every nested graph's start destination exists. For the
 * six bottom-tab graphs it also checks that the graph id equals the menu item id. Failures whose
 * root cause is a ClassNotFoundException for a class listed in held-out.txt are dropped.
 */
package ru.alrevo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every navigation graph inflates: its destinations, argument types (the Parcelable, Serializable
 * and enum classes the screens pass) and nested or included graphs resolve, and each graph's start
 * destination exists. The bottom-menu tabs of MainActivity switch by graph id, so those graphs
 * carry the ids of the menu items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationGraphsTest {

    @Test
    public void everyGraphInflates() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        // With only these three navigators registered, inflation resolves navigation, fragment and
        // dialog elements. A graph using any other element fails to inflate and is reported.
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        provider.addNavigator(new DialogFragmentNavigator(activity, activity.getSupportFragmentManager()));
        NavInflater inflater = new NavInflater(activity, provider);

        // Maps each tab's navigation resource to the id its inflated graph must carry.
        Map<Integer, Integer> tabGraphIds = new HashMap<>();
        tabGraphIds.put(R.navigation.trading_nav_graph, R.id.trading_nav_graph);
        tabGraphIds.put(R.navigation.orders_nav_graph, R.id.orders_nav_graph);
        tabGraphIds.put(R.navigation.today_nav_graph, R.id.today_nav_graph);
        tabGraphIds.put(R.navigation.invest_nav_graph, R.id.invest_nav_graph);
        tabGraphIds.put(R.navigation.notifications_nav_graph, R.id.notifications_nav_graph);
        tabGraphIds.put(R.navigation.profile_nav_graph, R.id.profile_nav_graph);

        List<String> heldOut = Files.readAllLines(Paths.get("held-out.txt"));
        List<String> failures = new ArrayList<>();
        // R.navigation has one static int field per navigation file, so reflection reaches every
        // graph without a hand-kept list.
        for (Field field : R.navigation.class.getFields()) {
            try {
                NavGraph graph = inflater.inflate(field.getInt(null));
                assertStartDestinations(field.getName(), graph);
                Integer tabId = tabGraphIds.get(field.getInt(null));
                if (tabId != null) assertEquals(field.getName(), (int) tabId, graph.getId());
            } catch (RuntimeException | AssertionError e) {
                // Only the innermost cause is kept, because that is where a ClassNotFoundException
                // sits under the inflation exceptions.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                // an argument or destination class whose source is held out of the build can't load yet
                if (cause instanceof ClassNotFoundException && isHeldOut(heldOut, cause.getMessage())) continue;
                failures.add(field.getName() + ": " + cause);
            }
        }
        // A single assertion at the end lists every failing graph, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static boolean isHeldOut(List<String> heldOut, String className) {
        // The class name is cut at the first $, so com.example.Outer$Inner is looked up as
        // com/example/Outer.kt or com/example/Outer.java.
        String path = className.trim().replaceAll("\\$.*", "").replace('.', '/');
        return heldOut.contains(path + ".kt") || heldOut.contains(path + ".java");
    }

    private static void assertStartDestinations(String name, NavGraph graph) {
        // A null node means the start destination id names no destination the graph can find.
        assertNotNull(name + ": start destination", graph.findNode(graph.getStartDestinationId()));
        for (NavDestination destination : graph) {
            if (destination instanceof NavGraph) {
                assertStartDestinations(name, (NavGraph) destination);
            }
        }
    }
}
