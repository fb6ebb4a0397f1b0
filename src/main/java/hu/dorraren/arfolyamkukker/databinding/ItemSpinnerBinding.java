/*
 * View binding for a row that shows a currency code and its description. inflate inflates the row,
 * optionally attaches it to the parent, and hands it to bind. bind looks up the two text views
 * below the root and throws NullPointerException naming the first one it cannot find.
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

import hu.dorraren.arfolyamkukker.R;

/**
 * Binding for R.layout.item_spinner: a currency code and its name in the currency lists.
 */
public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyDescription;

  @NonNull
  public final TextView currencyId;

  private ItemSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView currencyDescription, @NonNull TextView currencyId) {
    this.rootView = rootView;
    this.currencyDescription = currencyDescription;
    this.currencyId = currencyId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching follows only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that rootView lacks.
   */
  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, description first, so a row missing both views is reported as
    // missing currency_description.
    missingId: {
      id = R.id.currency_description;
      TextView currencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (currencyDescription == null) {
        break missingId;
      }

      id = R.id.currency_id;
      TextView currencyId = ViewBindings.findChildViewById(rootView, id);
      if (currencyId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemSpinnerBinding((LinearLayout) rootView, currencyDescription, currencyId);
    }
    // The full resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
