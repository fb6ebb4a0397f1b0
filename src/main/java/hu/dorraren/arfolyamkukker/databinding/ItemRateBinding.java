/*
 * View binding for the card that shows one rate pair. The inflate overloads inflate the layout,
 * attach it to the parent if asked, and finish in bind. bind finds the four text views below the
 * card in a fixed order, failing on the first missing one, and keeps them in final fields.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import hu.dorraren.arfolyamkukker.R;

/**
 * Binding for R.layout.item_rate: one pair of the rate list on a card.
 */
public final class ItemRateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView changePerc;

  @NonNull
  public final TextView pairId;

  @NonNull
  public final TextView rate;

  private ItemRateBinding(@NonNull MaterialCardView rootView, @NonNull TextView change, @NonNull TextView changePerc, @NonNull TextView pairId, @NonNull TextView rate) {
    this.rootView = rootView;
    this.change = change;
    this.changePerc = changePerc;
    this.pairId = pairId;
    this.rate = rate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only provides layout
    // parameters. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that rootView lacks.
   */
  @NonNull
  public static ItemRateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the exception naming the first absent view.
    // For example, if change and change_perc are found but pair_id is not, the message names
    // R.id.pair_id.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.change_perc;
      TextView changePerc = ViewBindings.findChildViewById(rootView, id);
      if (changePerc == null) {
        break missingId;
      }

      id = R.id.pair_id;
      TextView pairId = ViewBindings.findChildViewById(rootView, id);
      if (pairId == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The card must be the root of the layout, otherwise this cast throws ClassCastException.
      return new ItemRateBinding((MaterialCardView) rootView, change, changePerc, pairId, rate);
    }
    // The id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
