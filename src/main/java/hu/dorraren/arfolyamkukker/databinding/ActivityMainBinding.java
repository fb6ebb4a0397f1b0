/*
 * View binding for the main activity layout. inflate inflates the layout, attaches it to the
 * parent if asked, and always ends in bind. bind looks up each required view below the root in a
 * fixed order and throws on the first one that is missing. The fields are final and set once in
 * the private constructor.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import hu.dorraren.arfolyamkukker.R;

/**
 * Binding for R.layout.activity_main: the app bar with its toolbar, the last update line, the
 * navigation host and the two ad banners.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adViewLarge;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView barRefres;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView, @NonNull AdView adViewLarge, @NonNull AppBarLayout appbar, @NonNull TextView barRefres, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewLarge = adViewLarge;
    this.appbar = appbar;
    this.barRefres = barRefres;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false, so parent only supplies layout
    // parameters. Attaching happens separately in the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that rootView lacks.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup. A break therefore leaves id at the first
    // missing view: if adView and adView_large are found but the app bar is not, id is
    // R.id.appbar.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView_large;
      AdView adViewLarge = ViewBindings.findChildViewById(rootView, id);
      if (adViewLarge == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bar_refres;
      TextView barRefres = ViewBindings.findChildViewById(rootView, id);
      if (barRefres == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException even
      // after every child was found.
      return new ActivityMainBinding((LinearLayout) rootView, adView, adViewLarge, appbar, barRefres, toolbar);
    }
    // getResourceName turns the missing id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
