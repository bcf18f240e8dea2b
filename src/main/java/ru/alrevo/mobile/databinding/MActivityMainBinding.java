/*
 * Gives typed fields for the main screen layout, whose LinearLayout root holds a no-connection
 * banner, a fragment container and a bottom navigation bar. inflate builds the tree and passes its
 * root to bind. bind requires all three children by id, in order, and casts the root to
 * LinearLayout only after every child is found.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.alrevo.mobile.R;

public final class MActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerNoConnection;

  /**
   * bind only confirms this container exists and has this type; nothing in this class puts
   * fragments in it or links it to the navigation bar.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navigationView;

  private MActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerNoConnection,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.bannerNoConnection = bannerNoConnection;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout params from any container until a
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so the returned binding always wraps the
    // inflated root even when it is added to parent.
    View root = inflater.inflate(R.layout.m_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, for example
    // R.id.nav_host_fragment when the banner is present but the container is not.
    missingId: {
      id = R.id.bannerNoConnection;
      TextView bannerNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoConnection == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigationView;
      BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new MActivityMainBinding((LinearLayout) rootView, bannerNoConnection, navHostFragment,
          navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
